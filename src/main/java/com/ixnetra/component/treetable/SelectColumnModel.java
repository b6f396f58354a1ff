/*
 * Single-column table model backed by a Vector. Each added value is one row, and the name given to
 * the constructor is reported for every column index.
 */
package com.ixnetra.component.treetable;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SelectColumnModel
    extends AbstractTableModel {
  Vector valueVec = new Vector();
  String columnName = "";

  public SelectColumnModel(String column) {
    columnName = column;
  }

  public int getRowCount() {
    return valueVec.size();
  }

  public int getColumnCount() {
    return 1;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    // Any column index above zero, and any row index outside 0 to size-1, yields null instead of
    // throwing.
    if (columnIndex > 0) {
      return null;
    }
    if (rowIndex >= 0 && rowIndex < getRowCount()) {
      return valueVec.get(rowIndex);
    }
    return null;
  }

  /**
   * 获取列名称
   * @param column int
   * @return String
   */
  public String getColumnName(int column) {
    return columnName;
  }

  /**
   * 删除一行
   * @param rowIndex int
   */
  public void removeRow(int rowIndex) {
    // Later rows shift up by one. An out-of-range index throws from Vector. No TableModelEvent is
    // fired here, so a JTable using this model learns of the change only if the caller fires one.
    valueVec.remove(rowIndex);
  }

  /***************************************************************
   * 清空
   ***************************************************************/
  public void clear() {
    valueVec.clear();
  }

  /**
   * 增加一行
   * @param value Object
   */
  public void addRow(Object value) {
    valueVec.add(value);
  }
}
