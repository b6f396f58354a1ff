/*
 * Forwards pointer enter and exit events to WBSButton's UpButton hover handlers; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.MouseEvent;

class WBSButton_UpButton_mouseAdapter extends java.awt.event.MouseAdapter {
  WBSButton adaptee;

  WBSButton_UpButton_mouseAdapter(WBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.UpButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.UpButton_mouseExited(e);
  }
}
