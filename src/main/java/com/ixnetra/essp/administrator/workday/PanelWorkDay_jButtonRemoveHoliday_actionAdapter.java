/*
 * Forwards the Remove button's events on the holiday list to
 * PanelWorkDay.jButtonRemoveHoliday_actionPerformed on the panel that jbInit passes in.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelWorkDay_jButtonRemoveHoliday_actionAdapter implements ActionListener {
  PanelWorkDay adaptee;

  PanelWorkDay_jButtonRemoveHoliday_actionAdapter(PanelWorkDay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveHoliday_actionPerformed(e);
  }
}
