/*
 * Shows a property's status-change history as a read-only six-column table of number, date,
 * action, user, clerk and memo. getValueAt reads the StatusChangedItem at each row and maps the
 * column to one of its fields. It formats dates as yyyy-MM-dd and numbers rows from their current
 * position. delItem moves an entry from histDatas into delDatas and fires a row-deleted event.
 * setHistDatas replaces the list and asks listeners to reload.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPropertyHistory extends AbstractTableModel {

  Vector histDatas;
  boolean finUser = false;
  /**
   * Holds each entry removed through delItem, in removal order; this class never clears it.
   */
  Vector delDatas = new Vector();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();
  
  public TableModelPropertyHistory() {
    histDatas = new Vector();
  }

  public TableModelPropertyHistory(Property aProperty){
    this(aProperty.getChangeHistory());
  }

  /**
   * Keeps the given Vector itself rather than a copy, so removals here change the caller's list
   * too.
   */
  public TableModelPropertyHistory(Vector datas) {
    this.histDatas = datas;
  }

  protected TableModelPropertyHistory(StatusChangedItem[] datas) {
    this.histDatas = new Vector();
    for(int i=0; i<datas.length; i++)
      this.histDatas.add(datas[i]);
  }

  public void delItem(StatusChangedItem aItem){
    if(aItem == null) return;

    // The position is captured before removal so the deletion event names the row the entry
    // occupied.
    int index = histDatas.indexOf(aItem);
    histDatas.remove(aItem);
    delDatas.add(aItem);
    fireTableRowsDeleted(index, index);
  }

  public void delItem(int index){
    delItem((StatusChangedItem)histDatas.get(index));
  }

  public StatusChangedItem getRowData(int row){
    return (StatusChangedItem)histDatas.get(row);
  }

  public int getRowCount() {
    // A null history list counts as zero rows.
    if(histDatas == null)
      return 0;
    return histDatas.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  static Class objectClass;
  public Class getColumnClass(int columnIndex) {
    return objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
  }

  public String getColumnName(int column) {
    String result;
    switch(column){
      case 0:
        result = "No.";
        break;
      case 1:
        result = "Date";
        break;
      case 2:
        result = "Action";
        break;
      case 3:
        result = "User";
        break;
      case 4:
        result = "Clerk";
        break;
      case 5:
        result = "Memo";
        break;
      default:
        result = "";
    }
    return result;
  }

  public int getColumnCount() {
   return 6;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    switch(columnIndex){
      case 3: break;
    }
  }

  protected String formatDate(Date aDate) {
    if(aDate != null) return df.format(aDate); else return "";
  }

  public Object getValueAt(int row, int column) {
    // No bounds guard here, so a row outside the list throws from Vector.get.
    StatusChangedItem aItem = (StatusChangedItem)histDatas.get(row);
    Object result;
    switch(column){
      case 0:
        // The number is the display position plus one, so row 0 shows 1; after a deletion, later
        // rows renumber.
        result = new Integer(row+1);
        break;
      case 1:
        // Dates render as yyyy-MM-dd, and a null date renders as empty text.
        result = formatDate(aItem.getDate());
        break;
      case 2:
        result = aItem.getActName();
        break;
      case 3:
        result = aItem.getOwner();
        break;
      case 4:
        result = aItem.getClerk();
        break;
      case 5:
        result = aItem.getMemo();
        break;
      default:
        result = "";
    }
    return result;
  }

  public Vector getHistDatas() {
    return histDatas;
  }
  public void setHistDatas(Vector histDatas) {
    this.histDatas = histDatas;
    fireTableDataChanged();
  }

  public Vector getdelDatas() {
    return delDatas;
  }

  /**
   * Rethrows a missing class as NoClassDefFoundError so getColumnClass needs no checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
