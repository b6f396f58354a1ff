/*
 * Seeds one activity row and one work-package row for a fresh account, and points the shared
 * Config map at the test server's PmsActivityTreeServlet. It then checks PwpTableModel's listing
 * and PwpTab's detail panel. The earlier URL is put back in finally, but only when the key held a
 * value before.
 */
package com.ixnetra.essp.pms.pwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import java.util.Map;

import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTabsFixture;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.psp.view.HandleServlet;

import javax.swing.JTextField;

/**
 * PWP tab: the account's work packages listed from PmsActivityTreeServlet (flag loadallpwp); the
 * detail panel, which first showed the tab's read-only sample item, lets a created one be edited.
 */
public class PwpTableModelTest {

    @Test
    public void listsTheAccountsWorkPackagesAndEditsACreatedOne() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        // The same number serves as the activity id and the work-package id. The work package also
        // names it as its ACTIVITYID, which links the two rows.
        long act = 800000000L + System.nanoTime() % 100000000;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_PWP_TEMCLN (ID, TASK_ID, CLNITEM, ACTIVITY_TYPE, ACCOUNT) values ("
                + act + ", 'A-1', 'Write wireframes', 'activity', '" + acc + "')");
            db.execute("insert into ESSP_PWP_PWPITEM_T (PWPID, PWPNAME, PWPSTATUS, ACTIVITYID, ACCOUNTID, WEIGHT,"
                + " REQUIREDSTART, REQUIREDFINISH) values ('" + act + "', 'Wireframe set', 'create_status', '"
                + act + "', '" + acc + "', 1, DATE '2026-03-01', DATE '2026-03-10')");
        } finally {
            db.close();
        }
        Map settings = new Config("db").getConfig();
        Object was = settings.put("PmsActivityTreeServlet.url",
            TestServer.url() + "/servlet/com.ixnetra.essp.pms.servlet.PmsActivityTreeServlet");
        try {
            PwpTableModel model = new PwpTableModel();
            model.refresh();
            assertEquals(1, model.getRowCount());
            assertEquals("Wireframe set", model.getValueAt(0, 0));
            assertEquals("A-1", model.getValueAt(0, 1));
            assertEquals("Write wireframes", model.getValueAt(0, 2));
            // The row was stored with status create_status and is expected to show as Created. The
            // fifth column is expected to read All Team, which none of the inserted columns
            // supplies.
            assertEquals("Created", model.getValueAt(0, 3));
            assertEquals("All Team", model.getValueAt(0, 4));

            // The server URL and the user id are both set before PwpTab is built, and change is
            // called before the field is searched for.
            HandleServlet.setServerURL(TestServer.url());
            PmsTool.instance.saveToMap("ActivityTab/userid", "000018");
            PwpTab tab = new PwpTab();
            tab.change();
            // The text field showing the created package's name must accept edits.
            assertTrue(field(tab, "Wireframe set").isEditable());
        } finally {
            if (was != null) {
                settings.put("PmsActivityTreeServlet.url", was);
            }
        }
    }

    /**
     * Searches the component tree depth-first for the first text field whose text equals the given
     * string, and returns null when none matches. A JTextField is itself a Container, so its
     * children are also searched when its own text does not match.
     */
    private static JTextField field(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextField && text.equals(((JTextField) k).getText())) return (JTextField) k;
            JTextField f = k instanceof Container ? field((Container) k, text) : null;
            if (f != null) return f;
        }
        return null;
    }
}
