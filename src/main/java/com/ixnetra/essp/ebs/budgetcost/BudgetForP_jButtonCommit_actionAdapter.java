/*
 * Forwards each Submit button click to jButtonCommit_actionPerformed on the BudgetForP passed to
 * the constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetForP_jButtonCommit_actionAdapter
    implements ActionListener {
  BudgetForP adaptee;

  BudgetForP_jButtonCommit_actionAdapter(BudgetForP adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCommit_actionPerformed(e);
  }
}
