/*
 * Forwards clicks on the item add button to jButtonEnvItemAdd_actionPerformed of the
 * EnvironmentTab given at construction.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//add action 
class EnvironmentTab_jButtonEnvItemAdd_actionAdapter implements ActionListener {
  EnvironmentTab adaptee;
  EnvironmentTab_jButtonEnvItemAdd_actionAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEnvItemAdd_actionPerformed(e);
  }
}
