/*
 * Forwards Remove button clicks to the AssignmentsPanel given at construction, which holds the
 * actual handler.
 */
package com.ixnetra.essp.pms.pbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssignmentsPanel_RemoveButton_actionAdapter implements ActionListener
{
  AssignmentsPanel adaptee;
  AssignmentsPanel_RemoveButton_actionAdapter(AssignmentsPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.RemoveButton_actionPerformed(e);
  }
}
