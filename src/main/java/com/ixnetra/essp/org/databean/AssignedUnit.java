/*
 * Serializable bean that pairs a unit id with a scope unit id, with static helpers that read,
 * insert and delete these pairs through Castor JDO. Each helper gets its own Database from a new
 * DBConnection, runs one transaction from begin to commit, and closes it. Errors are printed to
 * standard output and not thrown. As a result, the query methods return whatever they collected
 * before a failure, often an empty Vector. deleteAssignedUnit uses both kinds of helper: it lists
 * the pairs for a unit, then deletes each one.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class AssignedUnit implements Serializable {

  private String unitID = "";
  private String scopeUnitID = "";

  /**
   * Declares the serialized form; the names must match those used in writeObject and readObject.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("unitID",
                            (AssignedUnit.stringClass == null) ?
                            (AssignedUnit.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedUnit.stringClass),
      new ObjectStreamField("scopeUnitID",
                            (AssignedUnit.stringClass == null) ?
                            (AssignedUnit.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedUnit.stringClass)
  };

  private void writeObject(ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("unitID", unitID);
    fields.put("scopeUnitID", scopeUnitID);
    out.writeFields();
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();
    // A field missing from the stream falls back to an empty string.
    unitID = (String)fields.get("unitID", "");
    scopeUnitID = (String)fields.get("scopeUnitID", "");
  }

  public void setUnitID(String UnitID) {
    this.unitID = UnitID;
  }

  public String getUnitID() {
    return this.unitID;
  }

  public void setScopeUnitID(String ScopeUnitID) {
    this.scopeUnitID = ScopeUnitID;
  }

  public String getScopeUnitID() {
    return this.scopeUnitID;
  }

  /**
   * Returns every stored pair in the order the query yields them. The Vector is empty if the table
   * is empty or the query fails.
   */
  public static Vector getAllAssignedUnit()
  {
      Vector result = new Vector();
      OQLQuery oql;
      QueryResults results;
      AssignedUnit scopeunit;
      Database db;

      try
      {
       DBConnection dbc = new DBConnection();
       db = dbc.getDB();
       // The query and the reads run inside one transaction, which commit ends before close.
       db.begin();
       oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedUnit q");
       results = oql.execute();
       while (results.hasMore())
        {
          scopeunit = (AssignedUnit)results.next();
          result.add(scopeunit);
        }
       db.commit();
       db.close();

     }
     catch(Exception e)
     {
       e.printStackTrace(System.out);
     }
    return result;
  }

  /**
   * Returns all pairs whose unitID equals the argument, which is bound to $1.
   */
  public static Vector getScopeAssignedUnit(String UnitID)
  {
      Vector result = new Vector();
      OQLQuery oql;
      QueryResults results;
      AssignedUnit scopeunit;
      Database db;

      try
      {
       DBConnection dbc = new DBConnection();
       db = dbc.getDB();
       db.begin();
       oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedUnit q where q.unitID=$1");
       oql.bind(UnitID);
       results = oql.execute();
       while (results.hasMore())
        {
          scopeunit = (AssignedUnit)results.next();
          result.add(scopeunit);
        }
       db.commit();
       db.close();

     }
     catch(Exception e)
     {
       e.printStackTrace(System.out);
     }
    return result;
  }

    public static Vector getAssignedUnit(String UnitID,String ScopeUnitID)
  {
      Vector result = new Vector();
      OQLQuery oql;
      QueryResults results;
      AssignedUnit scopeunit;
      Database db;

      try
      {
       DBConnection dbc = new DBConnection();
       db = dbc.getDB();
       db.begin();
       // Both ids must match. Each bind call fills the next placeholder in order, so UnitID fills
       // $1 and ScopeUnitID fills $2.
       oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.AssignedUnit q where q.unitID=$1 and q.scopeUnitID=$2");
       oql.bind(UnitID);
       oql.bind(ScopeUnitID);
       results = oql.execute();
       while (results.hasMore())
        {
          scopeunit = (AssignedUnit)results.next();
          result.add(scopeunit);
        }
       db.commit();
       db.close();

     }
     catch(Exception e)
     {
       e.printStackTrace(System.out);
     }
    return result;
    }


  /**
   * Inserts one new pair in its own transaction. A failure is only printed, so the caller cannot
   * tell whether the row was created.
   */
  public static void add(String UnitID,String ScopeUnitID)
  {
    AssignedUnit scopeunit;
    Database db = null;

    try
    {
      DBConnection dbc = new DBConnection();
      db = dbc.getDB();
      db.begin();
      scopeunit = new AssignedUnit();
      scopeunit.setUnitID(UnitID);
      scopeunit.setScopeUnitID(ScopeUnitID);
      db.create(scopeunit);
      db.commit();
      db.close();
    }
    catch(Exception e)
    {
      e.printStackTrace(System.out);
      // Releases the connection on the failure path, because the close above was skipped.
      DBConnection.release(db);
    }
  }

  /**
   * Deletes one row matching both ids. If several match, only the last one read is deleted. If
   * none match, nothing is deleted.
   */
  public static void delete(String UnitID,String ScopeUnitID)
  {
    OQLQuery oql;
    QueryResults results;
    AssignedUnit scopeunit;
    Database db = null;

    try
    {
      DBConnection dbc = new DBConnection();
      db = dbc.getDB();
      db.begin();
      oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.AssignedUnit ae where unitID=$1 and scopeUnitID=$2");
      oql.bind(UnitID);
      oql.bind(ScopeUnitID);
      results = oql.execute();
      scopeunit=null;
      while (results.hasMore())
      {
        scopeunit = (AssignedUnit)results.next();
      }
      if (scopeunit != null)
        db.deletePersistent(scopeunit);
      db.commit();
      db.close();
    }
    catch(Exception e)
    {
      e.printStackTrace(System.out);
      DBConnection.release(db);
    }
  }

  /**
   * Reads the unit's pairs with getScopeAssignedUnit, then calls delete once per scope unit id.
   * Each delete runs in its own transaction, so a failure part way through leaves the earlier
   * deletions committed. If no pairs are found, nothing is deleted.
   */
  public static void deleteAssignedUnit(String UnitID)
  {
    Vector scopeunits;
    AssignedUnit scopeUnit;
    scopeunits = getScopeAssignedUnit(UnitID);
    for(int i=0;i<scopeunits.size();i++)
    {
      scopeUnit = (AssignedUnit)scopeunits.get(i);
      delete(UnitID,scopeUnit.getScopeUnitID());
    }
  }

  public static void main(String[] args) {
    // Runs deleteAssignedUnit for one fixed unit id against the database that DBConnection
    // provides.
    AssignedUnit.deleteAssignedUnit("id05");
  }

   /** Loads a class by name, turning a missing class into an error. */
    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Filled during the initialization of serialPersistentFields and reused by its second entry.
     */
    static java.lang.Class stringClass;
}
