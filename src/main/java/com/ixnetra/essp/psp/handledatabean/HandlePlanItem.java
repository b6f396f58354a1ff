/*
 * Static helpers read, create, change and delete PlanItem records, and replace an owner's
 * PeriodEvent records, through Castor JDO. Each database method gets its own Database from a new
 * DBConnection, works inside begin/commit and then closes it. Failures are printed to standard
 * output and come back as null, false, an empty or partial vector, or nothing. Date-range queries
 * first truncate a Calendar to midnight and then add fixed millisecond offsets to get the bounds.
 * Several methods change the Calendar that the caller passes in.
 */
package com.ixnetra.essp.psp.handledatabean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;
import org.exolab.castor.jdo.TransactionNotInProgressException;

public class HandlePlanItem {
	
	/**
	 * When true, updateAllItems prints one line for each PlanItem it removes.
	 */
	private static boolean DEBUG = true;
	/**
	 * get all planitems from a week before to a week after the given day, the ownerID is user's ID
	 * 
	 * @return Vector: all planitems in that range
	 */
	public static Vector getAllPlanItemByUserID(String ownerID,Calendar todayDate) {
		Vector result = new Vector();
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			// The truncation below writes into the caller's Calendar, so after this call it holds
			// midnight of the same day.
			db.begin();
			//把两个参数作为查询边界
			todayDate.set( Calendar.HOUR_OF_DAY, 0);
			todayDate.set(Calendar.MINUTE, 0);
			todayDate.set(Calendar.SECOND, 0);
			todayDate.set(Calendar.MILLISECOND, 0);
			Date today = todayDate.getTime();
			
			// 604,800,000 ms still fits in an int, so the product does not overflow before it is
			// widened to long. For midnight of day 10, the bounds become day 3 00:00 and day 17
			// 00:00, and both are inclusive.
			long dx = 7 * 24 * 60 * 60 * 1000;
			Date today1 = new Date( todayDate.getTimeInMillis() - dx);
			Date today2 = new Date( todayDate.getTimeInMillis() + dx);

			//build query
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.ownerID=$1 and (q.planDate>=$2 and q.planDate<=$3)");
			// Values bind in order to $1, $2 and $3 of the query.
			oql.bind(ownerID);
			oql.bind(today1);
			oql.bind(today2);
			// fire query
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				PlanItem planItem = (PlanItem) results.next();
				result.add(planItem);
			}
			// The database is closed only on this path. If an exception occurs, control jumps to
			// the catch and the connection is left open.
			db.commit();
			db.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.out);
			// Null signals failure, which lets callers tell it apart from a day with no items (an
			// empty vector).
			return null;
		}
	}
	
	
	/**
	 * get all planitems of some day the ownerID is user's ID
	 * 
	 * @return Vector: all planitems of some day
	 */
	public static Vector getUserPlanItemBySelDate(String ownerID,Calendar selDate) {
		Vector result = new Vector();
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			db.begin();
			//把两个参数作为查询边界
			selDate.set( Calendar.HOUR_OF_DAY, 0);
			selDate.set(Calendar.MINUTE, 0);
			selDate.set(Calendar.SECOND, 0);
			selDate.set(Calendar.MILLISECOND, 0);
			Date today1 = selDate.getTime();

			// The upper bound uses < in the query, so an item dated exactly at the next midnight
			// belongs to the next day, not this one.
			long dx = 24 * 60 * 60 * 1000;
			Date today2 = new Date( selDate.getTimeInMillis() + dx);

			//build query
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.ownerID=$1 and (q.planDate>=$2 and q.planDate<$3)");
			oql.bind(ownerID);
			oql.bind(today1);
			oql.bind(today2);
			// fire query
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				PlanItem planItem = (PlanItem) results.next();
				result.add(planItem);
			}
			db.commit();
			db.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.out);
			return null;
		}
	}	
	
	
	/**
	 * Has no date or owner filter. It returns every PlanItem whose wpID equals pwpID, or null on
	 * failure.
	 */
	public static Vector getAllPlanItemByPwpID(String pwpID){
		Vector result = new Vector();
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			db.begin();

			//build query
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.wpID=$1 ");
			oql.bind(pwpID);

			// fire query
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				PlanItem planItem = (PlanItem) results.next();
				result.add(planItem);
			}
			db.commit();
			db.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.out);
			return null;
		}
	}
	/**
	 * delete personal plan items bigger than today,include todays
	 * @param ownerID
	 * @param todayDate
	 * @return true on success, false on failure
	 */
	public static boolean deleteItems(String ownerID,Calendar todayDate) {
		boolean bRtn = true;
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			db.begin();
			todayDate.set( Calendar.HOUR_OF_DAY, 0);
			todayDate.set(Calendar.MINUTE, 0);
			todayDate.set(Calendar.SECOND, 0);
			todayDate.set(Calendar.MILLISECOND, 0);
			Date today = todayDate.getTime();
			//build query
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.ownerID=$1 and q.planDate>=$2");
			oql.bind(ownerID);
			oql.bind(today);

			// fire query
			QueryResults results = oql.execute();
			// Each match is deleted inside the same transaction. Nothing is removed from the store
			// until the commit below, so a failure part-way deletes none of them.
			while (results.hasMore()) {
				PlanItem planItem = (PlanItem) results.next();
				db.deletePersistent(planItem);
			}
			
			db.commit();
			db.close();
		} catch (Exception e) {
			bRtn = false;
			e.printStackTrace(System.out);
		}
		return bRtn;
	}	
	
	/**
	 * Keys are parsed with the Date(String) constructor, and an unparsable key throws. That
	 * exception is caught, so the method returns false without committing.
	 */
	public static boolean addItems(Calendar todayDate,TreeMap allItems) {
		boolean bRtn = true;
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			// With auto-store off, create() stores only the PlanItem itself and not the objects it
			// references.
			db.setAutoStore(false);
			db.begin();
			//process all keys
			Set set = allItems.entrySet();//holds the set results
			Iterator i = set.iterator();
			while(i.hasNext()) {
				Map.Entry recorder = (Map.Entry) i.next();
				String strDate = (String)recorder.getKey();
				Date keyDate = new Date(strDate);
				
				// todayDate is not truncated here, so its time of day counts. With today at 10:00
				// on day D, a key for day D (midnight) is earlier, so today.after(keyDate) is true
				// and that day's items are skipped. Only keys at or after the current instant are
				// created.
				Date today = todayDate.getTime();
				//check date bigger than today
				if(!today.after(keyDate)){
					//get the items of one day
					Vector items = (Vector) recorder.getValue();
					for(int j=0;j<items.size();j++){
						PlanItem planItem = (PlanItem)items.get(j);
						db.create(planItem);
					}
				}
			}
			db.commit();
			db.close();
		} catch (Exception e) {
			bRtn = false;
			e.printStackTrace(System.out);
		}
		return bRtn;
	}
	
	
