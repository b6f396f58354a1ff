/*
 * Holds one activity's planned and actual money for an account's bill, and moves lists of these
 * rows between the database and the view through the servlet bridge. Rows are read from the saved
 * bill table. They can also be rebuilt from the account's activity budgets, with actual money
 * summed from the approved amounts of matching bills. Saving replaces all saved rows of the
 * account: one delete, then one insert per row, all passed together in one update call in that
 * order.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.pwp.handledatabean.InvokeServlet;

import java.util.Vector;

public class BillActivity {
	public static void main(String[] args) {
		new BillActivity();
	}

	private String activityID;
	private String activityName;
	private float plannedMoney = 0.0f;
	private float actualMoney = 0.0f;
	private String description = "";

	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}

	public String getActivityID() {
		return activityID;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActualMoney(float actualMoney) {
		this.actualMoney = actualMoney;
	}

	public float getActualMoney() {
		return actualMoney;
	}

	public void setPlannedMoney(float plannedMoney) {
		this.plannedMoney = plannedMoney;
	}

	public float getPlannedMoney() {
		return plannedMoney;
	}

	/**
	 * Margin left is planned minus actual, so overspending gives a negative value: 100 planned and
	 * 120 actual yields -20.
	 */
	public float getSubtration() {
		return plannedMoney - actualMoney;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Reads the saved rows for accountID. A failed query returns an empty vector, so callers
	 * cannot tell a failure from an account with no rows.
	 */
	public static Vector getBillActivityListFromDB(String serverURL,
			String accountID) {
		Vector vecResultSet = new Vector();
		Vector vecActivityList = new Vector();
		String sql = "SELECT ACTIVITYID,ACTIVITYNAME,PLANNEDMONEY,ACTUALMONEY,DESCRIPTION FROM ESSP_BILL_COMPACT_T WHERE ACCOUNTID=?";

		Object[] parameters = new Object[1];
		parameters[0] = accountID;

		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, parameters,
				vecResultSet);

		if (bRtn) {
			// Element 0 of the result holds the column headers. Data rows start at index 1, and
			// each is an Object array in select order.
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];
			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				BillActivity activity = new BillActivity();
				// ACTIVITYID comes back as a number and is kept as its integer text, so 7 becomes
				// "7". The column must not be null here.
				activity.setActivityID((((Number) recorder[0]).intValue())
						+ "");
				activity.setActivityName((String) recorder[1]);
				// Null money columns are read as 0.
				activity
						.setPlannedMoney(recorder[2] != null ? ((Number) recorder[2])
								.floatValue()
								: 0.0f);
				activity
						.setActualMoney(recorder[3] != null ? ((Number) recorder[3])
								.floatValue()
								: 0.0f);
				activity.setDescription((String) recorder[4]);
				vecActivityList.add(activity);
			}
			return vecActivityList;
		} else {
			return vecActivityList;
		}
	}

	/**
	 * Returns false without contacting the server when the list is null. Otherwise it returns the
	 * result of the update call.
	 */
	public static boolean updateBillActivity(String serverUrl,
			String accountId, Vector billActivityList) {
		boolean bRtn = false;
		Vector sqlList = new Vector();
		if (billActivityList != null) {
			{
				// The delete is queued first, so the inserts that follow replace the account's
				// saved rows rather than add to them.
				String delSql = "DELETE  FROM ESSP_BILL_COMPACT_T WHERE ACCOUNTID = ?";
				// Each entry of sqlList is an Object array: the SQL first, then its parameters in
				// placeholder order.
				Object[] dlDelParameter = new Object[2];
				dlDelParameter[0] = delSql;
				dlDelParameter[1] = accountId;
				sqlList.add(dlDelParameter);

				// insert
				for (int i = 0; i < billActivityList.size(); i++) {
					BillActivity billActivity = (BillActivity) billActivityList
							.get(i);
					String dlInsertSql = "INSERT  INTO ESSP_BILL_COMPACT_T (ACTIVITYID,ACTIVITYNAME,PLANNEDMONEY,ACTUALMONEY,ACCOUNTID,DESCRIPTION)"
							+ " VALUES(?,?,?,?,?,?)";
					Object[] dlInsertParameter = new Object[7];
					dlInsertParameter[0] = dlInsertSql;
					dlInsertParameter[1] = billActivity.getActivityID();
					dlInsertParameter[2] = billActivity.getActivityName();
					// Money is sent as the float's string form, so 1500.0f becomes "1500.0".
					dlInsertParameter[3] = billActivity.getPlannedMoney() + "";
					dlInsertParameter[4] = billActivity.getActualMoney() + "";
					dlInsertParameter[5] = accountId;
					dlInsertParameter[6] = billActivity.getDescription();
					sqlList.add(dlInsertParameter);
				}
			}

			Object[] outResult = new Object[0];

			bRtn = InvokeServlet.update(serverUrl, sqlList, outResult);
			return bRtn;
		} else {
			return bRtn;
		}
	}

	/**
	 * Builds rows from the account's activity budget table, using the ID, the item text as the
	 * name and the budget as planned money. Actual money stays 0 and the description stays empty.
	 */
	public static Vector getActivityList(String serverURL, String AccountID) {
		Vector vecResultSet = new Vector();
		Vector vecActivityList = new Vector();
		String sql = "SELECT ID,CLNITEM,BUDGET FROM ESSP_PWP_TEMCLN WHERE ACCOUNT=?";

		Object[] parameters = new Object[1];
		parameters[0] = AccountID;

		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, parameters,
				vecResultSet);

		if (bRtn) {
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];
			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				BillActivity activity = new BillActivity();
				activity.setActivityID((((Number) recorder[0]).intValue())
						+ "");
				activity.setActivityName((String) recorder[1]);
				activity
						.setPlannedMoney(recorder[2] != null ? ((Number) recorder[2])
								.floatValue()
								: 0.0f);
				vecActivityList.add(activity);
			}
			return vecActivityList;
		} else {
			return vecActivityList;
		}
	}

	/**
	 * Fills in each activity's actual money from the account's bills. When no bill array is
	 * returned, actual money stays 0.
	 */
	public static Vector getBillActivityList(String serverURL, String accountID) {
		Vector vecBillActivityList = getActivityList(serverURL, accountID);
		Bill[] billList = Bill.getBillByAccId(accountID);

		if (billList != null) {
			for (int i = 0; i < vecBillActivityList.size(); i++) {
				BillActivity billActivity = (BillActivity) vecBillActivityList
						.get(i);
				String activityID = billActivity.getActivityID();
				billActivity
						.setActualMoney(getActualMoneyByActivityID(billList,
								activityID));
			}
			return vecBillActivityList;
		}
		return vecBillActivityList;
	}

	/**
	 * Sums the approved amounts of bills whose activity ID equals the given one, so bills of 30
	 * and 20 on activity "7" give 50. Returns 0 for a null array or no match.
	 */
	public static float getActualMoneyByActivityID(Bill[] billList,
			String activityID) {
		float lRtn = 0;
		if (billList == null) {
			return lRtn;
		}
		for (int i = 0; i < billList.length; i++) {
			Bill bill = billList[i];
			if (activityID.equals(bill.getActivityId())) {
				lRtn += bill.getProvedAmount();
			}

		}
		return lRtn;
	}
}
