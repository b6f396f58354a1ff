/*
 * Forwards each mouse click on the scroll pane to the PanelPersonalBillGroup given at construction
 * by calling its jScrollPane1_mouseClicked method.
 */
package com.ixnetra.essp.bill.view;

import java.awt.event.MouseEvent;

class PanelPersonalBillGroup_jScrollPane1_mouseAdapter extends java.awt.event.MouseAdapter {
  PanelPersonalBillGroup adaptee;

  PanelPersonalBillGroup_jScrollPane1_mouseAdapter(PanelPersonalBillGroup adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jScrollPane1_mouseClicked(e);
  }
}
