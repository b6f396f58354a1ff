/*
 * Forwards clicks on the item delete button to jButtonEnvItemDel_actionPerformed of the
 * EnvironmentTab given at construction.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentTab_jButtonEnvItemDel_actionAdapter implements ActionListener {
  EnvironmentTab adaptee;
  EnvironmentTab_jButtonEnvItemDel_actionAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEnvItemDel_actionPerformed(e);
  }
}
