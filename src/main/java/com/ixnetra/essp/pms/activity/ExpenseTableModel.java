/*
 * Fixed-shape table model for expenses: it reports the eight headers in columns, always four rows,
 * and an empty string in every cell.
 */
package com.ixnetra.essp.pms.activity;

import javax.swing.table.AbstractTableModel;

public class ExpenseTableModel
    extends AbstractTableModel {
  /**
   * The length of this array sets getColumnCount, and getColumnName indexes it directly.
   */
  String[] columns = new String[] {
      "Expense Item", "Cost Account", "Expense Category", "Planned Cost",
      "Actual Cost", "Remaining Cost", "At Completion Cost", "Over Budget"};

  public ExpenseTableModel() {

  }

  public int getRowCount() {
    return 4;
  }

  /**
   * Columns Values *
   */
  public int getColumnCount() {
    return columns.length;
  }

  /**
   * Get Rows Values *
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    return "";
  }

  public String getColumnName(int columnIndex) {

    return columns[columnIndex];
  }
}
