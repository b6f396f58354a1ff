/*
 * Renders each cell of the predecessor table as a new JLabel. The first three columns are left
 * aligned and the rest right aligned. Rows alternate colors, and focused and selected cells get
 * their own colors, all taken from TableProperty. assignTo installs one shared renderer instance
 * on every column of a table.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.TableProperty;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PredecTableRender
    implements TableCellRenderer {
  /**
   * getTableCellRendererComponent
   *
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {

    JComponent retComp = null;
    // Columns 0 to 2 are left aligned; every other index falls to the default branch and is right
    // aligned.
    switch (column) {
      case 0:
        JLabel label = new JLabel("" + value + "");
        label.setHorizontalAlignment(JLabel.LEFT);
        retComp = label;
        break;
      case 1:
        label = new JLabel("" + value + "");
        label.setHorizontalAlignment(JLabel.LEFT);
        retComp = label;
        break;
      case 2:
        label = new JLabel("" + value + "");
        label.setHorizontalAlignment(JLabel.LEFT);
        retComp = label;
        break;
      default:
        label = new JLabel("" + value + "");
        label.setHorizontalAlignment(JLabel.RIGHT);
        retComp = label;
    }

    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
    // Row indexes start at zero, so row 0, the first line, takes the odd-line background.
    if (row % 2 == 0)
      retComp.setBackground(TableProperty.TableLineOddBack);
    else
      retComp.setBackground(TableProperty.TableLineEvenBack);

    // Focus takes priority over selection: a focused cell gets the focus border and colors even
    // when it is also selected.
    if (hasFocus) {
      retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if (isSelected) {
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }
    return retComp;
  }

  /**
   * Covers only the columns the table has when this is called, so it should run after the model is
   * set.
   */
  public static void assignTo(JTable table) {
    int ColumnCount = table.getColumnCount();
    TableColumnModel model = table.getColumnModel();
    PredecTableRender render = new PredecTableRender();
    for (int i = 0; i < ColumnCount; i++) {
      TableColumn column = model.getColumn(i);
      column.setCellRenderer(render);
    }
  }
}
