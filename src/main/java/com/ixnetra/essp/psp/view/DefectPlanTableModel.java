/*
 * Supplies a fixed two-column table of phase labels with an empty Number column and a closing Sum
 * row, all read straight from hard-coded arrays.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class DefectPlanTableModel extends AbstractTableModel{

  private Object[] title={"Type","Number"};
  private Object[][] Content={
                        {"SA",""},
                        {"SD",""},
                        {"Implement",""},
                        {"Unit Test",""},
                        {"Integration Test",""},
                        {"Version Test",""},
                        {"Product Test",""},
                        {"Workthrough",""},
                        {"Sum",""}
  };

  public int getRowCount(){
    return Content.length;
  }

  public int getColumnCount(){
    return title.length;
  }
  public Object getValueAt(int rowIndex, int columnIndex){
    return Content[rowIndex][columnIndex];
  }
  public static void main(String[] args) {
    new DefectPlanTableModel();
  }
  public boolean isCellEditable(int rowIndex, int columnIndex){
    // Only the Number column is editable, and never on the last (Sum) row; with 9 rows, row 8
    // stays locked.
    return (columnIndex!=0&&rowIndex!=Content.length-1);
  }
  public String getColumnName(int column){
    return title[column].toString();
  }
}
