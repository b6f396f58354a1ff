/*
 * Static helpers that read and change function, role and assignment records through Castor JDO.
 * Most methods get a Database from DBConnection, begin a transaction, run a load, OQL query,
 * create or delete, then commit and close. Exceptions are printed to System.out and swallowed,
 * except in the long function update, which rethrows. Functions and roles are removed by setting a
 * flag, so the list queries filter on that flag, while assignment records are deleted outright.
 * deleteAssignedFun chains getAssignedFun and delete, and each call runs in its own transaction.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.org.databean.AssignedEmployee_norelate;
import com.ixnetra.essp.org.databean.AssignedFun;
import com.ixnetra.essp.org.databean.Emp;
import com.ixnetra.essp.org.databean.user_unit;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * Holds no state; all members are static, and records are shared only through the database.
 */
public class commonBean {
/**
 * Returns functions whose ISVALID is not 0, which leaves out those flagged by fundelete; on
 * failure it returns whatever was collected, possibly nothing.
 */
public static Vector getAllFun()
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.upms_function q where not (q.ISVALID=$1 )");
		 // Binds $1 to 0, the value fundelete writes, so flagged functions drop out.
		 oql.bind(0);
		 QueryResults results = oql.execute();
		 while(results.hasMore())
			 result.add(results.next());
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Lowers the function's ORDER_NO by one in its own transaction, so 5 becomes 4; the change
 * persists because Castor writes changes to loaded objects at commit.
 */
public static void changefather_dealchildren_orderno(String funcID)
{
	upms_function func=null;
	Database db = null;
	try
	{
		 new DBConnection();
		 db = DBConnection.getDB();
		 db.begin();
		 func = (upms_function) db.load(upms_function.class, funcID);				
		  int no=func.getORDER_NO();
		 func.setORDER_NO(no-1);
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
		// A missing id or failed commit lands here; the connection is released and the caller gets
		// no signal.
		DBConnection.release(db);
	}
	
}
/**
 * Subtracts layer_differ from LAYER, so layer 3 with a differ of 1 becomes 2, and a negative
 * differ raises the layer; errors are only printed.
 */
public static void changefather_dealchildren(String funcID,int layer_differ)
{
	upms_function func=null;
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 System.out.println("functiondatabean debug");
		 func = (upms_function) db.load(upms_function.class, funcID);				
		  int oldlayer=func.getLAYER();
		 func.setLAYER(oldlayer-layer_differ);
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	
}
/**
 * Links func to its father before creating it, so a fatherID that fails to load means func is
 * never created.
 */
public static void add(upms_function func,String fatherID)
{
	upms_function func_father=null;
	try{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 func_father = (upms_function) db.load(upms_function.class, fatherID);
		 func.setFATHER_ID(func_father);
		 db.create(func);
		 db.commit();
		 db.close();
	}catch(Exception e){
		e.printStackTrace(System.out);
	}
 }
/**
 * Rewrites the descriptive fields of an existing function; a non-numeric isleaf throws
 * NumberFormatException before commit, so nothing changes and the connection is released.
 */
public static void update(String FunctionID,String FunctionName,String type,String Isvalid,String isleaf,String FunctionAddress,String ICON,String ICON_ON,String Description,String isvisiable){
	upms_function fun=null;
	Database db = null;
	try{
		 new DBConnection();
		 db = DBConnection.getDB();
		 db.begin();
		 fun = (upms_function) db.load(upms_function.class, FunctionID);
		 fun.setNAME(FunctionName);
		 fun.setTYPE(type);
		 fun.setISLEAF(Integer.parseInt(isleaf));
		 fun.setFUNCTIONADDRESS(FunctionAddress);
		 fun.setICON(ICON);
		 fun.setICON_ON(ICON_ON);
		 fun.setDESCRIPTION(Description);
		 db.commit();
		 db.close();
	}catch(Exception e){
		e.printStackTrace(System.out);
		DBConnection.release(db);
	}
 }
/**
 * OrderNo, isleaf and Layer must parse as ints. A parse failure or a missing father aborts the
 * whole update before commit and is thrown to the caller.
 */
public static void update(String FunctionID,String FunctionName,String OrderNo,String FatherID,String type,String Isvalid,String isleaf,String FunctionAddress,String Layer,String ICON,String ICON_ON,String Description,String isvisiable){
	upms_function fun=null;
	upms_function func_father=null;
	Database db = null;
	try{
		 new DBConnection();
		 db = DBConnection.getDB();
		 db.begin();
		 // Loading the father first means a bad FatherID fails before any field of the function is
		 // touched.
		 func_father = (upms_function) db.load(upms_function.class, FatherID);
		 fun = (upms_function) db.load(upms_function.class, FunctionID);
		 fun.setNAME(FunctionName);
		 fun.setORDER_NO(Integer.parseInt(OrderNo));
		 fun.setTYPE(type);
		 fun.setISLEAF(Integer.parseInt(isleaf));
		 fun.setFUNCTIONADDRESS(FunctionAddress);
		 fun.setLAYER(Integer.parseInt(Layer));
		 fun.setICON(ICON);
		 fun.setICON_ON(ICON_ON);
		 fun.setDESCRIPTION(Description);
		 fun.setFATHER_ID(func_father);
		 db.commit();
		 db.close();
	}catch(Exception e){
		e.printStackTrace(System.out);
		DBConnection.release(db);
		// Wrapping and rethrowing lets callers detect the failure, unlike the other methods here.
		throw new RuntimeException(e);
	}
 }
// marks the function invalid instead of removing the row
public static void fundelete(String FunctionID){
	upms_function func=null;
	try{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 // The row stays in place; getAllFun hides it, but getAll still returns it.
		 func = (upms_function) db.load(upms_function.class, FunctionID);
		 func.setISVALID(0);
		 db.commit();
		 db.close();
		 
	}catch(Exception e){
		e.printStackTrace(System.out);
	}
 }
/**
 * Returns every function, flagged ones included, in whatever order the query yields.
 */
public static Vector getAll()
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.upms_function q");
		 QueryResults results = oql.execute();
		 while(results.hasMore())
			 result.add(results.next());
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Leaves out the role with ROLE_ID "4" and any role whose STATUS is "DELETE", the value written by
 * delete(String).
 */
public static Vector getAllRole()
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.upms_role q where not (q.ROLE_ID=$1 or q.STATUS=$2)");
		 oql.bind("4");
		 oql.bind("DELETE");
		 QueryResults results = oql.execute();
		 while(results.hasMore())
			 result.add(results.next());
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}   
	return result;
}
/**
 * Returns the first upms_role whose ROLE_ID matches; if none matches or the query fails, vec is
 * empty and get(0) throws ArrayIndexOutOfBoundsException.
 */
