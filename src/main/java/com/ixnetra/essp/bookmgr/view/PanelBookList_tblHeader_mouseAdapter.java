/*
 * Forwards mouse clicks on the table header to the panel's tblHeader_mouseClicked, which either
 * sorts or opens a filter dialog.
 */
package com.ixnetra.essp.bookmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBookList_tblHeader_mouseAdapter extends MouseAdapter {
  PanelBookList adaptee;

  PanelBookList_tblHeader_mouseAdapter(PanelBookList adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.tblHeader_mouseClicked(e);
  }
}
