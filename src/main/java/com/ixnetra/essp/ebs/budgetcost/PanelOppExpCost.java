/*
 * Loads one opportunity's budget for a budget type and shows it as two linked tables in a split
 * pane, a per-month table on the right and a totals table on the left. setData does all the work.
 * It fetches the opportunity, its bills and the parameter list, gets the month segments, and keeps
 * a deep-cloned snapshot of the monthly budget. Then, for each segment, it totals the bills by
 * subject and rolls children up into parents. comparedata later logs leaf differences between the
 * edited budget and that snapshot, then takes a new snapshot. The budget and most of the maps are
 * static, so all instances of this panel share them.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.OppBudgetHistory;
import com.ixnetra.essp.ebs.OpportunityBdg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PanelOppExpCost
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jTabbedPaneExpense = new JSplitPane();
  OppBdgSumPanel panelSumBugdetCost = new OppBdgSumPanel();
  OppAllBdgPanel panelAllBugdetCost = new OppAllBdgPanel();
  private boolean editable; //是否可以编辑预算
  /**
   * Static, so it is shared by every instance; setData and setBudgetData both replace it.
   */
  static AccountBudgetForP budget;
  OpportunityBdg account;
  OppBudgetHistory infactBudgetHistory;
  private TimeSegmentForP[] strTimeSegment;
  Bill[] allbills;
  BorderLayout borderLayout2 = new BorderLayout();
  private int listlength = 0;

  /**
   * Maps a segment key (the segment's toString) to a map of subject id to BudgetCell. setData adds
   * an empty inner map for any segment that has none.
   */
  static HashMap budgetGen = new HashMap(); //分月预算的map
  /**
   * Taken from a deep clone before any edits, so comparedata can diff the live cells against it.
   */
  HashMap budgetGenHistory = new HashMap(); //分月历史预算的map
  static HashMap budgetThisTable = new HashMap();
  /**
   * Maps a segment key to a map of subject id to a Double holding that month's bill total, rolled
   * up the subject tree.
   */
  static HashMap cellcsGen = new HashMap(); //分月实际转预算值的map
  static HashMap subjectSubtotalcellcsMap = new HashMap();
  static HashMap cellcsThisTable = new HashMap();
  public static HashMap budgetPara = new HashMap(); //预算参数maP
  static Vector budgetparaList = new Vector();

  public String accountid = "";
  /**
   * setData, setListlength and every database call read this, so settypeid must be called before
   * setData to take effect.
   */
  private String typeid = "2"; //预算类型id
  /**
   * Passed to the month-count lookup and to the budget, so it too must be set before setData.
   */
  private String appid = "";
  public PanelOppExpCost() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Load errors are printed, not thrown, so a failed load still yields a panel, possibly with an
   * empty split pane.
   */
  public PanelOppExpCost(String accountid) {
    try {
      jbInit();
      setData(accountid);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(800, 600));
    this.setLayout(borderLayout2);
    this.add(jTabbedPaneExpense, BorderLayout.CENTER);
  }

  public void settypeid(String str) {
    typeid = str;
  }

  public String gettypeid() {
    return typeid;
  }

  public void setappid(String str) {
    appid = str;
  }

  public String getappid() {
    return appid;
  }

  /**
   * The type is set first because the one-argument overload reads typeid for each lookup.
   */
  public void setData(String accountId, String typeid) throws Exception {
    this.typeid = typeid;
    setData(accountId);
  }

  public void setData(String accountId) throws Exception {
    OpportunityBdg found = OpportunityBdg.getOppById(accountId, typeid);
    // On a missing opportunity the user is told, and every field keeps its previous value.
    if (found == null) {
      JOptionPane.showMessageDialog(this,
                                    "Account [" + accountId + "] Not Found!");
      return;
    }
    account = found;
    accountid = accountId;
    //实际转预算的值
    Bill[] bills = Bill.getBillByAccId(accountId);
    // Replaces the shared parameter list that savetobugdetpara writes back later.
    budgetparaList = DataSearch.getParaListFromDB(accountid, typeid);

    allbills = bills;
    infactBudgetHistory = account.getInfactBudget();

    // listlength bounds the loop below, so strTimeSegment must hold at least that many segments.
    // If the count lookup fails, listlength keeps its old value.
    setListlength(accountId);
    strTimeSegment = new TimeSegmentForP[listlength];
    try {
      strTimeSegment = DataSearch.GetOppTimeSeg(accountId);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    budget = account.getInfactBudget().getBudget();
    budget.setaccid(accountId);
    budget.settypeid(typeid);
    budget.setappid(appid);
    budgetGen = budget.getExpenseDataMap();
    // The history map comes from a clone taken before any edits, so later changes to budgetGen do
    // not reach it.
    budgetGenHistory = budget.deepClone().getExpenseDataMap();
    budget.getNoHideNodeRoot();
    for (int i = 0; i < listlength; i++) {
      HashMap budgetTimeHash = (HashMap) budgetGen.get(strTimeSegment[i].
          toString());
      if (budgetTimeHash == null) {
        budgetTimeHash = new HashMap();
      }
      // Putting the map back ensures every segment key has an inner map, even when the budget had
      // none for that month.
      budgetGen.put(strTimeSegment[i].toString(), budgetTimeHash);
      Calendar[] calendar = strTimeSegment[i].getCalTimeSegment();
      // A fresh map for each segment makes each month's totals start from zero. For example, bills
      // of 30 and 20 for subject S in one month give S=50, and a parent of S with no bills of its
      // own also ends at 50.
      cellcsThisTable = new HashMap();
      for (int j = 0; j < bills.length; j++) {
        Bill bill = bills[j];
        String ID = bill.getSubjectId();
        double price = bill.getProvedAmount();
        // Only bills dated inside this segment count; bills with no date are skipped by
        // isInSegment.
        if (isInSegment(bill.getDate(), calendar)) {
          addAmtToMap(cellcsThisTable, ID, price);
        }
      }
      sumSubject(cellcsThisTable);
      sumSubject(subjectSubtotalcellcsMap);
      cellcsGen.put(strTimeSegment[i].toString(), cellcsThisTable);
    }
    // Runs after every segment has an inner map, so the recalculation sees all months.
    budget.reCalculate();

    //把时间段和预算费项的数据显示到界面上
    panelSumBugdetCost = new OppBdgSumPanel(strTimeSegment);
    panelAllBugdetCost = new OppAllBdgPanel(strTimeSegment, budget);
    jTabbedPaneExpense.setPreferredSize(new Dimension(800, 600));
    jTabbedPaneExpense.setToolTipText("");
    jTabbedPaneExpense.add(panelAllBugdetCost, JSplitPane.RIGHT);
    jTabbedPaneExpense.add(panelSumBugdetCost, JSplitPane.LEFT);
    panelSumBugdetCost.setMinimumSize(new Dimension(480, 28));
    panelSumBugdetCost.setPreferredSize(new Dimension(550, 600));
    // Each panel is given a reference to the other before their tables are linked.
    panelAllBugdetCost.setSumPanel(panelSumBugdetCost);
    panelSumBugdetCost.setAllPanel(panelAllBugdetCost);

    linkTables(panelAllBugdetCost.jTable1, panelAllBugdetCost.jScrollPane1,
               panelSumBugdetCost.jTable1, panelSumBugdetCost.jScrollPane1);
  }

  /**
   * Keeps the rows of the month table and of the totals table side by side: a selection in one is
   * mirrored onto the other as one contiguous range from the first selected row to the last (rows
   * in between are selected too), and vertical scrolling follows, each keeping its own horizontal
   * offset.
   */
  public static void linkTables(final JTable all, JScrollPane allScroll, final JTable sum,
                                JScrollPane sumScroll) {
    all.getSelectionModel().addListSelectionListener(new
        ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == this) {
          return;
        }
        // Both tables need at least as many rows as the highest selected index, because
        // setRowSelectionInterval rejects rows outside the table. Setting the other table fires
        // its listener, which sets this table to the same first-to-last range. The echo ends
        // there, since an unchanged selection fires no further event.
        int[] is = all.getSelectedRows();
        if (is.length > 0) {
          sum.setRowSelectionInterval(is[0], is[is.length - 1]);
        }
        sum.updateUI();
      }
    });

    sum.getSelectionModel().addListSelectionListener(new
        ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == this) {
          return;
        }
        int[] is = sum.getSelectedRows();
        if (is.length > 0) {
          all.setRowSelectionInterval(is[0], is[is.length - 1]);
        }

      }
    });

    final JViewport viewPortSum = sumScroll.getViewport();
    final JViewport viewPortAll = allScroll.getViewport();

    viewPortAll.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // viewport changed
        if (e.getSource() == this)
          return;
        // Starting from the target's own position and copying only y keeps its horizontal offset.
        Point pt = viewPortSum.getViewPosition();
        pt.y = viewPortAll.getViewPosition().y;
        viewPortSum.setViewPosition(pt);
      }
    });

    viewPortSum.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // viewport changed
        if (e.getSource() == this)
          return;
        Point pt = viewPortAll.getViewPosition();
        pt.y = viewPortSum.getViewPosition().y;
        viewPortAll.setViewPosition(pt);
      }
    });
  }

  /**
   * Writes the parameter list loaded by setData back for the current account and type.
   */
  public void savetobugdetpara() throws Exception {
    DataSearch.setBugdetParaToDB(accountid, budgetparaList, typeid);
  }

  /**
   * Walks every segment and every visible subject. For each leaf whose current value differs from
   * the snapshot, it logs the subject name, the current value and the snapshot value under the key
   * year-month.
   */
  public void comparedata() throws Exception {
    FinacSubject rootYy = budget.getNoHideNodeRoot();
    for (int i = 0; i < listlength; i++) {
      HashMap budgetTimeHas = (HashMap) budgetGen.get(strTimeSegment[i].
          toString());
      HashMap budgetTimeHas2 = (HashMap) budgetGenHistory.get(strTimeSegment[
          i].toString());
      // Postorder over the root that excludes hidden subjects, so hidden subjects are never
      // logged.
      Enumeration e = rootYy.postorderEnumeration();
      while (e.hasMoreElements()) {
        FinacSubject sub = ( (FinacSubject) e.nextElement());
        BudgetCell budgetcell = (BudgetCell) budgetTimeHas.get(sub.getId());
        // When a segment has no snapshot at all, each non-zero leaf is logged with 0 as its old
        // value.
        if (budgetTimeHas2 == null && sub.getChildCount() == 0 &&
            budgetcell.getValue() != 0) {
          DataSearch.setBugdetLogToDB(account.getOppid(),
                                      strTimeSegment[i].yearno + "-" +
                                      strTimeSegment[i].monthno, sub.getName(),
                                      budgetcell.getValue(), 0, typeid);
          continue;
        }

        if (budgetTimeHas2 == null) {
          System.out.println("budgetTimeHas2 null");
          continue;
        }
        BudgetCell budgetcell2 = (BudgetCell) budgetTimeHas2.get(sub.getId());

        // Subjects with children are passed over; only leaves are compared.
        if (sub.getChildCount() == 0) {
          if (budgetcell2 == null) {
            System.out.println("budgetcell2 null");
            continue;
          }
          // Values are compared exactly, so any difference, however small, produces a log entry.
          if (budgetcell.getValue() != budgetcell2.getValue()) {
            DataSearch.setBugdetLogToDB(account.getOppid(),
                                        strTimeSegment[i].yearno + "-" +
                                        strTimeSegment[i].monthno,
                                        sub.getName(),
                                        budgetcell.getValue(),
                                        budgetcell2.getValue(), typeid);
          }
        }
      }
    }
    // The snapshot is retaken from the account's budget, so a second call logs only changes made
    // since this one.
    budgetGenHistory = account.getInfactBudget().getBudget().deepClone().
        getExpenseDataMap();
  }

  /**
   * Adds each subject's children into it, in place. Postorder visits children before their parent,
   * so a child's value already includes its descendants by the time the parent is summed. For
   * example, leaves A=100 and B=50 under P, with P under R, give P=150 and R=150. Every subject in
   * the tree gets an entry, 0 when nothing was found.
   */
  private void sumSubject(HashMap map) {
    FinacSubject root = AccountBudgetForP.getRootSubject();
    Enumeration e = root.postorderEnumeration();
    while (e.hasMoreElements()) {
      FinacSubject sub = ( (FinacSubject) e.nextElement());
      String subjectId = sub.getId();
      Double value = (Double) map.get(subjectId);
      double sum = value == null ? 0 : value.doubleValue();
      int count = sub.getChildCount();
      for (int i = 0; i < count; i++) {
        FinacSubject chd = (FinacSubject) sub.getChildAt(i);
        value = (Double) map.get(chd.getId());
        if (value == null) {
          continue;
        }
        sum += value.doubleValue();
      }
      map.put(subjectId, new Double(sum));
    }
  }

  /**
   * 将实际转预算中某个月某个费项的值与map中的值累和,同一个费项对应同一个值
   * @param map 存放月度累和值
   * @param subject_id 实际转预算的费项(费项可能存在的)
   * @param price 实际转预算的值
   * 
   * */
  private void addAmtToMap(HashMap map, String subject_id, double price) {
    Double value = (Double) map.get(subject_id);
    Double newValue;
    // The first amount for an id is stored as is; a later one is added to it, so 30 then 20 stores
    // 50.
    if (value == null) { //map中没有相应的费项
      newValue = new Double(price);
    }
    else {
      newValue = new Double(value.doubleValue() + price);
    }
    map.put(subject_id, newValue); //对应某个费项存入map的价格累和
  }

  /**
   * 	判断实际转预算的日期在不在时间段内
   * @param billdate 实际转预算的日期
   * @param timeSegment 输入的时间段
   * 比较billdate的完整日期（含年份）是否在这个区间内，
   * 在的话返回true否则返回false
   * 
   * */
  private boolean isInSegment(Date billdate, Calendar[] timeSegment) {
    if (billdate == null) {
      return false;
    } //可能是资料记录错误

    // Index 0 holds the start of the segment and index 1 its end.
    Calendar begin_calendar = timeSegment[0];
    Calendar end_calendar = timeSegment[1];
    Calendar bill_calendar = new GregorianCalendar();
    bill_calendar.setTime(billdate);

    // The start is inclusive and the end exclusive, so a bill on a boundary falls in exactly one
    // segment.
    return !bill_calendar.before(begin_calendar) &&
        bill_calendar.before(end_calendar);
  }

  public boolean isEditable() {
    return editable;
  }

  /**
   * 控制是否可以编辑预算
   * @param editable 如果editable=true，可以编辑预算
   * 如果editable=false，用户不能编辑预算信息
   */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * 获得整个预算对象
   * @return budget 现在使用的预算对象
   */
  public AccountBudgetForP getBudgetData() {
    return budget;
  }

  /**
   * 设置时间段的长度
   * @param accountId 根据项目的id去计算它的时间段
   * 
   */
  public void setListlength(String accountId) {
    // On failure the error is printed and listlength keeps its previous value, 0 on a fresh panel,
    // which makes setData's segment loop run zero times.
    try {
      listlength = DataSearch.GetOppMonth(accountId, typeid, appid);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 
   * 从外部界面数据到预算界面
   * @param budget_new 新的预算数据：时间段|subject Id|value
   */
  public void setBudgetData(AccountBudgetForP budget_new) throws Exception {
    PanelOppExpCost.budget = budget_new;
    budget.reCalculate();
    // Removes the old panels so setData can place newly built ones for the same account id.
    jTabbedPaneExpense.removeAll();

    this.setData(accountid);
    //reload data
  }

  /**
   * The field's own array is returned, so a caller that changes it changes this panel's segments.
   */
  public TimeSegmentForP[] getStrTimeSegment() {
    return strTimeSegment;
  }

}
