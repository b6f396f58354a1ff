/*
 * Forwards every action event it receives to jComboBox1_actionPerformed on the paramConfPanel
 * given to its constructor.
 */
package com.ixnetra.essp.ebs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class paramConfPanel_jComboBox1_actionAdapter implements ActionListener {
  paramConfPanel adaptee;

  paramConfPanel_jComboBox1_actionAdapter(paramConfPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
