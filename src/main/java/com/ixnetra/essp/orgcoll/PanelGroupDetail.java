/*
 * Shows the combined budget of a group row in a single Budget tab.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.budget.PanelAExpense;
import com.ixnetra.essp.orgcoll.statist.BudgetDetailStatist;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PanelGroupDetail  extends JPanel {
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  BorderLayout borderLayout1 = new BorderLayout();
  PanelAExpense jPanelBudget = new PanelAExpense();


  public PanelGroupDetail() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public void setData(EbsTableRow aRow) {
    // BudgetDetailStatist folds the row's element set into one AccountBudget, which the budget tab
    // then displays. PanelEbsStat calls this only for a non-empty set.
    BudgetDetailStatist aStatist = new BudgetDetailStatist();
    AccountBudget totalBudget = (AccountBudget)aStatist.getValue(
            aRow.getElemSet());
    this.jPanelBudget.setBudgetData(totalBudget);

  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.jTabbedPane1.add(jPanelBudget, "Budget");
  }
}
