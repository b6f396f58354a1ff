/*
 * Covers the bill applet's expense-by-activity table model and the time segments used for expense
 * periods. The first test seeds two activities and accepted bills for a per-run account by SQL. It
 * reads the totals from BillActivityTableModel, recalculates after another bill and saves a
 * description. The other two tests check the month and quarter TimeSegments, and that
 * TableModelAccBillComp counts a bill dated on a segment's first day.
 */
package com.ixnetra.essp.bill.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.TimeSegment;
import com.ixnetra.essp.psp.view.HandleServlet;

/** The bill applet's expense by activity: plan from the activities, actual from the account's bills. */
public class BillActivityTest {

    /**
     * A static per-run account id; the first test's bills, activities and table models all use it.
     */
    private static final String ACC = "TA" + System.nanoTime() % 100000000;

    /**
     * The bill id is the account id joined to the activity id. Amount and proved amount get the
     * same value, and the status is Accepted.
     */
    private static void bill(String activity, double proved) throws Exception {
        SavableUtil.updateToServer(Account.SREVERURL, "insert into ESSP_BILL_MAIN_T (BILL_ID, ACC_ID, ACTIVITY_ID, "
            + "AMOUNT, PROVED_AMOUNT, STATUS) values (?, ?, ?, ?, ?, 'Accepted')",
            new Object[] {ACC + "-" + activity, ACC, activity, new Double(proved), new Double(proved)});
    }

    @Test
    public void recalculateSeesNewBillsAndDescriptionsAreSavedWithTheRows() throws Exception {
        Account.SREVERURL = TestServer.url();
        HandleServlet.setServerURL(Account.SREVERURL);
        // The activity ids 7701 and 7702 are fixed, while the account is per run. The budgets of
        // 500 and 300 give the plan total.
        SavableUtil.updateToServer(Account.SREVERURL, "insert into ESSP_PWP_TEMCLN (ID, CLNITEM, ACCOUNT, BUDGET) "
            + "values (7701, 'Design', ?, 500)", new Object[] {ACC});
        SavableUtil.updateToServer(Account.SREVERURL, "insert into ESSP_PWP_TEMCLN (ID, CLNITEM, ACCOUNT, BUDGET) "
            + "values (7702, 'Testing', ?, 300)", new Object[] {ACC});
        bill("7701", 120);

        BillActivityTableModel model = new BillActivityTableModel(ACC);
        assertEquals("Total", model.getValueAt(0, 0));
        // The Total row shows the plan 500 + 300 = 800 and the actual 120 from the one bill.
        assertEquals("800", model.getValueAt(0, 1));
        assertEquals("120", model.getValueAt(0, 2));

        bill("7702", 30);
        // After the second bill of 30, calculate raises the actual total to 120 + 30 = 150.
        model.calculate();
        assertEquals("150", model.getValueAt(0, 2));
        // The cell in row 2, column 3 is 300 - 30 = 270.
        assertEquals("270", model.getValueAt(2, 3));

        // Column 4 of row 1 holds the description that updateDB stores with the rows.
        model.setValueAt("over plan", 1, 4);
        assertTrue(model.updateDB());
        BillActivityTableModel back = new BillActivityTableModel(ACC);
        // A model loaded afresh has three rows, Total first, with the saved description in place.
        assertEquals(3, back.getRowCount());
        assertEquals("Total", back.getValueAt(0, 0));
        assertEquals("over plan", back.getValueAt(1, 4));
    }

    @Test
    public void expenseSegmentsBeginInTheMonthTheyAreNamedAfterAndFollowEachOther() {
        // US month names are indexed by Calendar.MONTH, where January is 0.
        String[] names = new java.text.DateFormatSymbols(java.util.Locale.US).getMonths();
        TimeSegment[] months = TimeSegment.getAllTimeSegment(true);
        for (int i = 0; i < months.length; i++) {
            // Each month segment is named after the month its start date falls in.
            assertEquals(months[i].getName(), names[months[i].getCalTimeSegment()[0].get(Calendar.MONTH)]);
        }
        TimeSegment[] quarters = TimeSegment.getAllTimeSegment(false);
        // The first quarter begins where the first month begins.
        assertEquals(months[0].getCalTimeSegment()[0], quarters[0].getCalTimeSegment()[0]);
        for (int i = 1; i < quarters.length; i++) {
            // Each quarter's start equals the previous quarter's end, so the quarters follow each
            // other without a gap.
            assertEquals(quarters[i - 1].getCalTimeSegment()[1], quarters[i].getCalTimeSegment()[0]);
        }
    }

    @Test
    public void billOnTheFirstDayOfASegmentCountsInThatSegment() throws Exception {
        Account.SREVERURL = TestServer.url();
        TimeSegment q2 = TimeSegment.getAllTimeSegment(false)[1];
        Bill bill = new Bill("TU1");
        bill.setSubjectId("43");
        bill.setProvedAmount(70);
        // The bill is dated at the exact start of the second quarter, the boundary case.
        bill.setDate(q2.getCalTimeSegment()[0].getTime());
        TableModelAccBillComp model = new TableModelAccBillComp(new AccountBudget(), q2.toString(), new Bill[] {bill});
        // The whole proved amount of 70 is counted under subject 43 for that quarter.
        assertEquals(70, ((Double) model.getSubjectExpenseMap().get("43")).doubleValue(), 0.001);
    }
}
