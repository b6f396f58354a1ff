/*
 * Forwards Cancel button clicks to the dialog's CancleButton_actionPerformed, which clears isOK
 * and disposes the dialog.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityTreeDialog_CancleButton_actionAdapter implements ActionListener
{
  ActivityTreeDialog adaptee;
  ActivityTreeDialog_CancleButton_actionAdapter(ActivityTreeDialog adaptee) {
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.CancleButton_actionPerformed(e);
  }
}
