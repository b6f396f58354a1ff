/*
 * Forwards the Add menu item's action events to the panel's add handler, which opens the new-item
 * dialog.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAPerAtt_jMenuItemAdd_actionAdapter implements ActionListener {
  PanelAPerAtt adaptee;

  PanelAPerAtt_jMenuItemAdd_actionAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAdd_actionPerformed(e);
  }
}
