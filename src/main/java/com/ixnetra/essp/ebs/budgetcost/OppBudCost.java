/*
 * Edits one opportunity's budget as an applet. init reads the server URL and ids from applet
 * parameters, or from system properties when standalone, and copies the URL into static holders.
 * It then builds four tabs with a side strip of buttons, and setAccId loads each tab's panel and
 * the OpportunityBdg record. The loaded record, its budget history, account_ID and app_ID are
 * static, so every instance of this class shares them. Save pushes the panel's edits through the
 * history, the record and an XML copy, then refreshes the views; Submit only changes and saves the
 * history's status; Close clears the shared references and calls back into the hosting page.
 */
package com.ixnetra.essp.ebs.budgetcost;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.PanelAccBillActivity;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.AccountForP;
import com.ixnetra.essp.ebs.OppBudgetHistory;
import com.ixnetra.essp.ebs.OpportunityBdg;
import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.ui.UISetting;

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

public class OppBudCost extends JApplet {

  /**
   * While false, getParameter reads applet parameters; if true it reads JVM system properties
   * instead.
   */
  private boolean isStandalone = false;
  /**
   * Static id of the opportunity being edited; Save uses it for the XML copy and to reload the
   * log.
   */
  public static String account_ID = "";
  public static String app_ID = "";
  /**
   * Set by setAccId from OpportunityBdg.getOppById; stays null when the id is not found.
   */
  static OpportunityBdg account;
  SideCompTabbedPane jTabbedPane1;
  OppBdgLogPanel panelAExpenseLog = null;
  PanelOppExpCost panelAExpenseInfact = null;
  PanelAccBillActivity panelAccBillActivity = null;
  OppParaPanel panelParament=null;

  /**
   * The record's in-fact budget history; Save and Submit both write it to the server, so they need
   * setAccId to have found a record.
   */
  static OppBudgetHistory infactBudgetHistory;

  JPanel jPanelFunc;
  JButton jButtonSave;
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonCommit;
  JButton jButtonDisplay;
  JButton jButtonClose;
  /**
   * Filled only by setListlength.
   */
  int listlength = 0;
    /**
     * Default budget type, replaced in init by the typeid parameter and then passed to every panel
     * load and to the record lookup.
     */
    private String typeid = "2";

