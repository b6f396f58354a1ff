/*
 * Applies one change to a stored organization unit, sent as a serialized Vector in the request
 * body: element 0 names the mode and element 1 is a Unit_manage carrying the unit id and the new
 * value. GET and POST both run performTask. For most modes it opens a Castor database from
 * DBConnection, begins a transaction, loads the stored unit by id, copies one field onto it and
 * commits. Errors are only logged, and the database is released in the finally block.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Unit_manage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.jdo.Database;

public class UpdateUnit
    extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  //Initialize global variables
  public void init() throws ServletException {
  }

  //Process the HTTP Get request
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    // GET and POST are handled the same way, so the caller may use either method.
    performTask(request, response);
  }

  //Process the HTTP Post request
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    performTask(request, response);
  }

  /**
   * The request body must be a Java serialization stream holding a Vector of at least two
   * elements. The mode is trimmed before comparison, so " UPDATE_NAME " still matches, and an
   * unrecognised mode falls through every branch without touching the database. Nothing is written
   * to the response on any path.
   */
  public void performTask(HttpServletRequest request,
                          HttpServletResponse response) throws
      ServletException, IOException {
    // Declared outside the try so the finally block can release a database that was opened before
    // an exception was thrown.
    Database db = null;
    try {

      ObjectInputStream dis = new ObjectInputStream(
          request.getInputStream());
      Vector unitvec = (Vector) dis.readObject();
      dis.close();
      // On this early return the finally block still runs, with db still null.
      if (unitvec == null) {
        Log.writeDebug(1000, "can't get vector from applet");
        return;
      }
      Log.writeDebug(1000, "action UPDATEUNIT start");
      // Casts happen before any branch, so a Vector whose elements have the wrong types throws
      // ClassCastException here, which the catch below only logs.
      Unit_manage unit = (Unit_manage) unitvec.get(1);
      String mode = (String) unitvec.get(0);
      Log.writeDebug(1000, "mode=" + mode);
      if (mode.trim().equals("UPDATE_NAME")) {
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        // The transaction must be open before load; with Castor JDO, changes made to an object
        // loaded inside it are written when commit runs.
        db.begin();
        // The Class for Unit_manage is looked up once and kept in the static unitManageClass, so
        // later loads in any branch reuse it.
        Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass == null ?
          (unitManageClass = classForName(
          "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
          unit.getId());
        updateUnit.setName(unit.getName());
        db.commit();
        db.close();
      }
      else if (mode.trim().equals("UPDATE_PARENT")) {
        Log.writeDebug(1000, "UPDATE_PARENT\uff1aunit'id = " + unit.getId());
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        db.begin();
        // With no parent on the incoming unit nothing is changed, but the empty transaction is
        // still committed and closed.
        if (unit.getParent() != null) {
          // The parent is loaded inside the same transaction, so setParent receives a stored
          // object rather than the copy that arrived in the request.
          Unit_manage parent = (Unit_manage) db.load(unitManageClass == null ?
            (unitManageClass = classForName(
            "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
            unit.getParent().getId());
          Unit_manage updateUnit = (Unit_manage) db.
              load(unitManageClass == null ?
                   (unitManageClass =
                    classForName(
                        "com.ixnetra.essp.org.databean.Unit_manage")) :
                   unitManageClass,
                   unit.getId());
          Log.writeDebug(1000,
                         "get from db unit'name = " + updateUnit.getName());
          updateUnit.setParent(parent);
          Log.writeDebug(1000, "parent'id = " + parent.getId());
        }
        else {
          Log.writeDebug(1000,
                         "UPDATE_PARENT\uff1aunit(" + unit.getId() + ")'s parent = null ");
        }
        db.commit();
        db.close();
        Log.writeDebug(1000,
                       "UPDATE_PARENT\uff1aunit'id = " + unit.getId() + " end");
      }
      else if (mode.trim().equals("UPDATE_MANAGER")) {
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        db.begin();
        // The string "0" means "no manager role" and is stored as null; any other value is copied
        // as is. A null manager role throws NullPointerException here, which the catch only logs.
        if (unit.getManager_role().equals("0")) {
          Log.writeDebug(1000, "set managerRole to null");
          Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass ==
            null ?
            (unitManageClass = classForName(
            "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
            unit.getId());
          updateUnit.setManager_role(null);
        }
        else {
          Log.writeDebug(1000,
                         "set managerRole to " + unit.getManager_role());
          Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass ==
            null ?
            (unitManageClass = classForName(
            "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
            unit.getId());
          updateUnit.setManager_role(unit.getManager_role());
        }
        db.commit();
        db.close();
      }
      else if (mode.trim().equals("UPDATE_MANAGER_ID")) {
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        db.begin();
        // As for the manager role, "0" clears the manager by storing null, and any other value is
        // copied unchanged.
        if (unit.getManager().equals("0")) {
          Log.writeDebug(1000, "set manager to null");
          Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass ==
            null ?
            (unitManageClass = classForName(
            "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
            unit.getId());
          updateUnit.setManager(null);
        }
        else {
          Log.writeDebug(1000, "set manager to " + unit.getManager());
          Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass ==
            null ?
            (unitManageClass = classForName(
            "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
            unit.getId());
          updateUnit.setManager(unit.getManager());
        }
        db.commit();
        db.close();
      }
      else if (mode.trim().equals("UPDATE_ISLOWEST")) {
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        db.begin();
        Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass == null ?
          (unitManageClass = classForName(
          "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
          unit.getId());
        updateUnit.setIslowest(unit.getIslowest());
        db.commit();
        db.close();
      }

      else if (mode.trim().equals("UPDATE_EMPLOYEENUMBER")) {
        DBConnection dbc = new DBConnection();
        db = dbc.getDB();
        db.begin();
        Unit_manage updateUnit = (Unit_manage) db.load(unitManageClass == null ?
          (unitManageClass = classForName(
          "com.ixnetra.essp.org.databean.Unit_manage")) : unitManageClass,
          "0");
        db.commit();
        db.close();
      }
    }
    catch (Exception e) {
      // Only the message is logged, and it can be null, for example for a NullPointerException.
      Log.writeDebug(1000, e.getMessage());
    }
    finally {
      // Reached on every path, including the early return and the branches that already closed db.
      DBConnection.release(db);
    }
  }

  //Clean up resources
  public void destroy() {
  }

  /**
   * Shared by every instance of the servlet and filled on first use by whichever branch loads a
   * unit first.
   */
  static Class unitManageClass;

  /**
   * Turns the checked ClassNotFoundException into an Error, so the class lookups inside the
   * ternary expressions above need no try block of their own.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
