/*
 * Returns the plan items of one owner for a chosen date. It reads a String owner ID and then a
 * Calendar, passes both to HandlePlanItem.getUserPlanItemBySelDate, and writes the resulting
 * Vector back. GET and POST share this path.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.handledatabean.HandlePlanItem;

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

public class GetUserPlanItemBySelDate extends HttpServlet {
    private static final String CONTENT_TYPE = "text/html; charset=GBK";

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	doGet(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	    IOException {

	try {
	    Log.writeDebug(1000, "begin to handle GetUserPlanItemBySelDate");
	    ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
	    // java.**, com.ixnetra.** and sun.util.calendar.* are allowed so that the Calendar and its
	    // time-zone data can be rebuilt. All other classes are rejected.
	    dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;sun.util.calendar.*;com.ixnetra.**;!*"));
	    // The read order is owner ID first and Calendar second, which is the reverse of
	    // GetDefaultPlanItem. The client must write them in this order or a cast fails.
	    String ownerID = (String) dis.readObject();
	    Calendar today = (Calendar) dis.readObject();
	    dis.close();
	    Vector vecPlanItem = HandlePlanItem.getUserPlanItemBySelDate(
		    ownerID, today);

	    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());

	    oos.writeObject(vecPlanItem);
	    oos.flush();
	    oos.close();
	    Log.writeDebug(1000, "end handle GetUserPlanItemBySelDate");
	} catch (Exception e) {
	    e.printStackTrace();
	    // If any step fails, the trace is printed and logged, and the client gets no Vector.
	    Log.writeDebug(1000, e.getMessage());
	}
    }

    public void destroy() {

    }

}
