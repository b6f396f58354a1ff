/*
 * Renders every cell as a new opaque JLabel holding the value's text, right-aligned in columns 2
 * and 3 and left-aligned elsewhere. Rows alternate between the TableProperty line colours, and
 * focus or selection colours override them. assignTo installs one shared instance on each column
 * present in the column model when it is called.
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

public class SucTableRender implements TableCellRenderer {
	 
    public Component getTableCellRendererComponent(JTable table, Object value,
     boolean isSelected, boolean hasFocus, int row, int column) {
     
    JComponent retComp = null;
     	
     switch(column){
	     case 2:
		     case 3:{	         	  
			  	// Concatenating with "" turns a null value into the text "null".
			  	JLabel label = new JLabel(value + "");
			  	label.setHorizontalAlignment(SwingConstants.RIGHT);
			  	retComp = label;
		     }
		     break;
     	default:{
		    JLabel label = new JLabel(value + "");
		    label.setHorizontalAlignment(SwingConstants.LEFT);
		    retComp = label;	        	
     	}
     }
    
    retComp.setForeground(TableProperty.TableLineFore);
    retComp.setOpaque(true);
     	
     // Row 0 counts as even and so gets the TableLineOddBack colour.
     if (row%2==0)
      retComp.setBackground(TableProperty.TableLineOddBack);
     else	
      retComp.setBackground(TableProperty.TableLineEvenBack);
      
    // Focus is checked first, so a focused cell that is also selected gets the focus colours and
    // highlight border.
    if (hasFocus) {
     retComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
     retComp.setForeground(TableProperty.TableSelectFocusFore);
     retComp.setBackground(TableProperty.TableSelectFocusBack);
    } else if (isSelected) {
     retComp.setForeground(TableProperty.TableSelectFore);
     retComp.setBackground(TableProperty.TableSelectBack);
    }
      
    return retComp;
    }
      
    public static void assignTo(JTable table){
     // Columns added to the model after this call keep their default renderer.
     int ColumnCount = table.getColumnCount();
     TableColumnModel model=table.getColumnModel();
     SucTableRender render=new SucTableRender();
    for (int i=0;i<ColumnCount;i++) {
    TableColumn column=model.getColumn(i);
    column.setCellRenderer(render);
    }
    }
}
