/*
 * Caches activity budget rows for the current account from ESSP_PWP_TEMCLN and writes edited
 * budgets back to that table. Each row holds original, current and distributed budget, completion
 * rate and weight. loadAllActivityFromDB reads every row and fills the activity-ID index.
 * loadFromServer then groups the rows by WBS ID through tranArrayToMapByWbsID, and the stat
 * methods add up one WBS group. Both maps, the update queue, reloadFlag and the number formatter
 * are static, so every caller in the process shares them. The account ID is read from the PmsTool
 * store map on each query.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Vector;

public class ActivityBudgetData {
    /**
     * Looks up the account ID again on every call rather than keeping a copy, so a change in the
     * store map applies to the next query; the result is null when no account is stored.
     */
    static String accId(){return  (String)(PmsTool.instance.getStoreMap()).get("PmsCurrentAccountId");}
    
    /**
     * Only builds an instance and does nothing with it.
     */
    public static void main(String[] args){
        ActivityBudgetData test = new ActivityBudgetData();
    }

    private String wbsID;

    private String activityID;
    
    /**
     * Budgets, completion rate and weight are all held as text. loadAllActivityFromDB stores "0"
     * for a null column, and the stat methods parse the text with Float.parseFloat.
     */
    private String original_budget;
     
    private String current_budget;
    
    private String distribute_budget;

        private String completed_rate;
     
    private String weight;
    
    /**
     * Cleared by updateToDb after each row is written; it stays set when the write fails.
     */
    private boolean isChanged = false;
    
    /**
     * Rows queued here are written by updateToDb and the queue then keeps only the rows that failed;
     * the same row may be queued twice and is then written twice.
     */
    public static Vector updateActivityVector = new Vector();
    
    /**
     * While true, every loadFromServer call reads all rows from the database again instead of
     * using the WBS map; this class never sets it back to false.
     */
    public static boolean reloadFlag = false;
    
    public String sumOfactivityBudgetLogAmount = "0";
    
//  当前WBS项目 所有Activity 集合map 方便调用   
    public static HashMap allActivitiesHashMap = new  HashMap();
    
