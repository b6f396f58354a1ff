/*
 * Forwards each action event it receives to the jMenuItem1_actionPerformed method of the
 * IncomePanel given at construction.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class income_jMenuItem1_actionAdapter implements ActionListener
{
  IncomePanel adaptee;

  income_jMenuItem1_actionAdapter(IncomePanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuItem1_actionPerformed(e);
  }
}
