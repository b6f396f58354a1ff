/*
 * Holds an employee's profile, role list, login name and granted menu functions, and builds from
 * the functions a menu tree that contains only the paths to those functions. makeMenuRoot clones
 * the shared menu root from AppData and addToTree attaches each leaf's ancestor chain; getFuncs
 * rebuilds this tree on every call, getRootFuncs only when it is null, and sortFuncs orders their
 * results. Custom serialization writes all fields but funcRoot and login_name. Role and employee
 * lookups read AppData tables, and getAllEmployee loads non-deleted employees through a Castor OQL
 * query.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.AppData;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FuncTree;
import com.ixnetra.essp.system.databean.Menu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * (雇员)员工
 */
public class Employee implements java.io.Serializable
{
    private java.lang.String id;
    private java.lang.String name;
    private Vector units = new Vector();
    private Vector roles = new Vector();
    /**
     * Holds Menu objects; only the leaves among them feed makeMenuRoot.
     */
    private Vector funcs = new Vector();
    /**
     * Tree cached by flushMenuRoot; getFuncs(String) replaces it on every call.
     */
    private Menu funcRoot;
    private java.lang.String tel;
    private java.lang.String fax;
    private java.lang.String email;
    private java.lang.String status;
    private String employeeID;   
    // The login name of the employee's logon (Struts logon finds the employee by it); not serialized.
    private String login_name;

    //序列化的字段，funcRoot不包括在内
    private static final ObjectStreamField[] serialPersistentFields = {
        new ObjectStreamField("id", String.class),
        new ObjectStreamField("name", String.class),
        new ObjectStreamField("units", Vector.class),
        new ObjectStreamField("roles", Vector.class),
        new ObjectStreamField("tel", String.class),
        new ObjectStreamField("fax", String.class),
        new ObjectStreamField("email", String.class),
        new ObjectStreamField("status", String.class),
        new ObjectStreamField("employeeID", String.class),
        new ObjectStreamField("funcs", Vector.class)
    };
    
    public void flushMenuRoot() 
	{
		funcRoot = makeMenuRoot(funcs);
	}
	   
	/**
	 * Works on a clone of the AppData menu root, so the shared menu is not modified; only leaves
	 * are added, since each added leaf brings its ancestor chain with it.
	 */
	protected static Menu makeMenuRoot(Vector funcs) {
		Menu root = (Menu) AppData.getMenuRoot().clone(); //复制一个Root
		for (int i = 0; i < funcs.size(); i++) {
			Menu aFunc = (Menu) funcs.get(i);
			if (aFunc.isLeaf()) {
				addToTree(root, aFunc);
			}
		}
		return root;
	}   
	
	/**
	 * Collects the path from aFunc up through getParent into getLevel()+1 slots, topmost ancestor
	 * first, then walks down from index 1, index 0 corresponding to the cloned root. Existing
	 * equal children are reused; missing nodes are added as clones, so two leaves under one parent
	 * share a single branch copy.
	 */
	private static Menu addToTree(Menu root, Menu aFunc) {
		Menu aParent;
		Menu aNode;
		Menu[] treePath = new Menu[aFunc.getLevel() + 1];
		Menu aNodeCopy;
		int iFind;
		Vector vChi;
		aNode = aFunc;
		for (int i = 0; i < treePath.length; i++) {
			treePath[treePath.length - 1 - i] = aNode;
			aNode = aNode.getParent();
		}

		aParent = root;
		for (int i = 1; i < treePath.length; i++) {
			aNode = treePath[i];
			iFind = -1;
			vChi = aParent.getChilds();
			if (vChi == null) {
				vChi = new Vector();
				aParent.setChilds(vChi);
			} else {
				// Reusing an existing child keeps a node from appearing twice under the same
				// parent.
				if ((iFind = vChi.indexOf(aNode)) >= 0) {
					aParent = (Menu) vChi.get(iFind);
					continue;
				}
			}
			aNodeCopy = (Menu) aNode.clone();
			aParent.add(aNodeCopy);
			aParent = aNodeCopy;
		}
		return root;
	}   

	public Employee() 
	{
		// An empty default id lets equals call id.equals without a null check.
		id = "";
	}

	/**
	 * 返回 id 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getId() 
	{
		return id;
	}

	/**
	 * 设置 id 特性值。
	 * @param id java.lang.String
	 */
	public void setId(java.lang.String id) 
	{
		this.id = id;
	}


