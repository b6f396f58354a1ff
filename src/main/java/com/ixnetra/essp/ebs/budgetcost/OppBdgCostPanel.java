/*
 * Hosts a SideCompTabbedPane with four tabs: budget, budget log, activity cost and parameters. Its
 * side component holds Save, Submit, Display and Close buttons. setAccId must run before Save or
 * Submit: it loads every tab for an id, looks up the OpportunityBdg into the static account field
 * and takes its budget history into the static infactBudgetHistory, which those buttons persist.
 * Because these fields are static, every instance shares them, and the last loaded id wins. Button
 * visibility follows the selected tab, and the small adapter classes at the end forward button and
 * tab events to the handlers.
 */
package com.ixnetra.essp.ebs.budgetcost;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.PanelAccBillActivity;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.OppBudgetHistory;
import com.ixnetra.essp.ebs.OpportunityBdg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

/**
 *
 * <p>Title: Budget Page</p>
 *
 * <p>Description: manage funding budget and target budget</p>
 */
public class OppBdgCostPanel extends JPanel {
  private boolean isStandalone = false;
  /**
   * 项目ID
   */
  public static String account_ID = "";
  
  /**
   * Null until setAccId finds an account or setAccount is called; getAccId and Save dereference
   * it.
   */
  static OpportunityBdg account;

  /**
   * 选项卡
   */
  SideCompTabbedPane jTabbedPane1;
  /**
   * 预算历史记录
   */
  OppBdgLogPanel panelAExpenseLog = null;
  /**
   * 预算信息
   */
  PanelOppExpCost panelAExpenseInfact = null;
  /**
   * 作业活动费用
   */
  PanelAccBillActivity panelAccBillActivity = null;
  /**
   * 项目参数
   */
  OppParaPanel panelParament = null;

  /**
   * Budget history that Save and Submit write to the server; it must be set through setAccId or
   * setInfactBudgetHistory first.
   */
  static OppBudgetHistory infactBudgetHistory;
  JPanel jPanelFunc;
  JButton jButtonSave;
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonCommit;
  JButton jButtonDisplay;
  JButton jButtonClose;
  /**
   * Filled by setListlength from DataSearch.GetOppMonth.
   */
  int listlength = 0;
  /**
   * Passed to OpportunityBdg.getOppById, the tab loaders and DataSearch.GetOppMonth.
   */
  private String typeid = "2";// 0:Project; 1:Proposal; 2: Opportunity
  private String appid = "";

