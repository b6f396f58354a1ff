/*
 * Forwards each mouse click on the panel itself to the PanelPersonalBilling given at construction
 * through this_mouseClicked.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBilling_this_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_this_mouseAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
