/*
 * Forwards each Delete button click, event unchanged, to DelButton_actionPerformed on the
 * EnvironmentButton passed at construction.
 */
package com.ixnetra.essp.pms.environment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnvironmentButton_DelButton_actionAdapter implements ActionListener{
  EnvironmentButton adaptee;
  EnvironmentButton_DelButton_actionAdapter(EnvironmentButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
