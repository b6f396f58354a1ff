/*
 * Holds a login record (id, login name, password) that Castor JDO persists, along with static
 * helpers that insert, delete, update and query these records. Each helper constructs a
 * DBConnection, gets a Database from DBConnection.getDB(), runs one begin/commit transaction and
 * then closes it. Only add passes a failure on to its caller. The other helpers print the stack
 * trace and return normally, so delete and update end without effect, and getAllLoginUser returns
 * whatever it had collected.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;


public class LoginUser {
  /**
   * The identity key: delete and update pass it to db.load to find the record.
   */
  private String id;
  private String login_name;
  private String password;

  public LoginUser() {
  }

  public String getId() {
	  return id;
  }

  public void setId(String id) {
	  this.id = id;
  }

  public String getLogin_name() {
	  return login_name;
  }

  public void setLogin_name(String login_name) {
	  this.login_name = login_name;
  }

  public String getPassword() {
	  return password;
  }

  public void setPassword(String password) {
	  this.password = password;
  }

  public static void add(LoginUser loginUser)
  {
      try
      {
          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          // The new record becomes permanent only once commit succeeds.
          db.create(loginUser);
          db.commit();
          db.close();
      }
      catch (Exception e)
      {
          // Errors are printed and then rethrown, so the caller learns that the insert failed.
          e.printStackTrace(System.out);
          throw new RuntimeException(e.toString());
      }
  }


  public static void delete(String userID)
  {
      try
      {
          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          // load finds the record by its id; if none has that id it throws, the catch prints the
          // error, and nothing is deleted.
          LoginUser loginuser = (LoginUser)db.load(LoginUser.class, userID);
          db.deletePersistent(loginuser);
          db.commit();
          db.close();
      }
      catch (Exception e)
      {
          e.printStackTrace(System.out);
      }
  }

  public static void update(String userID, String loginName, String password)
  {
      try
      {
          DBConnection connection = new DBConnection();
          Database db = DBConnection.getDB();
          db.begin();
          LoginUser loginuser = (LoginUser)db.load(LoginUser.class, userID);
          // The loaded object stays bound to the open transaction, so setting its fields is enough
          // and commit writes them back.
          loginuser.setLogin_name(loginName);
          loginuser.setPassword(password);
          db.commit();
          db.close();
      }
      catch (Exception e)
      {
          e.printStackTrace(System.out);
      }
  }

  public static Vector getAllLoginUser()

  {
  	  Vector result = new Vector();
  	  try
  	  {
       DBConnection connection = new DBConnection();
       Database db = DBConnection.getDB();
       db.begin();

       // No where clause, so every stored login record is returned.
       OQLQuery oql = db.getOQLQuery( "select q from com.ixnetra.essp.org.databean.LoginUser q" );
  	   QueryResults results = oql.execute();

  	   while (results.hasMore())
  	   {
  	    LoginUser unit = (LoginUser) results.next();
  	    result.add(unit);
  	   }
  	   db.commit();
  	   db.close();
  	 }
  	 catch (Exception e)
  	 {
  	  e.printStackTrace(System.out);
  	 }
  	   // If a failure happens partway through reading, the vector still holds the records read
  	   // before it.
  	   return result;
  }

   public static LoginUser getLoginUser(String loginName)
   {
   	  Vector result = new Vector();
   	  try
   	  {
        DBConnection connection = new DBConnection();
        Database db = DBConnection.getDB();
	    db.begin();

	    OQLQuery oql =
	       db.getOQLQuery(
	           "select q from com.ixnetra.essp.org.databean.LoginUser q where q.login_name=$1");
        // The login name is bound to $1 as a parameter rather than joined into the query text.
        oql.bind(loginName);
   	    QueryResults results = oql.execute();

   	    while(results.hasMore())
   	    {
   	      LoginUser loginuser = (LoginUser)results.next();
   	      result.add(loginuser);
   	    }
        db.commit();
        db.close();
   	 }
   	 catch(Exception e)
   	 {
   	 	e.printStackTrace(System.out);
   	 }
   	 // With no match, or after a caught error, the vector is empty and null is returned; with several
   	 // matches only the first is returned.
   	 return result.isEmpty() ? null : (LoginUser)result.get(0);
   }

  /**
   * Manual entry point that deletes the record keyed "id00".
   */
  public static void main(String[] args) {
    LoginUser loginuser = new LoginUser();
    delete("id00");
  }
}
