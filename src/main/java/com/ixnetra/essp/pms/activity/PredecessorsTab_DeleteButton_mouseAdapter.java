/*
 * Forwards each mouse click on the delete button to the PredecessorsTab handler
 * DeleteButton_mouseClicked, passing the event on unchanged.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PredecessorsTab_DeleteButton_mouseAdapter extends MouseAdapter {
  PredecessorsTab adaptee;

  PredecessorsTab_DeleteButton_mouseAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.DeleteButton_mouseClicked(e);
  }
}
