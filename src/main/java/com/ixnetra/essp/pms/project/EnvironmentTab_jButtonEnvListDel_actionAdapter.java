/*
 * Passes every action event it receives to the jButtonEnvListDel_actionPerformed handler of the
 * EnvironmentTab given to its constructor, so the tab handles it.
 */
package com.ixnetra.essp.pms.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentTab_jButtonEnvListDel_actionAdapter implements ActionListener {
  EnvironmentTab adaptee;

  EnvironmentTab_jButtonEnvListDel_actionAdapter(EnvironmentTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEnvListDel_actionPerformed(e);
  }
}
