/*
 * Holds budget-versus-expense rows as BillCompByAccSubject objects for display. The rows are
 * filled either from stored rows filtered to one time segment, or by copying each row of a
 * TableModelAccBillComp. Rows with a negative show status go to hideBillCompData and are never
 * shown. The first shown row's account decides the currency token that moneyFormat puts before
 * two-decimal amounts, and negative amounts appear in parentheses. Only the description column is
 * editable, and only while editable is true.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.BillCompByAccSubject;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.SystemParamters;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Buffer of account --> subject (budget against expense).
 */
public class TableModelBufAccBillComp extends AbstractTableModel
{

  /**
   * Static, so the subject map is loaded on the first getSubjectMap call and then reused by all
   * instances.
   */
  static HashMap subjectMap;

  /**
   * Rows the table displays, in order; getRowCount and getValueAt read only this list.
   */
  Vector showBillCompData;
  /**
   * Rows with a negative show status, kept but not displayed.
   */
  Vector hideBillCompData;

  private boolean editable = true;

  private NumberFormat nf;
  /**
   * Currency token put before each amount; it stays null when there is no shown row or no matching
   * account.
   */
  private String moneyFlag;

  private Account account;

  public TableModelBufAccBillComp(BillCompByAccSubject[] allBillCompData, String strTimeSegment)
  {
    this.showBillCompData = new Vector();
    this.hideBillCompData = new Vector();
    for (int i = 0; i < allBillCompData.length; i++) {
      BillCompByAccSubject aBill = allBillCompData[i];
      // Rows for any other time segment are dropped entirely.
      if (!aBill.getTimeSegment().equals(strTimeSegment))
        continue;
      if (aBill.getShowStatus() >= 0)
        showBillCompData.add(aBill);
      else
        hideBillCompData.add(aBill);
    }
    setMoneyFormat();
  }

  private void setMoneyFormat()
  {
    // Fixed two decimals in the default locale, for example 1234.5 becomes "1,234.50" under an
    // English locale.
    nf = NumberFormat.getInstance();
    nf.setMinimumFractionDigits(2);
    nf.setMaximumFractionDigits(2);

    // Without a shown row no currency token is set.
    if (showBillCompData.isEmpty())
      return;
    BillCompByAccSubject aBill = (BillCompByAccSubject) showBillCompData.get(0);
    account = Account.getAccountById(aBill.getAccId());
    if (account != null)
      moneyFlag = SystemParamters.getCurrencyTokenByCurrencyCode(account.getCurrency());
  }

  public TableModelBufAccBillComp(TableModelAccBillComp srcTblModel, String accId)
  {
    // One output row per source row, in source order. Each row's show status is its index, so
    // copied rows are always visible.
    int rowCount = srcTblModel.getRowCount();
    this.showBillCompData = new Vector();
    this.hideBillCompData = new Vector();

    Account acc = Account.getAccountById(accId);

    Object[] subList = srcTblModel.getSubjectList();
    HashMap expMap = srcTblModel.getSubjectExpenseMap();
    HashMap expSubtotalMap = srcTblModel.getSubjectSubtotalExpenseMap();
    for (int i = 0; i < rowCount; i++) {
      FinacSubject aSubject = (FinacSubject) subList[i];
      String subId = aSubject.getId();
      // Relies on the source model's column 1 returning a BudgetCell, which supplies both the plan
      // and the planned subtotal.
      BudgetCell aCell = (BudgetCell) srcTblModel.getValueAt(i, 1);
      BillCompByAccSubject aBill = new BillCompByAccSubject();

      aBill.setShowStatus(i);
      aBill.setAccId(accId);
      aBill.setSubjectId(aSubject.getId());
      aBill.setTimeSegment(srcTblModel.getTimeSegment().toString());
      aBill.setPlanAmt(aCell.getValue());
      aBill.setActualAmt( (Double) expMap.get(subId));
      aBill.setPlanSubtotal(aCell.getSubtotalValue());
      aBill.setActualSubtotal( (Double) expSubtotalMap.get(subId));
      // Margin is plan minus actual, for example plan 100 and actual 40 give 60; the subtotal
      // margin is computed the same way.
      aBill.setMarginAmt(aBill.getPlanAmt() - aBill.getActualAmt());
      aBill.setMarginSubtotal(aBill.getPlanSubtotal() - aBill.getActualSubtotal());

      // Every row gets the currency of the account named by accId.
      aBill.setMoneyType(acc.getCurrency());
      showBillCompData.add(aBill);
    }
    // setMoneyFormat looks the account up again from the first row's account id to pick the token.
    setMoneyFormat();
  }

  protected HashMap getSubjectMap()
  {
    if (subjectMap == null)
      subjectMap = FinacSubject.getAppSubjectMap();
    return subjectMap;
  }

  public int getRowCount()
  {
    if (showBillCompData == null)
      return 0;
    return showBillCompData.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    if (!editable)
      return false;

    // Only the description column, which setValueAt writes, can be edited.
    return columnIndex == 6;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    BillCompByAccSubject  aBillComp = (BillCompByAccSubject)showBillCompData.get(rowIndex);
    if (columnIndex == 6)
      aBillComp.setDescription(aValue.toString());
  }

  /**
   * Indents the subject name by four spaces per tree level, for example level 2 gives eight spaces
   * before the name. The id must be in the subject map.
   */
  String getSubjectName(String subjectId)
  {
    FinacSubject aSubject = (FinacSubject) getSubjectMap().get(subjectId);
    int iLevel = aSubject.getLevel();
    StringBuffer strBuf = new StringBuffer();
    for (int i = 0; i < iLevel; i++)
      strBuf.append("    ");
    strBuf.append(aSubject.getName());
    return strBuf.toString();
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    BillCompByAccSubject aBillComp = (BillCompByAccSubject) showBillCompData.get(rowIndex);
    switch (columnIndex) {
      case 0:
        return getSubjectName(aBillComp.getSubjectId());
      case 1:
        return moneyFormat(aBillComp.getPlanAmt());
      case 2:
        return moneyFormat(aBillComp.getActualAmt());
      case 3:
        return moneyFormat(aBillComp.getMarginAmt());
      case 4:
        return moneyFormat(aBillComp.getPlanSubtotal());
      case 5:
        return moneyFormat(aBillComp.getActualSubtotal());
      case 6:
        return aBillComp.getDescription();
      default:
        return "";
    }
  }

  private String moneyFormat(double aValue)
  {
    // A null token is replaced with an empty string, so the concatenation never prints "null".
    if (moneyFlag == null)
      moneyFlag = "";
    // Example with an empty token: 12.5 gives "12.50" and -12.5 gives "(12.50)".
    if (aValue >= 0d)
      return moneyFlag + nf.format(aValue);
    else
      return "(" + moneyFlag + nf.format(-1 * aValue) + ")";
  }

  public int getColumnCount()
  {
    return 7;
  }

  public String getColumnName(int column)
  {
    String result = "";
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
    }
    return result;
  }

  public boolean isEditable()
  {
    return editable;
  }

  public void setEditable(boolean editable)
  {
    this.editable = editable;
  }
}
