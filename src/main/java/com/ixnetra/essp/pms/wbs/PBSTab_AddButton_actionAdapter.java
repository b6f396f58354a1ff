/*
 * Passes each action event it receives to AddButton_actionPerformed on the PBSTab given at
 * construction, adding no logic.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PBSTab_AddButton_actionAdapter implements ActionListener {
  PBSTab adaptee;

  PBSTab_AddButton_actionAdapter(PBSTab adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
