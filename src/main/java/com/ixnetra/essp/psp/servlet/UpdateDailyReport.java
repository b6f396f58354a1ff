/*
 * Stores the daily report items for one owner and day. It reads a Calendar, an owner ID and a
 * Vector of report items in that order, then calls HandleDailyReport.updateDailyReport. The
 * boolean it returns is written back to the client as a serialized Boolean.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.handledatabean.HandleDailyReport;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Title:        UpdateDailyReport
 * Description:  Servlet for update the database 
 */

public class UpdateDailyReport extends HttpServlet {
    /**
     * 初始化
     */

    public void init() throws ServletException {
    }

    /**
     * Get
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	performTask(request, response);
    }

    /**
     * Post
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	doGet(request, response);
    }

    /**
     * 清除
     */

    public void destroy() {
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	try {
	    Log.writeDebug(1000, "begin to handle UpdateDailyReport");
	    ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
	    // java.** covers the Calendar, the String and the Vector, and com.ixnetra.** admits the
	    // report item beans inside the Vector. sun.util.calendar.* admits the time-zone data.
	    dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;sun.util.calendar.*;com.ixnetra.**;!*"));
	    // The stream order is Calendar, then owner ID, then items. A client sending them in
	    // another order fails on a cast.
	    Calendar todayDate = (Calendar) dis.readObject();
	    String ownerId = (String) dis.readObject();
	    Vector dailyReportItems = (Vector) dis.readObject();
	    dis.close();
	    // The handler takes the owner ID before the date, which is a different order from how they
	    // were read. Keep both orders in mind when changing either side.
	    boolean bRtn = HandleDailyReport.updateDailyReport(ownerId, todayDate, dailyReportItems);
	    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
	    // The result is wrapped as a Boolean because writeObject only accepts objects.
	    oos.writeObject(new Boolean(bRtn));
	    oos.flush();
	    oos.close();
	    Log.writeDebug(1000, "end handle UpdateDailyReport");
	} catch (Exception e) {
	    e.printStackTrace();
	    // After an exception no Boolean is sent, which the client can tell apart from a false
	    // reply.
	    Log.writeDebug(1000, e.getMessage());
	}
    }
}
