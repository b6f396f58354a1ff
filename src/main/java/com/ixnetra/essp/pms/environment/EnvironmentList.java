/*
 * Supplies a fixed, read-only four-by-four table model of environments with name, count,
 * begin-date and end-date columns. Row and column counts are constants, so data added through
 * inherited DefaultTableModel methods never reaches a JTable.
 */
package com.ixnetra.essp.pms.environment;

import javax.swing.table.DefaultTableModel;

public class EnvironmentList extends DefaultTableModel {

  public int getRowCount(){return 4;}

  public int getColumnCount(){return 4;}

  public EnvironmentList(){
  }

  public String getColumnName(int columnIndex){
    switch(columnIndex){
      case 0: return "Environment Name";
      case 1: return "Number";
      case 2: return "Begin Date";
      case 3: return "End Date";
      // Any column past 3 gets a generated title; column 5, for example, is titled "test5".
      default:return "test"+columnIndex;
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex ){
    return false;
  }

  /**
   * Each row from 0 to 3 returns from its column's case. A row outside that range matches no test,
   * falls through the later cases and ends at the single space below. Columns above 3 also get the
   * single space.
   */
  public Object getValueAt(int rowIndex, int columnIndex){
    switch(columnIndex){
      case 0: if (rowIndex==0) return "开发环境(ORACLE server)";
              else if(rowIndex==1) return "开发环境(Web server)";
              else if (rowIndex==2) return "测试环境(ORACLE server)";
              else if (rowIndex==3) return "测试环境(Web server)";
      case 1: if (rowIndex==0) return "1";
              else if(rowIndex==1) return "1";
              else if (rowIndex==2) return "1";
              else if (rowIndex==3) return "1";
      case 2: if (rowIndex==0) return " 2003-09-05 ";
              else if(rowIndex==1) return " 2003-09-05 ";
              else if (rowIndex==2) return " 2003-09-05 ";
              else if (rowIndex==3) return " 2003-09-05 ";
      case 3: if (rowIndex==0) return " 2003-11-30 ";
              else if(rowIndex==1) return " 2003-11-30 ";
              else if (rowIndex==2) return " 2003-11-30 ";
              else if (rowIndex==3) return " 2003-11-30 ";
    }
    return " ";
  }

  /**
   * Writes are silently discarded, which keeps the model's contents constant.
   */
  public void setValueAt( Object aValue, int rowIndex, int columnIndex ){
  }
}
