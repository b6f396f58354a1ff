/*
 * Forwards each mouse click on the table to the PanelPersonalBillGroup given at construction by
 * calling its jTable1_mouseClicked method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBillGroup_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBillGroup adaptee;

  PanelPersonalBillGroup_jTable1_mouseAdapter(PanelPersonalBillGroup adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
