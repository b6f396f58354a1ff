/*
 * Shows one account's budget as three side tabs: Actual, which is editable, then Current and Base
 * Line. init stores the server URL on Account, builds the components, and loads the account named
 * by the accId parameter, but only when a URL was given. setAccId fills the three panels and keeps
 * the actual-budget history. The Save, Submit and Display buttons act on that history and the
 * account, so they rely on setAccId having succeeded first. The small adapter classes at the end
 * forward each Swing event to the matching package-private handler method.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.AccountBudgetHistory;
import com.ixnetra.essp.ebs.TimeSegment;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AppletAccountBudget extends JApplet {
    /**
     * Only changed inside this class; while false, getParameter reads applet parameters rather
     * than system properties.
     */
    private boolean isStandalone = false;

    //Get a parameter value
    public String getParameter(String key, String def) { return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def); }

    /**
     * Set by setAccId, and null until then or after a lookup that found nothing.
     */
    Account account;
    SideCompTabbedPane jTabbedPane1;
    PanelAExpense panelAExpenseCurr;
    PanelAExpense panelAExpenseInfact;
    PanelAExpense panelAExpenseBase;
    /**
     * Kept in a field because Save and Submit work on this record after loading.
     */
    AccountBudgetHistory infactBudgetHistory;
    JPanel jPanelFunc;
    JButton jButtonSave;
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonCommit;
    JButton jButtonDisplay;

    //Construct the applet
    public AppletAccountBudget() {
        // Runs before any Swing component is created; a failure is only printed and construction
        // carries on.
        try { UISetting.SettingUIManager(); } catch (Exception ex) { ex.printStackTrace(); }
        jTabbedPane1 = new SideCompTabbedPane(); panelAExpenseCurr = new PanelAExpense(); panelAExpenseInfact = new PanelAExpense(); panelAExpenseBase = new PanelAExpense();
        panelAExpenseInfact.setEditable(true); //only actual budget could be modified
        jPanelFunc = new JPanel(); jButtonSave = new JButton(); flowLayout1 = new FlowLayout(); jButtonCommit = new JButton(); jButtonDisplay = new JButton();
    }

    public void init() {
        try {
            String serverUrl = getParameter("serverURL", "");
            // Stored on Account before jbInit and before any lookup, so Account has the URL when
            // setAccId is called.
            Account.SREVERURL = serverUrl;
            jbInit();
            // With an empty URL no account is loaded and the tabs stay empty.
            if (serverUrl.length() > 0) { String accId = getParameter("accId", ""); setAccId(accId); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void jbInit() throws Exception {
        TimeSegment.getIsMonthly();
        setSize(new Dimension(800, 350));
        jButtonSave.setToolTipText("Save to server"); jButtonSave.setMargin(new Insets(0, 10, 0, 10)); jButtonSave.setText("Save"); jButtonSave.addActionListener(new AppletAccountBudget_jButtonSave_actionAdapter(this));
        jPanelFunc.setLayout(flowLayout1); flowLayout1.setHgap(5); flowLayout1.setVgap(1); jButtonCommit.setToolTipText("Save and commit to manager for check"); jButtonCommit.setMargin(new Insets(0, 10, 0, 10)); jButtonCommit.setText("Submit"); jButtonCommit.addActionListener(new AppletAccountBudget_jButtonCommit_actionAdapter(this));
        jTabbedPane1.addChangeListener(new AppletAccountBudget_jTabbedPane1_changeAdapter(this));
        jButtonDisplay.setMargin(new Insets(0, 10, 0, 10)); jButtonDisplay.setSelectedIcon(null); jButtonDisplay.setText("Display"); jButtonDisplay.addActionListener(new AppletAccountBudget_jButtonDisplay_actionAdapter(this));
        this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER); this.getContentPane().setBackground(Color.white);
        // Actual must stay the first tab: the button panel is shown only when index 0 is selected.
        jTabbedPane1.add(panelAExpenseInfact, "Actual");
        jTabbedPane1.add(panelAExpenseCurr, "Current");
        jTabbedPane1.add(panelAExpenseBase, "Base Line");
        // The Save, Submit and Display panel sits beside the tabs instead of inside one of them.
        jTabbedPane1.setSideComp(jPanelFunc);
        jPanelFunc.add(jButtonSave, null); jPanelFunc.add(jButtonCommit, null); jPanelFunc.add(jButtonDisplay, null);
    }

    //Get Applet information
    public String getAppletInfo() { return "Applet Information"; }

    //Get parameter info
    public String[][] getParameterInfo() {
        String[][] pinfo =
                { { "accId", "String", "" }, };
        return pinfo;
    }

    /**
     * Needs an account already loaded by setAccId.
     */
    public String getAccId() { return account.getAccountId(); }

    public void setAccId(String accId) {
        account = Account.getAccountById(accId);
        // The field account is already null at this point, while the panels and
        // infactBudgetHistory keep whatever they held before.
        if (account == null) { JOptionPane.showMessageDialog(this, new StringBuffer().append("Account [").append(accId).append("] Not Found!").toString()); return; }
        infactBudgetHistory = account.getInfactBudget();
        panelAExpenseInfact.setBudgetData(infactBudgetHistory.getBudget());
        panelAExpenseBase.setBudgetData(account.getBaseBudget().getBudget());
        panelAExpenseCurr.setBudgetData(account.getCurrBudget().getBudget());
        // Loading fires no tab change event, so the panel's visibility is synced here by hand.
        jPanelFunc.setVisible(jTabbedPane1.getSelectedIndex() == 0);
    }

    /**
     * The buttons only make sense for the editable Actual tab at index 0.
     */
    void jTabbedPane1_stateChanged(ChangeEvent e) { int index = jTabbedPane1.getSelectedIndex(); jPanelFunc.setVisible(index == 0); }

    void jButtonSave_actionPerformed(ActionEvent e) {
        // The history is saved first; if that throws, the account budget save is skipped and the
        // error is shown in a dialog.
        try { infactBudgetHistory.saveToServer(); account.saveBudget(infactBudgetHistory.getBudget()); } catch (Exception ex) { ex.printStackTrace(); JOptionPane.showMessageDialog(this, new StringBuffer().append("Save error: ").append(ex).toString()); }
    }

    /**
     * Unlike Save, Submit also sets the status and never calls account.saveBudget.
     */
    void jButtonCommit_actionPerformed(ActionEvent e) {
        // The status is set to WAIT_STATUS before the save, so it stays so in memory even if the
        // save then fails.
        try { infactBudgetHistory.setStatus(AccountBudgetHistory.WAIT_STATUS); infactBudgetHistory.saveToServer(); } catch (Exception ex) { ex.printStackTrace(); JOptionPane.showMessageDialog(this, new StringBuffer().append("Save error: ").append(ex).toString()); }
    }

    void jButtonDisplay_actionPerformed(ActionEvent e) {
        AccountBudget budget = panelAExpenseInfact.getBudgetData();
        PanelExpenseDisplaySelect panel = new PanelExpenseDisplaySelect(budget);
        // The panel lets the user pick subjects to hide; only YES applies the choice, while NO,
        // Cancel or closing the dialog leave the budget alone.
        if (JOptionPane.showConfirmDialog(this, panel) == JOptionPane.YES_OPTION) {
            budget.setHideSubject(panel.getHideIdSet());
            // The budget is set on the panel again so it redraws with the new hidden set, and the
            // account is flagged as changed.
            panelAExpenseInfact.setBudgetData(budget);
            account.setChanged(true);
        }
    }
}

/**
 * Each adapter holds the applet and passes its event on to one handler, so the handlers can stay
 * package-private.
 */
class AppletAccountBudget_jButtonSave_actionAdapter implements ActionListener {
    AppletAccountBudget adaptee;

    AppletAccountBudget_jButtonSave_actionAdapter(AppletAccountBudget adaptee) { this.adaptee = adaptee; }

    public void actionPerformed(ActionEvent e) { adaptee.jButtonSave_actionPerformed(e); }
}

class AppletAccountBudget_jTabbedPane1_changeAdapter implements ChangeListener {
    AppletAccountBudget adaptee;

    AppletAccountBudget_jTabbedPane1_changeAdapter(AppletAccountBudget adaptee) { this.adaptee = adaptee; }

    public void stateChanged(ChangeEvent e) { adaptee.jTabbedPane1_stateChanged(e); }
}

class AppletAccountBudget_jButtonDisplay_actionAdapter implements ActionListener {
    AppletAccountBudget adaptee;

    AppletAccountBudget_jButtonDisplay_actionAdapter(AppletAccountBudget adaptee) { this.adaptee = adaptee; }

    public void actionPerformed(ActionEvent e) { adaptee.jButtonDisplay_actionPerformed(e); }
}

class AppletAccountBudget_jButtonCommit_actionAdapter implements ActionListener {
    AppletAccountBudget adaptee;

    AppletAccountBudget_jButtonCommit_actionAdapter(AppletAccountBudget adaptee) { this.adaptee = adaptee; }

    public void actionPerformed(ActionEvent e) { adaptee.jButtonCommit_actionPerformed(e); }
}
