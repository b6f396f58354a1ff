/*
 * Loads every PWP item's activity id and required defect count from the server database, groups
 * the rows by activity id into a shared static cache, and sums the defect counts for one activity.
 * statPwpDefectsOfActivity calls loadFromServer, which fills the cache through loadAllPwpsFromDB
 * and tranArrayToMapByActivityID when the cache is empty or reloadFlag is set, and then reads the
 * cache. The cache is static, so every caller shares it and it lasts as long as the class.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Vector;

public class PWPDefectData {

	public PWPDefectData() {
	}

	private String PwpID;
	private String activityID;
	/**
	 * Holds the defect count as text; loadAllPwpsFromDB stores "0" when the column is null.
	 */
	private String requireddefects;

	/**
	 * While true, each loadFromServer call reloads all rows from the database instead of using the
	 * cache; this class never resets it.
	 */
	public static boolean reloadFlag = false;

	// 按activityID缓存的PWP缺陷数据
	public static HashMap allPwpHashMap = new HashMap<String ,Object []>()  ;

	public static void main(String[] args) {

		new PWPDefectData();
	}

	// 从服务器端装载与指定活动相关的PWP缺陷数据
	public static PWPDefectData[] loadFromServer(String activityId) {
		// A null id returns null at once; a failure anywhere is printed and the method returns
		// null, or whatever was built before the failure.
		PWPDefectData[] pwpDefects = null;
		PWPDefectData[] pwpDefectsOfActivity = null;
		Object[] objects = null;
		try {

			if (activityId==null) {
				return null;
			}
			
			// The cache is rebuilt only on the first call or while reloadFlag is set.
			// tranArrayToMapByActivityID only adds or overwrites keys, so an activity that no
			// longer appears in the database keeps its old entry.
			if ((reloadFlag == true) || (allPwpHashMap.isEmpty())) {
				pwpDefects = PWPDefectData.loadAllPwpsFromDB(AccountGroup.getDefServerUrl());
				if (pwpDefects != null) {
					PWPDefectData.tranArrayToMapByActivityID(pwpDefects);
				}
			}

			if (activityId != null) {

				objects = (Object[]) PWPDefectData.allPwpHashMap.get(activityId);
				if (objects != null) {
					// The cache holds plain Object[] arrays from Vector.toArray, so each element
					// is cast into a typed array for the caller.
					pwpDefectsOfActivity = new PWPDefectData[objects.length];
					for (int i = 0; i < objects.length; i++) {
						pwpDefectsOfActivity[i] = (PWPDefectData) objects[i];
					}
					return pwpDefectsOfActivity;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return pwpDefectsOfActivity;

	}

	// 到数据库中获得全部PWP缺陷数据,并返回数组
	public static PWPDefectData[] loadAllPwpsFromDB(String serverUrl) throws Exception {

		String sql = "select   PWPID , ACTIVITYID ,REQUIREDDEFECTS  from ESSP_PWP_PWPITEM_T ";
		Object[] para = new Object[0];
		// Row 0 of the result is the header row and is skipped; each later row is an Object[] in
		// the column order of the select, so the array has one slot fewer than the vector.
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);
		PWPDefectData[] aRtn = new PWPDefectData[vData.size() - 1];

		for (int i = 1; i < vData.size(); i++) {
			PWPDefectData pwpDefect = new PWPDefectData();
			Object[] rowData = (Object[]) vData.get(i);

			// Null columns become "" for the ids and "0" for the count, so later string
			// comparisons don't meet null.
			pwpDefect.PwpID = rowData[0] != null ? rowData[0].toString() : "";
			pwpDefect.activityID = rowData[1] != null ? rowData[1] + "" : "";
			pwpDefect.requireddefects = rowData[2] != null ? rowData[2] + "" : "0";
			aRtn[i - 1] = pwpDefect;

		}

		return aRtn;
	}

	// 将PWP缺陷数据数组按activityID转换为HashMap
	public static void tranArrayToMapByActivityID(PWPDefectData[] pwpsArray) {

		// Collects each distinct non-null activity id once, in first-seen order, and then scans
		// the whole array again for each id.
		Vector activityIDs = new Vector();

		if ((pwpsArray == null) || (pwpsArray.length == 0))
			return;
		// 先将activityID全部取出放到集合中
		for (int i = 0; i < pwpsArray.length; i++) {
			PWPDefectData pwp = pwpsArray[i];
			if (pwp != null) {
				if (pwp.getActivityID() != null) {
					if (!activityIDs.contains(pwp.getActivityID())) {
						activityIDs.add(pwp.getActivityID());
					}
				}
			}

		}

		// 再遍历activityID集合,收集每一个activityId对应的PWP列表
		Vector pwpsOfActivity = new Vector();

		for (int i = 0; i < activityIDs.size(); i++) {
			String activityID = activityIDs.get(i).toString();
			pwpsOfActivity.clear();

			if (activityID != null) {
				for (int j = 0; j < pwpsArray.length; j++) {
					PWPDefectData apwp = pwpsArray[j];

					if (apwp != null) {
						if (apwp.getActivityID() != null) {

							if (apwp.getActivityID().equals(activityID)) {
								pwpsOfActivity.add(apwp);
							}
						}
					}

				}

			}
			// toArray gives a new array, so clearing the shared vector for the next id does not
			// change arrays already stored in the cache.
			Object[] pwpArray = pwpsOfActivity.toArray();
			if (pwpArray != null) {
				allPwpHashMap.put(activityID, pwpArray);
			}

		}

	}

	static NumberFormat nf = NumberFormat.getInstance();

	// 统计某一活动的PWP缺陷数,返回缺陷总数
	public static String statPwpDefectsOfActivity(String activityID) {

		nf.setMaximumFractionDigits(0);
		nf.setMinimumFractionDigits(0);
		
		String totalDefect ="0";
		// Sums in float, so fractional counts are kept.
		float  totalDef = Float.parseFloat(totalDefect);

		PWPDefectData[] pwps = PWPDefectData.loadFromServer(activityID);
		if (pwps != null) {
			for (int i = 0; i < pwps.length; i++) {
				PWPDefectData pwpDef = pwps[i];

				// Null, empty and "0" counts are skipped; any other text that is not a number
				// throws NumberFormatException to the caller.
				if (pwpDef.getRequireddefects() != null  &&  (!pwpDef.getRequireddefects().equals("")   )  && (!pwpDef.getRequireddefects().equals("0") ) ) {
				
					
				    float f1 = Float.parseFloat(pwpDef.getRequireddefects());
				    totalDef = totalDef + f1;
				}
			}

		}
		
		// Float-to-string gives a decimal point: counts "3" and "2.5" give "5.5", and no rows give
		// "0.0".
		totalDefect=totalDef+"";
		
		return totalDefect;

	}

	public String getPwpID() {
		return PwpID;
	}

	public void setPwpID(String pwpID) {
		PwpID = pwpID;
	}

	public String getActivityID() {
		return activityID;
	}

	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}

	public String getRequireddefects() {
		return requireddefects;
	}

	public void setRequireddefects(String requireddefects) {
		this.requireddefects = requireddefects;
	}

}
