/*
 * Forwards every action event from the Add button to ActivityButton.AddButton_actionPerformed on
 * the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_AddButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_AddButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.AddButton_actionPerformed(e);
  }
}
