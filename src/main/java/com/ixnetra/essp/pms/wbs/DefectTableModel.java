/*
 * Backs a Swing table of the defect log entries of one Wbs, with a row number, date, number,
 * responsible person and reason per row. setWbs or refreshData loads the logs through
 * WbsDefectLog, drops deleted ones and keeps the rest in DefectLogArray, which every row index
 * refers to. Editing the number column, or deleting a row, recomputes the Wbs's log total and
 * current defect. It then pushes the current and unallocated values into the shared DefectLogTab
 * and sets WBSTab.isNeedToStatDefect.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.ebs.AccountPerson;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class DefectTableModel extends AbstractTableModel{


	/**
	 * Must be set before any row is loaded or edited, since refreshData reads its ID and the edit
	 * paths read its defect totals.
	 */
	private Wbs wbs;

	public void setWbs(Wbs wbs) {
		this.wbs = wbs;
		refreshData();
	}

	TreeMap DefectLogMap;
	WbsDefectLog[] DefectLogArray;
	/**
	 * The constructor sets zero fraction digits, so a computed "21.0" is shown as "21".
	 */
	NumberFormat nf = NumberFormat.getInstance();

	/**
	 * Keeps only non-deleted logs, in the map's iteration order. Returns an empty array when none
	 * remain and null when the map is null; getRowCount treats null as zero rows.
	 */
	public WbsDefectLog[] transMapToArray(TreeMap map) {
		if (map != null) {
			Vector logV = new Vector();
			Iterator iter = map.values().iterator();
			while (iter.hasNext()) {
				WbsDefectLog bulog = (WbsDefectLog) iter.next();
				if (! bulog.isDeleted()) {
					logV.add(bulog);
				}
			}
			if (logV.size() > 0) {
				WbsDefectLog[] budgArray = new WbsDefectLog[logV.size()];
				for (int i = 0; i < logV.size(); i++) {
					budgArray[i] = (WbsDefectLog) logV.get(i);
				}
				return budgArray;
			}
			else {
				return new WbsDefectLog[0];
			}
		}
		return null;
	}

	/**
	 * Indexes 1 to 4 are passed straight to WbsDefectLog.get and set; index 0 is computed.
	 */
	String[] columns = {"No.","Date","Number","Responsible","Reason"};

	public DefectTableModel() {
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
	}

	public int getRowCount(){
		if (DefectLogArray != null) {
			return DefectLogArray.length;
		}
		else {
			return 0;
		}
	}

	public int getColumnCount(){
		return columns.length;
	}

	public String getColumnName(int columnIndex){
		return columns[columnIndex];
	}

	public boolean isCellEditable(int rowIndex, int columnIndex){
		// the row number column is read-only
		if (columnIndex == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Column 0 is the 1-based row number as text, so row 0 shows "1".
	 */
	public Object getValueAt(int rowIndex,int columnIndex){
		if (columnIndex == 0) {
			return Integer.toString(rowIndex + 1);
		}
		// The responsible column yields an AccountPerson looked up by the Wbs's account and the
		// stored code. When the code is null it falls through to the plain get below.
		if (columnIndex == 3) {
			if (DefectLogArray == null)
				return null;
			else {
				WbsDefectLog rowData = DefectLogArray[rowIndex];
				String personcode = rowData.getResponsible();
				if (personcode != null) {
					AccountPerson person = AccountPerson.getPersonById(wbs.getAccountID(), personcode);
					return person;
				}
			}
		}

		if (DefectLogArray != null) {
			WbsDefectLog rowData = DefectLogArray[rowIndex];
			return rowData.get(columnIndex);
		}
		else {
			return "";
		}
	}

	public void setValueAt(Object aValue,int rowIndex,int columnIndex){
		// With no loaded rows the edit goes to a throwaway log that nothing keeps.
		WbsDefectLog rowData = new WbsDefectLog();
		if (DefectLogArray != null)
			rowData = DefectLogArray[rowIndex];
		Object oldValue = rowData.get(columnIndex);

// check amount to be numerical.
		Object value = ((aValue != null) && ! aValue.toString().equals(""))
				? aValue : "0";
		// The number column must parse as a double; blank or null input has already become "0".
		if (columnIndex == 2) {
			try {
				Double.parseDouble(value + "");
				// recalculate currentDefect
				WBSTab.isNeedToStatDefect = true;

				// Example: amounts 3 and 5, with the 5 edited to 8, give 3+5-5+8 = "11.0".
				// Original defect 10 then gives a current value of "21.0", and distributed 4 gives
				// an unallocated value of "17.0".
				String sumOfamount = sum(oldValue, value);
				this.wbs.sumOfWbsDefectLogAmount = (sumOfamount != null) ? sumOfamount : "0";
				String currentDefect = (Float.parseFloat(wbs.getOriginalDefect()) + Float.parseFloat(this.wbs.sumOfWbsDefectLogAmount)) + "";
				String unallocatedDefectStr = (Float.parseFloat(currentDefect) - Float.parseFloat(wbs.getDistributedDefect())) + "";

				wbs.setCurrentDefect(currentDefect);
				// Defect Log Tab
				DefectLogTab.instance.currentDefect.setValue(nf.format(nf.parse(((currentDefect != null) ? currentDefect : ""))));
				DefectLogTab.instance.unallocatedDefect.setValue(nf.format(nf.parse(((unallocatedDefectStr != null) ? unallocatedDefectStr : "0"))));
				DefectLogTab.instance.updateUI();
			} catch (Exception ex) {
				// Non-numeric input writes the old value back and reports the error.
				value = oldValue;
				JOptionPane.showMessageDialog(WBSTab.instance, "Must input a number!", "ESSP", JOptionPane.ERROR_MESSAGE);
			}
		}

		// The editor supplies an AccountPerson; only its code is stored.
		if (columnIndex == 3) {
			AccountPerson person = (AccountPerson) aValue;
			value = person.getCODE();
		}

		rowData.set(columnIndex,value);
		fireTableCellUpdated(rowIndex,columnIndex);
	}

	/**
	 * Totals the amounts of all loaded rows, then swaps the edited row's old amount for the new
	 * one, because the row still holds the old amount at this point.
	 */
	public String sum(Object oldValue, Object newValue) {
		float old = Float.parseFloat(oldValue.toString());
		float newf = Float.parseFloat(newValue.toString());
		String sumStr = "0";
		float sum = Float.parseFloat("0");
		float item = Float.parseFloat("0");
		for(int i = 0; i < DefectLogArray.length; i++) {
			WbsDefectLog bulog = new WbsDefectLog();
			bulog = DefectLogArray[i];
			item = Float.parseFloat(bulog.getAmount() + "");
			sum += item;
		}
		sum = sum - old + newf;
		sumStr = sum + "";
		return sumStr;
	}

	public static void main(String[] args) {
		DefectTableModel budgetTableModel1 = new DefectTableModel();
	}

	/**
	 * Replaces the whole row array and tells the table every row may have changed.
	 */
	public void refreshData() {

		DefectLogMap = WbsDefectLog.getDefectLogsByWbsId(this.wbs.
				getWbsID());
		DefectLogArray = transMapToArray(DefectLogMap);
		fireTableDataChanged();
	}

	/**
	 * Adds a log for this Wbs through WbsDefectLog, then reloads so the new row appears.
	 */
	public void addEmpty() {
		WbsDefectLog.addDefectLog(this.wbs);
		refreshData();
	}

	public void deleteRow(int rowid) {

		int rtn = javax.swing.JOptionPane.showConfirmDialog(WBSTab.instance,
				"Are you sure to delete?", "ESSP",
				javax.swing.JOptionPane.
				OK_CANCEL_OPTION);
		if (rtn == javax.swing.JOptionPane.OK_OPTION) {
			WbsDefectLog buLog = DefectLogArray[rowid];
			WbsDefectLog.delDefectLog(wbs, buLog);
			refreshData();

			//start of recalculating the current defect.

			WBSTab.isNeedToStatDefect = true;
			// The rows are reloaded by now, so passing zero for both old and new gives the plain
			// total of the remaining rows.
			String sumOfamount = sum("0", "0");
			this.wbs.sumOfWbsDefectLogAmount = (sumOfamount != null) ? sumOfamount : "0";
			String currentDefect = (Float.parseFloat(wbs.getOriginalDefect()) + Float.parseFloat(this.wbs.sumOfWbsDefectLogAmount)) + "";
			String unallocatedDefectStr = (Float.parseFloat(currentDefect) - Float.parseFloat(wbs.getDistributedDefect())) + "";

			wbs.setCurrentDefect(currentDefect);
			// Defect Log Tab
			try {
				DefectLogTab.instance.currentDefect.setValue(nf.format(nf.parse(((currentDefect != null) ? currentDefect : ""))));
				DefectLogTab.instance.unallocatedDefect.setValue(nf.format(nf.parse(((unallocatedDefectStr != null) ? unallocatedDefectStr : "0"))));
			} catch (ParseException ex) {
			}
			//Defect Log Tab
			DefectLogTab.instance.updateUI();
			//end of recalculating current defect.
		}
	}
}
