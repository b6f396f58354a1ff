/*
 * Forwards goto-button clicks to the package-private GotoButton_actionPerformed of the
 * SuccessorsTab it was created for.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SuccessorsTab_GotoButton_actionAdapter implements ActionListener {
	private final SuccessorsTab tab;

	SuccessorsTab_GotoButton_actionAdapter(final SuccessorsTab tab) {
		this.tab = tab;
	}

	public void actionPerformed(ActionEvent e) {
		tab.GotoButton_actionPerformed(e);
	}
}
