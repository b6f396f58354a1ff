/*
 * Forwards action events from the day radio button to
 * JPanelPeriodDateDef.jRadioButtonDay_actionPerformed, which makes the day-based definition
 * current.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelPeriodDateDef_jRadioButtonDay_actionAdapter
  implements java.awt.event.ActionListener {
  JPanelPeriodDateDef adaptee;

  JPanelPeriodDateDef_jRadioButtonDay_actionAdapter(JPanelPeriodDateDef adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDay_actionPerformed(e);
  }
}
