/*
 * Forwards each action event from the component it is registered on to
 * PanelTableFilterSelect.jButtonShow_actionPerformed, passing the same event and adding no logic.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jButtonShow_actionAdapter implements ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jButtonShow_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonShow_actionPerformed(e);
  }
}
