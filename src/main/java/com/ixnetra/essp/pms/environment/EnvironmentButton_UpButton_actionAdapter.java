/*
 * Forwards each Up button click, event unchanged, to UpButton_actionPerformed on the
 * EnvironmentButton passed at construction.
 */
package com.ixnetra.essp.pms.environment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentButton_UpButton_actionAdapter implements ActionListener{
  EnvironmentButton adaptee;
  EnvironmentButton_UpButton_actionAdapter(EnvironmentButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.UpButton_actionPerformed(e);
  }
}
