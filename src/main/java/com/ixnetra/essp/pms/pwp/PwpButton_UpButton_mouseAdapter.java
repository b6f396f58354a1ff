/*
 * Relays mouse enter and exit events to the UpButton_mouseEntered and UpButton_mouseExited
 * handlers of the PwpButton given at construction.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PwpButton_UpButton_mouseAdapter extends MouseAdapter {
  PwpButton adaptee;

  PwpButton_UpButton_mouseAdapter(PwpButton adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.UpButton_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.UpButton_mouseExited(e);
  }
}
