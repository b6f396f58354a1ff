package com.ixnetra.essp.psp.handledatabean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.period.PeriodDefine;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class HandlePeriodEvent {
  public HandlePeriodEvent() {
  }

  // cached PeriodEvent class, loaded lazily by name
  static Class periodEventClass;

  /**
   * delete all items from the database for PeriodEvent bean by given user id.
   * @param ownerID
   * @return boolean
   */
  public static boolean deleteItems(String ownerID){
    // The result becomes false only when an exception is thrown. Finding no rows for the owner
    // still returns true.
    boolean bRtn = true;
    Database db = null;
    try{
      DBConnection conn = new DBConnection();
      db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PeriodEvent q where q.ownerID=$1 ");
      oql.bind(ownerID);
      QueryResults results = oql.execute();
      while(results.hasMore()){
        PeriodEvent periodEvent = (PeriodEvent)results.next();
        db.deletePersistent(periodEvent);
      }
      db.commit();
      db.close();
    } catch(Exception e){
      DBConnection.release(db);
      bRtn = false;
      e.printStackTrace(System.out);
    }
    return bRtn;
  }
  /**
   * add all items to the database for PeriodEvent bean.
   * @param allItems
   * @return boolean
   */
  public static boolean addItems(Vector allItems){
    if(allItems==null) return false;
    boolean bRtn = true;
    Database db = null;
    try{
      DBConnection conn = new DBConnection();
      db = conn.getDB();
      db.begin();
      // All events are created in one transaction, so one failing create means commit is never
      // reached for the batch.
      for(int j=0;j<allItems.size();j++){
        // Each element must be a PeriodEvent, or the cast throws and the method returns false.
        PeriodEvent periodEvent = (PeriodEvent)allItems.get(j);
        db.create(periodEvent);
      }
      db.commit();
      db.close();
    } catch(Exception e){
      DBConnection.release(db);
      bRtn = false;
      e.printStackTrace(System.out);
    }
    return bRtn;
  }
  /**
   * add a new period event item to the datebase for PeriodEvent bean.
   * @param periodEvent PeriodEvent
   */
  public static void add(PeriodEvent periodEvent){
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      db.create(periodEvent);
      db.commit();
      db.close();
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
  }
  /**
   * delete an exist item from the database for PeriodEvent bean.
   * @param periodItemID String the primary key
   */
  public static void delete(String periodItemID){
    Database db = null;
    try{
      DBConnection conn = new DBConnection();
      db = conn.getDB();
      db.begin();
      // The class is resolved by name on first use and cached in periodEventClass for later calls.
      PeriodEvent periodEvent = (PeriodEvent)db.load(periodEventClass == null ? (periodEventClass = loadClass("com.ixnetra.essp.psp.databean.PeriodEvent")) : periodEventClass, periodItemID);
      db.deletePersistent(periodEvent);
      db.commit();
      db.close();
    } catch(Exception e){
      DBConnection.release(db);
      e.printStackTrace(System.out);
    }
  }
  /**
   * update an exist item for the PeriodEvent bean.
   * @param periodItemID
   * @param beginTime
   * @param endTime
   * @param place
   * @param title
   * @param type
   * @param ownerID
   * @param predate
   * @param description
   * @param wpID
   * @param projectCode
   * @param timeMode
   * @param repeatRange
   * @param excludedDate
   */
  public static void update(String periodItemID,Date beginTime,Date endTime,String place,
                            String title,String type,String ownerID,int predate,
                            String description,String wpID,
                            String projectCode,String timeMode,String repeatRange,Date excludedDate){
    Database db = null;
    try{
      DBConnection conn = new DBConnection();
      db = conn.getDB();
      db.begin();
      // Setters called on the loaded object are written at commit, because the object belongs to
      // the open transaction.
      PeriodEvent periodEvent = (PeriodEvent)db.load(periodEventClass == null ? (periodEventClass = loadClass("com.ixnetra.essp.psp.databean.PeriodEvent")) : periodEventClass, periodItemID);
      periodEvent.setBeginTime(beginTime);
      periodEvent.setEndTime(endTime);
      periodEvent.setPlace(place);
      periodEvent.setType(type);
      periodEvent.setOwnerID(ownerID);
      periodEvent.setPredate(predate);
      periodEvent.setWpID(wpID);
      periodEvent.setTimeMode(timeMode);
      periodEvent.setRepeatRange(repeatRange);
      periodEvent.setTitle(title);
      db.commit();
      db.close();
    } catch(Exception e){
      DBConnection.release(db);
      e.printStackTrace(System.out);
    }
  }

  /**
   * get a period event item by given id.
   * @param periodItemID String the primary key
   * @return PeriodEvent
   */
  public static PeriodEvent getPeriodEvent(String periodItemID){
    PeriodEvent periodEvent = null;
    Database db = null;
    try{
      DBConnection conn = new DBConnection();
      db = conn.getDB();
      db.begin();
      periodEvent = (PeriodEvent)db.load(periodEventClass == null ? (periodEventClass = loadClass("com.ixnetra.essp.psp.databean.PeriodEvent")) : periodEventClass, periodItemID);
      db.commit();
      db.close();
      return periodEvent;
    } catch(Exception e){
      DBConnection.release(db);
      e.printStackTrace(System.out);
    }
    // On any failure, including a missing id, this returns null.
    return null;
  }

  /**
   * get all period event items by the given user id.
   * @param ownerID
   * @return Vector
   */
  public static Vector getAllPeriodEventItemByUserID(String ownerID){
    // Unlike the accepter lookups, this method returns null on failure rather than the empty
    // Vector created here.
    Vector result = new Vector();
    try{
      DBConnection conn = new DBConnection();
      Database db = conn.getDB();
      db.begin();
      OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PeriodEvent q where q.ownerID=$1");
      oql.bind(ownerID);
      QueryResults results = oql.execute();
      while(results.hasMore()){
        PeriodEvent periodEvent = (PeriodEvent)results.next();
        result.add(periodEvent);
      }
      db.commit();
      db.close();
      return result;
    } catch(Exception e){
      e.printStackTrace(System.out);
    }
    return null;
  }

  /**
   * get the current date.
   * @return Date
   */
  public static Date getCurrentDate(){
    return new Date();
  }

  /**
   * The condition is split on any character in delimiters, and runs of delimiters yield no empty
   * tokens. For example, "a,,b" with "," gives [a, b]. A null condition makes StringTokenizer
   * throw NullPointerException.
   */
  public static Vector getPropertyValue(String condition,String delimiters){
    Vector result = new Vector();
    StringTokenizer st = new StringTokenizer(condition,delimiters);
    while(st.hasMoreTokens()){
      String key = st.nextToken();
      result.add(key);
    }
    return result;
  }
  /**
   * judge the period event should be showed on the currentdate.
   * @param currentDate
   * @param timeMode
   * @param repeatRange
   * @return boolean
   */
  public static boolean checkPeriodEvent(Date currentDate,String timeMode,String repeatRange){
    PeriodDefine periodDefine = PeriodDefine.parserPeriodDefine(timeMode,repeatRange);
    // Calendar.getInstance() uses the default time zone and locale, so the date fields checked
    // depend on the JVM settings.
    Calendar calCurDate = Calendar.getInstance();
    calCurDate.setTime(currentDate);
    return periodDefine.checkHappen(calCurDate);
  }
  /**
   * get all period event items can show on this given current date.
   * @param ownerID
   * @param currentDate
   * @return Vector
   */
  public static Vector getPeroidEvent(String ownerID,Date currentDate){
    // Events stay in the same order as the owner query returned them. Only those whose time mode
    // and repeat range match currentDate are kept.
    Vector events = new Vector();
    Vector periodEvents = getAllPeriodEventItemByUserID(ownerID);
    for(int i=0;i<periodEvents.size();i++){
      PeriodEvent periodEvent = (PeriodEvent)periodEvents.get(i);
      //decode this period event define
      String timeMode = periodEvent.getTimeMode();
      String repeatRange = periodEvent.getRepeatRange();
      // Each event's stored timeMode and repeatRange are parsed again on every call. Nothing is
      // cached between calls.
      if(checkPeriodEvent(currentDate,timeMode,repeatRange)){
        events.add(periodEvent);
      }
    }
    return events;
  }

  public static void main(String argv[]){
    HandlePeriodEvent isp = new HandlePeriodEvent();
  }

  /**
   * ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError. That lets the
   * call be used inline inside the conditional expressions above.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException emsg) {
      throw new NoClassDefFoundError(emsg.getMessage());
    }
  }


}
