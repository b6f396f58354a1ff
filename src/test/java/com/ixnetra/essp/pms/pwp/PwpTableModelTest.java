package com.ixnetra.essp.pms.pwp;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTabsFixture;

/** PWP tab: the account's work packages listed from PmsActivityTreeServlet (flag loadallpwp). */
public class PwpTableModelTest {

    @Test
    public void listsTheAccountsWorkPackages() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        long act = 800000000L + System.nanoTime() % 100000000;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_PWP_TEMCLN (ID, TASK_ID, CLNITEM, ACTIVITY_TYPE, ACCOUNT) values ("
                + act + ", 'A-1', 'Write wireframes', 'activity', '" + acc + "')");
            db.execute("insert into ESSP_PWP_PWPITEM_T (PWPID, PWPNAME, PWPSTATUS, ACTIVITYID, ACCOUNTID, WEIGHT)"
                + " values ('" + act + "', 'Wireframe set', 'create_status', '" + act + "', '" + acc + "', 1)");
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
            assertEquals("Created", model.getValueAt(0, 3));
            assertEquals("All Team", model.getValueAt(0, 4));
        } finally {
            if (was != null) {
                settings.put("PmsActivityTreeServlet.url", was);
            }
        }
    }
}
