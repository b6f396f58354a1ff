/*
 * Computes project staffing and labor figures: head counts, person-months and person-weeks,
 * allocated and reported hours, planned labor cost, and budget values. The source data is the
 * employee-to-project allocation table, pay and exchange-rate tables, weekly workload-hour rows,
 * and account budgets. Every method is static and uses the caller's Connection, which is never
 * closed here; each method closes its own statements and result sets after reading. Month
 * arguments are "yyyy-MM" strings, and week arguments are a "begin--end" pair of "yyyy-MM-dd"
 * dates. The hour helpers clip each allocation to the period, count inclusive calendar days, and
 * weight them as 8 hours times the allocation percent; the cost methods then price those hours
 * through getEmpcost. The two getAccountString variants build OR-joined conditions of the kind
 * that the ...MonthTime and ...WeekTime methods splice into their WHERE clauses.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.AccountBudgetHistory;
import com.ixnetra.essp.ebs.FinacSubject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stateless holder of static helpers; it has no fields, so calls share nothing except the
 * Connection they are given.
 */
public class LabcostCompute {
	/**
	 * Counts distinct employees ever allocated to the project, with no date filter; returns 0 if
	 * the query yields no row.
	 */
	public static int getTotalPersonNum(String projectid, Connection conn)
			throws Exception {
		int inum = 0;

		String sql2 = "SELECT count(DISTINCT  EMP_CODE) as count from essp_hr_alloc_emp_project  where PROJ_CODE= ?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		// The aggregate yields a single row, so the loop assigns once.
		while (QuerySet2.next()) {
			inum = QuerySet2.getInt("count");

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Returns the rolefield of the currency parameter row matching the account's currency, binding
	 * projectid as the account id; returns "" when nothing matches, and if several rows match, the
	 * last one read wins.
	 */
	public static String getAccountCurrFlag(String projectid, Connection conn)
			throws Exception {
		String sflag = "";
		String sql2 = "select b.rolefield from essp_sys_account_t a,essp_ebs_parameters_t b where a.currency=b.code and b.kind_code='Currency' and a.id=?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		System.out.println("getAccountCurrFlag sql:" + sql2);
		while (QuerySet2.next()) {
			sflag = QuerySet2.getString("rolefield");
		}
		stateMent2.close();
		QuerySet2.close();

		return sflag;
	}

	/**
	 * Sums allocated person-days over every allocation row of the project, then converts the total
	 * to months or weeks and rounds it. Example: a single 50% row spanning ten days inclusive
	 * gives 5 person-days; with iflag 0 that is 5/30, about 0.167, which rounds to 0.2.
	 */
	public static double getTotalPersonMW(String projectid, int iflag,
			Connection conn) throws Exception {
		String sbegin_date = "";
		String send_date = "";
		double dpercent = 0;
		int iday = 0;
		double dnum = 0;
		String sql3 = "SELECT BEGIN_DATE ,END_DATE,PERCENT from essp_hr_alloc_emp_project where PROJ_CODE= ?  ORDER BY EMP_CODE";
		System.out.println("labcost detail getPersonMonth sql3:" + sql3);
		PreparedStatement stateMent3 = conn.prepareStatement(sql3);
		stateMent3.setString(1, projectid);
		ResultSet QuerySet3 = stateMent3.executeQuery();
		while (QuerySet3.next()) {
			// java.sql.Date.toString yields "yyyy-mm-dd", which matches the parser built below; a
			// null date column would throw here.
			sbegin_date = (QuerySet3.getDate("BEGIN_DATE").toString());
			send_date = (QuerySet3.getDate("END_DATE").toString());
			sbegin_date.substring(0, 7);
			send_date.substring(0, 7);

			// PERCENT is read as a double, so fractional percentages keep their precision in the
			// person-day figure.
			dpercent = QuerySet3.getDouble("PERCENT");

			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = sdf.parse(sbegin_date, new ParsePosition(0));
			Date date2 = sdf.parse(send_date, new ParsePosition(0));

			long t1 = date1.getTime();
			long t2 = date2.getTime();
			// The millisecond gap is divided by 86,400,000 (which fits in an int), truncated to
			// whole days, and then has one added so both end dates count; a same-day allocation
			// gives 1.
			iday = (int) ((t2 - t1) / (24 * 60 * 60 * 1000)) + 1;

			double dpday = ((double) iday * dpercent / (double) 100); // 该段分配的人天
			dnum = dnum + dpday;

			System.out.println("sbegin_date:" + sbegin_date + "send_date:"
					+ send_date + "iday:" + iday + "dpercent:" + dpercent
					+ "dpday:" + dpday + "(t2-t1)/86400000:"
					+ ((t2 - t1) / (24 * 60 * 60 * 1000)));

		}
		stateMent3.close();
		QuerySet3.close();

		// 将人天转成人月
		if (iflag == 0)
		{
			// Uses a flat 30-day month whatever the calendar month's length; any iflag other than
			// 0 takes the week branch below instead.
			dnum = dnum / 30;
		}

		else // 转成人周
		{
			dnum = dnum / (double) 7;
		}
		// Rounds to one decimal place: 0.167 becomes 1.67 after multiplying by 10, which rounds to
		// 2 and gives 0.2.
		dnum = Math.round(dnum * 10) / (double) 10;

		return dnum;
	}

	/**
	 * Reads the current budget history of the account through the application server URL and
	 * returns its total budget.
	 */
	public static double getBudgetcostSum(String projectid,
			String appServerUrl, Connection conn) throws Exception {
		Account account = new Account();
		account.setAccountId(projectid);
		account.setSREVERURL(appServerUrl);
		AccountBudgetHistory history = account.getCurrBudget();

		AccountBudget budget = history.getBudget();
		double dbudget = budget.getTotalBudget();

		return dbudget;
	}

	/**
	 * 
	 * @param projectid
	 * @param actrate项目币种与本位币的汇率
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	public static double getPlancostSum(String projectid, double actrate,
			Connection conn) throws Exception {
		// Adds planned labor cost over every allocation row of the project. For each row,
		// getTimeSum supplies the employee's allocated hours and getEmpcost prices them at the pay
		// rate converted by actrate.
		double inum = 0;
		String sql2 = "SELECT EMP_CODE from essp_hr_alloc_emp_project  where PROJ_CODE= ? ORDER BY EMP_CODE";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		while (QuerySet2.next()) {
			String Rankcode = getRank(QuerySet2.getString("EMP_CODE"), conn); // rank
			// 代码
			int inumday = getTimeSum(QuerySet2.getString("EMP_CODE"),
					projectid, conn);

			inum = inum
					+ getEmpcost(actrate, inumday, QuerySet2
							.getString("EMP_CODE").trim(), conn);

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Returns one employee's allocated hours on the project across all of their allocation rows,
	 * using whole spans with no period clipping. The arithmetic is integer: five days at 33% gives
	 * 5*8*33/100 = 1320/100 = 13, so 13.2 is truncated to 13.
	 */
	public static int getTimeSum(String EMPcode, String projectid,
			Connection conn) throws Exception {
		int inumTime = 0;
		String sql2 = "";

		sql2 = "SELECT EMP_CODE,percent,to_char(end_date,'yyyymmdd') as edate,to_char(begin_date,'yyyymmdd') as bdate from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and  emp_code=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, EMPcode);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		int rpercent = 0;
		String reDate = "";
		String rbDate = "";
		while (QuerySet2.next()) {
			rpercent = QuerySet2.getInt("percent");

			rbDate = QuerySet2.getString("bdate");
			reDate = QuerySet2.getString("edate");
			// A row whose formatted dates come back empty adds nothing and is skipped.
			if (rbDate.equals("") || reDate.equals("")) {
				continue;
			}
			// The formatter pattern matches the compact 'yyyymmdd' text that to_char produces in
			// the query.
			DateFormat sdf = new SimpleDateFormat("yyyyMMdd");

			Date date1 = sdf.parse(rbDate, new ParsePosition(0));
			Date date2 = sdf.parse(reDate, new ParsePosition(0));

			long t1 = date1.getTime();
			long t2 = date2.getTime();
			int iday = (int) ((t2 - t1) / (24 * 60 * 60 * 1000) + 1); // 在该段时间的人天

			// The left-to-right int evaluation multiplies before dividing by 100, so truncation
			// happens only once per row; three days at 50% gives 24*50/100 = 12.
			inumTime = inumTime + iday * 8 * rpercent / 100;

		}
		stateMent2.close();
		QuerySet2.close();

		return inumTime;
	}

	/**
	 * 
	 * @param actrate
	 *            项目币种与本位币的汇率
	 * @param inumday
	 * @param EMPcode
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	public static double getEmpcost(double actrate, double inumday,
			String EMPcode, Connection conn) throws Exception {

		// Prices a number of hours for one employee; the callers in this class pass hours here,
		// even though the parameter is named inumday. The query divides hour_pay by the exchange
		// rate of the pay currency, and the result is multiplied by the hours and by actrate.
		// Example: hour_pay 100 at rate 2 gives 50; with 16 hours and actrate 1.5 the cost is
		// 1200. Returns 0 when the employee has no pay row; when several rows join, only the last
		// one read is used.
		double inum = 0;
		String sql2 = "SELECT (a.hour_pay/b.rate) as cost from essp_hr_emp_pay a,essp_bill_exchange_t b where a.currency_code=b.currency_code and emp_id= ?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, EMPcode);
		ResultSet QuerySet2 = stateMent2.executeQuery();

		while (QuerySet2.next()) {
			inum = QuerySet2.getDouble("cost") * inumday * actrate;

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Returns the exchange rate for the account's currency, or 0 when no rate row joins.
	 */
	public static double getAccountRate(String account_id, Connection conn)
			throws Exception {

		double inum = 0;
		String sql2 = "SELECT b.rate as rate from essp_sys_account_t a,essp_bill_exchange_t b where a.currency=b.currency_code and a.id= ?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, account_id);
		ResultSet QuerySet2 = stateMent2.executeQuery();

		while (QuerySet2.next()) {
			inum = QuerySet2.getDouble("rate");

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Costs a rank as basepay scaled by rate percent, times inumday. Example: basepay 200 at rate
	 * 50 gives 100 per unit, which is 300 for 3 units; returns 0 for an unknown rank code.
	 */
	public static double getRankcost(String Rankcode, double inumday,
			Connection conn) throws Exception {

		double inum = 0;
		String sql2 = "SELECT (basepay*rate/100) as rankcost from essp_hr_rank_pay where code= ?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, Rankcode);
		ResultSet QuerySet2 = stateMent2.executeQuery();

		while (QuerySet2.next()) {
			inum = QuerySet2.getDouble("rankcost") * inumday;

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Returns the employee's position_level, or "" when the employee code has no row.
	 */
	public static String getRank(String EMPcode, Connection conn)
			throws Exception {

		String istr = "";
		String sql2 = "SELECT position_level from essp_hr_employee_main_t where code= ?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, EMPcode);
		ResultSet QuerySet2 = stateMent2.executeQuery();

		while (QuerySet2.next()) {
			istr = QuerySet2.getString("position_level");

		}
		stateMent2.close();
		QuerySet2.close();

		return istr;
	}

	/**
	 * Counts distinct employees whose allocation overlaps the month. It compares zero-padded
	 * 'yyyy-mm' strings, whose lexical order equals date order, so month must be given in that
	 * same padded form.
	 */
	public static int getPersonNumByMonth(String month, String projectid,
			Connection conn) throws Exception {
		int inum = 0;

		String sql2 = "SELECT count(DISTINCT  EMP_CODE) as count from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm')>=?"
				+ " and to_char(begin_date,'yyyy-mm')<=?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, month);
		stateMent2.setString(3, month);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		while (QuerySet2.next()) {
			inum = QuerySet2.getInt("count");

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * Returns one employee's allocated hours that fall inside the given month, with each
	 * allocation clipped to the month's first and last days. The substring positions require
	 * "yyyy" at index 0 and a two-digit month at index 5.
	 */
	public static double getTime(String EMPcode, String month,
			String projectid, Connection conn) throws Exception {
		double inumTime = 0;
		int tyear = Integer.parseInt(month.substring(0, 4));
		int tmonth = Integer.parseInt(month.substring(5, 7));

		// The month's real length sets the last day of the clipping window; since it is always 28
		// or more, the day string stays two digits and string comparison stays valid.
		int numDay = getDayNumOfMonth(tyear, tmonth);
		GregorianCalendar today = new GregorianCalendar();
		/** 本年份 */
		int iNowyear = today.get(GregorianCalendar.YEAR);
		/** 本月份 */
		int iNowmonth = today.get(GregorianCalendar.MONTH) + 1;

		String sql2 = "";
		sql2 = "SELECT EMP_CODE,percent,to_char(end_date,'yyyy-MM-dd') as edate,to_char(begin_date,'yyyy-MM-dd') as bdate from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and  emp_code=?"
				+ " and to_char(end_date,'yyyy-mm')>=?"
				+ " and to_char(begin_date,'yyyy-mm')<=?"
				+ "  ORDER BY EMP_CODE";

		System.out.println("getTime sql:" + sql2);
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, EMPcode);
		stateMent2.setString(3, month);
		stateMent2.setString(4, month);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		int rpercent = 0;
		String reDate = "";
		String rbDate = "";
		while (QuerySet2.next()) {
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			rpercent = QuerySet2.getInt("percent");
			String bDate = QuerySet2.getString("bdate");
			String eDate = QuerySet2.getString("edate");

			// The window bounds are built as "yyyy-MM-dd" so they compare lexically against the
			// to_char output of the query.
			String ibDate = month.substring(0, 4) + "-"
					+ month.substring(5, 7) + "-01";
			String ieDate = month.substring(0, 4) + "-"
					+ month.substring(5, 7) + "-" + numDay;
			rbDate = "";
			reDate = "";
			// The four branches cover every combination of signs, so one of them is taken whenever
			// both dates are present. In order: the allocation spans the whole month; it starts
			// before the month and ends inside it; it lies fully inside; or it starts inside and
			// runs past the month's end.
			if (ibDate.compareTo(bDate) >= 0 && ieDate.compareTo(eDate) <= 0) {
				rbDate = ibDate;
				reDate = ieDate;
			} else if (ibDate.compareTo(bDate) >= 0
					&& ieDate.compareTo(eDate) >= 0) {
				rbDate = ibDate;
				reDate = eDate;
			} else if (ibDate.compareTo(bDate) <= 0
					&& ieDate.compareTo(eDate) >= 0) {
				rbDate = bDate;
				reDate = eDate;
			} else if (ibDate.compareTo(bDate) <= 0
					&& ieDate.compareTo(eDate) <= 0) {
				rbDate = bDate;
				reDate = ieDate;
			}

			if (rbDate.equals("") || reDate.equals("")) {
				continue;
			}

			Date date1 = sdf.parse(rbDate, new ParsePosition(0));
			Date date2 = sdf.parse(reDate, new ParsePosition(0));

			long t1 = date1.getTime();
			long t2 = date2.getTime();
			// Long division truncates to whole days before the +1 and the widening to double, so a
			// day count never has a fraction.
			double iday = (t2 - t1) / (24 * 60 * 60 * 1000) + 1; // 在该段时间的人天

			// Dividing by 100.0 keeps fractional hours: five days at 33% gives 13.2 here, where
			// getTimeSum would give 13. Example: an allocation running from the previous month to
			// the 10th at 50% clips to 10 days, which is 40 hours.
			inumTime = inumTime + iday * 8 * rpercent / 100.0;

		}
		stateMent2.close();
		QuerySet2.close();

		return inumTime;
	}

	/**
	 * Week form of getTime: the two bounds come from splitting the week string at "--", and a
	 * string without "--" makes substring throw.
	 */
	public static double getTimeByWeek(String EMPcode, String week,
			String projectid, Connection conn) throws Exception {
		double inumTime = 0;
		// Text before "--" is the week start and text after it is the week end; both go directly
		// into the SQL filter and into the clipping comparisons.
		String date1 = week.substring(0, week.indexOf("--"));
		String date2 = week.substring(week.indexOf("--") + 2);

		String sql2 = "";

		sql2 = "SELECT EMP_CODE,percent,to_char(end_date,'yyyy-MM-dd') as edate,to_char(begin_date,'yyyy-MM-dd') as bdate from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and  emp_code=?"
				+ " and to_char(end_date,'yyyy-mm-dd')>=?"
				+ " and to_char(begin_date,'yyyy-mm-dd')<=?"
				+ "  ORDER BY EMP_CODE";

		System.out.println("getTimeByWeek sql:" + sql2);
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, EMPcode);
		stateMent2.setString(3, date1);
		stateMent2.setString(4, date2);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		int rpercent = 0;
		String reDate = "";
		String rbDate = "";
		while (QuerySet2.next()) {
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			rpercent = QuerySet2.getInt("percent");
			String bDate = QuerySet2.getString("bdate");
			String eDate = QuerySet2.getString("edate");

			rbDate = "";
			reDate = "";
			// Uses the same four-way clip as getTime, with the raw week bounds standing in for the
			// month's first and last days.
			if (date1.compareTo(bDate) >= 0 && date2.compareTo(eDate) <= 0) {
				rbDate = date1;
				reDate = date2;
			} else if (date1.compareTo(bDate) >= 0 && date2.compareTo(eDate) >= 0) {
				rbDate = date1;
				reDate = eDate;
			} else if (date1.compareTo(bDate) <= 0 && date2.compareTo(eDate) >= 0) {
				rbDate = bDate;
				reDate = eDate;
			} else if (date1.compareTo(bDate) <= 0&& date2.compareTo(eDate) <= 0) {
				rbDate = bDate;
				reDate = date2;
			}

			if (rbDate.equals("") || reDate.equals("")) {
				continue;
			}

			Date dateb = sdf.parse(rbDate, new ParsePosition(0));
			Date datee = sdf.parse(reDate, new ParsePosition(0));

			long t1 = dateb.getTime();
			long t2 = datee.getTime();
			double iday = (t2 - t1) / (24 * 60 * 60 * 1000) + 1; // 在该段时间的人天

			inumTime = inumTime + iday * 8 * rpercent / 100.0;

		}
		stateMent2.close();
		QuerySet2.close();

		return inumTime;
	}

	/**
	 * Planned cost for a month: for each distinct employee whose allocation overlaps it, getTime
	 * gives that employee's hours clipped to the month, and getEmpcost prices them.
	 */
	public static double getPlanMonthcost(String month, String projectid,
			double actrate, Connection conn) throws Exception {

		GregorianCalendar today = new GregorianCalendar();
		/** 本年份 */
		int iNowyear = today.get(GregorianCalendar.YEAR);
		/** 本月份 */
		int iNowmonth = today.get(GregorianCalendar.MONTH) + 1;
		int tyear = Integer.parseInt(month.substring(0, 4));
		int tmonth = Integer.parseInt(month.substring(5, 7));

		double inum = 0;
		String sql2 = "";
		sql2 = "SELECT DISTINCT EMP_CODE from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm')>=?"
				+ " and to_char(begin_date,'yyyy-mm')<=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, month);
		stateMent2.setString(3, month);
		// DISTINCT ensures an employee with several overlapping rows is priced only once; getTime
		// already adds up all of that employee's rows.
		ResultSet QuerySet2 = stateMent2.executeQuery();
		while (QuerySet2.next()) {
			double inumday = getTime(QuerySet2.getString("EMP_CODE"), month,
					projectid, conn);

			inum = inum
					+ getEmpcost(actrate, inumday, QuerySet2
							.getString("EMP_CODE").trim(), conn);

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * 指定月份的计划预算
	 * 
	 * @param month
	 *            年月
	 * @param projectid
	 *            项目
	 * @param appServerUrl
	 *            应用服务器地址
	 * @param conn
	 *            数据库连接
	 * @return 预算值
	 * @throws Exception
	 *             异常
	 */
	public static double getBudgetcost(String month, String projectid,
			String appServerUrl, Connection conn) throws Exception {
		// Builds the month key from the month number without a leading zero, so a month part "03"
		// parses to 3 and gives "M3". The key is looked up against the subject named "expense" in
		// the account's current budget.
		int tmonth = Integer.parseInt(month.substring(5, 7));
		String smonth = "M" + tmonth;
		Account account = new Account();
		account.setAccountId(projectid);
		account.setSREVERURL(appServerUrl);
		AccountBudgetHistory history = account.getCurrBudget();

		AccountBudget budget = history.getBudget();
		FinacSubject subject = FinacSubject.getSubjectByName("expense");
		String subjectid = subject.getId();
		double dbudget = budget.getBudget(smonth, subjectid);

		return dbudget;
	}

	/**
	 * Returns the number of days in a month given as 1-based; for example, month 2 of a leap year
	 * gives 29.
	 */
	public static int getDayNumOfMonth(int year, int month) {
		GregorianCalendar prmDay = new GregorianCalendar();
		// Setting the day to 1 before changing the month stops a current day such as the 31st from
		// rolling into the following month when the target month is shorter.
		prmDay.set(Calendar.DATE, 1);
		prmDay.set(Calendar.MONTH, month - 1);
		prmDay.set(Calendar.YEAR, year);
		int idaynum = prmDay.getActualMaximum(Calendar.DATE);
		return idaynum;
	}

	/**
	 * 
	 * @param year_month
	 *            YYYY-MM
	 * @param projectid
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	public static double getPersonMonth(String year_month, String projectid,
			Connection conn) throws Exception {
		// Person-months for one month, adding up the overlapping allocations as percent-weighted
		// days over a flat 30 and rounding to one decimal. Example: one 100% row covering the
		// whole month counts 30 days, which gives 1.0.
		String sdatabase = "";
		int idaynum = 0;
		int iday = 0;
		double dnum = 0;
		String semp_id = "";
		String sbegin_date = "";
		String send_date = "";
		double dpercent = 0;

		int year = Integer.parseInt(year_month.substring(0, 4));
		int month = Integer.parseInt(year_month.substring(5, 7));
		idaynum = getDayNumOfMonth(year, month);

		String sql3 = "SELECT BEGIN_DATE ,END_DATE,PERCENT from essp_hr_alloc_emp_project where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm')>=?"
				+ " and to_char(begin_date,'yyyy-mm')<=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent3 = conn.prepareStatement(sql3);
		stateMent3.setString(1, projectid);
		stateMent3.setString(2, year_month);
		stateMent3.setString(3, year_month);
		ResultSet QuerySet3 = stateMent3.executeQuery();
		while (QuerySet3.next()) {
			sbegin_date = (QuerySet3.getDate("BEGIN_DATE").toString());
			send_date = (QuerySet3.getDate("END_DATE").toString());
			dpercent = QuerySet3.getDouble("PERCENT");

			String year_month1 = sbegin_date.substring(0, 7);
			String year_month2 = send_date.substring(0, 7);
			int day1 = (Integer.parseInt(sbegin_date.substring(8, 10)));
			int day2 = (Integer.parseInt(send_date.substring(8, 10)));

			// Compares the "yyyy-MM" prefixes for equality. A row that neither starts nor ends in
			// the month spans it completely, so it is credited a fixed 30 days whatever the
			// month's length.
			if ((year_month1.compareTo(year_month) != 0)
					&& (year_month2.compareTo(year_month) != 0)) {
				iday = 30;
			} else if ((year_month1.compareTo(year_month) == 0)
					&& (year_month2.compareTo(year_month) != 0)) {
				// Starts in the month and ends later: a start on the 20th of a 31-day month gives
				// 31 - 20 = 11 days.
				iday = (idaynum - day1);
			} else if ((year_month1.compareTo(year_month) != 0)
					&& (year_month2.compareTo(year_month) == 0)) {
				// Started earlier and ends in the month: the end's day-of-month is taken directly
				// as the day count.
				iday = (day2);
			} else {
				// Both ends inside the month: the inclusive span is counted the same way as in
				// getTotalPersonMW.
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date1 = sdf.parse(sbegin_date, new ParsePosition(0));
				Date date2 = sdf.parse(send_date, new ParsePosition(0));

				long t1 = date1.getTime();
				long t2 = date2.getTime();
				iday = (int) ((t2 - t1) / (24 * 60 * 60 * 1000)) + 1;
			}
			double dpday = ((double) iday * dpercent / (double) 100); // 在该月的人天
			dnum = dnum + dpday;

		}
		stateMent3.close();
		QuerySet3.close();

		dnum = dnum / 30;
		dnum = Math.round(dnum * 10) / (double) 10;

		return dnum;
	}

	/**
	 * @param showweek
	 * @param projectid
	 *            String
	 * @param conn Connection
	 * @throws Exception
	 * @return int
	 */
	public static int getPersonNumByWeek(String showweek, String projectid,
			Connection conn) throws Exception {
		// Counts distinct employees whose allocation overlaps the week, comparing full
		// 'yyyy-mm-dd' strings against the two bounds split from the "begin--end" string.
		int inum = 0;

		String sdatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sdateend = showweek.substring(showweek.indexOf("--") + 2);
		System.out.println("********************sdatebegin:" + sdatebegin
				+ "sdateend:" + sdateend);

		String sql2 = "SELECT count(DISTINCT  EMP_CODE) as count from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm-dd')>=?"
				+ " and to_char(begin_date,'yyyy-mm-dd')<=?";
		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		stateMent2.setString(1, projectid);
		stateMent2.setString(2, sdatebegin);
		stateMent2.setString(3, sdateend);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		while (QuerySet2.next()) {
			inum = QuerySet2.getInt("count");

		}
		stateMent2.close();
		QuerySet2.close();

		return inum;
	}

	/**
	 * 计算指定周的人周数
	 * 
	 * @param showweek
	 * @param projectid
	 *            String
	 * @param conn Connection
	 * @throws Exception
	 * @return double
	 */
	public static double getPersonWeek(String showweek, String projectid,
			Connection conn) throws Exception {
		// Person-weeks for one week: each overlapping allocation contributes percent-weighted days
		// clipped to the week, and the total is divided by 7 and rounded to one decimal. Example:
		// a 100% row that ends on the week's third day gives 3/7, about 0.43, which rounds to 0.4.
		String sthedatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sthedateend = showweek.substring(showweek.indexOf("--") + 2);

		int idaynum = 0;
		int iday = 0;
		double dnum = 0;
		String semp_id = "";
		String sbegin_date = "";
		String send_date = "";
		double dpercent = 0;
		String sql3 = "SELECT BEGIN_DATE ,END_DATE,PERCENT from essp_hr_alloc_emp_project where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm-dd')>=?"
				+ " and to_char(begin_date,'yyyy-mm-dd')<=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent3 = conn.prepareStatement(sql3);
		stateMent3.setString(1, projectid);
		stateMent3.setString(2, sthedatebegin);
		stateMent3.setString(3, sthedateend);
		ResultSet QuerySet3 = stateMent3.executeQuery();
		while (QuerySet3.next()) {
			sbegin_date = (QuerySet3.getDate("BEGIN_DATE").toString());
			send_date = (QuerySet3.getDate("END_DATE").toString());
			dpercent = QuerySet3.getDouble("PERCENT");

			// An allocation that covers the whole week is credited a fixed 7 days without reading
			// the bounds.
			if (sbegin_date.compareTo(sthedatebegin) <= 0
					&& send_date.compareTo(sthedateend) >= 0) {
				iday = 7;
			} else {
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date1 = null;
				Date date2 = null;
				// Ends inside the week: counts from the week start to the allocation end.
				if (sbegin_date.compareTo(sthedatebegin) <= 0
						&& send_date.compareTo(sthedateend) < 0) {
					date1 = sdf.parse(sthedatebegin, new ParsePosition(0));
					date2 = sdf.parse(send_date, new ParsePosition(0));
				} else if (sbegin_date.compareTo(sthedatebegin) > 0
						&& send_date.compareTo(sthedateend) >= 0) {
					date1 = sdf.parse(sbegin_date, new ParsePosition(0));
					date2 = sdf.parse(sthedateend, new ParsePosition(0));
				} else {
					date1 = sdf.parse(sbegin_date, new ParsePosition(0));
					date2 = sdf.parse(send_date, new ParsePosition(0));
				}

				long t1 = date1.getTime();
				long t2 = date2.getTime();
				iday = (int) ((t2 - t1) / (24 * 60 * 60 * 1000)) + 1;
			}
			double dpday = ((double) iday * dpercent / (double) 100); // 在该时间段的人天
			dnum = dnum + dpday;
		}

		stateMent3.close();
		QuerySet3.close();
		dnum = dnum / (double) 7;
		dnum = Math.round(dnum * 10) / (double) 10;

		return dnum;
	}

	/**
	 * Returns one employee's allocated hours inside a "begin--end" week, using the same clipping
	 * and 8-hour weighting as getTime.
	 */
	public static double getTimeWeek(String EMPcode, String showweek,
			String projectid, Connection conn) throws Exception {
		double inumTime = 0;

		String sdatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sdateend = showweek.substring(showweek.indexOf("--") + 2);

		String sql4 = "";

		sql4 = "SELECT EMP_CODE,percent,to_char(end_date,'yyyy-MM-dd') as edate,to_char(begin_date,'yyyy-MM-dd') as bdate from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and  emp_code=?"
				+ " and to_char(end_date,'yyyy-MM-dd')>=?"
				+ " and to_char(begin_date,'yyyy-MM-dd')<=?"
				+ " ORDER BY EMP_CODE";
		PreparedStatement stateMent4 = conn.prepareStatement(sql4);
		stateMent4.setString(1, projectid);
		stateMent4.setString(2, EMPcode);
		stateMent4.setString(3, sdatebegin);
		stateMent4.setString(4, sdateend);
		ResultSet QuerySet4 = stateMent4.executeQuery();
		int rpercent = 0;
		String reDate = "";
		String rbDate = "";
		while (QuerySet4.next()) {
			rpercent = QuerySet4.getInt("percent");
			String bDate = QuerySet4.getString("bdate");
			String eDate = QuerySet4.getString("edate");

			// Rebuilds each bound from fixed positions, putting '-' at indexes 4 and 7 and
			// dropping anything after index 10, so the clipping compares cleanly against the
			// query's "yyyy-MM-dd" strings.
			String ibDate = sdatebegin.substring(0, 4) + "-"
					+ sdatebegin.substring(5, 7) + "-"
					+ sdatebegin.substring(8, 10);
			String ieDate = sdateend.substring(0, 4) + "-"
					+ sdateend.substring(5, 7) + "-"
					+ sdateend.substring(8, 10);
			rbDate = "";
			reDate = "";

			// Same four-way clip as getTime; one branch is always taken when both dates are
			// present.
			if (ibDate.compareTo(bDate) >= 0 && ieDate.compareTo(eDate) <= 0) {
				rbDate = ibDate;
				reDate = ieDate;
			} else if (ibDate.compareTo(bDate) >= 0
					&& ieDate.compareTo(eDate) >= 0) {
				rbDate = ibDate;
				reDate = eDate;
			} else if (ibDate.compareTo(bDate) <= 0
					&& ieDate.compareTo(eDate) >= 0) {
				rbDate = bDate;
				reDate = eDate;
			} else if (ibDate.compareTo(bDate) <= 0
					&& ieDate.compareTo(eDate) <= 0) {
				rbDate = bDate;
				reDate = ieDate;
			}
			if (rbDate.equals("") || reDate.equals("")) {
				continue;
			}
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			Date date1 = sdf.parse(rbDate, new ParsePosition(0));
			Date date2 = sdf.parse(reDate, new ParsePosition(0));

			long t1 = date1.getTime();
			long t2 = date2.getTime();
			// Truncating long division yields whole days, and +1 makes the end day inclusive.
			double iday = (t2 - t1) / (24 * 60 * 60 * 1000) + 1;
			inumTime = inumTime + iday * 8 * rpercent / 100.0;
		}
		stateMent4.close();
		QuerySet4.close();

		return inumTime;
	}

	/**
	 * Planned cost for a week: each distinct employee overlapping the week gets their hours from
	 * getTimeWeek, which getEmpcost then prices.
	 */
	public static double getPlanWeekcost(String showweek, String projectid,
			double actrate, Connection conn) throws Exception {
		String sdatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sdateend = showweek.substring(showweek.indexOf("--") + 2);

		double inum = 0;
		String sql4 = "";
		sql4 = "SELECT DISTINCT EMP_CODE from essp_hr_alloc_emp_project  where PROJ_CODE= ?"
				+ " and to_char(end_date,'yyyy-mm-dd')>=?"
				+ " and to_char(begin_date,'yyyy-mm-dd')<=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent4 = conn.prepareStatement(sql4);
		stateMent4.setString(1, projectid);
		stateMent4.setString(2, sdatebegin);
		stateMent4.setString(3, sdateend);
		ResultSet QuerySet4 = stateMent4.executeQuery();
		while (QuerySet4.next()) {
			String Rankcode = getRank(QuerySet4.getString("EMP_CODE"), conn); // rank
			// 代码
			double inumday = getTimeWeek(QuerySet4.getString("EMP_CODE"),
					showweek, projectid, conn);
			inum = inum
					+ getEmpcost(actrate, inumday, QuerySet4
							.getString("EMP_CODE").trim(), conn);
		}
		stateMent4.close();
		QuerySet4.close();

		return inum;
	}

	// 按项目作为参数
	public static double getPlanMonthTime(String month, String projectid,
			Connection conn) throws Exception {

		// Adds planned hours for the month over every distinct employee-and-project pair that
		// matches the condition string, with each pair's hours coming from getTime. An employee on
		// two matched projects is counted once per project.
		GregorianCalendar today = new GregorianCalendar();
		/** 本年份 */
		int iNowyear = today.get(GregorianCalendar.YEAR);
		/** 本月份 */
		int iNowmonth = today.get(GregorianCalendar.MONTH) + 1;
		int tyear = Integer.parseInt(month.substring(0, 4));
		int tmonth = Integer.parseInt(month.substring(5, 7));

		double inum = 0;
		String sql2 = "";
		// projectid 是调用方拼好的查询条件
		sql2 = "SELECT DISTINCT EMP_CODE,PROJ_CODE from essp_hr_alloc_emp_project  where ("
				+ projectid
				+ ") and to_char(end_date,'yyyy-mm')>=?"
				+ " and to_char(begin_date,'yyyy-mm')<=?"
				+ " ORDER BY EMP_CODE";

		PreparedStatement stateMent2 = conn.prepareStatement(sql2);
		// Only the two month placeholders are bound, because the condition is spliced into the
		// text rather than passed as a parameter.
		stateMent2.setString(1, month);
		stateMent2.setString(2, month);
		ResultSet QuerySet2 = stateMent2.executeQuery();
		while (QuerySet2.next()) {
			double inumday = getTime(QuerySet2.getString("EMP_CODE"), month,
					QuerySet2.getString("PROJ_CODE"), conn);
			inum = inum + inumday;
		}
		QuerySet2.close();
		stateMent2.close();

		return inum;
	}

	// 按项目作为参数
	public static double getActualMonthTime(String month, String projectid,
			Connection conn) throws Exception {

		// Adds the month's share of reported weekly hours for the workload rows matching the
		// condition string. The SQL has no date filter, so weeks that do not touch the month add
		// 0. The code treats WEEKBEGINDAY and WEEKENDDAY as "yyyy-MM-dd" text, with each week
		// running from MONDAY to SUNDAY.
		int tyear = Integer.parseInt(month.substring(0, 4));
		int tmonth = Integer.parseInt(month.substring(5, 7));

		int numDay = getDayNumOfMonth(tyear, tmonth);
		String sdatebegin = month + "-01";
		// The last day is always two digits, so this bound is a valid "yyyy-MM-dd" string for the
		// comparisons below.
		String sdateend = month + "-" + numDay;
		Statement stateMent7 = conn.createStatement();
		double inum = 0;
		String sql2 = "";
		sql2 = "SELECT * from essp_hr_workload_hours_t  where (" + projectid
				+ ")";
		System.out.println("aaaaaaaaaaaaaaaaaaaaa" + sql2);
		ResultSet QuerySet7 = stateMent7.executeQuery(sql2);
		while (QuerySet7.next()) {
			String WEEKBEGINDAY = QuerySet7.getString("WEEKBEGINDAY");
			String WEEKENDDAY = QuerySet7.getString("WEEKENDDAY");

			double inumday = 0;
			// A week lying fully inside the month contributes its whole HOURSUM.
			if (WEEKBEGINDAY.compareTo(sdatebegin) >= 0
					&& WEEKENDDAY.compareTo(sdateend) <= 0) {
				inumday = QuerySet7.getDouble("HOURSUM"); /* 当周的工时 */
			} else {
				// The week ends in this month but started in the previous one, so the month keeps
				// as many trailing days as the end's day-of-month, counting back from SUNDAY; an
				// end on the 3rd sums SUNDAY, SATURDAY and FRIDAY.
				if (month.compareTo(WEEKENDDAY.substring(0, 7)) == 0)/* 取前面 */
				{
					int ndate = (Integer.parseInt(WEEKENDDAY.substring(8, 10)));
					if (ndate == 1) {

						inumday = QuerySet7.getDouble("SUNDAY");
					} else if (ndate == 2) {
						inumday = QuerySet7.getDouble("SUNDAY")
								+ QuerySet7.getDouble("SATURDAY");
					} else if (ndate == 3) {
						inumday = QuerySet7.getDouble("SUNDAY")
								+ QuerySet7.getDouble("SATURDAY")
								+ QuerySet7.getDouble("FRIDAY");
					} else if (ndate == 4) {
						inumday = QuerySet7.getDouble("SUNDAY")
								+ QuerySet7.getDouble("SATURDAY")
								+ QuerySet7.getDouble("FRIDAY")
								+ QuerySet7.getDouble("THURSDAY");
					} else if (ndate == 5) {
						inumday = QuerySet7.getDouble("SUNDAY")
								+ QuerySet7.getDouble("SATURDAY")
								+ QuerySet7.getDouble("FRIDAY")
								+ QuerySet7.getDouble("THURSDAY")
								+ QuerySet7.getDouble("WEDNESDAY");
					} else if (ndate == 6) {
						inumday = QuerySet7.getDouble("SUNDAY")
								+ QuerySet7.getDouble("SATURDAY")
								+ QuerySet7.getDouble("FRIDAY")
								+ QuerySet7.getDouble("THURSDAY")
								+ QuerySet7.getDouble("WEDNESDAY")
								+ QuerySet7.getDouble("TUESDAY");
					}

				} else if (month.compareTo(WEEKBEGINDAY.substring(0, 7)) == 0) {
					int nbdate = (Integer.parseInt(WEEKBEGINDAY.substring(8, 10)));
					// The week starts in this month and runs into the next, so the month keeps its
					// remaining days counting forward from MONDAY; a start on the 29th of a 30-day
					// month gives 2, which is MONDAY plus TUESDAY.
					int ndate = (numDay - nbdate + 1);
					if (ndate == 1) {
						inumday = QuerySet7.getDouble("MONDAY");
					} else if (ndate == 2) {
						inumday = QuerySet7.getDouble("MONDAY")
								+ QuerySet7.getDouble("TUESDAY");
					} else if (ndate == 3) {
						inumday = QuerySet7.getDouble("MONDAY")
								+ QuerySet7.getDouble("TUESDAY")
								+ QuerySet7.getDouble("WEDNESDAY");
					} else if (ndate == 4) {
						inumday = QuerySet7.getDouble("MONDAY")
								+ QuerySet7.getDouble("TUESDAY")
								+ QuerySet7.getDouble("WEDNESDAY")
								+ QuerySet7.getDouble("THURSDAY");
					} else if (ndate == 5) {
						inumday = QuerySet7.getDouble("MONDAY")
								+ QuerySet7.getDouble("TUESDAY")
								+ QuerySet7.getDouble("WEDNESDAY")
								+ QuerySet7.getDouble("THURSDAY")
								+ QuerySet7.getDouble("FRIDAY");
					} else if (ndate == 6) {
						inumday = QuerySet7.getDouble("MONDAY")
								+ QuerySet7.getDouble("TUESDAY")
								+ QuerySet7.getDouble("WEDNESDAY")
								+ QuerySet7.getDouble("THURSDAY")
								+ QuerySet7.getDouble("FRIDAY")
								+ QuerySet7.getDouble("SATURDAY");
					}
				}
			}

			/* 累加工时 */
			inum += inumday;
		}

		QuerySet7.close();
		stateMent7.close();
		return inum;
	}

	/**
	 * Builds a condition string of the form "( accountqname = 'id')" terms joined by " or ". The
	 * accounts are the non-closed ones of the unit that ownerId manages, plus one level of child
	 * units. It returns "" when the owner does not manage that unit or nothing matches.
	 */
	public static String getAccountString(String unit_id, String ownerId,
			Connection conn, String accountqname) throws Exception {
		PreparedStatement stateMent4 = null;
		PreparedStatement stateMent5 = conn
				.prepareStatement("select unit.*,result.layer from essp_upms_unit unit,essp_upms_alloc_result result "
						+ "where unit.manager =?"
						+ " and unit.unit_id=result.unit_id and unit.unit_id=?");
		ResultSet querySet4 = null;
		/** 返回的查询语句 */
		String sqlstring = "";
		String organization = "";
		int unit_layer = 0;
		int new_layer = 0;

		stateMent5.setString(1, ownerId);
		stateMent5.setString(2, unit_id);
		ResultSet querySet5 = stateMent5.executeQuery();

		// For each matching managed-unit row, this first collects the accounts of the unit itself
		// and then, when the layer changes, the accounts of its children.
		while (querySet5.next()) {
			unit_layer = querySet5.getInt("layer");
			organization = querySet5.getString("unit_id");
			stateMent4 = conn
					.prepareStatement("select account.*,result.unit_id,result.layer from "
							+ "essp_sys_account_t account, essp_upms_alloc_result result where "
							+ "account.organization=result.unit_id and account.status != 'Closed'"
							+ " and result.unit_id =?");
			stateMent4.setString(1, organization);
			querySet4 = stateMent4.executeQuery();
			while (querySet4.next()) {
				// The first term is written without the " or " prefix so that the string begins
				// with a bare condition.
				if (sqlstring.equals("")) {
					sqlstring = " ( "
							+ accountqname
							+ " = '"
							+ querySet4.getString("id")
							+ "')";
				} else {
					sqlstring = sqlstring
							+ " or ( "
							+ accountqname
							+ " = '"
							+ querySet4.getString("id")
							+ "')";
				}
				// These rows all share the queried unit_id, so organization stays the same unit,
				// while unit_layer takes that unit's layer for the check below.
				organization = querySet4.getString("unit_id");
				unit_layer = querySet4.getInt("layer");
			}
			querySet4.close();
			stateMent4.close();
			// new_layer starts at 0, so the child query runs for the first unit only when its
			// layer is nonzero; the query is keyed by parent_id, which yields direct children
			// only.
			if (unit_layer != new_layer) // 换了新的一层
			{
				new_layer = unit_layer;
				stateMent4 = conn
						.prepareStatement("select account.*,result.unit_id,result.layer from "
								+ "essp_sys_account_t account, essp_upms_alloc_result result where "
								+ "account.organization=result.unit_id and account.status != 'Closed'"
								+ " and result.parent_id =?");
				stateMent4.setString(1, organization);
				querySet4 = stateMent4.executeQuery();
				while (querySet4.next()) {
					sqlstring = sqlstring + " or ( "
							+ accountqname + " = '"
							+ querySet4.getString("id") + "' )";
					organization = querySet4.getString("unit_id");
					unit_layer = querySet4.getInt("layer");
				}
				querySet4.close();
				stateMent4.close();
			}
		}// while
		querySet5.close();

		stateMent5.close();
		return sqlstring;
	}

	/**
	 * Same traversal and condition format as getAccountString, returning "" when nothing matches.
	 */
	public static String getAccountString_pay(String unit_id, String ownerId,
			Connection conn, String accountqname) throws Exception {
		PreparedStatement stateMent4 = null;
		PreparedStatement stateMent5 = conn
				.prepareStatement("select unit.*,result.layer from essp_upms_unit unit,essp_upms_alloc_result result "
						+ "where unit.manager =?"
						+ " and unit.unit_id=result.unit_id and unit.unit_id=?");
		ResultSet querySet4 = null;
		/** 返回的查询语句 */
		String sqlstring = "";
		String organization = "";
		int unit_layer = 0;
		int new_layer = 0;
		// new_flag records whether a term has been written yet. Whichever term comes first,
		// whether from the unit or from its children, therefore starts without " or ".
		int new_flag = 0;

		stateMent5.setString(1, ownerId);
		stateMent5.setString(2, unit_id);
		ResultSet querySet5 = stateMent5.executeQuery();

		while (querySet5.next()) {
			unit_layer = querySet5.getInt("layer");
			organization = querySet5.getString("unit_id");
			stateMent4 = conn
					.prepareStatement("select account.*,result.unit_id,result.layer from "
							+ "essp_sys_account_t account, essp_upms_alloc_result result where "
							+ "account.organization=result.unit_id and account.status != 'Closed'"
							+ " and result.unit_id =?");
			stateMent4.setString(1, organization);
			querySet4 = stateMent4.executeQuery();
			while (querySet4.next()) {
				if (new_flag == 0) {
					sqlstring = " ( "
							+ accountqname
							+ " = '"
							+ querySet4.getString("id")
							+ "')";
					new_flag = 1;
				} else {
					sqlstring = sqlstring
							+ " or ( "
							+ accountqname
							+ " = '"
							+ querySet4.getString("id")
							+ "')";
				}
				organization = querySet4.getString("unit_id");
				unit_layer = querySet4.getInt("layer");
			}
			querySet4.close();
			stateMent4.close();
			if (unit_layer != new_layer) // 换了新的一层
			{
				new_layer = unit_layer;
				stateMent4 = conn
						.prepareStatement("select account.*,result.unit_id,result.layer from "
								+ "essp_sys_account_t account, essp_upms_alloc_result result where "
								+ "account.organization=result.unit_id and account.status != 'Closed'"
								+ " and result.parent_id =?");
				stateMent4.setString(1, organization);
				querySet4 = stateMent4.executeQuery();
				while (querySet4.next()) {
					if (new_flag == 0) {
						sqlstring = " ( "
								+ accountqname
								+ " = '"
								+ querySet4.getString("id")
								+ "')";
						new_flag = 1;
					} else {
						sqlstring = sqlstring
								+ " or ( "
								+ accountqname
								+ " = '"
								+ querySet4.getString("id")
								+ "')";
					}
					organization = querySet4.getString("unit_id");
					unit_layer = querySet4.getInt("layer");
				}
				querySet4.close();
				stateMent4.close();
			}
		}// while
		querySet5.close();

		stateMent5.close();
		return sqlstring;
	}

	/**
	 * Adds planned hours for the week over every distinct employee-and-project pair that matches
	 * the condition string, taking each pair's hours from getTimeWeek.
	 */
	public static double getPlanWeekTime(String showweek, String projectid,
			Connection conn) throws Exception {
		String sdatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sdateend = showweek.substring(showweek.indexOf("--") + 2);

		double inum = 0;

		String sql2 = "";
		// projectid 是调用方拼好的查询条件
		sql2 = "SELECT DISTINCT EMP_CODE,PROJ_CODE from essp_hr_alloc_emp_project  where ("
				+ projectid
				+ ") and to_char(end_date,'yyyy-mm-dd')>=?"
				+ " and to_char(begin_date,'yyyy-mm-dd')<=?"
				+ " ORDER BY EMP_CODE";
		System.out.println("aaaaaaaaaaaaaaaaaaaaa" + sql2);
		PreparedStatement stateMent6 = conn.prepareStatement(sql2);
		stateMent6.setString(1, sdatebegin);
		stateMent6.setString(2, sdateend);
		ResultSet QuerySet6 = stateMent6.executeQuery();
		while (QuerySet6.next()) {
			double inumday = getTimeWeek(QuerySet6.getString("EMP_CODE"),
					showweek, QuerySet6.getString("PROJ_CODE"), conn);
			inum = inum + inumday;
		}
		QuerySet6.close();
		stateMent6.close();

		return inum;
	}

	// 按项目作为参数
	public static double getActualWeekTime(String showweek, String projectid,
			Connection conn) throws Exception {

		// Adds HOURSUM for the workload rows matching the condition string whose week start and
		// end equal the two bounds exactly; rows for differently bounded weeks contribute nothing.
		String sdatebegin = showweek
				.substring(0, showweek.indexOf("--"));
		String sdateend = showweek.substring(showweek.indexOf("--") + 2);
		double inum = 0;
		String sql2 = "";
		sql2 = "SELECT HOURSUM from essp_hr_workload_hours_t  where ("
				+ projectid + ") and WEEKBEGINDAY=?"
				+ " and WEEKENDDAY=?";
		System.out.println("aaaaaaaaaaaaaaaaaaaaa" + sql2);
		PreparedStatement stateMent7 = conn.prepareStatement(sql2);
		stateMent7.setString(1, sdatebegin);
		stateMent7.setString(2, sdateend);
		ResultSet QuerySet7 = stateMent7.executeQuery();
		while (QuerySet7.next()) {
			double inumday = QuerySet7.getDouble("HOURSUM");
			inum = inum + inumday;
		}
		QuerySet7.close();
		stateMent7.close();
		return inum;
	}

}
