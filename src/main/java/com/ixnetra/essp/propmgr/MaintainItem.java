/*
 * Holds one maintenance record for a Property and saves it to ESSP_ADMIN_COMPUTER_MAINTAIN_T
 * through SavableUtil. A record is either created new by the public constructor, with newInst and
 * changed set, or rebuilt from a query row by getPropertyDetailFromDb, which attaches the property
 * it queried for. addToDb picks an insert or an update from newInst, takes a fresh id from a
 * database sequence when inserting, then clears both flags so a later call updates the same row.
 * getStatusActions maps a status string to the actions offered for it.
 */
package com.ixnetra.essp.propmgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**Maintain Item Data*/
public class MaintainItem implements Serializable {
    /**
     * Stays null for a new record until addToDb inserts it, then holds "MT_" followed by the
     * sequence value.
     */
    private String id;
    private String maintainer = "";
    private Date date = new Date();
    private String memo = "";
    private String actName = "new";
    private double aboutMoney;
    private Property proper;
    /**
     * True means the next addToDb inserts a row; false means it updates the row keyed by id.
     */
    private boolean newInst;
    private boolean changed;
    private String checker;
    private String reason;
    private Date returnDate;

    /**
     * Leaves newInst false, so addToDb on such an instance issues an update.
     */
    protected MaintainItem() {
    }

    public MaintainItem(Property proper) {
        this.proper = proper;
        newInst = true;
        changed = true;
    }
    /**根据状态设置能执行的操作*/
    public static Object[] getStatusActions(String status) {
        // A null status and any status other than "Maintaining" both give the single action
        // "Maintain"; only "Maintaining" gives "Maintain Over".
        if (status == null)
            return new Object[] {
                "Maintain"};
        if (status.equals("Maintaining")) {
            return new Object[] {
                "Maintain Over"
            };
        }
        return new Object[] {"Maintain"};
    }

    /**
     * The query result's element 0 is the header and element 1 the first row, so a sequence value
     * of 42 yields "MT_42"; any failure is printed and returns "".
     */
    protected static String getNextId() {
        try {
            String serverUrl = AccountGroup.getDefServerUrl();
            Vector vData = SavableUtil.queryFromServer(serverUrl,
                "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual"
                , new Object[] {});
            String newModelId = ( (Object[])vData.get(1))[0].toString();
            return new StringBuffer().append("MT_").append(newModelId).toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void addToDb() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        Object[] para;
        if (newInst) {
          String nextId = getNextId();
          // An empty id means the sequence lookup failed; throwing here stops the insert before id
          // is overwritten.
          if (nextId.length() == 0) throw new Exception("Unable to obtain a new maintenance id");
          id = nextId;
          sql= "insert into  ESSP_ADMIN_COMPUTER_MAINTAIN_T ("
              + " MAINTAIN_ID, MAINTAIN_DATE, MAINTAINER, CHECKER, REASON, PRICE, MEMO, COMPUTER_ID, RETURN_DATE) values ( ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
          para = new Object[] {
              id, date, maintainer,checker,reason,new Double(aboutMoney), memo,proper.getId() ,getReturnDate()};
        }
        else {
          // The update sets MAINTAIN_ID to its current value and matches on the same id, so this
          // parameter array has ten entries with id repeated last.
          sql = "update ESSP_ADMIN_COMPUTER_MAINTAIN_T set  " +
        " MAINTAIN_ID = ?, MAINTAIN_DATE = ?, MAINTAINER = ?, CHECKER = ?, REASON = ?, PRICE = ?, MEMO = ?, COMPUTER_ID = ?, RETURN_DATE = ? "
              + " where MAINTAIN_ID = ? ";
          para = new Object[] {
              id, date, maintainer,checker,reason,new Double(aboutMoney), memo,proper.getId(),getReturnDate(), id};
        }
        // If the server call throws, newInst and changed keep their values, so the same record can
        // be saved again with the same statement type.
        SavableUtil.updateToServer(serverUrl, sql, para);
        newInst = false;
        setChanged(false);
    }

    /**
     * Column positions follow the select in getPropertyDetailFromDb: 0 id, 1 date, 2 maintainer, 3
     * checker, 4 reason, 5 price, 6 memo, 7 return date. The property is not set here and changed
     * stays false.
     */
    protected MaintainItem(Object[] rowData) {
        id = (String) rowData[0];
        date = (Date) rowData[1];
        maintainer = (String) rowData[2];
        checker = (String)rowData[3];
        reason = (String)rowData[4];
        actName = "Maintain";
        // PRICE is expected as a String, for example "12.5" gives 12.5; a null column gives 0.
        aboutMoney = rowData[5] == null ? 0 : Double.parseDouble(
            (String) rowData[5]);
        memo = (String) rowData[6];
        setReturnDate((Date)rowData[7]);
        newInst = false;
    }

    protected static MaintainItem[] getPropertyDetailFromDb(String serverUrl,
        Property aProperty) throws Exception {
        String sql = "select MAINTAIN_ID, MAINTAIN_DATE, MAINTAINER, CHECKER, REASON, PRICE, MEMO, RETURN_DATE from ESSP_ADMIN_COMPUTER_MAINTAIN_T"
            + " where COMPUTER_ID = ? order by MAINTAIN_DATE";
        Object[] para = {
            aProperty.getId()};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        // The array is one shorter than the result because element 0 is the header row, so a
        // property with no records gives an empty array.
        MaintainItem[] aRtn = new MaintainItem[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);
            MaintainItem aPropertyHist = new MaintainItem(rowData);
            // Binding each record to the queried property lets addToDb write that property's id as
            // COMPUTER_ID.
            aPropertyHist.proper = aProperty;
            aRtn[i - 1] = aPropertyHist;
        }
        return aRtn;
    }

    public static MaintainItem[] getPropertyDetail(Property aProperty) throws
        Exception {
        return getPropertyDetailFromDb(aProperty);
    }

    public static MaintainItem[] getPropertyDetailFromDb(Property aProperty) throws
        Exception {
        // Loads through Account.SREVERURL, while addToDb and getNextId use
        // AccountGroup.getDefServerUrl().
        return getPropertyDetailFromDb(Account.SREVERURL, aProperty);
    }

    protected void setProperty(Property proper) {
        this.proper = proper;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getAboutMoney() {
        return aboutMoney;
    }

    public void setAboutMoney(double aboutMoney) {
        this.aboutMoney = aboutMoney;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public Property getProperty() {
        return proper;
    }

    public boolean isNewInst() {
        return newInst;
    }

    public String getId() {
        return id;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
