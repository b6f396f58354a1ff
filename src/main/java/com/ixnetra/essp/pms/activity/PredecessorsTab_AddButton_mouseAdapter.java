/*
 * Forwards mouse clicks on the Add button to PredecessorsTab.AddButton_mouseClicked, whose body is
 * empty.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseEvent;

class PredecessorsTab_AddButton_mouseAdapter extends java.awt.event.MouseAdapter {
  PredecessorsTab adaptee;

  PredecessorsTab_AddButton_mouseAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.AddButton_mouseClicked(e);
  }
}
