/*
 * Forwards mouse clicks on the item table to PanelMaterielItem.jTable1_mouseClicked for popup or
 * double-click edit.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMaterielItem_jTable1_mouseAdapter extends MouseAdapter {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jTable1_mouseAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
	adaptee.jTable1_mouseClicked(e);
    }
}
