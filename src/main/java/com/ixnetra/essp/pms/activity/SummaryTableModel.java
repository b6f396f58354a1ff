/*
 * Fixed cost summary of four rows (labor, nonlabor, expenses, total) by seven columns, the first
 * being an unnamed label column. Values are preformatted strings. No cell is editable and
 * setValueAt ignores writes, so the same figures always show.
 */
package com.ixnetra.essp.pms.activity;

import javax.swing.table.AbstractTableModel;

public class SummaryTableModel extends AbstractTableModel
{
  String [] columns=
      {
      "  ",
      "Planned","Actual","Remaining","At Completion","% Complete","Complete Variance"};
  String [][] value=
      {
      {"Labor Cost","$2,960.00","$4,160.00","$0.00","$4,160.00","100%","($1200.00)"},
      {"Nonlabor Cost","$0.00","$0.00","$0.00","$00.00","0%","$0.00"},
      {"Expenses","$100.00","$20.00","$80.00","$100.00","20%","$0.00"},
      {"Total Cost","$3,060.00","$4,180.00","$80.00","$4,260.00","98.12%","($1200.00)"}
  };
  public int getRowCount()
  {
    return value.length;
  }
  public int getColumnCount()
  {
    return columns.length;
  }
  public String getColumnName(int columnIndex)
  {
    return columns[columnIndex];
  }
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return false;
  }
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    return value[rowIndex][columnIndex];
  }
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
  }
}
