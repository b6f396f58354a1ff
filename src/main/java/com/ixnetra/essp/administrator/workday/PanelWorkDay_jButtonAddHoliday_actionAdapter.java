/*
 * Forwards the Add button's events on the holiday list to
 * PanelWorkDay.jButtonAddHoliday_actionPerformed on the panel that jbInit passes in.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelWorkDay_jButtonAddHoliday_actionAdapter implements ActionListener {
  PanelWorkDay adaptee;

  PanelWorkDay_jButtonAddHoliday_actionAdapter(PanelWorkDay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddHoliday_actionPerformed(e);
  }
}
