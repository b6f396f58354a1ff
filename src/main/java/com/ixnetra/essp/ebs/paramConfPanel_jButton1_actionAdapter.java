/*
 * Forwards every action event it receives to jButton1_actionPerformed on the paramConfPanel given
 * to its constructor.
 */
package com.ixnetra.essp.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class paramConfPanel_jButton1_actionAdapter implements ActionListener {
  paramConfPanel adaptee;

  paramConfPanel_jButton1_actionAdapter(paramConfPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
