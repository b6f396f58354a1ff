/*
 * Checks whether linking two activities would close a loop in the ESSP_PMS_ACTIVITY_TASKSUCC_T
 * link table. Each method walks the links breadth-first from its second argument and returns true
 * as soon as it reaches activityid. The two methods differ only in direction, one matching
 * SUCC_TASK_ID and collecting TASK_SUCC_ID, the other the reverse. One prepared statement is
 * reused for every query in a walk, with only its parameter reset. If any step throws, the message
 * is printed and the result found so far is returned.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class IsActivityInCircle {

  /**
   * 判断是否出现循环,返回true为出现循环
   * @param activityid String 数据库中的主键
   * @param predactivityid String 父活动主键
   * @return boolean 是否出现循环true出现,false不出现
   */
  public static boolean IsActivityInCircleOfPred(String activityid,
                                                 String predactivityid) {
    boolean result = false;
    Vector vec = new Vector();
    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      // Rows whose SUCC_TASK_ID equals the current id give the TASK_SUCC_ID values to visit next.
      String sql = "select TASK_SUCC_ID from ESSP_PMS_ACTIVITY_TASKSUCC_T where SUCC_TASK_ID=?";
      PreparedStatement stateMent = conn.prepareStatement(sql);
      stateMent.setString(1, predactivityid);
      ResultSet rst = stateMent.executeQuery(); //查询该活动的前置活动
      String tempactivityid = "";
      while (rst.next()) {
        // Example: with rows (SUCC_TASK_ID P, TASK_SUCC_ID Q) and (Q, X), a call with X and P
        // finds Q here and queues it; the loop below queries Q, meets X and returns true.
        if (rst.getString("TASK_SUCC_ID").equals(activityid)) {
          result = true;
          break;
        }
        else {
          if (result == false) {
            // result is still false at this point, because a match breaks out of the loop before
            // reaching here.
            vec.add(rst.getString("TASK_SUCC_ID"));
          }
        }
      }
      rst.close();
      // vec grows while it is walked, so size() is read on each pass and ids are visited in the
      // order found; the contains check below stops an id from being queued twice, which lets the
      // walk end on a looped graph.
      for (int i = 0; i < vec.size(); i++) //循环查找前置活动，看看是否出现重复循环
      {
        tempactivityid = vec.elementAt(i).toString();
        stateMent.setString(1, tempactivityid);
        rst = stateMent.executeQuery();
        while (rst.next()) {

          if (rst.getString("TASK_SUCC_ID").equals(activityid)) {
            result = true;
            break;
          }
          else {
            if (result == false && !vec.contains(rst.getString("TASK_SUCC_ID"))) {
              vec.add(rst.getString("TASK_SUCC_ID"));
            }
          }
        }
        rst.close();
        // The inner break only leaves the current result set; this one ends the walk once a match
        // is found.
        if (result == true) {
          break;
        }
      }
      conn.close();
      dbAcc.close();
      return result;
    }
    catch (Exception ex) {
      System.out.println("getUrl exception " + ex.getMessage());
    }
    // Reached only after an exception, returning whatever result had been set before it was
    // thrown.
    return result;
  }

  public static boolean IsActivityInCircleOfSucc(String activityid,
                                                 String succactivityid) {
    boolean result = false;
    Vector vec = new Vector();
    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      // This walk runs the other way: rows whose task_succ_id equals the current id give the
      // succ_task_id values to visit next.
      String sql =
          "select succ_task_id from essp_pms_activity_tasksucc_t where task_succ_id=?";
      PreparedStatement stateMent = conn.prepareStatement(sql);
      stateMent.setString(1, succactivityid);
      ResultSet rst = stateMent.executeQuery(); //查询该活动的后续活动
      String tempactivityid = "";
      while (rst.next()) {
        // Example: with rows (task_succ_id S, succ_task_id T) and (T, X), a call with X and S
        // queues T here, then querying T returns X and the method returns true.
        if (rst.getString("succ_task_id").equals(activityid)) {
          result = true;
          break;
        }
        else {
          if (result == false) {
            vec.add(rst.getString("succ_task_id"));
          }
        }
      }
      rst.close();
      for (int i = 0; i < vec.size(); i++) //循环查找后续活动，看看是否出现重复循环
      {
        tempactivityid = vec.elementAt(i).toString();
        stateMent.setString(1, tempactivityid);
        rst = stateMent.executeQuery();
        while (rst.next()) {
          if (rst.getString("succ_task_id").equals(activityid)) {
            result = true;
            break;
          }
          else {
            if (result == false && !vec.contains(rst.getString("succ_task_id"))) {
              vec.add(rst.getString("succ_task_id"));
            }
          }
        }
        rst.close();
        // Ends the outer walk as soon as the inner loop has found activityid.
        if (result == true) {
          break;
        }
      }
      conn.close();
      dbAcc.close();
      return result;
    }
    catch (Exception ex) {
      System.out.println("getUrl exception " + ex.getMessage());
    }
    // Reached only after an exception, returning whatever result had been set before it was
    // thrown.
    return result;
  }

  public static void main(String[] args) {
  }
}
