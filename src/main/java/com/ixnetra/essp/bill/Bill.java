/*
 * Represents one expense bill row of table ESSP_BILL_MAIN_T and persists it through SavableUtil
 * against the server URL from AccountGroup.getDefServerUrl. A bill made with a user id takes its
 * id from a database sequence and is inserted on its first save. Later saves update the row by
 * BILL_ID. The newInst and changed flags record whether the object has a stored row and whether a
 * setter has touched it. The static finders bind their parameters, map each result row back into a
 * Bill, and getBillByAccId also keeps its last result per account.
 */
package com.ixnetra.essp.bill;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.SystemParamters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class Bill implements java.io.Serializable, Cloneable {

    /**
     * Used by getBillByCondition for rows read from the table. newInst and changed stay false, so
     * saving such a bill runs an update.
     */
    protected Bill() {

    }

    /**
     * Requires a non-null status. Only the Accepted status counts as audited.
     */
    public boolean isAudited() {
        return status.equals(Bill.STATUS_OK);
    }

    /**
     * A new bill starts as new, changed and Created. Its id is fetched from the sequence at once,
     * which costs a server round trip, and the id is "" if that query fails.
     */
    public Bill(String userId) {
        this.userId = userId;
        this.newInst = true;
        this.changed = true;
        this.status = STATUS_NEW;
        this.billId = this.getNextBillId();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its Date objects with this bill.
     */
    public Object clone() {
        try {
            Bill aBill = (Bill) super.clone();
            return aBill;
        } catch (CloneNotSupportedException ex) {
            return null; //不可能
        }
    }

    public static String getNextBillId() {
        try {
            String serverUrl = AccountGroup.getDefServerUrl();
            Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP_BILL_SEQ.NEXTVAL from dual", new Object[0]);
            // The result vector holds the header at index 0 and the rows from index 1, so this
            // reads the first value of the first row.
            String newModelId = ((Object[]) vData.get(1))[0].toString();
            return newModelId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void saveToServer() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        Object[] para;
        // The two statements differ in parameter order: the insert places BILL_ID before
        // MONEY_TYPE, while the update puts billId last for its WHERE clause.
        if (newInst) {
            sql = "insert into  ESSP_BILL_MAIN_T ( USER_ID,ACC_ID ,ACTIVITY_ID,SUBJECT_ID ,AMOUNT ,PROVED_AMOUNT, STATUS ,BRIEF  ,MODI_DATE, CREAT_DATE, BILL_ID, MONEY_TYPE) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
            // Amounts are sent as strings by concatenation. For example, 12.5 is sent as "12.5".
            para = new Object[]{
                    userId, accId, activityId, subjectId, amount + "",
                    provedAmount + "", status, brief, modifyDate, date,
                    billId, currency};
        } else {
            sql = "update  ESSP_BILL_MAIN_T  set USER_ID = ?, ACC_ID = ?, ACTIVITY_ID = ?, SUBJECT_ID = ?, AMOUNT = ?, PROVED_AMOUNT = ?,STATUS = ?,BRIEF = ? ,MODI_DATE = ?, CREAT_DATE = ?, MONEY_TYPE = ? where BILL_ID = ? ";
            para = new Object[]{
                    userId, accId, activityId, subjectId, amount + "",
                    provedAmount + "", status, brief, modifyDate, date,
                    currency, billId};
        }
        SavableUtil.updateToServer(serverUrl, sql, para);
        // The flags are cleared only after the server call returns. If the call throws, they stay
        // set, so a retry runs the same statement.
        changed = false;
        newInst = false;
    }

    public void delFromServer() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        // A bill that was never saved has no row, so nothing is sent.
        if (newInst) {
            return;
        }
        String sql = "delete  ESSP_BILL_MAIN_T  where BILL_ID = ? ";
        Object[] para = {
                billId};
        SavableUtil.updateToServer(serverUrl, sql, para);
        changed = false;
        // Marking the bill new again means a later save inserts it again under the same billId.
        newInst = true;
    }

    protected static Bill[] getBillByCondition(String condition, Object[] para) throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        // A null condition selects every row and ignores the passed parameters. Any other
        // condition is appended after "where" as given, so its placeholders must match para.
        if (condition == null) {
            sql = "select  USER_ID,ACC_ID ,ACTIVITY_ID,SUBJECT_ID ,AMOUNT ,STATUS ,BRIEF  ,MODI_DATE, CREAT_DATE, BILL_ID, PROVED_AMOUNT, MONEY_TYPE  from ESSP_BILL_MAIN_T ";
            para = new Object[]{};
        } else {
            sql = "select  USER_ID,ACC_ID ,ACTIVITY_ID,SUBJECT_ID ,AMOUNT ,STATUS ,BRIEF  ,MODI_DATE, CREAT_DATE, BILL_ID, PROVED_AMOUNT, MONEY_TYPE from ESSP_BILL_MAIN_T where " + condition;
        }
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        // The array has one slot per data row, excluding the header. With a header and five rows,
        // the array has length 5.
        Bill[] aRtn = new Bill[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Bill aBill = new Bill();
            Object[] rowData = (Object[]) vData.get(i);
            aBill.userId = (String) rowData[0];
            aBill.accId = (String) rowData[1];
            aBill.activityId = (String) rowData[2];
            aBill.subjectId = (String) rowData[3];
            aBill.amount = ((Number) rowData[4]).doubleValue();
            aBill.status = (String) rowData[5];
            aBill.brief = (String) rowData[6];
            aBill.modifyDate = (Date) rowData[7];
            aBill.date = (Date) rowData[8];
            // BILL_ID is converted with toString, so any type the query returns becomes a string.
            aBill.billId = rowData[9].toString();
            aBill.provedAmount = ((Number) rowData[10]).doubleValue();
            aBill.currency = (String) rowData[11];
            aRtn[i - 1] = aBill;
        }
        return aRtn;
    }

    /**
     * Adds up provedAmount, not amount, and skips null entries. An empty array gives 0.
     */
    public static double getTotalExpense(Bill[] bills) {
        double totalValue = 0d;
        for (int i = 0; i < bills.length; i++) {
            if (bills[i] != null) {
                totalValue += bills[i].getProvedAmount();
            }
        }
        return totalValue;
    }

    public static Bill[] getBillByAccId(String accId) {
        // Read from the server at each call, so a recalculation sees the bills entered since; the
        // last result is kept per account id.
        Bill[] bills;
        try {
            String condition = null;
            Object[] para = null;
            // Rows are ordered by user and then by subject.
            condition = " ACC_ID = ? ORDER BY USER_ID,SUBJECT_ID";
            para = new Object[]{
                    accId};
            bills = getBillByCondition(condition, para);
            // On failure null is returned.
            accBillsBuf.put(accId, bills);
            return bills;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Bill[] getBillByUser(String userId) throws Exception {
        String condition = " USER_ID = ? ";
        Object[] para = {
                userId};
        return getBillByCondition(condition, para);
    }

    /**
     * For example, "'12', 15" splits into "12" and "15", which gives the condition " BILL_ID in
     * (?, ? ) " with two bound values. Quotes are stripped only when they sit at both ends of an
     * id.
     */
    public static Bill[] getBillByIds(String billIds) throws Exception {
        if (billIds == null) {
            return new Bill[0];
        }
        // bind each comma-separated id as a parameter instead of splicing it into the SQL
        String[] ids = billIds.split(",");
        StringBuffer marks = new StringBuffer();
        Object[] para = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.length() > 1 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1);
            }
            para[i] = id;
            marks.append(i == 0 ? "?" : ", ?");
        }
        String condition = " BILL_ID in (" + marks + " ) ";
        return getBillByCondition(condition, para);
    }

    /**
     * An explicit currency wins. Otherwise the account's currency is used, and the standard money
     * id is the fallback when there is no account id or no account with that id.
     */
    public String getCurrency() {
        if(currency != null) {
            return currency;
        }
        if (accId == null) {
            return StdMoney.getStdMoneyId();
        }
        Account acc = Account.getAccountById(accId);
        if (acc != null) {
            return acc.getCurrency();
        } else {
            return StdMoney.getStdMoneyId();
        }
    }

    public String getCurrencyFlag() {
        String moneyId = this.getCurrency();
        return SystemParamters.getCurrencyTokenByCurrencyCode(moneyId);
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        changed = true;
        this.accId = accId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        changed = true;
        this.activityId = activityId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        changed = true;
        this.amount = amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        changed = true;
        this.brief = brief;
    }

    public boolean isChanged() {
        return changed;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        changed = true;
        this.date = date;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        changed = true;
        this.modifyDate = modifyDate;
    }

    public boolean isNewInst() {
        return newInst;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Marks the bill changed only when the new status differs from the current one. The argument
     * must not be null.
     */
    public void setStatus(String status) {
        if (!status.equals(this.status)) {
            changed = true;
        }
        this.status = status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        changed = true;
        this.subjectId = subjectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        changed = true;
        this.userId = userId;
    }

    protected void setChanged(boolean changed) {
        this.changed = changed;
    }

    public double getProvedAmount() {
        return provedAmount;
    }

    /**
     * Uses default serialization. Because changed is transient, a deserialized bill reads as
     * unchanged, while newInst keeps its value.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    public void setProvedAmount(double provedAmount) {
        changed = true;
        this.provedAmount = provedAmount;
    }

    /**
     * Unlike the other setters, this leaves the changed flag as it is.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    //属性字段
    String billId;
    String userId;
    String accId;
    String activityId;
    String subjectId;
    double amount;
    double provedAmount;
    String status;
    String brief;
    /**
     * May be null. getCurrency then derives the currency from the account.
     */
    String currency;
    Date date;
    Date modifyDate;

    private boolean newInst;
    private transient boolean changed = false;

    /**
     * Maps an account id to the Bill array from the last getBillByAccId call for that account. It
     * is shared by every caller in the process.
     */
    protected static HashMap accBillsBuf = new HashMap();

    /**
     * Status values stored in the STATUS column. Only STATUS_OK makes isAudited true.
     */
    public static final String STATUS_NEW = "Created";

    public static final String STATUS_AUDITING = "Waiting";

    public static final String STATUS_OK = "Accepted";

    public static final String STATUS_CLOSE = "Closed";

}
