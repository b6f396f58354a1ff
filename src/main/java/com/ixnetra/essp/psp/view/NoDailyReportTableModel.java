/*
 * Swing table model that shows one row per employee for a given date, with four columns: code,
 * name, status and remark. setDate loads a map of user id to report records and rebuilds
 * userIdOrder, which maps row indexes to user ids. Reads and writes use the first record for each
 * id. saveData hands the whole map back to NoDailyReports.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.NoDailyReport;
import com.ixnetra.essp.psp.databean.NoDailyReports;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class NoDailyReportTableModel extends AbstractTableModel {

	/**
	 * Maps each user id to a Vector of NoDailyReport; only element 0 is read or written.
	 */
	HashMap userRowMap = new HashMap();
	Vector userIdOrder = new Vector();
	/**
	 * Column indexes used as sort keys: status is the primary key and name the secondary.
	 */
	int sortCol = 2;
	int sortCol2 = 1;

	/**
	 * Orders two user ids by their String values in column sortCol.
	 */
	Comparator comparater = new Comparator() {
		public int compare(Object o1, Object o2) {
			String uId1 = (String) o1;
			String uId2 = (String) o2;
			Object oo1 = getValueByUserId(sortCol, uId1);
			Object oo2 = getValueByUserId(sortCol, uId2);
			return ((Comparable) oo1).compareTo(oo2);
		}
	};

	Comparator comparater2 = new Comparator() {
		public int compare(Object o1, Object o2) {
			String uId1 = (String) o1;
			String uId2 = (String) o2;
			Object oo1 = getValueByUserId(sortCol2, uId1);
			Object oo2 = getValueByUserId(sortCol2, uId2);
			return ((Comparable) oo1).compareTo(oo2);
		}
	};

	private boolean editable = true;

	/**
	 * If loading throws, the map stays empty and the table shows zero rows.
	 */
	public NoDailyReportTableModel(Date date) {
		try {
			setDate(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDate(Date newDate) throws Exception {

		this.userRowMap = NoDailyReports.getNoDailyReports(
 newDate);

		// On a null result, the rows are cleared and listeners are notified so the table empties.
		if (userRowMap == null) {
			System.out.println("no data");
			userIdOrder.clear();
			super.fireTableDataChanged();
			return;
		}
		userIdOrder.clear();
		// HashMap key order is arbitrary, so the two sorts below are what fix the row order.
		for (Iterator iter = userRowMap.keySet().iterator(); iter.hasNext();) {
			String uId = (String) iter.next();
			userIdOrder.add(uId);
		}

		// sort by name, then (stable) by status
		Collections.sort(userIdOrder, comparater2);
		// Example: A(Lee, Sick), B(Chan, Sick), C(Ho, Leave) become B, C, A after the name sort,
		// then C, B, A after the status sort.
		Collections.sort(userIdOrder, comparater);
		super.fireTableDataChanged();
	}

	public int getColumnCount() {

		return 4;
	}

	public int getRowCount() {

		return this.userIdOrder.size();
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		this.setValueByUserId(aValue, columnIndex,
				(String) userIdOrder.get(rowIndex));
	}

	public String getColumnName(int col) {
		String str = "";
		switch (col) {
		case 0:
			str = "Code";
			break;
		case 1:
			str = "Name";
			break;
		case 2:
			str = "Status";
			break;
		case 3:
			str = "Remark";
			break;
		}
		return str;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return this.getValueByUserId(columnIndex,
				(String) userIdOrder.get(rowIndex));
	}

	/**
	 * A column outside 0 to 3 yields an empty string.
	 */
	private Object getValueByUserId(int col, String userId) {
		Vector rows = (Vector) this.userRowMap.get(userId);
		String str = "";
		NoDailyReport r = (NoDailyReport) rows.get(0);

		switch (col) {
		case 0:
			str = r.getEmpId();
			break;
		case 1:
			str = r.getEmpName();
			break;
		case 2:
			str = r.getReason();
			break;
		case 3:
			str = r.getRemark();
			break;
		}
		return str;
	}

	/**
	 * Only columns 2 and 3 are stored, via toString; edits neither re-sort the rows nor fire
	 * events.
	 */
	private void setValueByUserId(Object obj, int col, String userId) {
		Vector rows = (Vector) this.userRowMap.get(userId);
		String str = "";
		NoDailyReport r = (NoDailyReport) rows.get(0);

		switch (col) {

		case 2:
			r.setReasonFlag(obj.toString());
			break;
		case 3:
			r.setRemark(obj.toString());
			break;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {

		if (!editable)
			return false;
		// Code and name stay read-only even when editing is enabled.
		if (columnIndex == 0 || columnIndex == 1) {
			return false;
		}
		return true;
	}

	public void setCellEditable(boolean b) {

		this.editable = b;
	}

	public void saveData() throws Exception {

		 NoDailyReports.updateDailyReport(this.userRowMap);
	}
}
