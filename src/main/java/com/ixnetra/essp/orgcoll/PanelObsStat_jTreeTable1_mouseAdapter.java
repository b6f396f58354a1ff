/*
 * Relays mouse clicks to the jTreeTable1_mouseClicked handler of the PanelObsStat given at
 * construction.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelObsStat_jTreeTable1_mouseAdapter extends MouseAdapter {
  PanelObsStat adaptee;

  PanelObsStat_jTreeTable1_mouseAdapter(PanelObsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeTable1_mouseClicked(e);
  }
}
