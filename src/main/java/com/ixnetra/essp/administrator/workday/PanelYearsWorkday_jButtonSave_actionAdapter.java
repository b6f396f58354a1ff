/*
 * Forwards clicks on the Save button, with their event, to jButtonSave_actionPerformed of the
 * panel it was built with.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelYearsWorkday_jButtonSave_actionAdapter implements ActionListener {
  PanelYearsWorkday adaptee;

  PanelYearsWorkday_jButtonSave_actionAdapter(PanelYearsWorkday adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
