/*
 * Passes every ActionEvent it gets, unchanged, to DownButton_actionPerformed on the PWPTab given
 * to its constructor.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PWPTab_DownButton_actionAdapter implements ActionListener {
	PWPTab adaptee;

	PWPTab_DownButton_actionAdapter(PWPTab adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.DownButton_actionPerformed(e);
	}
}
