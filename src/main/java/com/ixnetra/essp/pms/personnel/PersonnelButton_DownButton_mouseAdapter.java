/*
 * Forwards mouse enter and exit events from the Down button to PersonnelButton, which shows and
 * clears its hover border; other mouse events are ignored.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonnelButton_DownButton_mouseAdapter extends MouseAdapter {
  PersonnelButton adaptee;

  PersonnelButton_DownButton_mouseAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.DownButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.DownButton_mouseExited(e);
  }
}
