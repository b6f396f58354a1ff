/*
 * An applet with the same four budget tabs as BudgetForP, plus an Open button that shows a
 * BudgetForP for the same account in a modal dialog. init reads the server URL and account id from
 * applet parameters, passes the URL to the classes that use it, builds the UI and loads the
 * account. Unlike in BudgetForP, the tab panels receive the account id when they are built, and
 * setAccId only loads the account and its infact budget history into static fields that Save and
 * Submit use. Adapter classes at the end forward clicks and tab changes to the handlers.
 */
package com.ixnetra.essp.ebs.budgetcost;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.PanelAccBillActivity;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.AccountBudgetHistoryForP;
import com.ixnetra.essp.ebs.AccountForP;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BudgetandCost
    extends JApplet {
  private boolean isStandalone = false;
  /**
   * Static and shared by every instance; init sets it from the AccountID parameter before jbInit,
   * because each tab panel is constructed with it.
   */
  public static String account_ID="";
  /**
   * Static, like infactBudgetHistory, so every instance shares them; setAccId, setAccount and
   * setInfactBudgetHistory replace them.
   */
  static AccountForP account;
  SideCompTabbedPane jTabbedPane1;
  PanelBugdetLog panelAExpenseLog = null;
  PanelExpenseCost panelAExpenseInfact = null;
  ParaPanel panelParament = null;
  PanelAccBillActivity panelAccBillActivity = null;
  static AccountBudgetHistoryForP infactBudgetHistory;

  JPanel jPanelFunc;
  JButton jButtonSave;
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonCommit;
  JButton jButtonDisplay;
  JButton jButtonOpen;
  int listlength = 0;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // When isStandalone is true the value comes from a system property, otherwise from the applet
    // parameter; def is used when neither is set.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public BudgetandCost() {
    try {
      // Runs in the constructor, so it happens before init creates any component.
      UISetting.SettingUIManager();
    }
    catch (Exception e) {e.printStackTrace();}
  }

  //Initialize the applet
  public void init() {
    // The URL goes into AccountForP, Account, Global and the bill panel's HandleServlet before jbInit, because the panels are built
    // from it. An empty ServerURL skips building the UI entirely, leaving every component null.
    // AccountID defaults to "180".
    try {
       String ServerURL=getParameter("ServerURL", "http://essp-server.example/essp");
       AccountForP.SREVERURL = ServerURL;
       Account.SREVERURL = ServerURL;
       HandleServlet.setServerURL(ServerURL);
      Global.appRoot=ServerURL;
      if (ServerURL.length() > 0) {
         String AccId=getParameter("AccountID", "180");
         account_ID = AccId;
        // jbInit must run before setAccId, which uses panelAExpenseInfact and jPanelFunc.
        jbInit();
        setAccId(AccId);
      }
    }
    catch (Exception e) {e.printStackTrace();}
  }

  //Component initialization
  private void jbInit()
      throws Exception {
    this.setSize(new Dimension(800, 450));
    jTabbedPane1 = new SideCompTabbedPane();
    jPanelFunc = new JPanel();
    jButtonSave = new JButton();
    flowLayout1 = new FlowLayout();
    jButtonCommit = new JButton();
    jButtonDisplay = new JButton();
    jButtonOpen=new JButton();
    jButtonSave.setToolTipText("Save to server");
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    jButtonSave.setText("Save");
    jButtonSave.addActionListener(new
                                  BudgetandCost_jButtonSave_actionAdapter(this));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(1);

    panelAExpenseInfact = new PanelExpenseCost(account_ID);
    panelAExpenseInfact.setEditable(true);
    panelAExpenseLog = new PanelBugdetLog(account_ID);
    panelAccBillActivity = new PanelAccBillActivity(account_ID);
    panelParament=new ParaPanel(account_ID);
    jButtonCommit.setToolTipText("Save and commit to manager for check");
    jButtonCommit.setMargin(new Insets(0, 10, 0, 10));
    jButtonCommit.setText("Submit");
    jButtonCommit.addActionListener(new
                                    BudgetandCost_jButtonCommit_actionAdapter(this));
    jTabbedPane1.addChangeListener(new BudgetandCost_jTabbedPane1_changeAdapter(this));
    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setSelectedIcon(null);
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new
                                     BudgetandCost_jButtonDisplay_actionAdapter(this));
    jButtonOpen.setMargin(new Insets(0, 10, 0, 10));
    jButtonOpen.setSelectedIcon(null);
    jButtonOpen.setText("Open");
    jButtonOpen.addActionListener(new
                                  BudgetandCost_jButtonOpen_actionAdapter(this));
    this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
    this.getContentPane().setBackground(Color.white);

    // The order of these adds gives indices 0 Budget Log, 1 Budget, 2 Activity Cost and 3
    // Parameter, which the tab and Save handlers test by number.
    jTabbedPane1.add(panelAExpenseLog, "Budget Log");
    jTabbedPane1.add(panelAExpenseInfact, "Budget");
    jTabbedPane1.add(panelAccBillActivity, "Activity Cost");
    jTabbedPane1.add(panelParament,"Parameter");
    jTabbedPane1.setSideComp(jPanelFunc);
    jPanelFunc.add(jButtonSave, null);
    jPanelFunc.add(jButtonCommit, null);

    jPanelFunc.add(jButtonDisplay, null);
    // Unlike Commit and Display, Open is never hidden on its own, so it shows whenever the strip
    // does, on tabs 1 and 3.
    jPanelFunc.add(jButtonOpen, null);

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
  * Needs account set first by setAccId or setAccount.
  */
 public String getAccId() {
    return account.getAccountId();
  }

  /**
   * Does not update account_ID or reload the tab panels, which keep the id they were built with.
   * If the account is missing, this shows a message and leaves account null, while the previous
   * history and button state stay as they were.
   */
  public void setAccId(String accId) {
    this.account = AccountForP.getAccountById(accId);
    if (account == null) {
       JOptionPane.showMessageDialog(this, "Account [" + accId + "] Not Found!");
       return;
     }
    // Recalculation runs before the history is fetched; if it throws, infactBudgetHistory keeps
    // its old value, and when called from init the exception is printed there.
    this.panelAExpenseInfact.budget.reCalculate("");
    this.infactBudgetHistory = this.account.getInfactBudget();
    jPanelFunc.setVisible((jTabbedPane1.getSelectedIndex() == 1 ||
                          jTabbedPane1.getSelectedIndex() == 3));
    jButtonCommit.setVisible(jTabbedPane1.getSelectedIndex() == 1);
    jButtonDisplay.setVisible(jTabbedPane1.getSelectedIndex() == 1);
  }

  public void setListlength(String accountId){
    try {
         listlength = DataSearch.GetAccMonth(accountId);
      }
      catch (Exception ex) {ex.printStackTrace();
      }
      }

  /**
   * Beyond the visibility rules shared with setAccId, every tab change also calls updateUI on the
   * budget table, even when another tab is selected.
   */
  void jTabbedPane1_stateChanged(ChangeEvent e) {
    int i = jTabbedPane1.getSelectedIndex();
    jPanelFunc.setVisible((i == 1 || i == 3 ));
    jButtonCommit.setVisible(i == 1);
    jButtonDisplay.setVisible(i == 1 );
    this.panelAExpenseInfact.panelAllBugdetCost.jTable1.updateUI();
  }

  /**
   * Follows the same per-tab steps as BudgetForP's Save, and also calls updateUI on the log table
   * after the log is written. Any exception stops the remaining steps and is shown in a dialog.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    try {
      if (this.jTabbedPane1.getSelectedIndex()==1){
        this.panelAExpenseInfact.budget.rechange();
        this.panelAExpenseInfact.budget.reCalculate();
        this.panelAExpenseInfact.comparedata();
        // Relies on the static history loaded by setAccId or supplied through
        // setInfactBudgetHistory.
        this.infactBudgetHistory.saveToServer();
        this.account.saveBudget(infactBudgetHistory.getBudget());
        this.panelAExpenseLog.updateDB();
        this.panelAExpenseLog.tableBugdetLog.updateUI();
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
   * Sends WAIT_STATUS without saving the current table edits first.
   */
  void jButtonCommit_actionPerformed(ActionEvent e) {
    try {
      // The status is set in memory first, so if saveToServer throws, the object still holds
      // WAIT_STATUS.
      this.infactBudgetHistory.setStatus(AccountBudgetHistoryForP.WAIT_STATUS);
      this.infactBudgetHistory.saveToServer();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }

  }

  /**
   * Only a YES answer applies the hidden-subject choices; No, Cancel or closing leaves the budget
   * unchanged.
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
      this.account.setChanged(true);
    }
  }
          public String getAccount_ID() {
            return account_ID;
          }

          /**
           * Assigns the static field, so every instance sees the new id; it reloads neither the
           * account nor the panels, but the next Open uses it.
           */
          public void setAccount_ID(String account_ID) {
            this.account_ID = account_ID;
          }
          /**
           * Replaces the shared history that Save and Submit write, without touching the tab
           * panels.
           */
          public void setInfactBudgetHistory(AccountBudgetHistoryForP infactBudgetHistory) {
            this.infactBudgetHistory = infactBudgetHistory;
          }

          public void setAccount(AccountForP account) {
            this.account = account;
          }

          /**
           * Builds a new BudgetForP for the current static account_ID and shows it in a modal 1024
           * by 750 dialog, so show blocks until the dialog closes. The new panel's jbInit copies
           * Global.appRoot, which init set to the server URL, into AccountForP.
           */
          void jButtonOpen_actionPerformed(ActionEvent e) {
              BudgetForP   planning=new BudgetForP();
              planning.setAccId(account_ID);
              JDialog d=new JDialog();
              d.getContentPane().add(planning);
              d.setSize(new Dimension(1024,750));
              d.setTitle("Planning");
              d.setModal(true);
              d.show();
        }
      }

