package com.ixnetra.essp.psp.view;

import java.awt.Component;
import java.util.Calendar;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the daily plan table: the "Time" value (Calendar[2] {begin, end}) as a time bar,
 * the other columns as text.
 */
public class CellRenderDailyPlan extends DefaultTableCellRenderer {
  /**
   * One panel serves every cell; each call overwrites its value before it is painted.
   */
  PanelTimeBar panelTimeBar = new PanelTimeBar(false);

  public PanelTimeBar getPanelTimeBar() {
    return panelTimeBar;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // Time values pass "" so the label still sets the colours and border but shows no Calendar
    // text.
    Component c = super.getTableCellRendererComponent(table, value instanceof Calendar[] ? "" : value,
        isSelected, hasFocus, row, column);
    if (!(value instanceof Calendar[])) {
      return c;
    }
    // the trailing empty row (a new item) has no time yet
    panelTimeBar.getTimeBar().setValue(row == table.getRowCount() - 1 ? null : (Calendar[]) value);
    // Takes the selected or plain background that the label just received.
    panelTimeBar.setBackground(c.getBackground());
    panelTimeBar.setBorder(getBorder());
    return panelTimeBar;
  }
}
