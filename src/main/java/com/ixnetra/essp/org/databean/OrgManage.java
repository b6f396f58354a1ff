/*
 * Works out which roles an employee or login user holds, and in which units a login user holds a
 * given role, from AssignedEmployee assignments linking employee, unit and role ids. The getRoles
 * overloads taking a Unit and Employee, or a LoginUser, read the assignment list and role map
 * cached in AppData and make no database call. getRoles(Employee) and getUnits query the database
 * in one transaction each and skip records whose status is STATUS.DELETE. Database failures are
 * printed, and whatever was collected so far is returned.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.AppData;
import com.ixnetra.essp.common.util.DBConnection;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class OrgManage
{

	/**
	 * constructor
	 */
	public OrgManage()
	{
		
	}

	/**
	 * get Role
	 * @param unit the Unit
	 * @param emp Employee
	 * @return the list of Role
	 */
	public static Vector getRoles(Unit unit, Employee emp)
	{
		Vector vRtn=new Vector();
		List lstAssign=AppData.getRoleAssignList();
		HashMap hmRole=AppData.getAppRoles();
		for(int i=0;i<lstAssign.size();i++)
		{
			AssignedEmployee assignedEmployee=(AssignedEmployee)lstAssign.get(i);
			// An assignment counts only when both its employee id and its unit id match the
			// arguments.
			if(assignedEmployee.getEmployee_id().equals(emp.getId()) &&
					assignedEmployee.getUnit_id().equals(unit.getId()))
			{
				// Role.equals compares ids, so the contains check keeps one entry per role even
				// when several assignment rows give the same role. If the map has no entry for the
				// role id, get returns null, and null is added once.
				Role role=(Role)hmRole.get(assignedEmployee.getRole_id());
				if(!vRtn.contains(role))
					vRtn.add(role);
			}

		}

		return vRtn;

	}
	/**
	 * get all role by the loginUser
	 * @param emp LoginUser
	 * @return the all role of the LoginUser
	 */
	public static Vector getRoles(LoginUser emp)
	{
		Vector vRtn=new Vector();
		List lstAssign=AppData.getRoleAssignList();
		HashMap hmRole=AppData.getAppRoles();
		for(int i=0;i<lstAssign.size();i++)
		{
			AssignedEmployee assignedEmployee=(AssignedEmployee)lstAssign.get(i);
			// No unit filter here: roles from every unit the user is assigned in are merged, one
			// entry per role id.
			if(assignedEmployee.getEmployee_id().equals(emp.getId()))
			{
				Role role=(Role)hmRole.get(assignedEmployee.getRole_id());
				if(!vRtn.contains(role))
					vRtn.add(role);
			}

		}

		return vRtn;

	}

	/**
	 * to get the Role
	 * @param emp Employee
	 * @return the list of Role
	 */
	public static Vector getRoles(Employee emp)
	{
		DBConnection connection = new DBConnection();
		Vector vec = new Vector();
		try
		{
			Database unitDB = DBConnection.getDB();
			unitDB.begin();

			// The assignment query and each Role load below share this one transaction.
			OQLQuery oqlSub = unitDB.getOQLQuery(
					  "select ae from com.ixnetra.essp.org.databean.AssignedEmployee ae where employee_id=$1");
			oqlSub.bind(emp.getId());

		    QueryResults results = oqlSub.execute();

		    while (results.hasMore())
		    {
			    AssignedEmployee assignedEmployee = (AssignedEmployee) results.next();
			    // If an assignment names a role that is not stored, load throws, the loop ends,
			    // and only the roles found before it are returned.
			    Role role = (Role)unitDB.load(Role.class,
			            assignedEmployee.getRole_id());
			   //add to vector
			   if(!(role.getStatus()).equals(STATUS.DELETE)){
				   // Only a status equal to STATUS.DELETE is skipped; any other value is kept.
				   vec.addElement(role);
			   }
		    }
		    unitDB.commit();
		    unitDB.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
		return vec;

	}
	/**
	 * get Unit by the role
	 * @param emp LoginUser
	 * @param re Role
	 * @return the list of Unit
	 */
	public static Vector getUnits(LoginUser emp, Role re)
	{
		DBConnection connection = new DBConnection();
		Vector vec = new Vector();
		try
		{
			Database unitDB = DBConnection.getDB();
			unitDB.begin();

			OQLQuery oqlSub = unitDB.getOQLQuery(
					  "select ae from com.ixnetra.essp.org.databean.AssignedEmployee ae where employee_id=$1 and role_id=$2");
			// Binds fill parameters in call order: employee id goes to $1, then role id to $2.
			oqlSub.bind(emp.getId());
			oqlSub.bind(re.getId());


		    QueryResults results = oqlSub.execute();

		    while (results.hasMore())
		    {
			    AssignedEmployee assignedEmployee = (AssignedEmployee) results.next();
			    // Units are loaded by the assignment's unit id and filtered by status the same way
			    // roles are in getRoles(Employee).
			    Unit unit = (Unit)unitDB.load(Unit.class,
			            assignedEmployee.getUnit_id());
			   //add to vector
			   if(!(unit.getStatus()).equals(STATUS.DELETE)){
				   vec.addElement(unit);
			   }
		    }
		    unitDB.commit();
		    unitDB.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
		return vec;

	}

}
