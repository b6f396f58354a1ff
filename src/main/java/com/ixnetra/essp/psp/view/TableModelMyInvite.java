/*
 * Backs a one-column Swing table with a fixed array of three text rows, with no loading or
 * editing.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class TableModelMyInvite extends AbstractTableModel {
	
	Object [][] data={{"ESSP需求评审会议"},
			{"请把数据库设计完成后讨论一下"},
			{"下班后请吃饭"}};
	
	
	public String getColumnName(int column) {
		switch (column) {
		case 0: return "";
		default: return "unknow";}
	}
	
	public int getRowCount() {return  data.length;}
	public int getColumnCount(){return 1;}
	/**
	 * Each row array holds one element, so column must be 0.
	 */
	public Object getValueAt(int row,int column) {return data[row][column];}
}
