/*
 * Forwards every action event it receives to jButtonRate_actionPerformed on the paramConfPanel
 * given to its constructor.
 */
package com.ixnetra.essp.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class paramConfPanel_jButtonRate_actionAdapter implements ActionListener {
  paramConfPanel adaptee;

  paramConfPanel_jButtonRate_actionAdapter(paramConfPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRate_actionPerformed(e);
  }
}
