/*
 * Holds one menu or process function as a Swing tree node that Castor JDO also persists, with
 * static methods that read and write those rows. Each static method gets a database from
 * DBConnection, works inside one transaction, then commits and closes. The readers print errors
 * and swallow them, while the writers rethrow them wrapped. Rows are soft-deleted by setting
 * OpenMK to "0". Both getAllMenu variants keep only rows with OpenMK "1", so a deleted function
 * drops out of listings but getMenu can still load it. Custom serialization writes a fixed field
 * set that includes the inherited parent and children.
 */
package com.ixnetra.essp.system.databean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FuncTree;
import com.ixnetra.essp.common.util.Log;

import java.io.ObjectStreamField;
import java.util.Collections;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class Menu_admin
	extends DefaultMutableTreeNode
	implements java.io.Serializable
{

	private String SysFuncID     = "";
	private String Layer         = "";
	private int Sequence       = 0;
	private String FuncName      = "";
	private String OpenMK        = "";
	private String IsLast        = "";
	private String FuncAddress   = "";
	/**
	 * getAllMenu(kind) filters on this value, normally MENU_KIND or PROCESS_KIND.
	 */
	private String Kind          = ""; //如果是菜单权限类型，节点将显示
	//在菜单栏上并带有超级连接，如果是流程权限类型
	//，则在流程管理下显示。
	private String description   = "";
	private String Icon          = "";
	private String IconOn        = "";
	private String IconDown      = "";
	
	/**
	 * Role and user lists are only stored, exposed and serialized here; clone shares them with the
	 * copy.
	 */
	private Vector Roles = new Vector(); 
	private Vector Users = new Vector();

	public final static String MENU_KIND = "menu";
	public final static String PROCESS_KIND = "process";

	// 序列化字段，包含继承自树节点的 parent 和 children
	private static final ObjectStreamField[] serialPersistentFields = {
		new ObjectStreamField("SysFuncID",   String.class),
		new ObjectStreamField("Layer",       String.class),
		new ObjectStreamField("Sequence",    int.class),
		new ObjectStreamField("FuncName",    String.class),
		new ObjectStreamField("OpenMK",      String.class),
		new ObjectStreamField("IsLast",      String.class),
		new ObjectStreamField("FuncAddress", String.class),
		new ObjectStreamField("Kind",        String.class),
		new ObjectStreamField("parent",      Menu_admin.class),
		new ObjectStreamField("children",    java.util.Collection.class),
		new ObjectStreamField("Icon",        String.class),
		new ObjectStreamField("IconOn",      String.class),
		new ObjectStreamField("IconDown",    String.class),
		new ObjectStreamField("Roles",       Vector.class),
		new ObjectStreamField("Users",       Vector.class)
	};

	/*******************************************************************
	 * 重载的方法
	 *******************************************************************/

	public String toString()
	{
		// Swing tree renderers label a node by toString, so the tree shows the function name.
		return FuncName;
	}

	public String getFuncAddress()
	{
		return FuncAddress;
	}
	
	public Vector getChilds()
    {
        // Returns the children vector inherited from DefaultMutableTreeNode itself, not a copy. It
        // is null until a child is added or setChilds runs, and changes made to the returned
        // vector change the tree.
        return children;
    }

    public void setChilds(Vector childs)
    {
        // Replaces the child list wholesale without setting each child's parent, so callers that
        // rely on getParent must set it on each child themselves.
        children = childs;
    }


	public void setFuncAddress(String FuncAddress)
	{
		this.FuncAddress = FuncAddress;
	}

	public String getFuncName()
	{
		return FuncName;
	}

	public String getIsLast()
	{
		return IsLast;
	}

	public String getLayer()
	{
		return Layer;
	}

	public String getOpenMK()
	{
		return OpenMK;
	}

	public int getSequence()
	{
		return Sequence;
	}

	public String getSysFuncID()
	{
		return SysFuncID;
	}

	public void setSysFuncID(String SysFuncID)
	{
		this.SysFuncID = SysFuncID;
	}

	public void setSequence(int Sequence)
	{
		this.Sequence = Sequence;
	}

	/** The parent menu, typed as the Castor mapping's field (parent, PARENT_ID). */
	public Menu_admin getParent()
	{
		// The cast throws ClassCastException if the parent attached is not a Menu_admin.
		return (Menu_admin) parent;
	}

	public void setParent(Menu_admin parent)
    {
        this.parent = parent;
    }

	public void setOpenMK(String OpenMK)
	{
		this.OpenMK = OpenMK;
	}

	public void setLayer(String Layer)
	{
		this.Layer = Layer;
	}

	public void setIsLast(String IsLast)
	{
		this.IsLast = IsLast;
	}

	public void setFuncName(String FuncName)
	{
		this.FuncName = FuncName;
	}

	//实现序列化接口
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// Puts exactly the names declared in serialPersistentFields. description is not among
		// them, so a deserialized copy does not carry it.
		java.io.ObjectOutputStream.PutField fields = out.putFields();

		fields.put("SysFuncID",   SysFuncID);
		fields.put("Layer",       Layer);
		fields.put("Sequence",    this.Sequence);
		fields.put("FuncName",    this.FuncName);
		fields.put("OpenMK",      this.OpenMK);
		fields.put("IsLast",      this.IsLast);
		fields.put("FuncAddress", this.FuncAddress);
		fields.put("Kind",        this.Kind);
		fields.put("Icon",        this.Icon);
		fields.put("IconOn",      this.IconOn);
		fields.put("IconDown",    this.IconDown);

		if(this.parent != null)
		{

		}
		fields.put("parent", this.parent);

		try
		{
			this.children = getChilds();
		}
		catch(Exception e)
		{
			Log.writeDebug(1000, e);
		}

		if(this.children != null && this.children.size() > 0)
		{

		}
		// The children vector and the parent go out as object references, so serializing one node
		// also writes every node reachable through them.
		fields.put("children", this.children);
		fields.put("Roles" , this.Roles);
		fields.put("Users" , this.Users);

		out.writeFields();
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
		ClassNotFoundException
	{
		java.io.ObjectInputStream.GetField fields = in.readFields();
		// Fields absent from the stream come back null, except two cases. Kind defaults to an
		// empty string, and the three vectors default to new empty vectors, so getRoles and
		// getUsers never return null after reading.
		SysFuncID   = (String)fields.get("SysFuncID", null);
		Layer       = (String)fields.get("Layer", null);
		Sequence    = fields.get("Sequence", 0);
		FuncName    = (String)fields.get("FuncName", null);
		OpenMK      = (String)fields.get("OpenMK", null);
		IsLast      = (String)fields.get("IsLast", null);
		FuncAddress = (String)fields.get("FuncAddress", null);
		Kind        = (String)fields.get("Kind", "");
		parent      = (Menu_admin)fields.get("parent", null);
		Icon        = (String)fields.get("Icon", null);
		IconOn      = (String)fields.get("IconOn", null);
		IconDown    = (String)fields.get("IconDown", null);
		children    = (Vector)fields.get("children", new Vector());
		Roles       = (Vector)fields.get("Roles", new Vector()); 
		Users       = (Vector)fields.get("Users", new Vector());

	}

	public boolean equals(Object other)
	{
		// Identity is SysFuncID alone, compared null-safely. Two nodes with ID "A" are equal
		// whatever their names or children, and two nodes with null IDs are equal too.
		if(! (other instanceof Menu_admin))
		{
			return false;
		}
		else if ( !java.util.Objects.equals(((Menu_admin)other).getSysFuncID(), this.SysFuncID))
		{
			return false;
		}
		return true;
	}

	/****************************************************************************
	 *	获取和设置属性
	 ***************************************************************************/

	public String getKind()
	{
		return Kind;
	}

	public void setKind(String Kind)
	{
		this.Kind = Kind;
	}

    public Vector getRoles() {
        return Roles;
    }

    public void setRoles(Vector Roles) {
        this.Roles = Roles;
    }
    public Vector getUsers() {
        return this.Users;
    }

    public void setUsers(Vector Users) {
        this.Users = Users;
    }
	
    public Object clone()
    {
        // super.clone copies every field as it is, so the Roles and Users vectors are shared with
        // the original; the copy then gets its own empty, parentless child list.
        Menu_admin newNode = null;
        try
        {
            // 转换这个模型并更换以下信息
            newNode = (Menu_admin) super.clone();
            // 不共享孩子
            newNode.children = new Vector();
            newNode.parent = null;
        }
        catch (Exception e)
        {
            // 这永远都不应该被调用
            throw new Error(e.toString());
        }

        return newNode;
    }

	public void sortChilds()
	{
		// Returns at once when children is null, which happens on a node that never had a
		// child added.
		if(children == null || children.size() <= 0)
			return;
		// Orders this level with FuncTree.MENU_COMP, then recurses into each child that has
		// children, so the whole subtree ends up sorted level by level.
		Collections.sort(children, FuncTree.MENU_COMP);
		for(int i = 0; i < children.size(); i++)
		{
			if((children != null))
			{
				if((((Menu_admin)children.get(i)).children != null) &&
					   (((Menu_admin)children.get(i)).children.size() > 0))
				{

					((Menu_admin)children.get(i)).sortChilds();
				}
			}
		}
	}

	
	public String getIcon()
	{
		return this.Icon;
	}
	
	public void setIcon(String Icon)
	{
		this.Icon = Icon;
	}
	
	public String getIconOn()
	{
		return this.IconOn;
	}
	
	public void setIconOn(String IconOn)
	{
		this.IconOn = IconOn;
	}
	
	public String getIconDown()
	{
		return this.IconDown;
	}
	
	public void setIconDown(String IconDown)
	{
		this.IconDown = IconDown;
	}
	
	public void setDescription(String description){
		this.description=description;
	}
	public String getDescription(){
		return this.description;
	}
	
	/**
	 * 数据库操作方法
	 **/
	public static Vector getAllMenu()
	{
		Vector result = new Vector();
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			// The query runs against the Castor-mapped class, and $1 is bound to "1", so rows
			// soft-deleted by delete are left out.
			OQLQuery oql=db.getOQLQuery("select q from com.ixnetra.essp.system.databean.Menu_admin q where q.OpenMK=$1 ");
			oql.bind("1");
			QueryResults  results=oql.execute();
			while(results.hasMore()){						
				result.add(results.next());			
			}
			db.commit();
			db.close();
			
		}catch(Exception e){
			// Any failure is printed and swallowed. The caller gets the rows read so far, possibly
			// an empty vector, and the database is closed.
			e.printStackTrace(System.out);
			DBConnection.release(db);
		}	
		return result;
	}
	
	public static Vector getAllMenu(String kind)
	{
		Vector result = new Vector();
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			// Uses the same filter as getAllMenu() plus Kind bound to $2.
			OQLQuery oql=db.getOQLQuery("select q from com.ixnetra.essp.system.databean.Menu_admin q where q.OpenMK=$1 and q.Kind=$2");
			oql.bind("1");
			oql.bind(kind);
			QueryResults  results=oql.execute();
			while(results.hasMore()){						
				result.add(results.next());			
			}
			db.commit();
			db.close();
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
		}	
		return result;
	}
	
	public static Menu_admin getMenu(String sysFuncID){
		Menu_admin menu=null;
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			// Loads by primary key. Any failure, such as no row for the ID, is printed and leaves
			// null as the result.
			menu=(Menu_admin)db.load(Menu_admin.class,sysFuncID);
			db.commit();
			db.close();
			
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
		}
		return menu;
	}
	
	public static void addToDb(Menu_admin menu){
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			db.create(menu);
			db.commit();			
			db.close();
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
			// Unlike the readers, the writers rethrow, so the caller learns that the create,
			// update or delete did not take place.
			throw new RuntimeException(e);
		}		
	}
	
	public static void update(String SysFuncID,String FuncName,String description,String Kind,String Layer,
		int Sequence,String IsLast,String FuncAddress){
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			// Castor tracks an object loaded inside the open transaction, so the setters below
			// reach the row on commit without a separate update call.
			Menu_admin menu=(Menu_admin)db.load(Menu_admin.class,SysFuncID);
			
			menu.setFuncName(FuncName);
			menu.setDescription(description);
			menu.setKind(Kind);			
			menu.setSequence(Sequence);
			menu.setIsLast(IsLast);
			menu.setFuncAddress(FuncAddress);
			
			db.commit();			
			db.close();
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
			throw new RuntimeException(e);
		}
	}

	
	public static void delete(String SysFuncID){		
		Database db=null;
		try{
			DBConnection dbc=new DBConnection();
			db=dbc.getDB();
			db.begin();
			Menu_admin menu=(Menu_admin)db.load(Menu_admin.class,SysFuncID);
			// Soft delete: the row stays and only OpenMK changes, which hides it from both
			// getAllMenu queries.
			menu.setOpenMK("0");
			db.commit();			
			db.close();
		}catch(Exception e){
			e.printStackTrace(System.out);
			DBConnection.release(db);
			throw new RuntimeException(e);
		}	
	}

	public static void main(String args[])
	{
		// Lists the menu-kind functions with their IconDown values on standard output.
		Vector vec=Menu_admin.getAllMenu(Menu_admin.MENU_KIND);
		Menu_admin emp;
		for(int i=0;i<vec.size();i++){
			emp=(Menu_admin)vec.get(i);
			System.out.println("IconDown["+emp.getSysFuncID()+"]="+emp.getIconDown());
		}
	}
}
