/*
 * Cell renderer that builds a fresh component on each call. A Boolean value becomes a centered
 * check box inside a panel. For other values in a JTreeTable, the component comes from the row's
 * DataObject, with a label aligned per column as the fallback. It then applies TableProperty
 * colors by row parity, focus and selection, and sets the table font. For unselected rows in a
 * JTreeTable, it also applies the DataObject's per-cell background and foreground.
 */
package com.ixnetra.component.treetable;

import com.ixnetra.component.TableProperty;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

public class TableRender
    implements TableCellRenderer {

  /**
   * Alignment returned for any column that has no entry in aligMap.
   */
  public int defaultAlig = SwingConstants.LEFT;
  /**
   * Maps a column index (Integer) to a SwingConstants alignment (Integer). setColumnAlig writes it
   * and getAligOfColumn reads it; a later write for the same column replaces the earlier one.
   */
  private HashMap aligMap = new HashMap();

  /**
   * 获取列的对齐属性
   * @param column int
   * @return int
   */
  public int getAligOfColumn(int column) {
    Integer key = new Integer(column);
    Integer value = (Integer) aligMap.get(key);
    if (value != null) {
      return value.intValue();
    }
    return defaultAlig;
  }

  /**
   * 设置多列的对齐属性
   * @param cols int[]
   * @param alignment int
   */
  public void setColumnAlig(int[] cols, int alignment) {
    // Every listed column gets the same alignment. An empty array changes nothing, and a repeated
    // column is simply overwritten.
    for (int i = 0; i < cols.length; i++) {
      Integer key = new Integer(cols[i]);
      Integer value = new Integer(alignment);
      aligMap.put(key, value);
    }
  }

  /**
   * 设置一列的对齐属性
   * @param col int
   * @param alignment int
   */
  public void setAColumnAlig(int col, int alignment) {
    setColumnAlig(new int[] {col}, alignment);
  }

  public static void main(String[] args) {
    new TableRender();
  }

  public TableRender() {
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {
    JComponent retComp = null;
    //value转换为JCompent
    if ( (value instanceof Boolean)) {
      JPanel panel = new JPanel();

      Boolean flag = (Boolean) value;
      JCheckBox checkBox = new JCheckBox("", flag.booleanValue());
      checkBox.setPreferredSize(new Dimension(18, 15));
      // The check box is transparent so the panel behind it shows the row background set further
      // down.
      checkBox.setOpaque(false);
      FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
      layout.setVgap(0);
      layout.setHgap(0);
      panel.setLayout(layout);
      panel.add(checkBox);
      retComp = panel;
    }
    else {
      if (table instanceof JTreeTable) {
        // The row is mapped to a tree path through the JTreeTable's tree, and the last node on
        // that path holds the DataObject. The view column is converted to its model index before
        // the render lookup.
        DefaultMutableTreeNode rowNode = (DefaultMutableTreeNode) ( ( (JTreeTable) table).
            getTree().
            getPathForRow(row)).getLastPathComponent();
        DataObject dataObj = (DataObject) rowNode.getUserObject();
        retComp = dataObj.getRender(table.convertColumnIndexToModel(column));
      }
      // If the DataObject gives null, or the table is not a JTreeTable, a label shows the value's
      // string form; a null value shows as "null".
      if (retComp == null) {

        JLabel label = new JLabel(value + "");
        // Alignment is looked up by view column, while the render lookup above uses the model
        // index.
        label.setHorizontalAlignment(getAligOfColumn(column));
        retComp = label;

      }
    }

    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
    // Even rows take TableLineOddBack and odd rows take TableLineEvenBack, matching
    // TableCellRender.
    if (row % 2 == 0) {
      retComp.setBackground(TableProperty.TableLineOddBack);
    }
    else {
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }
    if (hasFocus) {
      retComp.setBorder(UIManager.
                        getBorder("Table.focusCellHighlightBorder"));
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if (isSelected) {
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }

    Font tblFont = table.getFont();
    retComp.setFont(tblFont);

    // The DataObject colors are applied last, so they override parity and focus colors, but only
    // on unselected rows. They are looked up by view column, and a null from either lookup keeps
    // the earlier color.
    if (!isSelected && (table instanceof JTreeTable)) {
      DefaultMutableTreeNode rowNode = (DefaultMutableTreeNode) ( ( (JTreeTable)
          table).
          getTree().
          getPathForRow(row)).getLastPathComponent();
      DataObject dataObj = (DataObject) rowNode.getUserObject();
      Color bkClr = dataObj.getBackground(column);
      if (bkClr != null) {
        retComp.setBackground(bkClr);
      }
      Color clr = dataObj.getColor(column);
      if (clr != null) {
        retComp.setForeground(clr);
      }
    }
    return retComp;
  }
}
