/*
 * Recomputes an activity's planned start or end date from a linked activity's computed dates and
 * pushes the result into the status panel. Each method reads a cached date from PmsTool's shared
 * map and queries essp_pms_activity_task_t for the activity's own computed date and the linked
 * activity's. It keeps the cached date unless the queried candidate is strictly later, in which
 * case it saves the candidate back to the map. It then rewrites the duration, start and end cells
 * of the shared StatusPanel vector and asks StatusPanel to redisplay. Keys made of the
 * compute/start/ or compute/end/ prefix plus the activity id carry the cached dates between calls.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.getData;
import com.ixnetra.essp.pms.PmsTool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

/**
 *
 * AdjustActivityDate is use for Adjust Activity date 
 * from the computed dates of its predecessor or successor activity.
 *
 * 
 */
public class AdjustActivityDate {
   
    
           
    /**
     * Uses the predecessor's compute_end_date as a candidate start, while the activity's own
     * compute_end_date stays as the end. A candidate replaces the cached start only when it is
     * strictly later, so calling this once per predecessor leaves the latest predecessor end as
     * the start.
     */
    public static void AdjustActivityStartDate(String activityid,String predactivityid){//根据前置计算当前SS点开始时间
    Date tempDate = new Date();
    Date computeDate = new Date();
    Date plan_start_date = new Date();
    Date plan_end_date = new Date();
    // flag 1 means no cached start exists, either because the map returned null or because the
    // lookup threw NullPointerException; the candidate is then taken unconditionally.
    int flag=0;
    try{
     tempDate = (Date)PmsTool.instance.getFromMap("ActivityTab/PredecessorsTab/compute/start/"+activityid);//取得进度计算修改后的活动开始时间
    }catch(NullPointerException nullex){flag=1;}
    if (tempDate==null) flag=1;
    try{
	    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
	    Connection conn = dbAcc.getConnection();
	    PreparedStatement stateMent = conn.prepareStatement("select compute_end_date from essp_pms_activity_task_t where task_id=?");
	    java.sql.ResultSet rst = null;
	    //查询当前活动计算结束时间
	    stateMent.setString(1, activityid);
	    rst = stateMent.executeQuery();
	    // If the activity has no row, plan_end_date keeps its initial value, the current time.
	    if(rst.next()){
	        plan_end_date = rst.getDate("compute_end_date");
	    }
	    rst.close();
	    if(flag==1){
	    	// The same prepared statement is rerun with the predecessor id; the earlier result set
	    	// was closed first.
	    	stateMent.setString(1, predactivityid);
	    	rst = stateMent.executeQuery();
		    if(rst.next()){
		        computeDate = rst.getDate("compute_end_date");
		    }
		    plan_start_date = computeDate;
    		PmsTool.instance.saveToMap("ActivityTab/PredecessorsTab/compute/start/"+activityid,computeDate);  
		    rst.close();
	    }else if(flag==0){
		    stateMent.setString(1, predactivityid);
		    rst = stateMent.executeQuery();
		    if(rst.next()){
		        computeDate = rst.getDate("compute_end_date");
		    }
		    // Equal dates keep the cached start and leave the map unchanged.
		    if (computeDate.after(tempDate)) {//如果大于原开始时间
		    	PmsTool.instance.saveToMap("ActivityTab/PredecessorsTab/compute/start/"+activityid,computeDate);
		    	plan_start_date = computeDate;
		    }else{
		    	plan_start_date = tempDate;
		    }
		    rst.close();
	    }
        conn.close();
        dbAcc.close();
        // Adds one to the interval returned by getDaysInterval, so an interval of 4 is shown as a
        // duration of 5.
        long planduration = getData.getDaysInterval(plan_start_date,plan_end_date)+1;
        // The vector holds the duration at index 0, the start at 5 and the end at 6, all as
        // strings. If it is not in the map, the resulting NullPointerException is caught below and
        // only printed.
        Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/StatusPanel/vector");
        //将修改后的时间设置到StatusPanel对应的单元格
        vec.setElementAt(planduration+"",0);//计划工期
        vec.setElementAt(plan_start_date.toString(),5);//计划开始日期
        vec.setElementAt(plan_end_date.toString(),6);//计划结束日期
        System.out.println(plan_start_date.toString()+"5"+predactivityid+plan_start_date);
        System.out.println(plan_end_date.toString()+"6"+plan_end_date);
        PmsTool.instance.saveToMap("ActivityTab/StatusPanel/vector",vec);
        StatusPanel.instances.OpenByGeneralPanel();
    }catch(Exception ec){
      // Any failure is only printed; the map may by then already hold the new date while the panel
      // is not refreshed.
      System.out.println("AdjustActivityStartDate exception " + ec.getClass());
    }
  }

