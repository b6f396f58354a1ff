/*
 * Forwards action events from the work-day radio button to
 * JPanelPeriodDateDef.jRadioButtonWorkDay_actionPerformed, which makes the work-day definition
 * current and refreshes its field.
 */
package com.ixnetra.essp.psp.view;

import java.awt.event.ActionEvent;

class JPanelPeriodDateDef_jRadioButtonWorkDay_actionAdapter
  implements java.awt.event.ActionListener {
  JPanelPeriodDateDef adaptee;

  JPanelPeriodDateDef_jRadioButtonWorkDay_actionAdapter(JPanelPeriodDateDef adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonWorkDay_actionPerformed(e);
  }
}
