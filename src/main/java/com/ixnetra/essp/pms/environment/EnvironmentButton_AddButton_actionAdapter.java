/*
 * Forwards each Add button click, event unchanged, to AddButton_actionPerformed on the
 * EnvironmentButton passed at construction.
 */
package com.ixnetra.essp.pms.environment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentButton_AddButton_actionAdapter implements ActionListener{
  EnvironmentButton adaptee;
  EnvironmentButton_AddButton_actionAdapter(EnvironmentButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
