/*
 * Forwards each click of the Lost button to PanelBookMgrMain.jButtonLost_actionPerformed on the
 * panel supplied at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookMgrMain_jButtonLost_actionAdapter implements ActionListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jButtonLost_actionAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLost_actionPerformed(e);
  }
}
