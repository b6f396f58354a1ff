/*
 * Caches the current account's ESSP_PWP_TEMCLN rows as records, sums their progress, weight and
 * defect figures per WBS, and writes edited defect counts back. The first lookup, or any lookup
 * while reloadFlag is true, runs loadAllActivityFromDB, which also fills the by-activity-ID map.
 * tranArrayToMapByWbsID then groups the same records by WBS ID. The stat methods read through
 * loadFromServer, so they can trigger that load. Both maps and the update queue are static, so all
 * callers share one cache.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.util.HashMap;
import java.util.Vector;

public class ActivityDefectData {

    /**
     * All seven values are kept as strings; loadAllActivityFromDB turns SQL nulls into "" for the
     * two IDs and "0" for the numeric columns.
     */
    private String wbsID;
    private String activityID;
    private String original_defect;
    private String current_defect;
    private String distribute_defect;
    private String completed_rate;
    private String weight;

    /**
     * Reads the current account ID from the shared store on every call, so queries and updates use
     * whichever account is current when they run.
     */
    static String accId() {
        return (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    }


    /**
     * Set through setIsChanged and cleared by updateToDb after a successful write.
     */
    private boolean isChanged = false;

    /**
     * Queue of records whose defect counts updateToDb writes; after each run it holds only the
     * records whose write failed.
     */
    public static Vector updateActivityVector = new Vector();


    /**
     * While true, every loadFromServer call reloads all rows from the server; this class does not
     * change it.
     */
    public static boolean reloadFlag = false;

    public String sumOfactivityDefectLogAmount = "0";


    public ActivityDefectData() {

    }


    public static void main(String args[]) {
        ActivityDefectData wf = new ActivityDefectData();

    }

    /**
     * Returns the cached records of one WBS as a new array, loading the whole account first if the
     * WBS map is empty or reloadFlag is set. Returns null for a null ID, a WBS with no records, or
     * when the load throws; the exception is only printed.
     */
    public static ActivityDefectData[] loadFromServer(String wbsId) {
        ActivityDefectData[] activities = null;
        ActivityDefectData[] activitiesOfWbs = null;
        Object[] objects = null;
        try {
            if (wbsId != null) {
                // An account with no rows leaves the map empty, so each later call queries the
                // server again.
                if (reloadFlag || allActivitiesHashMap.isEmpty()) {
                    activities = loadAllActivityFromDB(AccountGroup.getDefServerUrl());
                    if (activities != null)
                        ActivityDefectData.tranArrayToMapByWbsID(activities);
                }
                if (wbsId != null) {
                    objects = (Object[]) allActivitiesHashMap.get(wbsId);
                    if (objects != null) {
                        // The array is new but its elements are the cached objects, so edits to
                        // them show in the cache.
                        activitiesOfWbs = new ActivityDefectData[objects.length];
                        for (int i = 0; i < objects.length; i++) {
                            activitiesOfWbs[i] = (ActivityDefectData) objects[i];
                        }
                        return activitiesOfWbs;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return activitiesOfWbs;
    }

    /**
     * Writes every queued activity's three defect counts back to ESSP_PWP_TEMCLN, then keeps only the
     * failed items in the queue. A failed update is printed and stays changed, so a later call retries it.
     */
    public static void updateToDb() {
        String serverUrl = AccountGroup.defServerUrl;
        String sql = "";
        ActivityDefectData acti = null;
        Vector failed = new Vector();
        for (int i = 0; i < updateActivityVector.size(); i++) {
            acti = (ActivityDefectData) updateActivityVector.get(i);
            // Null entries are skipped and, since only failures are kept, dropped from the queue.
            if (acti != null) {
                sql = "update  ESSP_PWP_TEMCLN  set ORIGINAL_DEFECT = ? , CURRENT_DEFECT = ?, DISTRIBUTE_DEFECT = ? where ID = ? and ACCOUNT = ?";
                // Parameter order follows the placeholders: three counts, then the activity ID and
                // the account read at write time.
                Object[] para = new Object[]{acti.original_defect, acti.current_defect, acti.distribute_defect, acti.activityID, accId()};
                try {
                    SavableUtil.updateToServer(serverUrl, sql, para);
                    acti.isChanged = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    failed.add(acti);
                }
            }
        }
        // Clearing and refilling after the loop, rather than removing during it, keeps the loop's
        // indexes stable.
        updateActivityVector.clear();
        updateActivityVector.addAll(failed);
    }

    /**
     * Queries every ESSP_PWP_TEMCLN row of the current account; a missing account ID is sent as an
     * empty string.
     */
    public static ActivityDefectData[] loadAllActivityFromDB(String serverUrl)
            throws Exception {
        String sql = "select   ID , ORIGINAL_DEFECT ,CURRENT_DEFECT, DISTRIBUTE_DEFECT ,WBS_ID ,COMPLETED_RATE ,EST_WT  from ESSP_PWP_TEMCLN where ACCOUNT = ?";
        Object[] para = new Object[]{accId() == null ? "" : accId()};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        // Row 0 of the result holds the column headers, so data starts at index 1 and the array
        // has one slot fewer than the result; 4 rows give 3 records.
        ActivityDefectData[] aRtn = new ActivityDefectData[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            ActivityDefectData activityDefect = new ActivityDefectData();
            Object[] rowData = (Object[]) vData.get(i);
            activityDefect.activityID = rowData[0] != null ? (rowData[0].toString()) : "";
            activityDefect.original_defect = rowData[1] != null ? (rowData[1] + "") : "0";
            activityDefect.current_defect = rowData[2] != null ? (rowData[2] + "") : "0";
            activityDefect.distribute_defect = rowData[3] != null ? (rowData[3] + "") : "0";
            activityDefect.wbsID = rowData[4] != null ? (rowData[4] + "") : "";
            activityDefect.completed_rate = rowData[5] != null ? (rowData[5] + "") : "0";
            activityDefect.weight = rowData[6] != null ? (rowData[6] + "") : "0";
            aRtn[i - 1] = activityDefect;
            // Also indexes each record by activity ID; a later row with the same ID replaces the
            // earlier one.
            allActivitiesHashMapGetByActivityID.put(activityDefect.activityID, activityDefect);
        }

        return aRtn;
    }

    /**
     * WBS ID to an Object[] of that WBS's records, filled by tranArrayToMapByWbsID.
     */
    public static HashMap allActivitiesHashMap = new HashMap();

    /**
     * Activity ID to its record, filled by loadAllActivityFromDB.
     */
    public static HashMap allActivitiesHashMapGetByActivityID = new HashMap();

    /**
     * Returns null for a null or empty ID, an unknown ID, or a failed first load. The load runs
     * only while this map is empty and does not fill the WBS map.
     */
    public static ActivityDefectData getActivityDataByActivityID(String activityId) {
        ActivityDefectData activ = null;
        if (activityId != null && !activityId.equals("")) {
            if (allActivitiesHashMapGetByActivityID.isEmpty()) {
                try {
                    loadAllActivityFromDB(AccountGroup.getDefServerUrl());
                } catch (Exception ex) {

                }
            }
            if (!allActivitiesHashMapGetByActivityID.isEmpty()) {
                activ = (ActivityDefectData) allActivitiesHashMapGetByActivityID.get(activityId);
            }
        }
        return activ;
    }

    /**
     * Groups records by WBS ID in two passes: the first collects distinct IDs in first-seen order,
     * the second gathers each ID's records. For WBS IDs A, B, A the map gets A to [first, third]
     * and B to [second]. Records with a null WBS ID are left out, and an existing entry for the
     * same WBS is replaced.
     */
    public static void tranArrayToMapByWbsID(ActivityDefectData[] activitisArray) {
        Vector wbsIDs = new Vector();
        if (activitisArray == null || activitisArray.length == 0) return;
        ActivityDefectData activity = null;
        for (int i = 0; i < activitisArray.length; i++) {
            activity = activitisArray[i];
            if (activity != null && activity.getWbsID() != null &&
                    !wbsIDs.contains(activity.getWbsID())) {
                wbsIDs.add(activity.getWbsID());
            }
        }
        Vector activitiesOfWbs = new Vector();
        for (int i = 0; i < wbsIDs.size(); i++) {
            String wbsID = wbsIDs.get(i).toString();
            // One Vector is reused for every WBS; toArray gives a fresh array each time, so
            // clearing it does not touch arrays already stored.
            activitiesOfWbs.clear();
            if (wbsID != null) {
                for (int j = 0; j < activitisArray.length; j++) {
                    activity = activitisArray[j];
                    if (activity != null && activity.getWbsID() != null &&
                            activity.getWbsID().equals(wbsID)) {
                        activitiesOfWbs.add(activity);
                    }
                }

            }
            Object[] actArray = activitiesOfWbs.toArray();
            if (actArray != null)
                allActivitiesHashMap.put(wbsID, actArray);
        }
    }

    public String getActivityID() {
        return activityID;
    }

    public String getCurrent_defect() {
        return current_defect;
    }

    public String getDistribute_defect() {
        return distribute_defect;
    }

    public String getOriginal_defect() {
        return original_defect;
    }

    public String getWbsID() {
        return wbsID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setCurrent_defect(String current_defect) {
        this.current_defect = current_defect;
    }

    public void setDistribute_defect(String distribute_defect) {
        this.distribute_defect = distribute_defect;
    }

    public void setOriginal_defect(String original_defect) {
        this.original_defect = original_defect;
    }

    public void setWbsID(String wbsID) {
        this.wbsID = wbsID;
    }

    /**
     * Shared formatter; statStatusOfWbs and statActivityDefectsOfWbs both set it to zero fraction
     * digits before use.
     */
    static java.text.NumberFormat nf = java.text.NumberFormat.getInstance();

    /**
     * Sums completed rate times weight over the WBS's records, skipping rates that are null, empty
     * or exactly "0". Rates 50 and 100 with weights 0.2 and 0.8 give 10 + 80 = 90, formatted as
     * "90". The weight is parsed unchecked, so any record with a rate needs a numeric weight.
     * Output is rounded to a whole number in the default locale, so large sums may get grouping
     * separators.
     */
    public static String statStatusOfWbs(String wbsID) {
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        String totalStatus = "0";
        float totalDef = Float.parseFloat(totalStatus);
        ActivityDefectData activDef = null;
        float f1 = 0;
        float weig = 0;
        ActivityDefectData[] activities = ActivityDefectData.loadFromServer(wbsID);
        if (activities != null)
            for (int i = 0; i < activities.length; i++) {
                activDef = activities[i];
                if (activDef.getCompleted_rate() != null && !activDef.getCompleted_rate().equals("") && !activDef.getCompleted_rate().equals("0")) {
                    f1 = Float.parseFloat(activDef.getCompleted_rate());
                    weig = Float.parseFloat(activDef.getWeight());
                    totalDef = totalDef + (f1 * weig);
                }
            }
        totalStatus = nf.format(totalDef);
        return totalStatus;
    }


    /**
     * Sums the weights that are not null, empty or "0" and returns the float's own text, so
     * weights 2 and 3 give "5.0".
     */
    public static String statActivityWeightOfWbs(String wbsID) {
        String totalWeight = "0";
        float totalWeightf = Float.parseFloat(totalWeight);
        ActivityDefectData activDef = null;
        float weig = 0;
        ActivityDefectData[] activities = ActivityDefectData.loadFromServer(wbsID);
        if (activities != null)
            for (int i = 0; i < activities.length; i++) {
                activDef = activities[i];
                if (activDef.getWeight() != null && !activDef.getWeight().equals("") && !activDef.getWeight().equals("0")) {
                    weig = Float.parseFloat(activDef.getWeight());
                    totalWeightf = totalWeightf + (weig);
                }
            }
        totalWeight = new StringBuffer().append(totalWeightf).append("").toString();
        return totalWeight;
    }


    /**
     * Sums current defect counts, skipping null, empty and "0". The result comes from appending
     * the float, not from nf, so counts 3 and 4 give "7.0".
     */
    public static String statActivityDefectsOfWbs(String wbsID) {
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        String totalDefect = "0";
        float totalDef = Float.parseFloat(totalDefect);
        ActivityDefectData activDef = null;
        float f1 = 0;
        ActivityDefectData[] activities = ActivityDefectData.loadFromServer(wbsID);
        if (activities != null)
            for (int i = 0; i < activities.length; i++) {
                activDef = activities[i];
                if (activDef.getCurrent_defect() != null && !activDef.getCurrent_defect().equals("") && !activDef.getCurrent_defect().equals("0")) {
                    f1 = Float.parseFloat(activDef.getCurrent_defect());
                    totalDef = totalDef + (f1);
                }
            }
        totalDefect = new StringBuffer().append(totalDef).append("").toString();
        return totalDefect;
    }

    public boolean isIsChanged() {
        return isChanged;
    }

    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public String getCompleted_rate() {
        return completed_rate;
    }

    public void setCompleted_rate(String completed_rate) {
        this.completed_rate = completed_rate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
