/*
 * Forwards each action event to PeriodPanel.jRadioButton2_actionPerformed on the panel given at
 * construction.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class PeriodPanel_jRadioButton2_actionAdapter implements java.awt.event.ActionListener {
  PeriodPanel adaptee;

  PeriodPanel_jRadioButton2_actionAdapter(PeriodPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
