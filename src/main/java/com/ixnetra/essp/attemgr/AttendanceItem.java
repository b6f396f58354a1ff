/*
 * Holds one attendance record (owner, type, dates, hours, defect flag, account) and keeps a static
 * per-user cache of these records, which are written back to the ESSP_ADMIN_ATTENDANCE table.
 * getAttendanceItemList loads a user's rows once through getItemsFromDb and keeps the Vector in
 * perAttMap. Callers edit the items in that Vector and mark them changed. delAttendanceItem moves
 * an item from its owner's cached list into delList. saveAll then writes every changed cached item
 * through addToDb, where newInst chooses insert or update, and afterwards deletes the delList
 * items and clears the list.
 */
package com.ixnetra.essp.attemgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class AttendanceItem implements Serializable {
    public static final String SHIFT_ADJUSTMENT = "Shift-Adjustment";
    public static final String ANNUAL_LEAVE = "Annual Leave With Pay";
    public static final String OVER_TIME = "Overtime";

    /**
     * Loads the type list lazily on the first call. If loading throws, the stack trace is printed,
     * typeList stays null and null is returned, so a later call tries the load again.
     */
    public static List getTypeList() {
        if (typeList == null) {
            try {
                typeList = loadTypeSpec();
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return typeList;
    }

    /**
     * The query result holds a header Vector at index 0 and Object[] rows after it. Only the first
     * column (CONTENTS) is kept, null values are skipped, and the rows come in CONTENTS order.
     * SHIFT_ADJUSTMENT is appended after them, so it is always last.
     */
    static Vector loadTypeSpec() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql = "select CONTENTS, ID from essp_sales_parameter where NAME = 'Attendence' and DEL_FLAG <> '1' order by CONTENTS ";
        Object[] para = new Object[0];
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector)vData.get(0);
        Vector aList = new Vector();
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[])vData.get(i);
            if (rowData[0] != null) {
                aList.add(rowData[0]);
            }
        }
        aList.add(SHIFT_ADJUSTMENT);
        return aList;
    }

    /**
     * Maps a user id to that user's Vector of AttendanceItem. Nothing in this class removes an
     * entry once it is cached.
     */
    static HashMap perAttMap = new HashMap();
    /**
     * Holds items taken out of cached lists until saveAll deletes them from the table.
     */
    static Vector delList = new Vector();
    static Vector typeList;

    private String id;
    private String memo = "";
    private String type;
    private String faultType = "";
    private Date startDate;
    private Date finishDate;
    private double hourTime;
    private boolean defect;
    private String accId;
    String ownerId;

    /**
     * Stays true until the item is stored, so addToDb inserts rather than updates. delFromDb sets
     * it back to true.
     */
    private boolean newInst;
    /**
     * Is transient, so a deserialized copy starts as false and saveAll skips it until
     * setChanged(true) is called.
     */
    private transient boolean changed;

    protected AttendanceItem() {
    }

    /**
     * A new item starts as both new and changed, so the next saveAll inserts it.
     */
    public AttendanceItem(String ownerId) {
        this.ownerId = ownerId;

        newInst = true;
        changed = true;
    }

    /**
     * Get the next attendance item id
     *
     * @return the next id
     */
    protected static String getNextId() {
        try {
            NumberFormat nf = NumberFormat.getInstance();
            // Pads the sequence value to at least six digits, e.g. 42 becomes ATTD000042.
            nf.setGroupingUsed(false);
            nf.setMinimumIntegerDigits(6);
            String serverUrl = AccountGroup.getDefServerUrl();
            // The database sequence supplies the number. Row 1, column 0 of the result holds it,
            // because row 0 is the header. Any failure prints the stack trace and makes the method
            // return an empty string as the id.
            Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[] {});
            Number newModelId = (Number) ((Object[])vData.get(1))[0];
            return new StringBuffer().append("ATTD").append(nf.format(newModelId.intValue())).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * delete this attendance item
     */
    protected void delFromDb()  throws Exception{
        String serverUrl = AccountGroup.getDefServerUrl();
        // An item that was never stored has no row, so nothing is deleted.
        if (newInst) {
            return ;
        }

        String sql  = " delete ESSP_ADMIN_ATTENDANCE "
                + " where ID = ?";
        Object[] para = new Object[]{id};

        SavableUtil.updateToServer(serverUrl, sql, para);
        // Marking the item new again means a later addToDb would insert it under a freshly fetched
        // id.
        newInst = true;
    }

    /**
     * add this attendance item to db, or update it in db
     */
    public void addToDb()  throws Exception{
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        Object[] para;
        if (newInst) {
            // A fresh id is drawn before the insert. If updateToServer then throws, newInst stays
            // true, so a retry draws yet another id.
            id = getNextId();

            sql = "insert into  ESSP_ADMIN_ATTENDANCE"
                  + " ( USERID, LEAVETYPE, FAULTTYPE, DATEFROM, DATETO, DEFECT, ID, REMARK, TIME, ACCOUNT  ) "
                  + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";

            // The parameter order follows the column list. defect is stored as the text "true" or
            // "false", which the row constructor reads back with Boolean.valueOf. hourTime is
            // boxed as a Double.
            para = new Object[]{ownerId, type, faultType, startDate, finishDate, defect + "",
                    id, memo, new Double(hourTime),  accId};
        }else {
            sql = " update ESSP_ADMIN_ATTENDANCE set "
                  + "USERID = ?, LEAVETYPE = ?,FAULTTYPE = ?,"
                  + "DATEFROM = ?,DATETO = ?,DEFECT = ?, REMARK = ?,"
                  + "TIME = ?, ACCOUNT = ? "
                  + " where ID = ?";
            para = new Object[]{ownerId, type, faultType,
                    startDate, finishDate, defect + "", memo,
                    new Double(hourTime), accId,  id };
        }
        SavableUtil.updateToServer(serverUrl, sql, para);

        // Is reached only when the write did not throw, so every later call becomes an update
        // keyed by id.
        newInst = false;
    }

    /**
     * Reads the columns by position, in the SELECT order of getItemsFromDb. newInst is left false,
     * so saving a loaded item updates it.
     */
    protected AttendanceItem(Object[] rowData) {
        ownerId = (String)rowData[0];
        type = (String)rowData[1];
        faultType = (String)rowData[2];

        startDate = (Date)rowData[3];
        finishDate = (Date)rowData[4];
        // Boolean.valueOf gives true only for "true" in any letter case. A null or any other text
        // becomes false.
        defect = Boolean.valueOf((String)rowData[5]).booleanValue();
        id = (String)rowData[6];
        memo = (String)rowData[7];
        // TIME must be a non-null Number, or this cast and call fail.
        hourTime = ((Number)rowData[8]).doubleValue();
        // ACCOUNT is optional. When it is present it is turned into text, so a numeric column
        // value also ends up as a String.
        if(rowData[9] != null)
            accId = rowData[9].toString();
    }

    /**
     * Changed cached items are written first and the pending deletes run after them. If any call
     * throws, the method stops and delList is not cleared, so the deletes that remain are kept for
     * the next call.
     */
    public static void saveAll() throws Exception{
        Iterator iter = perAttMap.values().iterator();
        while (iter.hasNext()) {
            Vector vItem = (Vector)iter.next();
            Enumeration enu = vItem.elements();
            while (enu.hasMoreElements()) {
                AttendanceItem item = (AttendanceItem)enu.nextElement();
                if (item.changed) {
                    item.addToDb();
                }
            }
        }

        Enumeration enu = delList.elements();
        while (enu.hasMoreElements()) {
            AttendanceItem item = (AttendanceItem)enu.nextElement();
            item.delFromDb();
        }
        delList.clear();
    }

    public static void delAttendanceItem(AttendanceItem aItem) {
        // Fetches the owner's list, loading it from the database on a cache miss. The item is
        // queued for deletion even if it was not in that list.
        Vector vList = getAttendanceItemList(aItem.getOwnerId());
        vList.remove(aItem);
        delList.add(aItem);
    }
    public static Vector getAttendanceItemList(String userId){
        Vector vRtn = (Vector)perAttMap.get(userId);
        // On a cache miss the rows are loaded and cached, and an empty result is cached as an
        // empty Vector. If the load fails, the stack trace is printed, nothing is cached and null
        // is returned, so the next call tries again.
        if(vRtn == null){
            AttendanceItem[] arrItem = null;
            try{
                arrItem = getItemsFromDb(userId);
                vRtn = new Vector(arrItem.length);
                for(int i = 0; i < arrItem.length; i ++){
                    vRtn.add(arrItem[i]);
                }
                perAttMap.put(userId, vRtn);
                return vRtn;
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return vRtn;
    }

    /**
     * The user's items (the cached list of getAttendanceItemList).
     */
    public static Vector getAttendanceItemListInHash(String userId) {
        return getAttendanceItemList(userId);
    }

    /**
     * The date as "yyyyMMdd".
     */
    public static String formateDate(Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    protected static AttendanceItem[] getItemsFromDb(String userId)  throws Exception{
        // Uses Account.SREVERURL, which the applet sets in init, rather than
        // AccountGroup.getDefServerUrl().
        return getItemsFromDb(Account.SREVERURL, userId);
    }

    protected static AttendanceItem[] getItemsFromDb(String serverUrl, String userId)  throws Exception{
        String sql = "select USERID, LEAVETYPE, FAULTTYPE, DATEFROM, DATETO, DEFECT, ID, REMARK, TIME, ACCOUNT "
                + "from ESSP_ADMIN_ATTENDANCE "
                + " where USERID = ? ";
        Object[] para = new Object[]{userId};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector)vData.get(0);

        // The array size excludes the header row, so a user with no rows gets an empty array.
        // There is no ORDER BY, so items keep the order the server returns.
        AttendanceItem[] aRtn = new AttendanceItem[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[])vData.get(i);
            AttendanceItem aItem = new AttendanceItem(rowData);
            aRtn[i - 1] = aItem;
         }
        return aRtn;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isNewInst() {
        return newInst;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isDefect() {
        return defect;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public double getHourTime() {
        return hourTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setNewInst(boolean newInst) {
        this.newInst = newInst;
    }

    public void setHourTime(double hourTime) {
        this.hourTime = hourTime;
    }

  public void setFinishDate(Date finishDate) {
    this.finishDate = finishDate;
  }

  public void setDefect(boolean defect) {
    this.defect = defect;
  }

  public String getAccId() {
    return accId;
  }

  public void setAccId(String accId) {
    this.accId = accId;
  }
}
