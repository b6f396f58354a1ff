/*
 * Passes every ActionEvent it gets, unchanged, to ListButton_actionPerformed on the PWPTab given
 * to its constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PWPTab_ListButton_actionAdapter implements ActionListener {
	PWPTab adaptee;

	PWPTab_ListButton_actionAdapter(PWPTab adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.ListButton_actionPerformed(e);
	}
}
