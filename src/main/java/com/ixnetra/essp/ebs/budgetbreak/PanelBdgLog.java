/*
 * Shows the budget log of one account as a table. updateAccount builds a new TableModelBdgBreakLog
 * from account id, type, app id and currency, then sets the renderers and places the table.
 * updateDB later replaces only the rows, using SqlBdgBreak.getLogList, so it requires a prior
 * updateAccount.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class PanelBdgLog extends JPanel {
	private String accountid;

	TableModelBdgBreakLog tablemodelBdgLog = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane scrollBugdetLog = new JScrollPane();
	JTable tableBugdetLog = new JTable();

    private String typeid = "2";
    private String currency = "1";

	/**
	 * Builds nothing; the table appears only once updateAccount is called.
	 */
	public PanelBdgLog() {

	}

	public PanelBdgLog(String argaccountid, String appid) {
		try {
			accountid = argaccountid;
			updateAccount(accountid, appid);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public PanelBdgLog(String argaccountid, String argtypeid, String argcurrency, String appid) {
		try {
			typeid = argtypeid;
			accountid = argaccountid;
			currency = argcurrency;
			updateAccount(accountid, appid);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void updateAccount(String accountid, String typeid, String currency, String appid) throws Exception{
		// Stores type and currency first, because the two-argument overload reads these fields.
		this.typeid = typeid;
		this.currency = currency;
		updateAccount(accountid, appid);
	}

	/**
	 * Rebuilds the log table for the given account.
	 * @param accountId String
	 * @param appid String
	 * @throws Exception
	 */
	public void updateAccount(String accountId, String appid) throws Exception {

		// On repeated calls the same scroll pane is added again, and AWT moves an existing child
		// rather than duplicating it.
		this.setLayout(borderLayout1);
		this.add(scrollBugdetLog, BorderLayout.CENTER);
		tablemodelBdgLog = new TableModelBdgBreakLog(accountId, typeid, appid, currency);
		tableBugdetLog.setModel(tablemodelBdgLog);

		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setHorizontalAlignment(SwingConstants.RIGHT);
		// Column 3 is right-aligned, so the model must have at least four columns.
		tableBugdetLog.getColumnModel().getColumn(3).setCellRenderer(render);
		//设置表头Renderer
		DiferentAligHeaderCellRenderer r= new DiferentAligHeaderCellRenderer(new int[]{0,1,2},null,new int[]{3});
		tableBugdetLog.getTableHeader().setDefaultRenderer(r);

		scrollBugdetLog.getViewport().add(tableBugdetLog, null);
	}

	public void updateDB(String accountid, String appid) throws Exception{
		// Uses the stored typeid, so reloads follow the type given to the last updateAccount;
		// tablemodelBdgLog is null until then.
		tablemodelBdgLog.setlogList(SqlBdgBreak.getLogList(accountid, typeid, appid));
	}

}
