/*
 * Shows one budget record in a tabbed applet with three tabs (Budget, Budget Log, Parameter) and a
 * side bar of Save, Submit, Display and Close buttons. init reads page parameters and sets the
 * server URL. It then builds the UI in jbInit and only after that loads the record through
 * setOppid, which fills the panels and takes the account and its history from the budget panel.
 * The adapter classes route button clicks and tab changes to the package-private handlers here.
 * Save and Submit both use the account and infactBudgetHistory that setOppid loaded.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.OppBudgetHistory;
import com.ixnetra.essp.ebs.OpportunityBdg;
import com.ixnetra.essp.ebs.budgetcost.PanelExpenseDisplayForP;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class AppletBudgetBreak extends JApplet {

	private boolean isStandalone = false;
	private String oppid = "";
	private String typeid = "3";
	private String appid = "";
	private String startDate = "";
	private String finishDate = "";
	private String currency = "";

	SideCompTabbedPane jTabbedPane1;
	/**
	 * Both fields belong to this instance, so each applet keeps the history and account it
	 * loaded.
	 */
	OppBudgetHistory infactBudgetHistory;
	OpportunityBdg account;
	JPanel jPanelFunc;
	JButton jButtonSave;
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonCommit;
	JButton jButtonDisplay;
	JButton jButtonClose;

	// Get a parameter value
	public String getParameter(String key, String def) {
		// In standalone mode the value comes from a system property, otherwise from the applet
		// tag; either way def is returned when the key is absent, so a missing "currency" yields
		// the given default.
		return isStandalone ? System.getProperty(key, def) :
			(getParameter(key) != null ? getParameter(key) : def);
	}

	// Construct the applet
	public AppletBudgetBreak() {
		// Runs before init, so the UI manager is set before any component exists; a failure is
		// only printed and construction continues.
		try {

			UISetting.SettingUIManager();

		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private PanelBdgLog panelAExpenseLog;
	private PanelParament panelParament;
	private PanelBudget panelAExpenseInfact;
	// Initialize the applet
	public void init() {
		try {

			// The URL goes into the static roots before any panel is built below.
			String serverurl = getParameter("ServerURL", "http://server.example/essp");
			OpportunityBdg.SREVERURL=serverurl;
			Account.SREVERURL=serverurl;
			Global.appRoot=serverurl;
			// A ServerURL given but empty skips everything below, leaving the applet with no
			// panels or buttons.
			if (serverurl.length()>0){

				oppid = getParameter("Oppid", "134");
				// "opp", "sse" and "project" map to "2", "3" and "4" ignoring case; any other text
				// keeps the field's initial "3".
				String str = getParameter("typeid", "sse");
				if(str.equalsIgnoreCase("opp"))
					typeid = "2";
				else if(str.equalsIgnoreCase("sse"))
					typeid = "3";
				else if(str.equalsIgnoreCase("project"))
					typeid = "4";
				appid = getParameter("appid", "99");
				startDate = getParameter("startDate", "2003-01-16");
				finishDate = getParameter("finishDate", "2004-12-31");
				currency = getParameter("currency", "1");
				// jbInit must come first, because setOppid configures the panels it creates.
				jbInit();
				setOppid(oppid);

			}
		}
		catch(Exception e) {
			// Any failure in parameter reading, layout or loading is only printed, so the applet
			// may show a partly built UI.
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		this.setSize(new Dimension(800, 450));
		jTabbedPane1 = new SideCompTabbedPane();
		jPanelFunc = new JPanel();
		jButtonSave = new JButton();
		// Replaces the layout created by the field initializer; jPanelFunc receives this new
		// instance below.
		flowLayout1 = new FlowLayout();
		jButtonCommit = new JButton();
		jButtonDisplay = new JButton();
		jButtonClose = new JButton();
		jButtonSave.setToolTipText("Save to server");
		jButtonSave.setMargin(new Insets(0, 10, 0, 10));
		jButtonSave.setText("Save");
		jButtonSave.addActionListener(new AppletBudgetBreak_jButtonSave_actionAdapter(this));
		jPanelFunc.setLayout(flowLayout1);

		flowLayout1.setHgap(5);
		flowLayout1.setVgap(1);
		panelAExpenseInfact = new PanelBudget();
		panelAExpenseInfact.setEditable(true);
		this.getContentPane().setBackground(Color.white);
		panelAExpenseLog = new PanelBdgLog();
		panelParament = new PanelParament();
		jButtonCommit.setToolTipText("Save and commit to manager for check");
		jButtonCommit.setMargin(new Insets(0, 10, 0, 10));
		jButtonCommit.setText("Submit");
		jButtonCommit.addActionListener(new AppletBudgetBreak_jButtonCommit_actionAdapter(this));

		jTabbedPane1.addChangeListener(new AppletBudgetBreak_jTabbedPane1_changeAdapter(this));
		jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
		jButtonDisplay.setSelectedIcon(null);
		jButtonDisplay.setText("Display");
		jButtonDisplay.addActionListener(new AppletBudgetBreak_jButtonDisplay_actionAdapter(this));
		jButtonClose.setMargin(new Insets(0, 10, 0, 10));
		jButtonClose.setSelectedIcon(null);
		jButtonClose.setText("Close");
		jButtonClose.addActionListener(new AppletBudgetBreak_jButtonClose_actionAdapter(this));

		this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

		// The order added fixes the indices the visibility checks test: 0 Budget, 1 Budget Log, 2
		// Parameter.
		jTabbedPane1.add(panelAExpenseInfact, "Budget");
		jTabbedPane1.add(panelAExpenseLog, "Budget Log");
		jTabbedPane1.add(panelParament, "Parameter");

		// The button panel sits beside the tabs rather than inside a tab; its buttons are added
		// after it is attached.
		jTabbedPane1.setSideComp(jPanelFunc);

		jPanelFunc.add(jButtonSave, null);
		jPanelFunc.add(jButtonCommit, null);
		jPanelFunc.add(jButtonDisplay, null);
		jPanelFunc.add(jButtonClose, null);
	}
	//Get Applet information
	public String getAppletInfo() {
		return "Applet Information";
	}
	//Get parameter info
	public String[][] getParameterInfo() {
		String[][] pinfo =
			{
				{"accId", "String", ""},
			};
		return pinfo;
	}

	public String getAccId() {
		return oppid;
	}
	/**
	 * All of appid, typeid, the dates and currency are set on the budget panel before setData, and
	 * the log panel is refreshed with the same type, currency and app id.
	 */
	public void setOppid(String oppId) throws Exception {
		panelAExpenseInfact.setappid(appid);
		panelAExpenseInfact.settypeid(typeid);
		panelAExpenseInfact.setstartDate(startDate);
		panelAExpenseInfact.setfinishDate(finishDate);
		panelAExpenseInfact.currency = currency;
		panelAExpenseInfact.setData(oppId);
		panelAExpenseLog.updateAccount(oppId, typeid, currency, appid);
		panelParament.updateAccount();

		// The account comes from the budget panel after setData, not from a lookup here.
		account = panelAExpenseInfact.account;
		panelAExpenseInfact.budget.reCalculate("");

		// When nothing is loaded a message names the id and the method returns, so
		// infactBudgetHistory and the button visibility keep their earlier state.
		if (account == null) {
			JOptionPane.showMessageDialog(this, "AppletBudgetBreak---> oppid ["+oppId+"] Not Found!");
			return;
		}
		else {
			infactBudgetHistory = account.getInfactBudget();

			// Submit and Display appear only while the Budget tab is selected.
			jPanelFunc.setVisible(jTabbedPane1.getSelectedIndex() == 0 || jTabbedPane1.getSelectedIndex() == 3);
			jButtonCommit.setVisible(jTabbedPane1.getSelectedIndex() == 0);
			jButtonDisplay.setVisible(jTabbedPane1.getSelectedIndex() == 0);
		}
	}

	/**
	 * The button bar shows on tabs 0 and 2, Submit and Display only on tab 0; the budget table is
	 * refreshed on every switch.
	 */
	void jTabbedPane1_stateChanged(ChangeEvent e) {
		int index = jTabbedPane1.getSelectedIndex();
		jPanelFunc.setVisible(index == 0 || index == 2);
		jButtonCommit.setVisible(index == 0);
		jButtonDisplay.setVisible(index == 0);
		panelAExpenseInfact.panelAllBugdetCost.jTable1.updateUI();
	}

	void jButtonSave_actionPerformed(ActionEvent e) {
		try {
			if (jTabbedPane1.getSelectedIndex() == 0) {
			}
			// Panel edits are pushed first, then the history, the account budget and the XML are
			// saved in that order. After that the budget is recomputed and compared, and the log
			// reloads. An exception stops the remaining steps without undoing the finished ones
			// and is shown in a dialog.
			panelAExpenseInfact.savetobugdetpara();
			infactBudgetHistory.saveToServer();
			account.saveBudget(infactBudgetHistory.getBudget());
			SqlBdgBreak.saveBdgXml(startDate, finishDate, infactBudgetHistory.getBudget(), oppid, panelAExpenseInfact.getStrTimeSegment(), account);

			panelAExpenseInfact.budget.rechange();
			panelAExpenseInfact.budget.reCalculate();
			panelAExpenseInfact.comparedata();
			panelAExpenseLog.updateDB(oppid, appid);
			panelAExpenseLog.tableBugdetLog.updateUI();
		}
		catch (Exception ee) {
			ee.printStackTrace();
			JOptionPane.showMessageDialog(this, "Save error: " + ee);
		}
	}

	void jButtonClose_actionPerformed(ActionEvent e) {
		try {
			// Calls the hosting page's returnBudget() through LiveConnect; a script error is only
			// written to standard output.
			JSObject.getWindow(this).eval("returnBudget();");
		} catch (JSException an) {
			System.out.println("return budget error:"+an.getMessage());
		}
	}

	/**
	 * Sets WAIT_STATUS on the loaded history and saves it. Unlike Save, it does not push panel edits
	 * or write the XML.
	 */
	void jButtonCommit_actionPerformed(ActionEvent e) {
		try {
			infactBudgetHistory.setStatus(OppBudgetHistory.WAIT_STATUS);
			infactBudgetHistory.saveToServer();
		}
		catch (Exception ee) {
			ee.printStackTrace();
			JOptionPane.showMessageDialog(this, "Save error: " + ee);
		}

	}

	void jButtonDisplay_actionPerformed(ActionEvent e) {
		// Only OK applies the dialog: the hidden subject ids are copied into the budget data,
		// which is written back to the panel, and budgetGen is replaced by its expense map.
		AccountBudgetForP accountBudget = panelAExpenseInfact.getBudgetData();
		PanelExpenseDisplayForP panelExpenseDisplay = new PanelExpenseDisplayForP(accountBudget);

		if (JOptionPane.showConfirmDialog(this, panelExpenseDisplay) ==
			JOptionPane.OK_OPTION) {
			accountBudget.setHideSubject(panelExpenseDisplay.getHideIdSet());
			try {
				panelAExpenseInfact.setBudgetData(accountBudget);
				panelAExpenseInfact.budgetGen=accountBudget.getExpenseDataMap();

			}
			catch (Exception ee) {
				ee.printStackTrace();
				JOptionPane.showMessageDialog(this, "Save error: " + ee);
			}
		}

	}
}
