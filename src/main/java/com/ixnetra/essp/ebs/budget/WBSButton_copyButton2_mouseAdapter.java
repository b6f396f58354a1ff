/*
 * Forwards mouse enter and exit events to the copyButton2 hover methods of the WBSButton_budget
 * panel passed to its constructor.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WBSButton_copyButton2_mouseAdapter extends MouseAdapter {
  WBSButton_budget adaptee;

  WBSButton_copyButton2_mouseAdapter(WBSButton_budget adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.copyButton2_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.copyButton2_mouseExited(e);
  }
}
