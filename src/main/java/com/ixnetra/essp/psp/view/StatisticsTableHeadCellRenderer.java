/*
 * Renders the header cells of a CustomizeColumnViewTableModel table, showing each column's short
 * name with its full name as the tooltip and using the look and feel's header border.
 */
package com.ixnetra.essp.psp.view;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class StatisticsTableHeadCellRenderer extends DefaultTableCellRenderer {
	public StatisticsTableHeadCellRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The table's model must be a CustomizeColumnViewTableModel, or this cast throws
		// ClassCastException.
		CustomizeColumnViewTableModel m = (CustomizeColumnViewTableModel)table.getModel();
		String text = m.getFullColumnName(column);
		setText(m.getColumnName(column));
		setToolTipText(text);
		if(column>0){
			setHorizontalAlignment(RIGHT);
		}else{
			setHorizontalAlignment(LEFT);
		}
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// Returns itself without calling super, so selection and focus have no effect on how
		// header cells look.
		return this;
	}
}
