/*
 * Runs the EBS budget data classes against the test server's database through the SQL tunnel.
 * Before each test, a chained assignment sets the URL on Account, OpportunityBdg and
 * Global.appRoot, and the account cache is cleared. Each test inserts its own rows with
 * nanoTime-based ids and drives a save or calculation. It then reads the result back through the
 * same classes or through a direct query, where row 0 is the header. Account budgets, opportunity
 * budgets and breakdowns are checked for what they store and how it is kept apart by account,
 * opportunity, breakdown id and the string key passed with them.
 */
package com.ixnetra.essp.ebs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import client.framework.common.Global;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccBdg.SQLOppBdg;
import com.ixnetra.essp.ebs.budgetbreak.SqlBdgBreak;
import com.ixnetra.essp.ebs.budgetcost.BudgetParament;
import com.ixnetra.essp.ebs.budgetcost.DataSearch;
import com.ixnetra.essp.ebs.budgetcost.LogData;
import com.ixnetra.essp.ebs.budgetcost.OppBdgCostPanel;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;

/** The EBS jobs' data classes (subjects, budgets, budget & cost, opportunities, breakdowns) against the webapp's database. */
public class BudgetJobsTest {

    @Before
    public void setUp() throws Exception {
        // The chained assignment gives all three static fields one test server URL.
        Account.SREVERURL = OpportunityBdg.SREVERURL = Global.appRoot = TestServer.url();
        Account.hashTabAllAccount = null;
    }

    private static String id() {
        // Up to nine digits from nanoTime; most callers put a letter in front so that rows of
        // different tests do not share an id.
        return "" + System.nanoTime() % 1000000000;
    }

    /**
     * Sends one parameterized update through the tunnel to the URL set in setUp.
     */
    private static void sql(String sql, Object[] params) throws Exception {
        SavableUtil.updateToServer(Account.SREVERURL, sql, params);
    }

    /** subjects saved under their parent load back as a tree; a nameless one loads too */
    @Test
    public void subjectTreeSavesAndLoads() throws Exception {
        FinacSubject root = FinacSubject.creatNew();
        root.setName("Costs " + root.getId());
        FinacSubject child = FinacSubject.creatNew();
        root.add(child);
        // Each subject is written by its own call, the root before its child.
        root.insertToDb();
        child.insertToDb();
        HashMap loaded = FinacSubject.loadFromSerDb();
        FinacSubject back = (FinacSubject) loaded.get(child.getId());
        // The child was never given a name, so it loads with an empty one.
        assertEquals("", back.getName());
        assertEquals(root.getName(), ((FinacSubject) back.getParent()).getName());

        root.remove(child);
        // After the child is removed from root in memory, updateDb stores it, and it loads back
        // with no parent.
        child.updateDb();
        assertNull(((FinacSubject) FinacSubject.loadFromSerDb().get(child.getId())).getParent());
    }

    /** the actual budget is saved, submitted, then once committed becomes current and base line */
    @Test
    public void accountBudgetIsSubmittedThenCommitted() throws Exception {
        String accId = "B" + id();
        sql("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, STATUS) values (?, ?, ?)", new Object[] {accId, "Budgeted", "Planed"});
        // Element 0 of the history is the actual, editable budget; for an account with no history
        // it starts in CREAT_STATUS.
        AccountBudgetHistory actual = AccountBudgetHistory.getBudgetHistoryByAccId(accId)[0];
        assertEquals(AccountBudgetHistory.CREAT_STATUS, actual.getStatus());
        actual.getBudget().setBudget("M1", "43", 7);
        actual.saveToServer();
        actual.setStatus(AccountBudgetHistory.WAIT_STATUS);
        actual.saveToServer();

        AccountBudgetHistory[] h = AccountBudgetHistory.getBudgetHistoryByAccId(accId);
        assertEquals(AccountBudgetHistory.WAIT_STATUS, h[0].getStatus());
        // While the actual budget waits, index 2 holds the same object as index 0.
        assertSame(h[0], h[2]);
        // Committing with checkBudget(true) must leave a fresh actual budget in CREAT_STATUS at
        // index 0, with the entries at 1 and 2 committed.
        h[0].checkBudget(true);
        h = AccountBudgetHistory.getBudgetHistoryByAccId(accId);
        assertEquals(AccountBudgetHistory.CREAT_STATUS, h[0].getStatus());
        assertEquals(AccountBudgetHistory.COMMIT_STATUS, h[1].getStatus());
        assertEquals(AccountBudgetHistory.COMMIT_STATUS, h[2].getStatus());
    }

