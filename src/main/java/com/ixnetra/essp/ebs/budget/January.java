/*
 * Builds a fixed-size panel showing one account's January expenses. At construction it fills an
 * AccountExpenseTableModel from the server through flashFromServer, then nests the table in a
 * scroll pane inside an inner panel. All loading happens on the constructing thread, before any of
 * the layout is added.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.ebs.AccountExpenseTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class January extends JPanel
{
	Object[] head_expense = { "Subject", "Accounts", "Memo", "Subtotal"};
    Object[][] content_expense = {{"Computer Software","58,000","Oracle Server","58,000"},
								  {"Furniture and Fixture","6,000","Tables for offices","64,000"},
								  {"Short-term Investments","","","54,000"},
								  {"Prepaid Expense","700","","8,000"},
								  {"Transportaion","","","21,000","728,000"},
								  {"Building and Plant","1,000","plant expense","15,000"},
								  {"Intangibles","","","200","728,000"},
								  {"Subtotal","65,700","January Total Expense","18,000"}};

    AccountExpenseTableModel expenseTabMod = new AccountExpenseTableModel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTable jTable2 = new JTable();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	public January()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// These two values are passed with the SQL for its two placeholders, so this panel always
		// shows the same account and month.
		String accountid = "4";
		String sql = "select * from ESSP_SYS_ACCOUNT_EXPENSE_T  where ACCOUNT_ID=? and MONTH =?";
		String monthNo = "1";
		// If this call throws, jbInit stops here and the constructor only prints the exception, so
		// the panel is left without its table and layout.
		expenseTabMod.flashFromServer(Account.SREVERURL, sql, accountid ,monthNo);
		jTable2.setModel(expenseTabMod);
		this.setPreferredSize(new Dimension(780, 360));
		this.setRequestFocusEnabled(true);
		this.setLayout(borderLayout1);
		jTable2.setMinimumSize(new Dimension(60, 32));
		jTable2.setPreferredSize(new Dimension(760, 330));
		jTable2.setRequestFocusEnabled(true);
		// With row selection also on by default, allowing column selection makes clicks select
		// single cells rather than whole rows.
		jTable2.setColumnSelectionAllowed(true);
		jPanel2.setPreferredSize(new Dimension(780,350));
		jPanel2.setLayout(borderLayout3);
		jScrollPane2.setEnabled(true);
		jScrollPane2.setAutoscrolls(true);
		jScrollPane2.setPreferredSize(new Dimension(780, 330));
		jScrollPane2.setRequestFocusEnabled(true);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(jTable2, null);
	}
}
