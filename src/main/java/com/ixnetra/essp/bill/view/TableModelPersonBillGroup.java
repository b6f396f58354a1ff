/*
 * A Swing table model over a Vector of BillGroup rows, showing eight columns from row number to
 * date. Rows removed through delBill are kept in delBillGroups so a caller can fetch them with
 * getDelBills. Audited groups allow only the status to change; other groups also allow the title
 * and date to change. Changing the status to "Waiting" from any other value first runs
 * PanelPersonalBillGroup.instance.checkBillGroup. If that check returns a message, the message is
 * shown and the status stays as it was. Column classes are resolved by name once and cached in
 * static fields.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.BillGroup;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.handledatabean.HandleActivity;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class TableModelPersonBillGroup extends AbstractTableModel
{

  /**
   * Rows in display order. setBillGroupDatas stores the caller's Vector itself, so later changes
   * go to that Vector.
   */
  Vector billGroupDatas;

  /**
   * Groups removed through delBill, in removal order, for the caller to delete later.
   */
  Vector delBillGroups = new Vector();

  NumberFormat nf = NumberFormat.getInstance();

  /**
   * These class fields are filled on first use by getColumnClass and shared by all instances.
   */
  static Class accountClass;

  static Class doubleClass;

  static Class dateClass;

  static Class objectClass;

  public TableModelPersonBillGroup()
  {
    billGroupDatas = new Vector();
  }

  public TableModelPersonBillGroup(BillGroup[] datas)
  {
    billGroupDatas = new Vector();
    for (int i = 0; i < datas.length; i++) {
      billGroupDatas.add(datas[i]);
    }
  }

  /** 将BillGroup从TableModel中移除，同时记录需要被删除的Bills.
   *  aBill为NULL时不做处理.
   */
  public void delBill(BillGroup aBill)
  {
    if (aBill == null)
      return;
    // The index is taken before removal, so the deletion event reports the row's old position.
    int index = billGroupDatas.indexOf(aBill);
    billGroupDatas.remove(aBill);
    // remember deleted rows
    delBillGroups.add(aBill);
    fireTableRowsDeleted(index, index);
  }

  /** 删除index处的BillGroup
   */
  public void delBill(int index)
  {
    // An index outside the list throws from Vector.get before anything is removed.
    delBill( (BillGroup) billGroupDatas.get(index));
  }

  /** 取得index处的BillGroup
   */
  public BillGroup getRowBillGroup(int row)
  {
    return (BillGroup) billGroupDatas.get(row);
  }

  public int getRowCount()
  {
    return billGroupDatas.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    BillGroup rowBillGroup = (BillGroup) billGroupDatas.get(rowIndex);
    if (rowBillGroup.isAudited())
      return columnIndex == 6; // only status can be modified
    // Account and Activity are never editable through the table, although setValueAt handles them.
    return ( (columnIndex == 3) || (columnIndex == 6) || (columnIndex == 7)); // only Title、Status、Date can be modified
  }

  public Class getColumnClass(int columnIndex)
  {
    if (columnIndex == 1) { // Account
      // JTable picks its default renderer and editor by column class, so amounts and dates are
      // displayed as numbers and dates. A class that fails to load surfaces as
      // NoClassDefFoundError from loadClass.
      return accountClass == null ? (accountClass = loadClass("com.ixnetra.essp.ebs.Account")) : accountClass;
    }
    else if ( (columnIndex == 5) || (columnIndex == 4)) { // amount
      return doubleClass == null ? (doubleClass = loadClass("java.lang.Double")) : doubleClass;
    }
    else if (columnIndex == 7) { // Date
      return dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass;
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
        result = "Account";
        break;
      case 2:
        result = "Activity";
        break;
      case 3:
        result = "Title";
        break;
      case 4:
        result = "Amount";
        break;
      case 5:
        result = "Approved Amount";
        break;
      case 6:
        result = "Status";
        break;
      case 7:
        result = "Date";
        break;
      default:
        result = "";
    }
    return result;
  }

  public int getColumnCount()
  {
    return 8;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    BillGroup aBill = (BillGroup) billGroupDatas.get(rowIndex);
    switch (columnIndex) {
      case 1: // Account
        if (aValue != null) {
          // The value must be an Account; a null value leaves the account unchanged.
          Account newAcc = (Account) aValue;
          aBill.setAccountId(newAcc.getAccountId());
        }
        break;
      case 2: // Activity
        aBill.setActivityId(aValue.toString());
        break;
      case 3: // Title
        if (aValue != null) {
          aBill.setTitle("" + aValue);
        }
        break;
      case 6: // Status
        // The check runs only when the status changes to "Waiting". Any other change, or setting
        // "Waiting" again, is applied directly.
        if ( (!aBill.getStatus().equals(aValue)) && aValue.equals("Waiting")) {
          String msg = PanelPersonalBillGroup.instance.checkBillGroup(aBill);
          if (msg == null) {
            aBill.setStatus("" + aValue);
          }
          else {
            JOptionPane.showMessageDialog(PanelPersonalBillGroup.instance, msg);
          }
        }
        else {
          aBill.setStatus("" + aValue);
        }
        break;
      case 7: // Date
        // Values that are not a Date are ignored, so the date stays unchanged.
        if (aValue instanceof Date) {
          aBill.setDate( (Date) aValue);
        }
        break;
      default:
        break;
    }
  }

  public Object getValueAt(int row, int column)
  {
    BillGroup aBill = (BillGroup) billGroupDatas.get(row);
    Object result;
    switch (column) {
      case 0:
        // Row numbers are one-based text, for example row 0 shows "1".
        result = "" + (row + 1);
        break;
      case 1: // Account
        String accId = aBill.getAccountId();
        if (accId != null) {
          // Returns the Account object itself, matching the Account column class.
          result = Account.getAccountById(accId);
        } else {
          result = null;
        }
        break;
      case 2: // Activity
        String activityId = aBill.getActivityId();
        if ( (activityId == null) || (activityId.length() == 0)) {
          result = "";
        } else {
          Activity activity = HandleActivity.getActivityByID(activityId);
          if (activity != null) {
            result = activity.getName();
          } else {
            // An id with no matching activity is still shown, with a prefix.
            result = "Unkown: " + activityId;
          }
        }
        break;
      case 3: // Title
        result = aBill.getTitle();
        break;
      case 4: // Money
        result = new Double(aBill.getAmount());
        break;
      case 5: // Money
        result = new Double(aBill.getProvedAmount());
        break;
      case 6: // Status
        result = aBill.getStatus();
        break;
      case 7: // Date
        result = aBill.getDate();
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

  public Vector getBillGroupDatas()
  {
    return billGroupDatas;
  }

  public void setBillGroupDatas(Vector billGroupDatas)
  {
    this.billGroupDatas = billGroupDatas;
    this.fireTableDataChanged();
  }

  protected Vector getDelBills()
  {
    return this.delBillGroups;
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so getColumnClass needs no
   * checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
