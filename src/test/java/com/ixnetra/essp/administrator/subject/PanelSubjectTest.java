/*
 * Exercises the book-subject tree panel against the embedded server, for a freshly inserted
 * account whose manager is set as the applet user. Each test builds a PanelSubject, works on its
 * tree through menu handlers, setters or the private addSubject, and calls saveData. It then
 * checks the account's stored rows in ESSP_ADMIN_BOOK_SUBJECT_T, or the currModelSet size of a
 * newly built panel. Both shared helpers are used by the tests: firstSubject returns the tree
 * root's first child, and subjects queries the account's subject names.
 */
package com.ixnetra.essp.administrator.subject;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;

/**
 * Book subject tree of a manager's account: the first subject, made for an empty account, is written
 * on Save; one deleted before it was saved is not.
 */
public class PanelSubjectTest extends TestCase {

    public void testFirstSubjectOfAnEmptyAccountIsSaved() throws Exception {
        Account.SREVERURL = TestServer.url();
        // The per-run number serves as the account id, and with a letter prefix as the manager
        // code, so each test gets an account with no subjects.
        long account = System.nanoTime() % 100000000;
        String manager = "M" + account;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_ACCOUNT_VIEW_T (ACCOUNT_ID, ACCOUNT_MANAGER) values (?, ?)", new Object[] {"" + account, manager});
        // The manager of the inserted account becomes the user, so a new panel opens that
        // account's subject tree.
        AppletSubject.setUserid(manager);

        PanelSubject deleting = new PanelSubject(null, true);
        // For an account with no stored subjects, the root's first child is the subject made on
        // load.
        DefaultMutableTreeNode first = firstSubject(deleting);
        deleting.jTreeTable1.getTree().setSelectionPath(new TreePath(first.getPath()));
        deleting.jMenuItemDel_actionPerformed(null);
        deleting.saveData();
        // Index 0 of the query result is not a data row, so size minus 1 counts stored subjects.
        // Zero here means the subject deleted before any save was not written.
        assertEquals(0, subjects(account).size() - 1);

        PanelSubject panel = new PanelSubject(null, true);
        ((SubjectTreeTableRow) firstSubject(panel).getUserObject()).setValue(1, "Books");
        panel.saveData();
        Vector rows = subjects(account);
        assertEquals(2, rows.size());
        assertEquals("Books", ((Object[]) rows.get(1))[0]);
        // A panel built afresh loads exactly the one saved subject.
        assertEquals(1, new PanelSubject(null, true).currModelSet.size());
    }

    /** The first subject is saved with no name, which the database keeps as null: the tree still loads. */
    public void testUnnamedFirstSubjectLoads() throws Exception {
        Account.SREVERURL = TestServer.url();
        long account = System.nanoTime() % 100000000;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_ACCOUNT_VIEW_T (ACCOUNT_ID, ACCOUNT_MANAGER) values (?, ?)", new Object[] {"" + account, "N" + account});
        AppletSubject.setUserid("N" + account);
        new PanelSubject(null, true).saveData();
        // The save above stores the first subject with no name. Loading still gives one subject in
        // the model set.
        assertEquals(1, new PanelSubject(null, true).currModelSet.size());
    }

    /** A subject added and saved, then moved under its sibling and saved again, gets the new parent. */
    public void testMovedNewSubjectIsSaved() throws Exception {
        Account.SREVERURL = TestServer.url();
        long account = System.nanoTime() % 100000000;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_ACCOUNT_VIEW_T (ACCOUNT_ID, ACCOUNT_MANAGER) values (?, ?)", new Object[] {"" + account, "D" + account});
        AppletSubject.setUserid("D" + account);
        PanelSubject panel = new PanelSubject(null, true);
        TreePath top = new TreePath(firstSubject(panel).getPath());
        // addSubject is private and takes the new name and the parent path, so it is called by
        // reflection.
        Method add = PanelSubject.class.getDeclaredMethod("addSubject", String.class, TreePath.class);
        add.setAccessible(true);
        add.invoke(panel, "Java", top);
        add.invoke(panel, "Swing", top);
        panel.saveData();

        // Child 1 of the top subject is Swing, the second one added.
        DefaultMutableTreeNode swing = (DefaultMutableTreeNode) firstSubject(panel).getChildAt(1);
        panel.jTreeTable1.getTree().collapsePath(top);
        panel.jTreeTable1.getTree().expandPath(top);
        panel.jTreeTable1.getTree().setSelectionPath(new TreePath(swing.getPath()));
        // The down action moves Swing under its sibling Java. The query below checks this through
        // FATHER_ID.
        panel.jMenuItemDown_actionPerformed(null);
        panel.saveData();
        // A self-join finds the stored parent of the account's Swing row: p is the row whose
        // SUBJECT_ID equals c.FATHER_ID.
        Vector rows = SavableUtil.queryFromServer(Account.SREVERURL,
            "select p.SUBJECTNAME from ESSP_ADMIN_BOOK_SUBJECT_T c, ESSP_ADMIN_BOOK_SUBJECT_T p"
            + " where c.ACCOUNT_ID = ? and c.SUBJECTNAME = 'Swing' and p.SUBJECT_ID = c.FATHER_ID", new Object[] {"" + account});
        assertEquals("Java", ((Object[]) rows.get(1))[0]);
    }

    private DefaultMutableTreeNode firstSubject(PanelSubject panel) {
        // The tree root's first child is the account's top subject.
        return (DefaultMutableTreeNode) ((DefaultMutableTreeNode) panel.jTreeTable1.getTree().getModel().getRoot()).getChildAt(0);
    }

    private Vector subjects(long account) throws Exception {
        // The account id is compared as a string, as in the inserts above.
        return SavableUtil.queryFromServer(Account.SREVERURL,
            "select SUBJECTNAME from ESSP_ADMIN_BOOK_SUBJECT_T where ACCOUNT_ID = ?", new Object[] {"" + account});
    }
}
