/*
 * Forwards each mouse click on the panel itself to the PanelPersonalBillGroup given at
 * construction through its this_mouseClicked method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBillGroup_this_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBillGroup adaptee;

  PanelPersonalBillGroup_this_mouseAdapter(PanelPersonalBillGroup adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
