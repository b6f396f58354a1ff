/*
 * Cell renderer for tables whose model is a DefaultTabModel. It asks the row's data object for a
 * component and restyles that component with colors from TableProperty. Backgrounds alternate by
 * row parity, focus colors take priority over selection colors, and every cell gets the table's
 * font and a height of 18 pixels.
 */
package com.ixnetra.component.treetable;

import com.ixnetra.component.TableProperty;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class TableCellRender
    implements TableCellRenderer {
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {
    DefaultTabModel tableModel = (DefaultTabModel) table.getModel();
    // The model cast fails for any other model type. The render index is the view column plus one,
    // so view column 0 asks the data object for render 1.
    JComponent component = tableModel.getDataObject(row).getRender(column + 1);
    component.setOpaque(true);
    component.setForeground(TableProperty.TableLineFore);
    // Even rows (0, 2, 4 and so on) take TableLineOddBack, and odd rows take TableLineEvenBack.
    if (row % 2 == 0) {
      component.setBackground(TableProperty.TableLineOddBack);
    }
    else {
      component.setBackground(TableProperty.TableLineEvenBack);
    }
    // Focus is checked first, so a focused cell gets the focus border and colors even when it is
    // also selected.
    if (hasFocus) {
      component.setBorder(UIManager.
                          getBorder("Table.focusCellHighlightBorder"));
      component.setForeground(TableProperty.TableSelectFocusFore);
      component.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if (isSelected) {
      component.setForeground(TableProperty.TableSelectFore);
      component.setBackground(TableProperty.TableSelectBack);
    }
    Dimension dim = component.getPreferredSize();
    // Only the height is forced; the width keeps the component's own preferred value.
    dim.height = 18;
    component.setPreferredSize(dim);
    Font tblFont = table.getFont();
    component.setFont(tblFont);
    return component;
  }
}
