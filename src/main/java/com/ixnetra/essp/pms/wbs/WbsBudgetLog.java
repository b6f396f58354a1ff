/*
 * Keeps the budget change log rows of WBS nodes, cached per WBS id in
 * WBSTab.instance.allWbsBudgetLogMap and written to the database table in one commit pass.
 * getBudgetLogsByWbsId loads a node's rows from the server the first time they are asked for and
 * keys them by log id. addBudgetLog and delBudgetLog change only that cache and the per-row flags.
 * commit then walks every cached row and inserts, updates or deletes it by its isNewItem,
 * isChanged and isDeleted flags, with each statement scoped to the account id from accId.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class WbsBudgetLog {
    private String wbsID;
    private String logID;
    private String changeDate;
    private String amount;
    private String responsible;
    private String reason;
    /**
     * Marks a row created on the client and not yet inserted; commit inserts it, and any
     * successful insert or update clears it.
     */
    private boolean isNewItem;
    /**
     * Set by the field setters and set(), but not by setWbsID; commit updates only rows with this
     * flag that are neither new nor deleted.
     */
    private boolean isChanged;
    private boolean isDeleted;

    /**
     * Reads the current account id from the PmsTool store map; every query binds it as the
     * ACCOUNTID parameter.
     */
    static String accId() {
          return	(String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    }

    public static void main( String[] args) {
        new WbsBudgetLog();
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
     * Maps table columns 1 to 4 onto date, amount, responsible person and reason; column 0 or any
     * other index gives an empty string.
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
     * The flag is set before the switch, so an index outside 1 to 4 still marks the row changed
     * with no field altered. The value's toString is stored, so the number 250 becomes "250".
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
     * Builds a row dated today, formatted as four-digit year, month and day joined by hyphens,
     * with amount "0" and the node's manager as responsible. setResponsible and setAmount run
     * after isChanged is cleared, so the new row ends with isChanged true; commit still inserts it
     * through isNewItem. If the node's log map cannot be got, the row is dropped.
     */
    public static void addBudgetLog(Wbs wbs) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        WbsBudgetLog newBudgetLog = new WbsBudgetLog();

        newBudgetLog.wbsID = wbs.getWbsID();
        newBudgetLog.logID = Wbs.getNextPmsId();
        newBudgetLog.changeDate = df.format(today.getTime());
        newBudgetLog.setResponsible(wbs.getManagerCode());
        newBudgetLog.isNewItem = true;
        newBudgetLog.isChanged = false;
        newBudgetLog.isDeleted = false;
        newBudgetLog.setAmount("0");
        TreeMap map = getBudgetLogsByWbsId(wbs.getWbsID());
        if (map == null) {
            return;
        }
        // The map is the cached one, so the put under the WBS id below stores the same object
        // again.
        map.put(newBudgetLog.logID, newBudgetLog);
        WBSTab.instance.allWbsBudgetLogMap.put(wbs.getWbsID(), map);

    }

    /**
     * Only flags the row; commit later deletes it on the server and removes it from the map. The
     * put makes sure the map holds the row under its log id.
     */
    public static void delBudgetLog(Wbs wbs, WbsBudgetLog theDelBudgetLog) {
        TreeMap map = getBudgetLogsByWbsId(wbs.getWbsID());
        theDelBudgetLog.setIsDeleted(true);
        map.put(theDelBudgetLog.getLogID(),theDelBudgetLog);
    }


    /**
     * Returns the node's map from log id to row, sorted by log id, loading it on first request
     * into the shared map, which is created if absent. A null id, a failed load or any exception
     * gives null, and the exception is printed.
     */
    public static TreeMap getBudgetLogsByWbsId(String wbsId) {
        try {
            TreeMap allMap = WBSTab.instance.allWbsBudgetLogMap;
            if (allMap == null) {
                allMap = new TreeMap();
            }
            if (wbsId != null && !allMap.containsKey(wbsId)) {
                WbsBudgetLog[] budgetLogs = WbsBudgetLog.loadFromServer(wbsId);
                TreeMap budgetLogMap = new TreeMap();
                for (int i = 0; i < budgetLogs.length; i++) {
                    budgetLogMap.put(budgetLogs[i].logID, budgetLogs[i]);
                }
                allMap.put(wbsId, budgetLogMap);
            }
            WBSTab.instance.allWbsBudgetLogMap = allMap;
            if (wbsId == null || allMap == null || allMap.get(wbsId) == null) {
                return null;
            }
            return (TreeMap) allMap.get(wbsId);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }


    public static WbsBudgetLog[] loadFromServer(String wbsId) throws Exception {
        return loadFromServer(AccountGroup.getDefServerUrl(), wbsId);
    }

    /**
     * A null WBS id selects every budget log of the current account; otherwise only that node's
     * rows. Element 0 of the result is the header, so rows start at index 1 and the array is one
     * shorter: a header plus three rows gives three logs, each with all flags cleared.
     */
    public static WbsBudgetLog[] loadFromServer(String serverUrl, String wbsId) throws Exception {
        String sql = "";
        Object[] para;
            if (wbsId == null) {
                sql = "select   WBS_ID , LOG_ID ,CHANGE_DATE, AMOUNT,RESPONSIBLE, REASON   from ESSP_PMS_WBS_BUDGETLOG_T where ACCOUNTID = ?";
                para = new Object[]{ accId()};
            } else {
                sql = "select   WBS_ID , LOG_ID ,CHANGE_DATE, AMOUNT,RESPONSIBLE, REASON  from ESSP_PMS_WBS_BUDGETLOG_T where WBS_ID = ? and ACCOUNTID = ?";
                para = new Object[]{ wbsId, accId()};
            }

        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        WbsBudgetLog[] aRtn = new WbsBudgetLog[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            WbsBudgetLog wbsBudgetLog = new WbsBudgetLog();
            Object[] rowData = (Object[]) vData.get(i);

            wbsBudgetLog.wbsID = (String) rowData[0];
            wbsBudgetLog.logID = (String) rowData[1];
            wbsBudgetLog.changeDate = (String) rowData[2];
            // The number is stored as plain decimal text, without exponent notation.
            wbsBudgetLog.amount = new BigDecimal(((Number) rowData[3]).toString()).toPlainString();
            wbsBudgetLog.responsible = (String) rowData[4];
            wbsBudgetLog.reason = (String) rowData[5];
            wbsBudgetLog.isChanged = false;
            wbsBudgetLog.isNewItem = false;
            wbsBudgetLog.isDeleted = false;
            aRtn[i - 1] = wbsBudgetLog;
        }

        return aRtn;
    }

    /**
     * Rows are handled in order of WBS id, then log id. A kept, changed, stored row is updated; a
     * kept new row is inserted; a deleted stored row is deleted on the server and then dropped
     * from the map through the iterator. A row that is both new and deleted is neither sent nor
     * removed. Each server call clears the row's flags, so no row is sent twice in one pass; the
     * first exception ends the pass and leaves later rows' flags as they were.
     */
    public static void commit() throws Exception {
        TreeMap allWbsBudgetLogs = WBSTab.instance.allWbsBudgetLogMap;
        if (allWbsBudgetLogs != null) {
            Iterator iter = allWbsBudgetLogs.values().iterator();
            while (iter.hasNext()) {
                TreeMap wbsBudgetLogs = (TreeMap) iter.next();
                if (wbsBudgetLogs != null) {
                    Iterator iter2 = wbsBudgetLogs.values().iterator();
                    while (iter2.hasNext()) {
                        WbsBudgetLog awbsBudgetLog = (WbsBudgetLog) iter2.next();
                        if (!awbsBudgetLog.isDeleted() && awbsBudgetLog.isChanged() && awbsBudgetLog.isNewItem() == false) {
                            awbsBudgetLog.updateToServer();
                        }
                        if (!awbsBudgetLog.isDeleted() && awbsBudgetLog.isNewItem() == true) {
                            awbsBudgetLog.insertToServer();
                        }
                        if (awbsBudgetLog.isDeleted() && awbsBudgetLog.isNewItem() == false) {
                            awbsBudgetLog.deleteFromServer();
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
     * Removes the row by log id within the current account.
     */
    public void deleteFromServer(String serverUrl) throws Exception {
        String sql = "delete ESSP_PMS_WBS_BUDGETLOG_T where LOG_ID = ? and ACCOUNTID = ?";
        Object[] para = new Object[]{logID, accId()};
        SavableUtil.updateToServer(serverUrl, sql, para);
    }


    public void updateToServer() throws Exception {
        updateToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * The log id is bound twice, once as the new LOG_ID value and once in the WHERE clause. Flags
     * are cleared only after the server call returns, so a failed update leaves the row marked for
     * the next commit.
     */
    public void updateToServer(String serverUrl) throws Exception {
        WbsBudgetLog budgLog = this;
        String  sql =
                "update  ESSP_PMS_WBS_BUDGETLOG_T  set WBS_ID = ? , LOG_ID = ?, CHANGE_DATE = ?, AMOUNT = ?, RESPONSIBLE = ? , REASON = ? where LOG_ID = ? and ACCOUNTID = ?";
        Object[] para = new Object[]{
                        budgLog.wbsID,
                        budgLog.logID,
                        budgLog.changeDate,
                        budgLog.amount,
                        budgLog.responsible,
                        budgLog.reason,
                        budgLog.logID,
                        accId()


                };

        SavableUtil.updateToServer(serverUrl, sql, para);
        budgLog.isChanged = false;
        budgLog.isDeleted = false;
        budgLog.isNewItem = false;
    }

    public void insertToServer() throws Exception {
        insertToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Writes all six fields plus the account id; as with the update, flags are cleared only after
     * the call succeeds.
     */
    public void insertToServer(String serverUrl) throws Exception {
        WbsBudgetLog budgLog = this;
        String  sql = "insert into  ESSP_PMS_WBS_BUDGETLOG_T ( WBS_ID , LOG_ID ,CHANGE_DATE, AMOUNT, RESPONSIBLE ,  REASON ,ACCOUNTID ) values ( ?, ?, ?, ?, ?, ? , ?) ";
        Object[] para = new Object[]{
                budgLog.wbsID,
                budgLog.logID,
                budgLog.changeDate,
                budgLog.amount,
                budgLog.responsible,
                budgLog.reason,
                accId()
        };

        SavableUtil.updateToServer(serverUrl, sql, para);
        budgLog.isChanged = false;
        budgLog.isDeleted = false;
        budgLog.isNewItem = false;
    }


}
