/*
 * Inserts a root report kind, one link under it and an unrelated top-level row straight into the
 * database. It then builds PanelSubject for the root's id and checks that its tree holds only that
 * root's subtree, read through the server.
 */
package com.ixnetra.essp.report.applet;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import junit.framework.TestCase;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.ebs.Account;

/** Report-link tree: the applet's panel shows the subtree of ESSP_SYS_REPORT_T under its kindcode, read through the tunnel. */
public class PanelSubjectTest extends TestCase {

    public void testShowsTheSubtreeOfItsKind() throws Exception {
        // nanoTime mod 10000000 times 10 is a multiple of 10, e.g. 1234567 gives 912345670, so
        // root+1 and root+2 never meet another run's root.
        long root = 900000000L + System.nanoTime() % 10000000 * 10;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_SYS_REPORT_T values (" + root + ", 'Reports', 'R', -1, null, null)");
            db.execute("insert into ESSP_SYS_REPORT_T values (" + (root + 1) + ", 'Budget', 'B', " + root + ", '/report/budget.jsp', null)");
            db.execute("insert into ESSP_SYS_REPORT_T values (" + (root + 2) + ", 'Other', 'O', -1, '/other.jsp', null)");
        } finally {
            // Closing in finally releases the accessor even when an insert fails.
            db.close();
        }
        Account.SREVERURL = TestServer.url();
        PanelSubject panel = new PanelSubject("" + root);

        JTree tree = panel.jTreeTable1.getTree();
        DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // One child: the kind row; "Other", with parent -1, is left out of the tree.
        assertEquals(1, top.getChildCount());
        SubjectTreeTableRow kind = (SubjectTreeTableRow) ((DefaultMutableTreeNode) top.getChildAt(0)).getUserObject();
        assertEquals("Reports", kind.getData().getName());
        SubjectTreeTableRow link = (SubjectTreeTableRow) ((DefaultMutableTreeNode) top.getChildAt(0).getChildAt(0)).getUserObject();
        // Column 3 of a link row holds its page path.
        assertEquals("/report/budget.jsp", link.getValue(3));
    }
}