    //Get a parameter value
  public String getParameter(String key, String def) {
    // Falls back to def when the key is absent. For example, with no "Oppid" parameter,
    // getParameter("Oppid", "238") returns "238".
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public OppBudCost() {
      // Sets up the look and feel before any component is built; a failure is printed and
      // construction goes on.
      try {
          UISetting.SettingUIManager();
      }
      catch (Exception e) {
          e.printStackTrace();
      }
  }
  //Initialize the applet
  public void init() {
      try {
          // The default URL is used only when the ServerURL parameter is absent.
          String SERVURL = getParameter("ServerURL", "http://203.0.113.10/essp");
          // The server URL goes into five static holders before any panel loads data, so the
          // loading below sees it.
          OpportunityBdg.SREVERURL = SERVURL;
          Global.appRoot=SERVURL;
          AccountForP.SREVERURL = SERVURL;
          Account.SREVERURL = SERVURL;
          HandleServlet.setServerURL(SERVURL);
          // The default is non-empty, so this test fails only when the page passes an empty
          // ServerURL; the applet then builds no components at all.
          if (SERVURL.length() > 0) {
              String accId = getParameter("Oppid", "238");
              typeid = getParameter("typeid", "2");
              app_ID = getParameter("appid", "");

              // account_ID is set before the panels load so that later saves refer to the same id.
              account_ID = accId;
              // jbInit must run first, because setAccId calls methods on the panels it creates.
              jbInit();
              setAccId(accId);
          }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
  }
  //Component initialization
  private void jbInit() throws Exception {
    this.setSize(new Dimension(800, 450));
    jTabbedPane1 = new SideCompTabbedPane();
    jPanelFunc = new JPanel();
    jButtonSave = new JButton();
    flowLayout1 = new FlowLayout();
    jButtonCommit = new JButton();
    jButtonDisplay = new JButton();
    jButtonClose = new JButton();

    jButtonSave.setToolTipText("Save to server");
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    jButtonSave.setText("Save");

    jButtonSave.addActionListener(new OppBudCost_jButtonSave_actionAdapter(this));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(1);
    panelAExpenseInfact = new PanelOppExpCost();
      panelAExpenseInfact.setEditable(true);
    panelAExpenseLog = new OppBdgLogPanel();
    panelAccBillActivity=new PanelAccBillActivity();
    panelParament=new OppParaPanel();
    jButtonCommit.setToolTipText("Save and commit to manager for check");
    jButtonCommit.setMargin(new Insets(0, 10, 0, 10));
    jButtonCommit.setText("Submit");
    jButtonCommit.addActionListener(new OppBudCost_jButtonCommit_actionAdapter(this));
    jTabbedPane1.addChangeListener(new OppBudCost_jTabbedPane1_changeAdapter(this));
    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setSelectedIcon(null);
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new OppBudCost_jButtonDisplay_actionAdapter(this));
    jButtonClose.setMargin(new Insets(0, 10, 0, 10));
    jButtonClose.setSelectedIcon(null);
    jButtonClose.setText("Close");
    jButtonClose.addActionListener(new OppBudCost_jButtonClose_actionAdapter(this));

    this.getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);
    this.getContentPane().setBackground(Color.white);
    // Tab order fixes the indexes tested elsewhere: 0 Budget, 1 Budget Log, 2 Activity Cost, 3
    // Parameter.
    jTabbedPane1.add(panelAExpenseInfact, "Budget");
    jTabbedPane1.add(panelAExpenseLog, "Budget Log");
    jTabbedPane1.add(panelAccBillActivity,"Activity Cost");
    jTabbedPane1.add(panelParament,"Parameter");
    // The button strip sits beside the tabs rather than inside any one of them.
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
        {{"accId", "String", ""},

        };
    return pinfo;
  }


  /**
   * Reads the id from the loaded record, so it depends on setAccId having found one.
   */
  public String getAccId(){
    return account.getOppid();
  }

  public void setAccId(String value) throws Exception {
      // The app id and type id are given to the budget panel before setData so that its load uses
      // them.
      panelAExpenseInfact.setappid(app_ID);

      panelAExpenseInfact.settypeid(typeid);
      panelAExpenseInfact.setData(value, typeid);
      // Each panel loads the id on its own, and this happens before the lookup below, so the
      // panels already show the id's data even when the record is not found.
      panelAExpenseLog.updateAccount(value, typeid);
      panelAccBillActivity.setAccount(value);
      panelParament.updateAccount(value);
      account = OpportunityBdg.getOppById(value, typeid);

      // When the record is missing the user sees a dialog, and the history and button visibility
      // are left as they were.
      if (account == null) {
          JOptionPane.showMessageDialog(this, "oppid [" + value + "] Not Found!");
          return;
      }

      // The static budget held by PanelOppExpCost is recalculated once the record exists.
      PanelOppExpCost.budget.reCalculate("");
      infactBudgetHistory = account.getInfactBudget();
      // Gives the buttons their starting visibility by the same rule as jTabbedPane1_stateChanged.
      jPanelFunc.setVisible(jTabbedPane1.getSelectedIndex()==0||jTabbedPane1.getSelectedIndex()==3);
      jButtonCommit.setVisible(jTabbedPane1.getSelectedIndex()==0);
      jButtonDisplay.setVisible(jTabbedPane1.getSelectedIndex()==0);

  }

