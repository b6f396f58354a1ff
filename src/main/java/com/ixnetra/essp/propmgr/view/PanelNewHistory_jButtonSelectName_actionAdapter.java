/*
 * Forwards clicks on PanelNewHistory's name-picker button to jButtonSelectName_actionPerformed,
 * which fills the user field from the chosen person's name.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNewHistory_jButtonSelectName_actionAdapter implements ActionListener {
  PanelNewHistory adaptee;

  PanelNewHistory_jButtonSelectName_actionAdapter(PanelNewHistory adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSelectName_actionPerformed(e);
  }
}
