/*
 * Holds a 13-column grid of resource rows whose last row is a Total row. Each edit writes into
 * this grid and also into the cached row Vector that PmsTool keeps under a key built from the
 * activity inner id of the row selected in ActivityTab's tree table. A change to % Usage rescales
 * that row's four cost columns and shifts the Total row by the same differences. Rows are inserted
 * or removed by rebuilding the outer array around the existing row arrays.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ResTableModel extends AbstractTableModel {
  /**
   * Starts with one sample row and the Total row; each row array is indexed by the positions in
   * columns.
   */
  Object[][] values =
      new Object[][] {
      {"1", "2", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "3"},
      {"Total", "", "", "", "", "", "", "", "", "", "", "", "1"},
  };

  String[] columns = new String[]{
      "No.", "Name", "Job Level", "Price / Unit", "% Usage", "Planned Units",
      "Actual Units", "Remaining Units", "At Completion Units",
      "Planned Cost", "Actual Cost", "Remaining Cost",
      "At Completion Cost"};

  Boolean[] flag = new Boolean[4];

  public ResTableModel() {
    for (int i = 0; i < 4; i++) {
      flag[i] = Boolean.FALSE;
    }
  }

  public int getRowCount() {
    return values.length;
  }

  public int getColumnCount() {
    return columns.length;
  }

  public Object getValueAt(int rowIndex, int columnIndeX) {
    return values[rowIndex][columnIndeX];
  }

  public String getColumnName(int columnIndex) {
    return columns[columnIndex];
  }

  public boolean isCellEditable(int row, int columnIndex) {
    boolean result = false;
    // Only columns 1, 2 and 4 (Name, Job Level, % Usage) are editable, and only in rows above the
    // Total row.
    if (row < values.length - 1) {
      if (columnIndex == 4 || columnIndex == 1 || columnIndex == 2) {
        result = true;
      }
    }
    else {
      result = false; //最后一行不能编辑
    }
    return result;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    values[rowIndex][columnIndex] = aValue;
    //keep the cached resource table of the selected activity in step
    JTreeTable treeTable = null;
    treeTable = ActivityTab.instance.TreeTable.TreeTable;
    WBSTreeRow dataObject = (WBSTreeRow) treeTable.getSelectData();
    String activityid = dataObject.getActivityInnerId();
    Vector table = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/ResourcesTab/List/table/" + activityid);
    Object[] valuerow = (Object[]) table.get(rowIndex);
    // Read before valuerow[columnIndex] is overwritten below, so it still holds the previous
    // usage.
    int oldUsage = Integer.parseInt(valuerow[4].toString());

    valuerow[columnIndex] = aValue;
    //重新计算newPlanCost,newActualCost,newRemainingCost累加更新Total
    if (columnIndex == 4) {
      int usage = Integer.parseInt(aValue.toString());
      int oldPlanCost = Integer.parseInt(valuerow[9].toString());
      int oldActualCost = Integer.parseInt(valuerow[10].toString());
      int oldRemainCost = Integer.parseInt(valuerow[11].toString());
      int oldCompleteCost = Integer.parseInt(valuerow[12].toString());
      // Multiplying before the integer division keeps precision: cost 333 with old usage 100 and
      // new usage 50 gives 16650 / 100 = 166. An old usage of 0 throws ArithmeticException.
      int planCost = oldPlanCost * usage / oldUsage;
      int actualCost = oldActualCost * usage / oldUsage;
      int remainCost = oldRemainCost * usage / oldUsage;
      int completeCost = oldCompleteCost * usage / oldUsage;
      valuerow[9] = planCost + "";
      valuerow[10] = actualCost + "";
      valuerow[11] = remainCost + "";
      valuerow[12] = completeCost + "";
      values[rowIndex][9] = valuerow[9];
      values[rowIndex][10] = valuerow[10];
      values[rowIndex][11] = valuerow[11];
      values[rowIndex][12] = valuerow[12];

      // The Total row is the Vector's last element; each sum moves by new minus old cost, so a
      // plan total of 500 with one row going from 200 to 100 becomes 400. Writing to values at
      // table.size() - 1 assumes both hold the same rows in the same order.
      Object[] lastRow = (Object[]) table.get(table.size() - 1);
      lastRow[9] = Integer.parseInt(lastRow[9].toString()) - oldPlanCost + planCost + "";
      lastRow[10] = Integer.parseInt(lastRow[10].toString()) - oldActualCost + actualCost + "";
      lastRow[11] = Integer.parseInt(lastRow[11].toString()) - oldRemainCost + remainCost + "";
      lastRow[12] = Integer.parseInt(lastRow[12].toString()) - oldCompleteCost + completeCost + "";
      values[table.size() - 1][9] = lastRow[9];
      values[table.size() - 1][10] = lastRow[10];
      values[table.size() - 1][11] = lastRow[11];
      values[table.size() - 1][12] = lastRow[12];
    }

  }

  public void removeRowSelected(int rowIndex) {
    // Builds a grid one row shorter, copying rows before rowIndex as they are and moving later
    // ones up by one.
    Object[][] tempvalue = new Object[this.getRowCount() - 1][this.
        getColumnCount()];
    for (int i = 0; i < rowIndex; i++) {
      tempvalue[i] = values[i];
    }
    for (int i = rowIndex; i < this.getRowCount() - 1; i++) {
      tempvalue[i] = values[i + 1];
    }
    values = tempvalue;
  }

  public void addRowSelected(int rowIndex, Object[] addRow) {
    // rowIndex may equal getRowCount() to append; rows from rowIndex onward move down one slot
    // before addRow fills the gap.
    Object[][] tempvalue = new Object[this.getRowCount() + 1][this.
        getColumnCount()];
    for (int i = 0; i < rowIndex; i++) {
      tempvalue[i] = values[i];
    }

    for (int i = rowIndex; i < this.getRowCount(); i++) {
      tempvalue[i + 1] = values[i];
    }
    tempvalue[rowIndex] = addRow;
    values = tempvalue;
  }
}
