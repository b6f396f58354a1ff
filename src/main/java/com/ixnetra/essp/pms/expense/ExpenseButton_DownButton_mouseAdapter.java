/*
 * Forwards pointer enter and exit on the down button to ExpenseButton, which toggles its raised
 * border; other mouse events hit MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.expense;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExpenseButton_DownButton_mouseAdapter extends MouseAdapter {
	ExpenseButton adaptee;

	ExpenseButton_DownButton_mouseAdapter(ExpenseButton adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseEntered(MouseEvent e) {
		adaptee.DownButton_mouseEntered(e);
	}
	public void mouseExited(MouseEvent e) {
		adaptee.DownButton_mouseExited(e);
	}
}
