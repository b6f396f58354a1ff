/*
 * Read-only table model listing bills: row number, person name, subject name, amount and approved
 * amount as currency text, and reason. Person and subject names are looked up per cell. The
 * currency token is taken from each row's own bill as that row is read.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.HumanResource;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class BillDetailTableModel extends AbstractTableModel {
	private String title[] = new String[]{"No.","Person","Subject","Amount","Approved Amount","Reason"};
	private Vector billList = new Vector();
	private String moneySymbol = "";
	NumberFormat   nf   =   NumberFormat.getInstance();
	public int getRowCount() {
		int rowCount = 0;
		// A null list, possible after setBillArray(null), shows as zero rows.
		if(billList != null){
			rowCount = billList.size();
		}
		return rowCount;
	}

	public int getColumnCount() {
		return title.length;
	}
	public String getColumnName(int column) {
		return title[column];
	}
	static Class stringClass;
	public Class getColumnClass(int columnIndex) {
		return (stringClass == null) ? (stringClass = loadClass("java.lang.String"))
				: stringClass;
	}
	public Object getValueAt(int rowIndex, int columnIndex) {
		Bill bill = (Bill) billList.get(rowIndex);
		// The token is refreshed from the bill of the row being read, so each row uses its own
		// currency.
		moneySymbol = bill.getCurrencyFlag();
		switch (columnIndex) {
		case 0:
			// Row numbers are one-based, so row 0 shows "1".
			return "" + (rowIndex+1);
		case 1:
			return getUserName(bill.getUserId());
		case 2:
			String subId = bill.getSubjectId();
			String result = "";
			// A missing subject ID or an unknown subject shows as empty text.
			if (subId != null) {
				FinacSubject finacSubject = FinacSubject
						.getSubjectById(subId);
				if (finacSubject != null) {
					result = finacSubject.getName();
				}
			}
			return result;
		case 3:
			return ""
					+ moneySymbol
					+ nf.format(bill.getAmount());
		case 4:
			return ""
					+ moneySymbol
					+ nf.format(bill.getProvedAmount());
		case 5:
			return bill.getBrief();
		default:
			return "";
		}
	}

	public String getUserName(String userId) {
		HumanResource hr = HumanResource.getPersonsById(userId);
		if (hr == null) {
			// Unknown people show as "unknown " followed by their ID rather than blank.
			return "unknown " + userId;
		}
		return hr.getName();
	}

	/**
	 * The given vector is used as is, so later changes to it show up on the next read.
	 */
	public void setBillArray(Vector billList){
		this.billList = billList;
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
