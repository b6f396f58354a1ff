/*
 * Drives the daily-report list panel against the embedded server. A no-report row for yesterday is
 * inserted by SQL and the panel is set to yesterday's date. The test finds that row in the panel's
 * table by employee code, edits its status and remark cells and calls saveData. A direct query
 * then confirms the stored FLAG and REMARK.
 */
package com.ixnetra.essp.administrator.dailyreport;

import java.util.Calendar;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import junit.framework.TestCase;

import client.framework.common.Global;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.view.PanelDailyRptList;

/**
 * Daily-report admin: the list the screen shows for its default date (yesterday, at this time of day)
 * holds the people without a report; a status and remark set there are saved.
 */
public class DailyListTest extends TestCase {

    public void testListsTheDayWithoutReportsAndSavesStatus() throws Exception {
        // Global.appRoot and Account.SREVERURL are both pointed at the same embedded server.
        Global.appRoot = Account.SREVERURL = TestServer.url();
        Calendar day = Calendar.getInstance();
        // This is yesterday at the current time of day. The insert below uses trunc(sysdate) - 1,
        // which is the same calendar day, so the row falls on the date the panel is set to.
        day.add(Calendar.DATE, -1);
        String code = "E" + System.nanoTime() % 100000000;
        // The same code fills both EMPLOYEE_ID and EMPLOYEE_CODE, and column 0 of the table is
        // matched against it below.
        SavableUtil.updateToServer(Global.appRoot, "insert into ESSP_PSP_NODAILYREPORT_T "
            + "(REPORT_DATE, EMPLOYEE_ID, EMPLOYEE_NAME, FLAG, EMPLOYEE_CODE) values (trunc(sysdate) - 1, ?, 'Nobody', '0', ?)",
            new Object[] {code, code});

        PanelDailyRptList panel = new PanelDailyRptList();
        panel.setDate(day.getTime(), true);
        // The table is reached as the view of the scroll pane that is the panel's first child
        // component.
        JTable table = (JTable) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
        int row = -1;
        // If no row matches, row stays -1 and the assertion below fails with its message. If
        // several rows match, the last one is kept.
        for (int i = 0; i < table.getRowCount(); i++) {
            if (code.equals(table.getValueAt(i, 0))) row = i;
        }
        assertTrue("the person without a report is listed", row >= 0);
        table.setValueAt("2", row, 2);
        table.setValueAt("trip", row, 3);
        panel.saveData();

        Vector rows = SavableUtil.queryFromServer(Global.appRoot,
            "select FLAG, REMARK from ESSP_PSP_NODAILYREPORT_T where EMPLOYEE_CODE = ?", new Object[] {code});
        // Index 1 holds the first result row; in these tests a query that finds one record has a
        // size of 2.
        assertEquals("2", ((Object[]) rows.get(1))[0]);
        assertEquals("trip", ((Object[]) rows.get(1))[1]);
    }
}
