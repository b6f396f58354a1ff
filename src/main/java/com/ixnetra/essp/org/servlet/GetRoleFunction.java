/*
 * Reads a serialized role id, then writes two objects on one stream: first the functions granted
 * to the role, then the role itself. The client has to read them in that same order. Any failure
 * is logged by message and ends the reply.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.crm.databean.commonBean;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reads a role id; answers the functions granted to it (a Vector of org.databean.AssignedFun),
 * then the role itself (crm.databean.upms_role), for AuthorizeFunction.
 */
public class GetRoleFunction extends HttpServlet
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
		try
		{
			ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
			// Only a String is expected.
			dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;!*"));
			// The filter rejects any class but String, so other content makes readObject throw,
			// which the catch below logs.
			String roleID = (String) dis.readObject();
			dis.close();
			Log.writeDebug(1000, "GetRoleFunction role=" + roleID);

			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			// This object must come before the role object on the stream, since the reader takes
			// them in sequence.
			oos.writeObject(commonBean.getAssignedFun(roleID));
			oos.writeObject(commonBean.getFuctions(roleID));
			oos.flush();
			oos.close();
		} catch (Exception e)
		{
			// If the error comes after the stream is open, only part of the pair may have been
			// sent.
			Log.writeDebug(1000, e.getMessage());
		}
	}
}
