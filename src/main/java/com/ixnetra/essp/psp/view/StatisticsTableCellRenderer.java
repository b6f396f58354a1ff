/*
 * Renders statistics cells with the label column left-aligned and the other columns right-aligned,
 * and draws the header-like first row in red.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class StatisticsTableCellRenderer extends DefaultTableCellRenderer{
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		//此处可以取得其他属性设置单元格的显示
		if(column>0){
				// Column 0 holds the row labels, and the later columns hold values.
				setHorizontalAlignment(RIGHT);
		}else{
				setHorizontalAlignment(LEFT);
		}
		// Row 0 is drawn red and every later row black.
		if(row>0){
				setForeground(Color.black);
		}else{
				setForeground(Color.red);
		}
		// setForeground stores the unselected colour, and super applies it unless the cell is
		// selected, in which case the table's selection colour wins.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
