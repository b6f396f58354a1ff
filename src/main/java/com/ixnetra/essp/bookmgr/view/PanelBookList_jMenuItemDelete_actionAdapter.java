/*
 * Forwards each action event from the Delete menu item to the panel's
 * jMenuItemDelete_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemDelete_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemDelete_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemDelete_actionPerformed(e);
  }
}
