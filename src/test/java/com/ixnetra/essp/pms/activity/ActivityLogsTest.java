/*
 * Checks that ActivityBudgetLog and ActivityDefectLog, looked up by activity id, return the rows
 * seeded for the current account. Before each test, setup makes a fresh account and a bare
 * ActivityTab with empty cache maps, installed as ActivityTab.instance. It also inserts one budget
 * row and one defect row for activity A1.
 */
package com.ixnetra.essp.pms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.pms.PmsTabsFixture;

/** Activity tab: budget and defect change logs read from the server into ActivityTab's caches. */
public class ActivityLogsTest {

    /**
     * Runs before every test, so each test gets a new account id and new rows. The four TreeMaps
     * are assigned by hand because bare skips every constructor and field initializer, which
     * leaves these fields null.
     */
    @Before
    public void activityA1WithOneBudgetAndOneDefectLog() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        ActivityTab tab = (ActivityTab) PmsTabsFixture.bare(ActivityTab.class);
        tab.allActivityBudgetLogMap = new TreeMap();
        tab.allActivityBudgetLogMapArray = new TreeMap();
        tab.allActivityDefectLogMap = new TreeMap();
        tab.allActivityDefectLogMapArray = new TreeMap();
        ActivityTab.instance = tab;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_PMS_ACTIVITY_BUDGETLOG_T values ('A1', 'L1', '2024-01-02', 12345678.25, 'scope', '" + acc + "')");
            db.execute("insert into ESSP_PMS_ACTIVITY_DEFECTLOG_T values ('A1', 'L1', '2024-01-02', 3, 'review', '" + acc + "')");
        } finally {
            db.close();
        }
    }

    @Test
    public void activityWithoutLogsFirstLookedUpShowsNoneOfTheOthers() {
        // A2 is looked up before A1 and is expected to give null rather than an empty map. A1's
        // defect lookup afterwards must still find its single row.
        assertNull(ActivityBudgetLog.getBudgetLogsByactivityID("A2"));
        assertNull(ActivityDefectLog.getDefectLogsByactivityID("A2"));
        assertEquals(1, ActivityDefectLog.getDefectLogsByactivityID("A1").size());
    }

    @Test
    public void budgetLogAmountReadBackExactly() {
        ActivityBudgetLog log = (ActivityBudgetLog) ActivityBudgetLog.getBudgetLogsByactivityID("A1").get("L1");
        // A delta of 0 demands the exact value. 12345678.25 has ten significant digits, more than
        // a float holds exactly, so any pass through float would fail here.
        assertEquals(12345678.25, Double.parseDouble(log.getAmount()), 0);
    }
}
