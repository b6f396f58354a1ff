/*
 * Reads and writes DailyReport records through Castor JDO, mostly for one owner on one calendar
 * day. The day queries zero the caller's Calendar to midnight and select planDate from there up to
 * 24 hours later. updateDailyReport chains three calls: it reads the day's reports, deletes them
 * in one transaction, and inserts the new ones in another. If the insert fails, it inserts the
 * saved old ones again. Every method prints failures to standard output, and the day methods also
 * report them, as null, -1 or false.
 */
package com.ixnetra.essp.psp.handledatabean;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.psp.databean.DailyReport;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class HandleDailyReport {
	/**
	 * 是否存在日报,根据登陆ID,若不存在返回0,若存在返回1,查询出错返回-1.
	 */
	public static int haveDailyReport(Calendar todayDate, String userID){
		int flag = 0;
		Vector results = getAllDailyReportByUserID(todayDate,userID);
		if(results!=null)
		{
			if(results.size()>0)
			{
				flag = 1;
			}
		}
		else
		{
			flag = -1;
		}
		return flag;
	}

	/**
	 * 根据登陆者ID及指定日期返回登陆ID下的日志记录,不存在返回该ID空的Vector,查询出错返回null
	 */
	public static Vector getAllDailyReportByUserID(Calendar todayDate,
			String userID) {
		Vector result = new Vector();
		// Mutates the caller's Calendar, clearing the time of day down to the millisecond.
		todayDate.set(Calendar.HOUR_OF_DAY, 0);
		todayDate.set(Calendar.MINUTE, 0);
		todayDate.set(Calendar.SECOND, 0);		
		todayDate.set(Calendar.MILLISECOND, 0);
		java.util.Date date1 = todayDate.getTime();

		// The end bound adds 24 hours in milliseconds. For a Calendar at 15:30, date1 is 00:00 of
		// that day and date2 is 00:00 of the next, and the query keeps planDate >= date1 and <
		// date2.
		Calendar calDate = Calendar.getInstance();
		calDate.setTimeInMillis(todayDate.getTimeInMillis() + 
				24 * 60 * 60 * 1000);
		
		java.util.Date date2 = calDate.getTime();
		
		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			OQLQuery oql = db.getOQLQuery(
					"select q from com.ixnetra.essp.psp.databean.DailyReport q where q.ownerID=$1 and (q.planDate>=$2 and q.planDate<$3)");
			oql.bind(userID);
			oql.bind(date1);			
			oql.bind(date2);
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				DailyReport dailyReport = (DailyReport) results.next();
				result.add(dailyReport);
			}
			db.commit();
			db.close();
		} catch (Exception e) {
			e.printStackTrace(System.out);
			// Null, not an empty Vector, marks a failed query; haveDailyReport relies on that to
			// return -1.
			return null;
		}

		return result;
	}

	
	/**
	 * Deletes every report of ownerID dated within todayDate's day, using the same
	 * midnight-to-plus-24-hours window, and zeroes the caller's Calendar the same way. Returns
	 * false if any step throws, and in that case nothing is committed.
	 */
	public static boolean deleteItems(String ownerID, Calendar todayDate){
		boolean bRtn = true;
		todayDate.set(Calendar.HOUR_OF_DAY, 0);
		todayDate.set(Calendar.MINUTE, 0);
		todayDate.set(Calendar.SECOND, 0);		
		todayDate.set(Calendar.MILLISECOND, 0);
		java.util.Date date1 = todayDate.getTime();

		Calendar calDate = Calendar.getInstance();
		calDate.setTimeInMillis(todayDate.getTimeInMillis() + 
				24 * 60 * 60 * 1000);
		
		java.util.Date date2 = calDate.getTime();
		
		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			// Auto-store is turned off, so Castor does not cascade stores to objects that these
			// reports reference.
			db.setAutoStore(false);
			db.begin();
			OQLQuery oql = db.getOQLQuery(
					"select q from com.ixnetra.essp.psp.databean.DailyReport q where q.planDate>=$1 and q.planDate<$2 and q.ownerID=$3");
			// Parameters bind in order from $1 to $3, so these calls must follow the query: start,
			// end, owner.
			oql.bind(date1);
			oql.bind(date2);
			oql.bind(ownerID);
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				DailyReport dailyReport = (DailyReport) results.next();
				db.remove(dailyReport);							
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
	 * All items are created in one transaction, so a failure on any item, including an element
	 * that is not a DailyReport, commits none of them and returns false.
	 */
	public static boolean addItems(Vector allItems){
		boolean bRtn = true;
		
		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.setAutoStore(false);
			db.begin();
			for (int i=0;i<allItems.size();i++){
				DailyReport dailyReport = (DailyReport) allItems.get(i);
				db.create(dailyReport);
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
	 * 修改接口:
	 * 1、删除当天所有的DailyReport物件
	 * 2、加入一个新的Vector
	 * @param ownerId
	 * @param todayDate
	 * @param allItems,Vector中存放DailyReport物件
	 */
	public static boolean updateDailyReport(String ownerId, Calendar todayDate, Vector allItems){
		// The day's reports are read before deleting so they can be restored. A null here means
		// the read failed, and then no restore is possible.
		Vector oldItems = getAllDailyReportByUserID(todayDate, ownerId);
		if (!deleteItems(ownerId, todayDate)) {
			return false;
		}
		// Castor inserts at create but deletes at commit, so the new items (often of the same ids)
		// go in a second transaction; when it fails, the day's old reports are put back.
		if (addItems(allItems)) {
			return true;
		}
		// The result of the restore is ignored; false is returned either way.
		if (oldItems != null) {
			addItems(oldItems);
		}
		return false;
	}
	
	/**
	 * save a daily report to the DB
	 */
	public static void add(DailyReport dailyReport){

		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			
			db.create(dailyReport);
			
			db.commit();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
	
	public static void delete(String planItemID){

		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			
			// load throws if no report has this id, which ends in the catch with nothing deleted.
			DailyReport dailyReport = (DailyReport) db.load(
					DailyReport.class, planItemID);
			db.deletePersistent(dailyReport);
			db.commit();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
	
	public static void update(String planItemID, java.util.Date planDate,java.util.Date beginTime,java.util.Date endTime,
			 String place,String title, String type,String recorder,String description,String wpID, String projectCode){
		
			try{
				
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			
			// Changes to the loaded object are written at commit, so no explicit update call is
			// needed.
			DailyReport dailyReport = (DailyReport)db.load(
					DailyReport.class, planItemID);
			dailyReport.setPlanDate(planDate);
			dailyReport.setBeginTime(beginTime);
			dailyReport.setEndTime(endTime);
			dailyReport.setPlace(place);
			dailyReport.setType(type);
			dailyReport.setRecorderID(recorder);
			dailyReport.setWpID(wpID);
			
			db.commit();
			db.close();
			
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
	
	public static Vector getAllDailyReportItemsByPwpID(String pwpID){
		Vector result = new Vector();

		try {
			DBConnection dbcon = new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			OQLQuery oql = db.getOQLQuery(
				"select q from com.ixnetra.essp.psp.databean.DailyReport q where q.wpID=$1 order by q.planDate");
			oql.bind(pwpID);
			
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				DailyReport dailyReport = (DailyReport) results.next();
				result.add(dailyReport);
			}
			db.commit();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return result;
	}
	public static void main(String[] args)
	{
		HandleDailyReport dd = new HandleDailyReport();
}
}
