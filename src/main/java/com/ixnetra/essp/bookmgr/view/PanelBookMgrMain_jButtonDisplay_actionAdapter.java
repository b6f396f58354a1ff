/*
 * Forwards each click of the Display button to PanelBookMgrMain.jButtonDisplay_actionPerformed on
 * the panel supplied at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookMgrMain_jButtonDisplay_actionAdapter implements ActionListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jButtonDisplay_actionAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDisplay_actionPerformed(e);
  }
}
