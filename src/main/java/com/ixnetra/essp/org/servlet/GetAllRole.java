/*
 * Answers a request with a single serialized object taken from getAnswer. Subclasses such as
 * GetAllFunction override only that hook to reuse the same reply path. The request body is never
 * read.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.crm.databean.commonBean;

import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * All roles except role "4" and deleted ones (a Vector of crm.databean.upms_role), for AuthorizeFunction.
 */
public class GetAllRole extends HttpServlet
{
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		performTask(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		performTask(request, response);
	}

	public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		Log.writeDebug(1000, getClass().getName());
		// There is no try here: an IOException from the stream propagates to the container.
		ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
		oos.writeObject(getAnswer());
		oos.flush();
		oos.close();
	}

	/**
	 * Subclasses replace this to change the object sent.
	 */
	protected Object getAnswer()
	{
		return commonBean.getAllRole();
	}
}