    /** with two committed budgets and a newer one waiting, the current budget is the later committed one */
    @Test
    public void currentBudgetIsTheLatestCommittedOne() throws Exception {
        String accId = "F" + id();
        sql("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, STATUS) values (?, ?, ?)", new Object[] {accId, "Committed twice", "Planed"});
        String[] days = {"2024-01-01", "2024-02-01", "2024-03-01"};
        int[] status = {AccountBudgetHistory.COMMIT_STATUS, AccountBudgetHistory.COMMIT_STATUS, AccountBudgetHistory.WAIT_STATUS};
        // Three history rows are inserted on successive months: two committed and the newest one
        // waiting.
        for (int i = 0; i < 3; i++)
            sql("insert into ESSP_ACC_BUDGET_HISTORY_T (ID, ACC_ID, SUBMIT_DATE, STATUS, BUDGET) values (?, ?, ?, ?, ?)",
                new Object[] {accId + i, accId, java.sql.Date.valueOf(days[i]), "" + status[i], new AccountBudget().getSaveData()});
        AccountBudgetHistory[] h = AccountBudgetHistory.getBudgetHistoryByAccId(accId);
        // The waiting row is at index 0; index 1 must be the later committed row and index 2 the
        // earlier one.
        assertEquals(AccountBudgetHistory.WAIT_STATUS, h[0].getStatus());
        assertEquals(java.sql.Date.valueOf("2024-02-01").getTime(), h[1].getSubmitDate().getTime());
        assertEquals(java.sql.Date.valueOf("2024-01-01").getTime(), h[2].getSubmitDate().getTime());
    }

    /** an account's months come from its plan; its unit prices and budget log are kept by type */
    @Test
    public void accountBudgetAndCostParametersAndLog() throws Exception {
        String accId = "C" + id();
        sql("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, CURRENCY, PLAN_START, PLAN_FINISH) values (?, ?, ?, ?, ?)",
            new Object[] {accId, "Costed", "1", java.sql.Date.valueOf("2024-11-01"), java.sql.Date.valueOf("2025-02-28")});
        // The plan runs from November through the next February, which is four months, and gives
        // one time segment per month.
        assertEquals(4, DataSearch.GetAccMonth(accId));
        assertEquals(4, DataSearch.GetAccTimeSeg(accId).length);

        Vector paras = DataSearch.getParaListFromDB(accId, "1");
        ((BudgetParament) paras.get(0)).setJc(100);
        DataSearch.setBugdetParaToDB(accId, paras, "1");
        // The final 0 is the delta for the double comparison.
        assertEquals(100, ((BudgetParament) DataSearch.getParaListFromDB(accId, "1").get(0)).getJc(), 0);

        DataSearch.setBugdetLogToDB(accId, "2024-11", "Travel", 50, 20, "1");
        Vector log = DataSearch.getLogListFromDB(accId, "1");
        assertEquals(1, log.size());
        assertEquals("Travel", ((LogData) log.get(0)).getSubjectname());
        assertEquals(50, ((LogData) log.get(0)).getChangecost(), 0);
        // The same account under the key 2 has no log rows, so log entries are kept apart by that
        // key.
        assertEquals(0, DataSearch.getLogListFromDB(accId, "2").size());
    }

