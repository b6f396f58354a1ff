/*
 * Forwards Display button action events to AppletBudgetBreak.jButtonDisplay_actionPerformed, which
 * opens the dialog that chooses which subjects are hidden.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletBudgetBreak_jButtonDisplay_actionAdapter implements ActionListener {
	AppletBudgetBreak adaptee;

	AppletBudgetBreak_jButtonDisplay_actionAdapter(AppletBudgetBreak adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDisplay_actionPerformed(e);
	}
}
