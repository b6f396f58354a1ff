/*
 * Supplies a JTable with a fixed 6x6 grid. The first column holds row labels, ending with a Sum
 * row, and the other cells hold empty strings. Row and column counts come from the array lengths.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class PhaseTableModel extends AbstractTableModel {

  private Object[] title = {"  ", "Planned", "Actual", "Total", "Percentage(Actual/Total)", "Remark"}; //代表每列的标题
  private Object[][] phaseContent = new Object[][] { //代表实际数据
                                   {"SA", "", "", "", "", ""},
                                   {"SD", "", "", "", "", ""},
                                   {"Implement", "", "", "", "", ""},
                                   {"Unit Test", "", "", "", "", ""},
                                   {"Workthrough", "", "", "", "", ""},
                                   {"Sum", "", "", "", "", ""}

  };

  public PhaseTableModel() {
  }

  /**
   * getRowCount
   *
   * @return int
   */
  public int getRowCount() {
    return phaseContent.length;

  }

  /**
   * getColumnCount
   *
   * @return int
   */
  public int getColumnCount() {
    return title.length;
  }

  /**
   * Out-of-range indexes give null rather than an exception. For example, row 6 or column -1
   * returns null, while row 5 and column 0 returns "Sum".
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    int i = phaseContent.length;
    int j = title.length;
    if( (rowIndex >= i || rowIndex < 0) || (columnIndex >= j || columnIndex < 0))
      return null;
    else
      return phaseContent[rowIndex][columnIndex];
  }

  /**
   * Only the label column is locked. setValueAt is not overridden, so AbstractTableModel's empty
   * version runs, and edited values are not kept in phaseContent.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    if (columnIndex == 0)
      return false;
    else
      return true;
  }

  /**
   * getColumnName
   *
   * @param column int
   * @return String
   */
  public String getColumnName(int column) {

    // The column index is used unchecked, so any index outside 0 to 5 throws
    // ArrayIndexOutOfBoundsException.
    return title[column].toString();
  }

  public static void main(String[] args) {
    new PhaseTableModel();
  }
}
