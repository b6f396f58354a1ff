/*
 * Relays mouse enter and exit events to the matching UpButton handlers on the stored PWPTab, while
 * all other mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PWPTab_UpButton_mouseAdapter extends MouseAdapter {
	PWPTab adaptee;

	PWPTab_UpButton_mouseAdapter(PWPTab adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.UpButton_mouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.UpButton_mouseExited(e);
	}
}
