/*
 * Routes every action event from the goto button to the PredecessorsTab method
 * GotoButton_actionPerformed, handing over the event as received.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PredecessorsTab_GotoButton_actionAdapter implements ActionListener {
  PredecessorsTab adaptee;

  PredecessorsTab_GotoButton_actionAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.GotoButton_actionPerformed(e);
  }
}