  /**
   * Mirror of AdjustActivityStartDate: the successor's compute_start_date is the candidate end,
   * the activity's own compute_start_date stays as the start, and the cached value lives under the
   * compute/end key. A strictly later successor start replaces the cached end; an earlier or equal
   * one keeps it.
   */
  public static void AdjustActivityEndDate(String activityid,String succactivityid){//根据后置计算当前结束时间
    Date tempDate = new Date();
    Date computeDate = new Date();
    Date plan_start_date = new Date();
    Date plan_end_date = new Date();
    int flag=0;
    try{
     tempDate = (Date)PmsTool.instance.getFromMap("ActivityTab/PredecessorsTab/compute/end/"+activityid);//取得进度计算修改后的活动结束时间
    }catch (NullPointerException nullex){
    	System.out.println("ft "+nullex.getMessage());
    	flag=1;}
    if (tempDate==null) flag=1;
    try{
	    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
	    Connection conn = dbAcc.getConnection();
	    PreparedStatement stateMent = conn.prepareStatement("select compute_start_date from essp_pms_activity_task_t where task_id=?");
	    java.sql.ResultSet rst = null;
	    //查询当前活动计算开始时间
	    stateMent.setString(1, activityid);
	    rst = stateMent.executeQuery();
	    if(rst.next()){
	        plan_start_date = rst.getDate("compute_start_date");
	    }
	    rst.close();
	    if(flag==1){
	    	stateMent.setString(1, succactivityid);
	    	rst = stateMent.executeQuery();
		    if(rst.next()){
		        computeDate = rst.getDate("compute_start_date");
		    }
		    System.out.println("computeDate is "+computeDate.toString());
		    plan_end_date = computeDate;
    		PmsTool.instance.saveToMap("ActivityTab/PredecessorsTab/compute/end/"+activityid,computeDate);  
		    rst.close();
	    }else if(flag==0){
		    stateMent.setString(1, succactivityid);
		    rst = stateMent.executeQuery();
		    if(rst.next()){
		        computeDate = rst.getDate("compute_start_date");
		    }
		    if (computeDate.after(tempDate)) {//如果大于原结束时间
		    	PmsTool.instance.saveToMap("ActivityTab/PredecessorsTab/compute/end/"+activityid,computeDate);
		    	plan_end_date = computeDate;
		    }else{
		    	plan_end_date = tempDate;
		    }
		    rst.close();
	    }
        conn.close();
        dbAcc.close();
        long planduration = getData.getDaysInterval(plan_start_date,plan_end_date)+1;
        Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/StatusPanel/vector");
        //将修改后的时间设置到StatusPanel对应的单元格
        vec.setElementAt(planduration+"",0);//计划工期
        vec.setElementAt(plan_start_date.toString(),5);//计划开始日期
        vec.setElementAt(plan_end_date.toString(),6);//计划结束日期
        PmsTool.instance.saveToMap("ActivityTab/StatusPanel/vector",vec);
        StatusPanel.instances.OpenByGeneralPanel();
    }catch(Exception ec){
      System.out.println("AdjustActivityStartDate exception " + ec.getClass());
    }
  }	  
  
  
	public static void main(String[] args) {
		
	}
}
