/*
 * Forwards pointer enter and exit on the up button to ExpenseButton, which toggles its raised
 * border; other mouse events hit MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.expense;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExpenseButton_UpButton_mouseAdapter extends MouseAdapter {
	ExpenseButton adaptee;

	ExpenseButton_UpButton_mouseAdapter(ExpenseButton adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseEntered(MouseEvent e) {
		adaptee.UpButton_mouseEntered(e);
	}
	public void mouseExited(MouseEvent e) {
		adaptee.UpButton_mouseExited(e);
	}
}
