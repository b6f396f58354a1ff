/*
 * Models one organisation unit as a node in a tree, with a link to its parent and a collection of
 * child units. Name and description are converted with BytesConverter.gb2asc when set and
 * converted back with asc2gb when read, so the fields always hold the converted form.
 * Serialization goes through writeObject and readObject, which write and read fields by name, and
 * those names must match serialPersistentFields. getValidChilds hides children whose status is
 * "DELETE", and equals compares units by id alone.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.BytesConverter;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

public class Unit_manage implements Serializable
{
	private String id;
	private String name;
	private String description;
	private int employee_Number;
	private int islowest;
	/**
	 * The parent is written with the unit, so serializing one unit also writes its parent, that
	 * parent's parent, and so on up the tree.
	 */
	private Unit_manage parent;
	private String manager;
	private String manager_role;

	/**
	 * This raw collection is expected to hold Unit_manage elements, because getValidChilds casts
	 * each one; it may be null.
	 */
	private Collection childs;
	/**
	 * Compared against "DELETE" in getValidChilds, where a child with that status is treated as
	 * removed.
	 */
	private String status;

	public Unit_manage()
	{

	}

	public int getEmployee_Number()
	{
		return employee_Number;
	}
	public String getId()
	{
		return id;
	}

	public String getName()
	{
		// The field stores the gb2asc form produced by setName, and asc2gb turns it back before it
		// is returned.
		return BytesConverter.asc2gb(name);
	}

	public String getDescription()
	{
		return BytesConverter.asc2gb(description);
	}

	public void setDescription(String _description){
		description = BytesConverter.gb2asc(_description);
	}

	public void setEmployee_Number(int Employee_Number)
	{
		this.employee_Number = Employee_Number;
	}

	public String getManager()
	{
		return manager;
	}

	public String getManager_role()
	{
		return manager_role;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String _name)
	{
		name = BytesConverter.gb2asc(_name);
	}

	public Unit_manage getParent()
	{
		return parent;
	}

	public void setParent(Unit_manage parent)
	{
		this.parent = parent;
	}

	public void setManager(String manager)
	{
		this.manager = manager;
	}

	public void setManager_role(String manager_role)
	{
		this.manager_role = manager_role;
	}

	public int getIslowest()
	{
		return islowest;
	}

	public void setIslowest(int islowest)
	{
		this.islowest = islowest;
	}

	/**
	 * Copies the children into a new Vector, so removals never touch childs, and walks it from the
	 * end so that removeElementAt does not shift entries not yet visited. For example, [A NORMAL,
	 * B DELETE, C DELETE] loses C at i=2 and B at i=1, leaving [A]. Every child needs a non-null
	 * status, since equals is called on it.
	 */
	public Vector getValidChilds()
	{
		if(childs == null || childs.size() == 0)
			return new Vector();
		Vector t = new Vector(childs);
		for(int i = t.size() - 1; i>=0; i--)
		{
			Unit_manage un = (Unit_manage)t.get(i);
			if(un.getStatus().equals("DELETE"))
				t.removeElementAt(i);
		}
		return t;
	}

	public Collection getChilds()
	{
		return childs;
	}

	public void setChilds(Collection childs)
	{
		this.childs = childs;
	}

	/**
	 * Writes each field under its declared name, and each name must appear in
	 * serialPersistentFields. Name and description are written in their stored, converted form.
	 */
	private void writeObject(ObjectOutputStream out)
				throws IOException
	{
		ObjectOutputStream.PutField fields = out.putFields();

		fields.put("id",id);
		fields.put("name",name);
		fields.put("description",description);
		fields.put("employee_Number",employee_Number);
		fields.put("islowest",islowest);
		if(parent!=null){
		}
		fields.put("parent", parent);

		try{
			// getChilds returns this same field; if the call throws, the exception is logged and
			// writing carries on.
			childs = getChilds();
		}catch(Exception e){
			Log.writeDebug(1000,e);
		}

		if(childs!=null && childs.size() >0 )
		{
		}
		fields.put("childs",childs);
		fields.put("status",status);
		fields.put("manager",manager);
		fields.put("manager_role",manager_role);
		out.writeFields();
	}

	/**
	 * Absent fields fall back to defaults: "" for id, description, manager and manager_role, null
	 * for name, parent, childs and status, and 0 for both ints.
	 */
	private void readObject(ObjectInputStream in)
				throws IOException, ClassNotFoundException
	{
		ObjectInputStream.GetField fields = in.readFields();
		id = (String)fields.get("id","");
		name = (String)fields.get("name",null);
		description = (String)fields.get("description","");
		employee_Number = fields.get("employee_Number",0);
		islowest = fields.get("islowest",0);
		parent = (Unit_manage)fields.get("parent",null);
		childs = (Collection)fields.get("childs",null);
		status = (String)fields.get("status",null);
		manager = (String)fields.get("manager","");
		manager_role =(String)fields.get("manager_role","");
	}

	public boolean equals(Object object)
	{
		if(!(object instanceof Unit_manage))
			return false;
		String otherId = ((Unit_manage)object).getId();
		// Only ids are compared, so two units that both have a null id are equal, and any object
		// that is not a Unit_manage is unequal.
		if(id == null ? otherId != null : !id.equals(otherId))
			return false;
		return true;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	//----------------------------------------------------------------
	//Following keeps the serializable class evolution by the same.
	//----------------------------------------------------------------
	private static final ObjectStreamField[] serialPersistentFields =
	{
		new ObjectStreamField("id", String.class),
		new ObjectStreamField("name", String.class),
		new ObjectStreamField("description",String.class),
		new ObjectStreamField("employee_Number",Integer.TYPE),
		new ObjectStreamField("islowest",Integer.TYPE),
		new ObjectStreamField("parent",Unit_manage.class),
		new ObjectStreamField("childs",Collection.class),
		new ObjectStreamField("status",String.class),
		new ObjectStreamField("manager",String.class),
		new ObjectStreamField("manager_role",String.class)
	};
}
