/*
 * Sends a serialized Vector of employees, chosen by the optional SCOPE request parameter. With
 * SCOPE absent or "ALL", it queries every Employee whose status is not "DELETE". Any other value
 * is used as a Unit id, and that unit's getValidEmployees() list is sent.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class QueryEmployee extends HttpServlet {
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

  public void performTask(HttpServletRequest request,
                    HttpServletResponse response)
      throws ServletException, IOException {
    Database database = null;
    try {
      String SCOPE = request.getParameter( "SCOPE" );
      String OQL;
      DBConnection dc;
      OQLQuery oql;
      QueryResults results;
			// A missing or empty parameter is treated the same as an explicit "ALL".
			if(SCOPE==null||SCOPE.equals(""))
			  SCOPE = "ALL";

			Log.writeDebug(1000, "SCOPE=" + SCOPE);

 			dc = new DBConnection();
 			database = dc.getDB();
 			database.begin();

      Vector employees = new Vector();
		  if ( SCOPE.equals("ALL") ) {
        OQL = "select e from com.ixnetra.essp.org.databean.Employee e where not ( e.status=$1 )";
  			oql = database.getOQLQuery(OQL);
  			oql.bind("DELETE");
  			results = oql.execute();
  			while (results.hasMore()) {
  				employees.add(results.next());
  			}
  		}
      else{
        // Here SCOPE is used directly as the Unit primary key, so "5" loads the unit with id "5".
        Unit unit = (Unit)database.load(Unit.class, SCOPE);
        employees = unit.getValidEmployees();
      }

  		// The unit may return a null list; that null is still serialized, so the client reads a
  		// null object rather than an empty Vector.
  		if(employees==null){
     	  Log.writeDebug(1000, "employees is null ");
		  }
      else
      Log.writeDebug(1000, "employee'size = " + employees.size());
  		// The response is written before the commit, so the client already has the data even if
  		// the commit later fails.
  		ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
  		oos.writeObject(employees);
  		oos.flush();
  		oos.close();
  		database.commit();
  		database.close();
    }
    catch(Exception ex){
      Log.writeDebug(1000, ex.getMessage());
    }
    finally {
      // Runs on both success and failure, so the connection is released even when an exception
      // skipped the close above.
      DBConnection.release(database);
    }
  }
  public void destroy() {
  }
}