//  当前WBS项目 所有Activity 集合map 方便调用  的 Acitivity本身id标识集合map
    public static HashMap allActivitiesHashMapGetByActivityID = new  HashMap();
    
    /**
     * Shared by the stat methods, which set zero fraction digits before use; only statStatusOfWbs
     * formats its result with it.
     */
    static NumberFormat nf = NumberFormat.getInstance(); 

    /**
     * Returns the rows of one WBS from the WBS map, first loading every row of the account when
     * reloadFlag is set or the map is empty. It returns null for a null ID, for a WBS with no
     * rows, or when loading throws, in which case the exception is printed. The array is new, but
     * its elements are the cached instances, so edits to them also show in the cache.
     */
    public static ActivityBudgetData[] loadFromServer(String wbsId) {
        ActivityBudgetData[] activities = null;
        ActivityBudgetData[] activitiesOfWbs = null;
        
        Object[] objects = null;

        if (wbsId != null) {

        try {
          // A reload also refreshes the activity-ID index, because loadAllActivityFromDB fills it
          // as it reads. WBS IDs missing from the new rows keep their old map entries, since the
          // grouping step only puts.
          if(reloadFlag || ActivityBudgetData.allActivitiesHashMap.isEmpty()){
            activities = ActivityBudgetData.loadAllActivityFromDB(AccountGroup.getDefServerUrl());
            if(activities !=null)
            ActivityBudgetData.tranArrayToMapByWbsID(activities);
          }
            if (wbsId != null) {
                objects = (Object[]) (ActivityBudgetData.allActivitiesHashMap.get(wbsId));
                
                if(objects!=null){
                  // The map holds a plain Object[], which cannot be cast to ActivityBudgetData[],
                  // so each element is copied and cast one at a time.
                  activitiesOfWbs = new ActivityBudgetData[objects.length];
                  for (int i = 0; i < objects.length; i++)
                  {
                  activitiesOfWbs[i] = (ActivityBudgetData)objects[i];
                  }
                return activitiesOfWbs;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            }
        }
        return activitiesOfWbs;
    }
    
    /**
     * Writes every queued row, one statement per row. A failed row is printed and stays in the
     * queue, still marked as changed, for the next call.
     */
    public static void updateToDb(){
        
        // Reads the defServerUrl field directly, where the load methods call getDefServerUrl().
        String serverUrl = AccountGroup.defServerUrl;
        
        String sql = "";
        Vector failed = new Vector();
        
        for (int i = 0; i < updateActivityVector.size(); i++)
        {
           ActivityBudgetData acti = (ActivityBudgetData)updateActivityVector.get(i);
           if (acti != null)
           {
            sql = "update  ESSP_PWP_TEMCLN  set ORIGINAL_BUDGET = ? , CURRENT_BUDGET = ?, DISTRIBUTE_BUDGET = ? where ID = ? and ACCOUNT = ?";
            // Values follow the placeholder order: the three budgets, then the row ID and the
            // account. completed_rate and weight are never written here.
            Object[] para = { acti.original_budget,acti.current_budget,acti.distribute_budget,acti.activityID,accId()};    
            try {
            SavableUtil.updateToServer(serverUrl,sql,para) ;
            acti.isChanged = false;
            }
            catch (Exception ex) {
               ex.printStackTrace();
               failed.add(acti);
        }
           }
        }
        // After this clear and re-add only failed rows remain; for example, in a queue of three
        // where the second write throws, only that second row is left.
        updateActivityVector.clear();
        updateActivityVector.addAll(failed);
    }

     /**
      * Row 0 of the result is the header, so the array has vData.size() - 1 slots; a result with 5
      * rows gives 4 activities. Null text columns become "" and null numeric columns become "0".
      * Each row also replaces any earlier index entry with the same activity ID, and old entries
      * are never removed.
      */
     public static ActivityBudgetData[] loadAllActivityFromDB(String serverUrl) throws Exception{
          String sql = "select   ID , ORIGINAL_BUDGET ,CURRENT_BUDGET, DISTRIBUTE_BUDGET ,WBS_ID ,COMPLETED_RATE ,EST_WT  from ESSP_PWP_TEMCLN where ACCOUNT = ?";
          // A null account ID is sent as an empty string.
          Object[] para = {accId() == null?"":accId()};
          Vector vData = SavableUtil.queryFromServer(serverUrl,sql,para);
          Vector vHead = (Vector)vData.get(0);
          ActivityBudgetData[] aRtn = new ActivityBudgetData[vData.size() - 1];
          for(int i = 1; i < vData.size(); i++){
              ActivityBudgetData activityBudget = new ActivityBudgetData();
              Object[] rowData = (Object[])vData.get(i);
              // Array positions follow the SELECT order: 0 ID, 1 to 3 the budgets, 4 WBS_ID, 5
              // COMPLETED_RATE, 6 EST_WT.
              activityBudget.activityID = rowData[0] != null?rowData[0].toString():"";
              activityBudget.original_budget = rowData[1] != null ?rowData[1] + "":"0" ;
              activityBudget.current_budget = rowData[2] != null?rowData[2] + "":"0" ;
              activityBudget.distribute_budget = rowData[3] != null?rowData[3] +"":"0" ;
              activityBudget.wbsID = rowData[4] != null?rowData[4] + "":"" ;
              activityBudget.completed_rate = rowData[5] != null?rowData[5] + "":"0" ;
              activityBudget.weight = rowData[6] != null?rowData[6] + "":"0" ;
              aRtn[i -1] = activityBudget;
              //增加以ACTIVITY_ID为关键字的HashMap功能
              ActivityBudgetData.allActivitiesHashMapGetByActivityID.put(activityBudget.activityID,activityBudget);
          }

          return aRtn;
      }
    
    /**
     * Returns null for a null or empty ID and for an ID that is not in the index. The database is
     * read only when the index is empty, and any load error is swallowed, which also ends in null.
     */
    public static ActivityBudgetData getActivityDataByActivityID(String activityId){
      ActivityBudgetData activ = null;
      if(activityId == null || activityId.equals(""))
        return activ;
      
      if(ActivityBudgetData.allActivitiesHashMapGetByActivityID.isEmpty()){
        try{
          ActivityBudgetData.loadAllActivityFromDB(AccountGroup.getDefServerUrl());      
        }catch(Exception ex){}
      }
        if(!ActivityBudgetData.allActivitiesHashMapGetByActivityID.isEmpty()){
          activ = (ActivityBudgetData)ActivityBudgetData.allActivitiesHashMapGetByActivityID.get(activityId);
        }
      
      return activ;
    }

    /**
     * Works in two passes. The first collects the distinct WBS IDs in the order they are first
     * seen. The second scans the whole array once for each of those IDs. For example, rows with
     * WBS A, B, A give the IDs [A, B], then A maps to [row0, row2] and B maps to [row1]. Keys for
     * WBS IDs not in the array are left as they are.
     */
    public static void tranArrayToMapByWbsID(ActivityBudgetData[] activitisArray)
      {
        //初始化参数
        Vector wbsIDs = new Vector();
        //判断数组的非空
        if (activitisArray == null || activitisArray.length == 0)
          return;
        ActivityBudgetData activity;
        //读取数量内的所有wbsId 放到新的Vector中
        for (int i = 0; i < activitisArray.length; i++)
        {
            activity = activitisArray[i];
            if (activity == null || activity.getWbsID() == null || wbsIDs.contains(activity.getWbsID()))
                continue;
            wbsIDs.add(activity.getWbsID());
        }
        Vector activitiesOfWbs = new Vector();
        String wbsID = "";
        Object[] actArray =null;
        for (int i = 0; i < wbsIDs.size(); i++)
        {
          wbsID = wbsIDs.get(i).toString();
          // One Vector is reused for every WBS; toArray copies it, so clearing it does not touch
          // the arrays already stored.
          activitiesOfWbs.clear();
          //在判断一下
          if (wbsID == null)
            continue;
          for (int j = 0; j < activitisArray.length; j++)
          {
            activity = activitisArray[j];
            if (activity == null || activity.getWbsID() == null || !activity.getWbsID().equals(wbsID))
                continue;
            activitiesOfWbs.add(activity);
          }
          actArray = activitiesOfWbs.toArray();
          if(actArray !=null){
              ActivityBudgetData.allActivitiesHashMap.put(wbsID,actArray);
          }
        }
      }
    
    public String getActivityID()   {        return activityID;    }

    public String getCurrent_budget()    {        return current_budget;}

    public String getDistribute_budget()    {        return distribute_budget;}

    public String getOriginal_budget()   {     return original_budget;    }

    public String getWbsID()   {        return wbsID;    }

    public void setActivityID(String activityID)   {        this.activityID = activityID;    }

    public void setCurrent_budget(String current_budget)    {        this.current_budget = current_budget;    }
    
    public void setDistribute_budget(String distribute_budget)   {        this.distribute_budget = distribute_budget;    }
    
    public void setOriginal_budget(String original_budget)    {        this.original_budget = original_budget;}

    public void setWbsID(String wbsID)   {    this.wbsID = wbsID;}
    
    /**
     * Adds completed_rate times weight over the WBS rows, skipping null, empty or "0" rates, and
     * formats the total with no decimals. For example, rates 50 and 100 with weights 0.4 and 0.6
     * give 20 + 60 = 80, which becomes "80". The formatter groups digits by locale, so 12345
     * prints as "12,345" under an English locale.
     */
    public static String statStatusOfWbs(String wbsID) {
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        String totalStatus = "0";
        float totalDef = Float.parseFloat(totalStatus);
        ActivityBudgetData[] activities = ActivityBudgetData.loadFromServer(wbsID);
        if (activities != null) {
            for (int i = 0; i < activities.length; i++) {
                ActivityBudgetData activDef = activities[i];
                if (activDef.getCompleted_rate() != null && !activDef.getCompleted_rate().equals("")&& !activDef.getCompleted_rate().equals("0")) {
                    float completed_rate = Float.parseFloat(activDef.getCompleted_rate());
                    float weig = Float.parseFloat(activDef.getWeight());
                    totalDef = totalDef + completed_rate * weig;
                }
            }
        }
        totalStatus = nf.format(totalDef);
        return totalStatus;
    }
    
    
    /**
     * Adds the weights as float values, skipping null, empty or "0" entries, and returns the
     * float's string form; weights 2 and 3 give "5.0".
     */
    public static String statActivityWeightOfWbs(String wbsID) {
        String totalWeight = "0";
        float totalWeightf = Float.parseFloat(totalWeight);
        ActivityBudgetData[] activities = ActivityBudgetData.loadFromServer(wbsID);
        if (activities != null) {
            for (int i = 0; i < activities.length; i++) {
                ActivityBudgetData activDef = activities[i];
                if (activDef.getWeight() != null && !activDef.getWeight().equals("")&& !activDef.getWeight().equals("0")) {
                    float weig = Float.parseFloat(activDef.getWeight());
                    totalWeightf = totalWeightf + weig;
                }
            }
        }
        totalWeight = totalWeightf + "";
        return totalWeight;
    }
    
    
    /**
     * Adds the current budgets the same way. The total becomes text by concatenation and not
     * through nf, so 1000 and 500 give "1500.0".
     */
    public static String statActivityBudgetsOfWbs(String wbsID) {
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        String totalBudget = "0";

        float totalDef = Float.parseFloat(totalBudget);
        
        ActivityBudgetData[] activities = ActivityBudgetData.loadFromServer(wbsID);
        if (activities != null) {
           for (int i = 0; i < activities.length; i++) {
              ActivityBudgetData activDef = activities[i];
              if (activDef.getCurrent_budget() != null && !activDef.getCurrent_budget().equals("")&& !activDef.getCurrent_budget().equals("0")) {
                    float f1 = Float.parseFloat(activDef.getCurrent_budget());
                    totalDef = totalDef + f1;
              }
            }
        }
        totalBudget = totalDef + "";
        return totalBudget;
    }
    
    
    /**
     * In this class the flag is set only through setIsChanged and cleared only by updateToDb after
     * a successful write.
     */
    public boolean isIsChanged()
    {
      return isChanged;
    }
    
    public void setIsChanged(boolean isChanged)
    {
      this.isChanged = isChanged;
    }

      public String getCompleted_rate()
      {
        return completed_rate;
      }
      
      public void setCompleted_rate(String completed_rate)
      {
        this.completed_rate = completed_rate;
      }
      
      
      public String getWeight()
      {
        return weight;
      }
      
      public void setWeight(String weight)
      {
        this.weight = weight;
      }
}
