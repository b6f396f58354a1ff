/*
 * Forwards mouse clicks on the table header to PanelMaterielItem.tblHeader_mouseClicked for
 * filtering or sorting.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMaterielItem_tblHeader_mouseAdapter extends MouseAdapter {
    PanelMaterielItem adaptee;

    PanelMaterielItem_tblHeader_mouseAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
	adaptee.tblHeader_mouseClicked(e);
    }
}
