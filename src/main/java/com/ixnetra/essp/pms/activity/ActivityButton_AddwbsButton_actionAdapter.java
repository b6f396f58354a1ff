/*
 * Hands every ActionEvent to ActivityButton.AddwbsButton_actionPerformed, so the handling logic
 * stays in ActivityButton.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_AddwbsButton_actionAdapter implements ActionListener {
  ActivityButton adaptee;

  ActivityButton_AddwbsButton_actionAdapter(ActivityButton adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Passes the event on unchanged, with no filtering here.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.AddwbsButton_actionPerformed(e);
  }
}
