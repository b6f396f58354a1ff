/*
 * Shows an account's budget change log in a table backed by TableModelBdgLog. updateAccount lays
 * out the panel, creates a new model for the id and the current typeid, and installs renderers. It
 * must run before updateDB, which swaps the model's list for log rows fetched by DataSearch. The
 * amount renderer reads its currency token from the static PanelOppExpCost.budget, so that budget
 * must be loaded first.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * 预算修改日志
 */
public class OppBdgLogPanel extends JPanel {
	private String accountid;
	TableModelBdgLog tablemodelBdgLog=null;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane scrollBugdetLog = new JScrollPane();
  JTable tableBugdetLog = new JTable();
  /**
   * Defaults to "2" and is passed to both the table model and the database lookup in updateDB.
   */
  private String typeid="2";

  /**
   * 无参构造函数
   * do nothing
   */
  public OppBdgLogPanel() {
  }

  /**
   * 当前构造函数
   * @param accountid String项目ID
   */
  public OppBdgLogPanel(String accountid) {
    try {
      this.accountid=accountid;
      updateAccount(accountid);

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * 有参构造方法
   * @param accountid项目ID
   * @param typeid类型
   */
  public OppBdgLogPanel(String accountid,String typeid){
  	try{
  		// typeid is set before updateAccount, so the new model is built with it rather than with
  		// the default.
  		this.typeid = typeid;
  		this.accountid=accountid;
  		updateAccount(accountid);
  	}catch (Exception ex) {
        ex.printStackTrace();
  	}
  }
  /**
   * 设置项目类型
   * @param accountid String
   * @param typeid String
   * @throws Exception
   */
  public void updateAccount(String accountid, String typeid)  throws Exception{
  	// Stores the type first, so the model built by the single-argument overload uses it.
  	this.typeid = typeid;
  	updateAccount(accountid);
  }
  /**
   * 加载预算日志
   * @param accountid String
   * @throws Exception
   */
  public void updateAccount(String accountid) throws Exception{
  	// Runs on every load, re-adding the scroll pane and building a new model, so earlier rows are
  	// discarded.
  	this.setLayout(borderLayout1);
    this.add(scrollBugdetLog, BorderLayout.CENTER);
    tablemodelBdgLog = new TableModelBdgLog(accountid,typeid);//显示预算历史记录
    tableBugdetLog.setModel(tablemodelBdgLog);
    //设置和预算金额的对齐方式
    BudgetValueCellRenderer bcvcr = new BudgetValueCellRenderer();
    bcvcr.setHorizontalAlignment(SwingConstants.RIGHT);
    bcvcr.setCurrencyToken(PanelOppExpCost.budget.getCurrencyToken());
    
    // Column 3 is the amount column and gets a right-aligned currency renderer, so the model needs
    // at least four columns.
    this.tableBugdetLog.getColumnModel().getColumn(3).setCellRenderer(bcvcr);
	
    //设置居中的列
	//headerrenderer
	DiferentAligHeaderCellRenderer headerRenderer = new  DiferentAligHeaderCellRenderer(new int[]{0,1,2},null,new int[]{3});
	tableBugdetLog.getTableHeader().setDefaultRenderer(headerRenderer);
    
    scrollBugdetLog.getViewport().add(tableBugdetLog, null);
  }
  
  /**
   * 日志显示
   * @param accountid String
   * @throws Exception
   */
  public void updateDB(String accountid) throws Exception{
  	//获取数据库日志记录
  	tablemodelBdgLog.setlogList(DataSearch.getLogListFromDB(accountid,typeid));
 }

}
