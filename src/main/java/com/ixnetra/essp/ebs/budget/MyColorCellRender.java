/*
 * Renders table cells with alternating row backgrounds: even rows white (255,255,255), odd rows
 * light gray (241,241,241), e.g. row 3 gives 3 % 2 == 1, so gray.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MyColorCellRender extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable pTable,
			Object pValue, boolean isSelected, boolean isFocused, int row,
			int col) {
		// The background is set before the superclass call because the superclass applies the
		// stored background to unselected cells; selected cells still get the table's selection
		// color.
		if (row % 2 == 0) {
			((DefaultTableCellRenderer)this).setBackground(new Color(255, 255, 255));
		} else {
			((DefaultTableCellRenderer)this).setBackground(new Color(241, 241, 241));
		}
		return super.getTableCellRendererComponent(pTable, pValue, isSelected,
				isFocused, row, col);
	}
	/**
	 * Only constructs a renderer; nothing is displayed.
	 */
	public static void main(String[] args) {
		new MyColorCellRender();

	}

}
