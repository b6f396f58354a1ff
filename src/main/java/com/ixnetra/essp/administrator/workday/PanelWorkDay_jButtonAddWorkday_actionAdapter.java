/*
 * Forwards the Add button's events on the workday list to
 * PanelWorkDay.jButtonAddWorkday_actionPerformed on the panel that jbInit passes in.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelWorkDay_jButtonAddWorkday_actionAdapter implements ActionListener {
  PanelWorkDay adaptee;

  PanelWorkDay_jButtonAddWorkday_actionAdapter(PanelWorkDay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddWorkday_actionPerformed(e);
  }
}
