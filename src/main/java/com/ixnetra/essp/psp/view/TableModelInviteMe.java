/*
 * Backs a one-column Swing table with a fixed array of three text rows, with no loading or
 * editing.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class TableModelInviteMe extends AbstractTableModel {
	
	Object [][] data={{"每周五开小组会议"},
			{"去把EVM产品的问题单处理一下"},
			{"11-30到福建出差"}};
	
	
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
