/*
 * Fixed two-row, four-column table model: headers come from columns and cells from values, which
 * an instance initializer fills with Boolean.TRUE in the first row's Product Category and
 * Deliverable cells and empty strings everywhere else.
 */
package com.ixnetra.essp.pms.activity;

import javax.swing.table.AbstractTableModel;

public class PBSTableModel
    extends AbstractTableModel {
  String[] columns = new String[] {
      "Title", "Product Category", "Deliverable", "Status"};
  Object[][] values;
  {
    values = new Object[][] {
        {
        "", Boolean.TRUE, Boolean.TRUE, ""},
        {
        "", "", "", ""}
    };
  }

  public int getRowCount() {
    // The row count is fixed and must match the two rows in values, or getValueAt would index past
    // the array.
    return 2;
  }

  public int getColumnCount() {
    return columns.length;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return values[rowIndex][columnIndex];
  }

  public String getColumnName(int columnIndex) {

    return columns[columnIndex];
  }

  public static void main(String[] args) {
    PBSTableModel pbstablemodel1 = new PBSTableModel();
  }
}
