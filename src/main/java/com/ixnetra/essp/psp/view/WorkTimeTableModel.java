/*
 * Single-row table model for work hours, with required, planned, actual, organizational and remark
 * columns that all start as empty strings; only the remark column is reported editable.
 */
package com.ixnetra.essp.psp.view;

import javax.swing.table.AbstractTableModel;

public class WorkTimeTableModel extends AbstractTableModel{

	private Object[] title = {"  ", "Required", "Planned", "Actual", "Organizational", "Remark"
	};

	private Object[][] Content = {
		{"Work Hours", "", "", "", "", ""},
	};

	public WorkTimeTableModel() {
		super();
	}

	public int getRowCount(){
		return Content.length;
	}

	public int getColumnCount(){
		return title.length;
	}

	public Object getValueAt(int row, int col){
		int rowLen = Content.length;
		int colLen = title.length;
		// An out-of-range row or column gives null instead of throwing.
		if (row >= rowLen || row < 0){
			return null;
		}
		if (col >= colLen || col < 0){
			return null;
		}
		return Content[row][col];
	}

	public boolean isCellEditable(int row, int column){
		//这里只允许Remark列被编辑
		return ((column == 5));
	}

	public String getColumnName(int column){
		return title[column].toString();
	}
	public static void main(String args[]){
		new WorkTimeTableModel();

	}

}
