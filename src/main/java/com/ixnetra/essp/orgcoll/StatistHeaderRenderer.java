package com.ixnetra.essp.orgcoll;

import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * The header of the EBS/OBS statistic tables: the table header's colors and font, each
 * statistic's title aligned like its cells (EbsTableRow's chosen statistics).
 */
public class StatistHeaderRenderer extends DefaultTableCellRenderer {

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // A null table keeps the renderer's own colours and font.
    if (table != null) {
      JTableHeader header = table.getTableHeader();
      if (header != null) {
        this.setForeground(header.getForeground());
        this.setBackground(header.getBackground());
        this.setFont(header.getFont());
      }
    }
    setText((value == null) ? "" : value.toString());
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    // Column 0 is the row title, and column c shows statistic c-1 of
    // EbsTableRow.getStatistMeths(). For example, column 3 takes its alignment from the third
    // statistic.
    if (column > 0)
      this.setHorizontalAlignment(((InterfaceStatist) EbsTableRow.getStatistMeths().get(column - 1)).getAlig());
    return this;
  }
}
