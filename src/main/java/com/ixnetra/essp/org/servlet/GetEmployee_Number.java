/*
 * Returns a fresh copy of a unit from the database. The client sends a serialized Unit, and only
 * its id is used to load the stored Unit in a short transaction. The loaded unit is written back
 * as a serialized object. A null unit is logged and gets no reply, and any exception is logged by
 * message with no reply either.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class GetEmployee_Number extends HttpServlet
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
      ObjectInputStream dis=new ObjectInputStream(request.getInputStream());
      // Deserialization is limited to the listed package patterns, and "!*" rejects every other
      // class before it is created.
      dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.**;java.util.**;java.math.**;java.sql.**;com.ixnetra.essp.**;!*"));
      Unit unit=(Unit)dis.readObject();
      dis.close();
      // Occurs when the client wrote a null object into the stream.
      if(unit==null)
      {
        Log.writeDebug(1000,"can't get unit from applet");
        return;
      }


      DBConnection dbcon=new DBConnection();
      db = dbcon.getDB();
      db.begin();
      //reload the unit from the database
      Unit tableUnit =(Unit) db.load(Unit.class,unit.getId());

      db.commit();
      db.close();

      // The loaded object is serialized after the transaction is committed and closed.
      ObjectOutputStream oos= new ObjectOutputStream(response.getOutputStream());
      oos.writeObject(tableUnit);
      oos.flush();
      oos.close();


    }catch(Exception e)
    {
      Log.writeDebug(1000,e.getMessage());
    }
    finally
    {
      // Runs on every path, including the early return for a null unit.
      DBConnection.release(db);
    }
  }

  public void destroy()
  {

  }
}
