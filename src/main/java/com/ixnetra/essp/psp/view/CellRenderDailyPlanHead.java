/*
 * Renders every header cell it is asked for as one shared PanelTimeBar built in scale mode, which
 * draws the hour labels. Each call copies the table header's colours and font onto that bar and
 * returns it.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Header of the daily plan's "Time" column: the hour scale of the time bars.
 */
public class CellRenderDailyPlanHead implements TableCellRenderer {
  PanelTimeBar panelTimeBar = new PanelTimeBar(true);

  public CellRenderDailyPlanHead() {
    // The look-and-feel header border makes the bar match the other header cells.
    panelTimeBar.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
  }

  public PanelTimeBar getPanelTimeBar() {
    return panelTimeBar;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // With no table, the styling of the last call stays.
    if (table != null) {
      panelTimeBar.setBackground(table.getTableHeader().getBackground());
      panelTimeBar.setForeground(table.getTableHeader().getForeground());
      panelTimeBar.setFont(table.getTableHeader().getFont());
    }
    return panelTimeBar;
  }
}
