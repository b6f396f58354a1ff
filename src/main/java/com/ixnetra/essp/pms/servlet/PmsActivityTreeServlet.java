/*
 * Serves one remote call per request: the body is a Java-serialized HashMap of nested maps, and
 * the value at condition/flag picks one operation. That operation reads or writes the activity,
 * work-item, employee and wbs tables. Each operation reads its inputs from the map and writes its
 * results back into the same map by slash-separated paths through getFromMap and saveToMap. The
 * whole map, results included, is then serialized back as the response. performTask sets the
 * shared dataMap field first, so the operation methods only work when performTask calls them. Each
 * operation takes its own connection from the default DbAccessor and closes it before it returns
 * normally.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.getData;
import com.ixnetra.essp.pms.activity.ActivityTreeNode;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Request state lives in instance fields. A servlet instance normally serves every request, so
 * these fields are only consistent because performTask is synchronized.
 */
public class PmsActivityTreeServlet extends HttpServlet
{
  /**
   * Only doGet sets this type. Either way the body written is a Java object stream, not text.
   */
  private static final String CONTENT_TYPE = "text/html; charset=GBK";
  static Logger logger = Logger.getLogger(PmsActivityTreeServlet.class);
  Vector accountVector = new Vector(); //用户的帐号数据

  /**
   * The operation methods declare a local conn that hides this field. Only the error path in
   * performTask reads it.
   */
  Connection conn = null;
  /**
   * Root of the current request's nested map. performTask replaces it on every call, and it is
   * null when deserialization fails. getFromMap and saveToMap both start their walk here.
   */
  HashMap dataMap;
  String defaultAccount = "";

  public void init() throws ServletException
  {
  }

  /**
   * Insert a new activity under the upper level wbs, and add its node to the
   * activity vector in dataMap.
   */
  public void addNode()
  {
    int rowCount = 0;
    try
    {
      // All three condition keys must be present. A missing one makes toString throw before any
      // database work, and the catch below ends the method.
      String wbsid = getFromMap("condition/uplevelwbsid").toString();
      String accountid = getFromMap("condition/accountid").toString();
      String userid = getFromMap("condition/userid").toString();
      // The node vector is read from the incoming map, not from the database. If it is absent, vec
      // is null and the add below throws after the row has already been inserted.
      Vector vec = (Vector) getFromMap("ActivityTree/nodevec/" + accountid);
      // The same string is bound to four TO_DATE(?,'yyyy-MM-dd') parameters, so it must have that
      // layout or the insert fails.
      String todayString = getData.getCheckInTime();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      String maxid = "";
      // A sequence value from dual becomes the new row id. If no row comes back, maxid stays
      // empty.
      ResultSet rst = stateMent.executeQuery(
         "select essp_pwp_temcln_id_seq.nextval as id  from dual ");
      if (rst.next())
      {
        maxid = rst.getString("id");
      }
      rst.close();
      int defect = 0;
      double est = 1.0;
      // Name and task id are placeholders built from the parent wbs id and the new id. For
      // example, wbs "W1" and id "105" give "W1.105.name" and "W1.105.id". The weight is 1.0, the
      // defect count is 0, the status is 'running', and all four dates are today.
      String sql =
         "insert into essp_pwp_temcln(id,est_wt,clnitem,task_id,activity_type,wbs_id,account,"
         + "    original_defect, activity_brief, activity_manager, cstr_type,cstr_date,cstr_type2, cstr_date2,"
         + "    plan_start_date, planned_completion, activity_status) values(?,?,?,?,'activity',?,?,"
         + "         ?,'Activity Brief ',?,'Constraint 1',TO_DATE(?,'yyyy-MM-dd'),'Constraint 2',TO_DATE(?,'yyyy-MM-dd'),"
         + "          TO_DATE(?,'yyyy-MM-dd'),TO_DATE(?,'yyyy-MM-dd'),'running') ";
      PreparedStatement insertStatement = conn.prepareStatement(sql);
      insertStatement.setString(1, maxid);
      insertStatement.setDouble(2, est);
      insertStatement.setString(3, wbsid + "." + maxid + ".name");
      insertStatement.setString(4, wbsid + "." + maxid + ".id");
      insertStatement.setString(5, wbsid);
      insertStatement.setString(6, accountid);
      insertStatement.setInt(7, defect);
      insertStatement.setString(8, userid);
      insertStatement.setString(9, todayString);
      insertStatement.setString(10, todayString);
      insertStatement.setString(11, todayString);
      insertStatement.setString(12, todayString);
      insertStatement.execute();
      insertStatement.close();
      // The node repeats the inserted row's values, so the returned map matches the table without
      // another query. Est is the string form of the 1.0 weight.
      ActivityTreeNode activityNode = new ActivityTreeNode();
      activityNode.setInnerId(maxid);
      activityNode.setTaskId(wbsid + "." + maxid + ".id");
      activityNode.setEst("1.0");
      activityNode.setTaskName(wbsid + "." + maxid + ".name");
      activityNode.setType("activity");
      activityNode.setParentId(wbsid);
      activityNode.setPlanStartDate(todayString);
      activityNode.setPlanFinishDate(todayString);
      vec.add(activityNode);
      // The new node is stored twice: alone under ActivityTree/node/add, and as part of the
      // account's full node vector.
      saveToMap("ActivityTree/node/add", activityNode);
      saveToMap("ActivityTree/nodevec/" + accountid, vec);
      conn.close();
      dbAcc.close();
    }
    catch (Exception ex)
    {
      // Failures are only logged at debug level. The method returns normally, so performTask still
      // sends the map back.
      logger.debug(ex.getMessage());
    }
  }

