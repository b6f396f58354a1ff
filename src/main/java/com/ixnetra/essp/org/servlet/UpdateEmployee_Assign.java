/*
 * Changes a unit's employee membership from a serialized request. The body holds a unit id and two
 * Vectors of Employee objects: those to add and those to remove. Each add is applied only when the
 * employee is not already in the unit, and each removal only when it is. Changes are committed
 * first; a second transaction then sets the employee list and writes the updated Unit back.
 * Incoming objects pass through a class-name filter before they are deserialized.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;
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

import org.exolab.castor.jdo.Database;

public class UpdateEmployee_Assign extends HttpServlet {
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
    Database database = null;
    try{
			Log.writeDebug(1000, "begin to handle");
      // The three objects must arrive in this order: unit id String, insert Vector, delete Vector.
      ObjectInputStream dis = openInput(request.getInputStream());
      String unit_id = (String)dis.readObject();
      Vector insert_data = (Vector) dis.readObject();
      Vector delete_data = (Vector) dis.readObject();
      dis.close();
      DBConnection dc = new DBConnection();
      database = dc.getDB();
      database.begin();
      Unit unit = (Unit)database.load(Unit.class, unit_id);

      // This list, captured before any change, is the membership that both the insert and delete
      // checks compare against, using Employee.equals.
      Vector employees = unit.getEmployees();

			// If the unit holds E1 and E2 and the insert list is E2 and E3, only E3 is added.
			for(int i=0; i<insert_data.size(); i++){
				boolean flag=true;
				for(int j=0;j<employees.size();j++){
					Employee old_employee=(Employee)employees.get(j);
					if(old_employee.equals(insert_data.get(i))){
						flag=false;
						break;
					}
				}
				if(flag){
					Employee employee = (Employee)insert_data.get(i);
					Log.writeDebug(1000, "add employee , id="+employee.getId());
					// The employee is reloaded by id, so the unit is given the instance bound to
					// this transaction rather than the deserialized copy.
					employee = (Employee)database.load(Employee.class,employee.getId());
					unit.addEmployee(employee);
				}
			}
			// A delete entry that is not already in the unit is skipped; deleting E9 from a unit
			// holding E1 does nothing.
			for(int i=0; i<delete_data.size(); i++){
				boolean flag=false;
				for(int j=0;j<employees.size();j++){
					Employee old_employee=(Employee)employees.get(j);
					if(old_employee.equals(delete_data.get(i))){
						flag=true;
						break;
					}
				}
				if(flag){
					Employee employee = (Employee)delete_data.get(i);
					Log.writeDebug(1000, "delete employee , id="+employee.getId());
					employee = (Employee)database.load(Employee.class, employee.getId());
					unit.delEmployee(employee);
				}
  		}
  		// The add and delete changes are made durable here; a new transaction is opened for
  		// setting the list and writing the response.
  		database.commit();
  		database.begin();
  		Log.writeDebug(1000, "will set employees size = "+employees.size());
  		unit.setEmployees(employees);
		  ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
		  oos.writeObject(unit);
		  oos.flush();
		  oos.close();
  		database.commit();
      database.close();
      Log.writeDebug(1000, "end handle");
    } catch(Exception e) {
        Log.writeDebug(1000, e.getMessage());
    } finally {
      DBConnection.release(database);
    }

  }
  public void destroy() {
  }

  /**
   * Wraps the request stream so that every class descriptor is checked before it is resolved. A
   * name that is not allowed raises InvalidClassException, which aborts readObject.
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
   * Strips array brackets first. A primitive array such as "[I" leaves one letter and passes. An
   * object array such as "[[Lcom.ixnetra.essp.org.databean.Employee;" is unwrapped to its element
   * class. The final name passes only under the java. or com.ixnetra.essp. prefix.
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
