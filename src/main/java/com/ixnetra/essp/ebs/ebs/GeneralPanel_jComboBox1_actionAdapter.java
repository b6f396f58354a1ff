/*
 * Forwards each action event from the combo box it is registered on to
 * GeneralPanel.jComboBox1_actionPerformed, passing the event through unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

class GeneralPanel_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
  GeneralPanel adaptee;

  GeneralPanel_jComboBox1_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
