/*
 * Takes a submitted calendar entry and saves it. It fills a Temcln from the request parameters and
 * from the connection details of a DefaultUser. It then updates, deletes or adds the entry through
 * TemclnFun, depending on the fun parameter. Update and delete forward back to the Temcln_l
 * servlet with the incoming datetype and clndate. Any other fun value, or none, adds the entry and
 * forwards to result1.jsp.
 */
package com.ixnetra.essp.calendar.action;

import com.ixnetra.common.upload.SmartUpload;
import com.ixnetra.essp.calendar.data.Temcln;
import com.ixnetra.essp.calendar.essp.DefaultUser;
import com.ixnetra.essp.calendar.logic.TemclnFun;
import com.ixnetra.essp.calendar.servlet.VlctComSvlt;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Temcln_a extends VlctComSvlt {
    /**
     * These fields are filled once, when the servlet instance is created, so every request this
     * instance handles records the same user, IP and time.
     */
    DefaultUser defaultUser = new DefaultUser();
    String user = defaultUser.user_id;
    String con_ip = defaultUser.con_ip;
    String con_time = defaultUser.con_time;

    public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException {
	new SmartUpload();
	int iRc = 0;

	String datetype = request.getParameter("datetype");
	String clndate = request.getParameter("clndate");
	Log.write(1000, "the date is temcln_a" + datetype);
	Log.write(1000, "the clndate istemcln_a" + clndate);
	TemclnFun mTemclnFun = new TemclnFun();

	Temcln mTemcln = new Temcln();
	mTemcln.setClnitem(nullreturn(request.getParameter("clnitem")));
	mTemcln.setCost(nullreturn(request.getParameter("cost")));
	mTemcln.setClnplace(nullreturn(request.getParameter("clnplace")));

	mTemcln.setClndate(nullreturn(request.getParameter("clndate")));
	// Hour and minute are joined with no separator, so clntime_hour "09" and clntime_min "30" give
	// "0930". A missing part adds an empty string.
	mTemcln.setClntime(nullreturn(request.getParameter("clntime_hour")) + nullreturn(request.getParameter("clntime_min")));
	mTemcln.setClnruntime(nullreturn(request.getParameter("clnruntime")));
	mTemcln.setPlnpatha(nullreturn(request.getParameter("plnpatha")));
	Log.write(1000, "the clndate istemcln_a=============" + request.getParameter("fun"));
	mTemcln.setCon_ip(con_ip);
	mTemcln.setCon_user(user);
	mTemcln.setCon_time(con_time);
	mTemcln.setUser_id(user);
	if (request.getParameter("fun") != null && request.getParameter("fun").equals("upd")) {
	    datetype = request.getParameter("datetype");

	    clndate = request.getParameter("clndate");
	    long id = 0;
	    // A missing or non-numeric id makes Long.parseLong throw NumberFormatException before the
	    // update runs or anything is forwarded.
	    id = Long.parseLong(request.getParameter("id"));
	    mTemcln.setId(id);
	    mTemclnFun.updateTemcln(mTemcln);

	    try {
		dispatch(request, response, "/servlet/com.ixnetra.essp.calendar.action.Temcln_l?" + "datetype=" + datetype + "&clndate=" + clndate);
	    }
	    catch (Exception e) {
		e.printStackTrace(System.out);
	    }
	}
	else {
	    // Delete needs only the id, so the Temcln built above is not used on this path.
	    if (request.getParameter("fun") != null && request.getParameter("fun").equals("del")) {
		datetype = request.getParameter("datetype");
		clndate = request.getParameter("clndate");
		long id = Long.parseLong(request.getParameter("id"));
		mTemclnFun.deleteTemcln(id);
		try {
		    dispatch(request, response, "/servlet/com.ixnetra.essp.calendar.action.Temcln_l?" + "datetype=" + datetype + "&clndate=" + clndate);

		}
		catch (Exception e) {

		    e.printStackTrace(System.out);
		}

	    }
	    else {
		Log.write( "in temcln_a -------------------3");
		datetype = request.getParameter("datetype");
		clndate = request.getParameter("clndate");
		Log.write( "in temcln_a -------------------result1.jsp");
		iRc = mTemclnFun.addTemcln(mTemcln);

		try {
		    // Here the date is passed on under the name sdate, not clndate as in the other two
		    // branches.
		    dispatch(request, response, "/calendar/result1.jsp?" + "datetype=" + datetype + "&sdate=" + clndate);

		}
		catch (Exception e) {
		    e.printStackTrace(System.out);
		}
	    }
	}

    }

    public void dispatch(HttpServletRequest request, HttpServletResponse response, String nextPage) throws ServletException {
	RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
	// IOException and ServletException from forward are caught and dropped, so callers never see a
	// failed forward.
	try {
	    dispatch.forward(request, response);
	}
	catch (IOException ex) {
	}
	catch (ServletException ex) {
	}
    }

    public String nullreturn(String temp) throws ServletException {
	// Null becomes an empty string, and any non-null value is returned unchanged, so every setter
	// above receives a non-null string.
	if (temp == null || temp == "" || temp.length() == 0 || temp.equals("")) {
	    temp = "";
	}
	return temp;
    }

}
