package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.AppData;
import com.ixnetra.essp.common.util.BytesConverter;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FuncTree;
import com.ixnetra.essp.system.databean.Menu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Collections;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * role for the Roles,return role's information
 *
 */
public class Role implements Serializable
{

    private String id;
    private String name;
    private String description;

    private String status;
    private String grade;

    private Vector funcs = new Vector();
    private Menu funcRoot;
    /**
     * rebuild the menuroot from the functions
     */
    public void flushMenuRoot()
    {
        // Clears and rebuilds the cached tree; it must be called after funcs changes, since the
        // getters only build it when it is null.
        funcRoot = Role.makeMenuRoot(funcs);
    }
    /**
     * build a menuroot holding the given functions
     * @param funcs Vector
     * @return root Menu object
     */
    protected static Menu makeMenuRoot(Vector funcs)
    {
        // Works on a clone so that adding children never changes the shared root held by AppData.
        Menu root = (Menu) AppData.getMenuRoot().clone();
        for (int i = 0; i < funcs.size(); i++)
        {
            Menu aFunc = (Menu) funcs.get(i);
            // Only leaf entries are added; each one brings along the ancestors on its path.
            if (aFunc.isLeaf())
                Role.addToTree(root, aFunc);
        }
        return root;
    }
    /**
     * add in the menuroot
     * @param root Menu
     * @param aFunc Menu
     * @return Menu object
     */
    private static Menu addToTree(Menu root, Menu aFunc)
    {
        // Slot 0 holds the topmost ancestor and the last slot holds aFunc. For example, a level-2
        // leaf gives three slots: ancestor, parent, leaf.
        Menu treePath[] = new Menu[aFunc.getLevel() + 1];
        Menu aNode = aFunc;
        for (int i = 0; i < treePath.length; i++)
        {
            treePath[treePath.length - 1 - i] = aNode;
            aNode = aNode.getParent();
        }

        Menu aParent = root;
        // Starts at 1 because slot 0 stands for the root that is already given.
        for (int i = 1; i < treePath.length; i++)
        {
            aNode = treePath[i];
            int iFind = -1;

            Vector vChi = aParent.getChilds();
            if (vChi == null)
            {
                vChi = new Vector();
                aParent.setChilds(vChi);
            }else
            {
                // Finding the node uses Menu.equals, so a branch that is already present is reused
                // instead of being added twice.
                if ( (iFind = vChi.indexOf(aNode)) >= 0)
                {
                    aParent = (Menu) vChi.get(iFind);
                    continue;
                }
            }

            // Adds a copy, so the menu objects passed in are never attached under this role's
            // tree.
            Menu aNodeCopy = (Menu) aNode.clone();

            aParent.add(aNodeCopy);
            aParent = aNodeCopy;
        }
        return root;
    }

    /**
     * Only these fields are serialized, so grade and the cached funcRoot are lost on
     * deserialization; funcRoot is rebuilt lazily when next needed.
     */
    private static final ObjectStreamField[] serialPersistentFields = new ObjectStreamField[]
        {
        new ObjectStreamField("id", String.class),
        new ObjectStreamField("name", String.class),
        new ObjectStreamField("description", String.class),
        new ObjectStreamField("funcs", Vector.class),
        new ObjectStreamField("status", String.class)
    };
    public Role()
    {
    }
    /**
     * get the role ID
     * @return String
     */
    public String getId()
    {
        return id;
    }
    /**
     * set the role ID
     * @param id String
     */
    public void setId(String id)
    {
        this.id = id;
    }
    /**
     * get the grade
     * @return the grade
     */
    public String getGrade()
    {
        return grade;
    }
    /**
     * set the grade
     * @param grade String
     */
    public void setGrade(String grade)
    {
        this.grade = grade;
    }
    /**
     * get the role Name
     * @return String
     */
    public String getName()
    {
        return name;
    }
    /**
     * set the role Name
     * @param _name String
     */
    public void setName(String _name)
    {
        // Both name and description are run through BytesConverter.gb2asc on the way in; getters
        // return the converted value.
        name = BytesConverter.gb2asc(_name);
    }
    /**
     * get the role_description
     * @return ddescription String
     */
    public String getDescription()
    {
        return description;
    }
    /**
     * set the role Description
     * @param _description String
     */
    public void setDescription(String _description)
    {
        description = BytesConverter.gb2asc(_description);
    }

