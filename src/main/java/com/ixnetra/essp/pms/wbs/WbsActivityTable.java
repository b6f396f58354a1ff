/*
 * Swing table preset for the WBS activity list: jbInit sets grid lines, 16-pixel rows and sizes.
 * An exception there is printed rather than thrown, so the constructor does not fail on it.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JTable;

public class WbsActivityTable extends JTable {

    public WbsActivityTable() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setShowVerticalLines(true);
        setRowSelectionAllowed(true);
        setRowMargin(1);
        setRowHeight(16);
        setGridColor(Color.gray);
        setToolTipText("");
        setPreferredSize(new Dimension(450, 185));
        setEnabled(true);
        setDebugGraphicsOptions(0);
        setDoubleBuffered(false);
        setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
        setOpaque(true);
        setMinimumSize(new Dimension(90, 48));
    }
}
