/*
 * Relays mouse enter and exit events to the matching AddButton handlers on the stored PWPTab,
 * while all other mouse events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PWPTab_AddButton_mouseAdapter extends MouseAdapter {
	PWPTab adaptee;

	PWPTab_AddButton_mouseAdapter(PWPTab adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.AddButton_mouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.AddButton_mouseExited(e);
	}
}
