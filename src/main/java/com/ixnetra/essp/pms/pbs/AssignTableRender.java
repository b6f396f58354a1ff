/*
 * Paints every cell of a table as a left-aligned label with striped rows, swapping in selection or
 * focus colours from TableProperty. assignTo installs one shared renderer on each column the table
 * has at the moment it is called.
 */
package com.ixnetra.essp.pms.pbs;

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

public class AssignTableRender implements TableCellRenderer
{

  public AssignTableRender()
  {
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    JComponent retComp = null;
         // A fresh label is made for each cell, and a null value concatenates to the text null.
         JLabel label = new JLabel(value + "");
       label.setHorizontalAlignment(SwingConstants.LEFT);
       retComp = label;
    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
    // Rows 0, 2 and 4 get TableLineOddBack, while rows 1, 3 and 5 get TableLineEvenBack.
    if((row % 2) == 0)
    {
      retComp.setBackground(TableProperty.TableLineOddBack);
    }
    else
    {
      retComp.setBackground(TableProperty.TableLineEvenBack);
    }

    // Focus takes precedence over selection: a focused cell gets the focus border and colours even
    // when it is also selected, and only unfocused selected cells use the plain selection colours.
    if(hasFocus)
    {
      retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    }
    else if(isSelected)
    {
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }

    return retComp;
  }

  public static void assignTo(JTable table)
  {
    int ColumnCount = table.getColumnCount();
    TableColumnModel model = table.getColumnModel();
    TableColumn column;
    AssignTableRender render = new AssignTableRender();
    for(int i = 0; i < ColumnCount; i++)
    {
      column = model.getColumn(i);
      column.setCellRenderer(render);
    }
  }

}
