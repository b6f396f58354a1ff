/*
 * Forwards action events from the New Content menu item to PanelMaterielItem's package-private
 * jMenuItemNew_actionPerformed, which creates an item.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelMaterielItem_jMenuItemNew_actionAdapter implements ActionListener {
    PanelMaterielItem adaptee;

    PanelMaterielItem_jMenuItemNew_actionAdapter(PanelMaterielItem adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jMenuItemNew_actionPerformed(e);
    }
}
