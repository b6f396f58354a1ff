/*
 * Passes mouse clicks on the scroll pane's empty area to jScrollPane1_mouseClicked of the
 * PanelPropertyMaintains given at construction.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyMaintains_jScrollPane1_mouseAdapter extends MouseAdapter {
  PanelPropertyMaintains adaptee;

  PanelPropertyMaintains_jScrollPane1_mouseAdapter(PanelPropertyMaintains adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jScrollPane1_mouseClicked(e);
  }
}
