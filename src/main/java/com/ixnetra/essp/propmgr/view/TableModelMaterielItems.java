/*
 * Presents a Vector of MaterielItem rows as a read-only six-column table. getValueAt builds each
 * cell on demand from the row's item, and the Spec column appends a per-type suffix taken from
 * typeMap. delItem takes an item out of the live list, records it in delDatas and fires a
 * row-deleted event, so getdelDatas later tells a caller what was removed. setItemDatas replaces
 * the whole list and tells listeners to reload.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelMaterielItems extends AbstractTableModel {

  /**
   * Maps an item type to the text appended after its key spec in the Spec column.
   */
  HashMap typeMap = MaterielItem.getTypeSpecMap();
  Vector itemDatas;
  boolean finUser = false;
  /**
   * Collects each item removed through delItem, in removal order; this class never clears it, even
   * when setItemDatas replaces the list.
   */
  Vector delDatas = new Vector();
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  NumberFormat nf = NumberFormat.getInstance();
  
  public TableModelMaterielItems() {
    itemDatas = new Vector();
  }

  public TableModelMaterielItems(Property aProperty){
    this(aProperty.getItemList());
  }

  /**
   * Keeps the given Vector itself, not a copy, so deletions made here also show in the caller's
   * list.
   */
  public TableModelMaterielItems(Vector datas) {
    this.itemDatas = datas;
  }

  protected TableModelMaterielItems(MaterielItem[] datas) {
    this.itemDatas = new Vector();
    for(int i=0; i<datas.length; i++)
      this.itemDatas.add(datas[i]);
  }

  public void delItem(MaterielItem aItem){
    if(aItem == null) return;

    // The index is read before removal because the event must name the position the item held;
    // remove drops only the first element equal to aItem.
    int index = itemDatas.indexOf(aItem);
    itemDatas.remove(aItem);
    delDatas.add(aItem);
    fireTableRowsDeleted(index, index);
  }

  public void delItem(int index){
    delItem((MaterielItem)itemDatas.get(index));
  }

  public MaterielItem getRowData(int row){
    return (MaterielItem)itemDatas.get(row);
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
    // Every column reports Object; the Class is looked up once and cached in the static field.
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
        result = "Remark";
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
    // Rows at or past the end give empty text instead of throwing.
    if(row>=itemDatas.size()) return "";

    MaterielItem aItem = (MaterielItem)itemDatas.get(row);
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
        // Spec shows only for a positive key spec whose type has non-empty suffix text, for
        // example a key spec printing as 4 with suffix "X" gives "4X"; a key spec of 0 gives empty
        // text.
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
   * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so callers need no try
   * block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
