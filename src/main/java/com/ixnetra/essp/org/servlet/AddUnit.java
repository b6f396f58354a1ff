/*
 * Handles add and delete requests for units, sent as a Java-serialized Vector holding the mode
 * string at index 0 and a Unit_manage at index 1. ADD takes an id from the SEQ_UNIT sequence,
 * marks the unit NORMAL, attaches the stored parent, creates the row, and sends the new unit back
 * serialized. DEL only sets the stored unit's status to "DELETE", keeping the row so
 * getValidChilds can hide it, and sends no reply. Errors are logged by message, and the database
 * is released in finally.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Sequence;
import com.ixnetra.essp.org.databean.Unit_manage;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class AddUnit extends HttpServlet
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
  {    performTask(request,response);
  }

  public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    Database db = null;
    try
    {
      ObjectInputStream dis=new ObjectInputStream(request.getInputStream());
      // Only classes matching the listed package patterns may be deserialized, and "!*" rejects
      // everything else; a rejected class raises an exception that the catch below logs.
      dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.**;java.util.**;java.math.**;java.sql.**;com.ixnetra.essp.**;!*"));
      Vector unitvec=(Vector)dis.readObject();
      dis.close();
      if(unitvec==null)
      {
        Log.writeDebug(1000,"can't get vector from applet");
        return;
      }

      // A vector with fewer than two elements throws an index exception here, which ends up
      // logged.
      Unit_manage unit=(Unit_manage)unitvec.get(1);
      String mode=(String)unitvec.get(0);

      // The mode is trimmed, so " ADD" still matches; any other mode does nothing and returns an
      // empty response.
      if(mode.trim().equals("ADD"))
      {
        Log.writeDebug(1000,"action ADD start");
        String NextID = Sequence.getNext("SEQ_UNIT");
        DBConnection dbcon=new DBConnection();
        db = dbcon.getDB();
        db.begin();

        //put the new unit into the database
        unit.setId(NextID);
        unit.setStatus("NORMAL");
        // The incoming unit's parent must carry the id of an existing unit. The parent loaded in
        // this transaction replaces the deserialized copy before create is called.
        Unit_manage parent = (Unit_manage)db.load(Unit_manage.class,unit.getParent().getId());
        unit.setParent(parent);
        db.create(unit);

        db.commit();
        db.close();

        // The reply is written only after commit, so the client receives the unit with its
        // generated id and NORMAL status.
        ObjectOutputStream oos= new ObjectOutputStream(response.getOutputStream());

        oos.writeObject(unit);
        oos.flush();
        oos.close();
      }else if(mode.trim().equals("DEL"))
      {
        Log.writeDebug(1000,"action DEL start");
        DBConnection dbcon=new DBConnection();
        db = dbcon.getDB();
        db.begin();

        Unit_manage removeUnit =(Unit_manage) db.load(Unit_manage.class,unit.getId());
        // Only the status of the loaded object changes, and the commit below stores that change.
        removeUnit.setStatus("DELETE");

        db.commit();
        db.close();
      }
    }catch(Exception e)
    {
      Log.writeDebug(1000,e.getMessage());
    }
    finally
    {
      // Runs on every path, including the early return and any failure.
      DBConnection.release(db);
    }
  }

  public void destroy()
  {

  }

  public static void main(String[] args)
  {

  }
}
