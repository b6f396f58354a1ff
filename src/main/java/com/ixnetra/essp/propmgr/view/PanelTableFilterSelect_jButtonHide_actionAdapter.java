/*
 * Forwards each action event from the component it is registered on to
 * PanelTableFilterSelect.jButtonHide_actionPerformed, passing the same event and adding no logic.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jButtonHide_actionAdapter implements ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jButtonHide_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonHide_actionPerformed(e);
  }
}
