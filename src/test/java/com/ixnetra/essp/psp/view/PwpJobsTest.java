/*
 * Drives the PWP editor and lists against the running webapp. setUp inserts an account, an
 * employee, the link between them, a phase and a measure unit, all suffixed with a per-run number
 * n. Each test thus works in its own account "A"+n, managed by employee "U"+n. newPwp fills a
 * PWPPanel for that account and saves it. Tests read the results back through HandlePwpItem,
 * HandleCheckPoint or the customized column model.
 */
package com.ixnetra.essp.psp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.ColumnView;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPoint;
import com.ixnetra.essp.pwp.handledatabean.HandleColumnView;
import com.ixnetra.essp.pwp.handledatabean.HandlePwpItem;

/** The PWP editor, the PWP lists and the column choice of the analysis, against the running webapp. */
public class PwpJobsTest {
    String url;
    String n;

    @Before
    public void setUp() throws Exception {
        url = TestServer.url();
        HandleServlet.setServerURL(url);
        Account.SREVERURL = url;
        HandleServlet.setTodayDate();
        // n is nanoTime modulo 100000000 and suffixes every id setUp inserts.
        n = "" + System.nanoTime() % 100000000;
        String[] sqls = {
            "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ACCOUNT_NAME, ACCOUNT_TYPE, MANAGER) values ('A" + n + "', 'C" + n + "', 'Acc', 'T" + n + "', 'U" + n + "')",
            "insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, NAME) values ('U" + n + "', 'Li')",
            "insert into ESSP_SYS_ACCOUNT_PERSONAL_T (ACCOUNT_ID, HR_CODE) values ('A" + n + "', 'U" + n + "')",
            "insert into ESSP_PARAMETER_PHASE_T values ('P" + n + "', 'Design', 'T" + n + "')",
            "insert into ESSP_PARAMETER_MUNIT_T values ('M" + n + "', 'Page', '')"};
        for (String sql : sqls) {
            SavableUtil.updateToServer(url, sql, new Object[0]);
        }
    }

    /**
     * Creates a PWP with a null item; worker index 1 puts it in the user's assigned list and index
     * 0 in the team's create list, and updateData returns true when the save succeeds.
     */
    PWPPanel newPwp(String name, int worker) {
        PWPPanel.setPermission(true);
        PWPPanel panel = new PWPPanel();
        panel.setComponentProperties(url, Account.getAccountById("A" + n), null, "U" + n, "501", true);
        panel.generalPanel.txtPwpName.setText(name);
        panel.generalPanel.cbbWorker.setSelectedIndex(worker);
        assertTrue(panel.updateData());
        return panel;
    }

    @Test
    public void newPwpsAreListedForTheWorkerOrTheTeam() {
        newPwp("Spec", 1);
        // Lists the PWPs assigned to user "U"+n in the given status.
        Vector mine = HandlePwpItem.getAssignedPwpList(url, "U" + n, "assigned_status");
        assertEquals(1, mine.size());
        PwpItem item = (PwpItem) mine.get(0);
        assertEquals("Spec", item.getName());
        // figures not given yet read as 0
        assertEquals("0", item.getActualWorkHours());
        // the planning and delivery check points are added, each with its own key
        assertEquals(2, HandleCheckPoint.getCheckPointListByPwpID(url, item.getPwpID()).size());

        newPwp("Review", 0);
        Vector team = HandlePwpItem.getCommWpList(url, "U" + n, "create_status");
        assertEquals(1, team.size());
        assertEquals("Review", ((PwpItem) team.get(0)).getName());
    }

    @Test
    public void editedPwpIsUpdated() {
        newPwp("Build", 1);
        PwpItem item = (PwpItem) HandlePwpItem.getAssignedPwpList(url, "U" + n, "assigned_status").get(0);
        // Permission is turned off before building the panel that edits the existing item.
        PWPPanel.setPermission(false);
        PWPPanel panel = new PWPPanel();
        panel.setComponentProperties(url, Account.getAccountById("A" + n), item, "U" + n, "501", false);
        panel.generalPanel.pwpStatusPanel.txtCompleteRate.setText("100");
        assertTrue(panel.updateData());
        item = (PwpItem) HandlePwpItem.getAssignedPwpList(url, "U" + n, "assigned_status").get(0);
        assertEquals("100", item.getCompleteRate());
    }

    @Test
    public void reviewerSavingAPwpInCreationKeepsItsCheckPoints() {
        newPwp("Review", 0);
        PwpItem item = (PwpItem) HandlePwpItem.getCommWpList(url, "U" + n, "create_status").get(0);
        PWPPanel panel = new PWPPanel();
        panel.setComponentProperties(url, Account.getAccountById("A" + n), item, "U" + n, "501", false);
        assertTrue(panel.updateData());
        assertEquals(2, HandleCheckPoint.getCheckPointListByPwpID(url, item.getPwpID()).size());
    }

    @Test
    public void checkPointsPutBackOnUpdateKeepTheirType() {
        newPwp("Plan", 1);
        PwpItem item = (PwpItem) HandlePwpItem.getAssignedPwpList(url, "U" + n, "assigned_status").get(0);
        Vector points = HandleCheckPoint.getCheckPointListByPwpID(url, item.getPwpID());
        // The check points are put back as read, and afterwards there are still two, each with a
        // type ending in "_type".
        assertTrue(HandlePwpItem.updatePwp(url, "U" + n, item, points, null, null, true));
        points = HandleCheckPoint.getCheckPointListByPwpID(url, item.getPwpID());
        assertEquals(2, points.size());
        for (Object point : points) {
            assertTrue(((CheckPoint) point).getType().endsWith("_type"));
        }
    }

    @Test
    public void chosenColumnsAreSavedAndShown() {
        ColumnView view = new ColumnView();
        view.setAccountType("T" + n);
        // Chosen columns are joined with ';'.
        view.setColumns("PWP Name;Actual WorkHours");
        Vector views = new Vector();
        views.add(view);
        assertTrue(HandleColumnView.insertColumnViewList(url, "U" + n, views, new Object[0]));
        // The model reads the settings of the current owner, so the owner id must match the user
        // given when inserting.
        HandleServlet.setOwnerID("U" + n);
        CustomizeColumnViewTableModel model = new CustomizeColumnViewTableModel(new TotalPwpViewTableModel());
        model.setAccountType("T" + n);
        model.updateModel();
        // Only the two chosen columns show, in the order given.
        assertEquals(2, model.getColumnCount());
        assertEquals("Actual WorkHours", model.getFullColumnName(1));
    }
}
