/*
 * Passes mouse clicks on the property table to jTable1_mouseClicked of the PanelPropertyList given
 * at construction; other mouse events are ignored.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyList_jTable1_mouseAdapter extends MouseAdapter {
  PanelPropertyList adaptee;

  PanelPropertyList_jTable1_mouseAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
