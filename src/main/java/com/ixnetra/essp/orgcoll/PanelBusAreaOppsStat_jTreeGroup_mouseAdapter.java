/*
 * Passes each mouse click on a PanelBusAreaOppsStat tree to that panel's jTreeGroup_mouseClicked;
 * the panel adds it in setUserId.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBusAreaOppsStat_jTreeGroup_mouseAdapter extends MouseAdapter {
  PanelBusAreaOppsStat adaptee;

  PanelBusAreaOppsStat_jTreeGroup_mouseAdapter(PanelBusAreaOppsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeGroup_mouseClicked(e);
  }
}
