/*
 * Forwards mouse clicks on the scroll pane around the table to
 * PanelMaterielItem.jScrollPane1_mouseClicked, which opens the popup.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMaterielItem_jScrollPane1_mouseAdapter extends MouseAdapter {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jScrollPane1_mouseAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
	adaptee.jScrollPane1_mouseClicked(e);
    }
}
