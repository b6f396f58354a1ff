/*
 * Paints table cells with alternating row colours and selection and focus highlights, taking its
 * colours from the public fields of TableProperty. Each call builds a new component: a centred
 * check box for Boolean values and a left-aligned label for anything else. assignTo installs one
 * shared instance on every column of a table.
 */
package com.ixnetra.component;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class DefaultTableRender implements TableCellRenderer {
  public DefaultTableRender() {
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    JComponent retComp = null;
    if( value instanceof Boolean){
      JPanel panel = new JPanel();
        Boolean flag = (Boolean)value;
        // The check box is not opaque, so the striped background of the panel shows through it.
        JCheckBox checkBox = new JCheckBox("", flag.booleanValue());
        checkBox.setPreferredSize(new Dimension(18, 15));
        checkBox.setOpaque(false);
        FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
        layout.setVgap(0);
        layout.setHgap(0);
        panel.setLayout(layout);
        panel.add(checkBox);
      retComp = panel;
    }
    else{
      // The string concatenation turns a null value into the text "null" instead of throwing.
      JLabel label = new JLabel(value + "");
      label.setHorizontalAlignment(SwingConstants.LEFT);
      retComp = label;
    }
    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
    // Row 0 counts as odd and gets TableLineOddBack, row 1 gets TableLineEvenBack, and so on.
    if( row % 2 == 0 ){
      retComp.setBackground(TableProperty.TableLineOddBack);
    }
    else{
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }
    // Focus wins over selection, and selection wins over the row stripe; only a focused cell gets
    // a border.
    if(hasFocus) {
      retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else{
      if( isSelected){
        retComp.setForeground(TableProperty.TableSelectFore);
        retComp.setBackground(TableProperty.TableSelectBack);
      }
    }
    return retComp;
  }

  /**
   * Covers only the columns present in the column model at call time, and all of them share the
   * same renderer instance.
   */
  public static void assignTo(JTable table){
    int ColumnCount = table.getColumnCount();
    TableColumnModel model = table.getColumnModel();
    DefaultTableRender render = new DefaultTableRender();
    for( int i=0; i < ColumnCount; i++){
        TableColumn column = model.getColumn(i);
        column.setCellRenderer(render);
    }
  }
}
