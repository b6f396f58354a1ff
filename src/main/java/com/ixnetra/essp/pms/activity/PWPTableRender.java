/*
 * Draws every PWP table cell as a fresh opaque JLabel, right-aligning columns 3 to 5 and
 * left-aligning the rest, with striped row backgrounds and focus or selection colours from
 * TableProperty. assignTo installs one shared renderer on each column the table has at the time of
 * the call.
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

public class PWPTableRender  implements TableCellRenderer{
	
	/**获得当前行的属性以及数值并根据列左右对齐**/
	public  Component getTableCellRendererComponent(JTable table, 
			Object value, boolean isSelected, boolean hasFocus,int row, int column) {
		JComponent retComp = null;
		
		// Columns 3, 4 and 5 get a trailing space so right-aligned text does not touch the cell
		// edge, and a null value is shown as the text null.
		switch(column){   	
		case 3:	
			JLabel label=new JLabel(value+" ");
			label.setHorizontalAlignment(SwingConstants.RIGHT);
			retComp = label;
    		break;
		case 4:	
			JLabel label1=new JLabel(value+" ");
			label1.setHorizontalAlignment(SwingConstants.RIGHT);
			retComp = label1;
			break;
		case 5:
			JLabel label2=new JLabel(value+" ");
			label2.setHorizontalAlignment(SwingConstants.RIGHT);
			retComp=label2;
			break;
		default:
			JLabel label3=new JLabel(value+"");
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			retComp=label3;
			break;
		}
		retComp.setForeground(TableProperty.TableLineFore);
		retComp.setOpaque(true);
		// Even rows, starting with row 0, use TableLineOddBack, and odd rows use
		// TableLineEvenBack.
		if (row % 2 == 0)
			retComp.setBackground(TableProperty.TableLineOddBack);
		else
			retComp.setBackground(TableProperty.TableLineEvenBack);

		// Focus colours win over selection colours, because the selection branch runs only for a
		// cell without focus.
		if (hasFocus) {
			retComp.setBorder(UIManager
					.getBorder("Table.focusCellHighlightBorder"));
			retComp.setForeground(TableProperty.TableSelectFocusFore);
			retComp.setBackground(TableProperty.TableSelectFocusBack);
		} else
			if (isSelected) {
			retComp.setForeground(TableProperty.TableSelectFore);
			retComp.setBackground(TableProperty.TableSelectBack);
		}
		return retComp;
	}
	
	/**设置和重新装配表格**/
	public static void assignTo(JTable t) {
		int ColumnCount = t.getColumnCount();
		TableColumnModel columnModel = t.getColumnModel();
		PWPTableRender cellRender=new PWPTableRender();
		for (int i = 0; i < ColumnCount; i++) {
			TableColumn column = columnModel.getColumn(i);
			column.setCellRenderer(cellRender);
		}
		
	}
}
