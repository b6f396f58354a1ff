/*
 * Builds the list of plan items an owner has on one date, filling in items for periodic events. It
 * reads a Calendar and then an owner ID, and loads the stored plan items for that date and the
 * period events falling on it. For each event whose period item ID matches no plan item, it adds a
 * new PlanItem copied from the event. Those new items get fresh IDs but are only placed in the
 * reply, not stored by this code. The merged Vector is written back; errors are printed and logged
 * with no reply.
 */
package com.ixnetra.essp.psp.servlet;

import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Sequence;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;
import com.ixnetra.essp.psp.handledatabean.HandlePeriodEvent;
import com.ixnetra.essp.psp.handledatabean.HandlePlanItem;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetAllPlanItem extends HttpServlet {
    public GetAllPlanItem() {
    }

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws
        ServletException, IOException {
        performTask(request, response);
    }

    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            Log.writeDebug(1000, "begin to handle GetAllPlanItem");
            ObjectInputStream dis = new ObjectInputStream(request.getInputStream());
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;sun.util.calendar.*;com.ixnetra.**;!*"));
            // The date must come before the owner ID, the reverse of GetAllItemsByUserID.
            Calendar date = (Calendar) dis.readObject();
            String ownerID = (String) dis.readObject();
            Date planDate = date.getTime();
            dis.close();
            Vector vecPlanItems = HandlePlanItem.getAllPlanItem(ownerID, planDate);
            Vector vecPeriodEvent = HandlePeriodEvent.getPeroidEvent(ownerID, planDate);
            // add a plan item for each period event that has none for this date yet
            for (int i = 0; i < vecPeriodEvent.size(); i++) {
                boolean find = false;
                for (int j = 0; j < vecPlanItems.size(); j++) {
                    PeriodEvent periodEvent = (PeriodEvent) vecPeriodEvent.get(i);
                    PlanItem item = (PlanItem) vecPlanItems.get(j);
                    // A plan item with no period item ID never equals the event's ID, so stored
                    // one-off items never hide an event.
                    if (periodEvent.getPeriodItemID().equals(item.getPeriodItemID())) {
                        find = true;
                        break;
                    }
                }
                if (find) continue;
                PeriodEvent periodEvent = (PeriodEvent) vecPeriodEvent.get(i);
                PlanItem planItem = new PlanItem();
                // Each new item draws a fresh value from the SEQ_PLANITEM sequence.
                planItem.setPlanItemID(Sequence.getNext("SEQ_PLANITEM"));
                planItem.setBeginTime(periodEvent.getBeginTime());
                planItem.setEndTime(periodEvent.getEndTime());
                planItem.setOwnerID(periodEvent.getOwnerID());
                planItem.setPlace(periodEvent.getPlace());
                // The plan date is the requested date, while the times, place and other details
                // come from the event.
                planItem.setPlanDate(planDate);
                planItem.setPredate(periodEvent.getPredate());
                planItem.setTitle(periodEvent.getTitle());
                planItem.setType(periodEvent.getType());
                planItem.setWpID(periodEvent.getWpID());
                planItem.setPeriodItemID(periodEvent.getPeriodItemID());
                // Because the new item joins vecPlanItems, a later event with the same period item
                // ID finds it and is skipped; with events A, B, A and one stored item for B, only
                // one item for A is added.
                vecPlanItems.add(planItem);
            }
            ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
            oos.writeObject(vecPlanItems);
            oos.flush();
            oos.close();
            Log.writeDebug(1000, "end handle GetAllPlanItem");
        } catch (Exception e) {
            e.printStackTrace();
            Log.writeDebug(1000, e.getMessage());
        }
    }

    public void destroy() {
    }
}
