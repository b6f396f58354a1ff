/*
 * Forwards every action event it receives to the adaptee's jMenuItemHide_actionPerformed, so the
 * panel set at construction handles it.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jMenuItemHide_actionAdapter
  implements ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jMenuItemHide_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemHide_actionPerformed(e);
  }
}
