/*
 * Forwards clicks on a PanelEbsStat tree-table to jTreeTable1_mouseClicked, which updates the
 * detail area below it.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelEbsStat_jTreeTable1_mouseAdapter extends MouseAdapter {
  PanelEbsStat adaptee;

  PanelEbsStat_jTreeTable1_mouseAdapter(PanelEbsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeTable1_mouseClicked(e);
  }
}
