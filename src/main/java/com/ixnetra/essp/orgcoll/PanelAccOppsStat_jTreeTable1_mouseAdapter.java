/*
 * Forwards each mouse click on a PanelAccOppsStat tree table to that panel's
 * jTreeTable1_mouseClicked; the panel registers it in jbInit.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAccOppsStat_jTreeTable1_mouseAdapter extends MouseAdapter {
  PanelAccOppsStat adaptee;

  PanelAccOppsStat_jTreeTable1_mouseAdapter(PanelAccOppsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeTable1_mouseClicked(e);
  }
}
