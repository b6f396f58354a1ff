/*
 * Routes action events from the show menu item to the filter panel's show handler. The adapter
 * keeps no state beyond the panel reference passed in at construction.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTableFilterSelect_jMenuItemShow_actionAdapter implements ActionListener {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jMenuItemShow_actionAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }
  /** @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent) */
  public void actionPerformed(ActionEvent e) {
      adaptee.jMenuItemShow_actionPerformed(e);
  }
}
