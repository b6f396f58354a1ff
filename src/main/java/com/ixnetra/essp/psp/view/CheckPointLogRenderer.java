package com.ixnetra.essp.psp.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Stripes rows so alternate rows are easier to tell apart.
 */
public class CheckPointLogRenderer
    extends DefaultTableCellRenderer {
  /**
   * @param table The table
   * @param isSelected Whether the cell is selected
   * @param hasFocus Whether the cell has focus
   * @param row The row of the cell being rendered
   * @param column The column of the cell being rendered
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Set before the super call. The super call keeps this color for unselected cells and paints
    // selected cells in the selection color.
    if (row % 2 == 0) {
      super.setBackground(new Color(255, 255, 255));
    }
    else {
      super.setBackground(new Color(241,241,241));
    }
    return super.getTableCellRendererComponent(table, value,
                                               isSelected, hasFocus, row, column);
  }

}
