/*
 * Keeps the defect log rows of WBS nodes, cached per WBS id in WBSTab.instance.allWbsDefectLogMap,
 * and writes them to the defect log table when commit runs. getDefectLogsByWbsId fills the cache
 * for a node on first request and keys its rows by log id. addDefectLog and delDefectLog touch
 * only the cache and the row flags. commit sends each cached row as an insert, update or delete
 * chosen by those flags, with every statement limited to the account id from accId.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class WbsDefectLog {
    private String wbsID;
    private String logID;
    private String changeDate;
    private String amount;
    private String responsible;
    private String reason;
    /**
     * True for a row made on the client and not yet inserted; commit inserts such a row, and a
     * successful insert or update clears the flag.
     */
    private boolean isNewItem;
    /**
     * Raised by the field setters and set(), but not by setWbsID; commit updates only rows with
     * this flag that are neither new nor deleted.
     */
    private boolean isChanged;
    private boolean isDeleted;

    /**
     * Fetches the current account id from the PmsTool store map; each statement binds it as
     * ACCOUNTID.
     */
    static String accId() {
          return	(String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    }

    public static void main( String[] args) {
        new WbsDefectLog();
      }


    public String getWbsID() {
        return this.wbsID;
    }

    public void setWbsID(String wbsID) {

        this.wbsID = wbsID;
    }

    public String getLogID() {
        return this.logID;
    }

    public void setLogID(String logID) {
        this.isChanged = true;
        this.logID = logID;
    }

    public String getChangeDate() {
        return this.changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.isChanged = true;
        this.changeDate = changeDate;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.isChanged = true;
        this.amount = amount;
    }

    public String getResponsible() {
        return this.responsible;
    }

    public void setResponsible(String responsible) {
        this.isChanged = true;
        this.responsible = responsible;
    }

    public String getReason() {
        return this.reason;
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
     * Columns 1 to 4 give date, amount, responsible person and reason; any other index returns an
     * empty string.
     */
    public String get(int column) {
        switch (column) {
            case 1:
                return this.changeDate;
            case 2:
                return this.amount;
            case 3:
                return this.responsible;
            case 4:
                return this.reason;
        }
        return "";
    }

    /**
     * The row is marked changed even for an index outside 1 to 4. Values are stored through
     * toString, so the number 3 becomes "3".
     */
    public void set(int column, Object value) {
        this.isChanged = true;
        switch (column) {
            case 1:
                this.changeDate = value.toString();
                break;
            case 2:
                this.amount = value.toString();
                break;
            case 3:
                this.responsible = value.toString();
                break;
            case 4:
                this.reason = value.toString();
                break;
        }

    }


    /**
     * Creates a row dated today in year-month-day form with amount "0" and the node's manager as
     * responsible. Since setResponsible and setAmount run after isChanged is cleared, the row ends
     * up changed as well as new; commit inserts it through isNewItem. When the node's map cannot
     * be got, nothing is added.
     */
    public static void addDefectLog(Wbs wbs) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        WbsDefectLog newDefectLog = new WbsDefectLog();

        newDefectLog.wbsID = wbs.getWbsID();
        newDefectLog.logID = Wbs.getNextPmsId();
        newDefectLog.changeDate = df.format(today.getTime());
        newDefectLog.setResponsible(wbs.getManagerCode());
        newDefectLog.isNewItem = true;
        newDefectLog.isChanged = false;
        newDefectLog.isDeleted = false;
        newDefectLog.setAmount("0");
        TreeMap map = getDefectLogsByWbsId(wbs.getWbsID());
        if (map == null) {
            return;
        }
        // This is the cached map, so storing it again under the WBS id stores the same object.
        map.put(newDefectLog.logID, newDefectLog);
        WBSTab.instance.allWbsDefectLogMap.put(wbs.getWbsID(), map);

    }

    /**
     * Only sets the deleted flag and makes sure the map holds the row under its log id; the server
     * delete and removal from the map happen in commit.
     */
    public static void delDefectLog(Wbs wbs, WbsDefectLog theDelDefectLog) {
        TreeMap map = getDefectLogsByWbsId(wbs.getWbsID());
        theDelDefectLog.setIsDeleted(true);
        map.put(theDelDefectLog.getLogID(),theDelDefectLog);
    }


    /**
     * Gives the node's map of log id to row, loading it from the server the first time and keeping
     * it in the shared map, which is created if missing. A null id, a failed load or any exception
     * returns null after printing the exception.
     */
    public static TreeMap getDefectLogsByWbsId(String wbsId) {
        try {
            TreeMap allMap = WBSTab.instance.allWbsDefectLogMap;
            if (allMap == null) {
                allMap = new TreeMap();
            }
            if (wbsId != null && !allMap.containsKey(wbsId)) {
                WbsDefectLog[] DefectLogs = WbsDefectLog.loadFromServer(wbsId);
                TreeMap DefectLogMap = new TreeMap();
                for (int i = 0; i < DefectLogs.length; i++) {
                    DefectLogMap.put(DefectLogs[i].getLogID(), DefectLogs[i]);
                }
                allMap.put(wbsId, DefectLogMap);
            }
            WBSTab.instance.allWbsDefectLogMap = allMap;
            if (wbsId == null || allMap == null || allMap.get(wbsId) == null) {
                return null;
            }
            return (TreeMap) allMap.get(wbsId);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }


    public static WbsDefectLog[] loadFromServer(String wbsId) throws Exception {
        return WbsDefectLog.loadFromServer(AccountGroup.getDefServerUrl(), wbsId);
    }

    /**
     * Always filters by WBS id and account. The first element of the result is the header row, so
     * data starts at index 1 and the array holds one fewer entries: a header plus two rows gives
     * two logs with all flags cleared.
     */
    public static WbsDefectLog[] loadFromServer(String serverUrl, String wbsId) throws Exception {
        String sql = "select   WBS_ID , LOG_ID ,CHANGE_DATE, AMOUNT,RESPONSIBLE, REASON  from ESSP_PMS_WBS_DEFECTLOG_T where WBS_ID = ? and ACCOUNTID = ?";
        Object[] para = new Object[]{ wbsId, accId(),};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        WbsDefectLog[] aRtn = new WbsDefectLog[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            WbsDefectLog wbsDefectLog = new WbsDefectLog();
            Object[] rowData = (Object[]) vData.get(i);

            wbsDefectLog.wbsID = (String) rowData[0];
            wbsDefectLog.logID = (String) rowData[1];
            wbsDefectLog.changeDate = (String) rowData[2];
            // The amount passes through float and string concatenation: 12 becomes "12.0", and
            // values of ten million or more print in exponent form such as "1.0E7".
            wbsDefectLog.amount = ((Number) rowData[3]).floatValue() + "";
            wbsDefectLog.responsible = (String) rowData[4];
            wbsDefectLog.reason = (String) rowData[5];
            wbsDefectLog.isChanged = false;
            wbsDefectLog.isNewItem = false;
            wbsDefectLog.isDeleted = false;
            aRtn[i - 1] = wbsDefectLog;
        }

        return aRtn;
    }

    /**
     * Walks rows in WBS id order, then log id order. Stored changed rows are updated, new kept
     * rows are inserted, and stored deleted rows are deleted on the server and then removed
     * through the iterator. Rows that are both new and deleted are skipped and stay in the map.
     * Since each server call clears the flags, a row is sent at most once per pass; an exception
     * stops the pass, leaving the remaining rows flagged.
     */
    public static void commit() throws Exception {
        TreeMap allWbsDefectLogs = WBSTab.instance.allWbsDefectLogMap;
        if (allWbsDefectLogs != null) {
            Iterator iter = allWbsDefectLogs.values().iterator();
            while (iter.hasNext()) {
                TreeMap wbsDefectLogs = (TreeMap) iter.next();
                if (wbsDefectLogs != null) {
                    Iterator iter2 = wbsDefectLogs.values().iterator();
                    while (iter2.hasNext()) {
                        WbsDefectLog awbsDefectLog = (WbsDefectLog) iter2.next();
                        if (!awbsDefectLog.isDeleted() && awbsDefectLog.isChanged() && awbsDefectLog.isNewItem() == false) {
                            awbsDefectLog.updateToServer();
                        }
                        if (!awbsDefectLog.isDeleted() && awbsDefectLog.isNewItem() == true) {
                            awbsDefectLog.insertToServer();
                        }
                        if (awbsDefectLog.isDeleted() && awbsDefectLog.isNewItem() == false) {
                            awbsDefectLog.deleteFromServer();
                            iter2.remove();
                        }
                    }
                }
            }
        }
    }

    public void deleteFromServer() throws Exception {
        deleteFromServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Deletes by log id within the current account.
     */
    public void deleteFromServer(String serverUrl) throws Exception {
        String sql = "delete from ESSP_PMS_WBS_DEFECTLOG_T where LOG_ID = ? and ACCOUNTID = ? ";
        Object[] para = new Object[]{logID, accId()};
        SavableUtil.updateToServer(serverUrl, sql, para);
    }


    public void updateToServer() throws Exception {
        updateToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * The log id appears twice, as the new LOG_ID value and in the WHERE clause. Flags are reset
     * only after the server call returns, so a failed update is retried on the next commit.
     */
    public void updateToServer(String serverUrl) throws Exception {
        WbsDefectLog defectLog = this;
        String  sql = "update  ESSP_PMS_WBS_DEFECTLOG_T  set WBS_ID = ? , LOG_ID = ?, CHANGE_DATE = ?, AMOUNT = ?, RESPONSIBLE = ? , REASON = ? where LOG_ID = ? and ACCOUNTID = ?";
        Object[] para = new Object[]{
                defectLog.wbsID,
                defectLog.logID,
                defectLog.changeDate,
                defectLog.amount,
                defectLog.responsible,
                defectLog.reason,
                defectLog.logID,
                accId()

        };

        SavableUtil.updateToServer(serverUrl, sql, para);
        defectLog.isChanged = false;
        defectLog.isDeleted = false;
        defectLog.isNewItem = false;
    }

    public void insertToServer() throws Exception {
        insertToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Inserts the six fields plus the account id, and clears the flags only after the call
     * succeeds.
     */
    public void insertToServer(String serverUrl) throws Exception {
        WbsDefectLog defectLog = this;
        String  sql = "insert into  ESSP_PMS_WBS_DEFECTLOG_T ( WBS_ID , LOG_ID ,CHANGE_DATE, AMOUNT, RESPONSIBLE ,  REASON ,ACCOUNTID ) values ( ?, ?, ?, ?, ?, ? ,?) ";
        Object[] para = new Object[]{
                defectLog.wbsID,
                defectLog.logID,
                defectLog.changeDate,
                defectLog.amount,
                defectLog.responsible,
                defectLog.reason,
                accId()

        };

        SavableUtil.updateToServer(serverUrl, sql, para);
        defectLog.isChanged = false;
        defectLog.isDeleted = false;
        defectLog.isNewItem = false;
    }


}
