/*
 * Relays mouse enter and exit events to the DownButton_mouseEntered and DownButton_mouseExited
 * handlers of the PwpButton given at construction.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PwpButton_DownButton_mouseAdapter extends MouseAdapter {
  PwpButton adaptee;

  PwpButton_DownButton_mouseAdapter(PwpButton adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.DownButton_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.DownButton_mouseExited(e);
  }
}
