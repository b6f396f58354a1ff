/*
 * Forwards each action event from the component it is registered on to
 * PanelPropertyMgrMain.jButtonNewSelect_actionPerformed, passing the same event and adding no
 * logic.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyMgrMain_jButtonNewSelect_actionAdapter implements ActionListener {
  PanelPropertyMgrMain adaptee;

  PanelPropertyMgrMain_jButtonNewSelect_actionAdapter(PanelPropertyMgrMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonNewSelect_actionPerformed(e);
  }
}
