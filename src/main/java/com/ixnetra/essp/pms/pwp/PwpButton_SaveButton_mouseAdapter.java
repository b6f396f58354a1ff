/*
 * Relays mouse enter and exit events to the SaveButton_mouseEntered and SaveButton_mouseExited
 * handlers of the PwpButton given at construction.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PwpButton_SaveButton_mouseAdapter extends MouseAdapter {
  PwpButton adaptee;

  PwpButton_SaveButton_mouseAdapter(PwpButton adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.SaveButton_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.SaveButton_mouseExited(e);
  }
}
