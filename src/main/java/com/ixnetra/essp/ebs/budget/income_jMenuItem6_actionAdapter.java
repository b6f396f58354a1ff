/*
 * Forwards each action event it receives to the jMenuItem6_actionPerformed method of the
 * IncomePanel given at construction.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class income_jMenuItem6_actionAdapter implements ActionListener
{
  IncomePanel adaptee;

  income_jMenuItem6_actionAdapter(IncomePanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuItem6_actionPerformed(e);
  }
}
