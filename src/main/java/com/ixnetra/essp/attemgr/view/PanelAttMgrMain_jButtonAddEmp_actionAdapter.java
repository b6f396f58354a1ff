/*
 * Forwards each Add Employee button click to PanelAttMgrMain.jButtonAddEmp_actionPerformed on the
 * panel given at construction.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonAddEmp_actionAdapter implements ActionListener {
	PanelAttMgrMain adaptee;

	PanelAttMgrMain_jButtonAddEmp_actionAdapter(PanelAttMgrMain adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAddEmp_actionPerformed(e);
	}
}
