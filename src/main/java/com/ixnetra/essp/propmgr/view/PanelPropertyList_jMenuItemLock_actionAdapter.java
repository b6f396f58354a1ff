/*
 * Routes every action event it receives to the panel's jMenuItemLock_actionPerformed, passing the
 * same event object on.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyList_jMenuItemLock_actionAdapter implements ActionListener {
  /**
   * If this is null, actionPerformed throws a NullPointerException.
   */
  PanelPropertyList adaptee;
  PanelPropertyList_jMenuItemLock_actionAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemLock_actionPerformed(e);
  }
}
