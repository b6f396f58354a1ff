/*
 * Shows one user's calendar entries for a day, week or month around clndate, with the view chosen
 * by datetype "d", "w" or "m". When clndate is missing it falls back to SysTime.getSysDate2(), and
 * the month view needs it in eight-character year-month-day form. Every query is limited to the
 * user_id from DefaultUser and passed to TemclnFun.getTemcln_seta as a SQL condition. The day view
 * runs one query, the week view runs one query per day, and the month view fetches the whole month
 * once and splits it by date in memory. Results go into a ReturnValue as request attribute rv,
 * with an _n flag telling the page whether data exists.
 */
package com.ixnetra.essp.calendar.action;

import com.ixnetra.essp.calendar.data.ClnView;
import com.ixnetra.essp.calendar.data.Temcln;
import com.ixnetra.essp.calendar.essp.DefaultUser;
import com.ixnetra.essp.common.util.SysTime;
import com.ixnetra.essp.calendar.logic.TemclnFun;
import com.ixnetra.essp.calendar.valueobject.ReturnValue;
import com.ixnetra.essp.calendar.valueobject.Transfer;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Temcln_l extends HttpServlet {
    DefaultUser defaultUser = new DefaultUser();
    String con_user = defaultUser.con_user;
    String user_id = defaultUser.user_id;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
	exec(request, response);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException {
	exec(request, response);
    }

    public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException {

	Transfer rv = new ReturnValue();
	String datetype = request.getParameter("datetype");
	String clndate = request.getParameter("clndate");
	if (clndate == null || clndate.equals("")) {
	    clndate = SysTime.getSysDate2();
	}
	if (datetype == null || datetype.equals("")) {
	    datetype = "d";
	}
	Log.write("datetype=" + datetype);
	Log.write("clndate=" + clndate);
	rv.setObject("sdate", clndate);
	rv.setObject("datetype", datetype);
	rv.setObject("curday", SysTime.getSysDate2());
	int iLine = 0;

	// The three type checks are separate ifs, so a datetype other than d, w or m fills no entry
	// data and forwards nowhere.
	if (datetype.equals("d")) {
	    ArrayList temcln_set = getDayTemcln(clndate, user_id);
	    if (temcln_set == null) {
		rv.setObject("temcln_set_n", Boolean.FALSE);
		request.setAttribute("rv", rv);
	    }
	    else {
		rv.setObject("temcln_set_n", Boolean.TRUE);
		rv.setObject("temcln_set", temcln_set);
		request.setAttribute("rv", rv);
	    }
	    try {
		dispatch(request, response, "/calendar/cln_day.jsp");
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}

	if (datetype.equals("w")) {
	    ArrayList temcln_wset = getWeekTemcln(clndate, user_id);
	    if (temcln_wset == null) {
		rv.setObject("temcln_wset_n", Boolean.FALSE);
		request.setAttribute("rv", rv);
	    }
	    else {
		rv.setObject("temcln_wset_n", Boolean.TRUE);
		rv.setObject("temcln_wset", temcln_wset);
		request.setAttribute("rv", rv);
	    }
	    try {
		dispatch(request, response, "/calendar/cln_week.jsp");
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}

	if (datetype.equals("m")) {
	    TemclnFun mTemclnFun = new TemclnFun();
	    // These fixed substrings assume clndate has at least eight characters in year, month, day
	    // order. A shorter value throws StringIndexOutOfBoundsException.
	    String syear = clndate.substring(0, 4);
	    String smonth = clndate.substring(4, 6);
	    String sday = clndate.substring(6, 8);
	    int iBegWeekN = SysTime.getWeekN(syear + smonth + "01");
	    int iMonthE = SysTime.getMonthE(syear, smonth);
	    int iEndWeekN = SysTime.getWeekN(syear + smonth + String.valueOf(iMonthE));

	    int i = 1;
	    ArrayList temcln_mset = null;
	    String clndate_beg = syear + smonth + "01";
	    String clndate_end = syear + smonth + String.valueOf(iMonthE);
	    // The condition spans day 01 through the last day given by SysTime.getMonthE, so one query
	    // returns the whole month for getMonthTemcln to split.
	    String whCondtion = "clndate >=to_date('" + quote(clndate_beg) + "','YYYYMMDD')" + " and " + "clndate <=" + "to_date(" + "'" + quote(clndate_end) + "','YYYYMMDD')" + " and " + "user_id =" + "'" + quote(user_id) + "'";

	    ArrayList temcln_mseta = mTemclnFun.getTemcln_seta(whCondtion);
	    temcln_mset = getMonthTemcln(clndate, temcln_mseta);

	    if (temcln_mset == null) {
		rv.setObject("temcln_mset_n", Boolean.FALSE);
		request.setAttribute("rv", rv);
	    }
	    else {
		// The grid is padded to whole weeks, so size / 7 is the number of rows; 35 cells give "5".
		rv.setObject("temcln_mset_line", String.valueOf(temcln_mset.size() / 7));
		rv.setObject("temcln_mset_n", Boolean.TRUE);
		rv.setObject("temcln_mset", temcln_mset);
		request.setAttribute("rv", rv);
	    }

	    try {
		dispatch(request, response, "/calendar/cln_month.jsp");
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}
    }

    public ArrayList getDayTemcln(String clndate, String user_id) {
	String whCondtion = null;
	TemclnFun mTemclnFun = new TemclnFun();
	// Compares the stored clndate with the eight-digit string through to_date using the pattern
	// YYYYMMDD. Callers treat a null result as no entries.
	whCondtion = "clndate =to_date('" + quote(clndate) + "','YYYYMMDD') and " + "user_id =" + "'" + quote(user_id) + "'";
	ArrayList temcln_set = mTemclnFun.getTemcln_seta(whCondtion);
	return temcln_set;
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String quote(String value) {
	if (value == null) {
	    return null;
	}
	return value.replace("'", "''");
    }

    public ArrayList getWeekTemcln(String clndate, String user_id) {
	// The loop reads indexes 0 to 6, so getWeekDays must return at least seven date strings.
	String[] thisWeek = SysTime.getWeekDays(clndate);
	ArrayList temcln_wset = new ArrayList(7);
	for (int i = 0; i < 7; ++i) {
	    Log.write(thisWeek[i]);
	    ClnView clnview = new ClnView();
	    clnview.date = thisWeek[i];
	    ArrayList temcln_set = getDayTemcln(thisWeek[i], user_id);
	    if (temcln_set == null) {
		clnview.hasData = Boolean.FALSE;
	    }
	    else {
		clnview.hasData = Boolean.TRUE;
		// The day's whole list is added as one element of data, not entry by entry.
		clnview.data.add(temcln_set);
	    }
	    temcln_wset.add(clnview);
	    Log.write("clnview=" + clnview.date + clnview.hasData);
	}
	return temcln_wset;
    }

    /**
     * Builds a month grid as a flat list read seven cells per row. It adds iBegWeekN blank cells
     * with date "00000000" and day "0", then one cell per day, then blanks up to the next multiple
     * of seven. For example, iBegWeekN 3 and a 30-day month give 33 cells; 33 % 7 is 5, so two
     * blanks follow, making 35.
     */
    public ArrayList getMonthTemcln(String clndate, ArrayList temcln_mseta) {

	String syear = clndate.substring(0, 4);
	String smonth = clndate.substring(4, 6);
	String sday = clndate.substring(6, 8);
	int iBegWeekN = SysTime.getWeekN(syear + smonth + "01");
	int iMonthE = SysTime.getMonthE(syear, smonth);
	int iEndWeekN = SysTime.getWeekN(syear + smonth + String.valueOf(iMonthE));
	int i = 1;
	ArrayList temcln_mset = new ArrayList();

	for (i = 1; i <= iBegWeekN; i++) {
	    ClnView clnview = new ClnView();
	    clnview.date = "00000000";
	    clnview.day = "0";
	    clnview.hasData = Boolean.FALSE;
	    temcln_mset.add(clnview);
	}
	for (i = 1; i <= iMonthE; i++) {
	    ClnView clnview = new ClnView();
	    if (i < 10) {
		// Day numbers are zero-padded to two digits so that sDay keeps the eight-character form; 5
		// becomes "05".
		sday = "0" + String.valueOf(i);
	    }
	    else {
		sday = String.valueOf(i);
	    }
	    String sDay = syear + smonth + sday;
	    clnview.date = sDay;
	    clnview.day = String.valueOf(i);
	    ArrayList temcln_set = getDayTemcln_a(sDay, temcln_mseta);
	    if (temcln_set == null) {
		clnview.hasData = Boolean.FALSE;
	    }
	    else {
		clnview.hasData = Boolean.TRUE;
		clnview.data.add(temcln_set);
	    }
	    temcln_mset.add(clnview);
	}

	int iEndWeek = temcln_mset.size() % 7;
	// When the count is already a multiple of seven, iEndWeek is 0 and the condition stops the
	// loop before it adds anything.
	for (int j = iEndWeek; iEndWeek > 0 && j < 7; j++) {
	    ClnView clnview = new ClnView();
	    clnview.date = "00000000";
	    clnview.day = "0";
	    clnview.hasData = Boolean.FALSE;
	    temcln_mset.add(clnview);
	}
	return temcln_mset;

    }

    /**
     * Filters the month's entries by exact string equality on getClndate(), so an entry matches
     * only if that getter returns the same form as sDay. It returns null rather than an empty
     * list, both for null input and when nothing matches.
     */
    ArrayList getDayTemcln_a(String sDay, ArrayList temcln_mseta) {
	ArrayList temcln_set = new ArrayList(10);
	Temcln temcln = null;

	if (temcln_mseta == null) {
	    return null;
	}
	for (int i = 0; i < temcln_mseta.size(); i++) {

	    temcln = (Temcln) temcln_mseta.get(i);
	    if (sDay.equals(temcln.getClndate())) {
		temcln_set.add(temcln);
	    }
	}
	return temcln_set.isEmpty() ? null : temcln_set;
    }

    public void dispatch(HttpServletRequest request, HttpServletResponse response, String nextPage) throws ServletException {
	RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
	try {
	    dispatch.forward(request, response);
	}
	catch (IOException ex) {
	}
	catch (ServletException ex) {
	}
    }
}
