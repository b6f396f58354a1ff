/*
 * Saves, changes, deletes and lists AssignedPlan records through Castor JDO, using static methods.
 * Each method gets a Database from DBConnection, begins a transaction, works on objects created or
 * loaded in it, and commits. Changes made to loaded objects are therefore written at commit.
 * Failures are printed to standard output and swallowed, so callers get no exception or status,
 * and the list methods return whatever was gathered.
 */
package com.ixnetra.essp.psp.handledatabean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.psp.databean.AssignedPlan;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class HandleAssignedPlan {
	
	
/**
 * save an assigned plan to the DB
 * @param assignedPlan
 */
public static void add(com.ixnetra.essp.psp.databean.AssignedPlan assignedPlan){

	try {
		DBConnection dbcon = new DBConnection();
		Database db = DBConnection.getDB();
		db.begin();
		
		// create inserts the given object. A duplicate identity makes it throw, which ends in the
		// catch with nothing committed.
		db.create(assignedPlan);
		
		db.commit();
		db.close();
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
	}
}

/**
 * delete a accepter from the DB
 */
public static void delete(String planItemID, String accepter){

	Database db = null;
	try {
		DBConnection dbcon = new DBConnection();
		db = DBConnection.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.psp.databean.AssignedPlan ae where planItemID=$1 and accepter=$2");
		oql.bind(planItemID);
		oql.bind(accepter);
		QueryResults results = oql.execute();
		AssignedPlan assignedPlan = null;
		// Only the last matching row is kept, so when several rows share the pair, only that one
		// is deleted.
		while (results.hasMore()) {
			assignedPlan = (AssignedPlan)results.next();
		}
		// No match leaves assignedPlan null, and the transaction commits with no change.
		if (assignedPlan != null) {
			db.deletePersistent(assignedPlan);
		}
		db.commit();
		db.close();
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
		DBConnection.release(db);
	}
}

/**
 * delete all accepters of the plan item from the DB
 */
public static void delete(String planItemID){

	try {
		DBConnection dbcon = new DBConnection();
		Database db = DBConnection.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.psp.databean.AssignedPlan ae where planItemID=$1");
		oql.bind(planItemID);
		QueryResults results = oql.execute();
		AssignedPlan assignedPlan = null;
		// Each match is removed as it is read; finding none is not an error.
		while (results.hasMore()) {
			assignedPlan = (AssignedPlan)results.next();
			db.deletePersistent(assignedPlan);
		}
		
		db.commit();
		db.close();
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
	}
}

/**
 * update the response status of an accepter in the DB
 */
public static void update(String planItemID, String accepter, String responseStatus){
	
	try {
		
		DBConnection dbcon = new DBConnection();
		Database db = DBConnection.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery(
				"select ae from com.ixnetra.essp.psp.databean.AssignedPlan ae where planItemID=$1 and accepter=$2");
		oql.bind(planItemID);
		oql.bind(accepter);
		QueryResults results = oql.execute();
		AssignedPlan assignedPlan = null;
		// As in delete, only the last match receives the new status.
		while (results.hasMore()) {
			assignedPlan = (AssignedPlan) results.next();
		}
		if (assignedPlan != null) {
			// The object was loaded in this transaction, so the new status is written when commit
			// runs.
			assignedPlan.setResponseStatus(responseStatus);
		}
		db.commit();
		db.close();
		
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
	}
}

public static Vector getAllAssignedPlanItem(){
	Vector result = new Vector();

	try {
		DBConnection dbcon = new DBConnection();
		Database db = DBConnection.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery(
			"select q from com.ixnetra.essp.psp.databean.AssignedPlan q ");
		
		QueryResults results = oql.execute();
		while (results.hasMore()) {
			AssignedPlan assignedPlan = (AssignedPlan) results.next();
			result.add(assignedPlan);
		}
		db.commit();
		db.close();
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
	}
	// The result is never null: it is an empty Vector when there are no rows or when the query
	// fails before any row is read.
	return result;
}

public static Vector getAllAccepter(String planItemID){
	Vector result = new Vector();

	try {
		DBConnection dbcon = new DBConnection();
		Database db = DBConnection.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery(
			"select q from com.ixnetra.essp.psp.databean.AssignedPlan q where q.planItemID=$1");
		oql.bind(planItemID);
		
		QueryResults results = oql.execute();
		while (results.hasMore()) {
			AssignedPlan assingedPlan = (AssignedPlan) results.next();
			result.add(assingedPlan);
		}
		db.commit();
		db.close();
	}
	catch (Exception e) {
		e.printStackTrace(System.out);
	}
	return result;
}

public static void main(String[] args)
{
	HandleAssignedPlan dd = new HandleAssignedPlan();
 AssignedPlan assignedPlan = new AssignedPlan();
 // Runs update with sample ids against the configured database.
 HandleAssignedPlan.update("planitem00","accepter00","yyyy");
 
 
}
}
