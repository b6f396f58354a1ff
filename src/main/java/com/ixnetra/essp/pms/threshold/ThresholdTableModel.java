/*
 * Serves a fixed, read-only table of two issues with their status, priority and resolution to a
 * Swing table, reading every cell from one array.
 */
package com.ixnetra.essp.pms.threshold;

import javax.swing.table.DefaultTableModel;

public class ThresholdTableModel extends DefaultTableModel {
  /**
   * Each inner array is one row, indexed by columns 0 to 3, so it must match the row and column
   * counts returned below.
   */
  Object[][] value = new Object[][] {{"Activity Delay", "Open", "3-Normal", "Overtime"},
                                     {"Out of Budget", "Open", "1-High", "Propose New Budget"}};
  public ThresholdTableModel() {
    super();
  }

  public int getRowCount() {
    return 2;
  }

  public int getColumnCount() {
    return 4;
  }

  public String getColumnName(int column) {
    switch (column) {
      case 0:
        return "Issue.";
      case 1:
        return "Status";
      case 2:
        return "Priority";
      case 3:
        return "Resolution";
    }

    // Any column outside 0 to 3 gets a generated name, such as "test5" for column 5.
    return "test" + column;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }

  public Object getValueAt(int row, int column) {
    // Indices outside 2 rows by 4 columns throw ArrayIndexOutOfBoundsException.
    return value[row][column];
  }

  public void setValueAt(Object aValue, int row, int column) {

  }
}
