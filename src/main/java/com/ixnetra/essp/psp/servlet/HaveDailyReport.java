/*
 * Asks whether a daily report exists for a given day and user. It reads a Calendar and then a
 * String user ID, passes them to HandleDailyReport.haveDailyReport, and writes the int result back
 * as a serialized Integer. GET and POST share this path.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.handledatabean.HandleDailyReport;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HaveDailyReport extends HttpServlet {

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	    IOException {
	performTask(request, response);
    }

    /**
     * Post
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	    IOException {
	doGet(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	    IOException {

	try {
	    Log.writeDebug(1000, "begin to handle HaveDailyReport");
	    ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
	    // This filter names each accepted class: the Calendar implementations, the time-zone
	    // classes they reference, and String. Any other class is rejected, for example a Calendar
	    // subclass outside this list.
	    dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.Calendar;java.util.GregorianCalendar;java.util.JapaneseImperialCalendar;sun.util.BuddhistCalendar;java.util.TimeZone;java.util.SimpleTimeZone;sun.util.calendar.ZoneInfo;java.lang.String;!*"));
	    Calendar date = (Calendar) dis.readObject();
	    String userID = (String) dis.readObject();

	    dis.close();
	    // The flag is passed through unchanged, so its meaning is set entirely by
	    // HandleDailyReport.haveDailyReport.
	    int flag = HandleDailyReport.haveDailyReport(date, userID);

	    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
	    // Wrapping the int in an Integer lets writeObject send it, so the client must read an
	    // Integer.
	    oos.writeObject(new Integer(flag));
	    oos.flush();
	    oos.close();
	    Log.writeDebug(1000, "end handle HaveDailyReport");
	} catch (Exception e) {
	    e.printStackTrace();
	    // On failure nothing is written back, so the client receives no Integer.
	    Log.writeDebug(1000, e.getMessage());
	}
    }

    /**
     * 清除
     */
    public void destroy() {
    }
}