/**
 * Forwards Save clicks to jButtonSave_actionPerformed on the applet passed to the constructor.
 */
class BudgetandCost_jButtonSave_actionAdapter
    implements java.awt.event.ActionListener {
  BudgetandCost adaptee;

  BudgetandCost_jButtonSave_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}

class BudgetandCost_jButtonCommit_actionAdapter
    implements java.awt.event.ActionListener {
  BudgetandCost adaptee;

  BudgetandCost_jButtonCommit_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCommit_actionPerformed(e);
  }
}
/**
 * Forwards tab selection changes to jTabbedPane1_stateChanged on the applet passed to the
 * constructor.
 */
class BudgetandCost_jTabbedPane1_changeAdapter
    implements ChangeListener {
  BudgetandCost adaptee;
  BudgetandCost_jTabbedPane1_changeAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }
   public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
class BudgetandCost_jButtonDisplay_actionAdapter
    implements java.awt.event.ActionListener {
  BudgetandCost adaptee;

  BudgetandCost_jButtonDisplay_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDisplay_actionPerformed(e);
  }
}
/**
 * Forwards Open clicks to jButtonOpen_actionPerformed on the applet passed to the constructor.
 */
class BudgetandCost_jButtonOpen_actionAdapter
    implements java.awt.event.ActionListener {
  BudgetandCost adaptee;

  BudgetandCost_jButtonOpen_actionAdapter(BudgetandCost adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOpen_actionPerformed(e);
  }
}
