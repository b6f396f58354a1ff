/*
 * Action listener that passes each event, unchanged, to jRadioButtonDay_actionPerformed of the
 * JPanelPeriodDef it was built with.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JPanelPeriodDef_jRadioButtonDay_actionAdapter implements ActionListener {
  JPanelPeriodDef adaptee;

  JPanelPeriodDef_jRadioButtonDay_actionAdapter(JPanelPeriodDef adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDay_actionPerformed(e);
  }
}
