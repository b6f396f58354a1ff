/*
 * Loads the Unit with the fixed id "0" in a Castor transaction and writes it, Java-serialized, as
 * the whole response body.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class QueryUnit extends HttpServlet {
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
      DBConnection dc = new DBConnection();
        database = dc.getDB();
        database.begin();

       // The request is ignored, and the id is always "0".
       Unit unit = (Unit)database.load(Unit.class,"0");
       Log.writeDebug(1000, "unit's id = " + unit.getId());
      ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());

      oos.writeObject(unit);
      oos.flush();
      oos.close();
      // Commit and close happen after the object is written, so the unit's lazily loaded state can
      // still be read while serializing.
      database.commit();
      database.close();
    }
    catch(Exception ex){
      Log.writeDebug(1000, ex.getMessage());
    }
    finally {
      // Releases the database even when the load or the write threw before the close above.
      DBConnection.release(database);
    }
  }
  public void destroy() {
  }
}
