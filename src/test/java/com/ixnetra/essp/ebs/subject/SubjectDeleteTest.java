/*
 * Builds a three-level finance-subject tree (Root, A, A1), inserts each node, then opens
 * PanelSubject on the reloaded root. The test selects A in the tree table, deletes it and saves.
 * Reloading must then show Root with no children, and neither A nor A1 in the map keyed by subject
 * id.
 */
package com.ixnetra.essp.ebs.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.FinacSubject;

/** The finance-subject tree screen: a deleted subject takes its sub-subjects along. */
public class SubjectDeleteTest {

    @Test
    public void deletedSubjectTakesItsSubSubjectsAlong() throws Exception {
        AccountGroup.setDefServerUrl(TestServer.url());
        FinacSubject root = FinacSubject.creatNew(), a = FinacSubject.creatNew(), a1 = FinacSubject.creatNew();
        root.setName("Root");
        a.setName("A");
        a1.setName("A1");
        root.add(a);
        a.add(a1);
        // Each node is inserted on its own, parent before child.
        root.insertToDb();
        a.insertToDb();
        a1.insertToDb();

        // The panel is given the reloaded root, taken from the id-keyed map, not the in-memory
        // one.
        PanelSubject panel = new PanelSubject((FinacSubject) FinacSubject.loadFromSerDb().get(root.getId()), true);
        // Three rows mean Root, A and A1 are all shown.
        assertEquals(3, panel.jTreeTable1.getTree().getRowCount());
        // Row 1 is A, the middle node, so A1 is under the deleted subject.
        panel.jTreeTable1.getTree().setSelectionRow(1);
        panel.jMenuItemDel_actionPerformed(null);
        // The delete reaches the database only through saveData.
        panel.saveData();

        HashMap back = FinacSubject.loadFromSerDb();
        assertTrue(back.containsKey(root.getId()));
        assertFalse(back.containsKey(a.getId()));
        assertFalse(back.containsKey(a1.getId()));
        assertEquals(0, ((FinacSubject) back.get(root.getId())).getChildCount());
    }
}
