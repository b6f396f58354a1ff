/*
 * Builds PBS nodes for a fresh account, commits their WBS assignments and then the tree to the
 * test server, and reads both back. Each test installs a bare PBSTab as PBSTab.instance before it
 * makes any Pbs.
 */
package com.ixnetra.essp.pms.pbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TreeMap;
import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTabsFixture;
import com.ixnetra.essp.pms.PmsTool;

/** PBS tab: the product tree and its WBS assignment, committed as PBSTab.save does, read back. */
public class PbsTest {

    @Test
    public void treeAndAssignmentReadBackAfterReload() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        PBSTab.instance = (PBSTab) PmsTabsFixture.bare(PBSTab.class);
        Pbs root = new Pbs(acc);
        root.setTitle("Portal");
        Pbs manual = new Pbs(acc);
        manual.setTitle("User manual");
        manual.setUpPbsId(root.getPbsId());
        manual.setWorkStandard("IEEE 1063");
        // The assignment links the child node to WBS id 77, and it is committed before the tree
        // itself.
        PbsAssignData.addPbsAssign(PbsAssignData.creatPbsAssignDataByWbsID(manual.getPbsId(), "77"));
        PbsAssignData.commit();
        Pbs.commit(acc);

        Pbs[] back = Pbs.loadFromServer(AccountGroup.getDefServerUrl(), acc);
        assertEquals(2, back.length);
        // The test does not rely on the order of the loaded nodes, so the child is picked by its
        // id.
        Pbs child = back[0].getPbsId().equals(manual.getPbsId()) ? back[0] : back[1];
        assertEquals("User manual", child.getTitle());
        assertEquals(root.getPbsId(), child.getUpPbsId());
        assertEquals("IEEE 1063", child.getWorkStandard());
        // Replacing the tool's assignment map with an empty one means the lookup below starts from
        // a cache holding nothing added in this test.
        PmsTool.instance.allPbsAssignMap = new TreeMap();
        Vector assigns = PbsAssignData.getPbsAssignDataVecByPbsID(manual.getPbsId());
        assertEquals(1, assigns.size());
        assertEquals("77", ((PbsAssignData) assigns.get(0)).getWbsID());
    }

    @Test
    public void wbsAssignmentStaysInWbsViewAndNewPbsKeepsStoredOnes() throws Exception {
        String acc = PmsTabsFixture.currentAccount("000018");
        PBSTab.instance = (PBSTab) PmsTabsFixture.bare(PBSTab.class);
        Pbs stored = new Pbs(acc);
        stored.setTitle("Portal");
        PbsAssignData.addPbsAssign(PbsAssignData.creatPbsAssignDataByWbsID(stored.getPbsId(), "78"));
        PbsAssignData.commit();
        Pbs.commit(acc);
        assertEquals(1, PbsAssignData.getPbsAssignDataByWbsId("78").size());

        // With the account removed from accPbsBuffer, the next new Pbs is the first one for that
        // account in memory. The stored node is still expected to be listed by getPbsByAccId
        // afterwards.
        Pbs.accPbsBuffer.remove(acc);
        new Pbs(acc);
        assertTrue(Pbs.getPbsByAccId(acc).containsKey(stored.getPbsId()));
    }
}
