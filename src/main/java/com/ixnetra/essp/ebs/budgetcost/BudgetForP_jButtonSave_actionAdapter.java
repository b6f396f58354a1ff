/*
 * Forwards each Save button click to jButtonSave_actionPerformed on the BudgetForP passed to the
 * constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetForP_jButtonSave_actionAdapter
    implements ActionListener {
  BudgetForP adaptee;

  BudgetForP_jButtonSave_actionAdapter(BudgetForP adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
