/*
 * Forwards each mouse click on a PanelAccOppsStat tree to that panel's jTreeGroup_mouseClicked;
 * the panel registers it in setUserId.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAccOppsStat_jTreeGroup_mouseAdapter extends MouseAdapter {
  PanelAccOppsStat adaptee;

  PanelAccOppsStat_jTreeGroup_mouseAdapter(PanelAccOppsStat adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTreeGroup_mouseClicked(e);
  }
}
