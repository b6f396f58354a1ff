/*
 * Forwards every action event from the Expand button to
 * ActivityButton.ExpandButton_actionPerformed on the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_ExpandButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_ExpandButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.ExpandButton_actionPerformed(e);
  }
}
