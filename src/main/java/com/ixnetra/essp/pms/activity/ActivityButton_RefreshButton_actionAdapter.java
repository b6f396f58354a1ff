/*
 * Forwards every action event from the Refresh button to
 * ActivityButton.RefreshButton_actionPerformed on the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_RefreshButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_RefreshButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.RefreshButton_actionPerformed(e);
  }
}
