/*
 * Forwards each action event from the hide menu item to the owning filter panel's hide handler. It
 * holds only a reference to that panel.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jMenuItemHide_actionAdapter implements ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jMenuItemHide_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemHide_actionPerformed(e);
  }
}
