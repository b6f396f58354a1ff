/*
 * Routes Remove button clicks from this ActionListener to DelButton_actionPerformed on the
 * BudgetLogTab passed to the constructor.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BudgetLogTab_DelButton_actionAdapter implements ActionListener {
  BudgetLogTab adaptee;

  BudgetLogTab_DelButton_actionAdapter(BudgetLogTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
