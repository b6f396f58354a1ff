/*
 * Returns the roles an employee holds in a unit as a serialized Vector. The unit and employee are
 * loaded by the UNIT_ID and EMPLOYEE_ID request parameters, and OrgManage.getRoles does the
 * lookup. The database is closed before the response is written.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.OrgManage;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class QueryRole extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  public void init() throws ServletException {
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

  public void performTask(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    try {
			Log.writeDebug(1000, "query role");
      // Both values go straight to database.load as primary keys, with no defaulting or
      // validation.
      String UNIT_ID = request.getParameter( "UNIT_ID" );
      String EMPLOYEE_ID = request.getParameter( "EMPLOYEE_ID" );


      DBConnection dc = new DBConnection();
      Database database = dc.getDB();
      database.begin();

      Vector roles = null;
      try {
      Unit unit = (Unit)database.load(Unit.class, UNIT_ID);
      Employee employee = (Employee)database.load(Employee.class, EMPLOYEE_ID);
      // Roles are looked up only when both objects loaded; otherwise each missing side is logged
      // separately.
      if ( unit!=null && employee!=null ){
        roles = OrgManage.getRoles(unit, employee);
      }
      else{
        if ( unit==null )
          Log.writeDebug(1000, "can't read unit(id=" + UNIT_ID + ") from db");
        if ( employee==null)
          Log.writeDebug(1000, "can't read employee(id=" + EMPLOYEE_ID + ") from db");
        // An empty Vector, not null, is sent when either lookup fails, so the client can always
        // iterate the result.
        roles = new Vector();
      }

  		database.commit();
      } finally {
        // The transaction is still active only if commit was never reached, for example after an
        // exception. In that case it is rolled back, and the nested finally closes the database
        // either way.
        try {
          if (database.isActive())
            database.rollback();
        } finally {
          database.close();
        }
      }

      // Writing starts only after the database is closed, so a slow client does not hold the
      // connection.
      ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
      oos.writeObject(roles);
      oos.flush();
      oos.close();

    }
    catch (Exception ex){
      // An exception from loading or writing is only logged; the client then receives no
      // serialized object.
      Log.writeDebug(1000, ex.getMessage());
    }
  }
  public void destroy() {
  }
}