  /**
   * Recalculate the complete rate of each activity of the account as the
   * weighted average of its pwp items.
   */
  public void changeCompleteRate()
  {
    // For each activity the rate is the weight-weighted mean of its items' rates. Weights 2 and 3
    // with rates 50 and 100 give (100+300)/5 = 80. An activity with no items, or with only zero
    // weights, gets 0.
    try
    {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();

      // Ids are collected and the first query closed before the loop. The loop then uses only
      // stateMent, running one select and one update per activity.
      Vector activityidVector = new Vector();
      String accountid = this.getFromMap("condition/accountid").toString();
      String sql =
         "select id from essp_pwp_temcln where account=? and activity_type='activity'";
      PreparedStatement queryStatement = conn.prepareStatement(sql);
      queryStatement.setString(1, accountid);
      ResultSet rst = queryStatement.executeQuery();
      String activityid = "";
      while (rst.next())
      {
        activityidVector.addElement(rst.getString("id"));
      }
      rst.close();
      queryStatement.close();
      for (int j = 0; j < activityidVector.size(); j++)
      {
        activityid = activityidVector.elementAt(j).toString();
        double total = 0;
        double count = 0;
        rst = stateMent.executeQuery(
           "select WEIGHT,COMPLETERATE  from essp_pwp_pwpitem_t where ACTIVITYID='" +
           activityid + "'");
        while (rst.next())
        {
          total += rst.getDouble("WEIGHT") * rst.getDouble("COMPLETERATE");
          count += rst.getDouble("WEIGHT");
        }
        rst.close();
        int completerate = 0;
        if (count > 0)
        {
          // Math.round returns a long and rounds halves up, so 79.5 becomes 80 before the
          // narrowing cast.
          completerate = (int) Math.round(total / count);
        }
        stateMent.executeUpdate("update essp_pwp_temcln set completed_rate=" +
                                completerate + " where id='" + activityid +
                                "'");
      }

      stateMent.close();
      conn.close();

      dbAcc.close();

    }
    catch (Exception ex)
    {
      // Errors are logged and swallowed. Updates already executed for earlier activities stay as
      // they are.
      logger.debug(ex.getClass() + ex.getMessage());

    }

  }

  public void destroy()
  {
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response) throws
     ServletException,
     java.io.IOException
  {
    // Only GET sets the content type. Both verbs then go through the same synchronized processing.
    response.setContentType(CONTENT_TYPE);
    performTask(request, response);
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response) throws
     ServletException,
     java.io.IOException
  {
    // POST skips setting the content type and otherwise behaves exactly like GET.
    performTask(request, response);
  }

  /**
   * Get activity array from database, and save in dataMap
   */
  public void getActivityFromDb()
  {
    try
    {
      int flag = 0;
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();

      Connection conn = dbAcc.getConnection();
      Vector vec = new Vector();
      String accountid = "";
      try
      {
        // A missing account id leaves accountid as "". The query then runs for account '' and
        // usually stores an empty vector under that key.
        accountid = getFromMap("condition/accountid").toString();
      }
      catch (Exception ex)
      {
      }

      // The inner join on activity_manager=b.code drops any activity whose manager code has no
      // employee row. Rows come back ordered by task_id.
      String sql =
         "select a.*,b.name from essp_pwp_temcln a,ESSP_HR_EMPLOYEE_MAIN_T b where activity_type='activity' and account=?"
         + " and a.activity_manager=b.code order by a.task_id";
      PreparedStatement stateMent = conn.prepareStatement(sql);
      stateMent.setString(1, accountid);
      ResultSet rst = stateMent.executeQuery();
      String rootid = "";
      while (rst.next())
      {
        int jjj = 0;
        ActivityTreeNode activityNode = new ActivityTreeNode();
        activityNode.setInnerId(rst.getString("id"));
        activityNode.setTaskId(rst.getString("task_id"));
        activityNode.setEst(rst.getString("est_wt"));
        activityNode.setTaskName(rst.getString("clnitem"));
        activityNode.setType(rst.getString("activity_type"));
        activityNode.setParentId(rst.getString("wbs_id"));
        // The manager shown is the employee name from the join, not the stored code.
        activityNode.setManager(rst.getString("name"));
        activityNode.setBrief(rst.getString("activity_brief"));
        // The node's state holds the completed-rate column as a string.
        activityNode.setState(rst.getString("COMPLETED_RATE"));
        activityNode.setPlanStartDate(rst.getString("PLAN_START_DATE"));
        activityNode.setPlanFinishDate(rst.getString("pLANNED_COMPLETION"));

        // An actual date is copied only when its flag column is exactly "1". With any other value
        // or null, the node's actual date is left unset.
        String sFlag = rst.getString("ACTUALDATE_FLAG");

        if ( (sFlag != null) && sFlag.equals("1"))
        {
          activityNode.setActualStartDate(rst.getDate("ACTUALDATE"));
        }
        sFlag = rst.getString("ACTUAL_COMPLETION_FLAG");
        if ( (sFlag != null) && sFlag.equals("1"))
        {
          activityNode.setActualFinishDate(rst.getDate("ACTUAL_COMPLETION"));
        }
        vec.add(activityNode);
      }

      rst.close();
      // The vector is stored even when empty, replacing any vector the client sent for this
      // account.
      saveToMap("ActivityTree/nodevec/" + accountid, vec);
      conn.close();
      dbAcc.close();
    }
    catch (Exception ex)
    {
      // Errors go to standard output with a fixed prefix. The map keeps whatever it held before.
      System.out.println("252" + ex.getMessage());
    }
  }

