/*
 * Forwards the Remove button's events on the workday list to
 * PanelWorkDay.jButtonRemoveWorkday_actionPerformed on the panel that jbInit passes in.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelWorkDay_jButtonRemoveWorkday_actionAdapter implements ActionListener {
  PanelWorkDay adaptee;

  PanelWorkDay_jButtonRemoveWorkday_actionAdapter(PanelWorkDay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveWorkday_actionPerformed(e);
  }
}
