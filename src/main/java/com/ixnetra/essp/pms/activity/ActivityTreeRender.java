/*
 * Table cell renderer that shows each value as a right-aligned label, with row striping and with
 * selection and focus colours from TableProperty. assignTo installs one shared PredecTableRender
 * instance on every column the table has at call time.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.TableProperty;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ActivityTreeRender implements TableCellRenderer {

  public ActivityTreeRender() {
  }
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column) {
    JComponent retComp = null;
    switch (column) {
        case(0):
            {
                // Every column case builds the same right-aligned label; concatenation shows a
                // null value as the text null.
                JLabel label =     new JLabel(value+"");
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                retComp=label;
                break;
             }
        case(1):
            {
                JLabel label =     new JLabel(value+"");
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                retComp=label;
                break;
            }
        case(2):
            {
                JLabel label =     new JLabel(value+"");
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                retComp=label;
                break;
            }
        default :
            {
                JLabel label =     new JLabel(value+"");
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                retComp=label;
                break;
       }

    }

    retComp.setForeground(TableProperty.TableLineFore);
    // Opacity is needed for the background colours below to be painted.
    retComp.setOpaque(true);
    // Counting rows from zero, rows 0, 2 and 4 take TableLineOddBack, and rows 1, 3 and 5 take
    // TableLineEvenBack.
    if (row % 2==0)  {
      retComp.setBackground(TableProperty.TableLineOddBack);
    }
    else {
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }
    // 设置当焦点在单元格上改变的前景与背景。
    if(hasFocus) {
      // Focus overrides the selection colours, so a focused selected cell gets the focus colours
      // and the highlight border.
      retComp.setBorder(UIManager.getBorder(
            "Table.focusCellHighlightBorder"));
        retComp.setForeground(TableProperty.TableSelectFocusFore);
        retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if (isSelected) {
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }
    return retComp;
  }
  public static void assignTo(JTable table) {
    // Columns added after this call keep their previous renderer.
    int ColumnCount = table.getColumnCount();
    TableColumnModel model = table.getColumnModel();
    PredecTableRender render = new PredecTableRender();
    for (int i = 0; i < ColumnCount; i++) {
      TableColumn column = model.getColumn(i);
      column.setCellRenderer(render);
    }
  }
}
