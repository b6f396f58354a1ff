/*
 * Forwards action events from the Edit Content menu item to PanelMaterielItem's package-private
 * jMenuItemEdit_actionPerformed, which opens the edit dialog.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelMaterielItem_jMenuItemEdit_actionAdapter implements ActionListener {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jMenuItemEdit_actionAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jMenuItemEdit_actionPerformed(e);
    }
}
