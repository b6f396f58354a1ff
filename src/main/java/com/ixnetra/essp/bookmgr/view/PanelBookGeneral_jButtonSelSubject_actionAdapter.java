/*
 * Passes each action event it receives to jButtonSelSubject_actionPerformed on the
 * PanelBookGeneral given at construction, so that handler can stay package-private.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookGeneral_jButtonSelSubject_actionAdapter implements ActionListener {
	PanelBookGeneral adaptee;

	PanelBookGeneral_jButtonSelSubject_actionAdapter(PanelBookGeneral adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSelSubject_actionPerformed(e);
	}
}
