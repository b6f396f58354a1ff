/*
 * Holds one WBS milestone row and moves milestones between the server table and an in-memory cache
 * kept in WBSTab.instance.allMilestoneMap, keyed by WBS id. getWbsMilestonesByWbsId loads a WBS's
 * rows on first use, and later calls return the same cached Vector, which addMilestone and
 * delMilestone then change in place. Each row carries new, changed and deleted flags: edits change
 * fields and set flags locally. commit walks every cached Vector and turns those flags into
 * insert, update or delete statements, clearing the flags as each write succeeds. Every query and
 * statement is limited to the account id read by accId.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class WbsMilestoneData {
    /**
     * All columns are kept as strings; completed holds "1" for done, and any other value reads as
     * not done.
     */
    private String wbsID;
    private String mileStone_ID;
    private String name;
    private String weight;
    private String completed;
    private String note;
    private String order_NO;

    /**
     * Pending-write flags read by commit: isNewItem means the row is not yet inserted, isChanged
     * means it was edited since it was loaded or last written, and isDeleted means it is to be
     * removed on commit.
     */
    private boolean isNewItem;
    private boolean isChanged;
    private boolean isDeleted;

    /**
     * Current account id from the shared PmsTool store, bound as the ACCOUNTID parameter of every
     * SQL statement in this class, so rows of other accounts are not read or written here.
     */
    static String accId()
    {
        return (String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
    }

    /**
     * getName
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * setName
     *
     * @param name String
     */
    public void setName(String name) {
        // Marking the row changed is what makes commit send an update for a stored row;
        // setMileStone_ID is the one field setter that leaves the flag alone.
        this.isChanged = true;
        this.name = name;
    }

    /**
     * getCompleted
     *
     * @return boolean
     */
    public boolean getCompleted() {
        // Only the text "1", with surrounding spaces ignored, counts as completed; "0", "" or any
        // other value gives false.
        return completed.trim().equals("1") ? true : false;
    }

    /**
     * setCompleted
     *
     * @param iscompleted boolean
     */
    public void setCompleted(boolean iscompleted) {
        this.isChanged = true;
        this.completed = (iscompleted == true ? "1" : "0");
    }

    /**
     * getMileStone_ID
     *
     * @return String
     */
    public String getMileStone_ID() {
        return mileStone_ID;
    }

    /**
     * setMileStone_ID
     *
     * @param mileStone_ID String
     */
    public void setMileStone_ID(String mileStone_ID) {
        this.mileStone_ID = mileStone_ID;
    }

    /**
     * getNote
     *
     * @return String
     */
    public String getNote() {
        return note;
    }

    /**
     * setNote
     *
     * @param note String
     */
    public void setNote(String note) {
        this.isChanged = true;
        this.note = note;
    }

    /**
     * getOrder_NO
     *
     * @return String
     */
    public String getOrder_NO() {
        return order_NO;
    }

    /**
     * setOrder_NO
     *
     * @param order_NO String
     */
    public void setOrder_NO(String order_NO) {
        this.isChanged = true;
        this.order_NO = order_NO;
    }

    /**
     * getWeight
     *
     * @return String
     */
    public String getWeight() {
        return weight;
    }

    /**
     * setWeight
     *
     * @param weight String
     */
    public void setWeight(String weight) {
        this.isChanged = true;
        this.weight = weight;
    }

    /**
     * getWbsID
     *
     * @return String
     */
    public String getWbsID() {
        return wbsID;
    }

    /**
     * isNewItem
     *
     * @return boolean
     */
    public boolean isNewItem() {
        return isNewItem;
    }

    /**
     * setIsNewItem
     *
     * @param isNewItem boolean
     */
    public void setIsNewItem(boolean isNewItem) {
        this.isNewItem = isNewItem;
    }

    /**
     * isChanged
     *
     * @return boolean
     */
    public boolean isChanged() {
        return isChanged;
    }

    /**
     * setIsChanged
     *
     * @param isChanged boolean
     */
    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    /**
     * isDeleted
     *
     * @return boolean
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * setIsDeleted
     *
     * @param isDeleted boolean
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * get
     *
     * @param column int
     * @return Object
     */
    public Object get(int column) {
        // Maps a column index to a field: 0 name, 1 weight, 2 completed as a Boolean, 3 note with
        // null shown as "", and any other index gives "".
        switch (column) {
            case 0:
                return name;

            case 1:
                return weight;

            case 2:
                return new Boolean(getCompleted());

            case 3:
                return note != null ? note : "";

            default:
                return "";
        }
    }

    /**
     * set
     *
     * @param column int
     * @param v Object
     */
    public void set(int column, Object v) {
        // The row is marked changed before the switch, so even an index outside 0-3 flags it for
        // update while storing nothing.
        this.isChanged = true;

        switch (column) {
            case 0:
                // v must be non-null for the toString calls; column 2 instead requires a Boolean
                // and throws ClassCastException for anything else.
                this.name = v.toString();
                break;

            case 1:
                this.weight = v.toString();
                break;

            case 2:
                Boolean boolea = new Boolean(true);
                boolea = (Boolean) v;
                this.completed = (boolea.booleanValue() ? "1" : "0");
                break;

            case 3:
                this.note = v.toString();
                break;

        }
    }

    /*添加一个里程碑*/
    public static void addMilestone(Wbs wbs) {
        // Works on the cached Vector itself, so the new item appears in the cache without any copy
        // being made.
        Vector milestoneVect = getWbsMilestonesByWbsId(wbs.getWbsID());
        Vector validVec = new Vector();

        if (milestoneVect != null) {
            validVec = getValidMilestoneVector(milestoneVect);
        }
        WbsMilestoneData newMilestone = new WbsMilestoneData();
        newMilestone.wbsID = wbs.getWbsID();
        newMilestone.mileStone_ID = Wbs.getNextPmsId();
        newMilestone.setName("newMilestone");
        newMilestone.completed = "0";
        newMilestone.note = "";
        newMilestone.weight = "1";
        // Order number is the count of milestones not marked deleted; for example, three cached
        // items with one deleted give order_NO "2".
        newMilestone.order_NO = validVec.size() + "";

        newMilestone.isNewItem = true;
        // setName above set isChanged; it is reset here because commit writes a new item through
        // insert, which checks isNewItem and not isChanged.
        newMilestone.isChanged = false;
        newMilestone.isDeleted = false;

        // When the lookup returned null, the item built above is discarded and nothing is cached.
        if (milestoneVect == null) {
            return;
        }
        milestoneVect.add(newMilestone);
        // The put stores the same Vector that is already in the map under this id.
        WBSTab.instance.allMilestoneMap.put(wbs.getWbsID(), milestoneVect);
    }

    /**
     * Returns a new Vector of the items not marked deleted, in their original order; null or empty
     * input gives an empty Vector. The items themselves are shared with the input.
     */
    public static Vector getValidMilestoneVector(Vector milestoneVector) {
        Vector vec = new Vector();
        if (milestoneVector == null || milestoneVector.size() <= 0) {
            return vec;
        }
        WbsMilestoneData milestone = null;
        for (int i = 0; i < milestoneVector.size(); i++) {
            milestone = (WbsMilestoneData) milestoneVector.get(i);
            if (!milestone.isDeleted)
                vec.add(milestone);
        }
        return vec;

    }

    public static void delMilestone(Wbs wbs, WbsMilestoneData theDelMilestone) {
        // loads the milestones of the wbs into the cache if not there yet
        getWbsMilestonesByWbsId(wbs.getWbsID());
        // Deletion only sets the flag. The item stays in the cached Vector until commit removes
        // it, and an item that was never inserted is left there with no server call.
        theDelMilestone.setIsDeleted(true);
    }

    /**
     * Returns the cached Vector for wbsId, loading it from the server the first time; a null
     * wbsId, or any exception during loading, gives null after the stack trace is printed.
     */
    public static Vector getWbsMilestonesByWbsId(String wbsId) {
        try {
            TreeMap allMap = WBSTab.instance.allMilestoneMap;

            if (allMap == null) {
                // If the cache map is not set up yet, a fresh one is created; it is stored back
                // into WBSTab only when a load happens below.
                allMap = new TreeMap();
            }
            if (wbsId != null && !allMap.containsKey(wbsId)) {
                WbsMilestoneData[] milestones =
                        WbsMilestoneData.loadFromServer(wbsId);


                Vector milestoneVect = new Vector();
                for (int i = 0; i < milestones.length; i++) {
                    milestoneVect.add(milestones[i]);
                }
                // An empty result still caches an empty Vector, so the server is not queried again
                // for this WBS.
                allMap.put(wbsId, milestoneVect);


                WBSTab.instance.allMilestoneMap = allMap;
                return (allMap != null && allMap.get(wbsId) != null) ? (Vector) allMap.get(wbsId) : null;
            } else if (wbsId != null && allMap.containsKey(wbsId)) {
                return (allMap != null && allMap.get(wbsId) != null) ? (Vector) allMap.get(wbsId) : null;
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the default server URL from AccountGroup.
     */
    public static WbsMilestoneData[] loadFromServer(String wbsId)
            throws Exception {
        return loadFromServer(AccountGroup.getDefServerUrl(), wbsId);
    }

    /**
     * 从服务器端获得一个数组
     *
     * @param serverUrl String
     * @param wbsId String
     * @throws Exception
     * @return WbsMilestoneData[]
     */
    public static WbsMilestoneData[] loadFromServer(String serverUrl,
                                                    String wbsId) throws
            Exception {
        String sql = "";
        Object[] para = null;

        // A null wbsId selects all milestones of the account instead of those of one WBS; either
        // way rows come back ordered by ORDER_NO.
        if (wbsId == null) {
            sql =
                    "select   WBS_ID , MILESTONE_ID ,NAME, WEIGHT,COMPLETED, NOTE , ORDER_NO from ESSP_PMS_WBS_MILESTONE_T where ACCOUNTID = ? order by ORDER_NO";
            para = new Object[] {accId()};
        } else {
            sql =
                    "select   WBS_ID , MILESTONE_ID ,NAME, WEIGHT,COMPLETED, NOTE, ORDER_NO from ESSP_PMS_WBS_MILESTONE_T where WBS_ID = ? and ACCOUNTID = ? order by ORDER_NO";
            para = new Object[] {wbsId,accId()};
        }

        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        // Row 0 of the result holds the column headings, so the array is one shorter; for example,
        // 4 rows returned give 3 milestones. vHead is not read further.
        WbsMilestoneData[] aRtn = new WbsMilestoneData[vData.size() - 1];

        for (int i = 1; i < vData.size(); i++) {
            WbsMilestoneData milestone = new WbsMilestoneData();
            Object[] rowData = (Object[]) vData.get(i);
            milestone.wbsID = (String) rowData[0];
            milestone.mileStone_ID = (String) rowData[1];
            milestone.name = (rowData[2]) != null ? (String) rowData[2] : "";
            // Weight is turned into text by concatenation, so a null column becomes "null"; name,
            // note and order number use "" for null instead.
            milestone.weight = rowData[3] + "";
            milestone.completed = (String) rowData[4];
            milestone.note = (rowData[5]) != null ? (String) rowData[5] : "";
            milestone.order_NO = (rowData[6] != null) ? (String) rowData[6] : "";

            // Freshly loaded rows match the server, so all flags start false.
            milestone.isChanged = false;
            milestone.isNewItem = false;
            milestone.isDeleted = false;
            aRtn[i - 1] = milestone;
        }
        return aRtn;
    }

    /*提交所有里程碑数据 */
    public static void commit() throws Exception {
        // Within each Vector the checks run in order: stored rows that changed are updated, new
        // rows not deleted are inserted, and deleted stored rows are removed from the server and
        // from the Vector. A row that is both new and deleted matches none of them and stays in
        // place.
        int count;
        TreeMap allMilestones = WBSTab.instance.allMilestoneMap;

        if (allMilestones != null) {

            Iterator iter = allMilestones.values().iterator();
            while (iter.hasNext()) {
                Vector milestones = (Vector) iter.next();
                if (milestones != null) {
                    count = milestones.size();

                    for (int i = 0; i < count; i++) {
                        WbsMilestoneData milstone = (WbsMilestoneData)
                                                    milestones.get(i);

                        // A server call that throws ends commit; rows handled before it keep their
                        // cleared flags, and the rest stay pending.
                        if (!milstone.isDeleted() && milstone.isChanged() &&
                            !milstone.isNewItem()) {
                            milstone.updateToServer();
                        }
                        // After an update or insert, isDeleted is false, so the third check still
                        // skips the row.
                        if (!milstone.isDeleted() && milstone.isNewItem()) {
                            milstone.insertToServer();
                        }
                        if (milstone.isDeleted() && !milstone.isNewItem()) {
                            milstone.deleteFromServer();
                            // Removing index i shifts later items down, so count and i are lowered
                            // to visit the item that moved into slot i; for example, deleting
                            // index 1 of 3 leaves count 2 and rechecks index 1.
                            milestones.remove(i);
                            count--;
                            i--;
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
     * Rows are matched by milestone id together with account id.
     */
    public void deleteFromServer(String serverUrl) throws Exception {
        String sql =
                "delete from ESSP_PMS_WBS_MILESTONE_T where MILESTONE_ID = ? and ACCOUNTID = ? ";

        Object[] para = new Object[] {
                                        this.mileStone_ID,accId()
        };


        SavableUtil.updateToServer(serverUrl, sql, para);
    }

    public void updateToServer() throws Exception {
        updateToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * MILESTONE_ID is both set and used in the WHERE clause, so the id itself stays the same, and
     * the row is found by id and account.
     */
    public void updateToServer(String serverUrl) throws Exception {
        WbsMilestoneData milstone = this;
        String sql = "update  ESSP_PMS_WBS_MILESTONE_T  set " +
                     "WBS_ID = ? , MILESTONE_ID = ?, NAME = ?, WEIGHT = ?, " +
                     "COMPLETED = ? , NOTE = ? , ORDER_NO = ? where MILESTONE_ID = ? and ACCOUNTID = ?";
        Object[] para = new Object[] {
                                        milstone.wbsID, milstone.mileStone_ID,
                                        milstone.name,
                                        milstone.weight,
                                        milstone.completed, milstone.note,
                                        milstone.order_NO,milstone.mileStone_ID,accId()
        };

        SavableUtil.updateToServer(serverUrl, sql, para);

        // Flags are cleared only after the write returns without an exception, so a failed update
        // stays pending for the next commit.
        milstone.isChanged = false;
        milstone.isDeleted = false;
        milstone.isNewItem = false;

    }


    public void insertToServer() throws Exception {
        insertToServer(AccountGroup.getDefServerUrl());
    }

    /**
     * The account id is written into the ACCOUNTID column, which matches the account filter used
     * by the queries.
     */
    public void insertToServer(String serverUrl) throws Exception {
        WbsMilestoneData milstone = this;

        String sql = "insert into  ESSP_PMS_WBS_MILESTONE_T ( " +
                     "WBS_ID , MILESTONE_ID ,NAME, WEIGHT, COMPLETED ,  " +
			 " NOTE ,   ORDER_NO ,ACCOUNTID ) values ( ?, ?, ?, ?, ?, ? , ? ,?) ";

        Object[] para = new Object[] {
                                        milstone.wbsID,
                                        milstone.mileStone_ID, milstone.name,
                                        milstone.weight,
                                        milstone.completed,
                                        milstone.note,
                                        milstone.order_NO,
                                        accId()

        };

        SavableUtil.updateToServer(serverUrl, sql, para);


        // Clearing isNewItem makes later commits send updates rather than a second insert.
        milstone.isChanged = false;
        milstone.isDeleted = false;
        milstone.isNewItem = false;

    }

    /**
     * main
     *
     * @param args String
     */
    public static void main(String[] args) {
        // Prints the size and names of the milestones cached for one WBS id.
        Vector v = getWbsMilestonesByWbsId("112");
        System.out.println(v.size());
        WbsMilestoneData d;
        for (int i = 0; i < v.size(); i++) {
            d = (WbsMilestoneData) v.get(i);
            System.out.println(d.getName());
        }
    }

}
