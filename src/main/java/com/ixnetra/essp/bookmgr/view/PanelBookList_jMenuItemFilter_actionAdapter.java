/*
 * Forwards each action event from the Filter menu item to the panel's
 * jMenuItemFilter_actionPerformed handler.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBookList_jMenuItemFilter_actionAdapter implements ActionListener {
  PanelBookList adaptee;

  PanelBookList_jMenuItemFilter_actionAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemFilter_actionPerformed(e);
  }
}
