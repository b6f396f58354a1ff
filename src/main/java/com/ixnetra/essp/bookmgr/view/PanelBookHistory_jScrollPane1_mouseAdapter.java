/*
 * Relays clicks on the history scroll pane to jScrollPane1_mouseClicked, which opens the popup
 * only for right-button clicks.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBookHistory_jScrollPane1_mouseAdapter extends MouseAdapter {
	PanelBookHistory adaptee;

	PanelBookHistory_jScrollPane1_mouseAdapter(PanelBookHistory adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jScrollPane1_mouseClicked(e);
	}
}
