/*
 * Serves a client that exchanges one serialized HashMap per request. performTask reads the map
 * from the request body and picks a handler by the value at condition/flag. After the handler has
 * stored its results in the same map, performTask writes that map back. Handlers address nested
 * maps by slash-separated paths through getFromMap and saveToMap: they read inputs under
 * condition/ and write panel data under keys such as GeneralPanel/, StatusPanel/, ResourcesTab/,
 * PWPTab/ and PredecessorsTab/. Each handler opens its own DbAccessor connection and closes it
 * when it succeeds; every failure is logged, and anything saved before it stays in the map.
 * addJobLevel and addResource expect the map to already hold the resource table built by
 * getResourcesTable, with its total row last.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.component.gantt.TaskRelationship;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.getData;
import com.ixnetra.essp.pms.activity.PeopleInList;
import com.ixnetra.essp.pms.activity.ResourcesName;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class PmsActivityServlet
    extends HttpServlet {
  /**
   * Settings come from the "db" configuration. UNCHANGED_STATE is read from it once, when the
   * servlet instance is constructed, and is stored as the record state of each activity that
   * getDataFromDb loads.
   */
  private Config cfg = new Config("db");
  private String UNCHANGED_STATE = cfg.getValue("record.unchanged");
  Connection conn=null;
  private static final String CONTENT_TYPE =
      "text/html; charset=GBK";
  /**
   * The map of the request being served: performTask sets it, getFromMap reads it, saveToMap
   * changes it in place, and performTask finally serializes it back to the client.
   */
  HashMap dataMap;
  Vector accountVector = new Vector();
  /**
   * Every exception caught in this class is logged only at debug level, usually by message alone.
   */
  static Logger logger = Logger.getLogger(PmsActivityServlet.class);
  String defaultAccount = "";

  //Initialize global variables
  public void init() throws ServletException {
  }

  //Process the HTTP Get request
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    // GET and POST both go through performTask. Only the GET path sets the content type first; the
    // body written is a Java serialization stream in both cases.
    response.setContentType(CONTENT_TYPE);
    performTask(request, response);
  }

  //Process the HTTP Post request
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws
      ServletException, IOException {
    performTask(request, response);
  }

  //Clean up resources
  public void destroy() {
  }

  private static boolean isAcceptedClass(String name) {
    String n = name;
    // Array descriptors carry one '[' per dimension, e.g. "[[I" for int[][]. Stripping them leaves
    // the component type.
    while (n.startsWith("[")) {
      n = n.substring(1);
    }
    if (n.length() == 1) {
      return true;
    }
    // Object array components are written as L<class>; and are unwrapped here before the prefix
    // check. Plain class names skip this step.
    if (n.startsWith("L") && n.endsWith(";")) {
      n = n.substring(1, n.length() - 1);
    }
    // Only names under these package prefixes are accepted; any other class fails resolution.
    return n.startsWith("java.lang.") || n.startsWith("java.util.")
        || n.startsWith("java.sql.") || n.startsWith("java.math.")
        || n.startsWith("sun.util.calendar.") || n.startsWith("com.ixnetra.");
  }

  // One request at a time, each from its own map: the request data are kept in fields.
  private synchronized void performTask(HttpServletRequest request,
                           HttpServletResponse response) throws
      ServletException, IOException {

    //从客户端请求中读取参数
    dataMap = null;
    try {
      // resolveClass runs for each non-proxy class descriptor in the stream, including those of
      // nested objects, so the name check covers the whole object graph and not only the top-level
      // map.
      ObjectInputStream ois = new ObjectInputStream(request.getInputStream()) {
        protected Class resolveClass(ObjectStreamClass desc) throws
            IOException, ClassNotFoundException {
          // A rejected name throws InvalidClassException, which aborts readObject. The catch below
          // then leaves dataMap null.
          if (!isAcceptedClass(desc.getName())) {
            throw new InvalidClassException(desc.getName(),
                                            "class not accepted");
          }
          return super.resolveClass(desc);
        }
      };
      // The body must hold a serialized HashMap; any other top-level type fails this cast, with
      // the same outcome as a read failure.
      dataMap = (HashMap) ois.readObject();
    }
    catch (Exception ex) {
      // When reading fails, processing goes on with dataMap null. The first getFromMap call then
      // throws inside the handler try, and a serialized null is written back.
      logger.debug("get map error" + ex.getMessage());
    }
    ObjectOutputStream outObject = null;
    try {
      OutputStream outStream = response.getOutputStream();
      // Constructing the ObjectOutputStream writes the serialization header at once, before any
      // handler runs.
      outObject = new ObjectOutputStream(outStream);
      try {
        //从map获取请求标志

        String condition = this.getFromMap("condition/flag").toString();
        // condition/flag selects at most one handler. A flag that matches none sends the map back
        // unchanged. A missing flag makes toString throw, and that exception lands in the catch
        // below.
        if (condition.equals("loaddata")) {
          this.getDataFromDb();
        }
        else if (condition.equals("resourcelist")) {
          this.getResourceList();
        }
        else if (condition.equals("joblevellist")) {
          this.getJobLevelList();
        }
        else if (condition.equals("pwprecord")) {
          this.getPwpRecord();
        }
        else if (condition.equals("loadresource")) {
          this.getResourcesTable();
        }
        else if (condition.equals("addjoblevel")) {
          this.addJobLevel();
        }
        else if (condition.equals("addresource")) {
          this.addResource();
        }
        else if (condition.equals("addpredactivity")) {
          // addpredactivity checks a proposed link to another activity rather than loading the
          // current activity's own data.
          this.getActivityByActivityId();
        }
      }
      catch (Exception ex) {
        if (conn != null) {
          conn.close();
        }
        logger.debug("85" + ex.getMessage());
      }

	  //回送修改后的map给客户程序
      outObject.writeObject(dataMap);
      // The map sent here holds whatever the handler stored, including partial results when it
      // failed midway. Most handlers catch their own exceptions, so such failures never reach the
      // catch above.
      outObject.flush();
      outObject.close();
    }
    catch (Exception ex) {
      // Reached when the response stream cannot be opened or the map cannot be serialized, for
      // example when it holds a value that is not serializable.
      if (outObject != null) {
        outObject.close();
      }
      logger.debug("95" + ex.getMessage());
    }

  }

  /**
   * 直接从数据库获取需要显示的数据，并且保存到Map
   */
  public void getDataFromDb() {
    String activityid = "";
    String unit_plan = "";
    String unit_actual = "";
    String unit_remain = "";
    String unit_complete = "";
    DbAccessor dbAcc = null;
    Connection conn = null;
    try {
      // The activity id is the parameter of every query below and the middle segment of most paths
      // written here, so results land under keys such as GeneralPanel/<id>/activityname.
      activityid = this.getFromMap("condition/activityid").toString();
      //从map获取activityid
      dbAcc = DbAccessor.getDefaultInstance();
      conn = dbAcc.getConnection();
      PreparedStatement ps;
      PeopleInList manager;
      ResultSet rst;
      String sql;
      Vector vec = new Vector();
      double rate;
      // Inner join with the employee table: if the manager code has no employee row, no row comes
      // back, and none of the GeneralPanel or StatusPanel/delete keys are written.
      sql =
          "select a.task_id,a.original_defect,a.clnitem,a.activity_brief,a.activity_manager,a.wbs_id,a.cstr_type,a.cstr_date,a.cstr_type2,a.cstr_date2,a.plan_start_date,a.planned_completion,a.activity_status,"
          +
          "     a.actualdate ,a.ACTUALDATE_FLAG,a.ACTUAL_COMPLETION_FLAG,b.name,a.plan_unit,a.est_wt,a.actual_unit,a.remain_unit,a.complete_unit,a.ACTUAL_COMPLETION,a.completed_rate from essp_pwp_temcln a,ESSP_HR_EMPLOYEE_MAIN_T b where a.id=?" +
          " and a.activity_manager=b.code";
      ps = conn.prepareStatement(sql);
      ps.setString(1, activityid);
      rst = ps.executeQuery();

      // Only the first matching row is used.
      if (rst.next()) {

        //保存原始故障描述
        saveToMap("DefectLogTab/originaldefect",
                  rst.getString("original_defect"));

        //保存ID
        saveToMap("GeneralPanel/" + activityid + "/activityid",
                  rst.getString("task_id"));

        //保存名字
        saveToMap("GeneralPanel/" + activityid + "/activityname",
                  rst.getString("clnitem"));

        //保存描述
        saveToMap("GeneralPanel/" + activityid + "/activitybrief",
                  rst.getString("activity_brief"));

        //保存活动经理
        manager = new PeopleInList();
        // The manager is stored as a PeopleInList that pairs the manager code with the employee
        // name from the join.
        manager.setUserId(rst.getString("activity_manager"));
        manager.setUserName(rst.getString("name"));
        saveToMap("GeneralPanel/" + activityid + "/activitymanager", manager);

        //保存WBS
        saveToMap("GeneralPanel/" + activityid + "/activitywbs",
                  rst.getString("wbs_id"));

        //保存权重
        saveToMap("GeneralPanel/" + activityid + "/weight",
                  rst.getString("est_wt") == null ? "" :
                  rst.getString("est_wt"));

        //保存第一限制
        saveToMap("GeneralPanel/" + activityid + "/cstrtype",
                  rst.getString("cstr_type") == null ? "" :
                  rst.getString("cstr_type"));

        // For these columns a null becomes an empty string. Dates are stored as java.sql.Date text
        // in yyyy-mm-dd form. original_defect, task_id, clnitem, activity_brief and wbs_id are
        // stored as read, so they may be null.
        saveToMap("GeneralPanel/" + activityid + "/cstrdate",
                  rst.getDate("cstr_date") == null ? "" :
                  rst.getDate("cstr_date").toString());

        //保存第二限制
        saveToMap("GeneralPanel/" + activityid + "/cstrtype2",
                  rst.getString("cstr_type2") == null ? "" :
                  rst.getString("cstr_type2"));

        saveToMap("GeneralPanel/" + activityid + "/cstrdate2",
                  rst.getDate("cstr_date2") == null ? "" :
                  rst.getDate("cstr_date2").toString());

        //保存状态
        saveToMap("GeneralPanel/" + activityid + "/recordstate",
                  UNCHANGED_STATE);

        //保存删除列表的状态
        saveToMap("StatusPanel/delete/" + activityid + "/Planned Start",
                  rst.getDate("PLAN_START_DATE") == null ? "" :
                  rst.getDate("PLAN_START_DATE").toString());

        saveToMap("StatusPanel/delete/" + activityid + "/Planned Finish",
                  rst.getDate("PLANNED_COMPLETION") == null ? "" :
                  rst.getDate("PLANNED_COMPLETION").toString());

        // Flags are kept as raw strings; the unit calculation below only tests whether they are
        // empty.
        saveToMap("StatusPanel/delete/" + activityid + "/Actual Start Flag",
                  rst.getString("ACTUALDATE_FLAG") == null ? "" :
                  rst.getString("ACTUALDATE_FLAG"));

        saveToMap("StatusPanel/delete/" + activityid + "/Actual Finish Flag",
                  rst.getString("ACTUAL_COMPLETION_FLAG") == null ? "" :
                  rst.getString("ACTUAL_COMPLETION_FLAG"));

        saveToMap("StatusPanel/delete/" + activityid + "/Actual Start",
                  rst.getDate("ACTUALDATE") == null ? "" :
                  rst.getDate("ACTUALDATE").toString());

        saveToMap("StatusPanel/delete/" + activityid + "/Actual Finish",
                  rst.getDate("ACTUAL_COMPLETION") == null ? "" :
                  rst.getDate("ACTUAL_COMPLETION").toString());

        /**
         * 对Status Panel中的时间进行处理
         */
        //计算并保存计划

        long temp;
        // The planned duration is whatever getData.getDaysIntervalByServlet returns for the two
        // planned dates, or 0 if either date is missing. It also becomes the first element of the
        // status vector.
        if (rst.getDate("plan_start_date") != null
            && rst.getDate("planned_completion") != null) {
          temp = getData.getDaysIntervalByServlet(rst.getDate("plan_start_date"),
              rst.getDate("planned_completion"));
        }
        else {
          temp = 0;
        }
        // The actual, remaining and complete units start out empty. Only the flag branches below
        // fill them, so they stay empty when no activity row was found.
        unit_plan = temp + "";
        unit_actual = "";
        unit_remain = "";
        unit_complete = "";
        String duration_plan = temp + "";
        vec.add(duration_plan);

        //计算实际值
        //如果实际开始flag != null，而f完成flag == null

        String ACTUALDATE_FLAG = rst.getString("ACTUALDATE_FLAG") == null ? "" :
            rst.getString("ACTUALDATE_FLAG");
        String ACTUAL_COMPLETION_FLAG = rst.getString(
            "ACTUAL_COMPLETION_FLAG") == null ? "" :
            rst.getString(
                "ACTUAL_COMPLETION_FLAG");

        // The three branches cover all four flag combinations. This branch is started but not
        // finished; the next handles a finish flag, whether or not a start flag is set; the last
        // handles neither flag. Each branch appends exactly four values: actual, remaining,
        // complete and rate.
        if (!ACTUALDATE_FLAG.equals("") &&
            ACTUAL_COMPLETION_FLAG.equals("")) {
          // A start flag without a start date counts as zero elapsed days. Otherwise the elapsed
          // days run from the actual start to now.
          if (rst.getDate("actualdate") == null) {
            temp = 0;
          }
          else {
            temp = getData.getDaysIntervalByServlet(rst.getDate(
                "actualdate"),
                                                    new Date());
          }
          unit_actual = temp + "";
          // Remaining is plan minus elapsed, and complete is remaining plus elapsed, which always
          // equals the plan. Example: plan 10 and elapsed 4 give remain 6, complete 10 and rate
          // 40.0 %. Elapsed 13 on the same plan gives remain -3.
          unit_remain = (Integer.parseInt(duration_plan) -
                         Integer.parseInt(unit_actual)) + "";
          unit_complete = (Integer.parseInt(unit_remain) +
                           Integer.parseInt(unit_actual)) + "";

		  //防止除以0
          rate = 0;
          // In this branch complete equals the plan, so testing complete above zero keeps the
          // division off a zero plan. The rate then stays 0 and prints as "0.0 %".
          if (Double.parseDouble(unit_complete) > 0) {
            rate = Double.parseDouble(unit_actual) /
                Double.parseDouble(duration_plan) * 100;
          }

          vec.add(temp + "");
          vec.add(unit_remain + "");
          vec.add(unit_complete + "");
          vec.add(rate + " %");
        }
        else if (!ACTUAL_COMPLETION_FLAG.equals("")) {
          // A finished activity needs both actual dates to get a duration; if either is missing,
          // its actual units are 0.
          if (rst.getDate("actualdate") == null ||
              rst.getDate("actual_completion") == null) {
            temp = 0;
          }
          else {
            temp = getData.getDaysIntervalByServlet(rst.getDate(
                "actualdate"),
                rst.getDate("actual_completion"));
          }

          unit_actual = temp + "";
          // Nothing remains once the activity is finished, so complete equals actual. Example:
          // plan 10 and actual 12 give remain 0, complete 12 and rate 120.0 %.
          unit_remain = 0 + "";
          unit_complete = unit_actual;
          rate = 0;
          if (Double.parseDouble(unit_complete) > 0) {
            rate = Double.parseDouble(unit_actual) /
                Double.parseDouble(duration_plan) * 100;
          }

          vec.add(temp + "");
          vec.add(unit_remain + "");
          vec.add(temp + "");
          vec.add(rate + " %");
        }
        else if (ACTUALDATE_FLAG.equals("")) {
          // Not started: actual is 0, and remaining and complete both take the full plan, so the
          // rate is 0. Plan 10 gives 0, 10, 10 and "0.0 %".
          temp = 0;
          unit_actual = 0 + "";
          unit_remain = unit_plan;
          unit_complete = unit_plan;
          rate = 0;
          if (Double.parseDouble(unit_complete) > 0) {
            rate = Double.parseDouble(unit_actual) /
                Double.parseDouble(duration_plan) * 100;
          }

          vec.add(unit_actual + "");
          vec.add(unit_remain + "");
          vec.add(unit_complete + "");
          vec.add(rate + " %");
        }

        // After the four computed values come the raw dates and flags, then the stored
        // completed_rate. The vector is read by position, so inserting an element shifts every
        // later index.
        vec.add(rst.getDate("PLAN_START_DATE") == null ? "" :
                rst.getDate("PLAN_START_DATE").toString());
        vec.add(rst.getDate("PLANNED_COMPLETION") == null ? "" :
                rst.getDate("PLANNED_COMPLETION").toString());
        vec.add(rst.getString("ACTUALDATE_FLAG") == null ? "" :
                rst.getString("ACTUALDATE_FLAG"));
        vec.add(rst.getDate("ACTUALDATE") == null ? "" :
                rst.getDate("ACTUALDATE").toString());
        vec.add(rst.getString("ACTUAL_COMPLETION_FLAG") == null ? "" :
                rst.getString("ACTUAL_COMPLETION_FLAG"));
        vec.add(rst.getDate("ACTUAL_COMPLETION") == null ? "" :
                rst.getDate("ACTUAL_COMPLETION").toString());
        vec.add(rst.getString("completed_rate") + " %");

        // The units go with the dates above: Save writes both back.
        saveToMap("StatusPanel/delete/" + activityid + "/PLAN_UNIT", unit_plan);
        saveToMap("StatusPanel/delete/" + activityid + "/ACTUAL_UNIT", unit_actual);
        saveToMap("StatusPanel/delete/" + activityid + "/REMAIN_UNIT", unit_remain);
        saveToMap("StatusPanel/delete/" + activityid + "/COMPLETE_UNIT", unit_complete);
      }
      rst.close();
      ps.close();

      //更新activity表的单位值
      ps = conn.prepareStatement("update essp_pwp_temcln set plan_unit=?" +
                                 ",actual_unit=?,remain_unit=?" +
                                 ",complete_unit=? where id=?");
      // The computed units are written back to the activity row on every load. When no row was
      // found, they are written as empty strings.
      ps.setString(1, unit_plan);
      ps.setString(2, unit_actual);
      ps.setString(3, unit_remain);
      ps.setString(4, unit_complete);
      ps.setString(5, activityid);
      ps.execute();
      ps.close();

      /**
       * 获取Resource Panel的人员
       */
      int planunit = 0;
      int actualunit = 0;
      int remainunit = 0;
      int completeunit = 0;
      Vector userVector = new Vector();
      // These four sums cover only employee resources, matched by rsrc_id 'employee' and joined to
      // the employee table; job-level rows are not counted.
      ps = conn.prepareStatement(
          "select a.*,b.name from essp_pms_activity_taskrsrc_t a,ESSP_HR_EMPLOYEE_MAIN_T b  where a.task_id=?" +
          " and a.rsrc_id='employee' and a.employee_id=b.code");
      ps.setString(1, activityid);
      rst = ps.executeQuery();

      // Each participant's name goes into userVector in query order. A null unit counts as 0; a
      // non-numeric unit throws and ends the load in the catch at the end of the method.
      while (rst.next()) {
        userVector.addElement(rst.getString("name"));

        planunit += Integer.parseInt(rst.getString("plan_unit") == null ? "0" :
                                     rst.getString("plan_unit"));
        actualunit += Integer.parseInt(rst.getString("actual_unit") == null ?
                                       "0" : rst.getString("actual_unit"));
        remainunit += Integer.parseInt(rst.getString("remain_unit") == null ?
                                       "0" : rst.getString("remain_unit"));
        completeunit += Integer.parseInt(rst.getString("complete_unit") == null ?
                                         "0" : rst.getString("complete_unit"));
      }
      // The four totals are appended twice, each group followed by an empty string, which adds ten
      // elements after the status values.
      vec.add(planunit + "");
      vec.add(actualunit + "");
      vec.add(remainunit + "");
      vec.add(completeunit + "");
      vec.add("");

      /**
       * 保存资源表总计
       */
      vec.add(planunit + "");
      vec.add(actualunit + "");
      vec.add(remainunit + "");
      vec.add(completeunit + "");
      vec.add("");
      rst.close();
      ps.close();
      //保存参与人
      this.saveToMap("ResourcesTab/user/" + activityid, userVector);

      //保存到map
      this.saveToMap("StatusPanel/vector/" + activityid, vec);

      /**
       * 计算Activity的完成率
       */
      double total = 0;
      double count = 0;
      ps = conn.prepareStatement(
          "select WEIGHT,COMPLETERATE  from essp_pwp_pwpitem_t where ACTIVITYID=?");
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      if (rst.next()) {
        total += rst.getDouble("WEIGHT") * rst.getDouble("COMPLETERATE") / 100;
        count += rst.getDouble("WEIGHT");
      }

      rst.close();
      ps.close();

      double completerate = 0;
      if (count == 0) {
        completerate = 0;
      }
      else if (count > 0) {
        completerate = (int) Math.round(total / count);
      }

      /**
       * 保存Predecessor表
       */
      ps = conn.prepareStatement(
          "select b.* from essp_pms_activity_tasksucc_t a,essp_pwp_temcln b where a.task_succ_id=?" +
          " and a.succ_task_id=b.id");
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      if (rst.next()) {

      }
      rst.close();
      ps.close();

      // Predecessors are the link rows whose SUCC_TASK_ID is this activity; the joined activity is
      // the one named by TASK_SUCC_ID.
      Vector predVector = new Vector();
      ps = conn.prepareStatement(
          "select b.TASK_ID,b.CLNITEM,b.WBS_ID,b.COMPLETED_RATE,b.ACTIVITY_MANAGER,b.PLAN_START_DATE,b.PLANNED_COMPLETION,b.ACTUALDATE,b.ACTUAL_COMPLETION, a.TASK_SUCC_ID, a.relation_type"
          +
          " from ESSP_PMS_ACTIVITY_TASKSUCC_T a,essp_pwp_temcln b where a.SUCC_TASK_ID=?" +
          " and a.TASK_SUCC_ID=b.id");
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      while (rst.next()) {
        // Each record has 11 cells: task id, name, WBS, completed rate, manager, the four dates as
        // text, the relation type as text from TaskRelationship, and the linked activity's
        // internal id.
        Object[] record = new Object[11];
        record[0] = rst.getString("TASK_ID");
        record[1] = rst.getString("CLNITEM");
        record[2] = rst.getString("WBS_ID");
        record[3] = rst.getString("COMPLETED_RATE");
        record[4] = rst.getString("ACTIVITY_MANAGER");
        record[5] = rst.getDate("PLAN_START_DATE") == null ? "" : rst.getDate(
            "PLAN_START_DATE").toString();
        record[6] = rst.getDate("PLANNED_COMPLETION") == null ? "" : rst.getDate(
            "PLANNED_COMPLETION").toString();
        record[7] = rst.getDate("ACTUALDATE") == null ? "" : rst.getDate(
            "ACTUALDATE").toString();
        record[8] = rst.getDate("ACTUAL_COMPLETION") == null ? "" : rst.getDate(
            "ACTUAL_COMPLETION").toString();
        record[9] = TaskRelationship.getStringFromNumber(rst.getString(
            "relation_type"));
        predVector.addElement(record);
        // Setting the last cell after addElement still changes the stored record, because the
        // vector holds the same array.
        record[10] = rst.getString("TASK_SUCC_ID"); //保存ID
      }
      rst.close();
      ps.close();
      //保存到map
      this.saveToMap("PredecessorsTab/table/" + activityid + "/record",
                     predVector);

      /**
       * 保存Successor_Table
       */
      Vector succVector = new Vector();
      // Successors mirror the predecessor query with the link columns swapped: rows whose
      // task_succ_id is this activity, joined on succ_task_id.
      ps = conn.prepareStatement(
          "select b.TASK_ID,b.CLNITEM,b.WBS_ID,b.COMPLETED_RATE,b.ACTIVITY_MANAGER,b.PLAN_START_DATE,b.PLANNED_COMPLETION,b.ACTUALDATE,b.ACTUAL_COMPLETION, a.succ_task_id, a.relation_type"
          +
          " from essp_pms_activity_tasksucc_t a,essp_pwp_temcln b where a.task_succ_id=?" +
          " and a.succ_task_id=b.id");
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      while (rst.next()) {
        Object[] record = new Object[11];
        record[0] = rst.getString("TASK_ID");
        record[1] = rst.getString("CLNITEM");
        record[2] = rst.getString("WBS_ID");
        record[3] = rst.getString("COMPLETED_RATE");
        record[4] = rst.getString("ACTIVITY_MANAGER");
        record[5] = rst.getDate("PLAN_START_DATE") == null ? "" : rst.getDate(
            "PLAN_START_DATE").toString();
        record[6] = rst.getDate("PLANNED_COMPLETION") == null ? "" : rst.getDate(
            "PLANNED_COMPLETION").toString();
        record[7] = rst.getDate("ACTUALDATE") == null ? "" : rst.getDate(
            "ACTUALDATE").toString();
        record[8] = rst.getDate("ACTUAL_COMPLETION") == null ? "" : rst.getDate(
            "ACTUAL_COMPLETION").toString();
        record[9] = TaskRelationship.getStringFromNumber(rst.getString(
            "relation_type"));
        succVector.addElement(record);
        record[10] = rst.getString("succ_task_id");
      }
      rst.close();
      ps.close();
      this.saveToMap("SuccessorsTab/table/" + activityid + "/record", succVector);

      /**
       * 保存 Defect Log Table 表
       */
      ps = conn.prepareStatement(
          "select * from essp_pms_activity_defect_t where task_id=?" +
          " order by defect_log_date");
      ps.setString(1, activityid);
      rst = ps.executeQuery();

      // Defect rows are numbered from 1 in defect_log_date order. The number is generated here,
      // not read from the table.
      int defectCount = 1;
      Vector defectVector = new Vector();
      while (rst.next()) {
        Object[] temp = new Object[5];
        temp[0] = defectCount + "";
        temp[1] = rst.getDate("defect_log_date").toString();
        temp[2] = rst.getString("defect_log_number");
        temp[3] = rst.getString("defect_log_manager");
        temp[4] = rst.getString("defect_log_reason");
        defectVector.add(temp);
        defectCount++;
      }

      // The vector is copied into a two-dimensional array with one five-cell row per defect; with
      // no defects the array has zero rows. The DefectLogTab keys carry no activity id, so each
      // load replaces them.
      Object[][] defectArray = new Object[defectVector.size()][5];
      for (int i = 0;
           i < defectVector.size();
           i++) {
        defectArray[i] = (Object[]) defectVector.elementAt(i);
      }
      this.saveToMap("DefectLogTab/value", defectArray);

      rst.close();
      ps.close();

      // On success the connection and the accessor are closed here; the catch below closes them on
      // the failure path.
      conn.close();
      dbAcc.close();
    }
    catch (Exception ex) {
      logger.debug("252" + ex.getMessage());
      try {
        if (conn != null) {
          conn.close();
        }
        if (dbAcc != null) {
          dbAcc.close();
        }
      }
      catch (Exception e) {
        logger.debug(e.getMessage());
      }
    }
  }

  /**
   * 根据Key名字来获取Map里面的值
   * @param path String
   * @return Object
   */
  public Object getFromMap(String path) {
    Object curValue = null;
    HashMap tempMap = dataMap;

    // Every segment but the last names a nested HashMap. Example: "condition/activityid" reads
    // dataMap.get("condition").get("activityid"). A path without a slash skips the loop and looks
    // the key up in dataMap directly.
    String[] paths = path.split("/");

    for (int i = 0; i < paths.length - 1; i++) {
      Object obj = tempMap.get(paths[i]);
      // A missing intermediate key returns null. An intermediate value that is not a HashMap
      // throws ClassCastException instead.
      if (obj == null) {
		//无此key
        return null;
      }
      tempMap = (HashMap) obj;
    }

    //返回最后的key的value
    return tempMap.get(paths[paths.length - 1]);
  }

  /**
   * 从数据库获取职级名单
   */
  public void getJobLevelList() {
    Vector joblevel = new Vector();
    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      PeopleInList people;
      // Job levels are the RANK entries of the HR code table. Each is wrapped as a PeopleInList,
      // with the code as id and the Chinese name as name.
      String sql = "select * from ESSP_HR_CODE_T where KIND_CODE='RANK'";
      ResultSet rst = stateMent.executeQuery(sql);
      while (rst.next()) {
        people = new PeopleInList();
        people.setUserId(rst.getString("code"));
        people.setUserName(rst.getString("NAME_CHINESE"));
        joblevel.addElement(people);
      }
      rst.close();

      // The list is stored under a fixed path rather than per activity or account, so each call
      // replaces the previous list.
      saveToMap("ResourcesTab/List/JobLevel/default", joblevel);

      conn.close();
      dbAcc.close();
    }
    catch (Exception ex) {
      logger.debug(ex.getMessage());
    }
  }

  /**
   * 获取PWP的记录
   */
  public void getPwpRecord() {
    try {
      float sum = 0;
      String activityid = this.getFromMap("condition/activityid").toString();
      String status = "";
      Object[] value;
      // Employee codes are mapped to names once up front, so each work item's worker id becomes a
      // name without a query per row.
      HashMap employeeMap = new HashMap(); //保证雇员id和雇员姓名的对应关系
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      Vector vec = new Vector();
      String sql = "select code,name from essp_hr_employee_main_t";
      ResultSet rst = stateMent.executeQuery(sql);
      while (rst.next()) {
        employeeMap.put(rst.getString("code"), rst.getString("name"));
      }
      rst.close();
      // The join keeps only items whose activity row exists. task_id and clnitem come from that
      // activity row, so they are the same for every item.
      sql = "select a.*,c.clnitem,c.task_id from essp_pwp_pwpitem_t a,essp_pwp_temcln c where a.activityid=?" +
          " and  a.activityid=c.id";
      PreparedStatement ps = conn.prepareStatement(sql);
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      while (rst.next()) {
        // In the PwpItem, text columns that are null become empty strings, and null dates stay
        // null.
        PwpItem item = new PwpItem();
        item.setAccountID(rst.getString("ACCOUNTID") == null ? "" :
                          rst.getString("ACCOUNTID"));
        item.setActivityID(activityid);
        item.setActualDefects(rst.getString("ACTUALDEFECTS") == null ? "" :
                              rst.
                              getString("ACTUALDEFECTS"));
        item.setActualFinish(rst.getDate("ACTUALFINISH") == null ? null :
                             rst.
                             getDate("ACTUALFINISH"));
        item.setActualSize(rst.getString("ACTUALSIZE") == null ? "" :
                           rst.getString("ACTUALSIZE"));
        item.setActualStart(rst.getDate("ACTUALSTART") == null ? null : rst.
                            getDate("ACTUALSTART"));
        item.setActualWorkHours(rst.getString("ACTUALWORKHOURS") == null ? "" :
                                rst.
                                getString("ACTUALWORKHOURS"));
        item.setClosedDefects(rst.getString("CLOSEDDEFECTS") == null ? "" :
                              rst.
                              getString("CLOSEDDEFECTS"));
        item.setCompleteRate(rst.getString("COMPLETERATE") == null ? "" :
                             rst.
                             getString("COMPLETERATE"));
        item.setCostScore(rst.getString("COSTSCORE") == null ? "" : rst.
                          getString("COSTSCORE"));
        item.setDefectScore(rst.getString("DEFECTSCORE") == null ? "" :
                            rst.
                            getString("DEFECTSCORE"));
        item.setDeliveryPoint(rst.getString("DELIVERYPOINT") == null ? "" :
                              rst.
                              getString("DELIVERYPOINT"));
        item.setDeliveryScore(rst.getString("DELIVERYSCORE") == null ? "" :
                              rst.
                              getString("DELIVERYSCORE"));
        item.setEligibleDefects(rst.getString("ELIGIBLEDEFECTS") == null ? "" :
                                rst.
                                getString("ELIGIBLEDEFECTS"));
        item.setMyselfBrokenHours(rst.getString("MYSELFBROKENHOURS") == null ?
                                  "" : rst.getString("MYSELFBROKENHOURS"));
        item.setName(rst.getString("PWPNAME") == null ? "" : rst.getString(
            "PWPNAME"));
        item.setOrganizationalBrokenHours(rst.getString(
            "ORGANIZATIONALBROKENHOURS") == null ? "" : rst.getString(
            "ORGANIZATIONALBROKENHOURS"));
        item.setOrganizationalDefects(rst.getString("ORGANIZATIONALDEFECTS") ==
                                      null ? "" : rst.getString(
            "ORGANIZATIONALDEFECTS"));
        item.setOtherBrokenHours(rst.getString("OTHERBROKENHOURS") == null ? "" :
                                 rst.getString("OTHERBROKENHOURS"));
        item.setPerformanceScore(rst.getString("PERFORMANCESCORE") == null ? "" :
                                 rst.getString("PERFORMANCESCORE"));
        item.setPlannedSize(rst.getString("PLANNEDSIZE") == null ? "" : rst.
                            getString("PLANNEDSIZE"));
        item.setPlannedWorkHours(rst.getString("PLANNEDWORKHOURS") == null ? "" :
                                 rst.getString("PLANNEDWORKHOURS"));
        item.setPwpComment(rst.getString("PWPCOMMENT") == null ? "" : rst.
                           getString("PWPCOMMENT"));
        item.setPwpID(rst.getString("PWPID") == null ? "" : rst.getString(
            "PWPID"));
        item.setReqirement(rst.getString("REQIREMENT") == null ? "" : rst.
                           getString("Reqirement"));
        item.setRequiredDefects(rst.getString("REQUIREDDEFECTS") == null ? "" :
                                rst.
                                getString("REQUIREDDEFECTS"));
        item.setRequiredFinish(rst.getDate("REQUIREDFINISH") == null ? null :
                               rst.
                               getDate("REQUIREDFINISH"));
        item.setRequiredSize(rst.getString("REQUIREDSIZE") == null ? "" : rst.
                             getString("REQUIREDSIZE"));
        item.setRequiredStart(rst.getDate("REQUIREDSTART") == null ? null :
                              rst.
                              getDate("REQUIREDSTART"));
        item.setRequiredWorkHours(rst.getString("REQUIREDWORKHOURS") == null ? "" :
                                  rst.getString("REQUIREDWORKHOURS"));
        item.setReservedField(rst.getString("RESERVEDFIELD") == null ? "" : rst.
                              getString("RESERVEDFIELD"));
        item.setStatus(rst.getString("PWPSTATUS") == null ? "" : rst.getString(
            "PWPSTATUS"));
        item.setTimePoint(rst.getString("TIMEPOINT") == null ? "" : rst.
                          getString("TIMEPOINT"));
        item.setTimeScore(rst.getString("TIMESCORE") == null ? "" : rst.
                          getString("TIMESCORE"));
        item.setType(rst.getString("PWPTYPE") == null ? "" : rst.getString(
            "PWPTYPE"));
        item.setWorkID(rst.getString("WORKERID") == null ? "" : rst.getString(
            "WORKERID"));
        item.setDefectDensity(rst.getString("DEFECTDENSITY") == null ? "" :
                              rst.getString("DEFECTDENSITY"));

        // Row layout: the PwpItem, task id, activity name, raw weight, weight share (filled in
        // after the loop), status label and worker name.
        value = new Object[7];
        value[0] = item;
        value[1] = rst.getString("task_id");
        value[2] = rst.getString("clnitem");
        value[3] = rst.getString("weight");
        // The weights are summed while reading, so the second pass can turn each weight into a
        // share of the total.
        sum += rst.getFloat("weight");
        status = rst.getString("pwpstatus") == null ? "" :
            rst.getString("pwpstatus");
        // Four of these statuses get a fixed label, and assigned items show their completion rate
        // instead. Any other status leaves cell 5 null.
        if (status.equals("create_status")) {
          value[5] = "Created";
        }
        else if (status.equals("assigned_status")) {
          value[5] = rst.getString("COMPLETERATE") + " %";
        }
        else if (status.equals("rejected_status")) {
          value[5] = "Rejected";
        }
        else if (status.equals("closed_status")) {
          value[5] = "Closed";
        }
        else if (status.equals("delivery_status")) {
          value[5] = "Finished";
        }

        // A missing worker id gives an empty string; an id not found in employeeMap gives null.
        value[6] = rst.getString("workerid") == null ? "" : employeeMap.get(rst.
            getString("workerid"));

        vec.add(value);
      }
      // Second pass: share = weight / sum * 100. Weights 2, 3 and 5 sum to 10 and give 20.0 %,
      // 30.0 % and 50.0 %.
      for (int i = 0; i < vec.size(); i++) {
        value = (Object[]) vec.get(i);
        String temp = value[3].toString();
        float result = Float.parseFloat(temp) / sum * 100;
        value[4] = result + " %";
      }
      rst.close();
      ps.close();
      this.saveToMap("PWPTab/table/" + activityid, vec);

      conn.close();
      dbAcc.close();
      employeeMap.clear();
    }
    catch (Exception ex) {
      logger.debug(ex.getMessage() + ex.getClass());
    }

  }

  /**
   * 从数据库获取人员资源名单
   */
  public void getResourceList() {
    try {
      // The account id selects the people assigned to that account. Each is returned as a
      // PeopleInList of HR code and employee name.
      String accountid = this.getFromMap("condition/accountid").toString();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Vector resource = new Vector();
      String sql =
          "select a.HR_CODE,b.NAME from ESSP_SYS_ACCOUNT_PERSONAL_T a,ESSP_HR_EMPLOYEE_MAIN_T b where a.ACCOUNT_ID=?" +
          " and a.HR_CODE=b.CODE";
      PreparedStatement ps = conn.prepareStatement(sql);
      ps.setString(1, accountid);
      ResultSet rst = ps.executeQuery();
      PeopleInList user;
      while (rst.next()) {
        user = new PeopleInList();
        user.setUserId(rst.getString("HR_CODE"));
        user.setUserName(rst.getString("NAME"));
        resource.addElement(user);
      }
      rst.close();
      ps.close();
      // The list is keyed by account id, so lists for several accounts can sit side by side in the
      // map.
      this.saveToMap("ResourcesTab/List/AccountID/" + accountid, resource);
      conn.close();
      dbAcc.close();

    }
    catch (Exception ex) {
      logger.debug(ex.getClass() + ex.getMessage());
    }

  }

  /**
   * 从数据库获取资源表的数据，保存到map
   */
  public void getResourcesTable() {
    // Read outside the try: if the activity id is missing, the exception goes straight to the
    // handler catch in performTask.
    String activityid = this.getFromMap("condition/activityid").toString();
    Vector resourcesTable = new Vector();
    String sql;
    int rowCount = 0;
    Object[] value;
    try {
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      PreparedStatement ps;
      ResultSet rst;
      ResultSet rst_a;
      ResourcesName name;
      int planunits = 0;
      int actualunits = 0;
      int remainunits = 0;
      int completeunits = 0;
      int plancosts = 0;
      int actualcosts = 0;
      int remiancosts = 0;
      int completecosts = 0;

      sql = "select * from essp_pms_activity_taskrsrc_t where task_id=?";
      ps = conn.prepareStatement(sql);
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      // The first pass builds one 13-cell row per resource: a row number from 1, a ResourcesName
      // set from rsrc_id, name and salary cells, usage, the four unit values as stored, and four
      // cost cells.
      while (rst.next()) {
        rowCount++;
        name = new ResourcesName();
        value = new Object[13];
        value[0] = rowCount + "";
        if ( (rst.getString("rsrc_id")).equals(ResourcesName.EMPLOYEE)) {
          name.setTypeEmployee();
          name.setEmployeeId(rst.getString("employee_id"));
        }
        else if ( (rst.getString("rsrc_id")).equals(ResourcesName.JOBLEVEL)) {
          name.setTypeJobLevel();
          name.setJobLevelId(rst.getString("joblevel_id"));
        }
        value[1] = name;
        value[2] = "";
        value[3] = "";
        value[4] = rst.getString("usage");
        value[5] = rst.getString("plan_unit");
        value[6] = rst.getString("actual_unit");
        value[7] = rst.getString("remain_unit");
        value[8] = rst.getString("complete_unit");
        value[9] = "";
        value[10] = "";
        value[11] = "";
        value[12] = "";

        resourcesTable.addElement(value);
      }
      rst.close();
      ps.close();

      //逐行查询资源对应的名字并计算各值
      for (int i = 0; i < resourcesTable.size(); i++) {
        // The second pass runs after the first result set is closed and looks up each resource's
        // display name according to its type.
        value = (Object[]) resourcesTable.elementAt(i);
        name = (ResourcesName) value[1];
        if (name.getType().equals(ResourcesName.EMPLOYEE)) {
          //雇员则询问雇员相关表
          ps = conn.prepareStatement(
              "select b.name from essp_pms_activity_taskrsrc_t a,ESSP_HR_EMPLOYEE_MAIN_T b where a.employee_id=?"
              +
              " and a.employee_id=b.code");
          // The name query joins the resource table on employee_id, so it needs a matching
          // resource row as well as an employee; only the first result is used.
          ps.setString(1, name.getEmployeeId());
          rst = ps.executeQuery();
          if (rst.next()) {
            name.setEmployeeName(rst.getString("name"));
            value[2] = rst.getString("name"); //人员姓名
            // Both lookups set salary to "0", whether a name was found or not, so the cost columns
            // computed below come out as 0 for these rows.
            value[3] = "0"; //salary
          }
          else {
            value[2] = ""; //人员姓名
            value[3] = "0"; //salary
          }
          rst.close();
          ps.close();
        }
        else if (name.getType().equals(ResourcesName.JOBLEVEL)) {
          //角色则询问角色名字的表
          ps = conn.prepareStatement(
              " select b.name_english from essp_pms_activity_taskrsrc_t a,essp_hr_code_t b where a.joblevel_id=?" +
              " and a.joblevel_id=b.code and b.kind_code='RANK'");
          ps.setString(1, name.getJobLevelId());
          rst = ps.executeQuery();
          if (rst.next()) {
            name.setJobLevelName(rst.getString("name_english"));
            value[2] = rst.getString("name_english");
            value[3] = "0";
          }
          else {
            // A job level with no name match keeps the empty name cell from the first pass.
            value[3] = "0";
          }
          rst.close();
          ps.close();
        }

        // Units are scaled by the usage percentage in integer arithmetic, which truncates: plan 40
        // at usage 50 gives 20, and plan 7 at usage 50 gives 3. A null or non-numeric unit or
        // usage throws, and then no table is saved.
        int salary = Integer.parseInt( (value[3]).toString());

        /**
         * 重新计算各个值
         */
        value[5] = (Integer.parseInt( (value[5]).toString()) *
                    Integer.parseInt( (value[4]).toString()) / 100) + "";
        value[6] = (Integer.parseInt( (value[6]).toString()) *
                    Integer.parseInt( (value[4]).toString()) / 100) + "";
        value[7] = (Integer.parseInt( (value[7]).toString()) *
                    Integer.parseInt( (value[4]).toString()) / 100) + "";
        value[8] = (Integer.parseInt( (value[8]).toString()) *
                    Integer.parseInt( (value[4]).toString()) / 100) + "";
        // Each cost is the salary times the already scaled units.
        value[9] = (salary * Integer.parseInt( (value[5]).toString())) + "";
        value[10] = (salary * Integer.parseInt( (value[6]).toString())) + "";
        value[11] = (salary * Integer.parseInt( (value[7]).toString())) + "";
        value[12] = (salary * Integer.parseInt( (value[8]).toString())) + "";

        // The totals add up the scaled units and the costs across all rows.
        planunits += Integer.parseInt( (value[5]).toString());
        actualunits += Integer.parseInt( (value[6]).toString());
        remainunits += Integer.parseInt( (value[7]).toString());
        completeunits += Integer.parseInt( (value[8]).toString());
        plancosts += Integer.parseInt( (value[9]).toString());
        actualcosts += Integer.parseInt( (value[10]).toString());
        remiancosts += Integer.parseInt( (value[11]).toString());
        completecosts += Integer.parseInt( (value[12]).toString());
      }

      //total行
      value = new Object[13];
      // The total row is labelled "total" and appended last. addJobLevel and addResource insert
      // new rows just before it and update it in place, so it must remain the final element.
      value[0] = "total";
      value[1] = "";
      value[2] = "";
      value[3] = "";
      value[4] = "";

      //从数据库获取实际表统计值
      ps = conn.prepareStatement(
          "select sum(ACTWORKHOUR) as ACTWORKHOUR  from ESSP_HR_WORKLOAD_WORKREC_T where ACTVUSAGEID=?");
      // Work-hour records whose ACTVUSAGEID equals the activity id are summed and added to the
      // actual total, on top of the per-resource actual units.
      ps.setString(1, activityid);
      rst_a = ps.executeQuery();
      while (rst_a.next()) {
        actualunits += Integer.parseInt(rst_a.getString("ACTWORKHOUR") == null ?
                                        "0" : rst_a.getString("ACTWORKHOUR"));

      }
      rst_a.close();
      ps.close();

      // The plan total is multiplied by 8, and the remaining total is recomputed from it instead
      // of summed. Example: a scaled plan sum of 5, actual units of 12 and 10 recorded hours give
      // plan 40, actual 22 and remain 18.
      planunits *= 8;
      remainunits = planunits - actualunits;
      value[5] = planunits + "";
      value[6] = actualunits + "";
      value[7] = remainunits + "";
      value[8] = completeunits + "";
      value[9] = plancosts + "";
      value[10] = actualcosts + "";
      value[11] = remiancosts + "";
      value[12] = completecosts + "";
      resourcesTable.addElement(value);
      this.saveToMap("ResourcesTab/List/table/" + activityid, resourcesTable);
      conn.close();
      dbAcc.close();
    }
    catch (Exception ex) {
      logger.debug(ex.getMessage());
    }
  }

  /**
   * 向map添加数据
   * @param path String
   * @param value Object
   */
  public void saveToMap(String path, Object value) {
    Object curValue = null;
    Vector maps = new Vector();
    // Writes go into the live dataMap, which performTask later serializes; with dataMap null, any
    // call throws NullPointerException.
    HashMap tempMap = dataMap;
    maps.add(tempMap);
    // Intermediate maps are created as needed, so writing "GeneralPanel/42/activityid" into an
    // empty map builds GeneralPanel and 42 as new HashMaps. A value already at the last key is
    // replaced. A non-map value at an intermediate key throws ClassCastException.
    String[] paths = path.split("/");
    for (int i = 0; i < paths.length - 1; i++) {
      Object obj = tempMap.get(paths[i]);
      if (obj == null) {
        tempMap.put(paths[i], new HashMap());
      }
      tempMap = (HashMap) tempMap.get(paths[i]);
      maps.add(tempMap);
    }
    tempMap.put(paths[paths.length - 1], value);
  }

  /**
   * Adds a job-level resource for the activity both to the resource table in the map and to
   * ESSP_PMS_ACTIVITY_TASKRSRC_T. The client must send back the table from getResourcesTable under
   * ResourcesTab/List/table/<activityid>; without it the vector is null, and the call fails after
   * the sequence value has been drawn.
   */
  public void addJobLevel() {
    try {
      String activityid = this.getFromMap("condition/activityid").toString();
      String accountid = this.getFromMap("condition/accountid").toString();
      // The job level's id and name come from the client. The name goes into the map row; only the
      // id is written to the database.
      String joblevelid = this.getFromMap("condition/addjoblevelid").toString();
      String joblevelname = this.getFromMap("condition/addjoblevelname").
          toString();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      PreparedStatement ps;
      ResultSet rst;

      String maxid = "";
      // The new row's key is the next value of the essp_pms_activity_rsrc sequence with "tr" in
      // front, e.g. 57 becomes "tr57". If no value comes back, the key is just "tr".
      rst = stateMent.executeQuery(
          "select essp_pms_activity_rsrc.nextval as id  from dual ");
      if (rst.next()) {
        maxid = rst.getString("id");
      }
      maxid = "tr" + maxid;
      rst.close();

      ps = conn.prepareStatement(
          "select plan_unit,actual_unit,remain_unit,complete_unit  from essp_pwp_temcln where id=?");
      // The new resource starts with the activity's own unit values, each null read as "0". If the
      // activity row is missing, every unit is "0".
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      Vector vec = (Vector) this.getFromMap("ResourcesTab/List/table/" +
                                            activityid);

      Object[] value = new Object[13];
      // The row number is the table size counted with its total row, which is one past the last
      // resource: 3 resources plus the total row give "4".
      value[0] = vec.size() + "";
      ResourcesName resources = new ResourcesName();
      resources.setJobLevelId(joblevelid);
      resources.setJobLevelName(joblevelname);
      resources.setTypeJobLevel();
      if (rst.next()) {
        value[1] = resources;
        value[2] = "";
        value[3] = "0";
        // A new resource starts at 100 % usage with zero salary and zero costs, matching the
        // literal 100 and zeros in the insert below.
        value[4] = "100";
        value[5] = rst.getString("plan_unit") == null ? "0" : rst.getString(
            "plan_unit");
        value[6] = rst.getString("actual_unit") == null ? "0" : rst.getString(
            "actual_unit");
        value[7] = rst.getString("remain_unit") == null ? "0" : rst.getString(
            "remain_unit");
        value[8] = rst.getString("complete_unit") == null ? "0" : rst.getString(
            "complete_unit");
        value[9] = "0";
        value[10] = "0";
        value[11] = "0";
        value[12] = "0";
      }
      else {
        value[1] = resources;
        value[2] = "";
        value[3] = "0";
        value[4] = "100";
        value[5] = "0";
        value[6] = "0";
        value[7] = "0";
        value[8] = "0";
        value[9] = "0";
        value[10] = "0";
        value[11] = "0";
        value[12] = "0";
      }

      rst.close();
      ps.close();

      // The new row goes in at size minus one, so the total row stays last.
      vec.add(vec.size() - 1, value);

      //update total row
      Object[] total = (Object[]) vec.elementAt(vec.size() - 1);
      // The total row is now at the new last index, and the new row's units are added to it: a
      // total plan of 40 plus a new row's 10 gives 50. Cost totals are left as they are, since the
      // new row's costs are all 0.
      total[5] = (Integer.parseInt( (total[5]).toString()) +
                  Integer.parseInt( (value[5]).toString())) + "";
      total[6] = (Integer.parseInt( (total[6]).toString()) +
                  Integer.parseInt( (value[6]).toString())) + "";
      total[7] = (Integer.parseInt( (total[7]).toString()) +
                  Integer.parseInt( (value[7]).toString())) + "";
      total[8] = (Integer.parseInt( (total[8]).toString()) +
                  Integer.parseInt( (value[8]).toString())) + "";

      // The new row's units are also saved under fixed ResourcesTab/List/value keys, which each
      // addition overwrites.
      this.saveToMap(
          "ResourcesTab/List/value/plan_unit", value[5]);

      this.saveToMap(
          "ResourcesTab/List/value/actual_unit", value[6]);

      this.saveToMap(
          "ResourcesTab/List/value/remain_unit", value[7]);

      this.saveToMap(
          "ResourcesTab/List/value/complete_unit", value[8]);

      // The vector is the same object getFromMap returned and was already changed in place; this
      // call stores it again under its own path.
      this.saveToMap(
          "ResourcesTab/List/table/" + activityid, vec);

      // RSRC_ID is fixed to 'jobLevel' and EMPLOYEE_ID to an empty string. The map row is updated
      // before this insert, so even if the insert fails, the client still receives the new row.
      String sql =
          "insert into ESSP_PMS_ACTIVITY_TASKRSRC_T (TASKRSRC_ID, TASK_ID,  RSRC_ID, PLAN_UNIT, ACTUAL_UNIT, REMAIN_UNIT, COMPLETE_UNIT, PLAN_COST, ACTUAL_COST, REMAIN_COST, COMPLETE_COST, USAGE, ACCOUNT_ID, EMPLOYEE_ID, JOBLEVEL_ID) values (" +
          "?, ?," +
          "  'jobLevel', " +
          "?," +
          "?," +
          "?, " +
          "?" +
          ", 0, 0, 0, 0, 100, ?, '', ?)";
      ps = conn.prepareStatement(sql);
      ps.setString(1, maxid);
      ps.setString(2, activityid);
      ps.setString(3, value[5].toString());
      ps.setString(4, value[6].toString());
      ps.setString(5, value[7].toString());
      ps.setString(6, value[8].toString());
      ps.setString(7, accountid);
      ps.setString(8, joblevelid);
      ps.execute();
      ps.close();

      stateMent.close();
      conn.close();
      dbAcc.close();

    }
    catch (Exception ex) {
      logger.debug(ex.getMessage() + ex.getClass());
    }
  }

  /**
   * 增加资源人员，保存到数据库和Map
   */
  public void addResource() {
    // Follows the same steps as addJobLevel for an employee resource: RSRC_ID 'employee',
    // EMPLOYEE_ID taken from condition/addresourceid and JOBLEVEL_ID empty.
    try {
      String activityid = this.getFromMap("condition/activityid").toString();
      String accountid = this.getFromMap("condition/accountid").toString();
      String resourceid = this.getFromMap("condition/addresourceid").toString();
      String resourcename = this.getFromMap("condition/addresourcename").
          toString();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      Statement stateMent = conn.createStatement();
      PreparedStatement ps;
      ResultSet rst;
      String maxid = "";
      rst = stateMent.executeQuery(
          "select essp_pms_activity_rsrc.nextval as id  from dual ");
      if (rst.next()) {
        maxid = rst.getString("id");
      }
      maxid = "tr" + maxid;
      rst.close();

      ps = conn.prepareStatement(
          "select plan_unit,actual_unit,remain_unit,complete_unit  from essp_pwp_temcln where id=?");
      ps.setString(1, activityid);
      rst = ps.executeQuery();
      Vector vec = (Vector) this.getFromMap("ResourcesTab/List/table/" +
                                            activityid);

      Object[] value = new Object[13];
      value[0] = vec.size() + "";
      ResourcesName resources = new ResourcesName();
      resources.setEmployeeId(resourceid);
      resources.setEmployeeName(resourcename);
      resources.setTypeEmployee();
      if (rst.next()) {
        value[1] = resources;
        value[2] = "";
        value[3] = "0";
        value[4] = "100";
        value[5] = rst.getString("plan_unit") == null ? "0" : rst.getString(
            "plan_unit");
        value[6] = rst.getString("actual_unit") == null ? "0" : rst.getString(
            "actual_unit");
        value[7] = rst.getString("remain_unit") == null ? "0" : rst.getString(
            "remain_unit");
        value[8] = rst.getString("complete_unit") == null ? "0" : rst.getString(
            "complete_unit");
        value[9] = "0";
        value[10] = "0";
        value[11] = "0";
        value[12] = "0";
      }
      else {
        value[1] = resources;
        value[2] = "";
        value[3] = "0";
        value[4] = "100";
        value[5] = "0";
        value[6] = "0";
        value[7] = "0";
        value[8] = "0";
        value[9] = "0";
        value[10] = "0";
        value[11] = "0";
        value[12] = "0";
      }

      rst.close();
      ps.close();

      vec.add(vec.size() - 1, value);

      // Here the value keys are saved before the total row is updated; both refer to values
      // already fixed, so the map ends up the same as in addJobLevel.
      this.saveToMap("ResourcesTab/List/value/plan_unit", value[5]);

      this.saveToMap("ResourcesTab/List/value/actual_unit", value[6]);

      this.saveToMap("ResourcesTab/List/value/remain_unit", value[7]);

      this.saveToMap("ResourcesTab/List/value/complete_unit", value[8]);

      //update total row
      Object[] total = (Object[]) vec.elementAt(vec.size() - 1);
      total[5] = (Integer.parseInt( (total[5]).toString()) +
                  Integer.parseInt( (value[5]).toString())) + "";
      total[6] = (Integer.parseInt( (total[6]).toString()) +
                  Integer.parseInt( (value[6]).toString())) + "";
      total[7] = (Integer.parseInt( (total[7]).toString()) +
                  Integer.parseInt( (value[7]).toString())) + "";
      total[8] = (Integer.parseInt( (total[8]).toString()) +
                  Integer.parseInt( (value[8]).toString())) + "";

      String sql =
          "insert into ESSP_PMS_ACTIVITY_TASKRSRC_T (TASKRSRC_ID, TASK_ID,  RSRC_ID, PLAN_UNIT, ACTUAL_UNIT, REMAIN_UNIT, COMPLETE_UNIT, PLAN_COST, ACTUAL_COST, REMAIN_COST, COMPLETE_COST, USAGE, ACCOUNT_ID, EMPLOYEE_ID, JOBLEVEL_ID) values (" +
          "?, ?," +
          "  'employee', " +
          "?," +
          "?, " +
          "?, " +
          "?" +
          ", 0, 0, 0, 0, 100, ?, ?, '')";
      ps = conn.prepareStatement(sql);
      ps.setString(1, maxid);
      ps.setString(2, activityid);
      ps.setString(3, value[5].toString());
      ps.setString(4, value[6].toString());
      ps.setString(5, value[7].toString());
      ps.setString(6, value[8].toString());
      ps.setString(7, accountid);
      ps.setString(8, resourceid);
      ps.execute();
      ps.close();

      // The table is saved after the insert, but it was changed in place earlier, so the map
      // already holds the new row even if the insert fails.
      this.saveToMap("ResourcesTab/List/table/" + activityid, vec);

      stateMent.close();
      conn.close();
      dbAcc.close();

    }
    catch (Exception ex) {
      logger.debug(ex.getMessage() + ex.getClass());
    }
  }

  /**
   * 向Map插入getActivityByActivityId,便于客户端获取相关信息
   */
  public void getActivityByActivityId() {
    // Decides whether the activity in condition/predactivity/id may be linked to the current
    // activity as a predecessor ("pred") or a successor ("succ"). It walks the existing links
    // breadth-first from that candidate, looking for the current activity. The verdict goes to
    // PredecessorsTab/AddActivity/<candidate>/flag; when the verdict is "true", the candidate's
    // row also goes under .../record.
    try {

      String activityflag = this.getFromMap("condition/predactivity/flag").
          toString();
      String activityid = this.getFromMap("condition/activityid").toString();
      String secondActivityid = "";
      boolean result = false;

      Vector vec = new Vector();
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      Connection conn = dbAcc.getConnection();
      PreparedStatement ps;
      ResultSet rst;
      String sql;
      String predactivityid;
      Vector temp = new Vector();

      String tempactivityid;

      // For "pred" the walk follows the candidate's predecessors: from rows whose SUCC_TASK_ID is
      // the current node, TASK_SUCC_ID gives the next node.
      if (activityflag.equals("pred")) {
        predactivityid = this.getFromMap("condition/predactivity/id").toString();
        secondActivityid = predactivityid;

        //当前的id是传递进来的id
        if (activityid.equals(predactivityid)) {
          // The candidate is refused when it is the current activity itself.
          result = true;
        }

        //查看是否是当前活动的直接Predecessor
        sql = "select TASK_SUCC_ID from ESSP_PMS_ACTIVITY_TASKSUCC_T where SUCC_TASK_ID=?";
        ps = conn.prepareStatement(sql);
        ps.setString(1, predactivityid);
        rst = ps.executeQuery();
        tempactivityid = "";
        while (rst.next()) {
          // If the current activity is already a direct predecessor of the candidate, the search
          // stops. Otherwise each direct predecessor is queued.
          if (rst.getString("TASK_SUCC_ID").equals(activityid)) {
            result = true;
            break;
          }
          if (!result) {
            vec.add(rst.getString("TASK_SUCC_ID"));
          }
        }
        rst.close();
        ps.close();

        // vec serves as both the queue and the visited list. It grows during the loop, and
        // contains() keeps an id from being queued twice, so the walk also ends on link data that
        // loops.
        for (int i = 0; i < vec.size(); i++) {
          tempactivityid = vec.elementAt(i).toString();
          ps = conn.prepareStatement(
              "select TASK_SUCC_ID from ESSP_PMS_ACTIVITY_TASKSUCC_T where SUCC_TASK_ID=?");
          ps.setString(1, tempactivityid);
          rst = ps.executeQuery();
          while (rst.next()) {
            if (rst.getString("TASK_SUCC_ID").equals(activityid)) {
              result = true;
              // The inner break only leaves the result loop; the check after the statements are
              // closed is what ends the outer walk.
              break;
            }
            if (!result && !vec.contains(rst.getString("TASK_SUCC_ID"))) {
              vec.add(rst.getString("TASK_SUCC_ID"));
            }
          }
          rst.close();
          ps.close();
          if (result == true) {
            break;
          }
        }

      }
      else if (activityflag.equals("succ")) {
        // "succ" mirrors "pred" in the other direction: it follows task_succ_id to succ_task_id,
        // visiting the candidate's successors.
        String succactivityid = this.getFromMap("condition/predactivity/id").
            toString();
        secondActivityid = succactivityid;

        //当前的id是传递进来的id
        if (activityid.equals(secondActivityid)) {
          result = true;
        }

        //查看是否是当前活动的直接Succesor
        sql =
            "select succ_task_id from essp_pms_activity_tasksucc_t where task_succ_id=?";
        ps = conn.prepareStatement(sql);
        ps.setString(1, secondActivityid);
        rst = ps.executeQuery();
        tempactivityid = "";
        while (rst.next()) {
          if (rst.getString("succ_task_id").equals(activityid)) {
            result = true;
            break;
          }
          if (!result) {
            vec.add(rst.getString("succ_task_id"));
          }
        }
        rst.close();
        ps.close();

        for (int i = 0; i < vec.size(); i++) {
          tempactivityid = vec.elementAt(i).toString();
          ps = conn.prepareStatement(
              "select succ_task_id from essp_pms_activity_tasksucc_t where task_succ_id=?");
          ps.setString(1, tempactivityid);
          rst = ps.executeQuery();
          while (rst.next()) {
            if (rst.getString("succ_task_id").equals(activityid)) {
              result = true;
              break;
            }
            if (!result && !vec.contains(rst.getString("succ_task_id"))) {
              vec.add(rst.getString("succ_task_id"));
            }
          }
          rst.close();
          ps.close();
          if (result == true) {
            break;
          }
        }
      }

      // Only when the current activity was not reached is the candidate's row loaded, in the same
      // 11-cell layout as the predecessor table, with the default relation type and the candidate
      // id last. With a flag other than pred or succ, no walk runs and the lookup uses an empty
      // id.
      if (!result) {
        sql =
            "select TASK_ID,CLNITEM,WBS_ID,COMPLETED_RATE,ACTIVITY_MANAGER,PLAN_START_DATE,PLANNED_COMPLETION,ACTUALDATE,ACTUAL_COMPLETION from essp_pwp_temcln where id =?";
        ps = conn.prepareStatement(sql);
        ps.setString(1, secondActivityid);
        rst = ps.executeQuery();
        Object[] record = new Object[11];
        while (rst.next()) {
          record[0] = rst.getString("TASK_ID");
          record[1] = rst.getString("CLNITEM");
          record[2] = rst.getString("WBS_ID");
          record[3] = rst.getString("COMPLETED_RATE");
          record[4] = rst.getString("ACTIVITY_MANAGER");
          record[5] = rst.getDate("PLAN_START_DATE") == null ? "" : rst.getDate(
              "PLAN_START_DATE").toString();
          record[6] = rst.getDate("PLANNED_COMPLETION") == null ? "" : rst.getDate(
              "PLANNED_COMPLETION").toString();
          record[7] = rst.getDate("ACTUALDATE") == null ? "" : rst.getDate(
              "ACTUALDATE").toString();
          record[8] = rst.getDate("ACTUAL_COMPLETION") == null ? "" : rst.
              getDate(
              "ACTUAL_COMPLETION").toString();
          record[9] = TaskRelationship.DEFAULT_RELATION_TYPE_STRING;
          record[10] = secondActivityid; //保存ID
        }
        rst.close();
        ps.close();

        // Results are keyed by the candidate id under PredecessorsTab for both flags.
        this.saveToMap("PredecessorsTab/AddActivity/" + secondActivityid +
                       "/flag", "true");
        this.saveToMap("PredecessorsTab/AddActivity/" + secondActivityid +
                       "/record", record);
      }
      else {
        // A refused candidate gets only the "false" flag; no record is stored for it.
        this.saveToMap("PredecessorsTab/AddActivity/" + secondActivityid +
                       "/flag", "false");

      }
      conn.close();
      dbAcc.close();
    }
    catch (Exception ex) {
      logger.debug(ex.getClass() + ex.getMessage());
    }
  }
}
