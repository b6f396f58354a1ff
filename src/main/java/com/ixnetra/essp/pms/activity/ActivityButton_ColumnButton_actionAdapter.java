/*
 * Forwards every action event from the Column button to
 * ActivityButton.ColumnButton_actionPerformed on the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_ColumnButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_ColumnButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.ColumnButton_actionPerformed(e);
  }
}
