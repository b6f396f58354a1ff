/*
 * Forwards mouse clicks on a PanelObsStat tree to that panel's jTreeGroup_mouseClicked method, set
 * at construction.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelObsStat_jTreeGroup_mouseAdapter extends MouseAdapter {
  PanelObsStat adaptee;

  PanelObsStat_jTreeGroup_mouseAdapter(PanelObsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeGroup_mouseClicked(e);
  }
}
