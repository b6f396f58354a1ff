/*
 * Forwards each action event from the component it is registered on to
 * PanelPropertyMgrMain.jButtonLoan_actionPerformed, passing the same event and adding no logic.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonLoan_actionAdapter implements ActionListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonLoan_actionAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLoan_actionPerformed(e);
  }
}
