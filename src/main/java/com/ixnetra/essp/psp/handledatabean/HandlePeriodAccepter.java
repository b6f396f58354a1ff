/*
 * Stores and reads PeriodAccepter records through Castor JDO, each linking a period item ID to an
 * accepter ID with a response status. Each method opens its own DBConnection and runs one begin,
 * commit and close cycle. On any exception, the database methods print the stack trace to
 * System.out and return normally, so callers get no error signal. addAll builds records from
 * ListItem entries and passes each to add, so every record is written in its own transaction.
 */
package com.ixnetra.essp.psp.handledatabean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.psp.databean.PeriodAccepter;
import com.ixnetra.essp.psp.view.ListItem;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class HandlePeriodAccepter {
  public HandlePeriodAccepter(){}

  /**
   * Add data to the datebase for PeriodAccepter bean.
   * @param periodAccepter
   */
  public static void add(PeriodAccepter periodAccepter){
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      db.create(periodAccepter);
      db.commit();
      db.close();
    } catch(Exception e){
      // The exception is swallowed here, so a failed insert looks the same to the caller as a
      // successful one.
      e.printStackTrace(System.out);
    }
  }

  /**
   * delete data from the database for PeriodAccepter bean.
   * @param periodItemID
   */
  public static void delete(String periodItemID,String accepter){
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.psp.databean.PeriodAccepter ae where periodItemID=$1 and accepterID=$2");
      oql.bind(periodItemID);
      oql.bind(accepter);
      QueryResults results = oql.execute();
      PeriodAccepter periodAccepter = null;
      // Only the last record returned by the query is kept. If several rows share the same item
      // and accepter pair, only that last one is deleted.
      while(results.hasMore()){
        periodAccepter = (PeriodAccepter)results.next();
      }
      // When nothing matches, the method deletes nothing but still commits the empty transaction.
      if(periodAccepter != null){
        db.deletePersistent(periodAccepter);
      }
      db.commit();
      db.close();
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
  }
  
  public static void delete(String periodItemID){
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.psp.databean.PeriodAccepter ae where periodItemID=$1");
      oql.bind(periodItemID);
      QueryResults results = oql.execute();
      PeriodAccepter periodAccepter = null;
      // Unlike the two-argument delete, every record for the item is removed inside one
      // transaction, whatever the accepter.
      while(results.hasMore()){
        periodAccepter = (PeriodAccepter)results.next();
        db.deletePersistent(periodAccepter);
      }
      db.commit();
      db.close();
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
  }
  /**
   * update an item for this bean.
   * @param periodItemID
   */
  public static void update(String periodItemID,String accepterID,String responseStatus){
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.psp.databean.PeriodAccepter ae where periodItemID=$1 and accepterID=$2");
      oql.bind(periodItemID);
      oql.bind(accepterID);
      QueryResults results = oql.execute();
      PeriodAccepter periodAccepter = null;
      while(results.hasMore()){
        periodAccepter = (PeriodAccepter)results.next();
      }
      // The object was loaded inside the open transaction, so setting the status is enough for
      // Castor to write the change at commit. No explicit update call is needed.
      if(periodAccepter != null){
        periodAccepter.setResponseStatus(responseStatus);
      }
      db.commit();
      db.close();
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
  }
  
  /**
   * get all data in the database for PeriodAccepter bean.
   * @return Vector
   */
  public static Vector getAllPeriodAccepter(){
    Vector result = new Vector();
    try {
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      // No filter is applied, so every accepter row for every period item is loaded into memory.
      OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PeriodAccepter q ");
      QueryResults results = oql.execute();
      while (results.hasMore()) {
        PeriodAccepter periodAccepter = (PeriodAccepter)results.next();
        result.add(periodAccepter);
      }
      db.commit();
      db.close();
      return result;
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
    // Reached only after an exception. The Vector may already hold the records read before the
    // failure, so it can be partial rather than empty.
    return result;
  }

  /**
   * get all data for the accepters in this period plan item.
   * @param periodItemID
   * @return Vector
   */
  public static Vector getPeriodAccepter(String periodItemID){
    Vector result = new Vector();
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PeriodAccepter q where q.periodItemID=$1");
      oql.bind(periodItemID);
      QueryResults results = oql.execute();
      while(results.hasMore()){
        PeriodAccepter periodAccepter = (PeriodAccepter)results.next();
        result.add(periodAccepter);
      }
      db.commit();
      db.close();
      return result;
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
    return result;
  }

  /**
   * add the vector of accepters to a period plan item.
   * @param vecAccepter
   * @return boolean
   */
  public static boolean addAll(String periodItemID,Vector vecAccepter){
    boolean bRtn = false;
    // Example: with three accepters, add runs three separate transactions. If the second insert
    // fails, the first stays committed and the third is still attempted.
    for(int i=0;i<vecAccepter.size();i++){
      // This cast sits outside any try block. An element that is not a ListItem throws
      // ClassCastException to the caller, and records added before it remain in the database.
      ListItem item = (ListItem)vecAccepter.get(i);
      PeriodAccepter periodAccepter = new PeriodAccepter();
      periodAccepter.setPeriodItemID(periodItemID);
      periodAccepter.setAccepterID(item.employeeID);
      periodAccepter.setResponseStatus("No");
      HandlePeriodAccepter.add(periodAccepter);
    }
    return bRtn;
  }

  public static void main (String argv[]) {
    HandlePeriodAccepter handleDB = new HandlePeriodAccepter();
  }

}