  /**
   * Get an Object from map with path
   * @param path String
   * @return Object
   */
  public Object getFromMap(String path)
  {
    // The path is split on "/" and every segment but the last must name a nested HashMap. For
    // example, "condition/accountid" returns dataMap.get("condition").get("accountid"). A missing
    // segment returns null. A non-HashMap value in the middle throws ClassCastException. A path
    // with no slash is a direct lookup. A null dataMap throws NullPointerException.
    Object obj;
    Object curValue = null;
    HashMap tempMap = dataMap;
    String[] paths = path.split("/");
    for (int i = 0; i < paths.length - 1; i++)
    {
      obj = tempMap.get(paths[i]);
      if (obj == null)
      {
        return null;
      }
      tempMap = (HashMap) obj;
    }
    return tempMap.get(paths[paths.length - 1]);
  }

  public void getTreeFromDb()
  {

  }

  /**
   * Load all pwps, and save in dataMap.
   */
  public void loadAllPwp()
  {
    try
    {

      // The total of the weights of the rows that are kept. It is the base for each item's share.
      float sum = 0;
      String status = "";
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      String accountid = getFromMap("condition/accountid").toString();
      // The flag selects the filter: loadrunningpwp drops closed items, loadclosedpwp keeps only
      // closed ones, and loadallpwp keeps everything.
      String condition = getFromMap("condition/flag").toString();
      Vector vec = new Vector();
      // The first query covers items with a worker, joined to employees for the worker's name. An
      // item whose worker has no employee row is in neither query.
      String sql =
         "select a.*,b.NAME,c.clnitem,c.task_id,c.id from essp_pwp_pwpitem_t a,ESSP_HR_EMPLOYEE_MAIN_T b,essp_pwp_temcln c where  a.workerid=b.code and a.activityid=c.id and c.activity_type='activity' and c.ACCOUNT=?";
      PreparedStatement stateMent = conn.prepareStatement(sql);
      stateMent.setString(1, accountid);
      ResultSet rst = stateMent.executeQuery();

      while (rst.next())
      {
        // && binds tighter than ||, so a row is skipped when it is closed under loadrunningpwp, or
        // not closed under loadclosedpwp. A null pwpstatus makes equals throw and abandons the
        // whole load.
        if ( (rst.getString("pwpstatus").equals("closed_status") &&
              condition.equals("loadrunningpwp") ||
              (!rst.getString("pwpstatus").equals("closed_status") &&
               condition.equals("loadclosedpwp"))))
        {
          continue;
        }

        PwpItem item = new PwpItem();
        // Every string column maps null to "", and every date column stays null, so the PwpItem
        // never holds null strings.
        item.setAccountID(
           rst.getString("ACCOUNTID") == null ? "" : rst.getString("ACCOUNTID"));
        item.setActivityID(
           rst.getString("ID") == null ? "" : rst.getString("ID"));
        item.setActualDefects(
           rst.getString("ACTUALDEFECTS") == null ? "" : rst.getString(
           "ACTUALDEFECTS"));
        item.setActualFinish(
           rst.getDate("ACTUALFINISH") == null ? null : rst.getDate(
           "ACTUALFINISH"));
        item.setActualSize(
           rst.getString("ACTUALSIZE") == null ? "" : rst.getString("ACTUALSIZE"));
        item.setActualStart(
           rst.getDate("ACTUALSTART") == null ? null : rst.getDate("ACTUALSTART"));
        item.setActualWorkHours(
           rst.getString("ACTUALWORKHOURS") == null ? "" : rst.getString(
           "ACTUALWORKHOURS"));
        item.setClosedDefects(
           rst.getString("CLOSEDDEFECTS") == null ? "" : rst.getString(
           "CLOSEDDEFECTS"));
        item.setCompleteRate(
           rst.getString("COMPLETERATE") == null ? "" : rst.getString(
           "COMPLETERATE"));
        item.setCostScore(
           rst.getString("COSTSCORE") == null ? "" : rst.getString("COSTSCORE"));
        item.setDefectScore(
           rst.getString("DEFECTSCORE") == null ? "" : rst.getString(
           "DEFECTSCORE"));
        item.setDeliveryPoint(
           rst.getString("DELIVERYPOINT") == null ? "" : rst.getString(
           "DELIVERYPOINT"));
        item.setDeliveryScore(
           rst.getString("DELIVERYSCORE") == null ? "" : rst.getString(
           "DELIVERYSCORE"));
        item.setEligibleDefects(
           rst.getString("ELIGIBLEDEFECTS") == null ? "" : rst.getString(
           "ELIGIBLEDEFECTS"));
        item.setMyselfBrokenHours(
           rst.getString("MYSELFBROKENHOURS") == null ? "" : rst.getString(
           "MYSELFBROKENHOURS"));
        item.setName(
           rst.getString("PWPNAME") == null ? "" : rst.getString("PWPNAME"));
        item.setOrganizationalBrokenHours(
           rst.getString("ORGANIZATIONALBROKENHOURS") == null ? "" :
           rst.getString("ORGANIZATIONALBROKENHOURS"));
        item.setOrganizationalDefects(
           rst.getString("ORGANIZATIONALDEFECTS") == null ? "" : rst.getString(
           "ORGANIZATIONALDEFECTS"));
        item.setOtherBrokenHours(
           rst.getString("OTHERBROKENHOURS") == null ? "" : rst.getString(
           "OTHERBROKENHOURS"));
        item.setPerformanceScore(
           rst.getString("PERFORMANCESCORE") == null ? "" : rst.getString(
           "PERFORMANCESCORE"));
        item.setPlannedSize(
           rst.getString("PLANNEDSIZE") == null ? "" : rst.getString(
           "PLANNEDSIZE"));
        item.setPlannedWorkHours(
           rst.getString("PLANNEDWORKHOURS") == null ? "" : rst.getString(
           "PLANNEDWORKHOURS"));
        item.setPwpComment(
           rst.getString("PWPCOMMENT") == null ? "" : rst.getString(
           "PWPCOMMENT"));
        item.setPwpID(
           rst.getString("PWPID") == null ? "" : rst.getString("PWPID"));
        item.setReqirement(
           rst.getString("REQIREMENT") == null ? "" : rst.getString(
           "Reqirement"));
        item.setRequiredDefects(
           rst.getString("REQUIREDDEFECTS") == null ? "" : rst.getString(
           "REQUIREDDEFECTS"));
        item.setRequiredFinish(
           rst.getDate("REQUIREDFINISH") == null ? null : rst.getDate(
           "REQUIREDFINISH"));
        item.setRequiredSize(
           rst.getString("REQUIREDSIZE") == null ? "" : rst.getString(
           "REQUIREDSIZE"));
        item.setRequiredStart(
           rst.getDate("REQUIREDSTART") == null ? null : rst.getDate(
           "REQUIREDSTART"));
        item.setRequiredWorkHours(
           rst.getString("REQUIREDWORKHOURS") == null ? "" : rst.getString(
           "REQUIREDWORKHOURS"));
        item.setReservedField(
           rst.getString("RESERVEDFIELD") == null ? "" : rst.getString(
           "RESERVEDFIELD"));
        item.setStatus(
           rst.getString("PWPSTATUS") == null ? "" : rst.getString("PWPSTATUS"));
        item.setTimePoint(
           rst.getString("TIMEPOINT") == null ? "" : rst.getString("TIMEPOINT"));
        item.setTimeScore(
           rst.getString("TIMESCORE") == null ? "" : rst.getString("TIMESCORE"));
        item.setType(
           rst.getString("PWPTYPE") == null ? "" : rst.getString("PWPTYPE"));
        item.setWorkID(
           rst.getString("WORKERID") == null ? "" : rst.getString("WORKERID"));
        item.setDefectDensity(
           rst.getString("DEFECTDENSITY") == null ? "" : rst.getString(
           "DEFECTDENSITY"));

        // Each row becomes seven slots: item, task id, activity name, weight text, share of total
        // weight, status label and worker name. Slot 4 stays empty until the loop below, when the
        // total is known.
        Object[] value = new Object[7];
        value[0] = item;
        value[1] = rst.getString("task_id");
        value[2] = rst.getString("clnitem");
        value[3] = rst.getString("weight");
        // Only rows that pass the filter add to sum, so shares are relative to the filtered set
        // and not to the whole account.
        sum += rst.getFloat("weight");
        status = rst.getString("pwpstatus");
        // Statuses other than these five leave slot 5 null.
        if (status.equals("create_status"))
        {
          value[5] = "Created";
        }
        else if (status.equals("assigned_status"))
        {
          // An assigned item shows its progress, for example "40 %". If COMPLETERATE is null, it
          // shows "null %".
          value[5] = rst.getString("COMPLETERATE") + " %";
        }
        else if (status.equals("rejected_status"))
        {
          value[5] = "Rejected";
        }
        else if (status.equals("closed_status"))
        {
          value[5] = "Closed";
        }
        else if (status.equals("delivery_status"))
        {
          value[5] = "Finished";
        }
        value[6] = rst.getString("name");

        vec.add(value);

      }

      // The second query picks up items with no worker, which the first query's employee join
      // excludes. These rows get an empty worker name.
      sql =
         "select a.*,c.clnitem,c.task_id,c.id from essp_pwp_pwpitem_t a,essp_pwp_temcln c where  a.workerid is null and a.activityid=c.id and c.activity_type='activity' and c.ACCOUNT=?";
      stateMent = conn.prepareStatement(sql);
      stateMent.setString(1, accountid);
      rst = stateMent.executeQuery();

      while (rst.next())
      {
        if ( (rst.getString("pwpstatus").equals("closed_status") &&
              condition.equals("loadrunningpwp") ||
              (!rst.getString("pwpstatus").equals("closed_status") &&
               condition.equals("loadclosedpwp"))))
        {
          continue;
        }

        PwpItem item = new PwpItem();
        item.setAccountID(
           rst.getString("ACCOUNTID") == null ? "" : rst.getString("ACCOUNTID"));
        item.setActivityID(
           rst.getString("ID") == null ? "" : rst.getString("ID"));
        item.setActualDefects(
           rst.getString("ACTUALDEFECTS") == null ? "" : rst.getString(
           "ACTUALDEFECTS"));
        item.setActualFinish(
           rst.getDate("ACTUALFINISH") == null ? null : rst.getDate(
           "ACTUALFINISH"));
        item.setActualSize(
           rst.getString("ACTUALSIZE") == null ? "" : rst.getString("ACTUALSIZE"));
        item.setActualStart(
           rst.getDate("ACTUALSTART") == null ? null : rst.getDate("ACTUALSTART"));
        item.setActualWorkHours(
           rst.getString("ACTUALWORKHOURS") == null ? "" : rst.getString(
           "ACTUALWORKHOURS"));
        item.setClosedDefects(
           rst.getString("CLOSEDDEFECTS") == null ? "" : rst.getString(
           "CLOSEDDEFECTS"));
        item.setCompleteRate(
           rst.getString("COMPLETERATE") == null ? "" : rst.getString(
           "COMPLETERATE"));
        item.setCostScore(
           rst.getString("COSTSCORE") == null ? "" : rst.getString("COSTSCORE"));
        item.setDefectScore(
           rst.getString("DEFECTSCORE") == null ? "" : rst.getString(
           "DEFECTSCORE"));
        item.setDeliveryPoint(
           rst.getString("DELIVERYPOINT") == null ? "" : rst.getString(
           "DELIVERYPOINT"));
        item.setDeliveryScore(
           rst.getString("DELIVERYSCORE") == null ? "" : rst.getString(
           "DELIVERYSCORE"));
        item.setEligibleDefects(
           rst.getString("ELIGIBLEDEFECTS") == null ? "" : rst.getString(
           "ELIGIBLEDEFECTS"));
        item.setMyselfBrokenHours(
           rst.getString("MYSELFBROKENHOURS") == null ? "" : rst.getString(
           "MYSELFBROKENHOURS"));
        item.setName(
           rst.getString("PWPNAME") == null ? "" : rst.getString("PWPNAME"));
        item.setOrganizationalBrokenHours(
           rst.getString("ORGANIZATIONALBROKENHOURS") == null ? "" :
           rst.getString("ORGANIZATIONALBROKENHOURS"));
        item.setOrganizationalDefects(
           rst.getString("ORGANIZATIONALDEFECTS") == null ? "" : rst.getString(
           "ORGANIZATIONALDEFECTS"));
        item.setOtherBrokenHours(
           rst.getString("OTHERBROKENHOURS") == null ? "" : rst.getString(
           "OTHERBROKENHOURS"));
        item.setPerformanceScore(
           rst.getString("PERFORMANCESCORE") == null ? "" : rst.getString(
           "PERFORMANCESCORE"));
        item.setPlannedSize(
           rst.getString("PLANNEDSIZE") == null ? "" : rst.getString(
           "PLANNEDSIZE"));
        item.setPlannedWorkHours(
           rst.getString("PLANNEDWORKHOURS") == null ? "" : rst.getString(
           "PLANNEDWORKHOURS"));
        item.setPwpComment(
           rst.getString("PWPCOMMENT") == null ? "" : rst.getString(
           "PWPCOMMENT"));
        item.setPwpID(
           rst.getString("PWPID") == null ? "" : rst.getString("PWPID"));
        item.setReqirement(
           rst.getString("REQIREMENT") == null ? "" : rst.getString(
           "Reqirement"));
        item.setRequiredDefects(
           rst.getString("REQUIREDDEFECTS") == null ? "" : rst.getString(
           "REQUIREDDEFECTS"));
        item.setRequiredFinish(
           rst.getDate("REQUIREDFINISH") == null ? null : rst.getDate(
           "REQUIREDFINISH"));
        item.setRequiredSize(
           rst.getString("REQUIREDSIZE") == null ? "" : rst.getString(
           "REQUIREDSIZE"));
        item.setRequiredStart(
           rst.getDate("REQUIREDSTART") == null ? null : rst.getDate(
           "REQUIREDSTART"));
        item.setRequiredWorkHours(
           rst.getString("REQUIREDWORKHOURS") == null ? "" : rst.getString(
           "REQUIREDWORKHOURS"));
        item.setReservedField(
           rst.getString("RESERVEDFIELD") == null ? "" : rst.getString(
           "RESERVEDFIELD"));
        item.setStatus(
           rst.getString("PWPSTATUS") == null ? "" : rst.getString("PWPSTATUS"));
        item.setTimePoint(
           rst.getString("TIMEPOINT") == null ? "" : rst.getString("TIMEPOINT"));
        item.setTimeScore(
           rst.getString("TIMESCORE") == null ? "" : rst.getString("TIMESCORE"));
        item.setType(
           rst.getString("PWPTYPE") == null ? "" : rst.getString("PWPTYPE"));
        item.setWorkID(
           rst.getString("WORKERID") == null ? "" : rst.getString("WORKERID"));
        item.setDefectDensity(
           rst.getString("DEFECTDENSITY") == null ? "" : rst.getString(
           "DEFECTDENSITY"));

        Object[] value = new Object[7];
        value[0] = item;
        value[1] = rst.getString("task_id");
        value[2] = rst.getString("clnitem");
        value[3] = rst.getString("weight");
        sum += rst.getFloat("weight");
        status = rst.getString("pwpstatus");
        if (status.equals("create_status"))
        {
          value[5] = "Created";
        }
        else if (status.equals("assigned_status"))
        {
          value[5] = rst.getString("COMPLETERATE") + " %";
        }
        else if (status.equals("rejected_status"))
        {
          value[5] = "Rejected";
        }
        else if (status.equals("closed_status"))
        {
          value[5] = "Closed";
        }
        else if (status.equals("delivery_status"))
        {
          value[5] = "Finished";
        }
        // There is no employee join for these rows, so the name slot is an empty string.
        value[6] = "";

        vec.add(value);
      }

      // The share is weight/sum*100. Weights 1 and 3 give sum 4, so the slots read "25.0 %" and
      // "75.0 %". A zero sum yields "NaN %". A null weight makes toString throw, and nothing is
      // saved.
      for (int i = 0; i < vec.size(); i++)
      {

        Object[] value = (Object[]) vec.get(i);
        String temp = value[3].toString();
        float result = Float.parseFloat(temp) / sum * 100;
        value[4] = result + " %";
      }
      rst.close();
      // The rows are stored per account under PwpTab/status/pwprecord, replacing any earlier list
      // for that account.
      saveToMap("PwpTab/status/pwprecord/" + accountid, vec);
      conn.close();
      dbAcc.close();

    }
    catch (Exception ex)
    {
      logger.debug(ex.getMessage());
    }

  }

