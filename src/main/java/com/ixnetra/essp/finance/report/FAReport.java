/*
 * Reads lookup lists from SQL Server tables for report filters, and builds the date-range
 * parameters for a report period. Each lookup runs one query through SQLServerDB.getResultSet and
 * copies the rows into a map or array. On SQLException it prints the error and returns whatever
 * rows were read before it. Name-keyed TreeMaps come out sorted by display name, with the code as
 * the value. getDateParams uses no database: it fills a Hashtable under the PAR_ keys, which
 * callers use to read the dates back.
 */
package com.ixnetra.essp.finance.report;

import com.ixnetra.essp.common.util.SQLServerDB;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;

public class FAReport {
	/**
	 * Hashtable keys for getDateParams results. The strings themselves are the lookup keys, so
	 * changing one breaks any reader of the old key.
	 */
	public static String PAR_START = "paStart";
	public static String PAR_END = "paEnd"; // 报表区间
	public static String PAR_THISYEARSTART = "paThisYearStar"; // 今年开始
	public static String PAR_LASTMONTH = "paLastMonth"; // 上个月
	public static String PAR_LASTYEARSTART = "paLastYearStar"; // 去年开始
	public static String PAR_LASTYEAREND = "paLastYearEnd"; // 去年结束

	/**
	 * Maps company NAME to COMPID, sorted by name. If two companies share a name, the later row's
	 * COMPID wins.
	 */
	public static TreeMap getSite() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT COMPID, NAME FROM COMP ");
		TreeMap map = new TreeMap();
		try {
			while (rs.next()) {
				// Name is the key and id the value, so a pick-list can show names in order and
				// submit the id.
				map.put(rs.getString(2), rs.getString(1));
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		return map;
	}

	/**
	 * Builds COMPID to (department name to DeptID). When COMPID differs from the previous row, the
	 * inner map already built for that company is reused, or a new one starts, so one company's
	 * departments end up together whatever the row order.
	 */
	public static TreeMap getDiv() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT DISTINCT c.COMPID , d.DeptID, d.Name FROM COMP c ,  DEPT d WHERE c.COMPID = d.COMPID ");
		TreeMap map = new TreeMap();
		TreeMap tmpMap = null;
		// A single space stands for "no company yet", so the first real row always starts a group.
		String comID = " ";
		try {
			while (rs.next()) {
				// Only on a change of company is the inner map looked up again; consecutive rows
				// of one company reuse tmpMap directly.
				if (!rs.getString(1).equals(comID)) {
					comID = rs.getString(1);
					tmpMap = (TreeMap) map.get(comID);
					if (tmpMap == null) {
						tmpMap = new TreeMap();
					}
				} 
				tmpMap.put(rs.getString(3), rs.getString(2));
				// Re-put on every row so a newly created inner map is stored; for an existing one
				// it just puts the same object again.
				map.put(rs.getString(1), tmpMap);
			}
		} catch (SQLException e) {
			System.out.println(e.toString());
		}

		return map;
	}

