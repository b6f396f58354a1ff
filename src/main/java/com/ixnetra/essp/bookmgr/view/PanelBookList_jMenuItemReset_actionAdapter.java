/*
 * Forwards each action event from the Reset menu item to the panel's
 * jMenuItemReset_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemReset_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemReset_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemReset_actionPerformed(e);
  }
}
