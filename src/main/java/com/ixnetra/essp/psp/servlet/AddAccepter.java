/*
 * Replaces the accepters of one plan item. It reads the item ID and a Vector of accepter IDs from
 * a serialized request body, deletes the existing assignments for that item, then adds one
 * AssignedPlan per ID with response status "No". A serialized "true" is written back only when
 * every step succeeds; an exception is just logged and no reply body is sent. GET and POST are
 * handled alike.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.databean.AssignedPlan;
import com.ixnetra.essp.psp.handledatabean.HandleAssignedPlan;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddAccepter extends HttpServlet {
    public AddAccepter() {
    }

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        performTask(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String addAccepterSuccess = "true";
        try {
            Log.writeDebug(1000, "begin to handle ");
            ObjectInputStream dis = new
                                    ObjectInputStream(request.getInputStream());
            // Only String, Vector and Object classes pass; any other class in the stream is
            // rejected.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;java.util.Vector;java.lang.Object;!*"));
            // Read order must match the client's write order: item ID first, then the ID list.
            String planItemID = (String)dis.readObject();
            Vector vecAccepterID = (Vector) dis.readObject();
            dis.close();

            // Deleting first makes the list a full replacement; an empty Vector leaves the item
            // with no accepters.
            HandleAssignedPlan.delete(planItemID);
            for(int i = 0; i < vecAccepterID.size(); i++){

                String accepterID = (String)vecAccepterID.get(i);
                AssignedPlan assignedPlan = new AssignedPlan();
                assignedPlan.setPlanItemID(planItemID);
                assignedPlan.setAccepter(accepterID);
                assignedPlan.setResponseStatus("No");

                HandleAssignedPlan.add(assignedPlan);
            }
            ObjectOutputStream oos = new
                                     ObjectOutputStream(response.getOutputStream());
            oos.writeObject(addAccepterSuccess);
            oos.flush();
            oos.close();

            Log.writeDebug(1000, "end handle ");
        } catch (Exception e) {
            Log.writeDebug(1000, e.getMessage());
            addAccepterSuccess = "";
        }
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }

    public void destroy() {
    }
}