  /**
   * 无参构造方法
   */
  public OppBdgCostPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * 有参构造方法
   * @param typeid String 类型
   * @param appid String APP_ID
   */
  public OppBdgCostPanel(String typeid, String appid) {
    try {
    	this.typeid = typeid;
		this.appid = appid;
		jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * 初始化
   */
  private void jbInit() throws Exception {
  	// Copies Global.appRoot into the static OpportunityBdg.SREVERURL on every build, which affects
  	// all users of that class.
  	OpportunityBdg.SREVERURL = Global.appRoot;
    this.setSize(new Dimension(800, 450));

    jTabbedPane1 = new SideCompTabbedPane();
    jPanelFunc = new JPanel();
    jButtonSave = new JButton();
    // Replaces the layout created by the field initializer, so the hgap and vgap set below apply
    // to this new instance.
    flowLayout1 = new FlowLayout();
    jButtonCommit = new JButton();
    jButtonDisplay = new JButton();
    jButtonClose = new JButton();

    jButtonSave.setToolTipText("Save to server");
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    jButtonSave.setText("Save");
    jButtonSave.addActionListener(new OppBudCostPanel_jButtonSave_actionAdapter(this));

    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(1);

    panelAExpenseInfact = new PanelOppExpCost();
    // The budget tab starts editable.
    panelAExpenseInfact.setEditable(true);
    panelAExpenseLog = new OppBdgLogPanel();
    panelAccBillActivity = new PanelAccBillActivity();

    panelParament = new OppParaPanel();

    jButtonCommit.setToolTipText("Save and commit to manager for check");
    jButtonCommit.setMargin(new Insets(0, 10, 0, 10));
    jButtonCommit.setText("Submit");
    jButtonCommit.addActionListener(new OppBudCostPanel_jButtonCommit_actionAdapter(this));

    jTabbedPane1.addChangeListener(new OppBudCostPanel_jTabbedPane1_changeAdapter(this));

    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setSelectedIcon(null);
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new OppBudCostPanel_jButtonDisplay_actionAdapter(this));

    jButtonClose.setMargin(new Insets(0, 10, 0, 10));
    jButtonClose.setSelectedIcon(null);
    jButtonClose.setText("Close");
    jButtonClose.addActionListener(new OppBudCostPanel_jButtonClose_actionAdapter(this));

    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.setBackground(Color.white);

    // The tab order fixes the indices that setAccId and jTabbedPane1_stateChanged test: 0 is
    // Budget and 3 is Parameter.
    jTabbedPane1.add(panelAExpenseInfact, "Budget");//0
    jTabbedPane1.add(panelAExpenseLog, "Budget Log");//1
    jTabbedPane1.add(panelAccBillActivity, "Activity Cost");//2
    jTabbedPane1.add(panelParament, "Parameter");//3

    // The button panel becomes the pane's side component instead of the content of a tab.
    jTabbedPane1.setSideComp(jPanelFunc);
    jPanelFunc.add(jButtonSave, null);
    jPanelFunc.add(jButtonCommit, null);
    jPanelFunc.add(jButtonDisplay, null);
    jPanelFunc.add(jButtonClose, null);
  }

  /**
   * 获取Applet信息
   * @return String
   */
  public String getAppletInfo() {
    // Returns fixed text; no applet data is read.
    return "Applet Information";
  }

  /**
   * 获取参数信息
   * @return String[][]
   */
  public String[][] getParameterInfo() {
    // Declares one parameter, accId, of type String, with an empty description.
    return new String[][] {
        {
        "accId", "String", ""}
        ,};
  }

  /**
   * 获取项目ID
   * @return String
   */
  public String getAccId(){
  	// Reads the id from the loaded account, not from account_ID, so it throws NullPointerException
  	// until an account is set.
  	return account.getOppid();
  }
 
  
  /**
   * 设置项目ID
   * @param String
   */
  public void setAccId(String accId) throws Exception{
	// The id is stored and all four tabs are loaded before the account lookup, so the tabs refresh
	// even when the lookup then fails.
	account_ID=accId;
	this.panelAExpenseInfact.setData(accId,typeid);
	this.panelAExpenseLog.updateAccount(accId,typeid);
	this.panelAccBillActivity.setAccount(accId);
	this.panelParament.updateAccount(accId);
	
	// If no account is found, a message is shown and the method returns. In that case account
	// stays null and infactBudgetHistory keeps whatever an earlier load left.
	account = OpportunityBdg.getOppById(accId, typeid);//根据类型获取项目对象
	if (account == null) {
		JOptionPane.showMessageDialog(this,"oppid ["+accId+"] Not Found!");
        return;
	}
		
	// Recalculates the budget tab's static budget with an empty argument, then takes the account's
	// getInfactBudget result as the history used by Save and Submit.
	panelAExpenseInfact.budget.reCalculate("");
	infactBudgetHistory = account.getInfactBudget();
	  
	//只有第1、4个选项卡才显示功能按钮
	this.jPanelFunc.setVisible(this.jTabbedPane1.getSelectedIndex() == 0 || this.jTabbedPane1.getSelectedIndex() == 3 );
	// Submit and Display appear only on tab 0. On tab 3 the panel is still visible, but only Save
	// and Close show.
	this.jButtonCommit.setVisible(this.jTabbedPane1.getSelectedIndex() == 0);
	this.jButtonDisplay.setVisible(this.jTabbedPane1.getSelectedIndex() == 0);
  }
  /**
   * 设置当前月份
   * @param month String
   */
  public void setListlength(String month){
  	// A lookup failure is printed, and listlength keeps its previous value.
  	try {
  		listlength = DataSearch.GetOppMonth(month,typeid,appid);
      }catch (Exception e) {
      	e.printStackTrace();
	}
  }
  /**
   * 当选项卡发生变化时，按钮的显示和状态也要发生变化
   * @param e ChangeEvent
   */
  void jTabbedPane1_stateChanged(ChangeEvent e) {
    // Applies the same visibility rule as setAccId on every tab switch.
    jPanelFunc.setVisible(this.jTabbedPane1.getSelectedIndex() == 0 || this.jTabbedPane1.getSelectedIndex() == 3 );
    jButtonCommit.setVisible(this.jTabbedPane1.getSelectedIndex() == 0);
    jButtonDisplay.setVisible(this.jTabbedPane1.getSelectedIndex() == 0);
    // Refreshes the UI delegate of the budget table after the switch.
    panelAExpenseInfact.panelAllBugdetCost.jTable1.updateUI();
  }

  /**
   * 预算保存
   * @param e ActionEvent
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    // The steps run in order inside one try: cost parameters, then budget history, account budget
    // and XML, then recalculation and log refresh. A failure at any step skips the rest, keeps the
    // earlier writes and shows the exception in a dialog.
    try {
    	if(jTabbedPane1.getSelectedIndex()==0){
    	}
    	//保存成本参数表
    	panelAExpenseInfact.savetobugdetpara();
      //保存预算
      infactBudgetHistory.saveToServer();
     
      // The history's budget is stored on the account, then recalculated with argument "2" before
      // it is written as XML.
      account.saveBudget(infactBudgetHistory.getBudget());
      panelAExpenseInfact.budget.reCalculate("2");
      //把预算转化成xml保存
      DataSearch.saveOppXml(infactBudgetHistory.getBudget(), account_ID, panelAExpenseInfact.getStrTimeSegment(),account);
      
      // After the XML is written, rechange and a no-argument reCalculate run before the time
      // segments and the log table are refreshed.
      panelAExpenseInfact.budget.rechange(); 
      panelAExpenseInfact.budget.reCalculate();
      
      //更新时间断集合
      panelAExpenseInfact.comparedata();
      //更新预算日志
      panelAExpenseLog.updateDB(account_ID);
      //刷新日志表格
      panelAExpenseLog.tableBugdetLog.updateUI();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }
  }

  /**
   * 预算提交
   * @param e ActionEvent
   */
  void jButtonCommit_actionPerformed(ActionEvent e) {
    // Only the history object is written here. The status is set first, so if saveToServer fails,
    // the local history still holds WAIT_STATUS.
    try {
      //提交待审核
      infactBudgetHistory.setStatus(OppBudgetHistory.WAIT_STATUS);
      infactBudgetHistory.saveToServer();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Save error: " + ex);
    }
  }

  /**
   * 预算显示处理
   * @param e ActionEvent
   */
  void jButtonDisplay_actionPerformed(ActionEvent e) {
    // The budget is shown in a confirm dialog. Only OK applies the chosen hidden subjects; No or
    // Cancel leave the budget unchanged.
    AccountBudgetForP budget = panelAExpenseInfact.getBudgetData();
    PanelExpenseDisplayForP panelExpenseDisplay = new PanelExpenseDisplayForP(budget);
    if (JOptionPane.showConfirmDialog(this, panelExpenseDisplay) == JOptionPane.OK_OPTION) {
      //取得隐藏科目集合
      budget.setHideSubject(panelExpenseDisplay.getHideIdSet());
      try{
    	  //设置要隐藏的科目
    	  panelAExpenseInfact.setBudgetData(budget);
    	  panelAExpenseInfact.budgetGen= budget.getExpenseDataMap();
      }catch (Exception ex) {
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "Save error: " + ex);
      }
    }
  }

