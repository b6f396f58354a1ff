/*
 * Forwards mouse enter and exit events to the AddButton hover methods of the WBSButton_budget
 * panel passed to its constructor.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WBSButton_AddButton_mouseAdapter extends MouseAdapter {
  WBSButton_budget adaptee;

  WBSButton_AddButton_mouseAdapter(WBSButton_budget adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.AddButton_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.AddButton_mouseExited(e);
  }
}
