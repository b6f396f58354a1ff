/*
 * Shows a property's maintenance records as a read-only five-column table of date, reason,
 * maintainer, checker and memo. getValueAt casts each row to MaintainItem and maps the column to
 * one of its fields, with dates formatted as yyyy-MM-dd. delItem moves an entry from histDatas
 * into delDatas and fires a row-deleted event. setHistDatas replaces the list and asks listeners
 * to reload everything.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.MaintainItem;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPropertyMaintains extends AbstractTableModel {

  Vector histDatas;
  boolean finUser = false;
  /**
   * Gathers each entry removed through delItem, in removal order; this class never clears it.
   */
  Vector delDatas = new Vector();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();
  
  public TableModelPropertyMaintains() {
    histDatas = new Vector();
  }

  public TableModelPropertyMaintains(Property aProperty){
    // Builds the rows from the property's maintenance list.
    this(aProperty.getMaintainList());
  }

  /**
   * Holds the given Vector itself, so removals here change the caller's list too.
   */
  public TableModelPropertyMaintains(Vector datas) {
    this.histDatas = datas;
  }

  protected TableModelPropertyMaintains(MaintainItem[] datas) {
    this.histDatas = new Vector();
    for(int i=0; i<datas.length; i++)
      this.histDatas.add(datas[i]);
  }

  public void delItem(StatusChangedItem aItem){
    if(aItem == null) return;

    // The position is read before removal so the event names the row the entry held.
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
    // No null check: a model given a null list throws here.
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
        result = "Date";
        break;
      case 1:
        result = "Reason";
        break;
      case 2:
        result = "Maintainer";
        break;
      case 3:
        result = "Checker";
        break;
      case 4:
        result = "Memo";
        break;
      default:
        result = "";
    }
    return result;
  }

  public int getColumnCount() {
   // Must match getColumnName and getValueAt, which both answer columns 0 to 4.
   return 5;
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
    // No bounds guard, so a row outside the list throws from Vector.get.
    MaintainItem aItem = (MaintainItem)histDatas.get(row);
    Object result;
    switch(column){
      case 0:
        // The date is formatted through formatDate, so a null date is turned into empty text here.
        result = formatDate(aItem.getDate());
        break;
      case 1:
        result = aItem.getReason();
        break;
      case 2:
        result = aItem.getMaintainer();
        break;
      case 3:
        result = aItem.getChecker();
        break;
      case 4:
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
   * Converts ClassNotFoundException into NoClassDefFoundError so getColumnClass declares no
   * checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
