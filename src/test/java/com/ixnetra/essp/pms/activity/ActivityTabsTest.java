package com.ixnetra.essp.pms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.ixnetra.essp.pms.PmsTabsFixture;
import com.ixnetra.essp.pms.PmsTool;

/** Activity tab panels: the cached per-activity data that the status and PWP tabs edit in place. */
public class ActivityTabsTest {

    @Before
    public void tool() throws Exception {
        // Only the store map is set. The panels read everything else from it.
        PmsTool.instance = (PmsTool) PmsTabsFixture.bare(PmsTool.class);
        PmsTool.instance.setStoreMap(new HashMap());
        // The panels find the current activity, A1, under this key.
        PmsTool.instance.saveToMap("ActivityTab/condition/activityid", "A1");
    }

    /** Dates picked on the Status tab keep flags and dates in slots 7-10 of the cached vector. */
    @Test
    public void pickedStatusDatesKeepTheirSlots() {
        // Twelve slots. From the asserts: 7 is the start flag, 8 the start date, 9 the finish
        // flag, 10 the finish date and 11 the percent, which a pick leaves unchanged.
        Vector vec = new Vector(Arrays.asList("14", "0", "14", "0", "0 %", "2026-12-01", "2026-12-20",
            "0", "", "1", "2026-12-10", "50 %"));
        PmsTool.instance.saveToMap("ActivityTab/StatusPanel/vector/A1", vec);
        StatusPanel panel = new StatusPanel();
        pick(panel, "Actual Start", "2026-12-07", true, false);
        assertEquals(Arrays.asList("1", "2026-12-07", "1", "2026-12-10", "50 %"), vec.subList(7, 12));
        // Unchecking Actual Start sets slot 7 to 0 and clears its date in slot 8.
        pick(panel, "Actual Finish", "2026-12-11", false, true);
        assertEquals(Arrays.asList("0", "", "1", "2026-12-11", "50 %"), vec.subList(7, 12));
    }

    private static void pick(StatusPanel panel, String box, String date, boolean start, boolean finish) {
        // statusboxname tells changeDateValue which date the pick is for.
        PmsTool.instance.saveToMap("ActivityTab/condition/statusboxname", box);
        panel.Status_ActualStart_JCheckBox.setSelected(start);
        panel.Status_ActualFinish_JCheckBox.setSelected(finish);
        panel.changeDateValue(date);
    }

    /** Moving a PWP up moves it in the cached list too, which Remove and List read by row. */
    @Test
    public void movedPwpRowMovesInTheCachedList() {
        // The cached vector holds these same arrays while the model gets clones, so assertSame
        // checks that the cached list itself moved.
        Object[] first = {"P1", "", "", "1", "", "", ""}, second = {"P2", "", "", "1", "", "", ""};
        Vector vec = new Vector(Arrays.asList(new Object[][] {first, second}));
        PmsTool.instance.saveToMap("ActivityTab/PWPTab/table/A1", vec);
        PWPTab tab = new PWPTab();
        tab.activityid = "A1";
        tab.model.value = new Object[][] {first.clone(), second.clone()};
        // Row 1 is selected, so Up moves P2 to row 0.
        tab.jTable1.setRowSelectionInterval(1, 1);
        tab.UpButton_actionPerformed(null);
        assertSame(second, vec.get(0));
        assertEquals("P2", tab.model.getValueAt(0, 0));
    }

    /** A non-numeric weight is not taken. */
    @Test
    public void nonNumericWeightIsNotStored() {
        PWPTableModel model = new PWPTableModel();
        // Column 3 is the weight. The rejected text leaves the default 1.0.
        model.setValueAt("abc", 0, 3);
        assertEquals("1.0", model.getValueAt(0, 3));
    }
}
