/*
 * Forwards each selection change of the employee table to PanelAttMgrMain.selModel_valueChanged on
 * the panel given at construction, unchanged.
 */
package com.ixnetra.essp.attemgr.view;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanelAttMgrMain_selModel_listSelectionAdapter implements ListSelectionListener {
	PanelAttMgrMain adaptee;

	PanelAttMgrMain_selModel_listSelectionAdapter(PanelAttMgrMain adaptee) {
		this.adaptee = adaptee;
	}
	public void valueChanged(ListSelectionEvent e) {
		adaptee.selModel_valueChanged(e);
	}
}
