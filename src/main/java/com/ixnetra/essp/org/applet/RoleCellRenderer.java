/*
 * Table cell renderer that gives each cell an alignment by column, striped backgrounds, selection
 * colors and a focus border, then returns itself. The same instance paints every cell, so each
 * call resets the state it uses before setting the value.
 */
package com.ixnetra.essp.org.applet;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class RoleCellRenderer extends DefaultTableCellRenderer {
  public RoleCellRenderer() {
  }

  public Component getTableCellRendererComponent(JTable table
      , Object value
      , boolean isSelected
      , boolean hasFocus
      , int row
      , int column) {

    // Columns 4 and 6 are centered and columns 0 to 3 and 5 are left-aligned. Any other column
    // keeps whatever alignment the previous cell left behind.
    if (column == 0) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column == 1) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column == 2) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column == 3) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }

    if (column == 4) {
      this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    if (column == 5) {
      this.setHorizontalAlignment(SwingConstants.LEFT);
    }
    if (column == 6) {
      this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    setForeground(EvmDefaultSet.TableLineFore);
    // Selected cells take the selection colors, or the edit colors when they also have focus.
    // Unselected rows alternate, and row 0 gets TableLineOddBack.
    if (isSelected) {
      setBackground(EvmDefaultSet.TableLineBackSeleced);
      setForeground(EvmDefaultSet.TableLineForeSeleced);
      if (hasFocus) {
        setBackground(EvmDefaultSet.TableLineSelecedEditBack);
        setForeground(EvmDefaultSet.TableLineSelecedEditFore);
      }
    }
    else {
      if (row % 2 == 0) {
        super.setBackground(EvmDefaultSet.TableLineOddBack);
      }
      else {
        super.setBackground(EvmDefaultSet.TableLineEvenBack);
      }
    }
    // The look-and-feel focus colors are applied last, so they override the selection and stripe
    // colors.
    if (hasFocus) {
      this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      super.setForeground(UIManager.getColor("Table.focusCellForeground"));
      super.setBackground(UIManager.getColor("Table.focusCellBackground"));
    }
    else {
      this.setBorder(noFocusBorder);
    }
    // The font is copied from the table on each call, so the shared renderer follows font changes.
    this.setFont(table.getFont());
    super.setValue(value);
    return this;
  }
}
