/*
 * Forwards each action event from the Select menu item to the panel's
 * jMenuItemSelect_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemSelect_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemSelect_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSelect_actionPerformed(e);
  }
}
