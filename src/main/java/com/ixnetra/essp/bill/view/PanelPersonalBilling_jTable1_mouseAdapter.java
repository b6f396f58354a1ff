/*
 * Forwards each mouse click on the table to the PanelPersonalBilling given at construction through
 * jTable1_mouseClicked.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBilling_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jTable1_mouseAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
