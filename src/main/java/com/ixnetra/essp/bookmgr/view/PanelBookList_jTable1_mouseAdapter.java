/*
 * Forwards mouse clicks on the book table to the panel's jTable1_mouseClicked, which opens the
 * popup menu.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBookList_jTable1_mouseAdapter extends MouseAdapter {
  PanelBookList adaptee;

  PanelBookList_jTable1_mouseAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTable1_mouseClicked(e);
  }
}
