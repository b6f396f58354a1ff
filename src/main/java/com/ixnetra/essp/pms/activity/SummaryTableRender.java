/*
 * Cell renderer that gives the first column the even-row background, as a label column. The other
 * columns get the odd-row background, with focus colours taking precedence over selection colours.
 * The assignTo helper installs a ResTableRender on each column of a given table, not an instance
 * of this class.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.TableProperty;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SummaryTableRender extends DefaultTableCellRenderer
{

  public Component getTableCellRendererComponent(
        JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
     {
  Component retComp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  // Column 0 keeps its colours even when selected or focused.
  if (column==0)
  {
      retComp.setBackground(TableProperty.TableLineEvenBack);
    retComp.setForeground(TableProperty.TableLineFore);
  }
  else
  {
    retComp.setBackground(TableProperty.TableLineOddBack);
    retComp.setForeground(TableProperty.TableLineFore);
    // Checked before isSelected, so a cell that is both focused and selected gets the focus
    // colours.
    if (hasFocus) {
      retComp.setForeground(TableProperty.TableSelectFocusFore);
      retComp.setBackground(TableProperty.TableSelectFocusBack);
    } else if (isSelected) {
      retComp.setForeground(TableProperty.TableSelectFore);
      retComp.setBackground(TableProperty.TableSelectBack);
    }
    }
    return retComp;
  }

  public static void assignTo(JTable table)
    {
      int ColumnCount = table.getColumnCount() ;
      TableColumnModel model = table.getColumnModel() ;

      TableColumn column ;
      // One renderer instance is shared by all columns present at call time.
      ResTableRender render = new ResTableRender() ;

      for (int i = 0 ; i < ColumnCount ; i ++) {
        column = model.getColumn(i) ;
        column.setCellRenderer(render) ;
      }
    }
}