	/**
	 * 返回 EmployeeID 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getEmployeeID() {
		return employeeID;
	}

	/**
	 * 设置  EmployeeID 特性值。
	 * @param employeeID java.lang.String
	 */
	public void setEmployeeID(java.lang.String employeeID) 
	{
		this.employeeID = employeeID;
	}

	/**
	 * 返回 name 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getName() 
	{
		// Reverses the gb2asc conversion applied in setName; the converted form is what gets
		// serialized.
		return com.ixnetra.essp.common.util.BytesConverter.asc2gb(name);
	}

	/**
	 * 设置 name 特性值。
	 * @param name java.lang.String
	 */
	public void setName(java.lang.String _name) 
	{
		name = com.ixnetra.essp.common.util.BytesConverter.gb2asc(_name);
	}

	/**
	 * 具有多少单位的权限。
	 */
	public Vector getUnits() 
	{
		return units;
	}
	
	public Vector getFuncs() 
	{
		return this.funcs;
	}
	
	public void setFuncs(Vector funcs) 
	{
		this.funcs = funcs;
	}
	
	/**
	 * An empty ParentFuncID picks the kind's level-1 functions, otherwise the children of that
	 * function; null throws. Sorting by FuncTree.MENU_COMP and each element's sortChilds act on
	 * nodes of the current tree.
	 */
	public Vector sortFuncs(String FuncKind,String ParentFuncID){
		Vector funcs = null;
		if(ParentFuncID.equals(""))
			funcs = this.getFuncs(FuncKind);
		else
			funcs = this.getRootFuncs(ParentFuncID);
		
		if (funcs.size() > 0) 
		{
			Collections.sort(funcs, FuncTree.MENU_COMP);
			for (int i = 0; i < funcs.size(); i++) 
			{
				((Menu) funcs.get(i)).sortChilds();
			}
			return funcs;
		}
		return funcs;	
	}
	
	/**
	 * Returns a shallow copy of the children of the first breadth-first match on sys func id, or
	 * an empty vector when nothing matches or the match has no children.
	 */
	public Vector getRootFuncs(String ParentFuncID)
	{
	  if(funcRoot==null)
	  {
	  	this.flushMenuRoot();
	  }	
      Enumeration enumeration = funcRoot.breadthFirstEnumeration();
      Menu item;
      Vector vRtn = new Vector();
      
      while (enumeration.hasMoreElements())
      {
        item = (Menu) enumeration.nextElement();
        if(item.getSysFuncID().equals(ParentFuncID))
        {
           if (item.getChilds() != null)
               vRtn = (Vector)item.getChilds().clone();
           break;
        }  
      }
      return vRtn;		
	}
		
	public Vector getFuncs(String FuncKind)
	{
	  Menu item;
      Vector vRtn = new Vector();
	  // Rebuilds the tree on each call, so changes to funcs show up without an explicit
	  // flushMenuRoot, and nodes returned by an earlier call belong to the replaced tree.
	  this.flushMenuRoot();
      Enumeration enumeration = funcRoot.breadthFirstEnumeration();
      while (enumeration.hasMoreElements())
      {
      	   item = (Menu) enumeration.nextElement();
		   if(item.getKind().equals(FuncKind)&&(item.getLevel()==1))
		   {
			 vRtn.add(item);
      	   }
         }       		           
      return vRtn;		
	}
		/**
	 * 员工在单位上的Role
	 */
	public Role getFirstRoleInUnit(Unit unit) {
		List list = AppData.getRoleAssignList();
		HashMap hm = AppData.getAppRoles();
		Role objRole = unit.getManagerRole();
		String tmpRoleId;
		String rtnRoleId = null;
		for (int i = 0; i < list.size(); i++) {
			AssignedEmployee assign = (AssignedEmployee) list.get(i);
			if (assign.getEmployee_id().equals(getId())
				&& assign.getUnit_id().equals(unit.getId())) {
				tmpRoleId = assign.getRole_id();
				if (tmpRoleId.equals(objRole.getId())) {
					return objRole;
				}
				if (rtnRoleId == null) {
					rtnRoleId = tmpRoleId;
				}
			}
		}
		if (rtnRoleId != null) {
			return(Role)hm.get(rtnRoleId);
		}
		return null;
	}

