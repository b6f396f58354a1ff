/*
 * Passes the pointer leaving or entering the save button to the matching PBSButton handlers; every
 * other mouse event falls back to MouseAdapter's empty methods.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PBSButton_jButtonSave_mouseAdapter extends MouseAdapter {
  PBSButton adaptee;

  PBSButton_jButtonSave_mouseAdapter(PBSButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseExited(MouseEvent e) {
    adaptee.jButtonSave_mouseExited(e);
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.jButtonSave_mouseEntered(e);
  }
}
