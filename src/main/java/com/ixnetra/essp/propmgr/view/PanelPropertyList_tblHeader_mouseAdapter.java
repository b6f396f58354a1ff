/*
 * Passes mouse clicks on the table header to tblHeader_mouseClicked of the PanelPropertyList given
 * at construction; other mouse events are ignored.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyList_tblHeader_mouseAdapter extends MouseAdapter {
  PanelPropertyList adaptee;

  PanelPropertyList_tblHeader_mouseAdapter(PanelPropertyList adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.tblHeader_mouseClicked(e);
  }
}
