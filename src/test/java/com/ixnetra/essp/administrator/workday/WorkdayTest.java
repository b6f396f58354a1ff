package com.ixnetra.essp.administrator.workday;

import java.util.Calendar;
import java.util.TreeSet;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.period.PeriodDefine;

/**
 * Working days: a saved year's extra holiday and extra workday change the days counted between two dates;
 * a year is saved again by an update.
 */
public class WorkdayTest extends TestCase {

    public void testSavedExceptionsChangeTheWorkdays() throws Exception {
        Account.SREVERURL = TestServer.url();
        // Deleting first makes saveToDb insert the year, so a rerun behaves like the first run.
        SavableUtil.updateToServer(Account.SREVERURL, "delete from ESSP_ADMIN_WORKDAY where YEAR = 2031", new Object[0]);
        // the week of Mon 2031-05-05: Wednesday off, Saturday worked
        new Workday(2031, Workday.defaultReg + "\n;2031-05-10;\n;2031-05-07;").saveToDb();
        // Clearing the set makes the next lookup read the saved year.
        Workday.calWorkdaySet = null;

        Calendar from = Calendar.getInstance();
        from.set(2031, Calendar.MAY, 5);
        Calendar to = (Calendar) from.clone();
        // The 5th to the 11th: five weekdays, minus Wednesday, plus Saturday, gives 5.
        to.set(Calendar.DATE, 11);
        Calendar[] days = Workday.getWorkDays(from, to);
        assertEquals(5, days.length);
        assertFalse(Workday.seekIsWorkday(dayOf(from, 7)));
        assertTrue(Workday.seekIsWorkday(dayOf(from, 10)));
    }

    /** Save twice in one session: the year the first Save inserted is updated by the second. */
    public void testSecondSaveUpdates() throws Exception {
        Account.SREVERURL = TestServer.url();
        SavableUtil.updateToServer(Account.SREVERURL, "delete from ESSP_ADMIN_WORKDAY where YEAR = 2032", new Object[0]);
        // The second save must update the row the first save inserted, so WORKDAY_DEF ends with
        // the added holiday.
        Workday year = new Workday(2032);
        year.saveToDb();
        year.getExceptiveHoliday().add("2032-01-01");
        year.saveToDb();
        Vector rows = SavableUtil.queryFromServer(Account.SREVERURL,
            "select WORKDAY_DEF from ESSP_ADMIN_WORKDAY where YEAR = 2032", new Object[0]);
        assertTrue(((String) ((Object[]) rows.get(1))[0]).endsWith(";2032-01-01"));
    }

    /** No year stored yet (a fresh database): the working days of a week come from the default rule. */
    public void testWorkdaysWithNoStoredYear() throws Exception {
        // An empty set stands for a database with no stored year. The finally block puts null back
        // so the other tests read from the database again.
        Workday.calWorkdaySet = new TreeSet(new PeriodDefine.CalendarComparator());
        try {
            Calendar from = Calendar.getInstance();
            from.set(2033, Calendar.MAY, 2);
            // 2033-05-02 to 05-08 runs Monday to Sunday, giving 5 weekdays under the default rule.
            Calendar[] days = Workday.getWorkDays(from, dayOf(from, 8));
            assertEquals(5, days.length);
        } finally {
            Workday.calWorkdaySet = null;
        }
    }

    /**
     * Changes a copy, so c is left as it was.
     */
    private Calendar dayOf(Calendar c, int date) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.DATE, date);
        return d;
    }
}
