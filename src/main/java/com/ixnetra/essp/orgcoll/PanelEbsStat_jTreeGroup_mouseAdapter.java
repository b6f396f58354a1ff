/*
 * Forwards clicks on the tree of a PanelEbsStat to its jTreeGroup_mouseClicked method, given at
 * construction.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelEbsStat_jTreeGroup_mouseAdapter extends MouseAdapter {
  PanelEbsStat adaptee;

  PanelEbsStat_jTreeGroup_mouseAdapter(PanelEbsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeGroup_mouseClicked(e);
  }
}
