/*
 * Forwards every action event from the Save button to ActivityButton.SaveButton_actionPerformed on
 * the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_SaveButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_SaveButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.SaveButton_actionPerformed(e);
  }
}
