/*
 * Forwards the Delete menu item's action events to the panel's delete handler, which asks for
 * confirmation before removing.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAPerAtt_jMenuItemDelete_actionAdapter implements ActionListener {
  PanelAPerAtt adaptee;

  PanelAPerAtt_jMenuItemDelete_actionAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemDelete_actionPerformed(e);
  }
}
