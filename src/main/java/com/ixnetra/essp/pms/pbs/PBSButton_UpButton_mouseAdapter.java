/*
 * Passes the pointer entering or leaving the Up button to the matching PBSButton handlers; other
 * mouse events fall back to MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PBSButton_UpButton_mouseAdapter extends MouseAdapter {
  PBSButton adaptee;

  PBSButton_UpButton_mouseAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.UpButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.UpButton_mouseExited(e);
  }
}
