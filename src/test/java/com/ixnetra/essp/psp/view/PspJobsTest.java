/*
 * Exercises the personal plan client classes against the running webapp. setUp points
 * HandleServlet, Account and Global at the test server and takes a fresh owner id from nanoTime.
 * It then fetches today's date from the server and selects that day, so each test starts with an
 * owner that has no stored rows. Tests save plan items, periodic events, daily reports and
 * accepters through static HandleServlet calls. They read them back through table models, panels,
 * a direct servlet call or SQL. The selected date is static HandleServlet state, and later
 * updateModel calls read whatever date was set last.
 */
package com.ixnetra.essp.psp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import client.framework.common.Global;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.databean.DailyReport;
import com.ixnetra.essp.psp.databean.DailyReports;
import com.ixnetra.essp.psp.databean.PeriodAccepter;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;

/** The personal plan jobs through HandleServlet and the psp servlets of the running webapp. */
public class PspJobsTest {
    /**
     * A fresh owner per test keeps each test's rows apart from other runs and tests.
     */
    String owner;
    Calendar day;

    @Before
    public void setUp() throws Exception {
        HandleServlet.setServerURL(TestServer.url());
        Account.SREVERURL = TestServer.url();
        Global.appRoot = TestServer.url();
        owner = "T" + System.nanoTime() % 100000000;
        HandleServlet.setOwnerID(owner);
        // setTodayDate must run before getTodayDate; day is a clone, so moving it later leaves
        // HandleServlet's stored date alone.
        HandleServlet.setTodayDate();
        day = (Calendar) HandleServlet.getTodayDate().clone();
        HandleServlet.setSelDateFromCalendar(day);
    }

    /**
     * Copies day and sets the hour, zeroing the smaller fields: at(day, 9) is 09:00:00.000 on that
     * date; day itself is left unchanged.
     */
    static Date at(Calendar day, int hour) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Builds a memo plan item for the owner on the selected day, dated at midnight and running
     * from 'from' to 'to' o'clock.
     */
    PlanItem item(String id, String title, int from, int to) {
        PlanItem p = new PlanItem();
        p.setPlanItemID(id);
        p.setOwnerID(owner);
        p.setTitle(title);
        p.setType("memo");
        p.setPlanDate(at(day, 0));
        p.setBeginTime(at(day, from));
        p.setEndTime(at(day, to));
        return p;
    }

    @Test
    public void mainPanelStartsOnTheServerDate() {
        assertNotNull(HandleServlet.getTodayDate());
        // The panel builds the daily plan of the date setUp selected.
        JPanelMain main = new JPanelMain();
        // the daily plan of the selected day: the trailing empty row only
        assertEquals(1, main.panelDailyPlan.tblModel.getRowCount());
    }

    @Test
    public void planItemsAndPeriodicEventsSavedAndReadBack() throws Exception {
        TreeMap map = new TreeMap();
        Vector items = new Vector();
        items.add(item(owner + "1", "Write spec", 9, 12));
        // Plan items are keyed by their day formatted as yyyy-MM-dd.
        map.put(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), items);
        PeriodEvent weekly = new PeriodEvent();
        weekly.setPeriodItemID(owner + "P");
        weekly.setOwnerID(owner);
        weekly.setTitle("Weekly meeting");
        weekly.setType("memo");
        weekly.setBeginTime(at(day, 14));
        weekly.setEndTime(at(day, 15));
        // Week mode with interval 1 on the selected day's weekday, starting today with repeat mode
        // 1, so the event falls on this day of each week.
        weekly.setTimeMode("com.ixnetra.essp.psp.period.WeekPeriodDefine;1;" + day.get(Calendar.DAY_OF_WEEK) + ";");
        weekly.setRepeatRange(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + ",1");
        Vector events = new Vector();
        events.add(weekly);
        assertTrue(HandleServlet.updataAllItems(owner, day, map, events));

