/*
 * Replaces a role's function assignments. The request carries a serialized role id followed by a
 * Vector of function ids. Existing assignments are deleted through commonBean, then each listed id
 * is inserted except "FF0000000", and a serialized "true" is sent back. On any exception the
 * message is logged and no reply is written.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.crm.databean.commonBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DelAllFunction extends HttpServlet
{
	private static final String CONTENT_TYPE = "text/html; charset=GBK";

	public void init() throws ServletException
	{
	}

//Process the HTTP Get request
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		performTask(request, response);
	}

//Process the HTTP Post request
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// POST takes the same path as GET.
		doGet(request, response);
	}

	public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		try
		{
			Log.writeDebug(1000, "DelAllScopeUnit");
			ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
			// The client must write the role id first and the vector second, because they are read
			// in that order.
			String roleID = (String) dis.readObject();
            Vector RoleFunctionIDs = (Vector) dis.readObject();
			dis.close();

			// Deletion runs before any insert, so a failure partway through the loop leaves only
			// the ids inserted before it.
			commonBean.deleteAssignedFun(roleID);
			
			for (int i = 0; i < RoleFunctionIDs.size(); i++) {
				// For example, the ids ["FF0000000", "F01"] insert only "F01".
				if (!((RoleFunctionIDs.get(i)).equals("FF0000000")))
					commonBean.insert(roleID, (String) RoleFunctionIDs.get(i));								
			}
		
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			// Reached only when every insert succeeded, so a missing reply means the update did
			// not complete.
			oos.writeObject("true");

			oos.flush();
			oos.close();
		} catch (Exception e)
		{
			Log.writeDebug(1000, e.getMessage());
		}
	}

	public void destroy()
	{

	}
}
