/*
 * Shows a budget's expenses as tabs, one per time segment of the budget's monthly or non-monthly
 * calendar. setBudgetData recalculates the budget and rebuilds every tab, and each tab panel
 * receives the editable flag current at that moment.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.TimeSegment;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PanelAExpense extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	SideCompTabbedPane jTabbedPaneExpense = new SideCompTabbedPane();
	private boolean editable;
	private AccountBudget budget;

	public PanelAExpense() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.add(jTabbedPaneExpense, BorderLayout.CENTER);
	}

	public void setBudgetData(AccountBudget budget) {
		this.budget = budget;
		
		// Recalculated before the tabs are built so each tab reads current figures; a null budget
		// fails here.
		budget.reCalculate();

		boolean monthly = budget.isMonthly();
		TimeSegment[] times = TimeSegment.getAllTimeSegment(monthly);

		// one tab per time segment
		jTabbedPaneExpense.removeAll();
		
		for(int i = 0; i < times.length; i++){
			String strTimeSegment = times[i].toString();
			PanelAtimeBugdetExp testPanel=new PanelAtimeBugdetExp(budget,strTimeSegment);
			// The flag is copied only here, so setEditable must be called before setBudgetData to
			// reach the tabs.
			testPanel.setEditable(editable);
			jTabbedPaneExpense.add(testPanel,times[i].getName());
		}	
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public AccountBudget getBudgetData() {
		return budget;
	}
}
