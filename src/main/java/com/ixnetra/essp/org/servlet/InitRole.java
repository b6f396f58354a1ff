/*
 * Sends the client every role whose status is not "DELETE", as a serialized Vector. It follows the
 * same steps as the employee listing: the request body is ignored, a single transaction runs the
 * OQL query, and each role is logged and collected. The Vector is serialized after commit and
 * close. Any exception is logged by message and leaves the response empty.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Role;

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

public class InitRole extends HttpServlet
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
			Log.writeDebug(1000,"init role");

			Vector vecRole = new Vector();

			DBConnection dbcon = new DBConnection();
			Database db = dbcon.getDB();

			db.begin();
			// $1 is bound to "DELETE" on the next line, so soft-deleted roles are left out.
			OQLQuery oql = db.getOQLQuery("select r from com.ixnetra.essp.org.databean.Role r where not ( r.status=$1 )");
			oql.bind("DELETE");

			QueryResults results = oql.execute();
			while (results.hasMore())
			{
				Role role = (Role) results.next();

				// Writes one debug line for each role returned.
				Log.writeDebug(1000,"role's name = " + role.getName());
				vecRole.add(role);
			}

			db.commit();
			db.close();

			// Written only after commit succeeds, so the client gets either the full list or
			// nothing.
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			oos.writeObject(vecRole);
			oos.flush();
			oos.close();
		} catch (Exception e)
		{
			Log.writeDebug(1000, e.getMessage());
		}
  }

  public void destroy()
  {

  }
}
