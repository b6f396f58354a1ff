/*
 * Forwards down-button clicks to ExpenseButton's package-private handler, so this class must stay
 * in the same package.
 */
package com.ixnetra.essp.pms.expense;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpenseButton_DownButton_actionAdapter implements ActionListener {
	ExpenseButton adaptee;

	ExpenseButton_DownButton_actionAdapter(ExpenseButton adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.DownButton_actionPerformed(e);
	}
}
