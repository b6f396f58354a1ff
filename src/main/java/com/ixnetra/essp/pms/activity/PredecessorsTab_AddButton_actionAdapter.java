/*
 * Forwards Add button action events to PredecessorsTab.AddButton_actionPerformed, which opens the
 * activity chooser dialog.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;

class PredecessorsTab_AddButton_actionAdapter implements java.awt.event.ActionListener {
  PredecessorsTab adaptee;

  PredecessorsTab_AddButton_actionAdapter(PredecessorsTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
