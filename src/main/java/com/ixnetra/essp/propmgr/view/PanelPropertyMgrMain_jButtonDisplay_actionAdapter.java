/*
 * Relays every action event it receives, unchanged, to the held panel's
 * jButtonDisplay_actionPerformed method.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonDisplay_actionAdapter implements ActionListener {

	/**
	 * Set only by the constructor; a null panel throws NullPointerException at the first event.
	 */
	PanelPropertyMgrMain adaptee;

	PanelPropertyMgrMain_jButtonDisplay_actionAdapter(PanelPropertyMgrMain adaptee) {
		super();
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDisplay_actionPerformed(e);
	}
}