  /**
   * Load all employee, and save in dataMap
   */
  public void loadEmployee()
  {
    try{
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      // The map holds employee code to name for every row. A repeated code keeps the last name
      // read.
      HashMap employeeMap = new HashMap();
      String sql = "select code,name from essp_hr_employee_main_t";

      ResultSet rst = stateMent.executeQuery(sql);

      while(rst.next()){
        employeeMap.put(rst.getString("code"), rst.getString("name"));
      }

      rst.close();
      // The map is stored under ESSP/common/employee and replaces any earlier employee map.
      saveToMap("ESSP/common/employee", employeeMap);
      stateMent.close();
      conn.close();

      dbAcc.close();
    }catch(Exception ex){
      logger.debug(ex.getClass()+ex.getMessage());
    }
  }

  /**
   * Load all wbs, and save in dataMap
   */
  public void loadWbs()
  {
    try{
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      // The map holds wbs id to wbs name. As with employees, a repeated id keeps the last row's
      // name.
      HashMap wbsMap = new HashMap();
      String sql = "select wbs_id,wbs_name from essp_pms_wbs_t";

      ResultSet rst = stateMent.executeQuery(sql);

      while(rst.next()){
        wbsMap.put(rst.getString("wbs_id"), rst.getString("wbs_name"));
      }

      rst.close();
      // The map is stored under ESSP/common/wbs and replaces any previous one.
      saveToMap("ESSP/common/wbs", wbsMap);
      stateMent.close();
      conn.close();

      dbAcc.close();
    }catch(Exception ex){
      logger.debug(ex.getClass()+ex.getMessage());
    }
  }
  /**
   * Paste the copied activity under the upper level wbs. On a cut paste the
   * existing activity is only moved; otherwise a copy with a new id is
   * inserted and added to the activity vector in dataMap.
   */
  public void pasteActivity()
  {
    int rowCount = 0;
    try
    {
      // Every copy-buffer key must be present even for a cut paste, because all are read before
      // the branch. A missing key ends the method before any database work.
      String wbsid = getFromMap("condition/uplevelwbsid").toString();
      String accountid = getFromMap("condition/accountid").toString();
      String userid = getFromMap("condition/userid").toString();
      String actInnerId = getFromMap("copy/actBuf/actInnerId").toString();
      String actName = getFromMap("copy/actBuf/actName").toString();
      String actID = getFromMap("copy/actBuf/actID").toString();
      String actWeight = getFromMap("copy/actBuf/actWeight").toString();
      String actManager = getFromMap("copy/actBuf/actManager").toString();
      String actBrief = getFromMap("copy/actBuf/actBrief").toString();
      String actPlannedStart = getFromMap("copy/actBuf/actPlannedStart").
         toString();
      String actPlannedFinish = getFromMap("copy/actBuf/actPlannedFinish").
         toString();
      Vector vec = (Vector) getFromMap("ActivityTree/nodevec/" + accountid);
      String todayString = getData.getCheckInTime();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      String maxid = "";
      // The sequence value is drawn before the branch, so a cut paste also consumes one id.
      ResultSet rst = stateMent.executeQuery(
         "select essp_pwp_temcln_id_seq.nextval as id  from dual ");
      if (rst.next())
      {
        maxid = rst.getString("id");
      }
      rst.close();
      int defect = 0;
      double est = 1.0;

      // A cut paste only moves the row to the new wbs and updates the first node with the same
      // inner id. The vector is the same object held in dataMap, so the change shows up in the
      // response without saveToMap.
      if (getFromMap("condition/flag").toString().equals("cutPasteActivity"))
      {
        String sql = "update essp_pwp_temcln set wbs_id=? where id=?";
        PreparedStatement updateStatement = conn.prepareStatement(sql);
        updateStatement.setString(1, wbsid);
        updateStatement.setString(2, actInnerId);
        updateStatement.execute();
        System.out.println(sql);
        for (int i = 0; i < vec.size(); i++)
        {
          ActivityTreeNode node = (ActivityTreeNode) vec.get(i);
          if (node.getInnerId().equals(actInnerId))
          {
            node.setParentId(wbsid);
            break;
          }
        }
        conn.close();
        dbAcc.close();

        return;
      }

      // The copy duplicates the source row with its old id. The update below then changes exactly
      // one of the two identical rows, selected by rownum='1', to the new id and parent with a
      // zero completion rate. Because the rows are identical, it does not matter which one is
      // changed.
      String sql =
         "insert into essp_pwp_temcln select * from essp_pwp_temcln where id=?";
      PreparedStatement copyStatement = conn.prepareStatement(sql);
      copyStatement.setString(1, actInnerId);
      copyStatement.execute();
      System.out.println(sql);
      sql = "update essp_pwp_temcln set id=?,wbs_id=?,completed_rate='0' where id=?" +
         " and rownum='1'";
      PreparedStatement moveStatement = conn.prepareStatement(sql);
      moveStatement.setString(1, maxid);
      moveStatement.setString(2, wbsid);
      moveStatement.setString(3, actInnerId);
      moveStatement.execute();
      System.out.println(sql);
      // The new node is built from the copy buffer, not from the database row, and its completion
      // rate is not set.
      ActivityTreeNode activityNode = new ActivityTreeNode();
      activityNode.setInnerId(maxid);
      activityNode.setTaskId(actID);
      activityNode.setEst(actWeight);
      activityNode.setTaskName(actName);
      activityNode.setType("activity");
      activityNode.setParentId(wbsid);
      activityNode.setManager(actManager);
      activityNode.setBrief(actBrief);
      activityNode.setPlanStartDate(actPlannedStart);
      activityNode.setPlanFinishDate(actPlannedFinish);
      vec.add(activityNode);
      saveToMap("ActivityTree/node/add", activityNode);
      saveToMap("ActivityTree/nodevec/" + accountid, vec);
      conn.close();
      dbAcc.close();

    }
    catch (Exception ex)
    {
      logger.debug(ex.getMessage());
    }
  }