        // a new applet session: the saved item plus the weekly event on its day
        TableModelDailyPlan model = new TableModelDailyPlan();
        // Three rows: the saved item first, then the weekly event, then the trailing empty row.
        assertEquals(3, model.getRowCount());
        assertEquals("Write spec", model.getValueAt(0, 0));
        assertEquals("Weekly meeting", model.getValueAt(1, 0));
        // not on the next day
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DATE, 1);
        // Tomorrow has another weekday, so only the empty row is left after updateModel reads the
        // new selected date.
        HandleServlet.setSelDateFromCalendar(next);
        model.updateModel();
        assertEquals(1, model.getRowCount());
        assertEquals("Weekly meeting", HandleServlet.getPeriodEvent(owner + "P").getTitle());

        // the server-side expansion: the saved item (no period id) and one item for the event
        java.net.URLConnection con = new java.net.URL(TestServer.url()
            + "/servlet/com.ixnetra.essp.psp.servlet.GetAllPlanItem").openConnection();
        // The servlet reads a serialized Calendar and then the owner id, and answers with a
        // serialized Vector of plan items.
        con.setDoOutput(true);
        java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(con.getOutputStream());
        out.writeObject(day);
        out.writeObject(owner);
        out.close();
        Vector all = (Vector) new java.io.ObjectInputStream(con.getInputStream()).readObject();
        assertEquals(2, all.size());
        // The second item comes from the event and carries its period id, while the saved item has
        // none.
        assertEquals(owner + "P", ((PlanItem) all.get(1)).getPeriodItemID());
    }

    @Test
    public void dailyEventRepeatedThreeTimesShowsOnThreeDaysOnly() {
        PeriodEvent daily = new PeriodEvent();
        daily.setPeriodItemID(owner + "D");
        daily.setOwnerID(owner);
        daily.setTitle("Stand-up");
        daily.setType("memo");
        daily.setBeginTime(at(day, 9));
        daily.setEndTime(at(day, 10));
        daily.setTimeMode("com.ixnetra.essp.psp.period.DayPeriodDefine;1;");
        // Per the period rules, mode 2 with count 3 repeats three times from 2026-12-12, which
        // covers 12-12, 12-13 and 12-14.
        daily.setRepeatRange("2026-12-12,2,3");
        Vector events = new Vector();
        events.add(daily);
        assertTrue(HandleServlet.updataAllItems(owner, day, new TreeMap(), events));

        TableModelDailyPlan model = new TableModelDailyPlan();
        Calendar sel = new java.util.GregorianCalendar(2026, Calendar.DECEMBER, 11);
        // the day before, its three days, then the two days after (dates as the calendar gives them)
        int[] rows = {1, 2, 2, 2, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            // A copy is passed, so advancing sel never changes an object that HandleServlet holds.
            HandleServlet.setSelDateFromCalendar((Calendar) sel.clone());
            model.updateModel();
            assertEquals("day " + i, rows[i], model.getRowCount());
            sel.add(Calendar.DATE, 1);
        }
    }

    @Test
    public void periodDialogKeepsTheStoredAndTheChosenRange() throws Exception {
        JPanelPeriodDef panel = new JPanelPeriodDef();
        panel.setDbStringData("com.ixnetra.essp.psp.period.DayPeriodDefine;1;", "2026-12-12,2,3");
        // getSaveToDbString returns the time mode at index 0 and the repeat range at index 1; the
        // stored range comes back unchanged.
        assertEquals("2026-12-12,2,3", panel.getSaveToDbString()[1]);
        // a start picked in the popup, then work days chosen in the mode editor
        panel.jTextFieldStartDate.setText("2026-12-24 (Thursday)");
        // doClick fires the radio button's listeners, so the mode turns to WorkDay with interval
        // 1, and the ",2,3" of the range is kept.
        panel.jPanelPeriodDateDef1.jRadioButtonWorkDay.doClick();
        String[] saved = panel.getSaveToDbString();
        assertEquals("com.ixnetra.essp.psp.period.WorkDayPeriodDefine;1;", saved[0]);
        assertEquals("2026-12-24,2,3", saved[1]);
    }

    @Test
    public void dailyReportMarksTheDayAndIsListed() throws Exception {
        // havaDailyReport gives 0 before any report is saved and 1 after.
        assertEquals(0, HandleServlet.havaDailyReport(day, owner));
        // The employee row gives the reporter the name "Wang" that the list shows.
        SavableUtil.updateToServer(TestServer.url(),
            "insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, NAME) values (?, ?)", new Object[] {owner, "Wang"});
        Vector reports = new Vector();
        for (int i = 0; i < 2; i++) {
            // Task i runs from 9+2i to 10+2i, so 9–10 and 11–12, one hour each, which sums to 2.0
            // in column 1.
            PlanItem p = item(owner + "R" + i, "Task " + i, 9 + 2 * i, 10 + 2 * i);
            DailyReport r = new DailyReport();
            r.setPlanItemID(p.getPlanItemID());
            r.setOwnerID(owner);
            r.setRecorderID(owner);
            r.setTitle(p.getTitle());
            r.setType(p.getType());
            r.setPlanDate(p.getPlanDate());
            r.setBeginTime(p.getBeginTime());
            r.setEndTime(p.getEndTime());
            reports.add(r);
        }
        assertTrue(HandleServlet.updataDailyReport(owner, day, reports));
        assertEquals(1, HandleServlet.havaDailyReport(day, owner));

        // getDailyReports groups the day's reports by owner id.
        HashMap byOwner = DailyReports.getDailyReports(day.getTime());
        assertEquals(2, ((Vector) byOwner.get(owner)).size());
        PanelDailyRptList list = new PanelDailyRptList();
        list.setDate(day.getTime(), false);
        javax.swing.table.TableModel m = list.jTable1.getModel();
        for (int row = 0; row < m.getRowCount(); row++) {
            // The row is found by name because other owners' reports of the same day can share the
            // table; column 2 joins the titles with ";   ".
            if ("Wang".equals(m.getValueAt(row, 0))) {
                assertEquals(2.0, ((Number) m.getValueAt(row, 1)).doubleValue(), 0.001);
                assertEquals("Task 0;   Task 1", m.getValueAt(row, 2));
                return;
            }
        }
        throw new AssertionError("no row for the reporter");
    }

    @Test
    public void dailyReportSavedAgainAndKeptWhenASaveFails() throws Exception {
        SavableUtil.updateToServer(TestServer.url(),
            "insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, NAME) values (?, ?)", new Object[] {owner, "Li"});
        DailyReport r = new DailyReport();
        r.setPlanItemID(owner + "R");
        r.setOwnerID(owner);
        r.setPlanDate(at(day, 0));
        Vector reports = new Vector();
        reports.add(r);
        assertTrue(HandleServlet.updataDailyReport(owner, day, reports));
        // Saving the same report a second time also returns true.
        assertTrue(HandleServlet.updataDailyReport(owner, day, reports));
        // a place too long for its column: the save fails and the day's report stays
        r.setPlace(new String(new char[201]).replace('\0', 'x'));
        assertFalse(HandleServlet.updataDailyReport(owner, day, reports));
        // The failed save left the earlier report in place, so the day is still marked.
        assertEquals(1, HandleServlet.havaDailyReport(day, owner));
    }

    @Test
    public void periodAcceptersAreStoredAndReadBack() {
        ListItem a = new ListItem();
        a.employeeID = "E1";
        ListItem b = new ListItem();
        b.employeeID = "E2";
        Vector accepters = new Vector();
        accepters.add(a);
        accepters.add(b);
        // addPeriodAccepters answers with the string "true", and each accepter read back carries
        // the period id it was stored under.
        assertEquals("true", HandleServlet.addPeriodAccepters(owner + "P", accepters));
        Vector read = HandleServlet.getPeriodAccepters(owner + "P");
        assertEquals(2, read.size());
        assertEquals(owner + "P", ((PeriodAccepter) read.get(0)).getPeriodItemID());
    }

    @Test
    public void noDailyReportStatusIsSaved() throws Exception {
        // The date is 2001-01-01 plus nanoTime mod 3000 days, which spreads runs over many dates
        // so the two inserted rows make up the whole list for that date.
        java.sql.Date sd = java.sql.Date.valueOf(java.time.LocalDate.of(2001, 1, 1)
            .plusDays(System.nanoTime() % 3000));
        for (String code : new String[] {"C1", "C2"}) {
            SavableUtil.updateToServer(TestServer.url(),
                "insert into ESSP_PSP_NODAILYREPORT_T (REPORT_DATE, EMPLOYEE_NAME, FLAG, EMPLOYEE_CODE) values (?, ?, '0', ?)",
                new Object[] {sd, "N" + code, code});
        }
        NoDailyReportTableModel model = new NoDailyReportTableModel(sd);
        assertEquals(2, model.getRowCount());
        // Column 2 is given the code "2", which reads back as "Business trip"; the inserted FLAG
        // "0" reads as "Not reported".
        model.setValueAt("2", 0, 2);
        model.setValueAt("visiting a client", 0, 3);
        // saveData writes the edits, and a new model built for the same date reads them back.
        model.saveData();
        NoDailyReportTableModel reread = new NoDailyReportTableModel(sd);
        // the changed status sorts first
        assertEquals("Business trip", reread.getValueAt(0, 2));
        assertEquals("visiting a client", reread.getValueAt(0, 3));
        assertEquals("Not reported", reread.getValueAt(1, 2));
    }
}
