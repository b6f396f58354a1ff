/*
 * Action listener bound to a JAppletOrgInput whose actionPerformed does nothing with events.
 */
package com.ixnetra.essp.org.applet;

import java.awt.event.ActionEvent;

class ActionListener implements java.awt.event.ActionListener {
	JAppletOrgInput adaptee;

	ActionListener(JAppletOrgInput adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
	}
}
