package com.ixnetra.essp.org.applet;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * 表格renderer
 */
public class SelectRoleCellRenderer implements TableCellRenderer {
	public static void main(String[] args) {
		SelectRoleCellRenderer cellRenderer = new SelectRoleCellRenderer();
	}

	/**
	 * 重载 <code> TableCellRenderer </code>函数
	 * 设置 <code>first</code>列为字符串，居左
	 * 设置 <code>second</code>列为复选框，居中
	 * @param table JTable
	 * @param value Object
	 * @param isSelected boolean
	 * @param hasFocus boolean
	 * @param row int
	 * @param column int
	 * @return Component
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table
			, Object value
			, boolean isSelected
			, boolean hasFocus
			, int row
			, int column) {

		// A new component is built for each cell, so no state carries over between cells.
		switch (column) {
		case 0:
			// The label shows the value as text; null shows no text.
			JLabel label = new JLabel(value == null ? "" : value.toString());
			label.setHorizontalAlignment(SwingConstants.LEFT);
			label.setForeground(EvmDefaultSet.TableLineFore);
			if (row % 2 == 0) {
				label.setBackground(EvmDefaultSet.TableLineOddBack);
			}
			else {
				label.setBackground(EvmDefaultSet.TableLineEvenBack);
			}
			if (hasFocus) {
				label.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
				label.setForeground(UIManager.getColor("Table.focusCellForeground"));
				label.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
			return label;
		case 1:
			// Column 1 values must be Boolean; anything else throws ClassCastException, and null
			// throws NullPointerException.
			JCheckBox checkBox = new JCheckBox("", ( (Boolean) value).booleanValue());
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			checkBox.setForeground(EvmDefaultSet.TableLineFore);
			if (row % 2 == 0) {
				checkBox.setBackground(EvmDefaultSet.TableLineOddBack);
			}
			else {
				checkBox.setBackground(EvmDefaultSet.TableLineEvenBack);
			}
			return checkBox;
		// Columns beyond 1 get no component.
		default:
			return null;
		}
	}

}
