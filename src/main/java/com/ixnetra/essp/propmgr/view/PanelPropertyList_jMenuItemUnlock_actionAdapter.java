/*
 * Hands each action event to the panel's jMenuItemUnlock_actionPerformed, adding no logic and
 * keeping no other state.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemUnlock_actionAdapter implements ActionListener {
  PanelPropertyList adaptee;
  PanelPropertyList_jMenuItemUnlock_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Does nothing else, so any failure comes from the panel's handler.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemUnlock_actionPerformed(e);
  }
}
