/*
 * Lists a user's own defect log entries for one PWP from ESSP_PWP_DEFECTLOG_T, matching the user
 * against the DEFECTFROM column. Each row is mapped into a DefectLog bean, and a failed query
 * yields an empty Vector.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.DefectLog;

import java.util.Vector;

public class HandleDefectLog {

	/**
	 * 获得PWP页表中的某个PWPID下用户自己的缺陷日志列表
	 * columns=0是defectLogID，第2项是defectType,3是actualdefects,4是closeddefect，5是deriveddefect,6是injectionphase,7是PWPID
	 * @param serverURL
	 * @param pwpID
	 * @param userID
	 * @return Vector
	 */

	public static Vector getDefectLogListByPwpID(String serverURL, String pwpID,
			String userID) {

		Vector vecResultSet = new Vector();
		Vector vecDefectLogList = new Vector();

		// 生成查询语句
		String sql = "SELECT * FROM ESSP_PWP_DEFECTLOG_T "
				+ "WHERE PWPID=? "
				+ "AND DEFECTFROM=?";

		Object[] parameters = new Object[2];
		parameters[0] = pwpID;
		parameters[1] = userID;

		// 执行查询
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {

			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				DefectLog defectLog = new DefectLog();
				// Fields follow the SELECT * column order: ID, type, three numeric counts,
				// injection phase, PWP ID, then source user.
				defectLog.setDefectLogID((String) recorder[0]);
				defectLog.setDefectType((String) recorder[1]);
				// Counts are stored as strings via intValue, so a count of 3 becomes "3". A null
				// count column throws NullPointerException here.
				defectLog.setActualDefects(((Number) recorder[2])
						.intValue()
						+ "");                                //ActualDefects
				defectLog.setClosedDefects(((Number) recorder[3])
						.intValue()
						+ "");                               //ClosedDefects
				defectLog.setDerivedDefects(((Number) recorder[4])
						.intValue()
						+ "");                               //DerivedDefects
				defectLog.setInjectPhase((String) recorder[5]);
				defectLog.setPwpID((String) recorder[6]);
				defectLog.setDefectFrom((String) recorder[7]);

				vecDefectLogList.add(defectLog);
			}
			return vecDefectLogList;

		} else {
			return vecDefectLogList;
		}
	}

	public HandleDefectLog() {
	}

	public static void main(String[] args) {
		HandleDefectLog handleDefectLog = new HandleDefectLog();

	}

}
