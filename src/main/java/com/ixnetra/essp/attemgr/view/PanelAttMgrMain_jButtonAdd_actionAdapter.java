/*
 * Forwards each Add button click to PanelAttMgrMain.jButtonAdd_actionPerformed on the panel given
 * at construction, unchanged.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonAdd_actionAdapter implements ActionListener {
	PanelAttMgrMain adaptee;

	PanelAttMgrMain_jButtonAdd_actionAdapter(PanelAttMgrMain adaptee) {
		this.adaptee = adaptee;
	}
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonAdd_actionPerformed(e);
   }
}
