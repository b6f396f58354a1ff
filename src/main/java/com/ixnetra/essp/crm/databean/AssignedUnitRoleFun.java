/*
 * Maps a user-to-unit-role authorization record with four String fields, USER_ID, ROLE_ID, UNIT_ID
 * and AUTHORIZE_ID, and loads it through Castor JDO. The static getUserRole opens a database, runs
 * an OQL query filtered on USER_ID and returns the matching records in a Vector. Serialization is
 * customized: serialPersistentFields names the four fields, writeObject writes them by those names
 * and readObject reads them back, so all three must stay in step.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.io.IOException;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class AssignedUnitRoleFun implements java.io.Serializable
{
   private String USER_ID = "";
   private String ROLE_ID = "";
   
   private String UNIT_ID = "";
   
   
   
   private String AUTHORIZE_ID = "";

   
public void setROLE_ID(String ROLE_ID)		
{
	this.ROLE_ID = ROLE_ID;
}

public String getROLE_ID()		
{
	return this.ROLE_ID;
}

   public void setUSER_ID(String USER_ID)
   {
	this.USER_ID = USER_ID;
   }

   public String getUSER_ID()
   {
	return this.USER_ID;
   }
   public void setUNIT_ID(String UNIT_ID)
   {
	this.UNIT_ID = UNIT_ID;
   }

   public String getUNIT_ID()
   {
	return this.UNIT_ID;
   }
   
  
   
   
   public void setAUTHORIZE_ID(String AUTHORIZE_ID)
   {
	   this.AUTHORIZE_ID = AUTHORIZE_ID;
   }

   public String getAUTHORIZE_ID()
   {
	return this.AUTHORIZE_ID;
   }
   
	/**
	 * Declares the serialized form as four String fields; putting or getting a name that is not
	 * listed here makes writeObject or readObject throw at run time.
	 */
	private static final java.io.ObjectStreamField[] serialPersistentFields = {
		new java.io.ObjectStreamField("ROLE_ID", (AssignedUnitRoleFun.stringClass == null ? (AssignedUnitRoleFun.stringClass = classForName("java.lang.String")) : AssignedUnitRoleFun.stringClass)),	
		
		new java.io.ObjectStreamField("USER_ID", (AssignedUnitRoleFun.stringClass == null ? (AssignedUnitRoleFun.stringClass = classForName("java.lang.String")) : AssignedUnitRoleFun.stringClass)),	
		new java.io.ObjectStreamField("UNIT_ID", (AssignedUnitRoleFun.stringClass == null ? (AssignedUnitRoleFun.stringClass = classForName("java.lang.String")) : AssignedUnitRoleFun.stringClass)),		
		new java.io.ObjectStreamField("AUTHORIZE_ID", (AssignedUnitRoleFun.stringClass == null ? (AssignedUnitRoleFun.stringClass = classForName("java.lang.String")) : AssignedUnitRoleFun.stringClass))
		
   };

   private void writeObject(java.io.ObjectOutputStream out) throws IOException
   {
	  java.io.ObjectOutputStream.PutField fields = out.putFields();
	  fields.put("ROLE_ID", ROLE_ID);
	  fields.put("USER_ID", USER_ID);
	  fields.put("UNIT_ID", UNIT_ID);
	  fields.put("AUTHORIZE_ID", AUTHORIZE_ID);
	  
	  out.writeFields();

   }

   
   private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
   {
	  java.io.ObjectInputStream.GetField fields = in.readFields();
	  
      // Fields absent from the stream fall back to different defaults: ROLE_ID and UNIT_ID become
      // empty strings, while USER_ID and AUTHORIZE_ID become null.
      ROLE_ID = (String)fields.get("ROLE_ID","");
	    
	  USER_ID = (String)fields.get("USER_ID",null);
	  
      UNIT_ID = (String)fields.get("UNIT_ID","");
      
	  AUTHORIZE_ID = (String)fields.get("AUTHORIZE_ID",null);
   }
   //枚举出一个用户的单位角色授权列表
  public static Vector getUserRole(upms_loginuser userid)
   {
   	Vector result=new Vector();
   	Database db=null;
   	try{
   		DBConnection conn=new DBConnection();
   		db=conn.getDB();
   		db.begin();
   		
   		OQLQuery oql = db.getOQLQuery(
		"select q from com.ixnetra.essp.crm.databean.AssignedUnitRoleFun q where q.USER_ID=$1");
	    // Binds the caller's user id to $1, so only rows whose USER_ID equals it are returned; a
	    // null userid throws here and lands in the catch block.
	    oql.bind(userid.getUSER_ID());
	    QueryResults results = oql.execute();
	    while(results.hasMore())
	    {
	    	AssignedUnitRoleFun scopefun=(AssignedUnitRoleFun)results.next();
	    	result.add(scopefun);
	    }
	    
	   // Commit and close run on success; on an exception the finally block rolls back and closes.
	   db.commit();
	   db.close();
   	}
   	catch(Exception e)
   	{
   		// Errors are only printed, so the caller gets whatever records were added before the
   		// failure, possibly an empty Vector, and cannot tell that apart from a user with no
   		// authorizations.
   		e.printStackTrace(System.out);
   	}
   	finally
   	{
   		// Hands the database back whether or not the transaction finished; db is still null here
   		// if getting the connection failed.
   		DBConnection.release(db);
   	}
   	return result;
   }	
   
   // Used to resolve classes by name.
   static Class stringClass;

   // Method for resolving Class objects
   static Class classForName(String className)
   {
	 try {
	   return Class.forName(className);
	 } catch (ClassNotFoundException e) {
	   // Turns a failed lookup into an unchecked error so the method can be used inside the static
	   // field initializer above.
	   throw new NoClassDefFoundError(e.getMessage());
	 }
   }
}
