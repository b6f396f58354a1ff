/*
 * Forwards mouse clicks on the scroll pane to the panel so a right-click opens the popup menu.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAPerAtt_jScrollPane1_mouseAdapter extends MouseAdapter {
  PanelAPerAtt adaptee;

  PanelAPerAtt_jScrollPane1_mouseAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jScrollPane1_mouseClicked(e);
  }
}
