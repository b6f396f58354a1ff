package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the goto handler of the given tab.
 */
class SuccessorsTabClosure3 implements ActionListener {
	private final SuccessorsTab tab;

	SuccessorsTabClosure3(final SuccessorsTab tab) {
		this.tab = tab;
	}

	public void actionPerformed(ActionEvent e) {
		tab.GotoButton_actionPerformed(e);
	}
}