  // One request at a time, each from its own map: the request data are kept in fields.
  private synchronized void performTask(HttpServletRequest request,
                           HttpServletResponse response) throws
     javax.servlet.ServletException,
     java.io.IOException
  {
    // The map is cleared first so a failed read cannot leave the previous request's map in place
    // for this request.
    dataMap = null;
    try
    {
      // resolveClass is overridden so every class named in the stream is checked before it is
      // loaded. A rejected name throws InvalidClassException, the read fails, and dataMap stays
      // null.
      ObjectInputStream ois = new ObjectInputStream(request.getInputStream())
      {
        protected Class resolveClass(ObjectStreamClass desc) throws
           IOException, ClassNotFoundException
        {
          if (!isAcceptedClass(desc.getName()))
          {
            throw new InvalidClassException(desc.getName(),
                                            "class not accepted");
          }
          return super.resolveClass(desc);
        }
      };
      // A top-level object that is not a HashMap throws ClassCastException. This is caught below,
      // and dataMap stays null.
      dataMap = (HashMap) ois.readObject();
    }
    catch (Exception ex)
    {
      logger.debug("get map error" + ex.getMessage());
    }
    ObjectOutputStream outObject = null;
    try
    {
      // The response stream is opened even when the read failed. In that case getFromMap throws,
      // and null is written back.
      OutputStream outStream = response.getOutputStream();
      outObject = new ObjectOutputStream(outStream);

      try
      {
        // A flag with no matching operation leaves the map as it was received, and the map is
        // still sent back.
        String condition = getFromMap("condition/flag").toString(); //get flag

        if (condition.equals("gettree"))
        {
          getActivityFromDb();
        }
        else if (condition.equals("addnode"))
        {
          addNode();
        }
        else if (condition.equals("pasteActivity") ||
                 condition.equals("cutPasteActivity"))
        {
          pasteActivity();
        }
        else if (condition.equals("loadrunningpwp") ||
                 condition.equals("loadclosedpwp") ||
                 condition.equals("loadallpwp"))
        {
          loadAllPwp();
        }
        else if (condition.equals("loademployee"))
        {
          loadEmployee(); //Generate employee map
        }
        else if( condition.equals("loadwbsnamebyid")){
          loadWbs();
        }
        else if (condition.equals("changecompleterate"))
        {
        }
      }
      catch (Exception ex)
      {
        if (conn != null)
        {
          conn.close();
        }
        // Errors from the operation are logged, and the map is still written back below with
        // whatever it held.
        logger.debug("85" + ex.getMessage());
      }

      //return data
      outObject.writeObject(dataMap);
      outObject.flush();
      outObject.close();
    }
    catch (Exception ex)
    {
      // If the output stream failed, the object stream is closed when it was created, and the
      // error is only logged.
      if (outObject != null)
      {
          outObject.close();
      }
      logger.debug("95" + ex.getMessage());
    }
  }

