/*
 * Passes each mouse click on the goto button straight to GotoButton_mouseClicked on the
 * PredecessorsTab given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PredecessorsTab_GotoButton_mouseAdapter extends MouseAdapter {
  PredecessorsTab adaptee;

  PredecessorsTab_GotoButton_mouseAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.GotoButton_mouseClicked(e);
  }
}
