/*
 * Reads daily report rows from a remote server and caches them per day and per owner.
 * getDailyReportByCondi appends a caller's WHERE clause to a fixed column list and sends it, with
 * bound parameters, through SavableUtil. It skips the first returned row and maps each other row
 * to a DailyReport by column position. getDailyReports runs that query for one date, rebuilds that
 * date's entry in the shared static buffer with fillBuf, and returns the entry.
 */
package com.ixnetra.essp.psp.databean;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class DailyReports {
	/**
	 * Maps a yyyy-MM-dd string to a HashMap of owner id to a Vector of DailyReport. The map is
	 * static, so every caller shares it.
	 */
	static HashMap datesReportBuf = new HashMap();
	static DateFormat df = new SimpleDateFormat(
    "yyyy-MM-dd");
	
	protected  static  DailyReport[] getDailyReportByCondi(String condition, Object[] paras) throws Exception{
		String sql = new StringBuffer()
		.append("select PLANITEMID, PLANDATE , BEGINTIME , ENDTIME , PLACE , TITLE , RECORDERID, TYPE , WPID , OWNERID   from ESSP_PSP_DAILYREPORT_T where ")
		.append(condition)
		.toString();
		// The condition text goes into the SQL as it is; values belong in paras, one per ?
		// placeholder.
		Vector allData = SavableUtil.queryFromServer(Account.SREVERURL, sql, paras);
		// the first row returned by the server is skipped
		DailyReport[] arrRtn = new DailyReport[allData.size()-1];
		// A result with one row gives an empty array. An empty result makes the length -1 and
		// throws NegativeArraySizeException.
		for (int i = 0 ;i < arrRtn.length;i++){
			DailyReport aItem = new DailyReport();
			Object[] aItemData = (Object[])allData.get(i+1);
			fillData(aItem,aItemData);
			
			arrRtn[i] = aItem;
		}
		
		return arrRtn;
	}
	/**
	 * Indexes 0 to 9 follow the order of the select list, so reordering the columns there needs
	 * the same change here or the casts fail.
	 */
	private static void fillData(DailyReport aItem,Object[] aItemData){
		aItem.setPlanItemID((String)aItemData[0]);
        aItem.setPlanDate((java.util.Date)aItemData[1]);
        aItem.setBeginTime((java.util.Date)aItemData[2]);
        aItem.setEndTime((java.util.Date)aItemData[3]);
        aItem.setPlace((String)aItemData[4]);
        aItem.setTitle((String)aItemData[5]);
        aItem.setRecorderID((String)aItemData[6]);
        aItem.setType((String)aItemData[7]);
        aItem.setWpID((String)aItemData[8]);
        aItem.setOwnerID((String)aItemData[9]);
	}
	public static DailyReport[] getPersonDailyReports(java.util.Date aDate, String aPersonId) throws Exception{
		return null;
	}
	
	public static HashMap getDailyReports(java.util.Date aDate) throws Exception{
		String condi = " PLANDATE = ? ";
		// the day alone: a java.sql.Date holds no time of day
		Object[] paras = new Object[]{java.sql.Date.valueOf(df.format(aDate))};
		
		DailyReport[] rpts = getDailyReportByCondi(condi ,paras);
		String strDate = df.format((aDate));		
		// Dropping the old entry first keeps fillBuf from appending this day's reports a second
		// time onto the vectors left by an earlier call.
		datesReportBuf.remove(strDate);
		fillBuf(rpts);
		// This is null when the day has no reports, because fillBuf then creates no entry for that
		// date.
		HashMap aUserMap = (java.util.HashMap)datesReportBuf.get(strDate);
		return aUserMap;
	}
	
	protected static void fillBuf(DailyReport[] rpts) {
		for (int i=0;i<rpts.length;i++){
			DailyReport aRpt = rpts[i];
			String userId = aRpt.getOwnerID();
			String strDate = df.format(aRpt.getPlanDate());		
			HashMap aUserMap = (java.util.HashMap)datesReportBuf.get(strDate);
			if (aUserMap==null){
				aUserMap = new HashMap();
				datesReportBuf.put(strDate, aUserMap);
			}
			Vector aUserRpts = (java.util.Vector) aUserMap.get(userId);
			if (aUserRpts==null){
				aUserRpts = new java.util.Vector();
				aUserMap.put(userId, aUserRpts);
			}
			aUserRpts.add(aRpt);
		}
	}

}
