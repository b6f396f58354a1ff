/*
 * Shows one account's bills in two tabs, grouped by subject and by activity. setAccount passes the
 * account id to both tab panels. isChanged always reports false and submit does nothing, so this
 * panel never has anything to save.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.PmsFunction;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PanelBudget extends JPanel implements PmsFunction {
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    PanelAccBillBySubject jPanelBillByBudget = new PanelAccBillBySubject();
    PanelAccBillActivity jPanelBillByAct = new PanelAccBillActivity();

	public boolean isChanged() {
		return false;
	}

	public void setAccount(Object newAccount) {
		  // newAccount must be an Account; any other type throws ClassCastException before either
		  // tab is updated.
		  Account acc  = (Account)newAccount;
		  jPanelBillByBudget.setAccId(acc.getAccountId());
		  jPanelBillByAct.setAccount(acc.getAccountId());
	}

	public void submit() {
	}

	public PanelBudget() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanelBillByBudget, "By Subject");
        jTabbedPane1.add(jPanelBillByAct, "By Activity");
    }
}
