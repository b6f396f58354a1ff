/*
 * Forwards Delete button action events to PredecessorsTab.DeleteButton_actionPerformed, which asks
 * for confirmation and removes the selected link.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;

class PredecessorsTab_DeleteButton_actionAdapter implements java.awt.event.ActionListener {
  PredecessorsTab adaptee;

  PredecessorsTab_DeleteButton_actionAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DeleteButton_actionPerformed(e);
  }
}
