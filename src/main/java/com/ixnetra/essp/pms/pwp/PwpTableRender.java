/*
 * Draws each cell of the PWP table as a new opaque JLabel, right-aligning column 3 (Status) and
 * left-aligning the rest, with alternating row colours and separate colours for a focused or
 * selected cell, all taken from TableProperty. assignTo installs one shared instance on every
 * column a table has when it is called.
 */
package com.ixnetra.essp.pms.pwp;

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

public class PwpTableRender implements TableCellRenderer{
    public PwpTableRender(){
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
      JComponent retComp = null;
      switch (column) {

          case 3:
              // Concatenating with "" turns a null cell into the text null.
              JLabel label1=new JLabel(value+"");
                label1.setHorizontalAlignment(SwingConstants.RIGHT);
              retComp = label1;
              break;
          default:
              JLabel label2=new JLabel(value+"");
              label2.setHorizontalAlignment(SwingConstants.LEFT);
              retComp = label2;
      }

      retComp.setForeground(TableProperty.TableLineFore);
      retComp.setOpaque(true);
      // Row 0 counts as the first line, so even indexes take the odd-line colour: row 2 gets
      // TableLineOddBack, row 3 TableLineEvenBack.
      if(row%2==0){
        retComp.setBackground(TableProperty.TableLineOddBack);
      }else{
        retComp.setBackground(TableProperty.TableLineEvenBack);
      }
      // Focus wins over selection: a focused cell gets the focus border and colours whether or not
      // it is selected.
      if(hasFocus){
        retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        retComp.setForeground(TableProperty.TableSelectFocusFore);
        retComp.setBackground(TableProperty.TableSelectFocusBack);
      }else{
        if(isSelected){
          retComp.setForeground(TableProperty.TableSelectFore);
          retComp.setBackground(TableProperty.TableSelectBack);
        }
      }

        return retComp;
    }

    /**
     * Only the columns present when this runs get the renderer; columns added later keep their
     * own.
     */
    public static void assignTo(JTable table){
        int ColumnCount = table.getColumnCount();
        TableColumnModel model = table.getColumnModel();

        PwpTableRender render = new PwpTableRender();
        for(int i=0; i<ColumnCount; i++){
          TableColumn column = model.getColumn(i);
          column.setCellRenderer(render);
        }
    }
}
