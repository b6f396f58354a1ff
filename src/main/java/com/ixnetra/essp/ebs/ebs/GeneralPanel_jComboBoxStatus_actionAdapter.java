/*
 * Forwards each action event from the combo box it is registered on to
 * GeneralPanel.jComboBoxStatus_actionPerformed, passing the event through unchanged.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.event.ActionEvent;

class GeneralPanel_jComboBoxStatus_actionAdapter implements java.awt.event.ActionListener {
  GeneralPanel adaptee;

    GeneralPanel_jComboBoxStatus_actionAdapter(GeneralPanel adaptee) {
    this.adaptee = adaptee;
  }

    public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxStatus_actionPerformed(e);

  }
}
