/*
 * Forwards each Remove Employee button click to PanelAttMgrMain.jButtonRemoveEmp_actionPerformed
 * on the panel given at construction.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonRemoveEmp_actionAdapter implements ActionListener {
	PanelAttMgrMain adaptee;

	PanelAttMgrMain_jButtonRemoveEmp_actionAdapter(PanelAttMgrMain adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRemoveEmp_actionPerformed(e);
	}
}
