/*
 * Relays clicks on the history table to jTable1_mouseClicked, which shows the popup menu only for
 * right-button clicks.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBookHistory_jTable1_mouseAdapter extends MouseAdapter {
	PanelBookHistory adaptee;

	PanelBookHistory_jTable1_mouseAdapter(PanelBookHistory adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
