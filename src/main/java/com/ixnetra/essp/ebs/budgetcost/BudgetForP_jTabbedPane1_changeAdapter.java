/*
 * Forwards each tab selection change to jTabbedPane1_stateChanged on the BudgetForP passed to the
 * constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BudgetForP_jTabbedPane1_changeAdapter
    implements ChangeListener {
  BudgetForP adaptee;
  BudgetForP_jTabbedPane1_changeAdapter(BudgetForP adaptee) {
    this.adaptee = adaptee;
  }
   public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
