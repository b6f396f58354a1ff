/*
 * Renders every cell as a new left-aligned label showing the value's text, striped by row parity
 * and recoloured for focus or selection with colours from TableProperty. assignTo puts one shared
 * instance on every column the table's column model holds at the time of the call.
 */
package com.ixnetra.essp.pms.template;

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

/**
 *  模板列表渲染
*/

public class templateTableRender implements TableCellRenderer{
	/**
	 *取得每个Cell的组件
	 * @param table 表格
	 * @param value 值
	 * @param isSelected 是否选择
	 * @param hasFocus 是否焦点
	 * @param row 行号
	 * @param column 列号
	 * @return Component
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JComponent retComp=null;
		switch (column) {
			default:
				// A label is created on each call; value+"" shows a null cell as the text "null".
				JLabel label = new JLabel(value+"");
				label.setHorizontalAlignment(SwingConstants.LEFT);
				retComp = label;						
		}
		retComp.setForeground(TableProperty.TableLineFore);
		retComp.setOpaque(true);
		// Row indexes start at zero, so rows 0, 2, 4 take TableLineOddBack and rows 1, 3 take
		// TableLineEvenBack.
		if  (row%2 == 0)  retComp.setBackground(TableProperty.TableLineOddBack);
			else	  retComp.setBackground(TableProperty.TableLineEvenBack);

		// Focus colours win over selection colours; every selected row is highlighted.
		if (hasFocus) {
			retComp.setBorder( UIManager.getBorder("Table.focusCellHighlightBorder"));
			retComp.setForeground(TableProperty.TableSelectFocusFore);
			retComp.setBackground(TableProperty.TableSelectFocusBack);
	        } else if (isSelected) {
			retComp.setForeground(TableProperty.TableSelectFore);
			retComp.setBackground(TableProperty.TableSelectBack);
		}
		return retComp;
	}
	/**
	 *取得每个Cell的渲染器
	 * @param table 表格
	 */
    static public void assignTo(JTable table) {
        int  ColumnCount  = table.getColumnCount();
        TableColumnModel model= table.getColumnModel();
        TableColumn column;
        TableCellRenderer Renderer;
        templateTableRender MyRenderer = new templateTableRender();
        // Columns added to the model after this loop keep their earlier renderer, so assignTo must
        // be called once the columns exist.
        for(int i=0;i<ColumnCount;i++){
            column = model.getColumn(i);
            Renderer = MyRenderer;
            column.setCellRenderer(Renderer);
        }
    }
}
