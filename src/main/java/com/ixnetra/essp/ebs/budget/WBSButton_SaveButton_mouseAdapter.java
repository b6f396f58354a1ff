/*
 * Forwards mouse enter and exit events to the SaveButton hover methods of the WBSButton_budget
 * panel passed to its constructor.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WBSButton_SaveButton_mouseAdapter extends MouseAdapter {
  WBSButton_budget adaptee;

  WBSButton_SaveButton_mouseAdapter(WBSButton_budget adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.SaveButton_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.SaveButton_mouseExited(e);
  }
}