  /**
   * 预算自动关闭
   * @param e ActionEvent
   */
  void jButtonClose_actionPerformed(ActionEvent e) {
    // Walks up the parent chain to the nearest enclosing Dialog and disposes it. If no ancestor is
    // a Dialog, for example inside a plain frame, nothing happens.
    Container container = this.getParent();
    while(container != null){
      if(container instanceof Dialog) break;
      container = container.getParent();
    }
    if(container == null) return;
    ((Dialog)container).dispose();
  }

  
  public String getAccount_ID() {
    return account_ID;
  }

  public void setAccount_ID(String account_ID) {
    // Assigns the static field, so the change is seen by every instance.
    this.account_ID = account_ID;
  }

  public void setInfactBudgetHistory(OppBudgetHistory hir){
  	// Lets a caller supply the history directly instead of through setAccId; the value is shared
  	// by all instances.
  	infactBudgetHistory = hir;
  }

  public void setAccount(OpportunityBdg app){
  	// Lets a caller supply the account directly; it is shared by all instances and read by
  	// getAccId and Save.
  	account = app;
  }
}


/**
 * Forwards Save clicks to jButtonSave_actionPerformed on the owning panel.
 */
class OppBudCostPanel_jButtonSave_actionAdapter
    implements java.awt.event.ActionListener {
  OppBdgCostPanel adaptee;

  OppBudCostPanel_jButtonSave_actionAdapter(OppBdgCostPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}


/**
 * Forwards Submit clicks to jButtonCommit_actionPerformed on the owning panel.
 */
class OppBudCostPanel_jButtonCommit_actionAdapter
    implements java.awt.event.ActionListener {
  OppBdgCostPanel adaptee;

  OppBudCostPanel_jButtonCommit_actionAdapter(OppBdgCostPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCommit_actionPerformed(e);
  }
}


/**
 * Forwards tab changes to jTabbedPane1_stateChanged on the owning panel.
 */
class OppBudCostPanel_jTabbedPane1_changeAdapter
    implements javax.swing.event.ChangeListener {
  OppBdgCostPanel adaptee;

  OppBudCostPanel_jTabbedPane1_changeAdapter(OppBdgCostPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}




/**
 * Forwards Display clicks to jButtonDisplay_actionPerformed on the owning panel.
 */
class OppBudCostPanel_jButtonDisplay_actionAdapter
    implements java.awt.event.ActionListener {
  OppBdgCostPanel adaptee;

  OppBudCostPanel_jButtonDisplay_actionAdapter(OppBdgCostPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDisplay_actionPerformed(e);
  }
}

/**
 * Forwards Close clicks to jButtonClose_actionPerformed on the owning panel.
 */
class OppBudCostPanel_jButtonClose_actionAdapter
    implements java.awt.event.ActionListener {
  OppBdgCostPanel adaptee;

  OppBudCostPanel_jButtonClose_actionAdapter(OppBdgCostPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClose_actionPerformed(e);
  }
}
