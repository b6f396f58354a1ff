/*
 * Holds dated defect-amount log entries per activity and keeps them in step with
 * ESSP_PMS_ACTIVITY_DEFECTLOG_T for the current account. Entries live in
 * ActivityTab.instance.allActivityDefectLogMap, a TreeMap from activity ID to a TreeMap of log ID
 * to entry. getDefectLogsByactivityID fills it lazily through loadFromServerByActivityID. That
 * method loads every log of the account and groups them as arrays in allActivityDefectLogMapArray
 * under "Array" plus the activity ID. Edits only set the isNewItem, isChanged and isDeleted flags;
 * commit later sends the matching insert, update or delete and clears them.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.Wbs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public
class ActivityDefectLog {
    private String activityID;
    private String logID;
    private String changeDate;
    private String amount;
    private String reason;
    /**
     * True for entries made by addDefectLog and not yet inserted; commit inserts these whether or
     * not isChanged is set.
     */
    private boolean isNewItem;
    private boolean isChanged; //log更改标志位
    /**
     * Set by delDefectLog; commit deletes the row and drops the entry only if it is not new.
     */
    private boolean isDeleted;

    static String accId() {
        return (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    }

    /**
     * While true, every loadFromServerByActivityID call reloads all logs; this class does not
     * change it.
     */
    static boolean reloadFlag = false;

    public
    ActivityDefectLog() {

    }


    public static void main(String[] args) {
        ActivityDefectLog de = new ActivityDefectLog();

    }

    public
    String getactivityID() {
        return activityID;
    }

    public
    void setactivityID(String activityID) {
        this.activityID = activityID;
    }

    public
    String getLogID() {
        return logID;
    }

    /**
     * Every field setter except setactivityID marks the entry as changed.
     */
    public
    void setLogID(String logID) {
        isChanged = true;
        this.logID = logID;
    }

    public
    String getChangeDate() {
        return changeDate;
    }

    public
    void setChangeDate(String changeDate) {
        isChanged = true;
        this.changeDate = changeDate;
    }

    public
    String getAmount() {
        return amount;
    }

    public
    void setAmount(String amount) {
        isChanged = true;
        this.amount = amount;
    }

    public
    String getReason() {
        return reason;
    }

    public
    void setReason(String reason) {
        isChanged = true;
        this.reason = reason;
    }

    public
    boolean isNewItem() {
        return isNewItem;
    }

    public
    void setIsNewItem(boolean isNewItem) {
        this.isNewItem = isNewItem;
    }

    public
    boolean isChanged() {
        return isChanged;
    }

    public
    void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public
    boolean isDeleted() {
        return isDeleted;
    }

    public
    void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Column 1 is the date, 2 the amount and 3 the reason; any other column, such as 0, reads as
     * an empty string.
     */
    public
    String get(int column) {
        switch (column) {
            case 1:
                return changeDate;
            case 2:
                return amount;
            case 3:
                return reason;
            default:
                return "";
        }
    }

    /**
     * Marks the entry changed even for a column it ignores; value must be non-null for columns 1
     * to 3, since toString is called on it.
     */
    public
    void set(int column, Object value) {
        isChanged = true;
        switch (column) {
            case 1:
                changeDate = value.toString();
                return;
            case 2:
                amount = value.toString();
                return;
            case 3:
                reason = value.toString();
                return;
            default:
                return;
        }
    }

    /**
     * Adds a new entry dated today (yyyy-MM-dd) with amount "0" to the activity's map, loading
     * that map from the server first if it is not cached. Because setAmount runs after the flags
     * are set, the entry ends up with isChanged true as well as isNewItem.
     */
    public
    static
    void addDefectLog(ActivityDefectData activity) {
        if (activity != null) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar today = Calendar.getInstance();
            ActivityDefectLog newDefectLog = new ActivityDefectLog();
            newDefectLog.activityID = activity.getActivityID();
            newDefectLog.logID = Wbs.getNextPmsId();
            newDefectLog.changeDate = df.format(today.getTime());
            newDefectLog.isNewItem = true;
            newDefectLog.isChanged = false;
            newDefectLog.isDeleted = false;
            newDefectLog.setAmount("0");
            TreeMap map = getDefectLogsByactivityID(activity.getActivityID());
            // No logs on the server for this activity gives null, so a fresh map is started.
            if (map == null) map = new TreeMap();
            map.put(newDefectLog.logID, newDefectLog); //将新加的logID:log放入allActivityDefectLogMap中
            // Putting the map back is needed when it was just created above; a cached map is
            // replaced by itself.
            ActivityTab.instance.allActivityDefectLogMap.put(activity.getActivityID(), map);
        }
    }


    /**
     * Expects the activity's map to exist, since it is used without a null check; re-putting under
     * the same log ID leaves the map size unchanged.
     */
    public
    static
    void delDefectLog(ActivityDefectData activity, ActivityDefectLog theDelDefectLog) {
        TreeMap map = getDefectLogsByactivityID(activity.getActivityID());
        // only marked as deleted here; commit() removes it from the server
        theDelDefectLog.setIsDeleted(true);
        map.put(theDelDefectLog.getLogID(), theDelDefectLog);
    }


    /**
     * Returns the activity's cached map of log ID to entry, loading it on first use, or null for a
     * null ID, an activity with no logs, or a failed load. When the shared map is null a local one
     * is used, so the loaded map is returned but not kept.
     */
    public
    static
    TreeMap getDefectLogsByactivityID(String activityID) {
        try {
            TreeMap allMap = ActivityTab.instance.allActivityDefectLogMap;
            if (allMap == null) allMap = new TreeMap();
            if (activityID != null && !allMap.containsKey(activityID)) {
                ActivityDefectLog[] DefectLogs = loadFromServerByActivityID(activityID);
                if (DefectLogs != null) {
                    TreeMap DefectLogMap = new TreeMap();
                    for (int i = 0; i < DefectLogs.length; i++) {
                        DefectLogMap.put(DefectLogs[i].logID, DefectLogs[i]);
                    }
                    allMap.put(activityID, DefectLogMap);
                }
            }
            if (activityID != null && allMap != null && allMap.get(activityID) != null)
                return (TreeMap) allMap.get(activityID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Returns a new array of the activity's logs from allActivityDefectLogMapArray, or null. The
     * whole account is reloaded whenever reloadFlag is set or allActivityDefectLogMap is still
     * empty, so until some activity's map is cached, each call queries the server again.
     */
    public static ActivityDefectLog[] loadFromServerByActivityID(String activityId) {
        ActivityDefectLog[] activityDefects = null;
        Object[] objects = null;
        try {
            if (activityId != null) {
                if (reloadFlag || ActivityTab.instance.allActivityDefectLogMap.isEmpty()) {
                    activityDefects = loadAllActivityFromDB(AccountGroup.getDefServerUrl());
                    if (activityDefects != null)
                        ActivityDefectLog.tranArrayToMapByActivityID(activityDefects);
                }
                if (activityId != null) {
                    objects = (Object[]) ActivityTab.instance.allActivityDefectLogMapArray.get("Array" + activityId);
                    if (objects != null) {
                        activityDefects = new ActivityDefectLog[objects.length];
                        for (int i = 0; i < objects.length; i++) {
                            activityDefects[i] = (ActivityDefectLog) objects[i];
                        }
                        return activityDefects;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Loads every log of the current account; row 0 of the result is the header row, so N rows
     * give N - 1 entries.
     */
    public
    static
    ActivityDefectLog[] loadAllActivityFromDB(String serverUrl)
            throws Exception {
        String sql =
                "select   ACTIVITY_ID , LOG_ID ,CHANGE_DATE, AMOUNT, REASON   from ESSP_PMS_ACTIVITY_DEFECTLOG_T where ACCOUNTID = ?";


        Object[] para = new Object[]{accId()};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        ActivityDefectLog[] aRtn = new ActivityDefectLog[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            ActivityDefectLog wbsDefectLog = new ActivityDefectLog();
            Object[] rowData = (Object[]) vData.get(i);
            wbsDefectLog.activityID = (String) rowData[0];
            wbsDefectLog.logID = (String) rowData[1];
            wbsDefectLog.changeDate = (String) rowData[2];
            // AMOUNT must be a non-null number; it is stored as float text, so 5 becomes "5.0".
            wbsDefectLog.amount = ((Number) rowData[3]).floatValue() + "";
            wbsDefectLog.reason = (String) rowData[4];
            // Loaded entries start with all flags false, so commit leaves them alone until edited.
            wbsDefectLog.isChanged = false;
            wbsDefectLog.isNewItem = false;
            wbsDefectLog.isDeleted = false;
            aRtn[i - 1] = wbsDefectLog;
        }

        return aRtn;
    }


    /**
     * Groups logs by activity ID in two passes: distinct IDs in first-seen order, then each ID's
     * logs as a fresh array under "Array" plus the ID. Logs with a null activity ID are left out.
     */
    public
    static
    void tranArrayToMapByActivityID(ActivityDefectLog[] actsArray) {
        Vector activityIDs = new Vector();
        if (actsArray == null || actsArray.length == 0) return;
        ActivityDefectLog pwp = null;
        for (int i = 0; i < actsArray.length; i++) {
            pwp = actsArray[i];
            if (pwp != null && pwp.getactivityID() != null &&
                !activityIDs.contains(pwp.getactivityID())) {
                activityIDs.add(pwp.getactivityID());
            }
        }
        Vector pwpsOfActivity = new Vector();
        for (int i = 0; i < activityIDs.size(); i++) {
            String activityID = activityIDs.get(i).toString();
            pwpsOfActivity.clear();
            if (activityID != null) {
                for (int j = 0; j < actsArray.length; j++) {
                    ActivityDefectLog apwp = actsArray[j];
                    if (apwp != null && apwp.getactivityID() != null &&
                        apwp.getactivityID().equals(activityID)) {
                        pwpsOfActivity.add(apwp);
                    }
                }

            }
            Object[] acArray = pwpsOfActivity.toArray();
            if (acArray != null)
                ActivityTab.instance.allActivityDefectLogMapArray.put("Array" + activityID, acArray);
        }
    }


    /**
     * Walks every cached activity map and sends each entry's pending change: an existing changed
     * entry is updated, a new one inserted, and an existing deleted one removed from the server
     * and the map. An entry both new and deleted matches none of these and stays in its map. The
     * first server error stops the walk and propagates; entries already written keep their cleared
     * flags.
     */
    public
    static
    void commit()
            throws Exception {
        TreeMap allWbsDefectLogs = ActivityTab.instance.allActivityDefectLogMap;
        if (allWbsDefectLogs != null) {
            Iterator iter = allWbsDefectLogs.values().iterator();
            while (iter.hasNext()) {
                TreeMap wbsDefectLogs = (TreeMap) iter.next();
                if (wbsDefectLogs != null) {
                    Iterator iter2 = wbsDefectLogs.values().iterator();
                    while (iter2.hasNext()) {
                        ActivityDefectLog awbsDefectLog = (ActivityDefectLog) iter2.next();
                        // Update and insert both clear the flags, so the later checks fail and
                        // each entry makes at most one server call.
                        if (!awbsDefectLog.isDeleted() && awbsDefectLog.isChanged() && !awbsDefectLog.isNewItem())
                            awbsDefectLog.updateToServer();
                        if (!awbsDefectLog.isDeleted() && awbsDefectLog.isNewItem())
                            awbsDefectLog.insertToServer();
                        if (awbsDefectLog.isDeleted() && !awbsDefectLog.isNewItem()) {
                            awbsDefectLog.deleteFromServer();
                            // Removing through the iterator keeps the walk valid; removing through
                            // the map would make the iterator throw
                            // ConcurrentModificationException.
                            iter2.remove();
                        }

                    }
                }


            }
        }
    }


    public
    void deleteFromServer()
            throws Exception {
        deleteFromServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Deletes by log ID within the current account.
     */
    public
    void deleteFromServer(String serverUrl)
            throws Exception {
        String sql =
                "delete ESSP_PMS_ACTIVITY_DEFECTLOG_T where LOG_ID = ? and ACCOUNTID = ?";


        Object[] para = new Object[]{logID, accId()};


        SavableUtil.updateToServer(serverUrl, sql, para);
    }


    public
    void updateToServer()
            throws Exception {
        updateToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Rewrites every column of the row with this log ID; LOG_ID appears twice in the parameters,
     * once as the new value and once as the key. Flags are cleared only if the server call returns
     * without throwing.
     */
    public
    void updateToServer(String serverUrl)
            throws Exception {
        ActivityDefectLog defectLog = this;
        String sql =
                "update  ESSP_PMS_ACTIVITY_DEFECTLOG_T  set ACTIVITY_ID = ? , LOG_ID = ?, CHANGE_DATE = ?, AMOUNT = ?,  REASON = ? where LOG_ID = ? and ACCOUNTID = ?";

        Object[] para = new Object[]{defectLog.activityID, defectLog.logID, defectLog.changeDate, defectLog.amount, defectLog.reason, defectLog.logID,accId()};
        SavableUtil.updateToServer(serverUrl, sql, para);
        defectLog.isChanged = false; //reset all flag
        defectLog.isDeleted = false;
        defectLog.isNewItem = false;
    }

    public
    void insertToServer()
            throws Exception {
        insertToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Inserts the row tagged with the current account; as with the update, flags are cleared only
     * after the call succeeds.
     */
    public
    void insertToServer(String serverUrl)
            throws Exception {
        ActivityDefectLog defectLog = this;
        String sql =
                "insert into  ESSP_PMS_ACTIVITY_DEFECTLOG_T ( ACTIVITY_ID , LOG_ID ,CHANGE_DATE, AMOUNT,   REASON  ,ACCOUNTID) " +
                "values ( ?, ?, ?, ?, ? ,?) ";
        Object[] para = new Object[]{defectLog.activityID, defectLog.logID,
                            defectLog.changeDate, defectLog.amount, defectLog.reason,
                            accId()};

        SavableUtil.updateToServer(serverUrl, sql, para);
        defectLog.isChanged = false; //reset all flag
        defectLog.isDeleted = false;
        defectLog.isNewItem = false;
    }
}
