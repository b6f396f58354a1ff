/*
 * Stores login records (user id, login name, password) through Castor JDO. Each static method
 * opens its own connection from DBConnection, runs one transaction, and closes it. getAll loads
 * every record sorted by login name, and getUserIDbyLoginName searches that list in memory.
 * Exceptions are printed to standard output and not rethrown, so on failure a caller sees an empty
 * result or no change instead of an error. main prints every login name.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class upms_loginuser {
	  private String USER_ID;
	  private String LOGINNAME;
	  private String PASSWORD;
	  
	  public upms_loginuser() {
		 
	  }

	  
	  public String getUSER_ID(){
		return USER_ID;
	  }

	  
	  public void setUSER_ID(String USER_ID){
		this.USER_ID=USER_ID;
	  }

	  
	  public String getLOGINNAME(){
		return LOGINNAME;
	  }

	  
	  public void setLOGINNAME(String LOGINNAME){
		this.LOGINNAME=LOGINNAME;
	  }

	  
	  public String getPASSWORD(){
		return PASSWORD;
	  }

	  
	  public void setPASSWORD(String PASSWORD){
		this.PASSWORD=PASSWORD;
	  }

	 /**
	  * Loads every record through getAll and returns the first one whose login name equals the
	  * argument. If nothing matches, or the load failed and the list is empty, it returns a new
	  * object with all fields null. A null argument never equals a stored name, so it also gives
	  * the empty object.
	  */
	 public static upms_loginuser getUserIDbyLoginName (String loginname)
	 {
		  upms_loginuser user= new upms_loginuser();
	      Vector alluser=upms_loginuser.getAll();
	      for(int i=0;i<alluser.size();i++)
	      {
	    	user = (upms_loginuser)alluser.get(i);
	    	if (user.getLOGINNAME().equals(loginname))
	    	{
	    		return user;
	    	}
	    	
	      }
		 
		 return new upms_loginuser();
	 }
	 
	  /**
	   * Creates luser as a new persistent row inside its own transaction. Failures are only
	   * printed.
	   */
	  public static void add(upms_loginuser luser)
	  {
		  Database db;
		  try
		  {	  
			  DBConnection conn = new DBConnection();
			  db=conn.getDB();
			  db.begin();
			  db.create(luser);
			  db.commit();
			  db.close();
		  }catch(Exception e)
		  {
			  e.printStackTrace(System.out);
		  }
	  }
	  
	  /**
	   * Loads the row by its primary key, userID, and changes it in the same transaction. Commit
	   * stores the setter changes made to the loaded object, so no separate update call is needed.
	   */
	  public static void update(String userID,String logname,String pwd)
	  {
		  Database db;
		  try
		  {	  
			  DBConnection conn = new DBConnection();
			  db=conn.getDB();
			  db.begin();
			  upms_loginuser luser=(upms_loginuser)db.load(upms_loginuser.class, userID);
		      luser.setLOGINNAME(logname);
	          luser.setPASSWORD(pwd);
	          db.commit();
			  db.close();
		  }catch(Exception e)
		  {
			  e.printStackTrace(System.out);
		  }
	  }
	  
	  /**
	   * Loads the row by primary key inside the transaction and marks it deleted. The delete takes
	   * effect on commit.
	   */
	  public static void delete(String userID)
	  {
		  Database db;
		  try
		  {	  
			  DBConnection conn = new DBConnection();
			  db=conn.getDB();
			  db.begin();
			  upms_loginuser user=(upms_loginuser)db.load(upms_loginuser.class, userID);
			  db.deletePersistent(user);
			  db.commit();
			  db.close();
		  }catch(Exception e)
		  {
			  e.printStackTrace(System.out);
		  }
	  }
	  
	  /**
	   * Collects every query result into a new Vector. If an exception occurs, the rows gathered
	   * so far are returned, which may be none.
	   */
	  public static Vector getAll()
	  {
		  Database db;
		  Vector result = new Vector();
	  
		  try
	    	{
			DBConnection conn = new DBConnection();
			db=conn.getDB();
			db.begin();
		    // Sorting by LOGINNAME sets the order that getUserIDbyLoginName and main walk through.
		    OQLQuery oql=db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.upms_loginuser q order by q.LOGINNAME");
		    QueryResults results = oql.execute();
			while(results.hasMore())
			{
			 result.add(results.next());
			}
			db.commit();
			db.close();
			return result;
		   }catch(Exception e)
    		{
    			e.printStackTrace(System.out);
    		}	
		  return result;
	  }
	  
	  public static void main (String argv[])
		{
		  Vector ve = upms_loginuser.getAll();
			for(int i=0;i<ve.size();i++)
	    	{				
				upms_loginuser ps = (upms_loginuser)ve.get(i);
				System.out.println(ps.getLOGINNAME());
	    	}
		}

}
