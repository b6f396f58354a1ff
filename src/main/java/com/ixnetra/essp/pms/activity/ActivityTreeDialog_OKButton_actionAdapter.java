/*
 * Forwards OK button clicks to the dialog's OKButton_actionPerformed, which records the selected
 * activity and may close the dialog.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityTreeDialog_OKButton_actionAdapter implements ActionListener
{
  ActivityTreeDialog adaptee;
  ActivityTreeDialog_OKButton_actionAdapter(ActivityTreeDialog adaptee) {
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
