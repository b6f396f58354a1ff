/*
 * Table model for one account's per-activity bill view. It shows a leading Total row, then one row
 * per activity, with planned, actual and margin as currency text. On construction it loads the
 * saved rows, and if there are none it rebuilds them with calculate. Only descriptions are
 * editable, and not on the Total row. updateDB writes the whole current list back, Total row
 * included.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.psp.view.HandleServlet;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class BillActivityTableModel extends AbstractTableModel {
	/**
	 * Currency token put in front of money cells; it stays empty when the account is not found.
	 */
	private String moneySymbol = "";
	private String accountid = "";
	private Vector billActivityList = new Vector();
	private String[] title = new String[] { "Activity Name", "Planned",
			"Actual", "Margin", "Description" };
	NumberFormat nf = NumberFormat.getInstance();

	public BillActivityTableModel(String accountid) {
		this.accountid = accountid;
		// With a null account the model stays empty and nothing is loaded.
		if (accountid == null) {
			return;
		}
		Account account = Account.getAccountById(accountid);
		if (account != null) {
			moneySymbol = SystemParamters.getCurrencyTokenByCurrencyCode(account
					.getCurrency());
		}
		String serverURL = HandleServlet.getServerURL();
		// first read the bill activities from db
		billActivityList = BillActivity.getBillActivityListFromDB(serverURL,
				accountid);
		// Saved rows take precedence; calculation runs only when nothing was saved for the
		// account.
		if (billActivityList.size() == 0) {
			// Calculate
			this.calculate();
		}
	}

	/**
	 * Rebuilds the list as a Total row with ID "-1" followed by fresh activity rows. Their planned
	 * and actual money is summed into the Total row, so activities planned at 100 and 50 give a
	 * Total of 150. Descriptions from the previous list are copied onto rows with a matching ID.
	 */
	public void calculate() {
		// The old list is copied before clearing, so descriptions can still be matched afterwards.
		Vector oldBillActivityList = (Vector) billActivityList.clone();
		if (billActivityList != null) {
			billActivityList.clear();
		}
		String serverURL = HandleServlet.getServerURL();
		BillActivity billActivity = new BillActivity();
		billActivityList.add(billActivity);
		billActivity.setActivityName("Total");
		billActivity.setActivityID("-1");
		float planned = billActivity.getPlannedMoney();
		float actual = billActivity.getActualMoney();
		Vector activityList = BillActivity.getBillActivityList(serverURL,
				accountid);
		for (int i = 0; i < activityList.size(); i++) {
			BillActivity activity = (BillActivity) activityList.get(i);
			billActivityList.add(activity);
			planned += activity.getPlannedMoney();
			actual += activity.getActualMoney();
		}
		billActivity.setPlannedMoney(planned);
		billActivity.setActualMoney(actual);

		// Matching is by activity ID. If several old rows share an ID, the last one's description
		// wins.
		for (int i = 0; i < billActivityList.size(); i++) {
			BillActivity iAct = (BillActivity) billActivityList.get(i);
			for (int j = 0; j < oldBillActivityList.size(); j++) {
				BillActivity jAct = (BillActivity) oldBillActivityList.get(j);
				if (iAct.getActivityID().equals(jAct.getActivityID())) {
					iAct.setDescription(jAct.getDescription());
				}
			}
		}
	}

	public int getRowCount() {
		int count = billActivityList.size();
		return count;
	}

	/**
	 * Saves the current rows through BillActivity.updateBillActivity, including the Total row at
	 * index 0.
	 */
	public boolean updateDB() {
		boolean bRtn = false;
		String serverUrl = HandleServlet.getServerURL();
		bRtn = BillActivity.updateBillActivity(serverUrl, accountid,
				billActivityList);
		return bRtn;
	}

	public int getColumnCount() {
		return title.length;
	}

	public String getColumnName(int column) {
		return title[column];
	}

	static Class stringClass;

	public Class getColumnClass(int columnIndex) {
		// The String class is loaded once and cached, so every column reports String.
		return (stringClass == null) ? (stringClass = loadClass("java.lang.String"))
				: stringClass;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only the description column (4) is editable, and never on the Total row (0).
		if (columnIndex == 4 && rowIndex != 0) {
			return true;
		} else {
			return false;
		}
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		BillActivity billActivity = (BillActivity) billActivityList
				.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return "" + billActivity.getActivityName();
		case 1:
			// Money cells are the currency token plus the number in the default locale's format:
			// token "$" and 1234.5 give "$1,234.5" under a US locale.
			return "" + moneySymbol + nf.format(billActivity.getPlannedMoney());
		case 2:
			return ""
					+ moneySymbol
					+ nf.format(billActivity.getActualMoney());
		case 3:
			return "" + moneySymbol + nf.format(billActivity.getSubtration());
		case 4:
			return billActivity.getDescription();
		default:
			return "";
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		BillActivity billActivity = (BillActivity) billActivityList
				.get(rowIndex);
		// Only description edits are stored. Other columns are ignored but still fire a cell
		// update.
		String result = (String) aValue;
		switch (columnIndex) {
		case 4: {
			billActivity.setDescription(result);
		}
			break;
		default:
			break;
		}
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	/**
	 * A null list is ignored, so this setter never leaves the model holding null.
	 */
	public void setBillActivityList(Vector billActivityList) {
		if (billActivityList != null) {
			this.billActivityList = billActivityList;
		}
	}

	public Vector getBillActivityList() {
		return this.billActivityList;
	}

	/**
	 * Turns a missing class into an error instead of a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
