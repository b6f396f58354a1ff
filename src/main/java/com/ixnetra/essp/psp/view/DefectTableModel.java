/*
 * Supplies a fixed seven-column table of nine defect-type labels plus a Sum row, with every other
 * cell an empty string. It returns cells straight from the array.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class DefectTableModel extends AbstractTableModel {
  /**
   * Table model with default defect type rows and a trailing sum row.
   */
  private Object[] title = {"Type", "Required","Planned","Actual","Closed","Organizational","Remark"};
  /**
   * Columns by index: 0 Type, 1 Required, 2 Planned, 3 Actual, 4 Closed, 5 Organizational, 6
   * Remark.
   */
  private Object[][] Content = {
                        {"语法错误","","","","","",""},
                        {"拼写错误","","","","","",""},
                        {"算法错误","","","","","",""},
                        {"赋值错误","","","","","",""},
                        {"接口错误","","","","","",""},
                        {"函数错误","","","","","",""},
                        {"循环错误","","","","","",""},
                        {"数组越界","","","","","",""},
                        {"其它错误","","","","","",""},
                        {"Sum","","","","","",""}
  };

 public DefectTableModel() {
 }
  public int getRowCount(){
    return Content.length;
  }
  public int getColumnCount(){
    return title.length;
  }
  public Object getValueAt(int rowIndex, int columnIndex){
    int i=Content.length;
    int j=title.length;
    if((rowIndex>i&&rowIndex<0)||(columnIndex>j&&columnIndex<0)){
      return null;
    }
    else{
      return Content[rowIndex][columnIndex];
    }
  }
  public boolean isCellEditable(int rowIndex,int columnIndex){
    // Only Actual, Closed and Organizational (columns 3 to 5) are editable, and never on the Sum
    // row; with 10 rows, row 9 stays locked.
    return (columnIndex==3||columnIndex==4||columnIndex==5)&&(rowIndex!=getRowCount()-1);
  }
  public String getColumnName(int column){
    return title[column].toString();
  }

  public static void main(String[] args) {
    new DefectTableModel();
  }
}
