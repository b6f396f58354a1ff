/*
 * Forwards each click of the Lend button to PanelBookMgrMain.jButtonLend_actionPerformed on the
 * panel supplied at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookMgrMain_jButtonLend_actionAdapter implements ActionListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jButtonLend_actionAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLend_actionPerformed(e);
  }
}
