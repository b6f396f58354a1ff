/*
 * Forwards each action event it receives to jButtonSave_actionPerformed on the BudgetandCost
 * instance passed to its constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetandCost_jButtonSave_actionAdapter implements ActionListener{
  BudgetandCost adaptee;

  BudgetandCost_jButtonSave_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
