/*
 * Builds a small WBS tree for a fresh account, saves it with its budget logs through Wbs.commit,
 * and reads everything back from the server. Each test first installs a bare WBSTab as
 * WBSTab.instance. Before each read-back, the test calls Wbs.clearWbsByAccId and sets that tab's
 * allWbsBudgetLogMap to null, so the checks are made after the in-memory copies are dropped.
 */
package com.ixnetra.essp.pms.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.TreeMap;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.ixnetra.essp.pms.PmsTabsFixture;

/** WBS tab: the tree and its budget log saved through WBSTab's commit path and read back. */
public class WbsTest {

    /**
     * Makes a node with the given code and a name of "name " plus that code. When up is given, the
     * node takes up's id as its parent; a null up makes a root.
     */
    private static Wbs wbs(String acc, String code, Wbs up) {
        Wbs w = new Wbs(acc);
        w.setWbsCode(code);
        w.setWbsName("name " + code);
        if (up != null) {
            w.setUpWbsID(up.getWbsID());
        }
        return w;
    }

    @Test
    public void treeAndBudgetLogReadBackAfterReload() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        WBSTab.instance = (WBSTab) PmsTabsFixture.bare(WBSTab.class);
        Wbs root = wbs(acc, "R", null);
        Wbs design = wbs(acc, "R.1", root);
        design.setCurrentBudget("5000");
        Wbs build = wbs(acc, "R.2", root);
        build.setCurrentBudget("1200");
        // addBudgetLog gives design one log. The test takes the first value of that log map and
        // edits it before the commit.
        WbsBudgetLog.addBudgetLog(design);
        WbsBudgetLog log = (WbsBudgetLog) WbsBudgetLog.getBudgetLogsByWbsId(design.getWbsID()).values().iterator().next();
        log.setAmount("1200");
        log.setReason("scope added");
        Wbs.commit(acc);

        Wbs.clearWbsByAccId();
        WBSTab.instance.allWbsBudgetLogMap = null;
        DefaultMutableTreeNode top = (DefaultMutableTreeNode) WBSTreeRow.getWbsTreeModel(acc).getRoot();
        assertEquals("R", ((WBSTreeRow) top.getUserObject()).getData().getWbsCode());
        assertEquals(2, top.getChildCount());
        Wbs first = ((WBSTreeRow) ((DefaultMutableTreeNode) top.getChildAt(0)).getUserObject()).getData();
        assertEquals("R.1", first.getWbsCode());
        // stat rolls budgets up the tree, so the root's distributed budget is expected to be 5000
        // + 1200 = 6200 from its two children.
        Wbs.stat(top);
        assertEquals(6200f, Float.parseFloat(((WBSTreeRow) top.getUserObject()).getData().getDistributedBudget()), 0);
        WbsBudgetLog back = (WbsBudgetLog) WbsBudgetLog.getBudgetLogsByWbsId(design.getWbsID()).values().iterator().next();
        // The log amount of 1200 is separate from design's current budget of 5000 and is read back
        // unchanged.
        assertEquals(1200f, Float.parseFloat(back.getAmount()), 0);
        assertEquals("scope added", back.getReason());

        // a deleted node goes from the server at the next commit
        ((Wbs) Wbs.getWbsByAccId(acc).get(build.getWbsID())).delToBuf();
        Wbs.commit(acc);
        Wbs.clearWbsByAccId();
        TreeMap again = Wbs.getWbsByAccId(acc);
        // Three nodes were saved and one was deleted, leaving root and design.
        assertEquals(2, again.size());
        assertFalse(again.containsKey(build.getWbsID()));
        assertTrue(again.containsKey(design.getWbsID()));
    }

    @Test
    public void failedInsertIsRetriedAndLongAmountsKeepTheirDigits() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        WBSTab.instance = (WBSTab) PmsTabsFixture.bare(WBSTab.class);
        Wbs w = wbs(acc, "F", null);
        // Nine digits are more than a float keeps exactly, since 123456789 as a float is
        // 123456792. The string comparison therefore catches any step through float.
        w.setOriginalBudget("123456789");
        WbsBudgetLog.addBudgetLog(w);
        ((WbsBudgetLog) WbsBudgetLog.getBudgetLogsByWbsId(w.getWbsID()).values().iterator().next()).setAmount("123456789");
        try {
            // Nothing is expected to answer on port 1, so this save must throw. The commit that
            // follows is still expected to store the node and its log.
            w.saveToServer("http://localhost:1/essp");
            fail();
        } catch (Exception expected) {
        }
        Wbs.commit(acc);

        Wbs.clearWbsByAccId();
        WBSTab.instance.allWbsBudgetLogMap = null;
        assertEquals("123456789", ((Wbs) Wbs.getWbsByAccId(acc).get(w.getWbsID())).getOriginalBudget());
        assertEquals("123456789", ((WbsBudgetLog) WbsBudgetLog.getBudgetLogsByWbsId(w.getWbsID()).values().iterator().next()).getAmount());
    }
}