public static upms_role getFuctions(String role_id)
{
	// This runs outside the try block, so an exception from it reaches the caller.
	new DBConnection();	
	Vector vec = new Vector();
	try{
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.crm.databean.upms_role ae where ae.ROLE_ID = $1");		
	 oql.bind(role_id);
	 QueryResults results = oql.execute();
     while(results.hasMore()){
		vec.add(results.next());
	}
    db.commit();
	db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
   return (upms_role)vec.get(0);
}
/**
 * Persists a new role as given; a failed create, such as a clashing key, is only printed.
 */
public static void add(upms_role lrole)
{
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 db.create(lrole);
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }   
}
/**
 * Overwrites name, grade, status and description of an existing role; an unknown roleID is printed
 * and nothing changes.
 */
public static void update(String roleID,String rolename,int rolegrade,String rolestatus,String description){
	
	try{  
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 upms_role lrole = (upms_role) db.load(upms_role.class, roleID);
	 lrole.setNAME(rolename);
	 lrole.setGRADE(rolegrade);
	 lrole.setSTATUS(rolestatus);
	 lrole.setDESCRIPTION(description);
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
// marks the role deleted instead of removing the row
public static void delete(String roleID){
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 // The role stays in the table; getAllRole hides it, but getAllRoles still lists it.
	 upms_role lrole = (upms_role) db.load(upms_role.class, roleID);
	 lrole.setSTATUS("DELETE");
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Returns every role, deleted ones included, sorted by ROLE_ID.
 */
public static Vector getAllRoles()
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.crm.databean.upms_role q order by q.ROLE_ID");
		 QueryResults results = oql.execute();
		 while(results.hasMore())
			 result.add(results.next());
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Returns every role-to-function assignment with no filter.
 */
public static Vector getAllAssignedFun()
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedFun q");
		 QueryResults results = oql.execute();
		 while(results.hasMore())
		 {
			AssignedFun scopefun = (AssignedFun)results.next();
			result.add(scopefun);
		 }
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Returns the assignments of one role, or an empty vector on no match or error.
 */
public static Vector getAssignedFun(String RoleID)
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedFun q where q.roleID=$1");
		 oql.bind(RoleID);
		 QueryResults results = oql.execute();
		 while(results.hasMore()){
			AssignedFun scopeFun = (AssignedFun)results.next();
			result.add(scopeFun);
		 }
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
// deletes every employee assignment of the unit; the returned vector stays empty
public static Vector getDelAssignedEmployee(String UnitID)
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedEmployee_norelate q where q.unit_id=$1");
		 oql.bind(UnitID);
		 QueryResults results = oql.execute();
		 AssignedEmployee_norelate employee = null;
		 while(results.hasMore()){
			employee = (AssignedEmployee_norelate)results.next();
			// Each matching row is marked for removal in the same transaction and is removed at
			// commit.
			db.deletePersistent(employee);
		 }
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Matches on both role and function; more than one element means the pair was inserted more than
 * once.
 */
public static Vector getAssignedFun(String RoleID,String FunctionID)
{
	Vector result = new Vector();
	try
	{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedFun q where q.roleID=$1 and q.functionID=$2");
		 oql.bind(RoleID);
		 oql.bind(FunctionID);
		 QueryResults results = oql.execute();
		 while(results.hasMore()){
			AssignedFun scopefunction = (AssignedFun)results.next();
			result.add(scopefunction);
		 }
		 db.commit();
		 db.close();
	}
	catch(Exception e){
		e.printStackTrace(System.out);
	}
	return result;	 
}
/**
 * Creates one role-to-function link without checking getAssignedFun for an existing pair first.
 */
public static void insert(String RoleID,String FunctionID){
	AssignedFun scopeFun = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 scopeFun = new AssignedFun();
	 scopeFun.setRoleID(RoleID);
	 scopeFun.setFunctionID(FunctionID);
	 db.create(scopeFun);
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
// deletes only the last matching assignment
public static void delete(String RoleID,String FunctionID){
	AssignedFun scopeFun = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.AssignedFun ae where roleID=$1 and functionID=$2");
	 oql.bind(RoleID);
	 oql.bind(FunctionID);
	 QueryResults results = oql.execute();
	 // The loop keeps only the last row, so with two rows for the same pair, one stays after this
	 // call.
	 while(results.hasMore()){
		scopeFun = (AssignedFun)results.next();
	 }
	 // Skips the delete when nothing matched, which would otherwise pass null to deletePersistent.
	 if (scopeFun != null) db.deletePersistent(scopeFun);
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Calls delete once per row found, so n duplicate rows for a pair need n calls, each removing one;
 * every call commits on its own, so an error partway leaves the earlier deletions done.
 */
public static void deleteAssignedFun(String RoleID){
	AssignedFun scopeFun = null;
	Vector scopeFuncs = getAssignedFun(RoleID);
	for(int i = 0;i<scopeFuncs.size();i++)
	{
		scopeFun = (AssignedFun)scopeFuncs.get(i);
		delete(RoleID,scopeFun.getFunctionID());
	}
}
/**
 * Removes every assignment that points at the function, all in one transaction.
 */
public static void delete_function_role_byfunctionid(String functionID)
{
	AssignedFun function_role = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.AssignedFun ae where  functionID=$1");
	 oql.bind(functionID);
	 QueryResults results = oql.execute();
	 while(results.hasMore()){
		 function_role = (AssignedFun)results.next();
		 db.deletePersistent(function_role);
	 }
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Removes every assignment of the role in one transaction, the same end state as deleteAssignedFun
 * but without a transaction per row.
 */
public static void delete_role_function_byroleid(String role_id)
{
	AssignedFun function_role = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.AssignedFun ae where  roleID=$1");
	 oql.bind(role_id);
	 QueryResults results = oql.execute();
	 while(results.hasMore()){
		 function_role = (AssignedFun)results.next();
		 db.deletePersistent(function_role);
	 }
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Removes every AssignedUnitRoleFun row whose ROLE_ID matches.
 */
public static void delete_unit_user_role_byroleid(String role_id)
{
	AssignedUnitRoleFun unit_user_role = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.crm.databean.AssignedUnitRoleFun ae where  ROLE_ID=$1");
	 oql.bind(role_id);
	 QueryResults results = oql.execute();
	 while(results.hasMore()){
		 unit_user_role = (AssignedUnitRoleFun)results.next();
		 db.deletePersistent(unit_user_role);
	 }
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Removes every AssignedUnitRoleFun row whose USER_ID matches.
 */
public static void delete_unit_user_role_byuserid(String loginuser_id)
{
	AssignedUnitRoleFun unit_user_role = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.crm.databean.AssignedUnitRoleFun ae where  USER_ID=$1");
	 oql.bind(loginuser_id);
	 QueryResults results = oql.execute();
	 while(results.hasMore()){
		 unit_user_role = (AssignedUnitRoleFun)results.next();
		 db.deletePersistent(unit_user_role);
	 }
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Removes every user_unit row whose userID matches.
 */
public static void delete_unit_user_byuserid(String loginuser_id)
{
	user_unit unit_user1 = null;
	try{
	 new DBConnection();
	 Database db = DBConnection.getDB();
	 db.begin();
	 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.user_unit ae where  userID=$1");
	 oql.bind(loginuser_id);
	 QueryResults results = oql.execute();
	 while(results.hasMore()){
		 unit_user1 = (user_unit)results.next();
		 db.deletePersistent(unit_user1);
	 }
	 db.commit();
	 db.close();
}catch(Exception e){
	e.printStackTrace(System.out);
 }
}
/**
 * Looks up an employee by id and returns the first match; with no match, or after an error, get(0)
 * throws ArrayIndexOutOfBoundsException.
 */
public static Emp getEmployee(String UserID){
	 Vector result = new Vector();
	 Emp employee = null;
	try{
		 new DBConnection();
		 Database db = DBConnection.getDB();
		 db.begin();
		 OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.Emp ae where id=$1");
		 oql.bind(UserID);
		 QueryResults results = oql.execute();
		 while(results.hasMore()){
			employee = (Emp)results.next();
			result.add(employee);
		 }
		 // Rolls back rather than commits, since the lookup changes nothing.
		 db.rollback();
		 db.close();
	}catch(Exception e){
		e.printStackTrace(System.out);
	}
	return (Emp)result.get(0);
}
}
