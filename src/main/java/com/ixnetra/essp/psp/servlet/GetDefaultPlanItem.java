/*
 * Builds a new plan item filled with default values for a given day and owner, and returns it
 * serialized. The request body must hold a serialized Calendar followed by a String owner ID, in
 * that order. The item gets a fresh ID from Sequence.getNext, but the code shown here does not
 * save it.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Sequence;
import com.ixnetra.essp.psp.databean.PlanItem;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDefaultPlanItem extends HttpServlet {

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	performTask(request, response);
    }

    /**
     * Post
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	doGet(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	try {
	    Log.writeDebug(1000, "begin to handle ");
	    ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
	    // java.** and com.ixnetra.** are allowed, and sun.util.calendar.* is allowed for the
	    // time-zone data that a serialized Calendar carries. All other classes are rejected.
	    dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;sun.util.calendar.*;com.ixnetra.**;!*"));
	    Calendar date = (Calendar) dis.readObject();
	    // The plan date, begin time and end time all receive this one instant, so the new item
	    // starts with zero duration.
	    Date planDate = date.getTime();
	    String ownerID = (String) dis.readObject();
	    dis.close();

	    PlanItem planItem = new PlanItem();
	    // The ID comes from the SEQ_PLANITEM sequence, so each call uses up one value even if the
	    // client discards the item.
	    planItem.setPlanItemID(Sequence.getNext("SEQ_PLANITEM"));
	    planItem.setPlanDate(planDate);
	    planItem.setBeginTime(planDate);
	    planItem.setEndTime(planDate);
	    planItem.setOwnerID(ownerID);
	    planItem.setTitle("untitled");
	    planItem.setType("memo");
	    planItem.setPlace("wuhan");
	    planItem.setPredate(0);
	    planItem.setWpID("");

	    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
	    oos.writeObject(planItem);
	    oos.flush();
	    oos.close();
	    Log.writeDebug(1000, "end handle ");
	} catch (Exception e) {
	    // Only the message is logged, with no stack trace, and the client then gets no object.
	    Log.writeDebug(1000, e.getMessage());
	}
    }

    public void destroy() {
    }
}
