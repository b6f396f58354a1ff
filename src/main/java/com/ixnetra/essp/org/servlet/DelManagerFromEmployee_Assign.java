/*
 * Removes an employee, given as a manager, from a unit's employee list. The request carries an
 * Integer unit id followed by an Employee_norelate, whose id is copied into a fresh Employee. The
 * unit is loaded by id, delEmployee is called and committed, and a second transaction then passes
 * the earlier employee list back to setEmployees. No reply is written, and errors are only logged.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Employee_norelate;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class DelManagerFromEmployee_Assign extends HttpServlet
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
		Database db = null;
		try
		{
			Log.writeDebug(1000,"begin to handle");

			ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
			// The unit id has to come first in the stream, ahead of the manager object.
			Integer unit_id = (Integer) dis.readObject();
      // The applet sends the manager as an Employee_norelate; the unit's members are Employees (same id).
      Employee manager = new Employee();
      manager.setId(((Employee_norelate)dis.readObject()).getId());
			dis.close();

			DBConnection dbcon = new DBConnection();
			db = dbcon.getDB();
			db.begin();
			// The Integer becomes a string key, so 42 loads the unit with id "42".
			Unit unit = (Unit)db.load(Unit.class,unit_id+"");
			// This reference is taken before delEmployee runs, and the same reference is handed to
			// setEmployees in the second transaction.
			Vector employees = unit.getEmployees();
      unit.delEmployee(manager);
      db.commit();

      // Reuses the same Database after the first commit to open a new transaction.
      db.begin();
      Log.writeDebug(1000,"will set employees size = "+employees.size());
      unit.setEmployees(employees);
      db.commit();

      db.close();
			Log.writeDebug(1000,"end handle");
		} catch (Exception e)
		{
			Log.writeDebug(1000, e.getMessage());
		}
		finally
		{
			// Releases the database on success and failure alike.
			DBConnection.release(db);
		}
  }

  public void destroy()
  {

  }
}
