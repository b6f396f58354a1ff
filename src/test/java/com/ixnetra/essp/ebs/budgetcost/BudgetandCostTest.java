/*
 * Drives the BudgetandCost applet in an AppletLauncher frame against the test server, after
 * SavableUtil has inserted an account row, and bill rows for the second test. One test edits the
 * budget grid on the second tab and saves on a background thread, then checks the account's BUDGET
 * column in the database. The other checks how the applet's static month map
 * PanelExpenseCost.cellcsGen places bills dated in two different Marches. Both tests are skipped
 * where no display is available.
 */
package com.ixnetra.essp.ebs.budgetcost;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;

import launcher.AppletLauncher;

import org.junit.Assume;
import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;

/**
 * The account budget & cost screen: the first Save of an account's budget stores it (the change log compared it
 * with months the new budget did not hold). Its grid takes the system clipboard: the pom's display execution.
 */
public class BudgetandCostTest {

    @Test
    public void firstSaveOfANewBudgetStoresIt() throws Exception {
        // The applet is shown in a real Frame, so the test is skipped, not failed, when DISPLAY is
        // unset or AWT reports headless.
        Assume.assumeTrue(System.getenv("DISPLAY") != null && !GraphicsEnvironment.isHeadless());
        // A nanoTime-based id keeps each run's account apart from earlier rows in the shared
        // database.
        String accId = "N" + System.nanoTime() % 1000000000;
        // The plan runs from December 2026 to June 2027, so the new budget has month columns only
        // in that span.
        SavableUtil.updateToServer(TestServer.url(), "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, CURRENCY, PLAN_START, PLAN_FINISH) values (?, ?, ?, ?, ?)",
            new Object[] {accId, "New budget", "1", java.sql.Date.valueOf("2026-12-01"), java.sql.Date.valueOf("2027-06-30")});
        BudgetandCost applet = new BudgetandCost();
        Frame frame = new AppletLauncher(applet, new String[] {"ServerURL=" + TestServer.url(), "AccountID=" + accId}).show(800, 600);
        // The grid being edited sits on the second tab, which must be selected before the cell is
        // set.
        applet.jTabbedPane1.setSelectedIndex(1);
        applet.panelAExpenseInfact.panelAllBugdetCost.jTable1.setValueAt("700", 1, 6); // expense, 2027 March
        // Saving off the test thread lets a blocking dialog stall only that thread: as a daemon it
        // cannot keep the JVM alive, and join waits at most 30 seconds before the test moves on.
        Thread save = new Thread() { // a failure shows a modal message
            public void run() {
                applet.jButtonSave_actionPerformed(null);
            }
        };
        save.setDaemon(true);
        save.start();
        save.join(30000);
        // The frame is disposed before the assertion so a failed check leaves no window open.
        frame.dispose();
        // The check passes only when the query for this id with a non-null BUDGET returns two
        // entries, which it does not before a save has stored the budget.
        assertEquals(2, SavableUtil.queryFromServer(TestServer.url(),
            "select ID from ESSP_SYS_ACCOUNT_T where ID = ? and BUDGET is not null", new Object[] {accId}).size());
    }

    @Test
    public void billsCountOnlyInTheMonthOfTheirYear() throws Exception {
        // The test is skipped without a display, for the same reason as the first test.
        Assume.assumeTrue(System.getenv("DISPLAY") != null && !GraphicsEnvironment.isHeadless());
        String accId = "Y" + System.nanoTime() % 1000000000;
        // The plan runs from December 2026 to March 2028, so it covers two Marches, one in each
        // year.
        SavableUtil.updateToServer(TestServer.url(), "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, CURRENCY, PLAN_START, PLAN_FINISH) values (?, ?, ?, ?, ?)",
            new Object[] {accId, "Two Marches", "1", java.sql.Date.valueOf("2026-12-01"), java.sql.Date.valueOf("2028-03-31")});
        // Both bills use subject 43 and are told apart only by their CREAT_DATE year.
        String bill = "insert into ESSP_BILL_MAIN_T (BILL_ID, ACC_ID, SUBJECT_ID, AMOUNT, PROVED_AMOUNT, CREAT_DATE) values (?, ?, '43', ?, ?, ?)";
        SavableUtil.updateToServer(TestServer.url(), bill, new Object[] {accId + "a", accId, 100, 100, java.sql.Date.valueOf("2027-03-15")});
        SavableUtil.updateToServer(TestServer.url(), bill, new Object[] {accId + "b", accId, 40, 40, java.sql.Date.valueOf("2028-03-15")});
        BudgetandCost applet = new BudgetandCost();
        Frame frame = new AppletLauncher(applet, new String[] {"ServerURL=" + TestServer.url(), "AccountID=" + accId}).show(800, 600);
        // The totals are read from a static map that is filled while the applet shows, so the
        // frame can be closed before the checks.
        frame.dispose();
        // Counting from the December 2026 plan start as M1, March 2027 is M4 and March 2028 is
        // M16, so each key must hold only its own year's bill: 100 for M4 and 40 for M16, compared
        // exactly.
        assertEquals(100, ((Double) ((HashMap) PanelExpenseCost.cellcsGen.get("M4")).get("43")).doubleValue(), 0); // 2027 March
        assertEquals(40, ((Double) ((HashMap) PanelExpenseCost.cellcsGen.get("M16")).get("43")).doubleValue(), 0); // 2028 March
    }
}