    /**
     * return the roleName
     * @return RoleName String
     */
    public String toString()
    {
        return this.name;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("id", this.id);
        fields.put("name", this.name);
        fields.put("description", this.description);
        fields.put("funcs", this.funcs);
        fields.put("status", this.status);

        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        ObjectInputStream.GetField fields = in.readFields();

        // Missing fields fall back to the defaults given here: id and description become "", while
        // name, funcs and status become null.
        this.id = (String) fields.get("id", "");
        this.name = (String) fields.get("name", null);
        this.description = (String) fields.get("description", "");
        this.funcs = (Vector) fields.get("funcs", null);
        this.status = (String) fields.get("status", null);

    }
    /**
     * compare the another role
     * @param other Object
     * @return boolean true  false
     */
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Role))
        {
            return false;
        }
        String otherId = ( (Role) other).getId();
        // Equality depends on id alone, with two null ids counting as equal; hashCode is not
        // overridden to match.
        if (this.id == null ? otherId != null : !this.id.equals(otherId))
            return false;
        return true;
    }
    /**
     * get the All functions of Vector
     * @return functions Vector
     */
    public Vector getFuncs()
    {
        return this.funcs;
    }
    /**
     * get the first-level functions of a kind
     * @param FuncKind String
     * @return vRtn Vector
     */
    public Vector getFuncs(String FuncKind)
    {
    	Vector vRtn=new Vector();
    	// The tree is built on first use; a null funcs here fails inside makeMenuRoot.
    	if (this.funcRoot==null)
    		this.flushMenuRoot();

    	java.util.Enumeration enumeration = this.funcRoot.breadthFirstEnumeration();
        while(enumeration.hasMoreElements())
        {
        	Menu item=(Menu)enumeration.nextElement();
        	if (item.getKind().equals(FuncKind)){
        		// Only first-level entries are returned, that is the direct children of the root.
        		if (item.getLevel()==1)
        			vRtn.add(item);
        	}
        }
        return vRtn;
    }
    /**
     * set the all functions
     * @param funcs Vector
     */
    public void setFuncs(Vector funcs)
    {
        this.funcs = funcs;
    }
    /**
     * sort the function by FuncKind
     * @param FuncKind String
     * @param ParentFuncID String
     * @return funcs Vector
     */
    public Vector sortFuncs(String FuncKind,String ParentFuncID)
    {
    	Vector funcs;
    	// An empty ParentFuncID selects the top level for FuncKind; any other value lists that
    	// function's children.
    	if (ParentFuncID.equals(""))
    		funcs=this.getFuncs(FuncKind);
    	else
    		funcs=this.getRootFuncs(ParentFuncID);
    	if (funcs.size()>0)
    	{
    		// Each vector returned is a new one, so sorting here leaves funcs as it is; sortChilds
    		// does sort the nodes inside the tree.
    		Collections.sort(funcs, FuncTree.MENU_COMP);
    		for(int i=0;i<funcs.size();i++)
    		{
    			((Menu)funcs.get(i)).sortChilds();
    		}
    		return funcs;
    	} else
    		return funcs;
    }
    /**
     * get status of the Role
     * @return status String
     */
    public String getStatus()
    {
        return status;
    }
    /**
     * set status of the Role
     * @param status String
     */
    public void setStatus(String status)
    {
        this.status = status;
    }
    /**
     * get the child functions of the given parent function
     * @param ParentFuncID String
     * @return vRtn Vector
     */
    public Vector getRootFuncs(String ParentFuncID)
    {
        if (this.funcRoot == null)
            this.flushMenuRoot();
        java.util.Enumeration enumeration = this.funcRoot.breadthFirstEnumeration();
        Vector vRtn = new Vector();
        while (enumeration.hasMoreElements())
        {
            Menu item = (Menu) enumeration.nextElement();
            if ( (item.getSysFuncID()).equals(ParentFuncID))
            {
                // The children vector is cloned, so callers can sort or change it without changing
                // the tree. A matching node with null children would throw here.
                vRtn = (Vector) item.getChilds().clone();
                break;
            }
        }
        return vRtn;
    }
    /**
     * get all role return vector
     * @return Vector
     */
    public static Vector getAllRole()
 	{
    	Vector result = new Vector();
    	try
    	{
         DBConnection connection = new DBConnection();
         Database db = DBConnection.getDB();
         db.begin();

		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Role q ");
    	 QueryResults results = oql.execute();

    	 while (results.hasMore()) {
    		 result.add(results.next());
    	 }
  	     db.commit();
  	     db.close();
  	   }
  	   catch (Exception e) {
  	     e.printStackTrace(System.out);
  	   }
  	   return result;
	}
    /**
     * get the role object
     * @param roleID String
     * @return role
     */
   public static Role getRole(String roleID)
   {
    Role role= null;
    Database db = null;
 	try
    {
 		DBConnection connection = new DBConnection();
 		db = DBConnection.getDB();
 		db.begin();
 		// On a missing id or any error this returns null.
 		role = (Role)db.load(Role.class, roleID);
 		db.commit();
 		db.close();
 		}
 	catch (Exception e)
 	{
 		e.printStackTrace(System.out);
 		DBConnection.release(db);
 	}
 	return  role;
   }

   /**
    * add the role
    * @param role Role
    */
   public static void add(Role role)
   {
       try
       {
           DBConnection connection = new DBConnection();
           Database db = DBConnection.getDB();
           db.begin();
           db.create(role);
           db.commit();
           db.close();
       }
       catch (Exception e)
       {
           e.printStackTrace(System.out);
       }
   }

   /**
    * update the role
    * @param roleID String
    * @param rolename String
    * @param rolegrade String
    * @param rolestatus String
    * @param description String
    */
   public static void update(String roleID, String rolename, String rolegrade,String rolestatus,String description)
   {
       try
       {
           DBConnection connection = new DBConnection();
           Database db = DBConnection.getDB();
           db.begin();
           Role role = (Role)db.load(Role.class, roleID);
           role.setName(rolename);
           role.setGrade(rolegrade);
           role.setStatus(rolestatus);
           role.setDescription(description);
           db.commit();
           db.close();
       }
       catch (Exception e)
       {
           e.printStackTrace(System.out);
       }
   }

   /**
    * delete the role
    * @param roleID String
    */
   public static void delete(String roleID)
   {
       try
       {
           DBConnection connection = new DBConnection();
           Database db = DBConnection.getDB();
           db.begin();
		   Role lrole = (Role)db.load(Role.class, roleID);
		   // This is a soft delete: the row stays and its status is set, and readers filter on it.
		   lrole.setStatus(STATUS.DELETE);


           db.commit();
           db.close();
       }
       catch (Exception e)
       {
           e.printStackTrace(System.out);
       }
   }
   public static void main(String[] args)
   {
     Vector vec=Role.getAllRole();
     for (int i=0;i<vec.size();i++){
       Role emp=(Role)vec.get(i);
       System.out.println(emp.getName());
	 }
   }
   public Menu getFuncRoot()
   {
   	return this.funcRoot;
   }
}
