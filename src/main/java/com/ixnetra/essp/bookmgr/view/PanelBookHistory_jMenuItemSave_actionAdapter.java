/*
 * Forwards each action event to PanelBookHistory.jMenuItemSave_actionPerformed; jbInit registers
 * it on the Save item, so choosing Save sends the book to the server.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookHistory_jMenuItemSave_actionAdapter implements ActionListener {
	PanelBookHistory adaptee;

	PanelBookHistory_jMenuItemSave_actionAdapter(PanelBookHistory adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemSave_actionPerformed(e);
	}
}
