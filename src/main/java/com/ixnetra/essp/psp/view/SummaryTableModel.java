/*
 * Serves a fixed three-row, six-column grid to a JTable for Size(LOC), LOC/Hour and Defects/KLOC.
 * The columns are Planned, Actual, Total, a percentage of Actual over Total, and Remark. Every
 * cell starts empty.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class SummaryTableModel extends AbstractTableModel {
  private Object[] title =
      new Object[] {"  ", "Planned", "Actual", "Total", "Percentage(Actual/Total)",
      "Remark"};
  /**
   * Each row has six entries to match the six titles: a label followed by five blank cells.
   */
  private Object[][] summaryContent =
      new Object[][] {
      {"Size(LOC)", "", "", "", "", ""}, {"LOC/Hour", "", "", "", "", ""}, {
      "Defects/KLOC", "", "", "", "", ""}};

  public SummaryTableModel() {

  }

  public int getRowCount() {
    return summaryContent.length;
  }

  public int getColumnCount() {
    return title.length;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    int rowLength = summaryContent.length;
    int cloumnLegth = title.length;
    if (rowIndex > rowLength && rowIndex < 0 ||
        columnIndex > cloumnLegth && columnIndex < 0) {
      return null;
    }
    else {
      return summaryContent[rowIndex][columnIndex];
    }
  }

  /**
   * For rows 0 to 2, only the label column 0 is read-only, and every other cell is reported
   * editable.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    if (columnIndex == 0 || rowIndex == this.getRowCount()) {
      return false;
    }
    return true;
  }

  public String getColumnName(int columnIndex) {
    return title[columnIndex].toString();
  }

  public static void main(String[] args) {
    SummaryTableModel summaryTableModel = new SummaryTableModel();
  }
}
