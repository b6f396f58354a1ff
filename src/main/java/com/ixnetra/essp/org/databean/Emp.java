/*
 * Holds an employee's profile, unit and role lists and granted menu functions, and builds from
 * those functions a menu tree limited to what the employee may reach. flushMenuRoot rebuilds the
 * cached funcRoot through makeMenuRoot and addToTree; getFuncs and getRootFuncs build it only when
 * it is null, then walk it breadth-first, and sortFuncs orders what they return. Custom
 * serialization writes every field except funcRoot, so a deserialized object has a null tree until
 * the next lookup rebuilds it. Role, project and employee lookups read shared tables from AppData,
 * while getAllEmployee queries the database through Castor OQL.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.AppData;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FuncTree;
import com.ixnetra.essp.system.databean.Menu_admin;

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
public class Emp implements java.io.Serializable
{
    private java.lang.String id;
    private java.lang.String name;
    /**
     * Holds Unit_admin objects, as getProjects and getValidUnits cast them.
     */
    private Vector units = new Vector();
    private Vector roles = new Vector();
    /**
     * Holds Menu_admin functions granted to the employee; makeMenuRoot uses only the leaves among
     * them.
     */
    private Vector funcs = new Vector();
    /**
     * Cached tree built from funcs; setFuncs does not reset it, so lookups keep using the old tree
     * until flushMenuRoot is called.
     */
    private Menu_admin funcRoot;
    private java.lang.String tel;
    private java.lang.String fax;
    private java.lang.String email;
    private java.lang.String status;
    private String employeeID;   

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
    
    /**
     * Requires funcs to be non-null, since makeMenuRoot calls size() on it.
     */
    public void flushMenuRoot() 
	{
		funcRoot = makeMenuRoot(funcs);
	}
	   
	/**
	 * Builds a menu tree made only of the paths that lead to the given leaf functions. It works on
	 * a clone of the menu root (M000000000), so the stored menu is never modified. Functions that
	 * are not leaves are skipped, because their branches appear once one of their leaves is added.
	 */
	protected static Menu_admin makeMenuRoot(Vector funcs) {
		Menu_admin root = (Menu_admin) Menu_admin.getMenu("M000000000").clone(); //复制一个Root
		for (int i = 0; i < funcs.size(); i++) {
			Menu_admin aFunc = (Menu_admin) funcs.get(i);
			if (aFunc.isLeaf()) {
				addToTree(root, aFunc);
			}
		}
		return root;
	}   
	
	/**
	 * Copies the chain from the top ancestor down to aFunc into root, reusing branches already
	 * present. treePath gets getLevel()+1 slots filled from the leaf upward; a level-2 leaf L with
	 * parent P and grandparent G gives [G, P, L].
	 */
	private static Menu_admin addToTree(Menu_admin root, Menu_admin aFunc) {
		Menu_admin aParent;
		Menu_admin aNode;
		Menu_admin[] treePath = new Menu_admin[aFunc.getLevel() + 1];
		Menu_admin aNodeCopy;
		int iFind;
		Vector vChi;
		aNode = aFunc;
		for (int i = 0; i < treePath.length; i++) {
			// Fills from the end so index 0 ends up as the topmost ancestor and the last index is
			// aFunc itself.
			treePath[treePath.length - 1 - i] = aNode;
			aNode = aNode.getParent();
		}

		aParent = root;
		// Starts at 1 because treePath[0], the topmost ancestor, corresponds to the cloned root
		// itself.
		for (int i = 1; i < treePath.length; i++) {
			aNode = treePath[i];
			iFind = -1;
			vChi = aParent.getChilds();
			// A parent with no child vector gets a new one here, so the node is always added
			// below.
			if (vChi == null) {
				vChi = new Vector();
				aParent.setChilds(vChi);
			} else {
				// If an equal node is already a child, descend into it instead of adding a
				// duplicate, so leaves sharing a parent share one branch.
				if ((iFind = vChi.indexOf(aNode)) >= 0) {
					aParent = (Menu_admin) vChi.get(iFind);
					continue;
				}
			}
			// Adds a clone, so the shared menu node returned by getParent is not attached to this
			// tree.
			aNodeCopy = (Menu_admin) aNode.clone();
			aParent.add(aNodeCopy);
			aParent = aNodeCopy;
		}
		return root;
	}   

	/**
	 * id starts as an empty string so equals can call id.equals without a null check.
	 */
	public Emp() 
	{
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
		// name is stored in the form produced by gb2asc in setName and is converted back with
		// asc2gb on every read; serialization writes the stored form.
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
	 * An empty ParentFuncID selects the kind's level-1 functions, otherwise the children of that
	 * function; ParentFuncID must not be null. The result is sorted in place with
	 * FuncTree.MENU_COMP and each element's children are sorted too, which reorders nodes of the
	 * cached tree.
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
				((Menu_admin) funcs.get(i)).sortChilds();
			}
			return funcs;
		}
		return funcs;	
	}
	
	/**
	 * Returns a shallow copy of the children of the first node, in breadth-first order, whose sys
	 * func id matches; an unknown id or a node without children gives an empty vector. Sorting the
	 * copy leaves the parent's child order unchanged.
	 */
	public Vector getRootFuncs(String ParentFuncID)
	{
	  if(funcRoot==null)
	  {
	  	this.flushMenuRoot();
	  }	
      Enumeration enumeration = funcRoot.breadthFirstEnumeration();
      Menu_admin item;
      Vector vRtn = new Vector();
      
      while (enumeration.hasMoreElements())
      {
        item = (Menu_admin) enumeration.nextElement();
        if(item.getSysFuncID().equals(ParentFuncID))
        {
           if(item.getChilds()!=null)
              vRtn = (Vector)item.getChilds().clone();
           break;
        }  
      }
      return vRtn;		
	}
		
	/**
	 * Collects nodes of the given kind whose getLevel() is 1; they are the cached tree's own
	 * nodes, not copies. The tree is built only if funcRoot is null.
	 */
	public Vector getFuncs(String FuncKind)
	{
	  Menu_admin item;
      Vector vRtn = new Vector();
      if(funcRoot==null)
      {
         this.flushMenuRoot();
      }
      
      Enumeration enumeration = funcRoot.breadthFirstEnumeration();
      while (enumeration.hasMoreElements()){
      	   item = (Menu_admin) enumeration.nextElement();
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
	public Role getFirstRoleInUnit(Unit_admin unit) {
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
	 * Maps each unit id to its project through the shared org-project table, skipping units with
	 * no entry and keeping unit order; units with status "DELETE" are included because getUnits is
	 * used.
	 */
	public com.ixnetra.essp.project.databean.Project[] getProjects() {
		HashMap hmOrgProjTbl = AppData.getOrgProjTbl();
		com.ixnetra.essp.project.databean.Project p;
		com.ixnetra.essp.project.databean.Project[] paRtn;
		Vector vUnits = this.getUnits();
		Vector vProj = new Vector();
		String uId;
		for (int i = 0; i < vUnits.size(); i++) {
			uId = ((Unit_admin) vUnits.get(i)).getId();
			p = (com.ixnetra.essp.project.databean.Project) hmOrgProjTbl.get(uId);
			if (p != null)
				vProj.add(p);
		}
		paRtn = new com.ixnetra.essp.project.databean.Project[vProj.size()];
		vProj.toArray(paRtn);
		return paRtn;
	}

	/**
	 * Returns a shallow copy without units whose status is "DELETE"; a null or empty list gives a
	 * new empty vector.
	 */
	public Vector getValidUnits() {
		if ((units == null) || (units.size() == 0))
			return new Vector();
		Vector validUnits = (Vector) units.clone();
		Unit_admin unit;
		// Iterates backward so removing an element does not shift indexes not yet visited.
		for (int i = validUnits.size() - 1; i >= 0; i--) {
			unit = (Unit_admin) validUnits.get(i);
			if (unit.getStatus().equals("DELETE")) {
				validUnits.removeElementAt(i);
			}
		}
		return validUnits;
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

	/**
	 * 添加Unit
	 * @param unit
	 */
	public void addUnit(Unit_admin unit) 
	{
		units.addElement(unit);
	}

	public void delUnit(Unit_admin unit) 
	{
		units.removeElement(unit);
	}

	public Vector getRoles()
	{
		return this.roles;
	}

	public void setRoles(Vector roles) 
	{
		this.roles = roles;
	}
	
	public void addRole(Role role)
	{
	  this.roles.addElement(role);
	}
	public void delRole(Role role){
		this.roles.removeElement(role);
	}

	/**
	 * Each put name must appear in serialPersistentFields or PutField.put throws
	 * IllegalArgumentException.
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
	 * Absent fields fall back to defaults: id to "" so equals keeps working, the rest to null,
	 * which leaves units, roles or funcs null. funcRoot is not read and stays null until a lookup
	 * rebuilds it.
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
	 * Two employees are equal when their ids are equal; other fields are ignored.
	 */
	public boolean equals(Object other)
	{
		if (other == null)
			return false;
		if (!(other instanceof Emp))
			return false;
		if (!id.equals(((Emp) other).getId()))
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
	 * Loads, in one transaction, every persisted Emp whose status is not "DELETE". On any
	 * exception the stack trace is printed, db is released, and the employees collected before the
	 * failure are returned, possibly none.
	 */
	public static Vector getAllEmployee(){
		Vector result=new Vector();
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Emp q where not ( q.status=$1 )");
			oql.bind("DELETE");
			
			QueryResults results = oql.execute();
			
			Emp employee=null;
			while (results.hasMore()){
				employee = (Emp) results.next();
				result.add(employee);
			}
			db.commit();
			db.close();
			return result;
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
		}
		return result;
	}

	/**
	 * Reads the shared employee table by key; an absent key gives null.
	 */
	public static Emp getEmployee(String UserID){
		return (Emp)AppData.getEmployeesTbl().get(UserID);
	}
	
	/**
	 * Prints the name of the employee stored under the key "100000", or "error" if none is found.
	 */
	public static void main(String args[]){
		Emp employee= Emp.getEmployee("100000");
		if(employee==null){
			System.out.println("error");
			return;
		}
		
		System.out.println(employee.getName());
	}

	public Menu_admin getFuncRoot() {
		return funcRoot;
	}
}
