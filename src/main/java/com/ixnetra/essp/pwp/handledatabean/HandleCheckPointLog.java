/*
 * Reads and writes checkpoint history in ESSP_PWP_CHECKPOINTLOG through InvokeServlet. The reader
 * returns one checkpoint's log entries, oldest CHANGEDATE first, as CheckPointLog beans. The
 * writer packs one insert statement and its values into the batch form that InvokeServlet.update
 * takes.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.CheckPointLog;

import java.util.Vector;

public class HandleCheckPointLog {

	/**
	 * 通过检查点获取相应的检查点日志列表
	 * 
	 * @param checkPointID
	 *            String
	 * @return Vector
	 */
	public static Vector getCheckPointLogListByCPID(String serverURL,
			String checkPointID) {
		Vector vecResultSet = new Vector();
		Vector vecCheckPointLogList = new Vector();

		// 生成查询语句
		String sql = "SELECT * FROM ESSP_PWP_CHECKPOINTLOG "
				+ "WHERE CHECKPOINTID=?  "
				+ "ORDER BY CHANGEDATE";

		Object[] parameters = new Object[1];
		parameters[0] = checkPointID;

		// 执行查询
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {

			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				CheckPointLog checkPointLog = new CheckPointLog();

				// Columns are taken by position from SELECT *. Index 4 holds the FROMID value, and
				// indexes 5 and 6 hold the baseline and actual dates. A different table order
				// makes the casts fail.
				checkPointLog.setId((String) recorder[0]);
				checkPointLog.setChangeDate((java.util.Date) recorder[1]);
				checkPointLog.setResults((String) recorder[2]);
				checkPointLog.setCheckPointID((String) recorder[3]);
				checkPointLog.setFrom((String) recorder[4]);
				checkPointLog.setBaselineDate((java.util.Date) recorder[5]);
				checkPointLog.setActualDate((java.util.Date) recorder[6]);

				vecCheckPointLogList.add(checkPointLog);
			}
			return vecCheckPointLogList;
		} else {
			return vecCheckPointLogList;
		}
	}

	/**
	 * 向Checkpointlog表中插入一条记录
	 * 
	 * @param serverURL
	 * @param checkPointLog
	 *            CheckPointLog
	 * @param outResult
	 * @return boolean
	 */
	public static boolean insertCheckPointLog(String serverURL,
			CheckPointLog checkPointLog, Object[] outResult) {
		boolean bRtn = false;
		Vector sqlList = new Vector();

		// 插入CheckPointLog分析表
		String pwpInsertCPLog = "INSERT INTO ESSP_PWP_CHECKPOINTLOG"
				+ "(CHANGEDATE,RESULTS,CHECKPOINTID,FROMID,BASELINEDATE,ACTUALDATE) "
				+ " VALUES (?,?,?,?,?,?)";
		// 第0项为SQL语句，其后为6个参数
		Object[] cpLogParameter = new Object[7];
		// Each batch entry is an Object[] whose slot 0 is the SQL; the later slots fill the
		// placeholders in order. getFrom must stay in slot 4 to land in FROMID.
		cpLogParameter[0] = pwpInsertCPLog;
		cpLogParameter[1] = checkPointLog.getChangeDate();
		cpLogParameter[2] = checkPointLog.getResults();
		cpLogParameter[3] = checkPointLog.getCheckPointID();
		cpLogParameter[4] = checkPointLog.getFrom();
		cpLogParameter[5] = checkPointLog.getBaselineDate();
		cpLogParameter[6] = checkPointLog.getActualDate();
		sqlList.add(cpLogParameter);
		

		// 执行插入，outResult为返回的信息
		bRtn = InvokeServlet.update(serverURL, sqlList, outResult);

		return bRtn;
	}

	/**
	 * Prints the log entries of checkpoint "001" read from a local server.
	 */
	public static void main(String[] args) {
		Vector resultList = HandleCheckPointLog.getCheckPointLogListByCPID(
				"http://localhost:8080/essp", "001");
		for (int i = 0; i < resultList.size(); i++) {
			CheckPointLog checkPointLog = (CheckPointLog) resultList.get(i);
			System.out.println("ID=" + checkPointLog.getCheckPointID());
			System.out.println("Name=" + checkPointLog.getResults());
		}
	}
}
