/*
 * Forwards each Down button click, event unchanged, to DownButton_actionPerformed on the
 * EnvironmentButton passed at construction.
 */
package com.ixnetra.essp.pms.environment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentButton_DownButton_actionAdapter implements ActionListener{
  EnvironmentButton adaptee;
  EnvironmentButton_DownButton_actionAdapter(EnvironmentButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DownButton_actionPerformed(e);
  }
}
