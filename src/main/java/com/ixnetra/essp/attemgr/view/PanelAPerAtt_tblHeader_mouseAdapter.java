/*
 * Forwards header mouse presses to the panel, which sorts or filters by the pressed column.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelAPerAtt_tblHeader_mouseAdapter extends MouseAdapter {
  PanelAPerAtt adaptee;

  PanelAPerAtt_tblHeader_mouseAdapter(PanelAPerAtt adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.tblHeader_mousePressed(e);
  }
}
