/*
 * Two-row table model for the work hours and size of one PwpItem. Column 0 holds the row label and
 * columns 1 to 3 hold the required, planned and actual values as strings. setWorkHoursAndSize
 * copies the item's six fields into the grid and keeps the item, table edits reach the grid
 * through setValueAt, and writeData copies the grid back into that same item. Whether the planned
 * and actual columns can be edited depends on PWPPanel's edit state and the owner's permission.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import javax.swing.table.AbstractTableModel;

public class WorkHoursAndSizeTableModel
    extends AbstractTableModel {
  private Object[] title = {"  ", "Required", "Planned", "Actual"};

  /**
   * Row 0 is work hours and row 1 is size; writeData and setWorkHoursAndSize rely on this order.
   */
  private String[][] content =
      {
      {"Work Hours", "", "", ""},
      {"Size", "", "", ""}
  };

  /**
   * Target of writeData; until setWorkHoursAndSize is called it is a fresh PwpItem held only by
   * this model.
   */
  private PwpItem pwpItem = new PwpItem();

  public WorkHoursAndSizeTableModel() {

    super();
  }

  public int getRowCount() {
    return content.length;
  }

  public int getColumnCount() {
    return title.length;
  }

  public Object getValueAt(int row, int col) {
    return content[row][col];
  }

  //set value
  public void setValueAt(Object value, int row, int col) {
    // Cells hold strings only, and a non-String value throws ClassCastException.
    content[row][col] = (String) value;
  }

  public boolean isCellEditable(int row, int column) {
    // Both checks run on every call, so editability follows PWPPanel's current state.
    boolean perWPP = PWPPanel.isEditable();
    boolean perRole = (PWPPanel.getPermission(HandleServlet.getOwnerID()));
    //控制第三列和第四列可编辑
    if (perWPP && !perRole) {
      return ( (column == 2)
              || (column == 3)
      );
    }
    return false;

  }

  public String getColumnName(int column) {
    return title[column].toString();
  }

  public static void main(String[] args) {
    new WorkHoursAndSizeTableModel();

  }

  //write the content into the current pwpItem
  public void writeData() {
    for (int i = 0; i < content.length; i++) {
      // Column 0 is the label and is skipped; e.g. content[1][2] goes to setPlannedSize.
      for (int j = 1; j < content[i].length; j++) {
        if (i == 0) {
          if (j == 1) {
            pwpItem.setRequiredWorkHours(content[i][j]);
          }
          else if (j == 2) {
            pwpItem.setPlannedWorkHours(content[i][j]);
          }
          else {
            pwpItem.setActualWorkHours(content[i][j]);
          }
        }
        else {
          if (j == 1) {
            pwpItem.setRequiredSize(content[i][j]);
          }
          else if (j == 2) {
            pwpItem.setPlannedSize(content[i][j]);
          }
          else {
            pwpItem.setActualSize(content[i][j]);
          }
        }
      }
    }
  }

  //设置显示Work Hours and Size
  public void setWorkHoursAndSize(PwpItem pwpItem) {
    // The item is kept so that a later writeData writes back into it.
    this.pwpItem = pwpItem;
    for (int i = 0; i < content.length; i++) {
      for (int j = 1; j < content[i].length; j++) {
        if (i == 0) {
          if (j == 1) {
            content[i][j] = pwpItem.getRequiredWorkHours();
          }
          else if (j == 2) {
            content[i][j] = pwpItem.getPlannedWorkHours();
          }
          else {
            content[i][j] = pwpItem.getActualWorkHours();
          }
        }
        else {
          if (j == 1) {
            content[i][j] = pwpItem.getRequiredSize();
          }
          else if (j == 2) {
            content[i][j] = pwpItem.getPlannedSize();
          }
          else {
            content[i][j] = pwpItem.getActualSize();
          }
        }

      }
    }
  }
}
