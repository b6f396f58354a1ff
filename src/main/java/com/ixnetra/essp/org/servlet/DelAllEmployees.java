/*
 * Reads one serialized Unit_manage from the request body and passes its id to
 * commonBean.getDelAssignedEmployee. It then writes the same unit object back as the serialized
 * reply. GET and POST behave the same. Any exception on the way is logged by message only and
 * nothing more is written.
 */
package com.ixnetra.essp.org.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.crm.databean.commonBean;
import com.ixnetra.essp.org.databean.Unit_manage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reads a unit (org.databean.Unit_manage), takes every employee out of it, and answers the unit
 * (JAppletOrgInput, before it deletes a lowest unit).
 */
public class DelAllEmployees extends HttpServlet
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
			// The cast throws ClassCastException when the body holds another type, which lands in
			// the catch below.
			Unit_manage unit = (Unit_manage) dis.readObject();
			dis.close();
			Log.writeDebug(1000, "DelAllEmployees unit=" + unit.getId());

			commonBean.getDelAssignedEmployee(unit.getId());

			// The reply is only opened after the bean call returns, so a failed delete leaves the
			// body without the unit.
			ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
			oos.writeObject(unit);
			oos.flush();
			oos.close();
		} catch (Exception e)
		{
			// The message may be null for some exceptions.
			Log.writeDebug(1000, e.getMessage());
		}
	}
}
