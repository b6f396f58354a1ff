/*
 * Relays each action event to RefreshButton_actionPerformed on the PwpButton given at
 * construction.
 */
package com.ixnetra.essp.pms.pwp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PwpButton_RefreshButton_actionAdapter implements ActionListener {
  PwpButton adaptee;

  PwpButton_RefreshButton_actionAdapter(PwpButton adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.RefreshButton_actionPerformed(e);
  }
}
