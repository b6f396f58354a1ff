/*
 * Reads one employee's activity rows for an account and a date range into a HashMap keyed by
 * Integer 1..n, each value an ArrayList of fields, plus an "hmSize" count that callers walk up to.
 * List first tries the saved weekly reports in ESSP_HR_WORKLOAD_WORKREC_T and, when there are
 * none, falls back to task-resource records. On that fallback each activity's dates are checked
 * against the range through res_type_list.ChooseFromTo, and hours are totalled through
 * ActvRecHours. ListActvName and ListFromReport reuse the same map shape, and every query opens
 * its own connection and closes it in finally.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

public class res_work_list {
	/*
	 * 功能：返回某段时间内的某人的活动及活动汇报信息 参数：String AccountID,String EmpID 返回:HashMap
	 */
	public static HashMap List(String sAccountID, String sEmpID, String sWeekBegin, String sWeekEnd) throws Exception {
		HashMap hmList = new HashMap();
		hmList = ListFromReported(sAccountID, sEmpID, sWeekBegin, sWeekEnd);

		// ListFromReported always stores "hmSize"; a count of 0 means no saved report for that
		// week, so task records are queried instead and the result carries Source "Records".
		if (((Integer) hmList.get("hmSize")).intValue() <= 0)
			hmList = ListFromRecords(sAccountID, sEmpID, sWeekBegin, sWeekEnd);
		return hmList;
	}

	//从工作汇报信息中取
	private static HashMap ListFromReported(String sAccountID, String sEmpID, String sWeekBegin, String sWeekEnd) throws Exception {
		HashMap hmList = new HashMap();
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = dbAcc.getConnection();
		PreparedStatement statement = null;
		ResultSet qsWorkReported = null;
		try {
		String sSql = "select *  " + "from ESSP_HR_WORKLOAD_WORKREC_T a " + " where  a.ACCOUNTID=?" + "        and a.WEEKBEGINDAY=?" + "		 and a.WEEKENDDAY=?" + "        and a.EMPLOYEEID=? ";
		java.lang.System.out.println("sSql in the work_list is: " + sSql);
		statement = conn.prepareStatement(sSql);
		statement.setString(1, sAccountID);
		statement.setString(2, sWeekBegin);
		statement.setString(3, sWeekEnd);
		statement.setString(4, sEmpID);
		qsWorkReported = statement.executeQuery();
		// Each row list holds, in order: ID, activity name, intersect start, intersect finish,
		// usage, usage record ID, worked hours as Float, account name and employee name, the last
		// two with null turned into empty strings.
		ArrayList alWorkReported = new ArrayList();
		String sID = "";
		String sActvName = "";
		String sInsectStart = "";
		String sInsectFinish = "";
		String sActvWorkHour = "";
		String sUsage = "";
		String sActvUsageRecID = "";
		String sAccountName = "";
		String sEmpName = "";
		int iSize = 0;

		while (qsWorkReported.next()) {
			iSize++;

			sID = qsWorkReported.getString("ID");
			alWorkReported.add(sID);

			sActvName = qsWorkReported.getString("ACTIVITYNAME");
			alWorkReported.add(sActvName);

			sInsectStart = qsWorkReported.getString("INSECTSTART");
			alWorkReported.add(sInsectStart);

			sInsectFinish = qsWorkReported.getString("INSECTFINISH");
			alWorkReported.add(sInsectFinish);

			sUsage = qsWorkReported.getString("USAGE");
			alWorkReported.add(sUsage);

			sActvUsageRecID = qsWorkReported.getString("ACTVUSAGEID");
			alWorkReported.add(sActvUsageRecID);

			sActvWorkHour = qsWorkReported.getString("ACTWORKHOUR");
			alWorkReported.add(new Float(sActvWorkHour));

			alWorkReported.add(TransNull(qsWorkReported.getString("ACCOUNTNAME")));
			alWorkReported.add(TransNull(qsWorkReported.getString("EMPLOYEENAME")));

			hmList.put(new Integer(iSize), alWorkReported);

			// clone gives a new list object, so clearing it leaves the list just stored in hmList
			// intact; clearing the stored list instead would leave every key pointing at one list.
			alWorkReported = (ArrayList) alWorkReported.clone();
			alWorkReported.clear();
		}
		// hmSize is written even when no row matched, which List depends on.
		hmList.put("hmSize", new Integer(iSize));
		hmList.put("Source", "Reported");

		return hmList;
		} finally {
			// Runs on every exit, including a failed query, handing the result set, statement and
			// connection to DBConnection.close.
			DBConnection.close(qsWorkReported, statement, conn);
		}
	}

	//从任务记录中取
	public static HashMap ListFromRecords(String sAccountID, String sEmpID, String sDateBegin, String sDateEnd, boolean nonsense) throws Exception {
		HashMap hmReturn = new HashMap();

		// A bound of any length other than 10 characters skips the query whatever nonsense holds;
		// the map then has only hmSize 0 and no Source entry.
		if (sDateBegin.length() != 10 || sDateEnd.length() != 10)
			nonsense = false;
		if (nonsense)
			hmReturn = ListFromRecords(sAccountID, sEmpID, sDateBegin, sDateEnd);
		if (!hmReturn.containsKey("hmSize"))
			hmReturn.put("hmSize", new Integer(0));
		return hmReturn;

	}

	private static HashMap ListFromRecords(String sAccountID, String sEmpID, String sWeekBegin, String sWeekEnd) throws Exception {
		HashMap hmList = new HashMap();

		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = dbAcc.getConnection();
		PreparedStatement statement = null;
		ResultSet qsWorkRec = null;
		try {
		String sSql = "select a.employee_id as Emp_id,c.name as emp_name, a.account_id as Acc_id,d.account_code as Acc_Name,"
				+ " a.TASKRSRC_ID as ActvUsageRecID,a.task_id as Actv_id,b.clnitem as Actv_Name,a.usage as Usage, "
				+ "  b.actualdate as ActvFrom,b.actual_completion as ActvTo "
				+ " from essp_pms_activity_taskrsrc_t a , essp_pwp_temcln b ,essp_hr_employee_main_t c ,essp_sys_account_t d "
				+ " where  a.account_id=?"
				+ " and a.account_id=b.account_id and a.task_id=b.id and "
				+ "		 b.actualdate<=to_date(? || ' 23:59:59','YYYY-MM-DD HH24:MI:SS') "
				+ "        and b.actual_completion>=to_date(? || ' 00:00:00','YYYY-MM-DD HH24:MI:SS')"
				+ "        and a.employee_id=? "
				+ "and a.employee_id=c.code and a.account_id=d.id "
				+ "        order by Emp_id ";
		java.lang.System.out.println("sSql in the work_list is: " + sSql);
		statement = conn.prepareStatement(sSql);
		statement.setString(1, sAccountID);
		// The second placeholder is the upper bound of the overlap test, so sWeekEnd is bound
		// before sWeekBegin; both are concatenated with a time, so they must be bare dates.
		statement.setString(2, sWeekEnd);
		statement.setString(3, sWeekBegin);
		statement.setString(4, sEmpID);
		qsWorkRec = statement.executeQuery();
		ArrayList alWorkRec = new ArrayList();
		String sActvRecID = "";
		String sActvName = "";
		String sInsectStart = "";
		String sInsectFinish = "";
		String sActvWorkHour = "";
		String sUsage = "";
		String sActvUsageRecID = "";
		int iSize = 0;

		while (qsWorkRec.next()) {

			// The ID slot holds "0" so that record rows keep the same index layout as reported
			// rows.
			alWorkRec.add("0");

			sActvName = qsWorkRec.getString("Actv_Name");
			alWorkRec.add(sActvName);

			sInsectStart = qsWorkRec.getString("ActvFrom");
			sInsectFinish = qsWorkRec.getString("ActvTo");

			ArrayList alTmp = new ArrayList();
			// Both values become that date from 09:00:00 to 18:00:00, but only when each has at
			// least 10 characters; otherwise both pass on unchanged.
			if (sInsectStart.length() >= 10 && sInsectFinish.length() >= 10) {
				sInsectStart = sInsectStart.substring(0, 10) + " 09:00:00";
				sInsectFinish = sInsectFinish.substring(0, 10) + " 18:00:00";
			}
			// ChooseFromTo returns four strings; entries 0 and 1 are joined into the start and
			// entries 2 and 3 into the finish used below.
			alTmp = res_type_list.ChooseFromTo(sWeekBegin, sWeekEnd, sInsectStart, sInsectFinish);
			sInsectStart = (String) alTmp.get(0) + (String) alTmp.get(1);
			sInsectFinish = (String) alTmp.get(2) + (String) alTmp.get(3);
			//"uninsect"表示两个时间段不存在交集
			if (sInsectStart.indexOf("uninsect") == -1 || sInsectFinish.indexOf("uninsect") == -1) {
				alWorkRec.add(sInsectStart.substring(0, 10));

				alWorkRec.add(sInsectFinish.substring(0, 10));

				sUsage = qsWorkRec.getString("Usage");
				alWorkRec.add(sUsage);

				sActvUsageRecID = qsWorkRec.getString("ActvUsageRecID");
				alWorkRec.add(sActvUsageRecID);

				//计算这段时间内的投入时间
				HourIntersection HoursUtil = new ActvRecHours();
				// A single-day range given as a bare date becomes that day's 00:00:00 to 23:59:59;
				// the variables keep these widened values, so later rows pass them to ChooseFromTo
				// too.
				if (sWeekBegin.equals(sWeekEnd) && sWeekBegin.length() == 10) {
					sWeekBegin = sWeekBegin + " 00:00:00";
					sWeekEnd = sWeekEnd + " 23:59:59";
				}
				// Usage is parsed as a float for HourIntersect, and the loop adds the first seven
				// Float entries of its result, e.g. 8, 8, 0, 0, 0, 0, 0 gives 16.0 hours.
				ArrayList alHours = HoursUtil.HourIntersect(sInsectStart, sInsectFinish, sWeekBegin, sWeekEnd, new Float(sUsage).floatValue());
				float fHour = 0;
				for (int i = 0; i < 7; i++)
					fHour += ((Float) alHours.get(i)).floatValue();
				sActvWorkHour = String.valueOf(fHour);

				alWorkRec.add(new Float(sActvWorkHour));
				// This column is the account code, selected under the alias Acc_Name.
				alWorkRec.add(TransNull(qsWorkRec.getString("Acc_Name")));
				alWorkRec.add(TransNull(qsWorkRec.getString("emp_name")));

				// iSize grows only for kept rows, so keys stay contiguous from 1.
				iSize++;
				hmList.put(new Integer(iSize), alWorkRec);
			}

			alWorkRec = (ArrayList) alWorkRec.clone();
			alWorkRec.clear();
		}
		hmList.put("hmSize", new Integer(iSize));
		hmList.put("Source", "Records");

		return hmList;
		} finally {
			DBConnection.close(qsWorkRec, statement, conn);
		}
	}

	public static ArrayList ListActvName(String sEmpID, String sAccountID, String sDateBegin, String sDateEnd) throws Exception {
		//根据员工ID,当前实体,某段时间，获得任务/活动名列表
		ArrayList alReturn = new ArrayList();

		// Bounds are cut to their date part because the query appends its own times to them.
		if (sDateBegin.length() >= 10) {
			sDateBegin = sDateBegin.substring(0, 10);
		}
		if (sDateEnd.length() >= 10) {
			sDateEnd = sDateEnd.substring(0, 10);
		}
		HashMap hmActvRec = ListFromRecords(sAccountID, sEmpID, sDateBegin, sDateEnd);
		// Walks keys 1..hmSize; only overlapping rows are counted and stored, so every key is
		// present.
		for (int i = 1; i <= ((Integer) hmActvRec.get("hmSize")).intValue(); i++) {
			ArrayList alWorkRec = new ArrayList();
			alWorkRec = (ArrayList) hmActvRec.get(new Integer(i));
			// Index 1 of each row list is the activity name.
			alReturn.add((String) alWorkRec.get(1));
		}
		return alReturn;
	}
	

	public static HashMap ListFromReport(String sEmpID, String sWeekBegin, String sWeekEnd) throws Exception {
		//取得指定周次，员工所提交的汇报信息其中要包括部门信息
		HashMap hmWorkReport = new HashMap();
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = dbAcc.getConnection();
		PreparedStatement statement = null;
		ResultSet qsWorkReported = null;
		try {
		// Unlike ListFromReported, this has no account filter, orders by ACCOUNTNAME, stores eight
		// fields without the employee name, keeps a null account name as null and adds no Source
		// entry.
		String sSql = "select *  " + "from ESSP_HR_WORKLOAD_WORKREC_T a " + " where  a.WEEKBEGINDAY=?" + "		 and a.WEEKENDDAY=?" + "        and a.EMPLOYEEID=? " + " order by a.ACCOUNTNAME ";

		java.lang.System.out.println("sSql in the work_list(Util) is: " + sSql);
		statement = conn.prepareStatement(sSql);
		statement.setString(1, sWeekBegin);
		statement.setString(2, sWeekEnd);
		statement.setString(3, sEmpID);
		qsWorkReported = statement.executeQuery();
		ArrayList alWorkReported = new ArrayList();
		int iSize = 0;
		while (qsWorkReported.next()) {

			alWorkReported.add(qsWorkReported.getString("ID"));
			alWorkReported.add(qsWorkReported.getString("ACTIVITYNAME"));

			alWorkReported.add(qsWorkReported.getString("INSECTSTART"));
			alWorkReported.add(qsWorkReported.getString("INSECTFINISH"));

			alWorkReported.add(qsWorkReported.getString("USAGE"));
			alWorkReported.add(qsWorkReported.getString("ACTVUSAGEID"));

			alWorkReported.add(new Float(qsWorkReported.getString("ACTWORKHOUR")));
			alWorkReported.add(qsWorkReported.getString("ACCOUNTNAME"));
			iSize++;

			hmWorkReport.put(new Integer(iSize), alWorkReported);

			alWorkReported = (ArrayList) alWorkReported.clone();
			alWorkReported.clear();
		}
		hmWorkReport.put("hmSize", new Integer(iSize));
		return hmWorkReport;
		} finally {
			DBConnection.close(qsWorkReported, statement, conn);
		}
	}

	/**
	 * Maps null to the empty string and returns any other value unchanged.
	 */
	static String TransNull(String isNull) {
		String sReturn = "";
		if (isNull == null)
			return sReturn;
		return isNull;
	}

	/**
	 * Only constructs an instance; nothing else runs.
	 */
	static public void main(String args[]) {
		new res_work_list();
	}
}
