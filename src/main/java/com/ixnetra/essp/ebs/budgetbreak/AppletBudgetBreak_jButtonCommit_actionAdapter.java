/*
 * Forwards Submit button action events to AppletBudgetBreak.jButtonCommit_actionPerformed, which
 * marks the loaded history as waiting and saves it.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletBudgetBreak_jButtonCommit_actionAdapter implements ActionListener {
	AppletBudgetBreak adaptee;

	AppletBudgetBreak_jButtonCommit_actionAdapter(AppletBudgetBreak adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCommit_actionPerformed(e);
	}
}
