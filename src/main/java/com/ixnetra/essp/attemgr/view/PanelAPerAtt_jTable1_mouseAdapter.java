/*
 * Forwards mouse clicks on the table to the panel for the popup menu and double-click editing.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAPerAtt_jTable1_mouseAdapter extends MouseAdapter {
  PanelAPerAtt adaptee;

  PanelAPerAtt_jTable1_mouseAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
