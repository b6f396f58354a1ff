/*
 * Serves a fixed two-row, five-column grid to a JTable: a label column, then Required, Planned,
 * Actual and Remark, with Size and Work Hours as the rows. Cells start empty, and only the Actual
 * and Remark columns accept editing.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class SizeTableModel extends AbstractTableModel{
  private Object[] title=
              new Object[]{"  ","Required","Planned","Actual","Remark"};
  /**
   * Row labels sit in column 0, and column 0's header is blank to match.
   */
  private Object[][] summaryContent=
              new Object[][]{
                {"Size(\u5355\u4f4d)","","","",""},
                {"Work Hours","","","",""}
                };

  public SizeTableModel(){

  }
  public int getRowCount() {
    return summaryContent.length;
  }
  public int getColumnCount() {
    return title.length;
  }
  public Object getValueAt(int rowIndex, int columnIndex) {
    int rowLength=summaryContent.length;
    int cloumnLegth=title.length;
    if(rowIndex > rowLength && rowIndex < 0 || columnIndex > cloumnLegth && columnIndex < 0)
      return null;
    else
      return summaryContent[rowIndex][columnIndex];
  }
//可编辑
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Column 3 is Actual and column 4 is Remark, so Required, Planned and the label column stay
    // read-only.
    if (columnIndex == 3 || columnIndex == 4) {
      return true;
    }
    else {
      return false;
    }
  }
  public String getColumnName(int columnIndex) {
    return title[columnIndex].toString();
  }


  public static void main(String[] args) {
    SizeTableModel sizeTableModel = new SizeTableModel();
  }
}
