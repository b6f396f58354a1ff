/*
 * Shows one read-only table row per AttendanceItem held in a Vector, with six fixed columns: type,
 * start and finish date as yyyy-MM-dd, hours, account name and memo. Cell values are computed on
 * each getValueAt call from the item at that row. Changes to the row set go through setDatas,
 * setUserId, addItem or delItem, and each one fires the matching table event so an attached JTable
 * repaints.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.ebs.Account;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelAPerAtt extends AbstractTableModel { //Model提供表格显示的数据,与表格本身无关。

  Vector attDatas;
  boolean finUser = false;
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();

  public TableModelAPerAtt() {
    super();
    attDatas = new Vector();
    nf.setMaximumFractionDigits(2);
  }

  /**
   * Keeps the caller's vector itself as the row store, so changes the caller makes to it later
   * show here without any table event.
   */
  public TableModelAPerAtt(Vector datas) {
    super();
    this.attDatas = datas;
  }

  /**
   * Copies the array elements into a new vector in array order. The array itself is not kept.
   */
  protected TableModelAPerAtt(AttendanceItem[] datas) {
    super();
    attDatas = new Vector();
    for (int i = 0; i < datas.length; i++) {
      attDatas.add(datas[i]);
    }
  }

  public void delItem(AttendanceItem aItem) {
    if (aItem == null) {
      return;
    }
    // The index is taken before the delete call, so the event names the row the item held when the
    // call was made.
    int index = attDatas.indexOf(aItem);
    AttendanceItem.delAttendanceItem(aItem);
    this.fireTableRowsDeleted(index, index);
  }

  public void delItem(int index) {
    this.delItem( (AttendanceItem) attDatas.get(index));
  }

  public AttendanceItem getRowData(int row) {
    return (AttendanceItem) this.attDatas.get(row);
  }

  public int getRowCount() {
    return attDatas.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * Cached Class object shared by all instances. It is filled the first time getColumnClass runs.
   */
  static Class objectClass;

  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need
   * no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Every column reports Object, so JTable renders each cell through its default Object renderer
   * using toString.
   */
  public Class getColumnClass(int columnIndex) {
    return objectClass == null
        ? (objectClass = loadClass("java.lang.Object")) : objectClass;
  }

  /**
   * Headers for columns 0 to 5. Any other index gives an empty name.
   */
  public String getColumnName(int column) {
    String result = "";

    switch (column) {
      case 0:
        result = "Type";
        break;
      case 1:
        result = "Date From";
        break;
      case 2:
        result = "Date To";
        break;
      case 3:
        result = "Hours/Days";
        break;
      case 4:
        result = "Account";
        break;
      case 5:
        result = "Remark";
        break;

    }
    return result;
  }

  public int getColumnCount() {
    return 6;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

    switch (columnIndex) {
      case 0:
        break;

      default:
        break;
    }
  }

 /**
  * A null date becomes an empty cell instead of causing an exception in the formatter.
  */
 protected String formatDate(Date aDate) {
    String result;
    if (aDate != null) {
      result = df.format(aDate);
    }
    else {
      result = "";
    }
    return result;
  }

  public Object getValueAt(int row, int column) {
    AttendanceItem aItem;
    // Rows at or past the end of the vector give an empty cell instead of throwing.
    if (row >= attDatas.size()) {
      return "";
    }
    aItem = (AttendanceItem) this.attDatas.get(row);

    Object result;
    switch (column) {
      case 0:
        result = aItem.getType();
        break;
      case 1:
        result = formatDate(aItem.getStartDate());
        break;
       case 2:
        result = formatDate(aItem.getFinishDate());
        break;
      case 3:
        // The hours value is boxed as a Double and is not passed through nf.
        result = new Double(aItem.getHourTime());
        break;
      case 4:
        // The account is looked up by id on every paint of this cell. A null or empty id gives an
        // empty cell.
        String accId = aItem.getAccId();
        if (accId != null && accId.length() > 0) {
          result = Account.getAccountById(accId).getAaccountName();

        } else {
          result = "";
        }
        break;
      case 5:
        String memo = aItem.getMemo();
        result = (memo == null ? "" : memo);
        break;
      default:
        result = "";
        break;

    }
    return result;

  } //end getvalueAt()

  /**
   * Loads the user's attendance list and replaces every row through setDatas, which fires a full
   * refresh.
   */
  public void setUserId(String userId) {
    setDatas(AttendanceItem.getAttendanceItemList(userId));
  }

  public Vector getDatas() {
    return attDatas;
  }
  public void setDatas(Vector attDatas) {
    this.attDatas = attDatas;
    this.fireTableDataChanged();
  }

  /**
   * For example, with three rows the new item lands at index 3, and the insert event covers only
   * row 3.
   */
  public void addItem(AttendanceItem aItem) {
    attDatas.add(aItem);
    this.fireTableRowsInserted(attDatas.size() - 1, attDatas.size() - 1);
  }

}
