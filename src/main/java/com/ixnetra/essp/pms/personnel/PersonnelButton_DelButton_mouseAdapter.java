/*
 * Forwards mouse enter and exit events from the Delete button to PersonnelButton, which shows and
 * clears its hover border; other mouse events are ignored.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonnelButton_DelButton_mouseAdapter extends MouseAdapter {
  PersonnelButton adaptee;

  PersonnelButton_DelButton_mouseAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.DelButton_mouseEntered(e);
  }
  public void mouseExited(MouseEvent e) {
    adaptee.DelButton_mouseExited(e);
  }
}