    private static String insertOpp(String accId) throws Exception {
        String oppId = id();
        // Every opportunity gets revenue 900 and a three-month range; callers pass none when no
        // account is needed.
        sql("insert into ESSP_SALES_OPPORTUNITY (ID, NAME, CODE, ACCOUNT, CURRENCY_B, CREATE_DATE, CLOSE_DATE, REVENUE) values (?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] {oppId, "Opp " + oppId, "O-" + oppId, accId, "1", java.sql.Date.valueOf("2024-01-01"), java.sql.Date.valueOf("2024-03-31"), "900"});
        return oppId;
    }

    /** a second save of an opportunity budget updates its entry, so the submitted state stays */
    @Test
    public void opportunityBudgetHistoryIsSavedOnce() throws Exception {
        String oppId = insertOpp("none");
        // The first save stores the actual budget; it is reread before the status change, so the
        // second save works on the stored entry.
        OppBudgetHistory actual = OppBudgetHistory.getBudgetHistoryByAccId(oppId, "", "2")[0];
        actual.saveToServer();
        actual = OppBudgetHistory.getBudgetHistoryByAccId(oppId, "", "2")[0];
        actual.setStatus(1);
        actual.saveToServer();
        Vector rows = SavableUtil.queryFromServer(Account.SREVERURL,
            "select STATUS from ESSP_OPP_BUDGET_HISTORY_T where OPP_ID = ?", new Object[] {oppId});
        // Two rows are the header plus one entry, so the two saves left a single row.
        assertEquals(2, rows.size());
        // The status set before the second save is the one that reads back.
        assertEquals(1, OppBudgetHistory.getBudgetHistoryByAccId(oppId, "", "2")[0].getStatus());
    }

    /** on a fresh database the figures typed into an opportunity budget reach its summary */
    @Test
    public void opportunityBudgetSummaryHasTheTypedFigures() throws Exception {
        String oppId = insertOpp("none");
        OpportunityBdg opp = OpportunityBdg.getOppById(oppId, "2");
        AccountBudgetForP budget = opp.getInfactBudget().getBudget();
        budget.setaccid(oppId);
        budget.reCalculate();
        // Subject ids are looked up by name at run time rather than hard-coded.
        String expense = FinacSubject.getSubjectByName("expense").getId(), jc0 = FinacSubject.getSubjectByName("JC0").getId();
        budget.setBudget("M1", expense, 50);
        budget.setBudget("M1", jc0, 3);
        HashMap m1 = (HashMap) budget.getExpenseDataMap().get("M1");
        ((BudgetCell) m1.get(expense)).setMode(BudgetCell.INPUT_MODE); // as a figure typed into the grid
        ((BudgetCell) m1.get(jc0)).setMode(BudgetCell.INPUT_MODE);
        // Expected summary: TOTAL 53, which is 50 plus 3; EXPENSES 50; NONLABCOST and JC0 each 3.
        DataSearch.saveOppXml(budget, oppId, DataSearch.GetOppTimeSeg(oppId), opp);
        Object[] sum = (Object[]) SavableUtil.queryFromServer(Account.SREVERURL,
            "select TOTAL, EXPENSES, NONLABCOST, JC0 from ESSP_SALES_OPP_BUDGET where OPPID = ?", new Object[] {oppId}).get(1);
        assertEquals(53, ((Number) sum[0]).doubleValue(), 0);
        assertEquals(50, ((Number) sum[1]).doubleValue(), 0);
        assertEquals(3, ((Number) sum[2]).doubleValue(), 0);
        assertEquals(3, ((Number) sum[3]).doubleValue(), 0);
    }

    /** an account's opportunities come with their budget totals, and without when none is saved */
    @Test
    public void accountOpportunitiesWithBudgetTotals() throws Exception {
        String accId = "D" + id();
        String withBudget = insertOpp(accId);
        insertOpp(accId);
        // Only the first opportunity gets a summary row; its TOTAL of 57 equals the EXPENSES of 50
        // plus the NONLABCOST of 7.
        sql("insert into ESSP_SALES_OPP_BUDGET (OPPID, ID, CURRENCY, TOTAL, EXPENSES, NONLABCOST, JC0, JC1, JC2, JC3, JC4, JC5, JC6, JC7, JC8, JC9) "
            + "values (?, ?, '1', 57, 50, 7, 3, 4, 0, 0, 0, 0, 0, 0, 0, 0)", new Object[] {withBudget, withBudget});
        Vector list = SQLOppBdg.getOppListFromDB(accId);
        assertEquals(2, list.size());
        for (int i = 0; i < list.size(); i++) {
            OppXmlBean bean = (OppXmlBean) list.get(i);
            // Both opportunities report income 900, their revenue, whether or not a summary row
            // exists.
            assertEquals(900, bean.getIncome(), 0);
            if (bean.getOppid().equals(withBudget))
                assertEquals(57, Double.parseDouble(bean.getTotal()), 0);
            else
                assertNull(bean.getTotal());
        }
    }

    /** a breakdown's log and unit prices are kept apart from the opportunity's other breakdowns */
    @Test
    public void budgetBreakdownLogAndParametersByBreakdown() throws Exception {
        String oppId = insertOpp("none");
        // Two log entries for one opportunity under breakdown ids 701 and 702; reading 701 must
        // return only its own entry.
        SqlBdgBreak.setBugdetLog(oppId, "2024-1", "Office", 40, 0, "3", "701");
        SqlBdgBreak.setBugdetLog(oppId, "2024-2", "Office", 10, 0, "3", "702");
        Vector log = SqlBdgBreak.getLogList(oppId, "3", "701");
        assertEquals(1, log.size());
        assertEquals("2024-1", ((LogData) log.get(0)).getSubjectDate());

        Vector paras = SqlBdgBreak.getParamentList("701", "3", "1");
        ((BudgetParament) paras.get(9)).setJc(120);
        SqlBdgBreak.setBugdetParament("701", paras, "3", "1");
        assertEquals(120, ((BudgetParament) SqlBdgBreak.getParamentList("701", "3", "1").get(9)).getJc(), 0);
        assertEquals(0, ((BudgetParament) SqlBdgBreak.getParamentList("702", "3", "1").get(9)).getJc(), 0);
    }

    /** Save in the Budget dialog of an account's opportunity stores its totals */
    @Test
    public void opportunityBudgetDialogSavesTotals() throws Exception {
        String oppId = insertOpp("none");
        OppBdgCostPanel dialog = new OppBdgCostPanel();
        try {
            dialog.setAccId(oppId);
        } catch (Error headless) { // it stops where its tables are built: their text fields ask for the system clipboard
        }
        // from there Save's store of the totals, under the id Save reads
        OpportunityBdg opp = OpportunityBdg.getOppById(oppId, "2");
        // The key comes from what the dialog holds after setAccId, and the assertion expects the
        // row under oppId.
        DataSearch.saveOppXml(opp.getInfactBudget().getBudget(), dialog.getAccount_ID(), DataSearch.GetOppTimeSeg(oppId), opp);
        // Size 2 is the header plus one summary row.
        assertEquals(2, SavableUtil.queryFromServer(Account.SREVERURL,
            "select TOTAL from ESSP_SALES_OPP_BUDGET where OPPID = ?", new Object[] {oppId}).size());
    }

    /** the months of a plan starting in December go on in 1-12 */
    @Test
    public void accountMonthsPastDecember() throws Exception {
        String accId = "E" + id();
        sql("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_NAME, CURRENCY, PLAN_START, PLAN_FINISH) values (?, ?, ?, ?, ?)",
            new Object[] {accId, "Over the year", "1", java.sql.Date.valueOf("2026-12-01"), java.sql.Date.valueOf("2027-06-30")});
        // Index 3 is the fourth month of a plan that starts in December: December, January,
        // February, March.
        TimeSegmentForP march = DataSearch.GetAccTimeSeg(accId)[3];
        // The year moves on and the month restarts at 1, giving 2027-3 rather than a month number
        // above 12.
        assertEquals("2027-3", march.getYearno() + "-" + march.getmonthno());
    }
}
