/*
 * Caches rows of the ESSP_PMS_PBS_T table per account in two static maps, tracks edits with
 * per-object flags, and writes inserts, updates and deletes back to the server when commit is
 * called. getPbsByAccId loads an account's rows once through loadFromServer into a TreeMap keyed
 * by PBS id. The account-taking constructor draws an id from a database sequence and adds the new
 * object to that map, and delToBuf moves an object into a delete buffer. commit(accId) then saves
 * changed objects, deletes buffered ones that were stored before, and finally commits PBSLogData.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class Pbs {

    /**
     * Account id to TreeMap of pbsId to Pbs; a present key means the account is loaded and will
     * not be queried again, even if its map is empty.
     */
    static HashMap accPbsBuffer = new HashMap();
    /**
     * Account id to TreeMap of objects removed by delToBuf and waiting for commit, which clears
     * it.
     */
    static HashMap accPbsDelBuffer = new HashMap();
    String accId = "";
    String pbsId = "";
    String title = "";
    String workStandard = "";
    String category = "";
    String categoryName = "";
    String status = "";
    String statusName = "";
    String brief = "";
    String dfrom = "";
    String dto = "";
    String adate = "";
    String bno = "";    
    /**
     * Each of these vectors is stored as one newline-joined column, so an element holding a
     * newline comes back split in two after a reload.
     */
    Vector wbsIds = new Vector();
    Vector activityIds = new Vector();
    String upPbsId;
    
    /**
     * True selects an insert in saveToServer; saving or loading sets it false and deleteFromServer
     * sets it back to true. isChanged is set by the persisted-field setters and decides whether
     * commit saves the object.
     */
    private transient boolean isNewInst = true;
    private transient boolean isChanged = false;

    /**
     * Registers nothing and assigns no id; loadFromServer fills every field and then resets both
     * flags.
     */
    public Pbs() {}

    /**
     * Construction leaves isChanged false, so commit will not insert this object until a setter or
     * setChanged(true) marks it.
     */
    public Pbs(String accId) {
        this.accId = accId;
        this.pbsId = getNextPmsId();
        // getNextPmsId returns an empty string on any failure, so no object is registered without
        // a real id.
        if(this.pbsId.length()==0) {
            throw new IllegalStateException("No PBS id available");
        }
        this.isNewInst = true;
        // addNewInst goes through getPbsByAccId, so the account's stored rows are loaded first and
        // the new object joins them.
        Pbs.addNewInst(this,accId);
    }

    /**
     * Expects the account's map to already be in accPbsBuffer, as it is after construction or
     * getPbsByAccId; otherwise the remove call throws NullPointerException.
     */
    public void delToBuf() {
        TreeMap accPbsMap = (TreeMap)accPbsBuffer.get(accId);
        accPbsMap.remove(this.pbsId);

        TreeMap accPbsDelMap = (TreeMap)accPbsDelBuffer.get(accId);
        if(accPbsDelMap==null) {
            accPbsDelMap = new TreeMap();
            accPbsDelBuffer.put(accId,accPbsDelMap);
        }

        accPbsDelMap.put(this.pbsId,this);
    }

    /**
     * Saves come before deletes, and an exception stops the rest, leaving the delete buffer
     * uncleared. The main map is not cleared, so saved objects stay cached with their flags reset.
     */
    public static void commit(String accId)throws Exception {
        /** Update Changed Pbs data to server */
        TreeMap accPbsMap = (TreeMap)accPbsBuffer.get(accId);
        if(accPbsMap!=null) {
            Iterator iter = accPbsMap.values().iterator();
            while(iter.hasNext()) {
                Pbs item = (Pbs)iter.next();
                if(item.isChanged) {
                    item.saveToServer();
                }
            }
        }

        /** delete pbs from server */
        TreeMap accPbsDelMap = (TreeMap)accPbsDelBuffer.get(accId);
        if(accPbsDelMap!=null) {
            Iterator iter = accPbsDelMap.values().iterator();
            while(iter.hasNext()) {
                Pbs item = (Pbs)iter.next();
                // Objects that were never inserted have no row to delete. An object already
                // deleted by an earlier, interrupted commit also has isNewInst true again, so it
                // is skipped here.
                if(!item.isNewInst()) {
                    item.deleteFromServer();
                }
            }
            // Cleared only after every delete has returned without throwing.
            accPbsDelMap.clear();
        }

        /** commit log data */
        PBSLogData.commit();
    }

    /** add a new pbs to the buffer of its account */
    protected static void addNewInst(Pbs pbs,String accId){
        TreeMap accPbsMap = getPbsByAccId(accId);
        // Only reached when loading failed; caching an empty map then stops further reload
        // attempts for this account.
        if(accPbsMap==null) {
            accPbsMap = new TreeMap();
            accPbsBuffer.put(accId, accPbsMap);
        }

        // An object with the same id replaces the earlier entry.
        accPbsMap.put(pbs.getPbsId(),pbs);
    }

    /** get new pbs ID from server */
    public static String getNextPmsId() {
        try {
            String serverUrl = AccountGroup.getDefServerUrl();
            // Row 0 of the result is the column header, as loadFromServer also assumes, so the
            // next value is in row 1, column 0.
            Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP_PMS_SEQ.NEXTVAL from dual", new Object[] {});
            String newModelId = ((Object[])vData.get(1))[0].toString();
            return newModelId;
        } catch (Exception ex) {
            // An empty result makes get(1) throw, which also ends in the empty-string return
            // below.
            ex.printStackTrace();
        }
        return "";
    }

   //多个值转成数组
  private static String[] tranVecToArr(Vector v) {
         String[] arrRtn = new String[v.size()];
         v.toArray(arrRtn);
         return arrRtn;
 }

