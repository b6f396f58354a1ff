/*
 * Forwards each Display button click to jButtonDisplay_actionPerformed on the BudgetForP passed to
 * the constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetForP_jButtonDisplay_actionAdapter
    implements ActionListener {
  BudgetForP adaptee;

  BudgetForP_jButtonDisplay_actionAdapter(BudgetForP adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDisplay_actionPerformed(e);
  }
}
