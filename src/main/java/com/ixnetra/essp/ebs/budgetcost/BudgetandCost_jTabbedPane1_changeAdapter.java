/*
 * Forwards each tab change event it receives to jTabbedPane1_stateChanged on the BudgetandCost
 * instance passed to its constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BudgetandCost_jTabbedPane1_changeAdapter implements ChangeListener{
  BudgetandCost adaptee;

  BudgetandCost_jTabbedPane1_changeAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
