/*
 * Renders table header cells: each cell copies the header's colors and font, shows the value's
 * text, and aligns every column after the first as its statistic requires.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class OppStatistHeaderRenderer extends DefaultTableCellRenderer {
  public int defaultAlig;

  public Component getTableCellRendererComponent (JTable table,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row,
                                                  int column)
  {
    if (table != null) {
      JTableHeader header = table.getTableHeader();
      if (header != null) {
        this.setForeground(header.getForeground());
        this.setBackground(header.getBackground());
        this.setFont(header.getFont());
      }
    }
    // A null value shows as empty text.
    setText((value == null) ? "" : value.toString());
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    // Column N takes the alignment of statistic N-1 from SalesAccOppTableRow, so column 3 uses
    // entry 2; column 0 leaves the alignment as it was.
    if (column > 0)
      this.setHorizontalAlignment(((InterfaceStatist)SalesAccOppTableRow.getStatistMeths().get(column - 1)).getAlig());
    return this;
  }

  public OppStatistHeaderRenderer() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
  }
}
