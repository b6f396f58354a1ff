/*
 * Lists Property records in a read-only table whose column names and count come from the static
 * columnNames array. getValueAt fetches the row's Property and passes it to getColumnValue, which
 * maps each column index to one property field. Dates there are formatted as yyyy-MM-dd.
 * addProperty appends rows and fires an insert event for just the new range. delItem moves a
 * property into delDatas and fires a row-deleted event. setListDatas swaps in a new list and
 * triggers a full reload.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.Property;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPropertyList extends AbstractTableModel {

  /**
   * Column order here must match the case numbers in getColumnValue, for example index 7 "Price"
   * is answered by case 7.
   */
  static String[] columnNames = {
    "Code",
    "Name",
    "Registered",
    "Manufacturer",
    "Status",
    "Changed Date",
    "Last User",
    "Price",
    "Purchase Date",
    "Summary",
    "Memo"
  };
  /**
   * Picks Code, Name, Status, Changed Date and Last User by index. It must be declared after
   * columnNames, because static initializers run in source order and columnNames would still be
   * null otherwise.
   */
  static String[] defaultColumnNames = {
    columnNames[0],
    columnNames[1],
    columnNames[4],
    columnNames[5],
    columnNames[6]
  };
  /**
   * Returns the shared static array itself, so a caller that changes an entry changes the defaults
   * for every later caller.
   */
  public static String[] getDefaultColumnName(){return defaultColumnNames;}
  
  Vector datas;
  boolean finUser = false;
  /**
   * Keeps every property removed through delItem, in removal order; nothing in this class clears
   * it.
   */
  Vector delDatas = new Vector();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();

  private int sortCol = -1;
  private boolean upFlag = false;

  protected TableModelPropertyList() {
    this.datas = new Vector();
  }

  /**
   * Uses the caller's Vector directly, so additions and deletions here change that list as well.
   */
  public TableModelPropertyList(Vector datas) {
    this.datas = datas;
  }

  protected TableModelPropertyList(Property[] datas) {
    this.datas = new Vector();
    for(int i=0; i<datas.length; i++)
      this.datas.add(datas[i]);
  }

  public void addProperty(Property[] properties){
    for(int i=0; i<properties.length; i++)
    datas.add(properties[i]);
    // The inserted range covers the last properties.length rows; for example, 3 rows added to 5
    // fire rows 5 to 7. An empty array fires no event.
    if (properties.length > 0)
      fireTableRowsInserted(datas.size()-properties.length, datas.size()-1);
  }

  public void delItem(Property aItem){
    if(aItem == null) return;

    // The index is read before removal so the deletion event names the row the property occupied.
    int index = datas.indexOf(aItem);
    datas.remove(aItem);
    delDatas.add(aItem);
    fireTableRowsDeleted(index, index);
  }

  public void delItem(int index){
    delItem((Property)datas.get(index));
  }

  public Property getRowData(int row){
    return (Property)datas.get(row);
  }

  public int getRowCount() {
    // Unlike the other list setters, no null check: setListDatas(null) makes this throw.
    return datas.size();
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
      // Indexes the array directly, so a column outside 0 to 10 throws
      // ArrayIndexOutOfBoundsException instead of giving empty text.
      result = columnNames[column];
    return result;
  }

  public int getColumnCount() {
   return columnNames.length;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    switch(columnIndex){
      case 3: break;
    }
  }

  /**
   * Row lookup and cell mapping are split, so getColumnValue can produce a cell for any Property,
   * not only rows held in this model.
   */
  public Object getValueAt(int row, int column) {
    Property aProperty = (Property)datas.get(row);
    return getColumnValue(aProperty, column);
  }

  protected String formatDate(Date aDate) {
    if(aDate != null) return df.format(aDate); else return "";
  }

  protected Object getColumnValue(Property aProperty, int column){
    Object result;
    switch(column){
      case 0:
        result = aProperty.getCode();
        break;
      case 1:
        result = aProperty.getName();
        break;
      case 2:
        result = aProperty.getRegisteStr();
        break;
      case 3:
        result = aProperty.getFactoryName();
        break;
      case 4:
        result = aProperty.getStatus();
        break;
      case 5:
        // Dates go through formatDate, so a null last-change date shows as empty text.
        result = formatDate(aProperty.getLstChgDate());
        break;
      case 6:
        result = aProperty.getLstOwnerName();
        break;
      case 7:
        // The price is wrapped as a Double so it can be returned as an Object cell value.
        result = new Double(aProperty.getPrice());
        break;
      case 8:
        result = formatDate(aProperty.getCreateDate());
        break;
      case 9:
        result = aProperty.getOsNo();
        break;
      case 10:
        result = aProperty.getMemo();
        break;
      default:
        result = "";
    }
    return result;
  }

  public Vector getListDatas() {
    return datas;
  }
  public void setListDatas(Vector datas) {
    this.datas = datas;
    fireTableDataChanged();
  }

  public Vector getdelDatas() {
    return delDatas;
  }

  /**
   * Rethrows a missing class as the unchecked NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
