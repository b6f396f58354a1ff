/*
 * Supplies a fixed, read-only grid for a JTable: three rows and four columns of built-in strings.
 * The row count, column count, headers and cell values are all hard-coded overrides, so
 * DefaultTableModel's own row storage is never consulted. Edits are refused by isCellEditable and
 * discarded by setValueAt.
 */
package com.ixnetra.essp.pms.threshold;

import javax.swing.table.DefaultTableModel;

public class ThresholdModel extends DefaultTableModel {




  public ThresholdModel() {
  }

  public int getRowCount(){
    return 3;
  }
  public int getColumnCount() {
    return 4;
  }

  /**
   * Headers for columns 0 to 3; any other index gets a generated name, e.g. index 5 yields
   * Default5.
   */
  public String getColumnName(int columnIndex) {
    switch(columnIndex) {
        case 0:
          return "Threshold Parameter";
        case 1:
            return "WBS";
        case 2:

          return "Status";
       case 3:

          return "Priority";

        default:
            return "Default" + columnIndex;
    }
 }
 public boolean isCellEditable(int rowIndex,int columnIndex){
   return false;
 }
 /**
  * Picks the cell text by column, then by row 0, 1 or 2; since getColumnCount reports 4, a JTable
  * only asks for columns 0 to 3.
  */
 public Object getValueAt(int rowIndex, int columnIndex){
   switch(columnIndex){
    case 0:
      if(rowIndex==0) return "Alex Sample";
      else if(rowIndex==1) return "Sam Example";
      else if(rowIndex==2) return "Kim Example";
    case 1:
      if(rowIndex==0) return "Sample Tech";
      else if(rowIndex==1) return "Example Corp";
      else if(rowIndex==2) return "Example Corp";
    case 2:
      if(rowIndex==0) return "副总经理";
      else if(rowIndex==1) return "项目经理";
      else if(rowIndex==2) return "资深工程师";
    case 3:
      if(rowIndex==0) return "Customer PM";
      else if(rowIndex==1) return "PM";
      else if(rowIndex==2) return "SA";
    case 4:
      if(rowIndex==0) return "888-88888888";
      else if(rowIndex==1) return "555-01000100";
      else if(rowIndex==2) return "555-01000100";
    case 5:
      if(rowIndex==0) return "999-99999999";
      else if(rowIndex==1) return "555-01000200";
      else if(rowIndex==2) return "555-01000200";
    case 6:
      if(rowIndex==0) return "alex@mail.example";
      else if(rowIndex==1) return "sam@corp.example";
      else if(rowIndex==2) return "kim@corp.example";
    default:
        return " ";
  }
 }
 public void setValueAt(Object aValue, int rowIndex,int columnIndex){

 }
}