	/**
	 * Maps currency NAME to CURR code, sorted by name.
	 */
	public static TreeMap getCurrency() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT DISTINCT c.CURR, c.NAME FROM CURR c ");
		TreeMap map = new TreeMap();
		try {
			while (rs.next()) {
				map.put(rs.getString(2), rs.getString(1));
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		return map;
	}

	/**
	 * Returns the distinct exchange-rate dates as yyyy-mm-dd strings in ascending order.
	 */
	public static String[] getExDate() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT DISTINCT EDATE FROM EXCH ");
		TreeMap map = new TreeMap();
		try {
			while (rs.next()) {
				// Keying the TreeMap by the date string sorts the values and drops repeats;
				// java.sql.Date.toString gives yyyy-mm-dd, so text order matches date order.
				map.put(rs.getDate(1).toString(), rs.getDate(1).toString());
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		// An empty result gives an empty array, not null.
		String retStr[] = new String[map.size()];
		retStr = (String[]) map.values().toArray(retStr);
		return retStr;
	}

	/**
	 * Returns the distinct ACHIEVE_BELONG values as a String array.
	 */
	public static String[] getBU() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT DISTINCT ACHIEVE_BELONG FROM PROJBASE ORDER BY ACHIEVE_BELONG");
		HashMap map = new HashMap();
		int i = 0;
		try {
			while (rs.next()) {
				// A running row counter is the key, so each row gets its own entry.
				map.put(new Integer(i), rs.getString(1));
				i++;
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		String retStr[] = new String[map.size()];
		retStr = (String[]) map.values().toArray(retStr);
		return retStr;
	}

	/**
	 * Maps employee name to EMPID for employees who lead at least one project, sorted by name.
	 */
	public static TreeMap getEmp() {
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT  DISTINCT e.EMPID, e.EMPNAME FROM EMPLOYEE e , PROJBASE p WHERE p.LEADER = e.EMPID ");
		TreeMap map = new TreeMap();
		try {
			while (rs.next()) {
				map.put(rs.getString(2), rs.getString(1));
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		return map;
	}

	/**
	 * Returns the department NAME for a DEPTID, or "" when no row matches. A null code is joined
	 * into the SQL as the text null.
	 */
	public static String getDivName(String divCode) {
		// 转义单引号，防止拼接SQL时被注入
		String safeCode = divCode == null ? null : divCode.replace("'", "''");
		ResultSet rs = SQLServerDB
				.getResultSet("SELECT DISTINCT  DEPTID, NAME FROM DEPT d WHERE DEPTID = '"
						+ safeCode + "'");
		String divName = "";
		try {
			// With several matching rows, the last row read is the one returned.
			while (rs.next()) {
				divName = rs.getString(2);
			}
		} catch (SQLException s) {
			System.out.println(s.toString());
		}
		return divName;
	}

	/**
	 * 从区间年月得到开始结束日期
	 */
	public static Hashtable getDateParams(String paStartYear,
			String paStartMonth, String paEndYear, String paEndMonth) {
		// lastYearStart ("1") is reused below as both month 1 and day 1. lastYearEnd ("12") is
		// December.
		String lastYearEnd = "12"; // 上一年结束月份
		String lastYearStart = "1"; // 上一年开始月份
		String today = ""; // 今天
		String thisMonth = ""; // 这个月
		String thisYear = ""; // 这一年
		String yesMonth = ""; // 上一个月
		String sthisDate = ""; // 今年开始日期
		String sStart, sEnd, sThisYearStart, sLastMonth, sLastYearStart, sLastYearEnd;
		Hashtable htParams = new Hashtable();
		// A blank end year makes the period a single month, equal to the start.
		if (paEndYear.trim().equals("")) {
			paEndYear = paStartYear;
			paEndMonth = paStartMonth;
		}
		Calendar gcNow;
		gcNow = GregorianCalendar.getInstance();
		// 月份从1开始，减2得到上个月
		gcNow.set(Integer.parseInt(paEndYear), Integer.parseInt(paEndMonth) - 2,
				Integer.parseInt(lastYearStart));
		// gcNow was set to day 1 of the month before the end month; the month index is end month
		// minus 2 because Calendar months count from 0. For end 2004-03 that is 2004-02-01. For
		// end 2004-01 the index is -1, which the lenient calendar rolls back to 2003-12-01.
		Date d = gcNow.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sLastMonth = sdf.format(d);
		// Holds last year as a bare number for now (2003 for end year 2004); it becomes a full
		// date string further down.
		sLastYearEnd = String.valueOf(Integer.parseInt(paEndYear) - 1);
		// These dates are not zero-padded: start 2004, month 3 gives "2004-3-1", while sLastMonth
		// from the formatter is "2004-02-01".
		sStart = paStartYear + "-" + paStartMonth + "-" + lastYearStart;
		sEnd = paEndYear + "-" + paEndMonth + "-" + lastYearStart;
		sThisYearStart = paStartYear + "-" + lastYearStart + "-"
				+ lastYearStart;
		sLastYearStart = sLastYearEnd + "-" + lastYearStart + "-"
				+ lastYearStart;
		// Last year's end is day 1 of December, e.g. "2003-12-1", and its start is "2003-1-1".
		sLastYearEnd = sLastYearEnd + "-" + lastYearEnd + "-" + lastYearStart;
		htParams.put(PAR_START, sStart);
		htParams.put(PAR_END, sEnd); // 报表区间
		htParams.put(PAR_THISYEARSTART, sThisYearStart); // 今年开始
		htParams.put(PAR_LASTMONTH, sLastMonth); // 上个月
		htParams.put(PAR_LASTYEARSTART, sLastYearStart); // 去年开始
		htParams.put(PAR_LASTYEAREND, sLastYearEnd); // 去年结束
		return htParams;
	}

	public static void main(String[] args) {
	}
}
