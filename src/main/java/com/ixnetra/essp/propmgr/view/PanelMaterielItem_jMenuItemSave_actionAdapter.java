/*
 * Forwards action events from the Save menu item to PanelMaterielItem's package-private
 * jMenuItemSave_actionPerformed, which chooses what to save.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelMaterielItem_jMenuItemSave_actionAdapter implements ActionListener {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jMenuItemSave_actionAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jMenuItemSave_actionPerformed(e);
    }
}