  /**
   * Whether a class of the exchanged data map may be read from a request.
   * @param name String
   * @return boolean
   */
  private static boolean isAcceptedClass(String name)
  {
    // Leading '[' characters mark an array descriptor. For example, "[Ljava.lang.String;" has one
    // '[' followed by 'L', so the check continues on "java.lang.String" after dropping the 'L' and
    // the trailing ';'.
    int i = 0;
    while (i < name.length() && name.charAt(i) == '[')
    {
      i++;
    }
    if (i > 0)
    {
      // An array of a primitive type such as "[I", or a name made only of '[', is accepted without
      // a prefix check.
      if (i >= name.length() || name.charAt(i) != 'L')
      {
        return true;
      }
      name = name.substring(i + 1, name.length() - 1);
    }
    // A plain class name, or an array's element class, is accepted only when it starts with one of
    // these package prefixes.
    return name.startsWith("java.lang.") || name.startsWith("java.util.")
       || name.startsWith("java.sql.") || name.startsWith("java.math.")
       || name.startsWith("java.text.") || name.startsWith("sun.util.calendar.")
       || name.startsWith("com.ixnetra.");
  }

  /**
   * Save an object to map with path
   * @param path String
   * @param value Object
   */
  public void saveToMap(String path, Object value)
  {
    // This walks the path like getFromMap but creates each missing intermediate HashMap. For
    // example, "ESSP/common/wbs" on an empty map creates ESSP and then common, then puts the value
    // under wbs. An existing value at the last segment is replaced. A non-HashMap value in the
    // middle throws ClassCastException.
    Object obj;
    Object curValue = null;
    Vector maps = new Vector();
    HashMap tempMap = dataMap;
    maps.add(tempMap);
    String[] paths = path.split("/");
    for (int i = 0; i < paths.length - 1; i++)
    {
      obj = tempMap.get(paths[i]);
      if (obj == null)
      {
        // A new map is put into the parent first and then fetched back, so the walk always
        // continues in the map that is stored in the tree.
        tempMap.put(paths[i], new HashMap());
      }
      tempMap = (HashMap) tempMap.get(paths[i]);
      maps.add(tempMap);
    }
    // The last segment receives the value directly. Passing null stores null under that key
    // instead of removing it.
    tempMap.put(paths[paths.length - 1], value);
  }
}
