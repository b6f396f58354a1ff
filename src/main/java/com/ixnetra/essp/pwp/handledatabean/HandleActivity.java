/*
 * Reads activities from ESSP_PWP_TEMCLN through InvokeServlet and maps each row to an Activity
 * bean, selected by account, by ID, or by an employee's task assignments. Lookups by ID go through
 * getActivityByID, which keeps a class-wide Hashtable of beans shared by all callers and calls
 * getActivity on a miss. A failed query yields an empty Vector or null rather than an exception.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.essp.pwp.databean.Activity;

import java.util.Hashtable;
import java.util.Vector;

public class HandleActivity {
	/**
	 * Cache of Activity beans keyed by the ID string as rebuilt from the numeric column. Nothing
	 * in this class removes entries, so it grows with every distinct ID found.
	 */
	private static Hashtable tableActivity = new Hashtable();

	/**
	 * 查询某个Account的活动页表Columns=0是活动ID,第2项是活动NAME
	 * 
	 * @param serverURL
	 * @param AccountID
	 * @return Vector
	 */
	public static Vector getActivityList(String serverURL, String AccountID) {
		Vector vecResultSet = new Vector();
		Vector vecActivityList = new Vector();
		String sql = "SELECT ID,CLNITEM FROM ESSP_PWP_TEMCLN WHERE ACCOUNT=?";
		Object[] parameters = new Object[1];
		parameters[0] = AccountID;
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);
				Activity activity = new Activity();
				// The numeric ID is turned into a string via intValue, so a value of 12 becomes
				// "12" and any fraction is dropped.
				activity.setActivityID(((Number) recorder[0]).intValue()
						+ "");
				activity.setName((String) recorder[1]);
				vecActivityList.add(activity);
			}
			return vecActivityList;
		} else {
			return vecActivityList;
		}

	}

	/**
	 * 查询活动表，并返回结果的VEC的第一个记录
	 * 
	 * @param serverURL
	 * @param activityID
	 * @return
	 */
	public static Activity getActivity(String serverURL, String activityID) {
		Vector vecResultSet = new Vector();
		Vector vecActivityList = new Vector();
		Activity activityRtn = null;
		String sql = "SELECT ID,CLNITEM,WBS_ID FROM ESSP_PWP_TEMCLN WHERE ID=?";
		Object[] parameters = new Object[1];
		parameters[0] = activityID;
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			// All matching rows are collected, but only the first is returned. With no rows or a
			// failed query the result is null.
			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);
				Activity activity = new Activity();
				activity.setActivityID(((Number) recorder[0]).intValue()
						+ "");
				activity.setName((String) recorder[1]);
				activity.setWbsID((String) recorder[2]);
				vecActivityList.add(activity);
			}

		}

		if (vecActivityList != null && vecActivityList.size() > 0)
			activityRtn = (Activity) vecActivityList.get(0);

		return activityRtn;
	}

	/**
	 * 根据Hashtable在内存中查找，若无就到数据库中查找
	 * 
	 * @param activityID
	 * @return
	 */
	public static Activity getActivityByID(String activityID) {
		Activity activity = null;
		// A hit returns the shared bean itself, so changes one caller makes to it are seen by
		// later callers.
		activity = (Activity) tableActivity.get(activityID);
		if (activity == null) {
			activity = getActivity(HandleServlet.getServerURL(), activityID);
			if (activity != null) {
				// The key is the bean's own rebuilt ID, so a lookup with "012" misses every time
				// while the stored key is "12". Null results are not stored, so an unknown ID
				// queries the database on each call. Two threads that miss at once both query, and
				// the later put replaces the earlier bean.
				tableActivity.put(activity.getActivityID(), activity);
			}
		}
		return activity;
	}

	
    /**
	 * 查询某个用户的活动页表Columns=0是活动ID,第2项是活动NAME
	 * 
	 * @param userID
	 * @return Vector
	 */
	public static Vector getActivityByUserID(String userID) {
		Vector vecResultSet = new Vector();
		Vector vecActivityList = new Vector();
		// The join returns one row per matching task assignment of the given employee, so an
		// activity can appear more than once.
		String sql = "SELECT p.ID,p.CLNITEM,p.WBS_ID FROM ESSP_PWP_TEMCLN p,ESSP_PMS_ACTIVITY_TASKRSRC_T q "
				+ "WHERE p.ID=q.TASK_ID and q.EMPLOYEE_ID = ?";
		Object[] parameters = new Object[1];
		parameters[0] = userID;
		// Unlike getActivityList and getActivity, this method takes the server URL from
		// HandleServlet rather than from the caller.
		String serverURL = HandleServlet.getServerURL();
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {
			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];

			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);
				Activity activity = new Activity();
				activity.setActivityID(((Number) recorder[0]).intValue()
						+ "");
				activity.setName((String) recorder[1]);
				activity.setWbsID((String) recorder[2]);
				vecActivityList.add(activity);
			}
			return vecActivityList;
		} else {
			return vecActivityList;
		}

	}	

	public HandleActivity() {
	}

	/**
	 * Prints the ID and name of each activity assigned to a fixed user ID.
	 */
	public static void main(String[] args) {
		HandleActivity h = new HandleActivity();
		Vector vec = h.getActivityByUserID("000018");
		System.out.println("Main()");
		for (int i = 0; i < vec.size(); i++) {
			Activity activity = (Activity) vec.get(i);
			System.out.println("ID =" + activity.getActivityID());
			System.out.println("Name =" + activity.getName());
		}
	}

}
