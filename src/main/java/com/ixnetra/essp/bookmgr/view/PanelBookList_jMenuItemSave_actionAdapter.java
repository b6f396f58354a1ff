/*
 * Forwards each action event from the Save Changed menu item to the panel's
 * jMenuItemSave_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemSave_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemSave_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemSave_actionPerformed(e);
  }
}