	/**
	 * 设置 Units 特性值。
	 * @param units Vector
	 */
	public void setUnits(Vector units) 
	{
		this.units = units;
	}

	/**
	 * 返回该Employee的字符串描述，如果其中的name定义了的话。
	 * @return java.lang.String
	 */
	public java.lang.String toString() 
	{
		return getName();
	}

	public Vector getRoles()
	{
		return this.roles;
	}

	public void setRoles(Vector roles) 
	{
		this.roles = roles;
	}
	
	/**
	 * Writes the ten fields named in serialPersistentFields; a name missing there makes
	 * PutField.put throw IllegalArgumentException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		ObjectOutputStream.PutField fields = out.putFields();
				
		fields.put("id",id);
		fields.put("name", name);
		fields.put("units", units);
		fields.put("roles", roles);
		fields.put("tel", tel);
		fields.put("fax", fax);
		fields.put("email", email);
		fields.put("status", status);
		fields.put("employeeID", employeeID);
		fields.put("funcs",funcs);
		out.writeFields();
	}
	
	/**
	 * Missing fields default to "" for id and null for the rest; funcRoot and login_name are not
	 * read and stay null after deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		ObjectInputStream.GetField fields = in.readFields();
		id = (String)fields.get("id","");
		name = (String) fields.get("name", null);
		units = (Vector)fields.get("units", null);
		roles =(Vector)fields.get("roles", null);
		tel = (String)fields.get("tel", null);
		fax = (String)fields.get("fax", null);
		email = (String)fields.get("email", null);		
		status = (String)fields.get("status", null);		
		employeeID = (String)fields.get("employeeID", null);		
		funcs = (Vector)fields.get("funcs",null);
	}
	
	/**
	 * Equality depends on id alone.
	 */
	public boolean equals(Object other)
	{
		if (other == null)
			return false;
		if (!(other instanceof Employee))
			return false;
		if (!id.equals(((Employee) other).getId()))
			return false;
		return true;
	}
	/**
	 * 返回 email 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getEmail() 
	{
		return email;
	}

	/**
	 * 设置 email 特性值。
	 * @param email java.lang.String
	 */
	public void setEmail(java.lang.String email) 
	{
		this.email = email;
	}

	/**
	 * 返回 fax 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getFax() 
	{
		return fax;
	}

	/**
	 * 设置 fax 特性值。
	 * @param fax java.lang.String
	 */
	public void setFax(java.lang.String fax) 
	{
		this.fax = fax;
	}


	/**
	 * 返回 tel 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getTel() 
	{
		return tel;
	}

	/**
	 * 设置 tel 特性值。
	 * @param tel java.lang.String
	 */
	public void setTel(java.lang.String tel) 
	{
		this.tel = tel;
	}

	/**
	 * 返回 status 特性值。
	 * @return java.lang.String
	 */
	public java.lang.String getStatus() 
	{
		return status;
	}

	/**
	 * 设置 status 特性值。
	 * @param status java.lang.String
	 */
	public void setStatus(java.lang.String status) 
	{
		this.status = status;
	}
	
	/**
	 * Loads, in one transaction, every persisted Employee whose status is not "DELETE". On an
	 * exception it prints the stack trace and returns the employees gathered so far, possibly
	 * none.
	 */
	public static Vector getAllEmployee(){
		Vector result=new Vector();
		try{
			DBConnection dbc=new DBConnection();
			Database db=dbc.getDB();
			db.begin();
			
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Employee q where not ( q.status=$1 )");
			oql.bind("DELETE");
			
			QueryResults results = oql.execute();
			
			Employee employee=null;
			while (results.hasMore()){
				employee = (Employee) results.next();
				result.add(employee);
			}
			db.commit();
			db.close();
			return result;
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
		return result;
	}

	/**
	 * Returns the employee cached under UserID in the shared table, or null.
	 */
	public static Employee getEmployee(String UserID){
		return (Employee)AppData.getEmployeesTbl().get(UserID);
	}
	
	/**
	 * Prints the name of the employee stored under the key "100000", or "error" when the lookup
	 * finds nothing.
	 */
	public static void main(String args[]){
		Employee employee= Employee.getEmployee("100000");
		if(employee==null){
			System.out.println("error");
			return;
		}
		
		System.out.println(employee.getName());
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public Menu getFuncRoot() {
		return funcRoot;
	}
}
