/*
 * Forwards only mouse clicks to PanelTableFilterSelect.jListColNames_mouseClicked; every other
 * mouse event gets MouseAdapter's default empty handling, so it is ignored.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelTableFilterSelect_jListColNames_mouseAdapter extends MouseAdapter {
  PanelTableFilterSelect adaptee;

  PanelTableFilterSelect_jListColNames_mouseAdapter(PanelTableFilterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jListColNames_mouseClicked(e);
  }
}
