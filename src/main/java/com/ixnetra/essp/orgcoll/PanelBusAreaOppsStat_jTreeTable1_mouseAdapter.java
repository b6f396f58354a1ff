/*
 * Passes each mouse click on a PanelBusAreaOppsStat tree table to that panel's
 * jTreeTable1_mouseClicked; the panel adds it in jbInit.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelBusAreaOppsStat_jTreeTable1_mouseAdapter extends MouseAdapter {
  PanelBusAreaOppsStat adaptee;

  PanelBusAreaOppsStat_jTreeTable1_mouseAdapter(PanelBusAreaOppsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeTable1_mouseClicked(e);
  }
}
