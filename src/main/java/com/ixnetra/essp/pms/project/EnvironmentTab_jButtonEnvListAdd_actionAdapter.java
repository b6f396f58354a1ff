/*
 * Forwards clicks on the list add button to jButtonEnvListAdd_actionPerformed of the
 * EnvironmentTab given at construction.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentTab_jButtonEnvListAdd_actionAdapter implements ActionListener{
  EnvironmentTab adaptee;
  EnvironmentTab_jButtonEnvListAdd_actionAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEnvListAdd_actionPerformed(e);
  }
}
