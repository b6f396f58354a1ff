/*
 * Forwards each click of the Add button to PanelBookMgrMain.jButtonAdd_actionPerformed on the
 * panel supplied at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookMgrMain_jButtonAdd_actionAdapter implements ActionListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jButtonAdd_actionAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAdd_actionPerformed(e);
  }
}
