/*
 * Reads every unit, employee and role whose status is not "DELETE", plus every unit–employee
 * assignment row, inside one Castor transaction. Each set goes into its own HashMap. The units,
 * employees and roles are keyed by their id, and the assignments by a unit@employee string. After
 * the transaction is committed and closed, the four maps are Java-serialized onto the response
 * body. A client must call readObject four times in that same order: units, employees, roles,
 * assignments.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.AssignedEmployee_norelate;
import com.ixnetra.essp.org.databean.Employee_norelate;
import com.ixnetra.essp.org.databean.Role_norelate;
import com.ixnetra.essp.org.databean.Unit_manage;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;


public class QueryDB extends HttpServlet {
	private static final String CONTENT_TYPE = "text/html; charset=GBK";

	public void init() throws ServletException {
	}

	public void doGet(HttpServletRequest request,
			HttpServletResponse response)throws ServletException, IOException {
		
		performTask(request, response);
		
	}

	public void doPost(HttpServletRequest request,
			HttpServletResponse response)throws ServletException, IOException {
		
		performTask(request, response);

	}
	/**
	 * GET and POST both land here, and the request itself is never read, so every call returns the
	 * same full snapshot.
	 */
	public void performTask(HttpServletRequest request,
			HttpServletResponse response)throws ServletException, IOException {
		try {
			DBConnection dc;
			Unit_manage tempUnit;
			Employee_norelate tempEmployee;
			Role_norelate tempRole;
			AssignedEmployee_norelate tempAssignedEmployee;
			OQLQuery oql;
			QueryResults results;
			Log.writeDebug(1000, "query db");
			dc = new DBConnection();
			Database database = dc.getDB();
			database.begin();

			// The unit, employee and role loops share the same pattern: bind "DELETE" to $1, run
			// the query, and put each result into a map under its getId() value.
			HashMap unitMap = new HashMap();
			String oql_UNIT ="select e from com.ixnetra.essp.org.databean.Unit_manage e where not ( e.status=$1 )";
			oql = database.getOQLQuery(oql_UNIT);
			oql.bind("DELETE");
			results = oql.execute();
			while (results.hasMore()) {
				tempUnit = (Unit_manage) results.next();
				unitMap.put(tempUnit.getId(), tempUnit);
			}
			Log.writeDebug(1000, "get unit'size=" + unitMap.size());

			// The query sorts by employeeID, but that order is not kept once the rows go into a
			// HashMap.
			HashMap employeeMap = new HashMap();
			String oql_EMPLOYEE ="select e from com.ixnetra.essp.org.databean.Employee_norelate e where not ( e.status=$1 ) order by e.employeeID";
			oql = database.getOQLQuery(oql_EMPLOYEE);
			oql.bind("DELETE");
			results = oql.execute();
			while (results.hasMore()) {
				tempEmployee = (Employee_norelate) results.next();
				employeeMap.put(tempEmployee.getId(), tempEmployee);
			}
			Log.writeDebug(1000, "get employee'size="	+ employeeMap.size());

			HashMap roleMap = new HashMap();
			String oql_ROLE ="select e from com.ixnetra.essp.org.databean.Role_norelate e where not ( e.status=$1 )";
			oql = database.getOQLQuery(oql_ROLE);
			oql.bind("DELETE");
			results = oql.execute();
			while (results.hasMore()) {
				tempRole = (Role_norelate) results.next();
				roleMap.put(tempRole.getId(), tempRole);
			}
			Log.writeDebug(1000, "get role'size=" + roleMap.size());
			
			// Assignments get no status filter, so every row is read.
			HashMap assignedEmployeeMap =new HashMap();
			String oql_ASSIGN = "select e from com.ixnetra.essp.org.databean.AssignedEmployee_norelate e";
			oql = database.getOQLQuery(oql_ASSIGN);
			results = oql.execute();
			while (results.hasMore()) {
				tempAssignedEmployee = (AssignedEmployee_norelate) results.next();
				// The key joins unit id and employee id with "@", so unit "10" and employee "E7"
				// give "10@E7".
				assignedEmployeeMap.put(tempAssignedEmployee.getUnit_id()+"@"+tempAssignedEmployee.getEmployee_id(),
										tempAssignedEmployee);
			}
			Log.writeDebug(1000, "get assignedEmployee'size=" 
					+ assignedEmployeeMap.size());
			
			

			// The transaction is committed and closed before any output is written, so no database
			// resource is held while the response streams.
			database.commit();
			database.close();


			// The write order here is the contract the client depends on; reordering these calls
			// breaks deserialization on the other side.
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			oos.writeObject(unitMap);
			oos.writeObject(employeeMap);
			oos.writeObject(roleMap);
			oos.writeObject(assignedEmployeeMap);
			oos.flush();
			oos.close();
			return;
			
		} catch (Exception ex) {
			// A failure is only logged and printed; nothing is written to the response, so the
			// client gets an empty or truncated body.
			Log.writeDebug(1000, ex.getMessage());
			ex.printStackTrace();
		}
	}

	public void destroy() {
	}
}
