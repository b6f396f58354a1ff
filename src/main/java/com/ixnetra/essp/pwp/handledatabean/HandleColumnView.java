/*
 * Keeps each user's chosen display columns, per account type, in ESSP_PARAMETER_COLUMN.
 * getColumnViewList reads a user's rows into ColumnView beans. insertColumnViewList replaces those
 * rows by sending one delete, followed by one insert per bean, in a single update call.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.ColumnView;

import java.util.Vector;

public class HandleColumnView {

	/**
	 * 获得某个用户选择显示的列的
	 * 
	 * @param serverURL
	 * @param userID
	 * @return columnViewList
	 */
	public static Vector getColumnViewList(String serverURL, String userID) {
		Vector vecResultSet = new Vector();
		Vector vecColumnViewList = new Vector();
		String sql = "SELECT * FROM ESSP_PARAMETER_COLUMN WHERE USERID=?";

		Object[] parameters = new Object[1];
		parameters[0] = userID;

		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {

			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();

			Object[] recorder = new Object[column];
			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				ColumnView columnView = new ColumnView();
				// Positions 0 to 2 of SELECT * are taken as user ID, account type and columns.
				columnView.setUserID((String) recorder[0]);
				columnView.setAccountType((String) recorder[1]);
				columnView.setColumns((String) recorder[2]);
				vecColumnViewList.add(columnView);
			}
			return vecColumnViewList;
		} else {
			return vecColumnViewList;
		}
	}

	/**
	 * 插入用户选择的显示列表到数据表ESSP_PARAMETER_COLUMN中去。
	 * 
	 * @param serverURL
	 * @param userID
	 * @param columnViewList
	 * @param outResult
	 * @return
	 */

	public static boolean insertColumnViewList(String serverURL,
			String userID, Vector columnViewList, Object[] outResult) {
		boolean bRtn = false;
		// An empty list or a blank user returns false before anything is sent, so an empty list
		// cannot be used to clear a user's saved columns.
		if (columnViewList == null || columnViewList.size() == 0)
			return false;
		if (userID == null || userID.equals(""))
			return false;
		Vector sqlList = new Vector();

		// 删除原有显示内容
		String columnViewDelete = "DELETE "
				+ " FROM ESSP_PARAMETER_COLUMN "
				+ "WHERE USERID =?";
		Object[] delParameter = new Object[2];
		delParameter[0] = columnViewDelete;
		delParameter[1] = userID;
		// The delete is queued first so that the inserts after it replace the user's previous rows
		// rather than add to them.
		sqlList.add(delParameter);

		for (int i = 0; i < columnViewList.size(); i++) {
			ColumnView columnView = (ColumnView) columnViewList.get(i);
			String columnViewInsert = "INSERT INTO  ESSP_PARAMETER_COLUMN "
					+ " (USERID,ACCOUNTTYPE,COLUMNS) VALUES(?,?,?) ";
			Object[] insertParameter = new Object[4];
			insertParameter[0] = columnViewInsert;
			// The userID argument is written into every row; the user ID held inside each
			// ColumnView is not read.
			insertParameter[1] = userID;
			insertParameter[2] = columnView.getAccountType();
			insertParameter[3] = columnView.getColumns();
			sqlList.add(insertParameter);
		}
		bRtn = InvokeServlet.update(serverURL, sqlList, outResult);

		return bRtn;
	}

	public static void main(String[] args) {
		HandleColumnView handleColumnView = new HandleColumnView();
	}
}
