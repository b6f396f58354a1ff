/*
 * Adds and removes an employee's role assignments within a unit. The request carries a serialized
 * Unit, Employee, Vector of roles to add and Vector of roles to remove. For each added role, one
 * AssignedEmployee row is created. For each removed role, every row matching the unit, employee
 * and role is deleted. All of this runs in one transaction. The reply is a serialized Boolean:
 * true after a commit, or false after a rollback.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.AssignedEmployee;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class UpdateEmployee_Role extends HttpServlet {
  /**
   * Shared by all requests; it only logs the add and remove steps inside the transaction.
   */
  static Logger logger = Logger.getLogger(UpdateEmployee_Role.class);
  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  public void init() throws ServletException {
    // log4j is configured from a properties file once, when the container initializes the servlet.
    PropertyConfigurator.configure("D:/Tomcat/webapps/test/WEB-INF/classes/log4j.properties");
  }

  public void doGet(HttpServletRequest request,
                    HttpServletResponse response)
      throws ServletException, IOException {
    performTask(request, response);
  }

  public void doPost(HttpServletRequest request,
                     HttpServletResponse response)
      throws ServletException, IOException {
    performTask(request, response);
  }

  public void performTask(HttpServletRequest request,
                    HttpServletResponse response)
      throws ServletException, IOException {
    try{
			Log.writeDebug(1000, "begin to handle assign role");
      // The read order must match the client's write order: Unit, Employee, add Vector, remove
      // Vector.
      ObjectInputStream dis = openInput(request.getInputStream());
      Unit unit = (Unit) dis.readObject();
      Employee employee = (Employee) dis.readObject();
      Vector roles = (Vector) dis.readObject();
      Vector delList = (Vector) dis.readObject();
      dis.close();

      DBConnection dc = new DBConnection();
      Database database = dc.getDB();

      AssignedEmployee assignedEmployee;
      // Adds and removes share one transaction, so a failure on any row undoes all of them.
      try{
      	Role role;
			OQLQuery oql;
		  QueryResults results;

			logger.debug("before handle , addRole's size=" + roles.size());
			database.begin();
      // Each role yields one new row holding the unit id, employee id and role id; two roles for
      // the same pair give two rows.
      for( int i=0; i<roles.size(); i++){
			  assignedEmployee = new AssignedEmployee();
				assignedEmployee.setUnit_id(unit.getId());
				assignedEmployee.setEmployee_id(employee.getId());
				role = (Role)roles.get(i);
				assignedEmployee.setRole_id( role.getId() );
				database.create(assignedEmployee);
		  }
			logger.debug("before handle , delRole's size=" + delList.size());
			for(int i=0;i<delList.size();i++){
				// The three bind calls fill $1, $2 and $3 in order, so they must stay as unit id,
				// employee id, role id.
				oql = database.getOQLQuery("select a from com.ixnetra.essp.org.databean.AssignedEmployee a where unit_id=$1 and employee_id=$2 and role_id=$3");
				oql.bind(unit.getId());
				oql.bind(employee.getId());
				role = (Role)delList.get(i);
				oql.bind(role.getId());
				results = oql.execute();
				logger.debug("handling["+i+"]...");
				// Every row matching the triple is removed; if none match, the role is skipped
				// without error.
				while(results.hasMore()){
					assignedEmployee =(AssignedEmployee)results.next();
					logger.debug("finded AssignedEmployee'ID="+assignedEmployee.getUnit_id()+","+
						assignedEmployee.getEmployee_id()+","+assignedEmployee.getRole_id());
					database.remove(assignedEmployee);
					logger.debug("ok!I have removed AssignedEmployee'ID="+assignedEmployee.getUnit_id()+","+
						assignedEmployee.getEmployee_id()+","+assignedEmployee.getRole_id());
				}
				logger.debug("handled["+i+"]");
			}
			// true is sent only after the commit succeeds.
			database.commit();
		  ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
		  oos.writeObject(new Boolean(true));
		  oos.flush();
		  oos.close();
		}catch( Exception e2){
			// The error is logged with its stack trace, the transaction is rolled back if still
			// open, and false is sent so the client knows nothing was saved.
			logger.fatal(e2.getMessage(),e2);
			if (database.isActive()) database.rollback();
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
		  	oos.writeObject(new Boolean(false));
		  	oos.flush();
		  	oos.close();
		}
  		// Reached after both the success and the failure branch, so the database is closed in
  		// either case.
  		database.close();

		  Log.writeDebug(1000, "unitid="+ unit.getId()+",employeeid="+employee.getId());
		  Log.writeDebug(1000, "role size = "+roles.size());
      Log.writeDebug(1000, "end handle assign role");
    }catch(Exception e) {
        // Catches failures that happen before the transaction work, such as bad input or a
        // rejected class; no Boolean is written then.
        Log.writeDebug(1000, e.getMessage());
    }
  }

  public void destroy() {
  }

  /**
   * Each class named in the stream is checked by isAllowedClass before it is resolved. A rejection
   * throws InvalidClassException, which ends the request in the outer catch.
   */
  private static ObjectInputStream openInput(InputStream in) throws IOException {
    return new ObjectInputStream(in) {
      protected Class resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException {
        if (!isAllowedClass(desc.getName())) {
          throw new InvalidClassException(desc.getName(), "class not allowed");
        }
        return super.resolveClass(desc);
      }
    };
  }

  /**
   * Array brackets are removed before the prefix test: "[J" leaves the one letter "J" and passes,
   * while "[Ljava.util.Vector;" reduces to "java.util.Vector" and passes on the java. prefix.
   */
  private static boolean isAllowedClass(String name) {
    String n = name;
    while (n.startsWith("[")) {
      n = n.substring(1);
    }
    if (n.length() != name.length()) {
      if (n.startsWith("L") && n.endsWith(";")) {
        n = n.substring(1, n.length() - 1);
      } else {
        return n.length() == 1;
      }
    }
    return n.startsWith("java.") || n.startsWith("com.ixnetra.essp.");
  }
}
