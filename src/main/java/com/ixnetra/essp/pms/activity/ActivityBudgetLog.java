/*
 * Keeps the budget change logs of each activity for the current account, loading them from
 * ESSP_PMS_ACTIVITY_BUDGETLOG_T, holding them in ActivityTab's shared maps, and writing edits
 * back. loadFromServerByActivityID groups every loaded log by activity ID into
 * allActivityBudgetLogMapArray. getBudgetLogsByactivityID turns one such group into a TreeMap
 * keyed by log ID and keeps it in allActivityBudgetLogMap. addBudgetLog, delBudgetLog and commit
 * all work on that map. Three flags on each log choose what commit does: new logs are inserted,
 * changed stored logs are updated, and deleted stored logs are removed from both the table and the
 * map.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.Wbs;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class ActivityBudgetLog {
        /**
         * Reads the account ID from the store map on every call, so it is null when no account is
         * stored.
         */
        static String accId() {
            return (String) (PmsTool.instance.getStoreMap()).get("PmsCurrentAccountId");
        }
        
        /**
         * Package-private; while true, every loadFromServerByActivityID call reads all logs from
         * the database again. Nothing in this class sets it.
         */
        static boolean reloadFlag = false;
        
        /**
         * Only builds an instance and does nothing with it.
         */
        public static void main(String[] args) {
            ActivityBudgetLog test = new ActivityBudgetLog();
        }
        
        private String activityID;
        private String logID;
        private String changeDate;
        private String amount;
        private String reason;             
        /**
         * isNewItem marks a log not yet in the table, isChanged a log edited since it was loaded
         * or saved, and isDeleted a log to remove; commit picks its SQL statement from these
         * three.
         */
        private boolean isNewItem;
        private boolean isChanged;
        private boolean isDeleted;

       public String getactivityID() {
            return activityID;
        }

        public void setactivityID(String activityID) {
            this.activityID = activityID;
        }

        public String getLogID() {
            return logID;
        }

        /**
         * Every text setter except setactivityID marks the log changed, so commit updates it when
         * it is neither new nor deleted.
         */
        public void setLogID(String logID) {
            this.isChanged = true;
            this.logID = logID;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.isChanged = true;
            this.changeDate = changeDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.isChanged = true;
            this.amount = amount;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.isChanged = true;
            this.reason = reason;
        }

        public boolean isNewItem() {
            return isNewItem;
        }

        public void setIsNewItem(boolean isNewItem) {
            this.isNewItem = isNewItem;
        }

        public boolean isChanged() {
            return isChanged;
        }

        public void setIsChanged(boolean isChanged) {
            this.isChanged = isChanged;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Gives table-style access to the log: column 1 is the change date, 2 the amount and 3 the
         * reason. Any other index, for example 0, returns "".
         */
        public String get(int column) {
            switch (column){
                case 1: return changeDate;
                case 2: return amount;
                case 3: return reason;
                default: return "";
            }
        }

        /**
         * Marks the log changed even for a column outside 1 to 3, where nothing is stored. A null
         * value throws NullPointerException through toString.
         */
        public void set(int column, Object value) {
            this.isChanged = true;
            switch (column){
                case 1: changeDate = value.toString();break;
                case 2: amount = value.toString();break;
                case 3: reason = value.toString();break;
            }
        }

        /**
         * Does nothing for a null activity. Otherwise it builds a log dated today as yyyy-MM-dd,
         * with the next PMS ID and amount "0", flagged as new. Because setAmount runs after
         * isChanged is set to false, the flag ends up true; commit still only inserts the log,
         * since its update branch requires a log that is not new.
         */
        public static void addBudgetLog(ActivityBudgetData activity) {
            if(activity != null){
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar today = Calendar.getInstance();
                ActivityBudgetLog newBudgetLog = new ActivityBudgetLog();
                newBudgetLog.activityID = activity.getActivityID();
                newBudgetLog.logID = Wbs.getNextPmsId();
                newBudgetLog.changeDate = df.format(today.getTime());
                newBudgetLog.isNewItem = true;
                newBudgetLog.isChanged = false;
                newBudgetLog.isDeleted = false;
                newBudgetLog.setAmount("0");
                // This call may load the logs from the server. It returns null when the activity
                // has no stored logs, which is why a new map is created here.
                TreeMap map = ActivityBudgetLog.getBudgetLogsByactivityID(activity.getActivityID());
                if(map == null){
                    map = new TreeMap();
                }
                
                map.put(newBudgetLog.logID, newBudgetLog);
                // Putting the map back matters when it was just created; for a map that already
                // exists this put stores the same object again.
                ActivityTab.instance.allActivityBudgetLogMap.put(activity.getActivityID(), map);
                
            }
        }

        /**
         * Only flags the log; it stays in the map until commit deletes it from the table. A log
         * that is both new and deleted matches none of commit's branches, so it is never written
         * and stays in the map.
         */
        public static void delBudgetLog(ActivityBudgetData activity, ActivityBudgetLog theDelBudgetLog) {
            TreeMap map = ActivityBudgetLog.getBudgetLogsByactivityID(activity.getActivityID());
            theDelBudgetLog.setIsDeleted(true);
            map.put(theDelBudgetLog.getLogID(), theDelBudgetLog);
        }

        /**
         * The first call for an activity builds its TreeMap from the loaded array and caches it in
         * ActivityTab. Later calls return that same map, so local adds and edits stay in place. It
         * returns null for a null ID, for an activity with no logs on the server, or when an
         * exception occurs, which is printed. When the ActivityTab map is null, a local map is
         * used for this call only.
         */
        public static TreeMap getBudgetLogsByactivityID(String activityID) {
            TreeMap allMap = null;
            try{
                allMap = ActivityTab.instance.allActivityBudgetLogMap;
                if(allMap == null){
                    allMap = new TreeMap();
                }
                if(activityID != null){
                    if(!allMap.containsKey(activityID)){
                        ActivityBudgetLog[] BudgetLogs = ActivityBudgetLog.loadFromServerByActivityID(activityID);
                        if (BudgetLogs != null) {
                            TreeMap BudgetLogMap = new TreeMap();
                            for (int i = 0; i < BudgetLogs.length; i++) {
                                // The keys are log ID strings, so the logs are ordered by text and
                                // not by date or number; for example "10" sorts before "9".
                                BudgetLogMap.put(BudgetLogs[i].logID, BudgetLogs[i]);
                            }
                            allMap.put(activityID, BudgetLogMap);
                        }
                    }
                }

                if (activityID != null) {
                    if(allMap != null){
                        if(allMap.get(activityID) != null){
                            return (TreeMap)allMap.get(activityID);
                        }
                    }
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

            /**
             * The reload check tests allActivityBudgetLogMap, not the array map. So every log of
             * the account is read again on each call until the first per-activity TreeMap is
             * cached. It returns a new array over the cached log objects, or null when the ID is
             * null, the activity has no logs, or loading throws.
             */
            public static ActivityBudgetLog[] loadFromServerByActivityID(String activityId) {
                ActivityBudgetLog[] activityBudgets = null;

                Object[] objects = null;

                if (activityId != null) {
                    try {
                        if (reloadFlag || ActivityTab.instance.allActivityBudgetLogMap.isEmpty()) {
                            activityBudgets = ActivityBudgetLog.loadAllActivityFromDB(AccountGroup.getDefServerUrl());
                            if (activityBudgets != null)
                            ActivityBudgetLog.tranArrayToMapByActivityID(activityBudgets);
                        }
                        if (activityId != null) {

                          // Array-map keys carry the "Array" prefix, so activity "A1" is stored
                          // under "ArrayA1".
                          objects = (Object[]) (ActivityTab.instance.allActivityBudgetLogMapArray.get("Array" + activityId));
                          if (objects != null) {
                            activityBudgets = new ActivityBudgetLog[objects.length];
                            for (int i = 0; i < objects.length; i++) {
                                activityBudgets[i] = (ActivityBudgetLog) objects[i];
                            }
                            return activityBudgets;
                          }
                        }
                    } catch (Exception ex) {
                             ex.printStackTrace();
                    }
                }

                return null;

            }


            /**
             * Row 0 is the header. A null AMOUNT throws NullPointerException through the Number
             * cast, and the amount is stored as plain decimal text without an exponent.
             */
            public static ActivityBudgetLog[] loadAllActivityFromDB(String serverUrl) throws Exception {
                String sql = "select   ACTIVITY_ID , LOG_ID ,CHANGE_DATE, AMOUNT, REASON   from ESSP_PMS_ACTIVITY_BUDGETLOG_T where ACCOUNTID = ?";
                // A null account ID is passed as null here, unlike ActivityBudgetData, which sends
                // an empty string.
                Object[] para = {accId()};
                Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
                Vector vHead = (Vector) vData.get(0);
                ActivityBudgetLog[] aRtn = new ActivityBudgetLog[vData.size() - 1];
                for (int i = 1; i < vData.size(); i++) {
                    ActivityBudgetLog wbsBudgetLog = new ActivityBudgetLog();
                    Object[] rowData = (Object[]) vData.get(i);
                    // Array positions follow the SELECT order: activity ID, log ID, change date,
                    // amount, reason. The text columns are cast straight to String.
                    wbsBudgetLog.activityID = (String) rowData[0];
                    wbsBudgetLog.logID = (String) rowData[1];
                    wbsBudgetLog.changeDate = (String) rowData[2];

                    // For example, a BigDecimal value of 1.5E+3 becomes "1500" here, where its
                    // toString would give "1.5E+3".
                    wbsBudgetLog.amount = new BigDecimal(((Number) rowData[3]).toString()).toPlainString();
                    wbsBudgetLog.reason = (String) rowData[4];
                    wbsBudgetLog.isChanged = false;
                    wbsBudgetLog.isNewItem = false;
                    wbsBudgetLog.isDeleted = false;
                    aRtn[i - 1] = wbsBudgetLog;
                }
                return aRtn;
            }

            /**
             * Groups the logs by activity ID in two passes, as the WBS grouping in
             * ActivityBudgetData does. Logs for activities X, Y, X give "ArrayX" mapped to [log0,
             * log2] and "ArrayY" mapped to [log1]. Keys for other activities are left in place.
             */
            public static void tranArrayToMapByActivityID(ActivityBudgetLog[] actsArray) {
              //初始化参数
              Vector activityIDs = new Vector();
              //判断数组的非空
              if (actsArray == null || actsArray.length == 0)
                return;
              ActivityBudgetLog pwp;
              //读取数组内的所有activityID 放到新的Vector中
              for (int i = 0; i < actsArray.length; i++) {
                pwp = actsArray[i];
                if (pwp == null || pwp.getactivityID() == null || activityIDs.contains(pwp.getactivityID()))
                    continue;
                activityIDs.add(pwp.getactivityID());
              }
              
              //对一个activity中的log进行归并
              Vector pwpsOfActivity = new Vector();
              String activityID = "";
              Object[] acArray = null;
              ActivityBudgetLog apwp;
              for (int i = 0; i < activityIDs.size(); i++) {
                activityID = activityIDs.get(i).toString();
                pwpsOfActivity.clear();
                //在判断一下
                if (activityID == null)
                    continue;
                for (int j = 0; j < actsArray.length; j++) {
                    apwp = actsArray[j];
                    if (apwp == null || apwp.getactivityID() == null || !apwp.getactivityID().equals(activityID))
                        continue;
                    pwpsOfActivity.add(apwp);
                }
                // toArray copies the reused Vector, so clearing it for the next activity leaves
                // this array intact.
                acArray = pwpsOfActivity.toArray();
                if (acArray != null) {
                    ActivityTab.instance.allActivityBudgetLogMapArray.put("Array" + activityID, acArray);
                }
              }
          }


            /**
             * Walks every cached activity map. For each log: a changed stored log is updated, a
             * new log is inserted, and a deleted stored log is deleted. The three conditions
             * exclude each other, so at most one statement runs per log. The first write that
             * throws ends the commit: logs already written keep their cleared flags, and the rest
             * keep theirs for the next call.
             */
            public static void commit() throws Exception {
                ActivityBudgetLog awbsBudgetLog;
                TreeMap wbsBudgetLogs;
                TreeMap allWbsBudgetLogs = ActivityTab.instance.allActivityBudgetLogMap;
                if (allWbsBudgetLogs != null) {
                    Iterator iter = allWbsBudgetLogs.values().iterator();
                    while (iter.hasNext()) {
                        wbsBudgetLogs = (TreeMap) iter.next();
                        if (wbsBudgetLogs != null) {
                            Iterator iter2 = wbsBudgetLogs.values().iterator();
                            while (iter2.hasNext()) {
                                awbsBudgetLog = (ActivityBudgetLog) iter2.next();
                                if (!awbsBudgetLog.isDeleted() && awbsBudgetLog.isChanged() && !awbsBudgetLog.isNewItem()) {
                                    awbsBudgetLog.updateToServer();
                                }
                                if (!awbsBudgetLog.isDeleted() && awbsBudgetLog.isNewItem()) {
                                    awbsBudgetLog.insertToServer();
                                }
                                if (awbsBudgetLog.isDeleted() && !awbsBudgetLog.isNewItem()) {
                                    awbsBudgetLog.deleteFromServer();
                                    // Iterator.remove keeps the walk over the TreeMap valid, and
                                    // it runs only after the delete statement has returned without
                                    // throwing.
                                    iter2.remove();
                                }

                            }
                        }
                    }
                }
            }
            
            /**
             * Each no-argument write method uses the default server URL.
             */
            public void deleteFromServer() throws Exception {
                deleteFromServer(AccountGroup.getDefServerUrl());
            }

            public void deleteFromServer(String serverUrl) throws Exception {
                String sql = "delete ESSP_PMS_ACTIVITY_BUDGETLOG_T where LOG_ID = ? and ACCOUNTID = ?";
                Object[] para = {logID,accId()};
                SavableUtil.updateToServer(serverUrl, sql, para);
            }

            public void updateToServer() throws Exception {
                updateToServer(AccountGroup.getDefServerUrl());
            }

            public void updateToServer(String serverUrl) throws Exception {
                ActivityBudgetLog budgetLog = this;
                // LOG_ID is both set and matched, so the row is found by its log ID and account,
                // and the ID itself stays the same.
                String sql = "update  ESSP_PMS_ACTIVITY_BUDGETLOG_T  set ACTIVITY_ID = ? , LOG_ID = ?, CHANGE_DATE = ?, AMOUNT = ?,  REASON = ? where LOG_ID = ? and ACCOUNTID = ?";
                Object[] para = {budgetLog.activityID,budgetLog.logID,budgetLog.changeDate,budgetLog.amount,budgetLog.reason,budgetLog.logID,accId(), };
                SavableUtil.updateToServer(serverUrl, sql, para);
                // The flags are cleared only after the statement returns; if it throws they stay
                // set, and the next commit tries again.
                budgetLog.isChanged = false;
                budgetLog.isDeleted = false;
                budgetLog.isNewItem = false;
            }

            public void insertToServer() throws Exception {
                insertToServer(AccountGroup.getDefServerUrl());
            }

            public void insertToServer(String serverUrl) throws Exception {
                ActivityBudgetLog budgetLog = this;
                // ACCOUNTID is taken from the account stored at the moment of the insert, not when
                // the log was created.
                String sql = "insert into  ESSP_PMS_ACTIVITY_BUDGETLOG_T ( ACTIVITY_ID , LOG_ID ,CHANGE_DATE, AMOUNT,   REASON  ,ACCOUNTID) values ( ?, ?, ?, ?, ? ,?) ";
                Object[] para = {budgetLog.activityID,budgetLog.logID,budgetLog.changeDate,budgetLog.amount,budgetLog.reason,accId(), };
                SavableUtil.updateToServer(serverUrl, sql, para);
                budgetLog.isChanged = false;
                budgetLog.isDeleted = false;
                budgetLog.isNewItem = false;
            }
    }
