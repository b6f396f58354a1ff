/*
 * Serves a read-only table of fixed text. It always reports 3 rows and 6 columns, names the first
 * six columns, returns hard-coded strings chosen by row and column, and ignores writes. These
 * overrides take the place of DefaultTableModel's stored data for size, values and editing.
 */
package com.ixnetra.essp.pms.issue;

import javax.swing.table.DefaultTableModel;

public class IssueModel extends DefaultTableModel {

	public IssueModel() {
	
	}
	
	public int getRowCount() {
		return 3;
	}
	
	public int getColumnCount() {
		return 6;
	}
	
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
			case 0 : return "Issue";
			case 1 : return "WBS";
			case 2 : return "Status";
			case 3 : return "Priority";
			case 4 : return "Activity ID";
			case 5 : return "Activity Name";
			// Any other index, negative ones included, gets a generated name; for example, column
			// 7 yields "Default7".
			default : return "Default" + columnIndex;
		}
	}

	/**
	 * JTable asks this before starting an editor, so no cell of this model ever opens one.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	// Fixed sample rows; cases fall through when the row index is out of range
	public Object getValueAt(int rowIndex, int columnIndex) {
		// For example, getValueAt(5, 0) matches no row in case 0, runs on through cases 1 to 6
		// without a match and ends at the final return. A column outside 0 to 6 skips the switch
		// entirely.
		switch (columnIndex) {
			case 0 : if (rowIndex == 0) {
							return "John Doe";
						} else if (rowIndex == 1) {
							return "\u5f20\u4e09";
						} else if (rowIndex == 2) {
							return "\u674e\u56db";
						};
			case 1 : if (rowIndex == 0) {
							return "\u793a\u4f8b\u79d1\u6280";
						} else if(rowIndex == 1) {
							return "Example Corp";
						} else if(rowIndex == 2) {
							return "Example Corp";
						};
			case 2 : if (rowIndex == 0) {
							return "\u526f\u603b\u7ecf\u7406";
						} else if(rowIndex == 1) {
							return "\u9879\u76ee\u7ecf\u7406";
						} else if(rowIndex == 2) {
							return "\u8d44\u6df1\u5de5\u7a0b\u5e08";
						};
			case 3 : if (rowIndex == 0) {
							return "Customer PM";
						} else if(rowIndex == 1) {
							return "PM";
						} else if(rowIndex == 2) {
							return "SA";
						};
			case 4 : if (rowIndex == 0) {
							return "888-88888888";
						} else if(rowIndex == 1) {
							return "555-01000001";
						} else if(rowIndex == 2) {
							return "555-01000001";
						};
			case 5 : if (rowIndex == 0) {
							return "999-99999999";
						} else if(rowIndex == 1) {
							return "555-01000002";
						} else if(rowIndex == 2) {
							return "555-01000002";
						};
			case 6 : if (rowIndex == 0) {
							return "john.doe@mail.example";
						} else if(rowIndex == 1) {
							return "zhang.san@mail.example";
						} else if(rowIndex == 2) {
							return "li.si@mail.example";
						};
		}
		// The fallback is a single space, neither null nor empty, for every cell no case returns
		// from.
		return " ";
	}
	
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}
}
