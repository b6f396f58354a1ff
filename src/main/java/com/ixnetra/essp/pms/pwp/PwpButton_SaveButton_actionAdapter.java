/*
 * Relays each action event to SaveButton_actionPerformed on the PwpButton given at construction.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PwpButton_SaveButton_actionAdapter implements ActionListener {
  PwpButton adaptee;

  PwpButton_SaveButton_actionAdapter(PwpButton adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.SaveButton_actionPerformed(e);
  }
}