/**
 * update all items and all PeriodEvent of the person
 * @param ownerID
 * @param todayDate
 * @param allPlanItems
 * @param allPeriodItems
 * @return true on success, false on failure
 */	
	public static boolean updateAllItems(String ownerID,Calendar todayDate,TreeMap allPlanItems,Vector allPeriodItems) {
		boolean bRtn = true;
		// Keys of allPlanItems must match yyyy-MM-dd, or parse throws and the whole update is
		// rolled back.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Database db = null;
		try {
			// 1.获得所有日历项--passed in
			// 2.获得计划内容--parameter
			// 3.删除可能的旧计划-一般为一个
			// 4.保存计划

			DBConnection dbConnect = new DBConnection();
			db = dbConnect.getDB();
			db.setAutoStore(false);
			db.begin();
			
			//remove first
			Object[] vecDate = allPlanItems.keySet().toArray();
			Vector vtDeleteItems = new Vector();
			for(int i=0;i<vecDate.length;i++){
				String strDate = (String)vecDate[i];
				Date date = df.parse(strDate);
				// This overwrites the caller's Calendar with each key's date in turn. A parsed
				// yyyy-MM-dd date is already midnight with zero milliseconds, so the fields
				// cleared below stay at zero.
				todayDate.setTime(date);
				todayDate.set(Calendar.HOUR_OF_DAY, 0);
				todayDate.set(Calendar.MINUTE, 0);
				todayDate.set(Calendar.SECOND, 0);
				Date today = todayDate.getTime();
				Calendar calDate2 = Calendar.getInstance();
				// The bound is next midnight and is exclusive. For key D it selects [D 00:00, D+1
				// 00:00).
				calDate2.setTimeInMillis(todayDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
				
				//build query
				OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.ownerID=$1 and (q.planDate>=$2 and q.planDate<$3)");
				oql.bind(ownerID);
				oql.bind(today);
				oql.bind(calDate2.getTime());
				// fire query
				QueryResults results = oql.execute();
				
				while (results.hasMore()) {
					PlanItem planItem = (PlanItem) results.next();
					if (DEBUG) {
						System.out.println("updateAllItems:remove");
					}
					db.remove(planItem);
				}
			}
			// This commit makes the deletions permanent. If a later step fails, the rollback in
			// the catch undoes only the transaction open at that moment, not these removals.
			db.commit();
			
			
			
			//update the plans
			db.begin();
			
			Set set = allPlanItems.entrySet();//holds the set results
			Iterator i = set.iterator();
			while(i.hasNext()) {
				Map.Entry recorder = (Map.Entry) i.next();
				//get the items of one day
				Vector items = (Vector) recorder.getValue();
				for(int j=0;j<items.size();j++){
					PlanItem planItem = (PlanItem)items.get(j);
					String periodItemID = planItem.getPeriodItemID();
					// Only items without a period link are created. A linked item removed above
					// for one of these days is not written back.
					if(periodItemID==null || periodItemID.equals("")){
						db.create(planItem);
					}
				}
			}
			db.commit();
			//remove all periodevent
			db.begin();
			//build query
			OQLQuery oql2 = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PeriodEvent q where q.ownerID=$1 ");
			// Every PeriodEvent of the owner is removed, whatever its date. It is then replaced by
			// allPeriodItems in the next transaction.
			oql2.bind(ownerID);
			// fire query
			QueryResults results = oql2.execute();
			while (results.hasMore()) {
				PeriodEvent periodEvent = (PeriodEvent) results.next();
				db.remove(periodEvent);
			}
			db.commit();
			
			//update all periodevent of the personal
			db.begin();
			for(int j=0;j<allPeriodItems.size();j++){
				PeriodEvent periodEvent = (PeriodEvent)allPeriodItems.get(j);
				db.create(periodEvent);
			}

			
			db.commit();
			db.close();
		} catch (Exception e) {
			// The failure may happen between a commit and the next begin. In that case no
			// transaction is open, and the resulting TransactionNotInProgressException is ignored.
			if (db != null) {
				try {
					db.rollback();
				} catch (TransactionNotInProgressException ee) {
					;
				}
			}
			bRtn = false;
			e.printStackTrace(System.out);
		}
		return bRtn;
	}
	
	/**
	 * insert one plan item to database
	 * 
	 * @return boolean:true: add success,false:add failed
	 */
	public static boolean add( PlanItem item) {
		boolean bRtn = true;
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			db.begin();
			// Any rejection by the database on create or commit is caught, and false is returned.
			db.create(item);
			db.commit();
			db.close();
		} catch (Exception e) {
			bRtn = false;
			e.printStackTrace(System.out);
		}
		return bRtn;
	}
	public static void delete(String planItemID) {
		Database db = null;
		try {
			DBConnection dbConnect = new DBConnection();
			db = dbConnect.getDB();
			db.begin();
			// Loads by primary key. A load that finds no row fails, and the failure is caught
			// below, where the connection is released.
			PlanItem planItem = (PlanItem) db.load(Class
					.forName("com.ixnetra.essp.psp.databean.PlanItem"),
					planItemID);
			db.deletePersistent(planItem);
			db.commit();
			db.close();
		} catch (Exception e) {
			DBConnection.release(db);
			e.printStackTrace(System.out);
		}
	}
	/**
	 * update one plan item
	 * 
	 * @return void
	 */
	public static void update(String planItemID, Date planDate, Date beginTime,
			Date endTime, String place, String title, String type,
			String ownerID, int predate, String description, String wpID,
			String projectCode, String periodItemID) {
		Database db = null;
		try {
			DBConnection dbConnect = new DBConnection();
			db = dbConnect.getDB();
			db.begin();
			PlanItem planItem = (PlanItem) db.load(Class
					.forName("com.ixnetra.essp.psp.databean.PlanItem"),
					planItemID);
			// The loaded object is tracked by the open transaction, so these setter calls are
			// written to the store when the commit runs.
			planItem.setPlanDate(planDate);
			planItem.setBeginTime(beginTime);
			planItem.setEndTime(endTime);
			planItem.setPlace(place);
			planItem.setType(type);
			planItem.setOwnerID(ownerID);
			planItem.setPredate(predate);
			planItem.setWpID(wpID);
			planItem.setTitle(title);
			planItem.setPeriodItemID(periodItemID);
			db.commit();
			db.close();
		} catch (Exception e) {
			DBConnection.release(db);
			e.printStackTrace(System.out);
		}
	}

	/**
	 * update one plan item
	 * 
	 * @return void
	 */
	public static void update( PlanItem item) {
		System.out.println("HandlePlanItem:update()");
		System.out.println("HandlePlanItem:update()");
		Calendar time=Calendar.getInstance();
		// Runs before the try block, so an exception here is not caught by this method.
		time.setTime(item.getBeginTime());
		
		Database db = null;
		try {
			DBConnection dbConnect = new DBConnection();
			db = dbConnect.getDB();
			db.begin();			
			PlanItem planItem = (PlanItem) db.load(Class
					.forName("com.ixnetra.essp.psp.databean.PlanItem"),
					item.getPlanItemID());
			// Only the fields set below are copied onto the stored row. Its periodItemID keeps the
			// stored value.
			planItem.setPlanDate(item.getPlanDate());
			planItem.setBeginTime(item.getBeginTime());
			planItem.setEndTime(item.getEndTime());
			planItem.setPlace(item.getPlace());
			planItem.setType(item.getType());
			planItem.setTitle(item.getTitle());
			planItem.setOwnerID(item.getOwnerID());
			planItem.setPredate(item.getPredate());
			planItem.setWpID(item.getWpID());
			db.commit();
			db.close();
		} catch (Exception e) {
			DBConnection.release(db);
			e.printStackTrace(System.out);
		}
	}
	/**
	 * return all items of one day to a vector according to ownerID and date,
	 * if no items in condition,return an empty vector
	 * 
	 * @param ownerID:
	 *                  the planitem's owner.
	 * @param date:
	 *                  any time of the day whose items are searched
	 * @return Vector:the search results
	 */
	public static Vector getAllPlanItem(String ownerID, Date date) {
		Vector result = new Vector();
		try {
			DBConnection dbConnect = new DBConnection();
			Database db = dbConnect.getDB();
			db.begin();
			//把两个参数作为查询边界
			Calendar calDate1 = Calendar.getInstance();
			// The date is copied into a fresh Calendar, so the caller's Date is not changed. The l
			// suffix makes the one-day offset long arithmetic.
			calDate1.setTime(date);
			calDate1.set( Calendar.HOUR_OF_DAY, 0);
			calDate1.set(Calendar.MINUTE, 0);
			calDate1.set(Calendar.SECOND, 0);
			calDate1.set(Calendar.MILLISECOND, 0);
			Date date1 = calDate1.getTime();
			Calendar calDate2 = Calendar.getInstance();
			calDate2.setTimeInMillis(calDate1.getTimeInMillis() + 24 * 60 * 60 * 1000l);
			Date date2 = calDate2.getTime();
			//build query
			OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.psp.databean.PlanItem q where q.ownerID=$1 and (q.planDate>=$2 and q.planDate<$3)");
			// For a date at 15:30 on day D, the query covers [D 00:00, D+1 00:00).
			oql.bind(ownerID);
			oql.bind(date1);
			oql.bind(date2);
			// fire query
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				PlanItem planItem = (PlanItem) results.next();
				result.add(planItem);
			}
			db.commit();
			db.close();
			// On failure the catch falls through to the final return. The result is then the items
			// gathered so far, possibly none, and never null.
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.out);
	
		}
		return result;
	}

	/**
	 * check whether the special planitem is existe
	 * 
	 * @param planItemID
	 * @return true:is exist;false:is not exist.
	 */
	public boolean checkExist(String planItemID) {
		boolean bRtn = false;
		Database db = null;
		try {
			DBConnection dbConnect = new DBConnection();
			db = dbConnect.getDB();
			db.begin();
			PlanItem planItem = (PlanItem) db.load(Class
					.forName("com.ixnetra.essp.psp.databean.PlanItem"),
					planItemID);
			// If load finds no row it fails instead of returning null. The catch then runs and
			// bRtn stays false.
			if (planItem != null) {
				bRtn = true;
			}
			db.commit();
			db.close();
		} catch (Exception e) {
			DBConnection.release(db);
			e.printStackTrace(System.out);
		}
		return bRtn;
	}


	/**
	 * Builds one sample item with a fixed ID and stores it through add(). A message is printed
	 * when add() returns false.
	 */
	public static void main(String[] args) {
		PlanItem planItem = new PlanItem();
		planItem.setPlanItemID("I000000001");
		Calendar calendar = Calendar.getInstance();
		planItem.setPlanDate(calendar.getTime());
		planItem.setBeginTime(calendar.getTime());
		planItem.setEndTime(calendar.getTime());
		planItem.setPlace("place");
		planItem.setType("plan");
		planItem.setTitle("title01");
		planItem.setOwnerID("demoUser");
		planItem.setPredate(10);
		planItem.setWpID("WPID01");
		boolean bRtn = HandlePlanItem.add(planItem);
		if (!bRtn)
			System.out.println("add():not fail");
	}
}
