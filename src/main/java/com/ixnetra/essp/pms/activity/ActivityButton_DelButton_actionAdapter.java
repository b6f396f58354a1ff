/*
 * Forwards every action event from the Delete button to ActivityButton.DelButton_actionPerformed
 * on the panel given at construction.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivityButton_DelButton_actionAdapter implements ActionListener
{
  ActivityButton adaptee;

  ActivityButton_DelButton_actionAdapter(ActivityButton adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.DelButton_actionPerformed(e);
  }
}
