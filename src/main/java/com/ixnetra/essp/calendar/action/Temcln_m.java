/*
 * Prepares the calendar page. It reads datetype and clndate, defaulting to "d" and to
 * SysTime.getSysDate2() when either is missing or empty. It stores them in a ReturnValue as
 * request attribute rv under the keys datetype and sdate, then forwards to /calendar/calendar.jsp.
 * GET and POST both take this path.
 */
package com.ixnetra.essp.calendar.action;

import com.ixnetra.essp.calendar.essp.DefaultUser;
import com.ixnetra.essp.common.util.SysTime;
import com.ixnetra.essp.calendar.valueobject.ReturnValue;
import com.ixnetra.essp.calendar.valueobject.Transfer;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Temcln_m
    extends HttpServlet {
    private HttpSession session;
    DefaultUser defaultUser = new DefaultUser();
    String user = defaultUser.user_id;
    String user_id = defaultUser.user_id;

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException {
	exec(request, response);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException {
	exec(request, response);
    }

    public void exec(HttpServletRequest request,
                     HttpServletResponse response) throws ServletException {

	Transfer rv = new ReturnValue();
	String datetype = request.getParameter("datetype");
	String sdate = request.getParameter("clndate");
	if (sdate == null || sdate.equals("")) {
	    sdate = SysTime.getSysDate2();
	}
	if (datetype == null || datetype.equals("")) {
	    datetype = "d";
	}

	System.out.println("sdate=" + sdate);
	rv.setObject("datetype", datetype);
	rv.setObject("sdate", sdate);
	request.setAttribute("rv", rv);
	try {
	    dispatch(request, response, "/calendar/calendar.jsp");
	}
	catch (Exception e) {
	    e.printStackTrace(System.out);
	}
    }

    public void dispatch(HttpServletRequest request,
                         HttpServletResponse response, String nextPage) throws
            ServletException {
	// Asking for the session here also creates one for the client if it had none.
	HttpSession session = request.getSession();
	if (session == null) {
	    session = request.getSession(true);
	}
	ServletContext context = session.getServletContext();
	// The dispatcher comes from the ServletContext rather than the request, so nextPage is
	// resolved from the context root and must begin with a slash.
	RequestDispatcher dispatch = context.getRequestDispatcher(nextPage);
	try {
	    dispatch.forward(request, response);
	}
	catch (IOException ex) {
	}
	catch (ServletException ex) {
	}
    }

}
