/*
 * Bean linking a unit id to a user id, loaded through Castor JDO. getAll reads every record in one
 * transaction, ordered by unitID. getRecordByUnitID filters that full list in memory, so each call
 * loads the whole table.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class user_unit {
    private String unitID = "";
    private String userID = "";

    public void setUnitID(String UnitID) {
        this.unitID = UnitID;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUserID(String UserID) {
        this.userID = UserID;
    }

    public String getUserID() {
        return userID;
    }


    public static Vector getAll()
      {
        Vector result = new Vector();
        try
        {
          DBConnection dbcon = new DBConnection();
          Database db = dbcon.getDB();
          user_unit user = null;
          db.begin();
          OQLQuery oql = null;
          QueryResults results = null;
          // The OQL names the full class, and the order clause returns records sorted by unitID.
          oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.user_unit q order by q.unitID");
          results = oql.execute();
          while(results.hasMore())
          {
            user=(user_unit)results.next();
            result.addElement(user);
          }
          db.commit();
          db.close();
          return result;
        }     catch (Exception e)
        {
          // On any failure the stack trace goes to standard output, and the caller gets whatever
          // records were collected before the error, possibly none.
          e.printStackTrace(System.out);
        }
        return result;
      }

      /**
       * Keeps each record whose unitID equals unitid exactly. For example, with records for units
       * "1", "2" and "1" and unitid "1", two records are returned, still in unitID order.
       */
      public static Vector getRecordByUnitID(String unitid)
      {
        Vector records = new Vector();
        user_unit user = new user_unit();
        //get all records
        Vector userArry = (Vector)user.getAll().clone();
        for(int i=0;i<userArry.size();i++)
        {
          user = (user_unit)userArry.get(i);
          if(user.getUnitID().equals(unitid)) records.addElement(user);
        }
        return records;
      }
}
