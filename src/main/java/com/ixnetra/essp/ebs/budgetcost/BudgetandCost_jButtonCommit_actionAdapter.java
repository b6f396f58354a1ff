/*
 * Forwards each action event it receives to jButtonCommit_actionPerformed on the BudgetandCost
 * instance passed to its constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetandCost_jButtonCommit_actionAdapter implements ActionListener{
  BudgetandCost adaptee;

  BudgetandCost_jButtonCommit_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCommit_actionPerformed(e);
  }
}
