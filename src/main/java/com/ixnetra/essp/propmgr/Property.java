/*
 * Models one asset row of ESSP_ADMIN_COMPUTER_T in memory and keeps it in step with the database
 * through SavableUtil queries and updates. The fill methods clear a static buffer keyed by id and
 * refill it from a server query, building each object with the row constructor. Callers then edit
 * objects through setters, some of which set a dirty flag. saveAllToServer inserts or updates each
 * dirty buffered object, together with its child lists, then marks queued deletions as removed.
 * Child lists load from the server the first time they are read, and new or cloned objects draw
 * their id from a database sequence, so both need a reachable server.
 */
package com.ixnetra.essp.propmgr;

import com.ixnetra.essp.administrator.subject.WealthSubject;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Property implements Serializable, Cloneable {
    /**
     * Shared by every caller in the process. The fill methods clear and refill it, and
     * saveAllToServer writes back whichever of its values are flagged changed.
     */
    static HashMap propertyBuf = new HashMap();    //缓冲区,key是Id，value是Property
    /**
     * Queue processed by saveAllToServer: each entry flagged changed gets deleteFromServer, then
     * the whole queue is cleared, including entries that were skipped.
     */
    static Vector delBuf = new Vector();   //删除缓冲区

    private String name;
    private String factoryName;
    private String serverTag;
    private Date purchaseDate = new Date();
    private String memo;
    private String subjectId;
    private double price;
    private double leavePrice;
    private Date lstChgDate = new Date();
    private String lstOwnerName;
    private String status;
    private String osNo;
    private String factorySupporter; //固定资产供应商
    private String provider; //固定资产维护商
    private String providerSupporter; //供应商联系人联系方式
    private Date maintenance; //约定维护期限
    private String moneyType; //币种
    /**
     * Default for objects made with the no-arg constructor; the row constructor overwrites it with
     * the DEPRECIATION column.
     */
    private String depreciation = "3"; //使用年限
    private boolean locked; //是否锁定
    private String registeStr;
    private String code;
    private String substanceType; // 实物资产类型

    private String id;
    /**
     * This and the next list stay null until first read, and a null list means "not loaded".
     * saveToServer visits only lists that are already loaded.
     */
    private Vector changeHistory;
    private Vector itemList;
    private Vector maintainList;
    /**
     * PropertyItems waiting to be deleted by the next saveToServer, which empties this list once
     * the deletes finish.
     */
    private Vector delItems = new Vector();

    //********* 内部属性 ********//
    private transient boolean changed;
    /**
     * Makes saveToServer choose insert over update, and makes deleteFromServer do nothing for rows
     * that were never inserted.
     */
    private boolean newInst;

    /**
     * Fetches a fresh id from the server and starts new and changed. The object is not put into
     * propertyBuf here, so saveAllToServer only reaches it once a caller adds it.
     */
    public Property() {
        this.id = getNextId();
        this.name = "<Not Name>";
        this.newInst = true;
        this.changed = true;
    }
    public String toString() {
        return this.name;
    }
    /**
     * Copies the object shallowly, then gives the copy its own id. Items are cloned and pointed
     * back at the copy. Each other loaded list is replaced by an empty Vector, and a list that was
     * never loaded stays null, so the copy may later load it for its new id.
     */
    public Object clone() {
        try {
            Property newProperty = (Property) super.clone();
            newProperty.id = getNextId();
            if (this.itemList != null) {
                Vector newItemList = new Vector();
                for (int i = 0; i < this.itemList.size(); i++) {
                    PropertyItem data = (PropertyItem) this.itemList.get(i);
                    PropertyItem newItem = (PropertyItem) data.clone();
                    newItem.setProperty(newProperty);
                    newItemList.add(newItem);
                }
                newProperty.itemList = newItemList;
            }
            if (this.changeHistory != null) {
                newProperty.changeHistory = new Vector();
            }
            if (this.maintainList != null) {
                newProperty.maintainList = new Vector();
            }
            if (this.delItems != null) {
                newProperty.delItems = new Vector();
            }
            return newProperty;
        }
        catch (CloneNotSupportedException ex) {
            // Cannot occur in practice, because the class implements Cloneable.
            return null;
        }
    }

    /**
     * Element 0 of the query result is the header, as in getAllPropertyFromDbByCondition, so
     * element 1 holds the sequence value. For example, a value of 42 yields "ENWX_42". Any failure
     * is printed and gives an empty id.
     */
    protected static String getNextId() {
        try {
            String serverUrl = AccountGroup.getDefServerUrl();
            Vector vData = SavableUtil.queryFromServer(serverUrl,
                    "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[0]);

            Object[] rowData = (Object[]) vData.get(1);
            String newModelId = rowData[0].toString();

            return "ENWX_" + newModelId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Indexes must match the select list in getAllPropertyFromDbByCondition, COMPUTER_ID at 0
     * through LOCK_FLAG at 21. leavePrice is not a column and stays 0.
     */
    protected Property(Object[] rowData) {
        this.id = (String) rowData[0];
        this.substanceType = (String) rowData[1];
        this.name = (String) rowData[2];
        this.factoryName = (String) rowData[3];
        this.serverTag = (String) rowData[4];
        this.subjectId = (String) rowData[5];
        try {
            // PRICE is read as a String. Null becomes "0", and text that is not a number falls
            // back to 0.00, so "12.5" gives 12.5 and "abc" gives 0.0.
            String strPrice = (String) rowData[6];
            if (strPrice == null)
                strPrice = "0";
            price = Double.parseDouble(strPrice);
        }
        catch (NumberFormatException ex) {
            this.price = 0.00;
        }

        this.code = (String) rowData[7];
        this.memo = (String) rowData[8];
        this.purchaseDate = (java.util.Date) rowData[9];
        this.status = (String) rowData[10];
        this.lstChgDate = (java.util.Date) rowData[11];
        this.lstOwnerName = (String) rowData[12];
        this.osNo = (String) rowData[13];
        this.registeStr = (String) rowData[14];
        // The remaining seven columns follow in select order, FACTORY_SUPPORTER through LOCK_FLAG,
        // at indexes 15 to 21.
        int index = 15;
        this.factorySupporter = (String) rowData[index++];
        this.provider = (String) rowData[index++];
        this.providerSupporter = (String) rowData[index++];
        this.maintenance = (Date) rowData[index++];
        this.moneyType = (String) rowData[index++];
        this.depreciation = (String) rowData[index++];
        // Only the exact text "1" locks the record; null or any other value leaves it unlocked.
        String lockFlag = (String) rowData[index++];
        if (lockFlag != null && lockFlag.equals("1"))
            locked = true;
        else
            locked = false;
        // Rows read from the database start out neither new nor dirty.
        this.newInst = false;
        this.changed = false;
    }

    /**
     * Saves every changed buffered object first, then handles the deletion queue. An exception
     * stops the run midway: earlier saves are already sent, and delBuf is not cleared.
     */
    public static void saveAllToServer() throws Exception {
        if (propertyBuf == null)
            return;
        Iterator iter = propertyBuf.values().iterator();

        while (iter.hasNext()) {
            Property item = (Property) iter.next();
            if (item != null && item.isChanged())
                item.saveToServer();
        }
        iter = delBuf.iterator();
        while (iter.hasNext()) {
            Property item = (Property) iter.next();
            if (item != null && item.isChanged())
                item.deleteFromServer();
        }
        delBuf.clear();
    }

    /**
     * Looks only at the buffered objects' own flags. Queued deletions and unsaved child items do
     * not count.
     */
    public static boolean bufDataChanged() {
        if (propertyBuf == null || propertyBuf.size() == 0)
            return false;
        Iterator iter = propertyBuf.values().iterator();
        while (iter.hasNext()) {
            Property item = (Property) iter.next();
            if (item.changed)
                return true;
        }
        return false;
    }

    /**
     * Returns the live static map, not a copy, so changes a caller makes to it decide what
     * saveAllToServer writes.
     */
    public static HashMap getPropertyBuf() {
        return propertyBuf;
    }

    public static HashMap fillPropertyBufByCondition(String condition, Object[] para) {
        try {
            // The buffer is cleared before the query, so if the query fails the error is printed
            // and the same map comes back empty.
            propertyBuf.clear();
            Property[] data = getAllPropertyFromDbByCondition(Account.SREVERURL, condition, para);
            for (int i = 0; i < data.length; i++) {
                propertyBuf.put(data[i].id, data[i]);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return propertyBuf;
    }

    public static HashMap fillPropertyBufByAccId(String accId) {
        try {
            propertyBuf.clear();
            Property[] data = getAccPropertyFromDb(accId);
            for (int i = 0; i < data.length; i++) {
                propertyBuf.put(data[i].id, data[i]);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return propertyBuf;
    }

    protected static Property[] getAccPropertyFromDb(String accId) throws Exception {
        // Picks the assets whose subject belongs to the given account; accId is bound to the
        // single placeholder.
        String condition = " SUBJECT_ID in (select SUBJECT_ID from ESSP_ADMIN_COMPUTER_SUBJECT_T where ACCOUNT_ID = ?)";
        return getAllPropertyFromDbByCondition(Account.SREVERURL,
                condition, new Object[]{accId});
    }

    //根据条件从服务获得所有实物资产列表数据
    protected static Property[] getAllPropertyFromDbByCondition(String serverUrl,
                                                                String condition,
                                                                Object[] para) throws Exception {
        String sql;
        // A null condition reads the whole table and discards para. Otherwise the condition text
        // goes after "where" unchanged, so its placeholders must match para in number and order.
        if (condition == null) {
            sql = "select  COMPUTER_ID, SUBSTANCE_TYPE, NAME, FACTORY_NAME , SERVICE_TAG , SUBJECT_ID , PRICE ," +
                    "COMPUTER_SNO , MEMO ,  PURCHASE_DATE  , STATE , STATUS_DATE, USER_ID, OS_NO, REGISTER_FLAG , " +
                    "FACTORY_SUPPORTER, PROVIDER, PROVIDER_SUPPORTER, MAINTENANCE, MONEY_TYPE, DEPRECIATION, LOCK_FLAG " +
                    " from ESSP_ADMIN_COMPUTER_T ";
            para = new Object[0];
        } else
            sql = new StringBuffer().
                    append("select   COMPUTER_ID, SUBSTANCE_TYPE, NAME, FACTORY_NAME , SERVICE_TAG , SUBJECT_ID , ").
                    append(" PRICE ,COMPUTER_SNO , MEMO ,  PURCHASE_DATE  , STATE , STATUS_DATE, USER_ID, OS_NO, REGISTER_FLAG , " +
                            "FACTORY_SUPPORTER, PROVIDER, PROVIDER_SUPPORTER, MAINTENANCE, MONEY_TYPE, DEPRECIATION, LOCK_FLAG " +
                            " from ESSP_ADMIN_COMPUTER_T where ").append(condition).
                    toString();

        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);

        // The result holds a header followed by one Object[] per row. For example, a size of 3
        // means 2 Property objects, filled from index 1 into slot 0 and on.
        Property[] aRtn = new Property[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);

            Property aProperty = new Property(rowData);
            aRtn[i - 1] = aProperty;
        }

        return aRtn;
    }

    /**
     * Deletes the row outright by id, unlike deleteFromServer, which only marks it Removed.
     * Buffers and child rows are left untouched.
     */
    public void delete() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql = "delete  ESSP_ADMIN_COMPUTER_T  where  COMPUTER_ID=? ";
        Object[] para = {this.id};
        SavableUtil.updateToServer(serverUrl, sql, para);
    }

    public void saveToServer() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        Object[] para;
        // Both branches bind the same 22 values in the same order, with id last, so it fills
        // COMPUTER_ID on insert and the where key on update. Adding a column means editing both
        // SQL strings and both arrays.
        if (this.newInst) {
            sql =
                    "insert into  ESSP_ADMIN_COMPUTER_T (  SUBSTANCE_TYPE, NAME, FACTORY_NAME , " +
                            "SERVICE_TAG , SUBJECT_ID , PRICE ,COMPUTER_SNO , MEMO ,  " +
                            "PURCHASE_DATE  , STATE , STATUS_DATE, USER_ID, OS_NO, " +
                            "REGISTER_FLAG, FACTORY_SUPPORTER, PROVIDER, PROVIDER_SUPPORTER, " +
                            "MAINTENANCE, MONEY_TYPE, DEPRECIATION, LOCK_FLAG,  COMPUTER_ID " +
                            " ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
            para = new Object[]{substanceType, name, factoryName, serverTag, subjectId,
                                   new Double(price), code, memo, purchaseDate, status, lstChgDate,
                                   lstOwnerName, osNo, registeStr, factorySupporter, provider,
                                   providerSupporter, maintenance, moneyType, depreciation,
                                   locked ? "1" : "0", id};
        } else {
            sql = "update  ESSP_ADMIN_COMPUTER_T  set  SUBSTANCE_TYPE=?, NAME=?, FACTORY_NAME=?, " +
                    "SERVICE_TAG=?, SUBJECT_ID=?, PRICE=?,COMPUTER_SNO =?, MEMO =?,  " +
                    "PURCHASE_DATE=?, STATE=?, STATUS_DATE=?, USER_ID=?, OS_NO=?, " +
                    "REGISTER_FLAG=? , FACTORY_SUPPORTER =?, PROVIDER =?, PROVIDER_SUPPORTER =?, " +
                    "MAINTENANCE =?, MONEY_TYPE =?, DEPRECIATION =?, LOCK_FLAG=? where  COMPUTER_ID=? ";
            para = new Object[]{substanceType, name, factoryName, serverTag, subjectId,
                                   new Double(price), code, memo, purchaseDate, status, lstChgDate,
                                   lstOwnerName, osNo, registeStr, factorySupporter, provider,
                                   providerSupporter, maintenance, moneyType, depreciation,
                                   locked ? "1" : "0", id};
        }
        // The flags reset only after the main row is written. Children are saved afterwards, so if
        // a child save throws, the parent already counts as saved.
        SavableUtil.updateToServer(serverUrl, sql, para);
        this.changed = false;
        this.newInst = false;
        // Among loaded children, only those that report new or changed are written through
        // addToDb.
        if (changeHistory != null) {
            for (int i = 0; i < changeHistory.size(); i++) {
                StatusChangedItem item = (StatusChangedItem) changeHistory.get(i);
                if (item.isNewInst() || item.isChanged())
                    item.addToDb();
            }
        }
        if (this.maintainList != null) {
            for (int i = 0; i < this.maintainList.size(); i++) {
                MaintainItem item = (MaintainItem) this.maintainList.get(i);
                if (item.isNewInst() || item.isChanged())
                    item.addToDb();
            }
        }
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                PropertyItem item = (PropertyItem) itemList.get(i);
                if (item.isNewInst() || item.isChanged())
                    item.addToDb();
            }
        }
        // Runs after the other child saves. If a delete throws, the list is not cleared, and items
        // already deleted stay in it.
        if (this.delItems != null) {
            Iterator iter = this.delItems.iterator();
            while (iter.hasNext()) {
                PropertyItem item = (PropertyItem) iter.next();
                item.delete();
            }
            delItems.clear();
        }
    }

    /**
     * A soft delete. It sets STATE to "Removed" and records the current change date and owner. An
     * object never inserted returns before any SQL is sent.
     */
    public void deleteFromServer() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        if (this.newInst)
            return;
        String sql = "update  ESSP_ADMIN_COMPUTER_T  set  STATE=?, STATUS_DATE=?, USER_ID=? where  COMPUTER_ID=? ";
        Object[] para = {"Removed", this.lstChgDate, this.lstOwnerName, this.id};
        SavableUtil.updateToServer(serverUrl, sql, para);
    }

    public String getName() {
        return name;
    }

    /**
     * These tracked setters only ever raise the flag, and only a save or setChanged lowers it.
     * Strings and Dates are compared by reference, so an equal but distinct string such as a
     * freshly built "PC" still counts as a change. Doubles are compared by value.
     */
    public void setName(String name) {
        if (!this.changed)
            this.changed = this.name == name ? false : true;
        this.name = name;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        if (!this.changed)
            this.changed = this.factoryName == factoryName ? false : true;
        this.factoryName = factoryName;
    }

    public String getServerTag() {
        return serverTag;
    }

    public void setServerTag(String serverTag) {
        if (!this.changed)
            this.changed = this.serverTag == serverTag ? false : true;
        this.serverTag = serverTag;
    }

    public Date getCreateDate() {
        return purchaseDate;
    }

    /**
     * Writes the same purchaseDate field as setPurchaseDate but compares by reference, not with
     * equals.
     */
    public void setCreateDate(Date createDate) {
        if (!this.changed)
            this.changed = this.purchaseDate == createDate ? false : true;
        this.purchaseDate = createDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        if (!this.changed)
            this.changed = this.memo == memo ? false : true;
        this.memo = memo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        if (!this.changed)
            this.changed = this.price == price ? false : true;
        this.price = price;
    }

    public double getLeavePrice() {
        return leavePrice;
    }

    public void setLeavePrice(double leavePrice) {
        if (!this.changed)
            this.changed = this.leavePrice == leavePrice ? false : true;
        this.leavePrice = leavePrice;
    }


    public static void main(String[] args) {

    }

    public String getId() {
        return id;
    }

    public java.util.Date getLstChgDate() {
        return lstChgDate;
    }

    /**
     * Changing the id also marks the object changed, so the next save updates the row matching the
     * new id.
     */
    protected void setId(String id) {
        if (!this.changed)
            this.changed = id == this.id ? false : true;
        this.id = id;
    }

    protected void setLstChgDate(Date lstChgDate) {
        if (!this.changed)
            this.changed = this.lstChgDate == lstChgDate ? false : true;
        this.lstChgDate = lstChgDate;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Looks the subject up again on every call; nothing is cached here.
     */
    public WealthSubject getSubject() {
        return WealthSubject.getSubjectById(this.subjectId);
    }

    public void setSubjectId(String subjectId) {
        if (!this.changed)
            this.changed = this.subjectId != subjectId;
        this.subjectId = subjectId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        if (!this.changed)
            this.changed = this.code != code;
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        if (!this.changed)
            this.changed = this.status != status;
        this.status = status;
    }

    public java.util.Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Compares with equals. While the current date is null, the call leaves the flag as it is,
     * even when a date is set.
     */
    public void setPurchaseDate(java.util.Date purchaseDate) {
        if (!this.changed)
            this.changed = (this.purchaseDate != null && !this.purchaseDate.equals(purchaseDate)) ? true : false;
        this.purchaseDate = purchaseDate;
    }

    public String getLstOwnerName() {
        return lstOwnerName;
    }

    public void setLstOwnerName(String lstOwnerName) {
        // Compares with equals. A null current owner marks the object changed, even when the new
        // owner is also null.
        if (!this.changed && (this.lstOwnerName == null ||! this.lstOwnerName.equals(lstOwnerName)))
            this.changed = true;
        this.lstOwnerName = lstOwnerName;
    }


    public boolean isNewInst() {
        return this.newInst;
    }

    public boolean isChanged() {
        return this.changed;
    }

    /**
     * Takes the change date from the item. With no return date, the status becomes "Maintaining".
     * Once returned, the status comes from actionStatusMap by the item's act name when any status
     * history exists, and is "Store" otherwise. Loading history may query the server.
     */
    public void addMaintainItem(MaintainItem aItem) {
        this.setLstChgDate(aItem.getDate());
        if (aItem.getReturnDate() == null) {
            this.setStatus("Maintaining");
        } else {
            Vector vHist = getChangeHistory();
            StatusChangedItem lstItem = vHist.size() == 0 ? null : (StatusChangedItem)vHist.lastElement();
            if (lstItem != null) {
                this.setStatus( (String) StatusChangedItem.actionStatusMap.get(aItem.getActName()));
            }else {
                this.setStatus("Store");
            }
        }
        Vector vHistory = this.getMaintainList();
        // Vector.contains uses equals, so an item already in the list is not added twice.
        if (vHistory.contains(aItem) == false)
            vHistory.add(aItem);
    }

    /**
     * Adds the item without setting the changed flag. The item is written at the next saveToServer
     * if it reports new or changed.
     */
    public void addItem(PropertyItem aItem) {
        Vector vItem = this.getItemList();
        if (vItem.contains(aItem) == false)
            vItem.add(aItem);
    }

	public void addChanged(StatusChangedItem aItem) {
		String ownerName = aItem.getOwner();
		// A blank or null owner leaves date, owner and status untouched, but the item is still
		// added to the history below, duplicates included.
		if (ownerName != null && ownerName.trim().length() > 0) {
			this.setLstChgDate(aItem.getDate());
			this.setLstOwnerName(aItem.getOwner());
			this.setStatus( (String) StatusChangedItem.actionStatusMap.get(aItem.getActName()));
		}
		Vector vHistory = this.getChangeHistory();
		vHistory.add(aItem);
	}

    //!!!!! 特别注意，在添加IT资产中，这个方法返回的结果每次都不是最新的
    public Vector getChangeHistory() {
        // On failure it returns null and leaves the field null, so the next call tries the server
        // again.
        if (this.changeHistory == null) {
            try {
                StatusChangedItem[] items = StatusChangedItem.getPropertyHistory(this);
                changeHistory = new Vector();
                for (int i = 0; i < items.length; i++) {
                    changeHistory.add(items[i]);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return this.changeHistory;
    }

    public String getOsNo() {
        return osNo;
    }

    /**
     * This setter and the untracked ones below, through setLocked, do not set the changed flag. An
     * edit made only through them is not saved by saveAllToServer unless something else marks the
     * object changed.
     */
    public void setOsNo(String osNo) {
        this.osNo = osNo;
    }

    public String getRegisteStr() {
        return registeStr;
    }

    public void setRegisteStr(String registeStr) {
        this.registeStr = registeStr;
    }

    public String getSubstanceType() {
        return substanceType;
    }

    public void setSubstanceType(String substanceType) {
        this.substanceType = substanceType;
    }

    public Vector getItemList() {
        // On failure the field stays null and null is returned; success caches the list until the
        // object is discarded.
        if (itemList == null) {
            try {
                PropertyItem[] items = PropertyItem.getPropertyDetail(this);
                itemList = new Vector(items.length);
                for (int i = 0; i < items.length; i++)
                    itemList.add(items[i]);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return itemList;
    }

    public Vector getMaintainList() {
        // Loads the same way as getItemList: cached after the first success, with null returned
        // after a failure.
        if (this.maintainList == null) {
            try {
                MaintainItem[] items = MaintainItem.getPropertyDetail(this);
                this.maintainList = new Vector(items.length);
                for (int i = 0; i < items.length; i++)
                    this.maintainList.add(items[i]);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return this.maintainList;
    }

    /**
     * Lets callers force the flag. An object queued in delBuf is processed only while this flag is
     * true.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public static Vector getDelBuf() {
        return delBuf;
    }

    /**
     * Replaces the queue that every caller shares; saveAllToServer reads whichever Vector is set
     * here when it runs.
     */
    protected static void setDelBuf(Vector delBuf) {
        Property.delBuf = delBuf;
    }

	public String getFactorySupporter() {
		return factorySupporter;
	}

	public void setFactorySupporter(String factorySupporter) {
		this.factorySupporter = factorySupporter;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProviderSupporter() {
		return providerSupporter;
	}

	public void setProviderSupporter(String providerSupporter) {
		this.providerSupporter = providerSupporter;
	}

	public Date getMaintenance() {
		return maintenance;
	}

	public void setMaintenance(Date maintenance) {
		this.maintenance = maintenance;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getDepreciation() {
		return depreciation;
	}

	public void setDepreciation(String depreciation) {
		this.depreciation = depreciation;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Returns the live list. PropertyItems added here are deleted, in order, by the next
	 * saveToServer.
	 */
	public Vector getDelItems() {
		return delItems;
	}
}
