/*
 * Forwards each mouse click on the scroll pane to the PanelPersonalBilling given at construction
 * through jScrollPane1_mouseClicked.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBilling_jScrollPane1_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBilling adaptee;

  PanelPersonalBilling_jScrollPane1_mouseAdapter(PanelPersonalBilling adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jScrollPane1_mouseClicked(e);
  }
}
