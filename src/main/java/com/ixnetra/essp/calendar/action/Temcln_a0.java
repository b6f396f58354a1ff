/*
 * Passes the datetype and clndate request parameters on to /calendar/temcln_a.jsp, wrapped in a
 * ReturnValue stored as the request attribute rv. GET and POST both go through exec. The page must
 * read the date under the key sdate, because clndate is stored under that name.
 */
package com.ixnetra.essp.calendar.action;

import com.ixnetra.essp.calendar.valueobject.ReturnValue;
import com.ixnetra.essp.calendar.valueobject.Transfer;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Temcln_a0
    extends HttpServlet {
 

  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException {
    exec(request, response);
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException {
    exec(request, response);

  }

  public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException {
 
    Transfer rv = new ReturnValue();
    int iRc = 0;

    String datetype = request.getParameter("datetype");
    String clndate = request.getParameter("clndate");
    Log.write(1000, "the date is" + datetype);
    Log.write(1000, "the clndate is" + clndate);
    System.out.println(datetype);
    System.out.println(clndate);
    // No defaults are filled in, so a missing parameter is handed to setObject as null.
    rv.setObject("datetype", datetype);
    rv.setObject("sdate", clndate);
    request.setAttribute("rv", rv);
    try {
      dispatch(request, response, "/calendar/temcln_a.jsp");
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }

  public void dispatch(HttpServletRequest request, HttpServletResponse response, String nextPage) throws ServletException {
    RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
    // IOException and ServletException from forward are dropped here. Any other exception
    // propagates to the catch in exec.
    try {
      dispatch.forward(request, response);
    }
    catch (IOException ex) {}
    catch (ServletException ex) {}
  }

}
