/*
 * Fetches one PeriodEvent by its period item ID. It reads a serialized String, calls
 * HandlePeriodEvent.getPeriodEvent, and writes the resulting object back. GET and POST share this
 * path.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.handledatabean.HandlePeriodEvent;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetPeriodEvent extends HttpServlet {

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
	// This default instance is overwritten by the handler's result. It is never sent when an
	// exception occurs.
	PeriodEvent periodEvent = new PeriodEvent();
	try {
	    Log.writeDebug(1000, "begin to handle ");
	    ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
	    // The filter rejects every class. A String still gets through, because strings written
	    // directly into the stream are not passed to the filter, so only a plain String ID can be
	    // read here.
	    dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("!*"));
	    String periodItemID = (String) dis.readObject();
	    dis.close();
	    periodEvent = HandlePeriodEvent.getPeriodEvent(periodItemID);
	    ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
	    oos.writeObject(periodEvent);
	    oos.flush();
	    oos.close();
	    Log.writeDebug(1000, "end handle ");
	} catch (Exception e) {
	    // On failure the exception message is logged and nothing is written back.
	    Log.writeDebug(1000, e.getMessage());
	}
    }
}
