/*
 * Forwards each click of the Action button to PanelBookMgrMain.jButtonAction_actionPerformed on
 * the panel supplied at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookMgrMain_jButtonAction_actionAdapter implements ActionListener {
  PanelBookMgrMain adaptee;

  PanelBookMgrMain_jButtonAction_actionAdapter(PanelBookMgrMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAction_actionPerformed(e);
  }
}
