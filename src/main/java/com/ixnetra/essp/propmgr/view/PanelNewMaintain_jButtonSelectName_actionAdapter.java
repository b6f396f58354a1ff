/*
 * Forwards clicks on PanelNewMaintain's name-picker button to jButtonSelectName_actionPerformed,
 * which sets the maintainer field from the chosen person.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewMaintain_jButtonSelectName_actionAdapter implements ActionListener {
  PanelNewMaintain adaptee;

  PanelNewMaintain_jButtonSelectName_actionAdapter(PanelNewMaintain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSelectName_actionPerformed(e);
  }
}
