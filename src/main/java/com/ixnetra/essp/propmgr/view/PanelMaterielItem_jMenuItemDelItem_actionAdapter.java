/*
 * Forwards action events from the Remove Content menu item to PanelMaterielItem's package-private
 * jMenuItemDelItem_actionPerformed, which does the actual move.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelMaterielItem_jMenuItemDelItem_actionAdapter implements
	ActionListener {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jMenuItemDelItem_actionAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jMenuItemDelItem_actionPerformed(e);
    }
}
