/*
 * Forwards every action event from the Up button to ActivityButton.UpButton_actionPerformed on the
 * panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_UpButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_UpButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.UpButton_actionPerformed(e);
  }
}
