package com.ixnetra.essp.pms.wbs;

import java.awt.event.MouseEvent;

/**
 * Forwards pointer enter and exit events to WBSButton's ExpandButton hover handlers; all other
 * mouse events keep MouseAdapter's empty defaults.
 */
class WBSButton_ExpandButton_mouseAdapter extends java.awt.event.MouseAdapter {
  WBSButton adaptee;

  WBSButton_ExpandButton_mouseAdapter(WBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.ExpandButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.ExpandButton_mouseExited(e);
  }
}
