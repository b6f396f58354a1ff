/*
 * Forwards the Edit menu item's action events to the panel's edit handler for the currently
 * selected table row.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAPerAtt_jMenuItemEdit_actionAdapter implements ActionListener {
  PanelAPerAtt adaptee;

  PanelAPerAtt_jMenuItemEdit_actionAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemEdit_actionPerformed(e);
  }
}
