/*
 * Builds a four-tab Swing panel for one account's budget (a log, an editable budget table,
 * activity costs and parameters), with a side strip of Save, Submit and Display buttons whose
 * visibility follows the selected tab. The constructor runs jbInit, which must finish before
 * setAccId or any handler runs, since they all use its components. setAccId looks the account up
 * through AccountForP, pushes the id into each tab panel and keeps the account's infact budget
 * history, which Save and Submit write back to the server. Button clicks and tab changes arrive
 * through small adapter classes that call the package-private handlers here.
 */
package com.ixnetra.essp.ebs.budgetcost;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.PanelAccBillActivity;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.AccountBudgetHistoryForP;
import com.ixnetra.essp.ebs.AccountForP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

public class BudgetForP
    extends JPanel {
  private boolean isStandalone = false;
  /**
   * Static, so every BudgetForP instance shares it; setAccId stores the id here before checking
   * that the account exists.
   */
  public static String account_ID="";
  AccountForP accountforp;
  SideCompTabbedPane jTabbedPane1;
  PanelBugdetLog panelAExpenseLog = null;
  PanelExpenseCost panelAExpenseInfact = null;
  ParaPanel panelParament = null;
  PanelAccBillActivity panelAccBillActivity = null;

  /**
   * Set only by setAccId after all panels load, and nulled by its catch; Save on the Budget tab
   * and Submit both depend on it.
   */
  AccountBudgetHistoryForP infactBudgetHistory;
  JPanel jPanelFunc;
  JButton jButtonSave;
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonCommit;
  JButton jButtonDisplay;
  int listlength = 0;
  BorderLayout borderLayout1 = new BorderLayout();

  //Construct the panel

  public BudgetForP() {
    try {
      jbInit();
    }
    catch (Exception e) {e.printStackTrace();}
  }
   /**
    * A non-Account argument fails the cast with ClassCastException; null shows a message and
    * returns without touching the current account.
    */
   public void setAccount(Object obj){
      Account acc=(Account)obj;
      if(acc==null){
         JOptionPane.showMessageDialog(this,"Account [] Not Found!");
         return;
       }
       setAccId(acc.getAccountId());
         accountforp = AccountForP.getAccountById(acc.getAccountId());
   }
  //Component initialization
  public void jbInit() {
    this.setLayout(borderLayout1);
    // Copies the client's application root into AccountForP's static server URL, so the lookups in
    // setAccId use it.
    AccountForP.SREVERURL = Global.appRoot;
    this.setSize(new Dimension(800, 450));
    jTabbedPane1 = new SideCompTabbedPane();
    jPanelFunc = new JPanel();
    jButtonSave = new JButton();
    flowLayout1 = new FlowLayout();
    jButtonCommit = new JButton();
    jButtonDisplay = new JButton();
    jButtonSave.setToolTipText("Save to server");
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    jButtonSave.setText("Save");
    jButtonSave.addActionListener(new
                                  BudgetForP_jButtonSave_actionAdapter(this));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(1);

    panelAExpenseInfact = new PanelExpenseCost();
    panelAExpenseInfact.setEditable(true);
    panelAExpenseLog = new PanelBugdetLog();
    panelAccBillActivity = new PanelAccBillActivity();
    panelParament = new ParaPanel();
    jButtonCommit.setToolTipText("Save and commit to manager for check");
    jButtonCommit.setMargin(new Insets(0, 10, 0, 10));
    jButtonCommit.setText("Submit");
    jButtonCommit.addActionListener(new
                                    BudgetForP_jButtonCommit_actionAdapter(this));
    jTabbedPane1.addChangeListener(new BudgetForP_jTabbedPane1_changeAdapter(this));
    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setSelectedIcon(null);
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new
                                     BudgetForP_jButtonDisplay_actionAdapter(this));
    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.setBackground(Color.white);

    // The order of these adds fixes the indices the handlers test: 0 Budget Log, 1 Budget, 2
    // Activity Cost, 3 Parameter.
    jTabbedPane1.add(panelAExpenseLog, "Budget Log");
    jTabbedPane1.add(panelAExpenseInfact, "Budget");
    jTabbedPane1.add(panelAccBillActivity, "Activity Cost");
    jTabbedPane1.add(panelParament, "Parameter");
    jTabbedPane1.setSideComp(jPanelFunc);
    jPanelFunc.add(jButtonSave, null);
    jPanelFunc.add(jButtonCommit, null);

    jPanelFunc.add(jButtonDisplay, null);

  }



  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    String[][] pinfo =
        {
        {
        "accId", "String", ""},
    };
    return pinfo;
  }

 /**
  * Needs a successful setAccId or setAccount first, since accountforp is null until then.
  */
 public String getAccId() {
    return accountforp.getAccountId();
  }

  public void setAccId(String accId) {
    account_ID=accId;
    accountforp = AccountForP.getAccountById(accId);
    if (accountforp == null) {
       JOptionPane.showMessageDialog(this, "Account [" + accId + "] Not Found!");
       return;
     }
    // Repeats the rule from jTabbedPane1_stateChanged, because setting the account does not change
    // the selection and so fires no change event.
    jPanelFunc.setVisible((jTabbedPane1.getSelectedIndex() == 1 ||
                          jTabbedPane1.getSelectedIndex() == 3));
    jButtonCommit.setVisible(jTabbedPane1.getSelectedIndex() == 1);
    jButtonDisplay.setVisible(jTabbedPane1.getSelectedIndex() == 1);
    // The panels load in this order. An exception stops the remaining steps and is only printed,
    // and infactBudgetHistory is cleared.
    try {
      this.panelAExpenseInfact.setData(accId);
      this.panelAExpenseLog.updateAccount(accId);
      this.panelAccBillActivity.setAccount(accId);
      this.panelParament.updateAccount(accId);
      this.panelAExpenseInfact.budget.reCalculate("");
      this.infactBudgetHistory = accountforp.getInfactBudget();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      this.infactBudgetHistory = null;
    }
  }

  /**
   * Asks DataSearch for the account's month count; an exception is printed and listlength keeps
   * its old value.
   */
  public void setListlength(String accountId){
    try {
         listlength = DataSearch.GetAccMonth(accountId);
      }
      catch (Exception ex) {ex.printStackTrace();
      }
      }
          public String getAccount_ID() {
            return account_ID;
          }

          /**
           * Writes the static field, so the new id is seen by every BudgetForP instance.
           */
          public void setAccount_ID(String account_ID) {
            this.account_ID = account_ID;
          }
          /**
           * Tab 1 (Budget) shows Save, Submit and Display; tab 3 (Parameter) shows only Save; tabs
           * 0 and 2 hide the whole strip.
           */
          void jTabbedPane1_stateChanged(ChangeEvent e) {
            int i = jTabbedPane1.getSelectedIndex();
            jPanelFunc.setVisible((i == 1 || i == 3 ));
            jButtonCommit.setVisible(i == 1);
            jButtonDisplay.setVisible(i == 1 );
          }

  /**
   * On the Budget tab this reconciles and recalculates the table, compares it, saves the history
   * and the account budget, then writes the log; on the Parameter tab it stores the parameters
   * into the budget and recalculates. Any exception stops the remaining steps and is shown in a
   * dialog.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    try {
      if (this.jTabbedPane1.getSelectedIndex()==1){
        this.panelAExpenseInfact.budget.rechange();
        this.panelAExpenseInfact.budget.reCalculate();
        this.panelAExpenseInfact.comparedata();
        // The history is saved before the account budget and the log, so if this throws, neither
        // of those is written.
        this.infactBudgetHistory.saveToServer();
        this.accountforp.saveBudget(infactBudgetHistory.getBudget());
        this.panelAExpenseLog.updateDB();
      }
      else if(this.jTabbedPane1.getSelectedIndex()==3){
       this.panelAExpenseInfact.savetobugdetpara();
       this.panelAExpenseInfact.budget.rechange();
      this.panelAExpenseInfact.budget.reCalculate();
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }
  }

  /**
   * Needs infactBudgetHistory from setAccId. WAIT_STATUS is sent without first saving the current
   * table edits.
   */
  void jButtonCommit_actionPerformed(ActionEvent e) {
    try {
      // The status is set in memory before the save, so if saveToServer throws, the object still
      // holds WAIT_STATUS.
      this.infactBudgetHistory.setStatus(AccountBudgetHistoryForP.WAIT_STATUS);
      this.infactBudgetHistory.saveToServer();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }

  }

  /**
   * Only a YES answer applies the hidden-subject choices; No, Cancel or closing the dialog leaves
   * the budget as it was.
   */
  void jButtonDisplay_actionPerformed(ActionEvent e) {
    AccountBudgetForP data = panelAExpenseInfact.getBudgetData();
    PanelExpenseDisplayForP dp = new PanelExpenseDisplayForP(data);
    if (JOptionPane.showConfirmDialog(this, dp) == JOptionPane.YES_OPTION) {
      data.setHideSubject(dp.getHideIdSet());
      try {
        this.panelAExpenseInfact.setBudgetData(data);
        this.panelAExpenseInfact.budgetGen = data.getExpenseDataMap();
      }
      catch (Exception ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this, "Save error: " + ex);
      }
      // This sits outside the try, so the account is marked changed even when setBudgetData threw.
      accountforp.setChanged(true);
    }
  }

}
