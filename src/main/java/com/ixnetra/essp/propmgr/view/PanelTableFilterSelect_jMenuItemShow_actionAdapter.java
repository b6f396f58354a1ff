/*
 * Forwards every action event it receives to the adaptee's jMenuItemShow_actionPerformed, so the
 * panel set at construction handles it.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jMenuItemShow_actionAdapter implements java.awt.event.ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jMenuItemShow_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemShow_actionPerformed(e);
  }
}
