/*
 * Forwards every action event from the Down button to ActivityButton.DownButton_actionPerformed on
 * the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_DownButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_DownButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.DownButton_actionPerformed(e);
  }
}
