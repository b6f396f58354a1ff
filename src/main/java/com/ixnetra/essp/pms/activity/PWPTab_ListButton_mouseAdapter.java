/*
 * Relays mouse enter and exit events to the matching ListButton handlers on the stored PWPTab,
 * while all other mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PWPTab_ListButton_mouseAdapter extends MouseAdapter {
	PWPTab adaptee;

	PWPTab_ListButton_mouseAdapter(PWPTab adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.ListButton_mouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.ListButton_mouseExited(e);
	}
}
