/*
 * Returns the server's current date and time as a serialized Calendar and reads nothing from the
 * request. GET and POST behave the same.
 */
package com.ixnetra.essp.psp.servlet;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetTodayDate extends HttpServlet {
    /**
     * When this flag is set, write failures are reported on standard output.
     */
    private boolean DEBUG = true;

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	doGet(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	// Calendar.getInstance uses the server's default time zone and locale, so the value reflects
	// the server clock, not the client's.
	Calendar todayDate = Calendar.getInstance();
	try {

	    ObjectOutputStream oos = new ObjectOutputStream(
		    response.getOutputStream());
	    oos.writeObject(todayDate);
	    oos.flush();
	    oos.close();

	} catch (Exception e) {
	    if (DEBUG) {
		System.out.println("Error:Servlet.GetTodayDate");
		System.out.println(e.getMessage());
	    }
	    // The Calendar is never sent once writing has failed.
	    todayDate = null;
	}
    }


    public void destroy() {

    }

}