//多个值有序存放
 private static String tranVecToStr(Vector v) {
     // Each element is followed by a newline, so ["W1","W2"] becomes "W1\nW2\n" and an empty
     // vector becomes "".
     StringBuffer sRtn = new StringBuffer();
     for(int i=0; i<v.size(); i++)
         sRtn.append(v.get(i)).append("\n");

       return sRtn.toString();
 }

//多个值转成向量
 private static Vector tranStrToVector(Vector vOld, String strData)
 {
     Vector vRtn;
     // A given vector is cleared and refilled in place, so anyone holding that reference sees the
     // new contents.
     if( vOld==null )
         vRtn = new Vector();
     else{
         vRtn = vOld;
         vRtn.clear();
     }

     // A null column yields an empty vector. StringTokenizer skips empty tokens, so "W1\n\nW2\n"
     // gives [W1, W2].
     if(strData!=null){
         StringTokenizer tok = new StringTokenizer(strData, "\n");
         while(tok.hasMoreTokens())
             vRtn.add(tok.nextToken());

         return vRtn;
     }
     else
         return vRtn;
}




    public void deleteFromServer() throws Exception {
        deleteFromServer(AccountGroup.getDefServerUrl());
    }

    public void deleteFromServer(String serverUrl) throws Exception {
        String sql = "delete from ESSP_PMS_PBS_T where PBS_ID = ? ";

        Object[] para = new Object[] {
            this.pbsId
        };

        SavableUtil.updateToServer(serverUrl, sql, para);
        isChanged=false;
        // Marking the object new means a later save inserts it again and commit will not issue a
        // second delete.
        isNewInst=true;
    }


    public void saveToServer() throws Exception {
        saveToServer(AccountGroup.getDefServerUrl());
    }

    public void saveToServer(String serverUrl) throws Exception {
        Pbs aPbs = this;

        String sql;
        // The insert lists all 14 columns and the update sets 13 of them, with PBS_ID moved to the
        // where clause.
        if(isNewInst  )
        {
            sql = "insert into  ESSP_PMS_PBS_T " +
                    "( ACC_ID , PBS_ID ," +
                    "PBS_TITLE, WORDSTANDARD," +
                    "PROD_CATEGORY, STATUS ," +
                    "BRIEF ,WBS_ID ,ACTIVITY_ID ," +
                    "UP_PBS_ID ,D_FROM ,D_TO ,A_DATE ,B_NO ) values " +
                 "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";

            // The order must match the column list above, with the two vectors joined by
            // tranVecToStr.
            Object[] para = new Object[] {
                aPbs.accId, aPbs.pbsId,
                aPbs.title, aPbs.workStandard,
                aPbs.category, aPbs.status,
                aPbs.brief, tranVecToStr(aPbs.wbsIds), tranVecToStr(aPbs.activityIds),
                aPbs.upPbsId, aPbs.dfrom, aPbs.dto, aPbs.adate, aPbs.bno
            };

            SavableUtil.updateToServer(serverUrl, sql, para);
        }
        else{
            sql = "update  ESSP_PMS_PBS_T " +
                    " set ACC_ID = ? , PBS_TITLE = ?, WORDSTANDARD = ?, PROD_CATEGORY = ?, STATUS = ? ," +
                    "BRIEF = ? ,WBS_ID = ? ,ACTIVITY_ID = ?, UP_PBS_ID = ? ,D_FROM = ? ,D_TO = ? ,A_DATE = ? ,B_NO = ? " +
                    "where PBS_ID = ? ";


        // accId is among the updated columns, and pbsId comes last to fill the where placeholder.
        Object[] para = new Object[] {
                aPbs.accId, aPbs.title, aPbs.workStandard,
                aPbs.category, aPbs.status, aPbs.brief,
                tranVecToStr(aPbs.wbsIds), tranVecToStr(aPbs.activityIds), aPbs.upPbsId, aPbs.dfrom,
                aPbs.dto, aPbs.adate, aPbs.bno, aPbs.pbsId
        };

        SavableUtil.updateToServer(serverUrl, sql, para);
        }
        // Flags change only after the statement returns, so a failed save stays changed and is
        // retried by the next commit.
        aPbs.isChanged=false;
        aPbs.isNewInst=false;
    }


    public static Pbs getPbsByPbsID(String accID, String pbsID){
        TreeMap pbsMap = getPbsByAccId(accID);
        // Returns null both for an unknown id and for an account whose load failed.
        if(pbsMap != null && pbsMap.get(pbsID) != null){
            Pbs pbs = (Pbs)pbsMap.get(pbsID);
            return pbs;
        }
        return null;
    }

    //查询指定项目所有Pbs ，取出对应的map
    public static TreeMap getPbsByAccId(String accId){
        try {

            // A failed load prints the exception and caches nothing, so the next call queries the
            // server again.
            if (!accPbsBuffer.containsKey(accId)) {
                //db中取出该项目所有的Pbs
                Pbs[] pbses = loadFromServer(accId);
                //转成map，key为pbsID，value为相应Pbs对象
                TreeMap pbsMap = new TreeMap();
                for (int i = 0; i < pbses.length; i++)
                    pbsMap.put(pbses[i].pbsId, pbses[i]);
                accPbsBuffer.put(accId, pbsMap);

            }

            return (TreeMap)accPbsBuffer.get(accId);

         }catch (Exception ex) {
            ex.printStackTrace();
         }
            return null;
     }

      static Pbs[]  loadFromServer(String  accID)throws Exception{
        return loadFromServer(AccountGroup.getDefServerUrl(), accID);
    }

      public static Pbs[]  loadFromServer(String serverUrl, String  accID)throws Exception {

          TreeMap pbsParaBuf  =null;

          // Calls PbsParameter.getPbsParaBuf when the store has no "PbsParameter" entry, then
          // reads the entry again; it may still be null.
          if(PmsTool.instance.getStoreMap().get("PbsParameter")==null){
            PbsParameter.getPbsParaBuf();
          }

          pbsParaBuf = (TreeMap)PmsTool.instance.getStoreMap().get("PbsParameter");

                  String sql;

        Object[] para;
        // A null account id loads the rows of every account.
        if (accID == null) {
            sql = "select  ACC_ID , PBS_ID ,PBS_TITLE, WORDSTANDARD," +
                    "PROD_CATEGORY, STATUS ,BRIEF ,WBS_ID ,ACTIVITY_ID ,UP_PBS_ID ,D_FROM, D_TO, A_DATE, B_NO " +
                    " from ESSP_PMS_PBS_T";

            para = new Object[] {};
        } else {
            sql = "select  ACC_ID , PBS_ID ,PBS_TITLE, WORDSTANDARD," +
                    "PROD_CATEGORY, STATUS ,BRIEF ,WBS_ID ,ACTIVITY_ID, UP_PBS_ID ,D_FROM, D_TO, A_DATE, B_NO from ESSP_PMS_PBS_T " +
                    "where ACC_ID = ? ";

            para = new Object[] {
                    accID
            };

        }

        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);

        Vector vHead = (Vector) vData.get(0);
        // Row 0 is the header, so the array holds one object per remaining row.
        Pbs[] aRtn = new Pbs[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Pbs aPbs = new Pbs();

            Object[] rowData = (Object[]) vData.get(i);
            // Pre-increment reads columns 0 to 13 in the select order; changing either select list
            // means changing these reads too.
            int pos = -1;
            aPbs.accId = (String) rowData[++pos];
            aPbs.pbsId = (String) rowData[++pos];
            aPbs.title = (String) rowData[++pos];
            aPbs.workStandard = (String) rowData[++pos];
            aPbs.category = (String) rowData[++pos];
            aPbs.status = (String) rowData[++pos];
            aPbs.brief = (String) rowData[++pos];
            aPbs.wbsIds = tranStrToVector(aPbs.wbsIds, (String) rowData[++pos]);
            aPbs.activityIds = tranStrToVector(aPbs.activityIds, (String) rowData[++pos]);
            aPbs.upPbsId = (String) rowData[++pos];
            aPbs.dfrom = (String) rowData[++pos];
            aPbs.dto = (String) rowData[++pos];
            aPbs.adate = (String) rowData[++pos];
            aPbs.bno = (String) rowData[++pos];

            if(pbsParaBuf!=null &&  !pbsParaBuf.isEmpty()){
             // The key joins the prefix and the code, e.g. status "1" looks up "PBS_STATUS1"; a
             // missing key gives "", and a null or empty map leaves the initial "".
             aPbs.statusName = pbsParaBuf.get("PBS_STATUS"+aPbs.status) !=null ?
                     ((PbsParameter)pbsParaBuf.get("PBS_STATUS"+aPbs.status)).paraName :"";
            }

            if(pbsParaBuf!=null &&  !pbsParaBuf.isEmpty()){
                aPbs.categoryName = pbsParaBuf.get("PBS_CATEGORY"+aPbs.category) !=null ?
                        ((PbsParameter)pbsParaBuf.get("PBS_CATEGORY"+aPbs.category)).paraName :"";
            }

         // Loaded rows count as stored and unchanged, so commit ignores them until a setter marks
         // them.
         aPbs.isChanged =false;
         aPbs.isNewInst =false;
                  aRtn[i - 1] = aPbs;
    }
    return aRtn;
}

    public String getAccId() {
        return accId;
    }

    protected void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * Returns the live vector; changing it in place does not set isChanged, unlike the setter
     * below.
     */
    public Vector getActivityIds() {
        return activityIds;
    }

    /**
     * Keeps the caller's vector reference and marks the object for saving on the next commit.
     */
    public void setActivityId(Vector  activityIds) {
        isChanged = true;
        this.activityIds = activityIds;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        isChanged = true;
        this.brief = brief;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        isChanged = true;
        this.category = category;
    }

    public String getWorkStandard() {
        return workStandard;
    }

    public void setWorkStandard(String workStandard) {
        isChanged = true;
        this.workStandard = workStandard;
    }

    public String getPbsId() {
        return pbsId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        isChanged = true;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        isChanged = true;
        this.title = title;
    }

    public Vector getWbsId() {
        return wbsIds;
    }

    public void setWbsId(Vector wbsIds) {
        isChanged = true;
        this.wbsIds = wbsIds;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isNewInst() {
        return isNewInst;
    }

    /**
     * Lets callers mark in-place vector edits, or a freshly constructed object, for saving on the
     * next commit.
     */
    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public String getUpPbsId(){
        return upPbsId;
    }

    public void setUpPbsId(String upPbsId){
        isChanged= true;
        this.upPbsId =upPbsId;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * These display names are not saved, so setting one leaves isChanged alone.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDfrom() {
        return dfrom;
    }

    public void setDfrom(String dfrom) {
        isChanged = true;
        this.dfrom = dfrom;
    }

    public String getDto() {
        return dto;
    }

    public void setDto(String dto) {
        isChanged = true;
        this.dto = dto;
    }

    public String getAdate() {
        return adate;
    }

    public void setAdate(String adate) {
        isChanged = true;
        this.adate = adate;
    }
    
        public String getBno() {
        return bno;
    }

    /**
     * Like the other persisted-field setters, marks the object so the next commit saves it.
     */
    public void setBno(String bno) {
        isChanged = true;
        this.bno = bno;
    }
}
