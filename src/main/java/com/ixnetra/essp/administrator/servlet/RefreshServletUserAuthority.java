/*
 * Servlet that handles both GET and POST by calling AppData.flushAppAll, then reports success or
 * failure only on standard output; it never writes to the response.
 */
package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.essp.common.AppData;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RefreshServletUserAuthority extends HttpServlet {

  /**
   * Holds no resources, so there is nothing to set up here or release in destroy.
   */
  public void init() throws ServletException {
  }

  //Process the HTTP Get request
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	RefreshUser( request, response);
  }

  //Process the HTTP Post request
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	RefreshUser( request, response);
  }

  //刷新所有在线用户的权限信息
  public void RefreshUser(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	try {
		// Any exception from the flush is caught below and printed, so the client gets no error
		// status either way.
		AppData.flushAppAll();
		System.out.println("RefreshUser successed!");
	} catch (Exception ex) {
		System.out.println("RefreshUser false!");
		System.out.println(ex.toString());
	}

  }

  public void destroy() {
  }

}
