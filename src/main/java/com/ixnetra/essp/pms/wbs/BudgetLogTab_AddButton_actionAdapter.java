/*
 * Routes Add button clicks from this ActionListener to AddButton_actionPerformed on the
 * BudgetLogTab passed to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetLogTab_AddButton_actionAdapter implements ActionListener {
  BudgetLogTab adaptee;

  BudgetLogTab_AddButton_actionAdapter(BudgetLogTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AddButton_actionPerformed(e);
  }
}
