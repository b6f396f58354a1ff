/*
 * Supplies a fixed, read-only model of environment items with three rows and four columns: name,
 * category, requirement and remark. Edits are ignored, and the counts never follow the inherited
 * data vector.
 */
package com.ixnetra.essp.pms.environment;

import javax.swing.table.DefaultTableModel;

public class EnvironmentTable extends DefaultTableModel {

  public int getRowCount(){return 3;}

  public int getColumnCount(){return 4;}

  public EnvironmentTable(){
  }

  public String getColumnName(int columnIndex){
    switch(columnIndex){
      case 0: return "Item Name";
      case 1: return "Item Category";
      case 2: return "Item Requirement";
      case 3: return "Remark";
      // Any column past 3 gets a generated title; column 4, for example, becomes "test4".
      default:return "test"+columnIndex;
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex ){
    return false;
  }

  /**
   * Each row from 0 to 2 returns from its column's case. Any other row falls through every case to
   * the single space below. Columns above 3 also get that space, as does the remark column.
   */
  public Object getValueAt(int rowIndex, int columnIndex){
    switch(columnIndex){
      case 0: if (rowIndex==0) return "机器";
              else if(rowIndex==1) return "DATABASE";
              else if (rowIndex==2) return "开发语言";
      case 1: if (rowIndex==0) return "Hardware";
              else if(rowIndex==1) return "Software";
              else if (rowIndex==2) return "Software";
      case 2: if (rowIndex==0) return "OS:lINUX, CPU:1.2GHz, Memory:512M, Disk:30GB";
              else if(rowIndex==1) return "Oracle 9i";
              else if (rowIndex==2) return "JAVA, Jbuilder 9";
      case 3: if (rowIndex==0) return " ";
              else if(rowIndex==1) return " ";
              else if (rowIndex==2) return " ";
    }
    return " ";
  }

  public void setValueAt( Object aValue, int rowIndex, int columnIndex ){
  }
}
