/*
 * Table model showing a list of PwpItem records with a totals row in front: row 0 holds the sums
 * of every numeric column, and rows 1 to n map to list entries 0 to n-1. setPwpList stores the
 * list and computes the totals once through getLastRowData, and getValueAt reads that cached array
 * for row 0. Every cell is reported as a String, and the headers come in a full and a short form
 * kept in parallel arrays.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.PwpItem;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * 综合显示指定人PWP"B"的数据
 * 
 */
public class TotalPwpViewTableModel extends AbstractTableModel {

	/**
	 * Starts empty, so getRowCount returns 0 before any list is set.
	 */
	private Vector pwpList = new Vector();

	/**
	 * Totals cached by the last setPwpList; they are not recomputed if the vector is changed in
	 * place.
	 */
	private String[] lastRowData = null;

	private String[] colName = { "PWP Name", "Required WorkHours",
			"Planned WorkHours", "Actual WorkHours", "Required Size",
			"Planned Size", "Actual Size", "Required Defects",
			"Planned Defects", "Actual Defects", "Closed Defects" };

	/**
	 * Indexed like colName, so both arrays must keep the same order and length.
	 */
	private String[] colShortName = { "PWP Name", "Rqrd WorkHours",
			"Planned WorkHours", "Actual WorkHours", "Rqrd Size",
			"Planned Size", "Actual Size", "Rqrd Defects", "Planned Defects",
			"Actual Defects", "Closed Defects" };

	public int getRowCount() {
		int rlt = 0;
		int num = pwpList.size();
		if (0 == num) {
			rlt = 0;
		} else {
			// One extra row for the totals, e.g. 3 items give 4 rows; an empty list shows no
			// totals row at all.
			rlt = num + 1;
		}
		return rlt;
	}

	public int getColumnCount() {
		return colName.length;
	}

	public Class getColumnClass(int c) {
		// Every column reports String; the Class object is looked up once and cached in
		// stringClass.
		return (stringClass == null ? (stringClass = classForName("java.lang.String"))
				: stringClass);
	}

	public String getColumnName(int columnIndex) {
		return colName[columnIndex];
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		if (0 == rowIndex)
			return lastRowData[columnIndex];
		// Shifted by one because row 0 is the totals row, so row 1 reads list entry 0.
		PwpItem item = (PwpItem) pwpList.get(rowIndex - 1);
		switch (columnIndex) {
		case 0:
			return item.getName();
		case 1:
			return item.getRequiredWorkHours();
		case 2:
			return item.getPlannedWorkHours();
		case 3:
			return item.getActualWorkHours();
		case 4:
			return item.getRequiredSize();
		case 5:
			return item.getPlannedSize();
		case 6:
			return item.getActualSize();
		case 7:
			return item.getRequiredDefects();
		case 8:
			return item.getPlannedDefects();
		case 9:
			return item.getActualDefects();
		case 10:
			return item.getClosedDefects();
		default:
			return "";
		}

	}

	/**
	 * 显示PWP闹的合计数据
	 * 
	 */
	public String[] getLastRowData() {
		// Index 0 holds the label and indexes 1 to 10 the sums.
		String[] rlt = new String[colName.length + 1];
		int requiredWorkHours = 0;
		int plannedWorkHours = 0;
		int actualWorkHours = 0;
		int requiredSize = 0;
		int plannedSize = 0;
		int actualSize = 0;
		int requiredDefects = 0;
		int plannedDefects = 0;
		int actualDefects = 0;
		int closedDefects = 0;

		PwpItem item = null;
		for (int i = 0; i < pwpList.size(); i++) {
			item = (PwpItem) pwpList.get(i);
			// Each field is trimmed and parsed as an int, e.g. required work hours "8" and " 4 "
			// sum to 12; a null or non-integer field throws out of setPwpList after the new list
			// is stored but before the totals are replaced.
			requiredWorkHours += Integer.parseInt(item.getRequiredWorkHours()
					.trim());
			plannedWorkHours += Integer.parseInt(item.getPlannedWorkHours()
					.trim());
			actualWorkHours += Integer.parseInt(item.getActualWorkHours()
					.trim());
			requiredSize += Integer.parseInt(item.getRequiredSize().trim());
			plannedSize += Integer.parseInt(item.getPlannedSize().trim());
			actualSize += Integer.parseInt(item.getActualSize().trim());
			requiredDefects += Integer.parseInt(item.getRequiredDefects()
					.trim());
			plannedDefects += Integer.parseInt(item.getPlannedDefects().trim());
			actualDefects += Integer.parseInt(item.getActualDefects().trim());
			closedDefects += Integer.parseInt(item.getClosedDefects().trim());

		}
		rlt[0] = "Total";
		rlt[1] = String.valueOf(requiredWorkHours) + "";
		rlt[2] = String.valueOf(plannedWorkHours) + "";
		rlt[3] = String.valueOf(actualWorkHours) + "";
		rlt[4] = String.valueOf(requiredSize) + "";
		rlt[5] = String.valueOf(plannedSize) + "";
		rlt[6] = String.valueOf(actualSize) + "";
		rlt[7] = String.valueOf(requiredDefects) + "";
		rlt[8] = String.valueOf(plannedDefects) + "";
		rlt[9] = String.valueOf(actualDefects) + "";
		rlt[10] = String.valueOf(closedDefects) + "";

		return rlt;
	}

	public Vector getPwpList() {
		// Returns the held vector itself; changes made through it reach the totals row only on the
		// next setPwpList.
		return pwpList;
	}

	public void setPwpList(Vector pwpList) {
		// A null list is ignored, keeping the previous list and totals.
		if (null != pwpList) {
			this.pwpList = pwpList;
			this.lastRowData = this.getLastRowData();
		}
	}

	/**
	 * @return Returns the colShortName.
	 */
	public String getShortColName(int column) {
		return colShortName[column];
	}

	public String getFullColName(int column) {
		return colName[column];
	}

	static Class classForName(String s) {
		Class class1;
		try {
			class1 = Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			// A missing class is rethrown as an error carrying the original exception as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}
		return class1;
	}

	static Class stringClass;
}
