/*
 * Presents a Vector of PropertyItem rows as a read-only seven-column table of type, code, spec,
 * name, status, original flag and remark. getValueAt builds each cell from the row's item, joining
 * the key spec to a per-type suffix from typeMap for the Spec column. delItem removes an item from
 * the live list, keeps it in delDatas for getdelDatas, and fires a row-deleted event. setItemDatas
 * replaces the list and triggers a full reload.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelPropertyItems extends AbstractTableModel {
  /**
   * Maps each item type to the suffix shown after its key spec in the Spec column.
   */
  HashMap typeMap = PropertyItem.getTypeSpecMap();
  Vector itemDatas;
  boolean finUser = false;
  /**
   * Records each item removed through delItem, in removal order; this class never empties it.
   */
  Vector delDatas = new Vector();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();
  
  public TableModelPropertyItems() {
    itemDatas = new Vector();
  }

  public TableModelPropertyItems(Property aProperty){
    this(aProperty.getItemList());
  }

  /**
   * Stores the caller's Vector directly, so deletions made through this model also change that
   * Vector.
   */
  public TableModelPropertyItems(Vector datas) {
    this.itemDatas = datas;
  }

  protected TableModelPropertyItems(PropertyItem[] datas) {
    this.itemDatas = new Vector();
    for(int i=0; i<datas.length; i++)
      this.itemDatas.add(datas[i]);
  }

  public void delItem(PropertyItem aItem){
    if(aItem == null) return;

    // The index is taken before removal so the fired event names the row the item held; only the
    // first equal element is removed.
    int index = itemDatas.indexOf(aItem);
    itemDatas.remove(aItem);
    delDatas.add(aItem);
    fireTableRowsDeleted(index, index);
  }

  public void delItem(int index){
    delItem((PropertyItem)itemDatas.get(index));
  }

  public PropertyItem getRowData(int row){
    return (PropertyItem)itemDatas.get(row);
  }

  public int getRowCount() {
    if(itemDatas == null)
      return 0;
    return itemDatas.size();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  static Class objectClass;
  public Class getColumnClass(int columnIndex) {
    // All columns report Object; the Class is resolved on the first call and reused from the
    // static field.
    return objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
  }

  public String getColumnName(int column) {
    String result;
    switch(column){
      case 0:
        result = "Type";
        break;
      case 1:
        result = "Code";
        break;
      case 2:
        result = "Spec";
        break;
      case 3:
        result = "Name";
        break;
      case 4:
        result = "Status";
        break;
      case 5:
        result = "Original";
        break;
      case 6:
        result = "Remark";
        break;
      default:
        result = "";
    }
    return result;
  }

  public int getColumnCount() {
   // Must stay in step with getColumnName and getValueAt, which both handle columns 0 to 6.
   return 7;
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
    // A row at or past the end yields empty text rather than an exception.
    if(row>=itemDatas.size()) return "";

    PropertyItem aItem = (PropertyItem)itemDatas.get(row);
    Object result;
    switch(column){
      case 0:
        result = aItem.getType();
        break;
      case 1:
        result = aItem.getCode();
        break;
      case 2:
        String specType = (String)typeMap.get(aItem.getType());
        // Spec text appears only when the key spec is positive and the type has a non-empty
        // suffix, for example a key spec printing as 2 with suffix "X" gives "2X"; otherwise the
        // cell is empty.
        if(aItem.getKeySpec()>0 && specType != null && specType.length()>0)
          result = "" + aItem.getKeySpec() + (String)typeMap.get(aItem.getType());
        else
          result = "";
        break;
      case 3:
        result = aItem.getItemName();
        break;
      case 4:
        result = aItem.getStatus();
        break;
      case 5:
        // Wrapped as a Boolean object so the flag can be returned as a cell value of type Object.
        result = new Boolean(aItem.isOriginal());
        break;
      case 6:
        result = aItem.getMemo();
        break;
      default:
        result = "";
    }
    return result;
  }
  public Vector getItemDatas() {
    return itemDatas;
  }
  public void setItemDatas(Vector itemDatas) {
    this.itemDatas = itemDatas;
    fireTableDataChanged();
  }

  public Vector getdelDatas() {
    return delDatas;
  }

  /**
   * Converts ClassNotFoundException into the unchecked NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
