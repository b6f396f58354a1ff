/*
 * Renders every cell of a JTable as a new JLabel showing the value's string form, with alternating
 * row backgrounds and foreground colours taken from TableProperty. Columns 0 and 2 are
 * right-aligned and all others left-aligned. Focus and selection colours are applied after the row
 * stripe and replace it. assignTo installs one shared instance of this renderer on each column the
 * table has at the time of the call.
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

public class DefectTableRender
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
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column) {
    // 得到的返回的数据
    JComponent retComp = null;

    // 设置每个数据的Renderer
    // 可根据实际需求设置，比如可以设置自己的自定义Component或加颜色、图片等
    switch (column) {

      // Only indexes 0 and 2 are right-aligned; every other column index falls through to default
      // and is left-aligned.
      case 0:
        // String concatenation turns a null value into the text "null" instead of throwing.
        JLabel tmpLabel0 = new JLabel(value + "");

        tmpLabel0.setHorizontalAlignment(SwingConstants.RIGHT);
        retComp = tmpLabel0;
        break;

      case 2:
        JLabel tmpLabel2 = new JLabel(value + "");

        tmpLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        retComp = tmpLabel2;
        break;

      default:
        JLabel tmpLabel = new JLabel(value + "");

        tmpLabel.setHorizontalAlignment(SwingConstants.LEFT);
        retComp = tmpLabel;
        break;
    }

    //默认设置
    //前景色
    retComp.setForeground(TableProperty.TableLineFore);
    //设置为不透明的，为设置背景色做准备
    retComp.setOpaque(true);

    //设置respective的背景色
    if (row % 2 == 0) {
      // Even indexes (0, 2, 4, ...) take TableLineOddBack, so the first row, index 0, counts as
      // line one and gets the "odd" colour.
      retComp.setBackground(TableProperty.TableLineOddBack);
    }
    else {
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }

    //下面的设置为上面respective的基础上做的
    if (hasFocus) {
      //焦点
      retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      // Focus is checked first, so a focused cell in the selected row gets the focus colours and
      // its own border, not the selection colours.
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if (row == table.getSelectedRow()) {
      //选择
      retComp.setForeground(TableProperty.TableSelectFore);
      // isSelected is not consulted; only the row that getSelectedRow reports, the lowest selected
      // index, gets these colours, and none does when it returns -1.
      retComp.setBackground(TableProperty.TableSelectBack);
    }

    return retComp;
  }

  /**
   * Columns added after this call keep their previous renderer, because only the columns present
   * now are visited.
   */
  public static void assignTo(JTable table) {
    int ColumnCount = table.getColumnCount();
    TableColumnModel tcm = table.getColumnModel();
    TableColumn tc;
    // One instance serves every column; it keeps no state, since each call builds a fresh label.
    DefectTableRender DTR = new DefectTableRender();

    for (int i = 0; i < ColumnCount; i++) {
      tc = tcm.getColumn(i);
      tc.setCellRenderer(DTR);
    }

  }

}