  /**
   * Stores the value returned by DataSearch.GetOppMonth; on an exception listlength keeps its
   * previous value.
   */
  public void setListlength(String oppid){
    try {
      listlength = DataSearch.GetOppMonth(oppid,
                                            typeid,
                                            app_ID);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jTabbedPane1_stateChanged(ChangeEvent e) {
    int selId=jTabbedPane1.getSelectedIndex();
    // Tab 0 shows all four buttons; tab 3 shows only Save and Close; tabs 1 and 2 show no strip.
    jPanelFunc.setVisible(selId==0||selId==3);
    jButtonCommit.setVisible(selId==0);
    jButtonDisplay.setVisible(selId==0);
      // Redraws the budget panel's table on every tab switch.
      panelAExpenseInfact.panelAllBugdetCost.jTable1.updateUI();
  }

  void jButtonSave_actionPerformed(ActionEvent e) {
    try {
        if(jTabbedPane1.getSelectedIndex()==0){

        }
        // The panel's edits are copied into the budget first, so the history saved next already
        // contains them. After that come the record's budget and then the XML copy with the
        // panel's time segment.
        panelAExpenseInfact.savetobugdetpara();
        infactBudgetHistory.saveToServer();
        account.saveBudget(infactBudgetHistory.getBudget());
        DataSearch.saveOppXml(infactBudgetHistory.getBudget(), account_ID,
                              panelAExpenseInfact.getStrTimeSegment(),
                              account);
      // Rebuilds and recalculates the budget and compares the data again, so the Budget tab
      // reflects what was saved.
      panelAExpenseInfact.budget.rechange();
      panelAExpenseInfact.budget.reCalculate();
      panelAExpenseInfact.comparedata();

      // Reloads the log from the server so the new save shows in the Budget Log tab.
      panelAExpenseLog.updateDB(account_ID);
      panelAExpenseLog.tableBugdetLog.updateUI();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      // Any failing step stops the rest, and the steps that already reached the server stay saved.
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }
  }

  void jButtonClose_actionPerformed(ActionEvent e) {
      // Clearing the static references means a later load starts from setAccId again.
      panelAExpenseInfact = null;
      account = null;
      infactBudgetHistory = null;

      try {
      // Calls returnBudget() in the hosting page through the browser bridge; if the bridge fails,
      // the error is only printed.
      JSObject win = JSObject.getWindow(this);
      String param = "returnBudget();";
      win.eval(param);
    }
    catch (JSException jse) {
      System.out.println("return budget error:"+jse.getMessage());
    }

  }

  void jButtonCommit_actionPerformed(ActionEvent e) {

    try {
      // WAIT_STATUS marks the budget as submitted. Only the history is saved here, not the account
      // budget or XML as in Save.
      infactBudgetHistory.setStatus(OppBudgetHistory.WAIT_STATUS);
      infactBudgetHistory.saveToServer();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }

  }

  void jButtonDisplay_actionPerformed(ActionEvent e) {
        // Shows the current budget data in a confirm dialog; any answer other than OK leaves the
        // budget unchanged.
        AccountBudgetForP budget = panelAExpenseInfact.getBudgetData();
        PanelExpenseDisplayForP panelDisplay = new PanelExpenseDisplayForP(budget);
        int result = JOptionPane.showConfirmDialog(this, panelDisplay);
        if (result != JOptionPane.OK_OPTION) {
            return;
        }
        // Stores the ids the user chose to hide on the budget before it is written back to the
        // panel.
        budget.setHideSubject(panelDisplay.getHideIdSet());

        try {
            panelAExpenseInfact.setBudgetData(budget);
            // Replaces the panel's budgetGen with the expense map of the edited budget.
            panelAExpenseInfact.budgetGen = budget.getExpenseDataMap();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save error: " + ex);
        }
  }

    public String getAccount_ID() {
        return account_ID;
    }

    public void setAccount_ID(String account_ID) {
        // Writes the static field, so every instance sees the new id.
        this.account_ID = account_ID;
    }

    public void setInfactBudgetHistory(OppBudgetHistory infactBudgetHistory) {
        this.infactBudgetHistory = infactBudgetHistory;
    }

    public void setAccount(OpportunityBdg account) {
        this.account = account;
    }
}
