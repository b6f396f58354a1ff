/*
 * Saves and reloads EBS account-group trees through AccountGroup's static database calls, after
 * setUp points them at the test server. The find helper reloads every group and looks one up by
 * name, so each assertion reads what the database holds, not the in-memory objects. The tests
 * cover an insert followed by a rename, delete or update, and saving through PanelAccountGroup.
 * The last test empties the group table and expects an empty tree.
 */
package com.ixnetra.essp.ebs.ebs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

/** The EBS account tree: groups holding accounts, saved and loaded through the SQL tunnel. */
public class AccountTreeTest {

    @Before
    public void setUp() throws Exception {
        // The server URL is static on AccountGroup and must be set before any load or save.
        AccountGroup.setDefServerUrl(TestServer.url());
    }

    /**
     * Returns the first reloaded group whose name equals the argument, or null when none matches;
     * a deleted group is checked by this null.
     */
    private static AccountGroup find(String name) throws Exception {
        AccountGroup[] all = AccountGroup.loadFromDb();
        for (int i = 0; i < all.length; i++)
            if (all[i].getName().equals(name))
                return all[i];
        return null;
    }

    @Test
    public void groupTreeWithAccountsSavesAndLoads() throws Exception {
        // The nanoTime suffix makes the name unique, so find can only match this test's root.
        String name = "EBS " + System.nanoTime();
        AccountGroup root = new AccountGroup(name);
        AccountGroup group = new AccountGroup("Group-1");
        root.add(group);
        group.addAccount("A1");
        group.addAccount("A2");
        // Only the root is inserted, yet the checks below expect its child group and that group's
        // account ids back, so one insert stores the whole tree.
        root.insertToDb();

        AccountGroup back = find(name);
        AccountGroup backGroup = (AccountGroup) back.getChildAt(0);
        assertEquals("Group-1", backGroup.getName());
        assertArrayEquals(new String[] {"A1", "A2"}, backGroup.getAccountIds());

        // The rename is made on the child, but the root is marked changed and updated, so updateDb
        // on the root must write its children's changes.
        backGroup.setName("Renamed");
        back.setChanged(true);
        back.updateDb();
        assertEquals("Renamed", ((AccountGroup) find(name).getChildAt(0)).getName());
        back.delFromServer();
        assertNull(find(name));
    }

    @Test
    public void newGroupIsRenamedThenDeletedRightAfterItsInsert() throws Exception {
        String name = "EBS " + System.nanoTime();
        AccountGroup root = new AccountGroup(name);
        // The rename and the delete are made on the same object right after its insert, without
        // reloading it.
        root.insertToDb();
        root.setName(name + " renamed");
        root.updateDb();
        assertNotNull(find(name + " renamed"));
        root.delFromServer();
        assertNull(find(name + " renamed"));
    }

    @Test
    public void newModelSavedThenRenamedIsUpdated() throws Exception {
        PanelAccountGroup panel = new PanelAccountGroup();
        String name = "EBS " + System.nanoTime();
        AccountGroup model = new AccountGroup(name);
        panel.newModelSet.add(model); // a new top-level model, as Add EBS Model queues it
        // The first save stores the queued model; the second, after setChanged, must update that
        // row, because only the renamed name is looked up afterwards.
        panel.jMenuItemSave_actionPerformed(null);
        model.setName(name + " renamed");
        model.setChanged(true);
        panel.jMenuItemSave_actionPerformed(null);
        AccountGroup back = find(name + " renamed");
        assertNotNull(back);
        back.delFromServer();
    }

    @Test
    public void emptyStoreGivesATreeToAddRootsTo() throws Exception {
        // Every group row is deleted, so the panel is built from an empty store.
        SavableUtil.updateToServer(Account.SREVERURL, "delete from ESSP_EBS_GROUP", new Object[0]);
        PanelAccountGroup panel = new PanelAccountGroup();
        // Even with no stored groups the panel's tree has a root, with no children yet.
        assertEquals(0, ((DefaultMutableTreeNode) panel.tableModel.getRoot()).getChildCount());
    }
}
