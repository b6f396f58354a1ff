/*
 * Builds the account screen: a vertical split with the account group tree table on top and a
 * detail area below that shows either the account tabs (General, Personnel, Budget) or the group
 * tab (General). setAccount and setAccountGroup pass the selection to each tab that is a
 * PmsFunction and swap the matching tab pane into the detail area, while submit calls submit on
 * the PmsFunction tabs of both panes. The Display and Resource buttons sit beside the account
 * tabs, are visible only while the Personnel tab is selected, and forward to Personal.instance.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;

public class EBSTab extends JPanel {
	public EBSTab() {
		try {
			// The static instance is set before jbInit, so it is assigned even if building the
			// layout throws; the last panel constructed replaces any earlier one.
			instance = this;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static void main(String[] args) {
		new EBSTab();
	}

	public static EBSTab instance;
	BorderLayout borderLayout1 = new BorderLayout();
	JSplitPane SplitPane = new JSplitPane();
	JPanel TreeTablePanel = new JPanel();
	JPanel DetailPanel = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	SideCompTabbedPane GroupDetailPanel = new SideCompTabbedPane();
	PanelAccountGroup TreeTable = new PanelAccountGroup();
	SideCompTabbedPane TabbedPanelAccDetail = new SideCompTabbedPane();
	JPanel jPanelButton = new JPanel();
	JButton button_display = new JButton();
	JButton button_allocation = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();

	public HashMap accountPanelMap = new HashMap();
	private void jbInit() throws Exception {

		GroupDetailPanel.add(new PanelAccGroupGeneral(), "General");

		this.setFont(new Font("Dialog", Font.PLAIN, 10));
		this.setSize(new Dimension(800, 600));
		this.setLayout(borderLayout1);
		SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

		TreeTablePanel.setLayout(borderLayout2);
		DetailPanel.setLayout(borderLayout3);
		TreeTable.setPreferredSize(new Dimension(800, 380));

		TreeTablePanel.setRequestFocusEnabled(true);
		this.add(SplitPane, BorderLayout.CENTER);
		SplitPane.add(TreeTablePanel, JSplitPane.TOP);
		TreeTablePanel.add(TreeTable, BorderLayout.CENTER);
		SplitPane.add(DetailPanel, JSplitPane.BOTTOM);

		jPanelButton.setForeground(Color.black);
		jPanelButton.setLayout(flowLayout1);
		button_display.setMaximumSize(new Dimension(45, 21));
		button_display.setMargin(new Insets(0, 2, 0, 2));
		button_display.addActionListener(new
			Income_button_display_actionAdapter(this));
		button_allocation.setMaximumSize(new Dimension(45, 21));
		button_allocation.setMargin(new Insets(0, 2, 0, 2));
		button_allocation.addActionListener(new Income_button_allocation_actionAdapter(this));
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(0);
		button_display.setText("Display");

		button_allocation.setText("Resource");
		jPanelButton.add(button_allocation, null);
		jPanelButton.add(button_display, null);
		// The top area starts 150 pixels tall and the detail area takes the rest.
		SplitPane.setDividerLocation(150);

		TabbedPanelAccDetail.add(new GeneralPanel(), "General");
		TabbedPanelAccDetail.add(new Personal(), "Personnel");
		TabbedPanelAccDetail.add(new Budget(), "Budget");
		TabbedPanelAccDetail.setSideComp(jPanelButton);
		TabbedPanelAccDetail.addChangeListener(new TabbedPanelAccDetail_changeAdapter(this));
		// Buttons start hidden and appear only when the change listener sees the Personnel tab,
		// index 1, selected.
		this.setDisable();
		// Runs after the Personnel tab is constructed above and reaches it through
		// Personal.instance.
		Personal.instance.hiddenButton();

	}

	void TabbedPanelAccDetail_stateChanged(ChangeEvent e) {
		// Index 1 is the Personnel tab, the second one added in jbInit.
		if (TabbedPanelAccDetail.getSelectedIndex() == 1) {
			setEnable();
		} else {
			setDisable();
		}
	}
	public void setEnable(){
		button_display.setVisible(true);
		button_allocation.setVisible(true);
	}
	public void setDisable(){
		button_display.setVisible(false);
		button_allocation.setVisible(false);
	}
	void button_display_actionPerformed(ActionEvent e) {
		Personal.instance.display();
	}
	void button_allocation_actionPerformed(ActionEvent e) {
		Personal.instance.allocation();
	}
	void resourcePlan_actionPerformed(ActionEvent e) {
		Personal.instance.PlanningButton_actionPerformed(e);
	}
	public void setAccount(Account newAccount) {
		// Visits indices below the component count minus one, whereas setAccountGroup visits every
		// component of its pane.
		int iCount = TabbedPanelAccDetail.getComponentCount() - 1;
		for (int i = 0; i < iCount; i++) {
			Component comp = TabbedPanelAccDetail.getComponentAt(i);
			if (comp instanceof PmsFunction)
				( (PmsFunction) comp).setAccount(newAccount);

		}
		// Replacing the detail area's content and revalidating the split pane makes the account
		// tabs show in place of the group tab.
		DetailPanel.removeAll();
		DetailPanel.add(TabbedPanelAccDetail, BorderLayout.CENTER);
		SplitPane.updateUI();
		SplitPane.revalidate();
	}
	 
	
	public void setAccountGroup(AccountGroup newGroup) {
		int iCount = GroupDetailPanel.getComponentCount();
		for (int i = 0; i < iCount; i++) {
			Component comp = GroupDetailPanel.getComponentAt(i);
			if (comp instanceof PmsFunction)
				( (PmsFunction) comp).setAccount(newGroup);

		}
		DetailPanel.removeAll();
		DetailPanel.add(GroupDetailPanel, BorderLayout.CENTER);
		SplitPane.updateUI();
		SplitPane.revalidate();
	}
	public void submit() {
		// Account tabs are visited with the same bound as setAccount, then every group tab.
		int iCount = TabbedPanelAccDetail.getComponentCount() - 1;
		for (int i = 0; i < iCount; i++) {
			Component comp = TabbedPanelAccDetail.getComponentAt(i);
			if (comp instanceof PmsFunction)	( (PmsFunction) comp).submit();
		}
		iCount = GroupDetailPanel.getComponentCount();
		for (int i = 0; i < iCount; i++) {
			Component comp = GroupDetailPanel.getComponentAt(i);
			if (comp instanceof PmsFunction) ( (PmsFunction) comp).submit();
		}
	}
}
