/*
 * Forwards each action event from the Add Books menu item to the panel's
 * jMenuItemAdd_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemAdd_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemAdd_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAdd_actionPerformed(e);
  }
}
