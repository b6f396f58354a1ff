/*
 * Represents one assignment of a PBS item to a WBS node, or to an activity under a WBS node, along
 * with the codes and names shown in a table. It also manages the pool of these assignments held in
 * PmsTool's pbs assign map, keyed "pbsid"+pbsID+"wbsid"+wbsID+"activityid"+activityID, where a
 * WBS-only entry has an empty activity id. Lookups load the account's rows from the server when
 * the pool is empty. New entries are flagged new and deletions are only flagged, and commit later
 * walks the pool to insert or delete rows on the server.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeNode;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.pms.wbs.Wbs;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class PbsAssignData
{
    private String pbsID;
    private String wbsID;
    private String activityID;
    private String wbsCode;
    private String activityCode;
    private String wbsName;
    private String activityName;
    private boolean isNewItem ;
    private boolean isDeleted ;
    /*db相关*/
    TreeMap allWbsMap = new TreeMap();
    /**
     * allWbsMap maps WBS id to Wbs and allActivityVec holds ActivityTreeNode objects; the
     * constructor replaces both initial values, and allActivityVec can be null when no activity
     * tree is cached for the account.
     */
    Vector allActivityVec = new Vector();

    private Config cfg = new Config("db");
    /**
     * Read once in the constructor and bound as ACCOUNTID by insert and delete, so an object stays
     * tied to the account that was current when it was built.
     */
    private String accountID;//所属帐套id

    /**
     * Reads the current account id from PmsTool's store map, then gets that account's WBS map and
     * the activity node vector cached under "ActivityTab/ActivityTree/nodevec/" plus the id.
     */
    public  PbsAssignData()
    {
        this.accountID = (String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        this.allWbsMap = Wbs.getWbsByAccId(this.accountID);
        this.allActivityVec = (Vector)PmsTool.instance.getFromMap("ActivityTab/ActivityTree/nodevec/" + this.accountID);

    }

  /*-----------判断该对象的属性-----------------*/
    public Wbs getWbsByWbsID( String wbsid )
    {
        Wbs w = (Wbs) allWbsMap.get( wbsid );
        return w;
    }

    public ActivityTreeNode getActivityByActivityId(String activityId)
    {
        // With no cached vector, the account id and the "gettree" flag are put into PmsTool's map
        // as request conditions, the activity tree servlet (URL from the "db" config) is called,
        // its reply replaces the activity map, and the vector is read again; if still absent the
        // lookup gives null.
        if(allActivityVec == null)
        {
            String accountid = PmsTool.instance.getStoreMap().get("PmsCurrentAccountId").toString();
            PmsTool.instance.saveToMap("ActivityTab/condition/accountid", accountid );
            PmsTool.instance.saveToMap("ActivityTab/condition/flag", "gettree");

            PmsTool.instance.setActivityMap( InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),
                                             cfg.getValue("PmsActivityTreeServlet.url")));
            allActivityVec = (Vector)PmsTool.instance.getFromMap("ActivityTab/ActivityTree/nodevec/" + accountID);
            if (allActivityVec == null) { return null; }
        }

        // Linear scan on inner id; the first match wins and null means no node has that id.
        for (int i = 0 ; i < allActivityVec.size() ; i++)
        {
            ActivityTreeNode acti = (ActivityTreeNode) allActivityVec.get(i);
            if(acti.getInnerId().equals(activityId)) { return acti; }

        }
        return (ActivityTreeNode)null;
    }

    public static void main(String[] args)
    {
        Vector testV = new Vector();
        for(int i = 0 ; i < testV.size(); i++)
        {
            PbsAssignData a = (PbsAssignData)testV.get(i);
            System.out.println(a.wbsID);
        }
    }
     /**
     * 根据指定参数得到TreeModel的某属性值---------------------------
     *
     */
    public String get(int column)//得到每行某列属性值
    {
        // Columns 0 to 3 are WBS code, WBS name, activity code and activity name; null values and
        // any other column give "", so a WBS-only entry shows blanks in columns 2 and 3.
        switch (column) {
            case 0:
                return wbsCode != null ? wbsCode : "";
            case 1:
                return wbsName != null ? wbsName : "";
            case 2:
                return activityCode != null ? activityCode : "";
            case 3:
                return activityName != null ? activityName : "";
            default:
                return "";
        }
    }

    /**
     * Collects every pooled entry with this PBS id, in key order, into a new Vector; an empty pool
     * first loads the current account's rows, and a load exception is discarded silently.
     */
    public static Vector getPbsAssignDataVecByPbsID(String pbsID)
    {
        Vector pbsAssignDataVecByPbsID = new Vector();
        TreeMap allAssignDataMap = PmsTool.instance.getPbsAssignMap();
        if (allAssignDataMap == null || allAssignDataMap.isEmpty())
        { try {  loadFromServer( (String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId"));} catch (Exception ex) { } }
        // The map reference was taken before loading, so the loop sees loaded rows only when
        // getPbsAssignMap returns the same map object that loadFromServer fills.
        Iterator iter = allAssignDataMap.values().iterator();

        while (iter.hasNext()) {
            PbsAssignData item = (PbsAssignData) iter.next();
            if (item.getPbsID().equals(pbsID)) {
                pbsAssignDataVecByPbsID.add(item);
            }
        }
        return pbsAssignDataVecByPbsID;
    }

    /**
     * Pools the entry as new and not deleted so the next commit inserts it; a null activity id is
     * set to "" first, making it a WBS-only entry for keys and lookups.
     */
    public static void addPbsAssign( PbsAssignData newPbsAssignData)
    {
        if(newPbsAssignData.getActivityID() == null)
        { newPbsAssignData.setActivityID(""); }

        // Example: PBS "P1", WBS "W2" and no activity give "pbsidP1wbsidW2activityid"; an entry
        // with the same three ids replaces the earlier one.
        String hashKeyStr = new StringBuffer("pbsid").append(newPbsAssignData.getPbsID() ).
                                                                append("wbsid").append( newPbsAssignData.getWbsID()).
                                                                append("activityid").append(newPbsAssignData.getActivityID()).toString();

        newPbsAssignData.isNewItem = true;
        newPbsAssignData.isDeleted = false;
        // This lookup loads the server rows while the pool is still empty; after the put the pool
        // is no longer empty and later lookups would not load them.
        Vector assignsOfPbsVec = getPbsAssignDataVecByPbsID(newPbsAssignData.getPbsID());
        if(assignsOfPbsVec == null)
        {
            assignsOfPbsVec = new Vector();
        }

        assignsOfPbsVec.add(newPbsAssignData);
        PmsTool.instance.getPbsAssignMap().put( hashKeyStr, newPbsAssignData );
    }
    /**
     * Only sets the flag: the entry stays pooled and lookups still return it; commit deletes it on
     * the server only if it was stored before, and skips an entry both new and deleted.
     */
    public static void delPbsAssign(PbsAssignData theDelPbsAssignData)
    {
        theDelPbsAssignData.setIsDeleted(true);
    }

    /**
     * Keeps only entries with this WBS id and a null or empty activity id, so activity-level
     * entries under the same WBS are left out.
     */
    public static Vector getPbsAssignDataByWbsId(String wbsId)
    {
        Vector pbsAssignDataVecByWbsID = new Vector();
        TreeMap allAssignDataMap = PmsTool.instance.getPbsAssignMap();
        if (allAssignDataMap == null || allAssignDataMap.isEmpty())
        {
            try {  loadFromServer( (String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId"));}
            catch (Exception ex) { ex.printStackTrace();}
        }

        Iterator iter = allAssignDataMap.values().iterator();
        while (iter.hasNext()) {
            PbsAssignData item = (PbsAssignData) iter.next();
            if(item.getWbsID() != null && item.getWbsID().equals(wbsId) &&
               (item.getActivityID() == null || item.getActivityID().equals("")) )
            {
                pbsAssignDataVecByWbsID.add(item);
            }
        }
        return pbsAssignDataVecByWbsID;
    }

    /**
     * Matches on activity id; because WBS-only entries hold "", an empty argument returns those.
     */
    public static Vector getPbsAssignDataByActivityId(String activityId)
    {
        Vector pbsAssignDataVecByWbsID = new Vector();
        TreeMap allAssignDataMap = PmsTool.instance.getPbsAssignMap();
        if (allAssignDataMap == null || allAssignDataMap.isEmpty())
        {
            try {  loadFromServer( (String)PmsTool.instance.getStoreMap().get("PmsCurrentAccountId"));}
            catch (Exception ex) { ex.printStackTrace(); }
        }

        Iterator iter = allAssignDataMap.values().iterator();
        while (iter.hasNext()) {
            PbsAssignData item = (PbsAssignData) iter.next();
            // Each pooled entry needs a non-null activity id here; loaded rows and addPbsAssign
            // always set one.
            if (item.getActivityID().equals(activityId))
            {
                pbsAssignDataVecByWbsID.add(item);
            }
        }
        return pbsAssignDataVecByWbsID;
    }

    /*------------------------db连接部分-------------------------------------------*/
    /**
     * get all Pbs assign data of the account from server, then put them into
     * the pbs assign map of PmsTool
     *
     * @param accountID String
     */
    private static void loadFromServer(String accountID) throws Exception {
        loadFromServer(AccountGroup.getDefServerUrl(), accountID);
    }

    /**
     * Builds one entry per row, neither new nor deleted, and pools it under the usual key.
     * ACTIVITYID null or "0" means WBS-only; otherwise, if the activity or its WBS is not found,
     * the entry keeps activity id "" with null codes and names and is pooled as WBS-only.
     */
    private static void loadFromServer(String serverUrl, String accountID) throws Exception {

        String hashKeyStr = "";

        String sql =
            "select   PBSID , WBSID ,ACTIVITYID "
            + "  from ESSP_PMS_PBS_ASSIGN_T "
            + "where ACCOUNTID = ? ";

        Object[] para = {
                        accountID};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        // Row 0 of the result is the column header; data rows are Object arrays from index 1.
        Vector vHead = (Vector) vData.get(0); //标题

        for (int i = 1; i < vData.size(); i++) {
            PbsAssignData aPbsAssignData = new PbsAssignData();
            Object[] rowData = (Object[]) vData.get(i);
            // After the two reads col is 2, so rowData[col] is ACTIVITYID and rowData[col-1] is
            // WBSID below.
            int col = 0;
            aPbsAssignData.pbsID = (String) rowData[col++];
            aPbsAssignData.wbsID = (String) rowData[col++];
            aPbsAssignData.isNewItem = false;
            aPbsAssignData.isDeleted = false;

            if(rowData[col] != null && !(rowData[col].toString().equals("0")) )//有activity对应
            {
                aPbsAssignData.activityID = "";
                ActivityTreeNode activity = aPbsAssignData.getActivityByActivityId(rowData[col].toString());
                Wbs aWbs = aPbsAssignData.getWbsByWbsID(rowData[col-1].toString());
                if((activity != null) && (aWbs != null))
                {
                    // The real activity id replaces "" only when both lookups succeeded.
                    aPbsAssignData.activityID = rowData[col++].toString();
                    aPbsAssignData.wbsCode = aWbs.getWbsCode();
                    aPbsAssignData.wbsName = aWbs.getWbsName();
                    aPbsAssignData.activityCode = activity.getTaskId();
                    aPbsAssignData.activityName = activity.getTaskName();
                }
            }
            else//没有activity对应
            {//设activityCode,activityName为""，wbsCode, wbsName,
                aPbsAssignData.activityID = "";
                Wbs aWbs = aPbsAssignData.getWbsByWbsID(rowData[col-1].toString());
                if(aWbs != null)
                {
                    aPbsAssignData.wbsCode = aWbs.getWbsCode();
                    aPbsAssignData.wbsName = aWbs.getWbsName();
                    aPbsAssignData.activityCode = "";
                    aPbsAssignData.activityName = "";
                }
            }
            //保存到数据池
            hashKeyStr = new StringBuffer().append("pbsid").append(aPbsAssignData.getPbsID() ).
                                                            append("wbsid").append(aPbsAssignData.getWbsID()).
                                                            append("activityid").append(aPbsAssignData.getActivityID()).toString();
            // Rows with the same PBS, WBS and effective activity id give the same key, and the
            // later row replaces the earlier.
            PmsTool.instance.getPbsAssignMap().put(hashKeyStr, aPbsAssignData);
        }
    }

    /**
     * Returns null if either id is null; when the WBS is not in the account map only the ids are
     * set, and activity id, codes and names stay null. The entry is not pooled or flagged new.
     */
    public static PbsAssignData creatPbsAssignDataByWbsID( String pbsID, String wbsID)
    {
        if ( (pbsID == null ) || ( wbsID == null ) )
        { return null; }

        PbsAssignData newPbsAssi = new PbsAssignData();
        newPbsAssi.pbsID = pbsID;
        newPbsAssi.wbsID = wbsID;

        Wbs aWbs = newPbsAssi.getWbsByWbsID(wbsID);
        if ( aWbs != null)
        {
            newPbsAssi.wbsCode = aWbs.getWbsCode();
            newPbsAssi.wbsName = aWbs.getWbsName();
            newPbsAssi.activityID = "";
            newPbsAssi.activityCode = "";
            newPbsAssi.activityName = "";
        }
        return newPbsAssi;
    }

    /**
     * The WBS id comes from the activity node's parent id, so it stays null when the activity is
     * not found, and codes and names stay null when that WBS is not found.
     */
    public static PbsAssignData creatPbsAssignDataByActivityID( String pbsID, String activityID)
    {
        if ( (pbsID == null ) || ( activityID == null)) { return null; }

        PbsAssignData newPbsAssi = new PbsAssignData();
        newPbsAssi.pbsID = pbsID;
        newPbsAssi.activityID = activityID;

        ActivityTreeNode activity = newPbsAssi.getActivityByActivityId(activityID);
        if ( activity != null)
        {
            Wbs aWbs = newPbsAssi.getWbsByWbsID( activity.getParentId() );
            newPbsAssi.wbsID = activity.getParentId();

            if ( aWbs != null)
            {
                newPbsAssi.wbsCode = aWbs.getWbsCode();
                newPbsAssi.wbsName = aWbs.getWbsName();
                newPbsAssi.activityCode = activity.getTaskId();
                newPbsAssi.activityName =activity.getTaskName();
            }
        }
        return newPbsAssi;
    }
    /**
     * Sets both ids with no WBS or activity lookup; activity id, codes and names are all "".
     */
    public static PbsAssignData creatPbsAssignDataByPbsID( String pbsID, String wbsID)
    {
        if ( (pbsID == null ) || ( wbsID == null )) { return null; }

        PbsAssignData newPbsAssi = new PbsAssignData();
        newPbsAssi.pbsID = pbsID;
        newPbsAssi.wbsID = wbsID;
        newPbsAssi.activityID = "";
        newPbsAssi.wbsCode = "";
        newPbsAssi.wbsName = "";
        newPbsAssi.activityCode = "";
        newPbsAssi.activityName = "";

        return newPbsAssi;
    }

    /**
     * Walks the pool in key order: new, undeleted items are inserted; deleted items that were not
     * new are deleted on the server; the rest are skipped. Entries stay pooled, and since delete
     * keeps the flags, a later commit sends the same delete again.
     */
    public static void commit() throws Exception
    {
        TreeMap allPbsAssignsMap =  PmsTool.instance.getPbsAssignMap();
        if ( allPbsAssignsMap != null)
        {
            Iterator iter = allPbsAssignsMap.values().iterator();
            while (iter.hasNext())
            {
                PbsAssignData aPbsAssignData = (PbsAssignData) iter.next();
                // A null activity id becomes "", which deleteFromServer treats as a WBS-only row.
                if (aPbsAssignData.getActivityID() == null) { aPbsAssignData.setActivityID(""); }
                String hashKeyStr = new StringBuffer().append("pbsid").append(aPbsAssignData.getPbsID() ).
                                                                        append("wbsid").append( aPbsAssignData.getWbsID() ).
                                                                        append("activityid").append(aPbsAssignData.getActivityID()).toString();
                //判断是否是新加，再判断是否是要删除
                if ( (!aPbsAssignData.isIsDeleted()) && (aPbsAssignData.isIsNewItem()) )
                {aPbsAssignData.insertToServer();}
                if ( (aPbsAssignData.isIsDeleted()) && (!aPbsAssignData.isIsNewItem()) )
                {aPbsAssignData.deleteFromServer();}
            }//while
        }
    }

    public void deleteFromServer() throws Exception
    {
        deleteFromServer(AccountGroup.getDefServerUrl());
    }

    /**
     * Deletes this account, PBS and WBS row, matching its ACTIVITYID when the id is non-empty,
     * otherwise ACTIVITYID 0, the value insertToServer stores for WBS-only entries.
     */
    public void deleteFromServer(String serverUrl) throws Exception
    {
        String sql = null;
        Object[] para = null;
        if( (this.activityID != null) && (!activityID.equals("") ) )
        {
             sql = "delete"
                 + " from ESSP_PMS_PBS_ASSIGN_T"
                 + " where ACCOUNTID = ?"
                 + " and PBSID = ?"
                 + " and WBSID = ?"
                 + " and ACTIVITYID = ?";
            para = new Object[]{
                this.accountID, this.pbsID, this.wbsID, this.activityID};
        }
        else
        {
             sql = "delete"
                 + " from ESSP_PMS_PBS_ASSIGN_T"
                 + " where ACCOUNTID = ?"
                 + " and PBSID = ?"
                 + " and WBSID = ?"
                 + " and ACTIVITYID = 0";
            para = new Object[]{
                this.accountID, this.pbsID, this.wbsID};

        }

        // Server errors are printed and not rethrown, so commit continues with the next entry.
        try {
             SavableUtil.updateToServer(serverUrl, sql, para);
         }
         catch (Exception ex) { ex.printStackTrace();  }
    }

    public void insertToServer() throws Exception
    {
        insertToServer(AccountGroup.getDefServerUrl());
    }

    public void insertToServer(String serverUrl) throws Exception
    {

        PbsAssignData aPbsAssignData = this;
        String activityParam = aPbsAssignData.activityID;
        // An empty activity id is stored as "0"; the object's own field keeps "", matching the
        // "" used in its map key.
        if(aPbsAssignData.activityID == null || aPbsAssignData.activityID.equals(""))
        {
            activityParam = "0";
        }

        String sql1 =
            "insert into  ESSP_PMS_PBS_ASSIGN_T"
            + " (ACCOUNTID, PBSID , WBSID ,ACTIVITYID ) "
            + "values ( ?, ?, ?, ? ) ";
        Object[] para1 = {
                         aPbsAssignData.accountID,
                         aPbsAssignData.pbsID,
                         aPbsAssignData.wbsID,
                         activityParam};
        try {
            SavableUtil.updateToServer(serverUrl, sql1, para1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The new flag is cleared even when the insert threw, since that exception is only
        // printed, so commit will not try this entry again.
        aPbsAssignData.isNewItem = false;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public boolean isIsNewItem() {
        return isNewItem;
    }

    public String getPbsID()
    {
        return pbsID;
    }

    public String getWbsCode() {
        return wbsCode;
    }

    public String getWbsID() {
        return wbsID;
    }

    public String getWbsName() {
        return wbsName;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setIsDeleted(boolean isDeleted)
    {
         this.isDeleted = isDeleted;
    }

    public void setIsNewItem(boolean isNewItem) {
        this.isNewItem = isNewItem;
    }

    public void setPbsID(String pbsID) {
        this.pbsID = pbsID;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public void setWbsID(String wbsID) {
        this.wbsID = wbsID;
    }

    public void setWbsName(String wbsName) {
        this.wbsName = wbsName;
    }
}
