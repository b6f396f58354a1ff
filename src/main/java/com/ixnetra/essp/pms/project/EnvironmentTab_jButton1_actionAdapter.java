/*
 * Forwards clicks on the save button to jButton1_actionPerformed of the EnvironmentTab given at
 * construction.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentTab_jButton1_actionAdapter implements ActionListener {
  EnvironmentTab adaptee;
  EnvironmentTab_jButton1_actionAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
