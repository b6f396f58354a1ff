/*
 * Forwards every action event it receives to jButton3_actionPerformed on the paramConfPanel given
 * to its constructor.
 */
package com.ixnetra.essp.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class paramConfPanel_jButton3_actionAdapter implements ActionListener {
  paramConfPanel adaptee;

  paramConfPanel_jButton3_actionAdapter(paramConfPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
