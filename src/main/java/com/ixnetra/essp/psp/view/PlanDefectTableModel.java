/*
 * Supplies a JTable with one row of defect counts across four type columns. Every cell starts as
 * an empty string except the row label.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class PlanDefectTableModel extends AbstractTableModel{
    private String[] title={" ","Type1","Type2","Type3","Type4"};//代表每列的标题
    private String[][] content=new String[][]{//代表实际数据
                                           {"Defects","","","",""}
                                                       };
    public PlanDefectTableModel() {
    }

    /**
   * getRowCount
   *
   * @return int
   */
  public int getRowCount() {
    return content.length;

  }
  /**
   * getColumnCount
   *
   * @return int
   */
  public int getColumnCount() {
    return title.length ;
  }
  public Object getValueAt(int rowIndex,int columnIndex)
  {
      // This reads straight from the array, so any row other than 0, or a column outside 0 to 4,
      // throws ArrayIndexOutOfBoundsException.
      return  content[rowIndex][columnIndex];
  }
  public boolean isCellEditable(int rowIndex,int columnIndex)
  {
    // The label cell is read-only. Edits to other cells go to AbstractTableModel's empty
    // setValueAt and are not stored.
    if(columnIndex==0)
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

    return title[column].toString();
  }
  public static void main(String[] args) {
    new PlanDefectTableModel();
  }
}
