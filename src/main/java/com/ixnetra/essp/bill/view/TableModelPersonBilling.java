/*
 * A Swing table model over a Vector of Bill rows with six columns: number, reason, amount,
 * approved amount, subject and currency. The finUser flag decides which amount can be edited:
 * other users edit Amount, which is also copied into Approved Amount, while finance users edit
 * only Approved Amount. Audited bills are read-only. Rows removed through delBill are queued in
 * delBills for the caller. Amounts are parsed with the default-locale NumberFormat, and text that
 * cannot be parsed leaves the bill unchanged.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.HumanResource;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPersonBilling extends AbstractTableModel
{

  Vector billDatas;

  /**
   * Defaults to false, so Amount is editable and Approved Amount is not until this is set.
   */
  boolean finUser = false;

  /**
   * Bills removed through delBill, in removal order, for the caller to delete later.
   */
  Vector delBills = new Vector();

  NumberFormat nf = NumberFormat.getInstance();

  static Class financeSubjectClass;

  static Class stdMoneyClass;

  static Class doubleClass;

  static Class objectClass;

  public TableModelPersonBilling()
  {
    billDatas = new Vector();
  }

  public TableModelPersonBilling(Vector billDatas)
  {
    // Keeps the caller's Vector, so edits and deletions change it directly.
    this.billDatas = billDatas;
  }

  /** 将Bill从TableModel中移除，同时记录需要被删除的Bills.
   */
  public void delBill(Bill aBill)
  {
    if (aBill == null)
      return;
    // The index is taken before removal, so the deletion event reports the row's old position.
    int index = billDatas.indexOf(aBill);
    billDatas.remove(aBill);
    // remember deleted rows
    delBills.add(aBill);
    fireTableRowsDeleted(index, index);
  }

  /** 删除index处的Bill
   */
  public void delBill(int index)
  {
    delBill( (Bill) billDatas.get(index));
  }

  public Bill getRowBill(int row)
  {
    return (Bill) billDatas.get(row);
  }

  public TableModelPersonBilling(Bill[] datas)
  {
    billDatas = new Vector();
    for (int i = 0; i < datas.length; i++) {
      billDatas.add(datas[i]);
    }
  }

  public int getRowCount()
  {
    return billDatas.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    Bill rowBill = (Bill) billDatas.get(rowIndex);
    if (rowBill.isAudited()) {
      return false;
    }
    else {
      // For an unaudited bill, a non-finance user gets columns 1, 2, 4 and 5, and a finance user
      // gets columns 1, 3, 4 and 5. Column 0 is never editable.
      return (columnIndex == 1) || ( (columnIndex == 2) && (!finUser)) || ( (columnIndex == 3) && finUser) || (columnIndex == 4) || (columnIndex == 5);
    }
  }

  public Class getColumnClass(int columnIndex)
  {
    if (columnIndex == 4) { // Subject
      // The FinacSubject and StdMoney column classes let the table choose editors that return
      // those types, which setValueAt casts to.
      return financeSubjectClass == null ? (financeSubjectClass = loadClass("com.ixnetra.essp.ebs.FinacSubject")) : financeSubjectClass;
    }
    else if (columnIndex == 5) {
      return stdMoneyClass == null ? (stdMoneyClass = loadClass("com.ixnetra.essp.bill.StdMoney")) : stdMoneyClass;
    }
    else if ( (columnIndex == 2) || (columnIndex == 3)) { // amount
      return doubleClass == null ? (doubleClass = loadClass("java.lang.Double")) : doubleClass;
    }
    else {
      return objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
    }
  }

  public String getColumnName(int column)
  {
    String result;
    switch (column) {
      case 0:
        result = "No.";
        break;
      case 1:
        result = "Reason";
        break;
      case 2:
        result = "Amount";
        break;
      case 3:
        result = "Approved Amount";
        break;
      case 4:
        result = "Subject";
        break;
      case 5:
        result = "Currency";
        break;
      default:
        result = "";
    }
    return result;
  }

  public int getColumnCount()
  {
    return 6;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    Bill aBill = (Bill) billDatas.get(rowIndex);
    switch (columnIndex) {
      case 1: // Brief
        aBill.setBrief(aValue.toString());
        break;
      case 2: // Amount
        try {
          // The value is turned into text and parsed, for example 12.5 becomes "12.5" and then
          // 12.5. NumberFormat.parse reads a leading number and stops, so "12abc" gives 12. A
          // ParseException is swallowed.
          double value = nf.parse(String.valueOf(aValue)).doubleValue();
          aBill.setAmount(value);
          // Entering Amount also resets Approved Amount to the same value.
          aBill.setProvedAmount(value);
        }
        catch (ParseException ex) {
        }
        break;
      case 3:
        try {
          double value = nf.parse(String.valueOf(aValue)).doubleValue();
          aBill.setProvedAmount(value);
        }
        catch (ParseException ex1) {
        }
        break;
      case 4:
        if (aValue != null) {
          FinacSubject subject = (FinacSubject) aValue;
          aBill.setSubjectId(subject.getId());
        }

        break;
      case 5:
        if (aValue != null) {
          StdMoney stdMoney = (StdMoney) aValue;
          aBill.setCurrency(stdMoney.getMoneyId());
          // The whole row is reported as updated after a currency change, so all of its cells are
          // redrawn.
          this.fireTableRowsUpdated(rowIndex, rowIndex);
        }

        break;
    }
  }

  public Object getValueAt(int row, int column)
  {
    Bill aBill = (Bill) billDatas.get(row);
    Object result;
    switch (column) {
      case 0:
        // Row numbers are one-based text.
        result = "" + (row + 1);
        break;
      case 1: // Brief
        String brief = aBill.getBrief();
        result = brief;
        break;
      case 2: // Money
        result = new Double(aBill.getAmount());
        break;
      case 3: // Money
        result = new Double(aBill.getProvedAmount());
        break;
      case 4: // Subject
        String subId = aBill.getSubjectId();
        if (subId != null)
          result = FinacSubject.getSubjectById(subId);
        else
          result = null;
        break;
      case 5:
        // Builds a new StdMoney from the stored currency code on each call.
        result = new StdMoney(aBill.getCurrency());
        break;
      default:
        result = "";
    }
    return result;
  }

  /**
   * Falls back to "unknown " plus the id when no person matches.
   */
  public String getUserName(String userId)
  {
    HumanResource hr = HumanResource.getPersonsById(userId);
    if (hr == null) {
      return "unknown " + userId;
    }
    else {
      return hr.getName();
    }
  }

  public Vector getBillDatas()
  {
    return billDatas;
  }

  public void setBillDatas(Vector billDatas)
  {
    this.billDatas = billDatas;
    this.fireTableDataChanged();
  }

  public Vector getDelBills()
  {
    return this.delBills;
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so getColumnClass needs no
   * checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try {
      return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
