/*
 * Relays each action event to the panel's jMenuItemReset_actionPerformed, handing over the event
 * object unchanged.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemReset_actionAdapter implements ActionListener {
  /**
   * Set only by the constructor; a null panel fails on the first event.
   */
  PanelPropertyList adaptee;
  PanelPropertyList_jMenuItemReset_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemReset_actionPerformed(e);
  }
}
