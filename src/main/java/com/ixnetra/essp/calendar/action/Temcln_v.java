/*
 * Loads one calendar entry by id through TemclnFun.getTemcln and forwards it in a ReturnValue,
 * stored as request attribute rv. The ReturnValue also carries datetype and the clndate parameter
 * under the key sdate. With fun=upd the target is /calendar/temcln_u.jsp. Any other fun, or none,
 * goes to /calendar/temcln_v.jsp with the flag parameter added.
 */
package com.ixnetra.essp.calendar.action;

import com.ixnetra.essp.calendar.data.Temcln;
import com.ixnetra.essp.calendar.essp.DefaultUser;
import com.ixnetra.essp.calendar.logic.TemclnFun;
import com.ixnetra.essp.calendar.valueobject.ReturnValue;
import com.ixnetra.essp.calendar.valueobject.Transfer;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Temcln_v
    extends HttpServlet {
    DefaultUser defaultUser = new DefaultUser();
    String user = defaultUser.con_user;

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException {
	exec(request, response);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException {
	exec(request, response);

    }

    public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException {

	String datetype = request.getParameter("datetype");
	String clndate = request.getParameter("clndate");
	// A missing or non-numeric id throws NumberFormatException here, before any attribute is set
	// or any page is forwarded.
	long id = Long.parseLong(request.getParameter("id"));
	Transfer rv = new ReturnValue();
	Log.write("datetype=" + datetype);
	Log.write("clndate=" + clndate);
	rv.setObject("sdate", clndate);
	rv.setObject("datetype", datetype);

	// The id is stored as a string, so 42 becomes "42".
	rv.setObject("id", "" + id);
	TemclnFun temclnFun = new TemclnFun();
	Temcln temcln = temclnFun.getTemcln(id);
	// temcln_n tells the page whether the entry exists. At this point rv is set as a request
	// attribute only when the entry was found.
	if (temcln == null) {
	    rv.setObject("temcln_n", Boolean.FALSE);

	}
	else {
	    rv.setObject("temcln_n", Boolean.TRUE);
	    rv.setObject("temcln", temcln);
	    request.setAttribute("rv", rv);
	}

	if (request.getParameter("fun") != null && request.getParameter("fun").equals("upd")) {
	    try {
		dispatch(request, response, "/calendar/temcln_u.jsp");
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}
	else {
            // flag is stored as given, or null when absent. rv is set again here, so the view page
            // receives it even when no entry was found.
            rv.setObject("flag",request.getParameter("flag"));
            request.setAttribute("rv", rv);
	    try {
		dispatch(request, response, "/calendar/temcln_v.jsp");
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}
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
