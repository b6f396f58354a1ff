/*
 * Builds a read-only budget-versus-expense table for one time segment. The parent TableModelBudget
 * supplies the subjects, plan values and time segment, and initBuf sums each bill's proved amount
 * by subject into two maps: one for bills dated inside the segment and one for bills dated before
 * the segment's end in that year. sumSubject then rolls each map up the subject tree, so each
 * parent subject also carries its children's totals. getValueAt mixes the parent's columns with
 * these maps and a computed margin. Package-level getters expose the subject list, segment and
 * maps to TableModelBufAccBillComp.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.TimeSegment;
import com.ixnetra.essp.ebs.budget.TableModelBudget;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class TableModelAccBillComp extends TableModelBudget {

  /**
   * Subject id to Double actual expense for bills inside the segment; after initBuf, every subject
   * tree node also includes its descendants' amounts.
   */
  protected HashMap subjectExpenseMap = new HashMap();
  /**
   * Same keys as subjectExpenseMap, but for bills dated anywhere before the segment's end, giving
   * a running subtotal.
   */
  protected HashMap subjectSubtotalExpenseMap = new HashMap();

  public TableModelAccBillComp(AccountBudget budget, String strTimeSegment, Bill[] bills) {
    super(budget, strTimeSegment);
    super.setEditable(false);
    initBuf(bills);
  }

  protected void initBuf(Bill[] bills) {
    // cals[0] is the segment's begin and cals[1] its end, as isInSegment and isTotalSegment read
    // them.
    Calendar[] cals = theTime.getCalTimeSegment();
    for(int i=0; i<bills.length; i++) {
      Bill aBill = bills[i];
      String subId = aBill.getSubjectId();
      double amount = aBill.getProvedAmount();
      if(isInSegment(aBill.getDate(), cals))
        addAmtToMap(subjectExpenseMap, subId, amount);
      // A bill inside the segment also passes this test, so it is added to both maps.
      if(isTotalSegment(aBill.getDate(), cals)) {
        addAmtToMap(subjectSubtotalExpenseMap, subId, amount);
      }
    }
    // The roll-up must run only after every bill is added, because it reads the stored leaf
    // totals.
    sumSubject(subjectExpenseMap);
    sumSubject(subjectSubtotalExpenseMap);
  }

  Object[] getSubjectList() {
    return subjectList;
  }

  /**
   * Walks the tree from AccountBudget.getRootSubject() in postorder, so each child's total is
   * final before its parent reads it. Each node's own amount is added to its direct children's
   * totals and written back. Example: leaves A=10 and B=5 under parent P with own bills of 2 give
   * P=17. Every visited node gets an entry, with 0.0 when it had no bills.
   */
  private void sumSubject(HashMap dataMap) {
    FinacSubject root = AccountBudget.getRootSubject();
    Enumeration enumeration = root.postorderEnumeration();
    while(enumeration.hasMoreElements()) {
      FinacSubject aNode = (FinacSubject)enumeration.nextElement();
      String aNodId = aNode.getId();
      Double oldAmt = (Double)dataMap.get(aNodId);
      double dAmt = oldAmt == null ? 0d : oldAmt.doubleValue();
      for(int i=0; i<aNode.getChildCount(); i++) {
        FinacSubject aSubNode = (FinacSubject)aNode.getChildAt(i);
        String subId = aSubNode.getId();
        Double aSubAmt = (Double)dataMap.get(subId);
        if(aSubAmt != null) {
          dAmt += aSubAmt.doubleValue();
        }
      }
      dataMap.put(aNodId, new Double(dAmt));
    }
  }

  /**
   * The first amount for a subject starts its entry. Later amounts for the same subject are added
   * to it.
   */
  private void addAmtToMap(HashMap dataMap, String subId, double amount) {
    Double dOldAmt = (Double)dataMap.get(subId);
    if(dOldAmt == null) {
      dOldAmt = new Double(amount);
    } else {
      dOldAmt = new Double(dOldAmt.doubleValue()+amount);
    }
    dataMap.put(subId, dOldAmt);
  }

  // the bill date is compared within the year of the segment's begin
  private boolean isInSegment(Date aDate, Calendar[] cals) {
    if(aDate == null)
      return false;
    Calendar beginCal = cals[0];
    Calendar endCal = cals[1];
    Calendar cal = new GregorianCalendar();
    cal.setTime(aDate);
    cal.set(Calendar.YEAR, beginCal.get(Calendar.YEAR));
    // The range is half-open: a date equal to the begin counts, but one equal to the end does not.
    return (!cal.before(beginCal) && cal.before(endCal));
  }

  /**
   * Uses the same year shift as isInSegment but has no lower bound, so any date earlier in that
   * year than the segment's end counts.
   */
  private boolean isTotalSegment(Date aDate, Calendar[] cals) {
    if(aDate == null)
      return false;
    Calendar beginCal = cals[0];
    Calendar endCal = cals[1];
    Calendar cal = new GregorianCalendar();
    cal.setTime(aDate);
    cal.set(Calendar.YEAR, beginCal.get(Calendar.YEAR));
    return (cal.before(endCal));
  }

  public int getColumnCount() {
    return 7;
  }

  /**
   * Edits are ignored, matching the setEditable(false) call in the constructor.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  public String getColumnName(int column) {
    String result;
    switch (column) {
      case 0:
        result = "Subject";
        break;
      case 1:
        result = "Planed";
        break;
      case 2:
        result = "Actual";
        break;
      case 3:
        result = "Margin";
        break;
      case 4:
        result = "Planed Subtotal";
        break;
      case 5:
        result = "Actual Subtotal";
        break;
      case 6:
        result = "Description";
        break;
      default:
        result = "";
    }
    return result;
  }

  /**
   * Columns 0 and 1 come straight from the parent. The parent's columns 2 and 3 appear here as 4
   * and 6.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    FinacSubject aSubject = (FinacSubject)subjectList[rowIndex];
    switch (columnIndex) {
      case 0:
      case 1:
        return super.getValueAt(rowIndex, columnIndex);
      case 2:
        return subjectExpenseMap.get(aSubject.getId());
      case 3:
        // Margin is plan minus actual, for example plan 100 and actual 30 give 70. The actual
        // value comes from subjectExpenseMap, which sumSubject fills for every node of the subject
        // tree.
        BudgetCell aCell = (BudgetCell)budgetThisTable.get(aSubject.getId());
        double planAmt = aCell.getValue();
        Double actAmt = (Double)subjectExpenseMap.get(aSubject.getId());
        return new Double(planAmt-actAmt.doubleValue());
      case 4:
        return super.getValueAt(rowIndex, 2);
      case 5:
        return subjectSubtotalExpenseMap.get(aSubject.getId());
      case 6:
        return super.getValueAt(rowIndex, 3);
    }
    return "";
  }

  TimeSegment getTimeSegment() {
    return theTime;
  }

  HashMap getSubjectExpenseMap() {
    return subjectExpenseMap;
  }

  HashMap getSubjectSubtotalExpenseMap() {
    return subjectSubtotalExpenseMap;
  }
}
