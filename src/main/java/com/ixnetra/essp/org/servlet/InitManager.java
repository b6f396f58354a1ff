/*
 * Sends the client every employee whose status is not "DELETE", as a serialized Vector. The
 * request body is never read. The query runs in one Castor transaction and each result is logged
 * and collected in query order. After commit and close, the Vector is written to the response. On
 * failure the message is logged and nothing is written.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;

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

public class InitManager extends HttpServlet
{
  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  public void init() throws ServletException
  {
  }

  //Process the HTTP Get request
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    performTask(request,response);
  }

  //Process the HTTP Post request
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    performTask(request,response);
	}

  public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
		try
		{
			Log.writeDebug(1000,"init manager");

			Vector vecEmployee = new Vector();

			DBConnection dbcon = new DBConnection();
			Database db = dbcon.getDB();
			db.begin();
			// The $1 placeholder is bound to "DELETE" on the next line, which leaves soft-deleted
			// employees out of the results.
			OQLQuery oql = db.getOQLQuery("select e from com.ixnetra.essp.org.databean.Employee e where not ( e.status=$1 )");
			oql.bind("DELETE");

			QueryResults results = oql.execute();
			while (results.hasMore())
			{
				Employee employee = (Employee) results.next();
				// Logs one debug line per employee, so large result sets produce a lot of log
				// output.
				Log.writeDebug(1000,"Employee's name = " + employee.getName());
				vecEmployee.add(employee);
			}
			db.commit();
			db.close();

			// The response is written only after the transaction closes, so a failed query sends
			// nothing back.
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			oos.writeObject(vecEmployee);
			oos.flush();
			oos.close(); 
		} catch (Exception e)
		{
			Log.writeDebug(1000,e.getMessage());
		}
  }

  public void destroy()
  {

  }
}
