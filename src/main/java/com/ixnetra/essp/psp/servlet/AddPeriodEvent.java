/*
 * Stores one period event sent by a client. The request body holds a single serialized
 * PeriodEvent, which is passed to HandlePeriodEvent.add, and a serialized "true" is written back.
 * Any exception, from reading, casting or storing, is logged and leaves the response body empty.
 * POST is routed through doGet, so both methods behave the same.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.handledatabean.HandlePeriodEvent;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddPeriodEvent extends HttpServlet {
    public AddPeriodEvent() {
    }

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {
        doGet(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {
        String addSuccess = "true";
        try {
            Log.writeDebug(1000, "begin to handle ");
            ObjectInputStream dis = new
                                    ObjectInputStream(request.getInputStream());
            // Double-star entries admit the listed packages and all their subpackages; classes
            // outside them fail the read.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.**;java.util.**;java.math.**;java.sql.**;com.ixnetra.essp.**;!*"));
            PeriodEvent periodEvent = (PeriodEvent) dis.readObject();
            dis.close();
            HandlePeriodEvent.add(periodEvent);
            ObjectOutputStream oos = new
                                     ObjectOutputStream(response.getOutputStream());
            // Reached only after add returns, so the client can treat the reply as confirmation
            // that the event was stored.
            oos.writeObject(addSuccess);
            oos.flush();
            oos.close();
            Log.writeDebug(1000, "end handle ");
        } catch (Exception e) {
            Log.writeDebug(1000, e.getMessage());
        }
    }

    public void destroy() {
    }
}
