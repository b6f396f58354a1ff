/*
 * Forwards clicks on the New button, with their event, to jButtonNewYear_actionPerformed of the
 * panel it was built with.
 */
package com.ixnetra.essp.administrator.workday;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelYearsWorkday_jButtonNewYear_actionAdapter implements ActionListener {
  PanelYearsWorkday adaptee;

  PanelYearsWorkday_jButtonNewYear_actionAdapter(PanelYearsWorkday adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonNewYear_actionPerformed(e);
  }
}
