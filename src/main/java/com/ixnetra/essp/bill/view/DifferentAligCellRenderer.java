/*
 * Cell renderer that sets each cell's horizontal alignment before the default rendering. An
 * alignment given to the constructor applies to all columns. Otherwise a per-column map is
 * consulted, with defaultAlig for unmapped columns.
 */
package com.ixnetra.essp.bill.view;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DifferentAligCellRenderer extends DefaultTableCellRenderer {
	//default alignment
	public int defaultAlig = LEFT;
	/**
	 * When set, this overrides the per-column map for every cell.
	 */
	Integer alig = null;
	/**align map for each column, the key is an Integer holding the column index,
	 *	the value is an Integer holding the horizontal alignment constant.
	 */
	private HashMap aligMap = new HashMap();

	/**
	 * Returns the mapped alignment or defaultAlig: with only column 2 mapped to RIGHT, column 0
	 * gets LEFT.
	 */
	public int getAligOfColumn(int column){
		Integer key = new Integer(column);
		Integer value = (Integer)aligMap.get(key);
		if(value != null){
			return value.intValue();
		}
		return defaultAlig;
	}

	/**
	 * Later calls overwrite earlier entries for the same column.
	 */
	public void setColumnAlig(int[] cols, int alignment){
		for (int i = 0; i < cols.length; i++) {
			Integer key = new Integer(cols[i]);
			Integer value = new Integer(alignment);
			aligMap.put(key, value);
		}
	}

	public void setAColumnAlig(int col, int alignment){
		setColumnAlig(new int[] {col}, alignment);
	}

	public DifferentAligCellRenderer() {
		super();
	}

	public DifferentAligCellRenderer(int alig){
		super();
		this.alig = new Integer(alig);
	}

	/**
	 * Groups are applied left, then center, then right, so a column listed in both left and right
	 * groups ends up RIGHT.
	 */
	public DifferentAligCellRenderer(int[] leftCols,int[] centerCols,int[] rightCols){
		this();
		if(leftCols != null){
			setColumnAlig(leftCols,LEFT);
		}

		if(centerCols != null){
			setColumnAlig(centerCols,CENTER);
		}

		if(rightCols != null){
			setColumnAlig(rightCols,RIGHT);
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Alignment is set on every call because one renderer component is shared by all cells.
		if(alig == null){
			this.setHorizontalAlignment(getAligOfColumn(column));
		}else {
			this.setHorizontalAlignment(alig.intValue());
		}
		return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
	}

}
