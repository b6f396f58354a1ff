/*
 * Passes mouse clicks on the maintenance table to jTable1_mouseClicked of the
 * PanelPropertyMaintains given at construction; other mouse events are ignored.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyMaintains_jTable1_mouseAdapter extends MouseAdapter {
  PanelPropertyMaintains adaptee;

  PanelPropertyMaintains_jTable1_mouseAdapter(PanelPropertyMaintains adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
