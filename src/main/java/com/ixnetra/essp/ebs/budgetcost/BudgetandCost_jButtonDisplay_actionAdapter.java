/*
 * Forwards each action event it receives to jButtonDisplay_actionPerformed on the BudgetandCost
 * instance passed to its constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetandCost_jButtonDisplay_actionAdapter implements ActionListener{
  BudgetandCost adaptee;

  BudgetandCost_jButtonDisplay_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDisplay_actionPerformed(e);
  }
}
