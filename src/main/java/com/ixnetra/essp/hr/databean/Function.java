/*
 * Provides HR time-report helpers: mapping status strings to chars, loading valid functions from
 * essp_upms_function, and calendar math that splits months into Monday-to-Sunday weeks and lists
 * the months of a range. Weeks use Monday as first day and seven minimal days, so week 1 of a
 * month starts on its first Monday. Earlier days fall into week 0, which the previous month's last
 * week already covers. getWeekVector asks weekNumOfMONTH_max/min for each month's week span and
 * begindateOfWeek/enddateOfWeek for each week's days, then formats start--end strings. Each
 * calendar helper builds a fresh GregorianCalendar, so calls share no state.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.essp.common.workflow.DBConnect;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Function {
	/**
	 * Account status codes returned by changeAccountStatusToChar, in workflow order '1' to '4'.
	 */
	public final static char ACCOUNT_STATUS_PLANNED = '1'; // 计划(未填)

	public final static char ACCOUNT_STATUS_WAITINGAPROVE = '2'; // 等待审批(发送可审批请求)

	public final static char ACCOUNT_STATUS_APPROVED = '3'; // 审批(不能修改)

	public final static char ACCOUNT_STATUS_CLOSED = '4'; // 结束

	/**
	 * Employee report status codes returned by getEmpStatusToChar.
	 */
	public final static char EMP_STATUS_PLANNED = '1'; // 未填report

	public final static char EMP_STATUS_APPROVED = '2'; // 只是填继续report

	/**
	 * Opens its own DBConnect connection and closes it in finally. It maps column 1 to column 4 of
	 * each valid leaf function row. With SELECT *, these positions follow the table's column
	 * order.
	 */
	public static Map getValidFunc() {

		DBConnect con = new DBConnect();
		Connection connection = con.getDbConnection();

		Map dataMap = new HashMap();
		String strQuery = "SELECT * FROM essp_upms_function WHERE ISVALID='1' AND ISLEAF='1'";

		try {
			Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(strQuery);
			while (rs.next()) {
				dataMap.put(rs.getString(1), rs.getString(4));
			}
			statement.close();
		} catch (Exception e) {
			System.out.print(e);
		} finally {
			try {
				connection.close();
			} catch (Exception e) {
				System.out.print(e);
			}
		}
		return dataMap;

	}

	/**
	 * Same query on a caller-supplied connection, which is left open for the caller to close.
	 */
	public static Map getValidFunc(Connection connection) {

		Map dataMap = new HashMap();
		String strQuery = "SELECT * FROM essp_upms_function WHERE ISVALID='1' AND ISLEAF='1'";

		try {
			Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(strQuery);
			while (rs.next()) {
				dataMap.put(rs.getString(1), rs.getString(4));
			}
			statement.close();
		} catch (Exception e) {
			System.out.print(e);
		}
		return dataMap;

	}

	public Function() {
		super();
	}

	public static void main(String[] args) {
		Function function = new Function();

	}

	public static int weekNumOfMONTH_min(int yy, int mm) {

		GregorianCalendar d1 = new GregorianCalendar();

		// Minimal days 7 means a week counts for a month only if all seven days, Monday to Sunday,
		// lie in it.
		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		// Day 1 is set before year and month so today's day number cannot push the target month
		// over. For example, a 31 with February would roll into March.
		d1.set(Calendar.DATE, 1);
		d1.set(Calendar.YEAR, yy);
		d1.set(Calendar.MONTH, mm - 1);
		// Both this and weekNumOfMONTH_max take getActualMaximum(WEEK_OF_MONTH) for the same year
		// and month. Their difference plus 1 in getWeekVector is therefore 1, so weeks are walked
		// from week 1.
		d1.set(Calendar.DATE, d1.getActualMaximum(d1.DAY_OF_MONTH));
		return d1.getActualMaximum(d1.WEEK_OF_MONTH);

	}

	/**
	 * Returns the number of the month's last week. For August 2004 the last day, Tuesday the 31st,
	 * falls in the week starting Monday the 30th, week 5, so it returns 5.
	 */
	public static int weekNumOfMONTH_max(int yy, int mm) {
		GregorianCalendar d1 = new GregorianCalendar();

		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		d1.set(Calendar.DATE, 1);
		d1.set(Calendar.YEAR, yy);
		d1.set(Calendar.MONTH, mm - 1);
		return d1.getActualMaximum(d1.WEEK_OF_MONTH);

	}

	/**
	 * Returns the day of month of the Monday of week ww, computed the same way as begindateOfWeek.
	 */
	public static int dateOfWeek(int yy, int mm, int ww) {
		GregorianCalendar d1 = new GregorianCalendar();
		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		d1.set(Calendar.YEAR, yy);
		d1.set(Calendar.MONTH, mm - 1);
		d1.set(Calendar.WEEK_OF_MONTH, ww);
		d1.set(Calendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
		return d1.get(Calendar.DATE);

	}

	/**
	 * Uses the default locale's week rules, not the Monday/seven-day rules of the other helpers.
	 */
	public static int WeekOfdate(int yy, int mm, int dd) {

		GregorianCalendar gc = new GregorianCalendar();
		gc.set(Calendar.YEAR, yy);
		gc.set(Calendar.MONTH, mm - 1);
		gc.set(Calendar.DATE, dd);
		return gc.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * Reports whether the month's last day is not a Sunday, meaning its last Monday-started week
	 * runs into the next month.
	 */
	public static boolean isBrige(int yy, int mm) {

		GregorianCalendar d1 = new GregorianCalendar();

		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		d1.set(Calendar.DATE, 1);
		// No year is set, so the year comes from the current date.
		d1.set(Calendar.MONTH, mm - 1);
		d1.set(Calendar.DATE, d1.getActualMaximum(d1.DAY_OF_MONTH)); // 每个月最大日期
		// A month ending on Sunday closes its last week inside the month, so there is no
		// spill-over.
		if (d1.get(d1.DAY_OF_WEEK) == GregorianCalendar.SUNDAY) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * 根据账号状态的String得到对应的char型
	 */
	public static char changeAccountStatusToChar(String status) {
		if (status.equals("Planed")) {
			return Function.ACCOUNT_STATUS_PLANNED;
		} else if (status.equals("Waiting Aprove")) {
			return Function.ACCOUNT_STATUS_WAITINGAPROVE;
		} else if (status.equals("Approved")) {
			return Function.ACCOUNT_STATUS_APPROVED;
		} else {
			return Function.ACCOUNT_STATUS_CLOSED;
		}
	}

	/**
	 * 通过数据库的状态判断得到EMPStatus的char型
	 */
	public static char getEmpStatusToChar(String status) {
		if (status.equals("Planed")) {
			return Function.EMP_STATUS_PLANNED;
		} else if (status.equals("Waiting Aprove")) {
			return Function.EMP_STATUS_PLANNED;
		} else if (status.equals("Approved")) {
			return Function.EMP_STATUS_APPROVED;
		} else {
			return Function.EMP_STATUS_APPROVED;
		}
	}

	/**
	 * 根据起始时间得到week列表
	 * 
	 * @return 2004-08-27--2004-09-02
	 */
	public static Vector getWeekVector(String date1, String date2) {
		String wmonths[] = { "0", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
		Vector wvector = new Vector();
		int wcount = 0;
		int date000 = 0;
		int date111 = 0;
		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		int mm11 = 0;
		int mm22 = 0;
		int mm33 = 0;
		int mm44 = 0;
		int mm55 = 0;
		mm44 = 12 - mm1 + 1;
		mm55 = mm2;
		// The first year runs from mm1 to December, the last from January to mm2, and middle years
		// cover all 12 months; a single year runs mm1 to mm2.
		for (int y = yy1; y <= yy2; y++) {
			if (yy1 == yy2) {
				mm11 = mm1;
				mm22 = mm2;
				mm33 = mm22 - mm11 + 1;
			} else if (y == yy1) {
				mm11 = mm1;
				mm22 = 12;
				mm33 = mm44;
			} else if (y == yy2) {
				mm11 = 1;
				mm22 = mm2;
				mm33 = mm55;
			} else {
				mm11 = 1;
				mm22 = 12;
				mm33 = 12;
			}
			int wcount2 = 0;

			for (int m = mm11; m <= mm22; m++) {
				int mm0 = weekNumOfMONTH_max(y, m)
						- weekNumOfMONTH_min(y, m) + 1;
				// Weeks 1 up to the month's maximum; days before the first Monday belong to the
				// previous month's last week, so no week is listed twice.
				for (int w = mm0; w <= weekNumOfMONTH_max(y, m); w++) {
					int d0 = begindateOfWeek(y, m, w);
					int d1 = enddateOfWeek(y, m, w);
					String m0 = "" + m;
					if (m < 10) {
						m0 = "0" + m;
					}
					int m1 = m;
					int y1 = y;
					// 周跨月时结束日期属于下个月
					if (d1 < d0) {
						m1 = m + 1;

						if (m1 > 12) {
							m1 = 1;
							y1 = y + 1;
						}
					}
					String m1string = "" + m1;
					if (m1 < 10) {
						m1string = "0" + m1;
					}
					String d0string = "" + d0;
					if (d0 < 10) {
						d0string = "0" + d0;
					}
					String d1string = "" + d1;
					if (d1 < 10) {
						d1string = "0" + d1;
					}

					// The start and end parts are zero-padded to two digits, so strings sort and
					// compare as text.
					String wstring = y + "-" + m0 + "-" + d0string + "--" + y1
							+ "-" + m1string + "-" + d1string;
					wvector.addElement(wstring);
				}
			}

		}
		return wvector;
	}

	/**
	 * 根据起始时间得到week列表
	 * 
	 * @return 2004-08-27--2004-09-02
	 */
	public static Vector getWeekVector(java.util.Date d1, java.util.Date d2) {
		String wmonths[] = { "0", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
		Vector wvector = new Vector();
		int wcount = 0;
		int date000 = 0;
		int date111 = 0;
		String date1 = d1.toString();
		String date2 = d2.toString();
		System.out.println("date1:" + date1 + "date2:" + date2);

		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		int mm11 = 0;
		int mm22 = 0;
		int mm33 = 0;
		int mm44 = 0;
		int mm55 = 0;
		mm44 = 12 - mm1 + 1;
		mm55 = mm2;
		for (int y = yy1; y <= yy2; y++) {
			if (yy1 == yy2) {
				mm11 = mm1;
				mm22 = mm2;
				mm33 = mm22 - mm11 + 1;
			} else if (y == yy1) {
				mm11 = mm1;
				mm22 = 12;
				mm33 = mm44;
			} else if (y == yy2) {
				mm11 = 1;
				mm22 = mm2;
				mm33 = mm55;
			} else {
				mm11 = 1;
				mm22 = 12;
				mm33 = 12;
			}
			int wcount2 = 0;

			for (int m = mm11; m <= mm22; m++) {
				int mm0 = weekNumOfMONTH_max(y, m)
						- weekNumOfMONTH_min(y, m) + 1;
				for (int w = mm0; w <= weekNumOfMONTH_max(y, m); w++) {
					int d0 = begindateOfWeek(y, m, w);
					// d1a avoids a clash with the parameter d1.
					int d1a = enddateOfWeek(y, m, w);
					String m0 = "" + m;
					if (m < 10) {
						m0 = "0" + m;
					}
					int m1 = m;
					int y1 = y;
					// 周跨月时结束日期属于下个月
					if (d1a < d0) {
						m1 = m + 1;

						if (m1 > 12) {
							m1 = 1;
							y1 = y + 1;
						}
					}
					String m1string = "" + m1;
					if (m1 < 10) {
						m1string = "0" + m1;
					}
					String d0string = "" + d0;
					if (d0 < 10) {
						d0string = "0" + d0;
					}
					String d1string = "" + d1a;
					if (d1a < 10) {
						d1string = "0" + d1a;
					}

					String wstring = y + "-" + m0 + "-" + d0string + "--" + y1
							+ "-" + m1string + "-" + d1string;
					wvector.addElement(wstring);
				}
			}

		}
		return wvector;
	}

	/**
	 * 根据起始时间得到month列表
	 * 
	 * @return 2004-Aug
	 */
	public static Vector getMonthVector(String date1, String date2) {
		String wmonths[] = { "0", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

		Vector wvector = new Vector();
		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		for (int y = yy1; y <= yy1; y++) {
			for (int m = 1; m <= 12; m++) {
				if (y == yy1 && m > mm1) {
					String ss = y + "-" + wmonths[m];
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				} else if (y > yy1) {
					String ss = y + "-" + wmonths[m];
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				}
				// The break after month mm2 ends the list; if mm2 is not after mm1, it hits before
				// anything is added and the result is empty.
				if (y == yy1 && m >= mm2) {
					break;
				}
			}
		}
		return wvector;
	}

	/**
	 * 根据起始时间得到month列表
	 * 
	 * @return 2004-08
	 */
	public static Vector getMonthVector2(String date1, String date2) {

		Vector wvector = new Vector();
		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		for (int y = yy1; y <= yy1; y++) {
			for (int m = 1; m <= 12; m++) {
				String ss;
				if (y == yy1 && m > mm1) {
					if (m < 10) {
						ss = y + "-0" + m;
					} else {
						ss = y + "-" + m;
					}
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				} else if (y > yy1) {
					if (m < 10) {
						ss = y + "-0" + m;
					} else {
						ss = y + "-" + m;
					}
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				}
				if (y == yy1 && m >= mm2) {
					break;
				}
			}
		}
		return wvector;

	}

	/**
	 * 根据起始时间得到month列表
	 * 
	 * @return 2004-Aug
	 */
	public static Vector getMonthVector(Date d1, Date d2) {
		String wmonths[] = { "0", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

		Vector wvector = new Vector();
		String date1 = d1.toString();
		String date2 = d2.toString();

		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		for (int y = yy1; y <= yy2; y++) {
			for (int m = 1; m <= 12; m++) {
				if (y == yy1 && m >= mm1) {
					String ss = y + "-" + wmonths[m];
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				} else if (y > yy1) {
					String ss = y + "-" + wmonths[m];
					System.out.println("ss:" + ss);
					wvector.addElement(ss);
				}
				// The stop applies only in the last year, so earlier years run through December.
				if (y == yy2 && m >= mm2) {
					break;
				}
			}
		}
		return wvector;
	}

	/**
	 * 根据起始时间得到month列表
	 * 
	 * @return 2004-08
	 */
	public static Vector getMonthVector2(Date d1, Date d2) {

		Vector wvector = new Vector();
		String date1 = d1.toString();
		String date2 = d2.toString();

		int yy1 = Integer.parseInt(date1.substring(0, 4));
		int yy2 = Integer.parseInt(date2.substring(0, 4));
		int mm1 = Integer.parseInt(date1.substring(5, 7));
		int mm2 = Integer.parseInt(date2.substring(5, 7));
		for (int y = yy1; y <= yy2; y++) {
			for (int m = 1; m <= 12; m++) {
				String ss;
				if (y == yy1 && m >= mm1) {
					if (m < 10) {
						ss = y + "-0" + m;
					} else {
						ss = y + "-" + m;
					}
					wvector.addElement(ss);
				} else if (y > yy1) {
					if (m < 10) {
						ss = y + "-0" + m;
					} else {
						ss = y + "-" + m;
					}
					wvector.addElement(ss);
				}
				if (y == yy2 && m >= mm2) {
					break;
				}
			}
		}
		return wvector;

	}

	/**
	 * 根据年/月/周 计算开始日期
	 */
	public static int begindateOfWeek(int yy, int mm, int ww) {
		GregorianCalendar d1 = new GregorianCalendar();
		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		d1.set(Calendar.YEAR, yy);
		d1.set(Calendar.MONTH, mm - 1);
		d1.set(Calendar.WEEK_OF_MONTH, ww);
		d1.set(Calendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
		return d1.get(Calendar.DATE);
	}

	/**
	 * 根据年/月/周 计算结束日期
	 */
	public static int enddateOfWeek(int yy, int mm, int ww) {
		GregorianCalendar d1 = new GregorianCalendar();
		d1.setFirstDayOfWeek(GregorianCalendar.MONDAY);
		d1.setMinimalDaysInFirstWeek(7);
		d1.set(Calendar.YEAR, yy);
		d1.set(Calendar.MONTH, mm - 1);
		d1.set(Calendar.WEEK_OF_MONTH, ww);
		d1.set(Calendar.DAY_OF_WEEK, GregorianCalendar.SUNDAY);
		return d1.get(Calendar.DATE);
	}

}
