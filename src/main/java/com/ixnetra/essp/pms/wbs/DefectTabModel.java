/*
 * Swing table model for a fixed four-by-four grid whose cells show their own row and column
 * indices.
 */
package com.ixnetra.essp.pms.wbs;

import javax.swing.table.AbstractTableModel;

public class DefectTabModel extends AbstractTableModel{
	
	public DefectTabModel() {
	}

	public static void main(String[] args) {
		new DefectTabModel();
	}

	public int getRowCount() {
		return 4;
	}

	public int getColumnCount() {
		return 4;
	}
	
	public String getColumnName(int columnIndex){
		switch(columnIndex){
			case 0:return "NO.";			
			case 1:return "Date";
			case 2:return "Number";
			case 3:return "Reason";
		}
		// Any index outside 0 to 3 gets an empty header.
		return "";
		
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Joins row and column with a comma, so row 2, column 3 shows "2,3".
		return rowIndex+","+columnIndex;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}

}
