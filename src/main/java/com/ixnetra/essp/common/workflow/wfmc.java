/*
 * Mirrors an approval request's progress through a WfMC-style workflow engine into the request_t
 * and request_person_t tables. create starts a process instance from a definition, assigns the
 * caller's branch conditions and completes the opening activity. It then hands the remaining
 * activity instances to addCreate, which records the request and one row per resolved approver.
 * pass completes a chosen activity, adjusts the usercount and istop process attributes, and hands
 * the follow-on activities to addPass, which closes the passed activity's rows and adds rows for
 * newly opened steps. The client field is shared state: create and pass connect it and disconnect
 * only after addCreate or addPass return, because both helpers query and change the engine through
 * it; persons come from FindPerson, page URLs from getData and order numbers from the
 * SEQ_WFORDERNO sequence.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.FindPerson;
import com.ixnetra.essp.common.util.PersonInfo;
import com.ixnetra.essp.common.util.getData;
import com.ixnetra.essp.org.databean.Sequence;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.log4j.Logger;
import org.obe.activity.Activity;
import org.obe.client.api.WMClient;
import org.obe.data.DataField;
import org.obe.workflow.WorkflowProcess;
import org.wfmc.wapi.WMActivityInstance;
import org.wfmc.wapi.WMActivityInstanceIterator;
import org.wfmc.wapi.WMActivityInstanceState;
import org.wfmc.wapi.WMAttribute;
import org.wfmc.wapi.WMFilter;
import org.wfmc.wapi.WMProcessInstance;
import org.wfmc.wapi.WMWorkflowException;

public class wfmc {
    /**
     * Static log4j logger that receives the step-by-step debug trace of create, pass and their
     * helpers, including SQL text rebuilt with literal values for logging.
     */
    static Logger logger = Logger.getLogger(wfmc.class);
    private boolean connected;
    /**
     * Engine session set by ConnectHelper.connect in create and pass and read by addCreate and
     * addPass; calling those helpers outside create or pass needs this field to be connected
     * first.
     */
    private WMClient client;
    private Log _logger;
    int connections = 0;
    /**
     * Scratch reference to the PersonInfo being processed; addCreate and addPass overwrite it
     * inside their loops, so one wfmc instance carries per-call state and should not serve two
     * calls at the same time.
     */
    private PersonInfo personinfo;
    PrintWriter out;
    /**
     * Attribute name placed in every WMFilter here, paired with a process instance id, so that
     * listActivityInstances returns the activities of that single instance.
     */
    private static String filter = "processInstanceId";

    /**
     * Supplies the process definition (GetProcess) and the approver list for an activity
     * (GetPersons), which is called with a definition id, an activity definition id, a unit, a
     * role and two person ids.
     */
    FindPerson comunicate = new FindPerson();
    /**
     * Maps an activity definition id to the URL stored in each request_person_t row.
     */
    getData getdata = new getData();

    /**
     * Return the current time
     *
     * @return String storing the current time as yyyy-MM-dd HH:mm
     */

    public static String getRegDate() {
        // Formats the current time as a 14-digit yyyyMMddHHmmss string and then slices it, so the
        // result has the javadoc's yyyy-MM-dd HH:mm shape with the seconds dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        StringBuffer sbf = new StringBuffer();
        java.util.Date dateTest = new java.util.Date();
        // The three-argument format appends into a fresh buffer and returns it, replacing the
        // empty buffer created above; the FieldPosition it fills is not read afterwards.
        sbf = sdf.format(dateTest, new StringBuffer(), new FieldPosition(0));
        String datetime = sbf.toString();
        // Slices at offsets 0-4, 4-6, 6-8, 8-10 and 10-12: a value shaped YYYYMMDDhhmmss becomes
        // "YYYY-MM-DD hh:mm", 16 characters, and the seconds at 12-14 are discarded. addCreate
        // writes this text into request_t.date.
        String value = "" + datetime.substring(0, 4) + "-" + datetime.substring(4, 6) + "-" + datetime.substring(6, 8) +
                       " " + datetime.substring(8, 10) + ":" + datetime.substring(10, 12);

        return value;
    }

    /**
     * Create a new request and begin the approve flow
     *
     * @param sReqId - applied request Id
     * @param sProcDefId - process definition Id
     * @param sPersonId - personid who created
     * @param sContent - content of the request
     * @param map - condition map of branchs
     * @return int executestate 0 is failed 1 is successful
     */

    public int create(String sReqId, String sProcDefId, String sPersonId, String sContent, Map map) {
        // Stays 0 unless addCreate runs and returns 1; exceptions below are logged and swallowed,
        // so the caller only sees the 0.
        int executestate = 0;
        String nextPersonId = "";
        String sProcname = "";
        System.out.println("into ");
        try {
            // Looks up the definition's display name for createProcessInstance and
            // request_t.processname; if no row matches or the query fails, sProcname stays empty
            // and creation still goes ahead.
            Connection conn2 = ConnectHelper.getDbConnection();
            PreparedStatement stmt2 = conn2.prepareStatement(
                    "select name from obeprocessdefinition  where processdefinitionid=?");
            // This literal SQL string is built for the debug log only; the executed query binds
            // sProcDefId as a parameter.
            String sSql3 = "select name from obeprocessdefinition  where processdefinitionid='" + sProcDefId + "'";
            logger.debug("sSql3 is" + sSql3);
            stmt2.setString(1, sProcDefId);
            ResultSet rst2 = stmt2.executeQuery();
            if (rst2.next()) {
                sProcname = rst2.getString("name");
            }
            rst2.close();
            stmt2.close();
            conn2.commit();
            conn2.close();
        }
        catch (Exception ex) {
            System.out.println("logger qian");
            logger.debug("processname error " + ex.getMessage());
            System.out.println("logger hou");
        }
        try {
            logger.debug("start to get map");
            Integer conditionNumber = new Integer(0);
            // The map must carry "number" as an Integer; if it is absent the unboxing on the next
            // line throws, the outer catch logs it and create returns 0 before any process
            // instance exists.
            conditionNumber = (Integer) map.get("number");
            int number = conditionNumber;
            String conditionName = "";
            String sConditionName = "";
            // unitid, roleid and nextpersonid may be absent and are then passed on as null;
            // addCreate hands unitid and roleid to GetPersons.
            String unitid = (String) map.get("unitid");
            logger.debug("unitid is " + unitid);
            String roleid = (String) map.get("roleid");
            logger.debug("roleid is " + roleid);
            nextPersonId = (String) map.get("nextpersonid");
            logger.debug("nextPersonId is " + nextPersonId);
            String tempname = "";
            // Stores the session in the client field; addCreate uses that same session in its
            // Person Control branch, which is why the disconnect waits until after addCreate.
            client = ConnectHelper.connect();
            logger.debug("sProcDefId=   " + sProcDefId + "   sProcname=   " + sProcname);
            // The instance is created and started first; conditions are assigned after the start
            // but before any activity is completed.
            String sProcId = this.client.createProcessInstance(sProcDefId, sProcname);
            logger.debug("sProcId is " + sProcId);
            this.client.startProcess(sProcId);
            // Branch conditions are read from keys "condition0" to "condition{number-1}": with
            // number 2 the loop reads condition0 and condition1 and assigns each ConditionDate's
            // name and value as a process instance attribute. A missing key yields null and the
            // call on it throws after the process has already been started.
            for (int i = 0; i < number; i++) {
                conditionName = "condition" + i;
                ConditionDate bbc = (ConditionDate) map.get(conditionName);
                sConditionName = bbc.getConditionName();
                Object obj = bbc.getConditionValue();
                logger.debug("sConditionName is " + sConditionName + "    condition value is " + obj);
                this.client.assignProcessInstanceAttribute(sProcId, sConditionName, obj);
            }
            // Snapshot of the instance taken before its opening activity is completed; addCreate
            // writes this snapshot's state into request_t.state.
            WMProcessInstance wmProc = this.client.getProcessInstance(sProcId);
            // The first activity the listing returns for the new instance is moved to
            // closed.completed; if the listing is empty, nothing is completed.
            WMActivityInstanceIterator activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
            if (activities != null && activities.hasNext()) {
                WMActivityInstance activity = activities.tsNext();
                this.client.changeActivityInstanceState(sProcId, activity.getId(),
                        WMActivityInstanceState.fromTag("closed.completed"));
                logger.debug(
                        "sProcId+activity.getId()+WMActivityInstanceState.fromTag(WMActivityInstanceState.CLOSED_COMPLETED_TAG)" +
                        sProcId + activity.getId() +
                        WMActivityInstanceState.fromTag("closed.completed"));
            }
            // Re-lists after that completion so the iterator holds the activities the engine has
            // since opened; addCreate is called only when at least one is returned, otherwise
            // create returns 0.
            activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
            if (activities != null && activities.hasNext()) {
                logger.debug("execute's parameter is" + sReqId + " sProcname is " + sProcname + "sProcDefId is " +
                             sProcDefId + "sPersonId is " + sPersonId + "unitid is" + unitid + "roleid is " + roleid +
                             "nextPersonId is " + nextPersonId);
                executestate = addCreate(sReqId, sProcname, sProcDefId, wmProc, sPersonId, sContent,
                                         activities, unitid, roleid, nextPersonId);
            }
            // Runs after addCreate has returned, since addCreate still uses this.client.
            if (this.client != null)
                this.client.disconnect();
        }
        catch (WMWorkflowException e) {
            logger.debug("WMWorkflowException faint  " + e.getMessage());
        }
        catch (Exception e) {
            logger.debug("exception  there  " + e.getMessage());
        }
        return executestate;
    }

    /**
     *
     * @param reqId
     * @param sProcName
     * @param processdefinitionid
     * @param proc
     * @param personid
     * @param content
     * @param activities
     * @param unitid
     * @param roleid
     * @param nextPersonId
     * @return 1 successfully executed 0 failed to execute
     */
    public int addCreate(String reqId, String sProcName, String processdefinitionid, WMProcessInstance proc,
                         String personid, String content, WMActivityInstanceIterator activities, String unitid,
                         String roleid, String nextPersonId) {
        // Returns 1 only when the request row, the approver rows and the Person Control step all
        // finish without an exception; any failure leaves 0.
        int executestate = 0;
        int iRet = 0;
        WMActivityInstance activity;
        // After the insert loop this holds the persons resolved for the last non-first activity in
        // the iterator; the Person Control branch scans it, so its contents depend on the order in
        // which the engine listed the activities.
        Vector uservector = new Vector();
        String sSql =
                "insert into request_t(processdefinitionid,processname,requestid,processid,personsid,state,date) values(?,?,?,?,?,?,?)";
        String sSql1 = "insert into request_person_t(processname,requestid,personid,activityid,state,url,roleid,unitid,orderno) values(?,?,?,?,?,?,?,?,?)";
        // conn carries the request_t insert and the first batch of request_person_t inserts as one
        // transaction; conn3 and conn5 are opened later for the Person Control updates.
        Connection conn = ConnectHelper.getDbConnection();
        Connection conn3 = null;
        Connection conn5 = null;
        logger.debug("getRegDate   " + this.getRegDate());
        try {
            // The definition supplies activities, extended attributes and data fields; the loop
            // builds a map from activity id to performer.
            WorkflowProcess wp = comunicate.GetProcess(processdefinitionid);
            logger.debug("after comunicate.GetProcess");
            List defActivities = wp.getActivities();
            logger.debug("after wp.getActivities()");
            HashMap hmActivities = new HashMap();
            for (int i = 0; i < defActivities.size(); i++) {
                Activity act = (Activity) defActivities.get(i);
                hmActivities.put(act.getId(), act.getPerformer());
            }
            // Auto-commit is turned off so the request_t row and the person rows are committed
            // together at conn.commit(), or rolled back together by the catch blocks.
            conn.setAutoCommit(false);

            PreparedStatement stmt = conn.prepareStatement(sSql);
            // Binds the seven columns in order: definition id, process name, request id, instance
            // id, creator, the snapshot's state and the getRegDate timestamp.
            bindAll(stmt, processdefinitionid, sProcName, reqId, proc.getId(), personid,
                    proc.getState().stringValue(), this.getRegDate());
            iRet = stmt.executeUpdate();
            stmt.close();
            stmt = conn.prepareStatement(sSql1);
            // tag records whether the first listed activity has been handled; the same statement
            // object is reused for each request_person_t insert.
            int tag = 0;

            while (activities.hasNext()) {
                activity = activities.tsNext();
                // The first listed activity gets a single row under the creator with empty role
                // and unit ids; each later activity gets one row per person from GetPersons. With
                // activities A and B and GetPersons returning P and Q for B, three rows are
                // inserted, creator/A, P/B and Q/B, each with its own SEQ_WFORDERNO value.
                if (tag == 0) {
                    bindAll(stmt, sProcName, reqId, personid, activity.getId(),
                            (activity.getState()).stringValue(),
                            getdata.getUrl(activity.getActivityDefinitionId()), "", "",
                            Sequence.getNext("SEQ_WFORDERNO"));
                    logger.debug("TAG=0 sql1 is 4 " + sSql1);
                    iRet = stmt.executeUpdate();
                    tag = 1;
                    logger.debug("TAG=0 sql1 is 4 end" + sSql1);
                    continue;
                }
                logger.debug("TAG=1 sql1 is input data " + processdefinitionid + "   " +
                             activity.getActivityDefinitionId() + "    " + unitid + "    " + roleid + "   " +
                             personid + "   " +
                             personid);
                // The creator is passed in both person-id positions of GetPersons, together with
                // the unitid and roleid from create's map.
                uservector = comunicate.GetPersons(processdefinitionid, activity.getActivityDefinitionId(),
                                                   unitid, roleid,
                                                   personid, personid);
                logger.debug("person number = " + uservector.size() + "   " + personid + "   " + personid);
                for (int i = 0; i < uservector.size(); i++) {
                    personinfo = (PersonInfo) uservector.elementAt(i);

                    bindAll(stmt, sProcName, reqId, personinfo.getPersonId(), activity.getId(),
                            (activity.getState()).stringValue(),
                            getdata.getUrl(activity.getActivityDefinitionId()),
                            personinfo.getRoleId(), personinfo.getUnitId(),
                            Sequence.getNext("SEQ_WFORDERNO"));
                    logger.debug("tag=1 sql1 is 4 " + sSql1);
                    iRet = stmt.executeUpdate();
                    logger.debug("tag=1 sql1 is 4  execute completed" +
                                 uservector.
                                 elementAt(i).toString());
                }
            }
            stmt.close();
            // After this commit the request and person rows are durable; the rollback in the catch
            // blocks can no longer undo them if the Person Control part fails.
            conn.commit();

            // The definition must carry a "control" extended attribute; if it is missing, toString
            // throws and addCreate returns 0 even though the rows above are already committed.
            Map map = wp.getExtendedAttributes();
            String flagMap = map.get("control").
                             toString();
            // stmt3 and stmt5 are prepared on their own connections, so their updates and inserts
            // are outside conn's transaction and untouched by its commit or rollback.
            conn3 = ConnectHelper.getDbConnection();
            PreparedStatement stmt3 = conn3.prepareStatement(
                    "update request_person_t set state='closed.completed' where state='open.running' and activityid=?");

            conn5 = ConnectHelper.getDbConnection();
            PreparedStatement stmt5 = conn5.prepareStatement(
                    "insert into request_person_t(processname,requestid,personid,activityid,state,url,unitid,roleid,orderno) values(?,?,?,?,?,?,?,?,?)");
            boolean rst3 = false;
            tag = 0;
            // Person Control: when the creator is among the resolved approvers, the next open step
            // is completed on their behalf and rows are written for the steps the engine opens
            // after it.
            if (flagMap.equals("Person Control")) {
                List dataFields = wp.getDataFields();
                DataField dataField = null;
                int usercountTag = 0;
                // Finds the "usercount" data field; when no field has that name, dataField is left
                // on the last field examined.
                for (int i = 0; i < dataFields.size(); i++) {
                    dataField = (DataField) dataFields.get(i);
                    if (dataField.getName().equals("usercount")) {
                        usercountTag = 1;
                        break;
                    }
                }
                String usercountid = dataField.getId();
                String sProcId = proc.getId();
                logger.debug("flagMap.equals(Person Control) usercount is  " + usercountid);

                // Reads the instance's current usercount; the attribute value must be an Integer
                // or the cast throws.
                WMAttribute wmattr = this.client.getProcessInstanceAttributeValue(sProcId, usercountid);
                Integer conditionInteger = (Integer) wmattr.getValue();
                int conditionvalue = conditionInteger.intValue();
                logger.debug("flagMap.equals(Person Control) conditionvalue  is  " + conditionvalue);
                // Auto-completion runs only while the counter is above zero; with 0 or less the
                // branch just writes the value back.
                if (conditionvalue > 0) {
                    logger.debug("into   if(conditionvalue >0 )");
                    // uservector.size() is re-read on each iteration, and approvers found for
                    // newly opened steps are appended below, so the loop examines them too; if the
                    // creator resolves again, one more step is completed.
                    for (int i = 0; i < uservector.size(); i++) {
                        logger.debug("userVector.size() is " + uservector.size());
                        personinfo = (PersonInfo) uservector.elementAt(i);
                        logger.debug("role is " + personinfo.getRoleId() + "unit is " + personinfo.getUnitId() +
                                     "user is " + personinfo.getPersonId());
                        logger.debug("personinfo.getPersonId()'s value is  " + personinfo.getPersonId() +
                                     "  personid is " + personid);
                        if (personinfo.getPersonId().equals(personid)) {
                            logger.debug(
                                    "into while (UserInList(requestid, personinfo.getPersonId()) == 1) {");
                            // Lists the instance's activities and completes the first one in state
                            // open.running; tag keeps the rest of this listing untouched, and
                            // stmt3 marks that activity's open.running rows closed.completed.
                            activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
                            while (activities != null && activities.hasNext()) {
                                logger.debug("into  while (activities != null && activities.hasNext()) {");
                                activity = activities.tsNext();
                                if (activity.getState().stringValue().
                                    equals("open.running") && tag == 0) {
                                    tag = 1;
                                    logger.debug("activity.getId() is  " +
                                                 activity.getActivityDefinitionId());
                                    this.client.changeActivityInstanceState(
                                            sProcId, activity.getId(),
                                            WMActivityInstanceState.
                                            fromTag("closed.completed"));
                                    logger.debug("update request_person_t set state='closed.completed' where state='open.running' and activityid='" +
                                                 activity.getId() + "'");
                                    bindAll(stmt3, activity.getId());
                                    rst3 = stmt3.execute();
                                }
                            }
                            // Clears tag so a later match in the outer loop can complete another
                            // activity, then re-lists to find what the engine has opened.
                            tag = 0;
                            WMProcessInstance wmProc = this.client.getProcessInstance(sProcId);
                            logger.debug(" out if (activity.getState().stringValue().equals( ");
                            activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);

                            while (activities != null && activities.hasNext()) {
                                activity = activities.tsNext();
                                logger.debug(activity.getId() + "" + activity.getState());
                                if (activity.getState().stringValue().equals("open.running")) {
                                    // Approvers of each newly opened activity are resolved with
                                    // the matched person's unit and role; because personinfo is
                                    // reassigned in the inner loop, a second open activity in the
                                    // same listing is resolved with the unit and role of the last
                                    // approver inserted.
                                    Vector uservectortemp = comunicate.GetPersons(processdefinitionid,
                                            activity.getActivityDefinitionId(),
                                            personinfo.getUnitId(),
                                            personinfo.getRoleId(), personid, personid);
                                    logger.debug("userVectortemp.size()" +
                                                 uservectortemp.size());
                                    for (int j = 0; j < uservectortemp.size();
                                         j++) {
                                        uservector.addElement(uservectortemp.
                                                elementAt(
                                                        j));
                                        // The outer loop reassigns personinfo from uservector at
                                        // its next iteration, so its creator comparison reads the
                                        // right element.
                                        personinfo = (PersonInfo)
                                                     uservectortemp.elementAt(
                                                             j);
                                        logger.debug(
                                                "sql is insert into request_person_t(processname,requestid,personid,activityid,state,url,unitid,roleid) values('" +
                                                sProcName + "','" + reqId +
                                                "','" +
                                                personinfo.getPersonId() +
                                                "','" + activity.getId() + "','" +
                                                "open.running" + "','" +
                                                getdata.getUrl(activity.getActivityDefinitionId())
                                                + "','" +
                                                personinfo.getUnitId() + "','" +
                                                personinfo.getRoleId() + "','" +
                                                Sequence.getNext(
                                                        "SEQ_WFORDERNO") +
                                                "')");
                                        // Inserts an open.running row per new approver through
                                        // stmt5, on conn5.
                                        bindAll(stmt5, sProcName, reqId, personinfo.getPersonId(),
                                                activity.getId(), "open.running",
                                                getdata.getUrl(activity.getActivityDefinitionId()),
                                                personinfo.getUnitId(), personinfo.getRoleId(),
                                                Sequence.getNext("SEQ_WFORDERNO"));
                                        rst3 = stmt5.execute();
                                    }
                                }
                            }
                        }

                    }
                }
                // Writes the usercount value read above back unchanged: a counter of 3 is stored
                // as 3 again, so addCreate does not count down.
                Integer objtemp = new Integer(conditionvalue);
                logger.debug("usercountid is" + usercountid + "usercountvalue is " + objtemp);
                this.client.assignProcessInstanceAttribute(sProcId, usercountid, objtemp);
                logger.debug("assign value successful");
            }
            stmt5.close();
            conn5.close();
            stmt3.close();
            conn3.close();
            // Set only after the Person Control statements and connections have closed without
            // error.
            executestate = 1;

        }
        catch (WMWorkflowException ex) {
            // The workflow failure is logged with its stack trace; the rollback on conn undoes
            // inserts only when the failure came before conn.commit().
            logger.fatal("", ex);

            try {
                conn.rollback();
                this._logger.error("sql error is " + ex);
            }
            catch (Exception subEx) {
            }
        }
        catch (Exception ex) {
            // Any other error is logged, conn is rolled back and closed. If closing fails, the
            // reference is only cleared.
            logger.error("", ex);
            try {
                conn.rollback();
            }
            catch (Exception rollbackEx) {
            }
            try {
                conn.close();
            }
            catch (Exception closeEx) {
                conn = null;
            }
        }
        finally {
            // Hands all three connections to DBConnection.close whether or not an exception
            // occurred.
            DBConnection.close(conn);
            DBConnection.close(conn3);
            DBConnection.close(conn5);
        }
        return executestate;
    }

    /**
     * Pass the activity and go to next activity
     *
     * @param sReqId - The requested Id
     * @param sProcId - The procedure Id
     * @param sActId - The activity Id
     * @param map - The map contains the condition Id and condition value
     * @return int executestate 0 is failed 1 is successful 2 is the current
     *         activity is over
     */

    public int pass(String sReqId, String sProcId, String sActId, Map map) {
        // Starts at 0, takes addPass's result, and becomes 2 when request_t shows closed.completed
        // at the end; an exception leaves whatever value had been reached.
        int executestate = 0;
        int conditionvalue = 0;
        String nextPersonId = "";
        String EndCondition = "";
        try {
            Integer conditionNumber = new Integer(0);
            // Expects "number" (Integer), "personid", "unitid", "roleid", "nextpersonid" and
            // "processdefinitionid" in the map; a missing "number" throws on unboxing and pass
            // returns 0 before the engine is touched.
            conditionNumber = (Integer) map.get("number");
            int number = conditionNumber;
            String personid = (String) map.get("personid");
            logger.debug("personid is " + personid);
            String conditionName = "";
            String sConditionName = "";
            String unitid = (String) map.get("unitid");
            String roleid = (String) map.get("roleid");
            nextPersonId = (String) map.get("nextpersonid");
            String processdefinitionid = (String) map.get("processdefinitionid");
            logger.debug("requestid is " + sReqId);
            logger.debug("unitid is " + unitid);
            logger.debug("roleid is  " + roleid);
            logger.debug("nextPersonid is  " + nextPersonId);
            logger.debug("processdefinitionid  is   " + processdefinitionid);
            // Same session pattern as create: addPass reads and changes the engine through
            // this.client, so the disconnect follows addPass.
            this.client = ConnectHelper.connect();
            // Taken before any attribute change and used only to locate sActId; addPass later
            // receives a fresh listing.
            WMActivityInstanceIterator activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
            logger.debug(" pass 1 is " + roleid);
            WorkflowProcess wp = comunicate.GetProcess(processdefinitionid);
            List dataFields = wp.getDataFields();
            DataField dataField = null;
            int usercountTag = 0;
            //add new logic for endflow
            String sEndCondition = null;
            // Indexes of the "usercount" and "istop" data fields, -1 when absent; if a name occurs
            // more than once, the last index wins.
            int intEndCondition = -1;
            int intUserCount = -1;
            for (int i = 0; i < dataFields.size(); i++) {
                dataField = (DataField) dataFields.get(i);
                if (dataField.getName().equals("usercount")) {
                    intUserCount = i;
                }
                if (dataField.getName().equals("istop")) {
                    intEndCondition = i;
                    System.out.println("EndCondition:");
                }
            }

            // Counts usercount down by one per pass, before the activity is completed: a stored 3
            // becomes 2. The stored value must be an Integer or the cast throws.
            if (intUserCount != -1) {
                dataField = (DataField) dataFields.get(intUserCount);
                //add usercount support
                String usercountid = dataField.getId(); //usercount, change with the datafield name
                logger.debug("  usercountid is  " + usercountid + "   dataField.getName()   is  " + dataField.getName());
                WMAttribute wmattr = this.client.getProcessInstanceAttributeValue(sProcId, usercountid);
                Integer conditionInteger = (Integer) wmattr.getValue();
                conditionvalue = conditionInteger.intValue();
                logger.debug("  conditionvalue   is  " + conditionvalue);
                conditionvalue = conditionvalue - 1;
                conditionInteger = new Integer(conditionvalue);
                logger.debug("  conditionInteger is  " + conditionInteger);
                this.client.assignProcessInstanceAttribute(sProcId, usercountid, conditionInteger);
            }
            //add new logic for endflow
            if (intEndCondition != -1) {
                dataField = (DataField) dataFields.get(intEndCondition);
                String endConditionid = dataField.getId();
                logger.debug("  endConditionid is  " + endConditionid + "   dataField.getName()   is  " +
                             dataField.getName());
                System.out.println("  endConditionid is  " + endConditionid + "   dataField.getName()   is  " +
                                   dataField.getName());

                this.client.assignProcessInstanceAttribute(sProcId, endConditionid, unitid);
                System.out.println("  assignProcessInstanceAttribute end  ");
            }

            // Same condition loop as create: keys condition0 to condition{number-1}; with number 0
            // nothing is assigned.
            for (int i = 0; i < number; i++) {
                conditionName = "condition" + i;
                logger.debug("condition name==  " + conditionName);
                ConditionDate bbc = (ConditionDate) map.get(conditionName);
                sConditionName = bbc.getConditionName();
                logger.debug("sConditionName is " + sConditionName);
                Object obj = bbc.getConditionValue();
                logger.debug("conditionvalue is " + obj + "  +sProcId is " + sProcId + "  +sConditionName is " +
                             sConditionName);
                this.client.assignProcessInstanceAttribute(sProcId, sConditionName, obj);
                logger.debug("assign attribute completed!!!");
                System.out.println("assign attribute completed!!!");
            }

            // Completes only the activity whose instance id equals sActId and stops; if none
            // matches, nothing is completed, but addPass still runs on the fresh listing.
            while (activities.hasNext()) {
                logger.debug("inside into while(activities.hasNext())");
                WMActivityInstance activity = activities.tsNext();
                if (activity.getId().equals(sActId)) {
                    this.client.changeActivityInstanceState(sProcId, activity.getId(),
                                                            WMActivityInstanceState.fromTag("closed.completed"));
                    break;
                }
                logger.debug("inside into while(activities.hasNext()) completed");
            }

            logger.debug(" pass 3 is " + sProcId);
            // Snapshot taken after the completion; addPass writes its state to request_t before
            // any Person Control changes.
            WMProcessInstance wmProc = this.client.getProcessInstance(sProcId);
            logger.debug(" pass 4 is " + sProcId);

            // addPass runs only when the instance still lists at least one activity; otherwise
            // executestate stays 0 and request_t.state is not updated here.
            activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
            if (activities != null && activities.hasNext()) {
                executestate = addPass(personid, processdefinitionid, wmProc, sReqId, sActId, activities, unitid, roleid,
                                       nextPersonId, sProcId);
            }
            logger.debug(" pass 5 is " + roleid);
            if (this.client != null)
                this.client.disconnect();
            logger.debug(" request successful!");
            // Reads back the state written by addPass; "closed.completed" means the process
            // instance has finished and is reported as 2. If request_t has no row for sReqId,
            // next() is false, getString throws, and pass returns addPass's result.
            Connection conn = ConnectHelper.getDbConnection();
            PreparedStatement stmt = conn.prepareStatement("select state from request_t where requestid=?");
            stmt.setString(1, sReqId);
            ResultSet iret = stmt.executeQuery();
            iret.next();
            String stateString = iret.getString("state");
            stmt.close();
            conn.commit();
            conn.close();
            if (stateString.equals("closed.completed"))
                executestate = 2;
        }
        catch (WMWorkflowException eException) {
            logger.debug("Pass request exception: " + eException.getMessage());
            System.out.println("Pass request exception: " + eException.getMessage());
        }
        catch (Exception e) {
            logger.debug("Pass request error: " + e.getMessage());
            System.out.println("Pass request error: " + e.getMessage());
        }
        return executestate;
    }

    /**
     * Insert the new request_person_t based on the pass activity
     *
     * @param processDefinitionId - Process Definition Id
     * @param proc - Process
     * @param requestid - Request Id
     * @param actid - Activity Id
     * @param activities - All Activities
     * @param unitid - Unit Id
     * @param roleid - Role Id
     * @param nextPersonId - Next Person Id
     * @return int executestate 0 is failed 1 is successful
     */


    public int addPass(String personid, String processDefinitionId, WMProcessInstance proc,
                       String requestid, String actid, WMActivityInstanceIterator activities,
                       String unitid, String roleid, String nextPersonId, String sProcId) {
        // Works in stages: look up the requester and process name, write the instance state and
        // close the passed activity's rows, add rows for open activities, then under Person
        // Control auto-complete steps that fall to the acting approver or the requester. Returns 1
        // only when all stages finish.
        WMActivityInstance activity;
        Vector uservector = new Vector();
        int executestate = 0;
        int e = 0;
        String sProcName = "";
        String applier = "";
        int conditionvalue = 0;
        // sSql sets request_t.state; sSqlUpdate closes every row of the request for one activity
        // regardless of person; sSqlInsert adds one approver row.
        String sSql = "update request_t set state = ? where requestid = ?";
        String sSqlUpdate = "update request_person_t set state='closed.completed' where requestid=? and activityid=?";
        String sSqlInsert =
                "insert into request_person_t(processname,requestid,personid,activityid,state,url,unitid,roleid,orderno) values(?,?,?,?,?,?,?,?,?)";

        int flag = 0;
        String flagString = "";

        logger.debug("    requestid  " + requestid + "   activityid   " + actid);
        try {
            // applier is request_t.personsid, the person id addCreate stored for the requester; it
            // and sProcName stay empty if no row matches or the lookups fail.
            Connection conn1 = ConnectHelper.getDbConnection();
            PreparedStatement stmt1 = conn1.prepareStatement("select personsid from request_t where requestid=?");
            Connection conn2 = ConnectHelper.getDbConnection();
            PreparedStatement stmt2 = conn2.prepareStatement(
                    "select name from obeprocessdefinition where processdefinitionid=?");
            String sSql2 = "select personsid from request_t where requestid='" + requestid + "'";
            logger.debug(" sql2 is 2 " + sSql2);
            String sSql3 = "select name from obeprocessdefinition where processdefinitionid='" + processDefinitionId +
                           "'";
            logger.debug(" sql3 is 3 " + sSql3);
            stmt1.setString(1, requestid);
            ResultSet rst1 = stmt1.executeQuery();
            stmt2.setString(1, processDefinitionId);
            ResultSet rst2 = stmt2.executeQuery();

            if (rst1.next()) {
                applier = rst1.getString("personsid");
                logger.debug("applier   " + applier + "    requestid  " + requestid + "   activityid   " + actid);
            }
            if (rst2.next()) {

                sProcName = rst2.getString("name");
                logger.debug("sProcName   " + sProcName);
            }
            stmt1.close();
            conn1.commit();
            conn1.close();
            stmt2.close();
            conn2.commit();
            conn2.close();
        }
        catch (Exception ex) {
            logger.debug("stmt error " + ex.getMessage());
        }
        // conn holds the request_t state update and the approver inserts, conn3 the closing of the
        // passed activity's rows; both run without auto-commit and are committed together at the
        // end, conn3 first.
        Connection conn = ConnectHelper.getDbConnection();
        Connection conn3 = ConnectHelper.getDbConnection();

        try {
            WorkflowProcess wp = comunicate.GetProcess(processDefinitionId);
            // As in addCreate, a missing "control" extended attribute throws here and addPass
            // returns 0 before any row changes.
            Map map = wp.getExtendedAttributes();
            String flagMap = map.get("control").
                             toString();
            logger.debug("  get the control's value is  " + flagMap);
            List defActivities = wp.getActivities();
            HashMap hmActivities = new HashMap();
            for (int i = 0; i < defActivities.size(); i++) {
                Activity act = (Activity) defActivities.get(i);
                hmActivities.put(act.getId(), act.getPerformer());
            }
            conn.setAutoCommit(false);
            conn3.setAutoCommit(false);
            PreparedStatement stmt = conn.prepareStatement(sSqlInsert);
            PreparedStatement stmt3 = conn3.prepareStatement(sSqlUpdate);
            logger.debug("sSql " + sSql);
            PreparedStatement stmtState = conn.prepareStatement(sSql);
            // Writes the state of the snapshot pass took after completing the activity.
            bindAll(stmtState, proc.getState().stringValue(), requestid);
            e = stmtState.executeUpdate();
            stmtState.close();

            while (activities.hasNext()) {
                activity = activities.tsNext();
                logger.debug("activity.getId() is " + activity.getId() + "  actid is " + actid);
                // Closes the rows of every approver of the passed activity, so once one person
                // passes it the others' rows for it are closed as well; the usercount value is
                // then read into conditionvalue.
                if (activity.getId().equals(actid)) { /* update the activity which current request user approved */
                    logger.debug("当前activity " + actid);
                    bindAll(stmt3, requestid, actid);

                    e = stmt3.executeUpdate();
                    logger.debug("inside of if sSqlUpdate 4 " + sSqlUpdate);
                    // look up the usercount data field of the process
                    List dataFields = wp.getDataFields();
                    DataField dataField = null;
                    int usercountTag = 0;

                    for (int i = 0; i < dataFields.size(); i++) {
                        dataField = (DataField) dataFields.get(i);
                        if (dataField.getName().equals("usercount")) {
                            usercountTag = 1;
                            break;
                        }
                    }
                    if (usercountTag == 1) {
                        String usercountid = dataField.getId(); //usercount, change with the datafield name
                        logger.debug("  usercountid is  " + usercountid + "   dataField.getName()   is  " +
                                     dataField.getName());
                        WMAttribute wmattr = this.client.getProcessInstanceAttributeValue(sProcId, usercountid);
                        Integer conditionInteger = (Integer) wmattr.getValue();
                        conditionvalue = conditionInteger.intValue();
                        logger.debug("  conditionvalue   is  " + conditionvalue);
                    }

                }

                    // This check runs for every listed activity, not only the passed one; the
                    // passed activity was completed before this listing, so rows are added for the
                    // activities that are open.running.
                    if (activity.getState().stringValue().equals("open.running")) {
                        logger.debug("5555 "+processDefinitionId+"   "+activity.getActivityDefinitionId()+"   "+unitid+"    "+roleid+"    "+applier+"    "+personid);
                        // Approvers are resolved with the unitid and roleid from pass's map, the
                        // requester and the acting approver; uservector is replaced per open
                        // activity, so after the loop it holds the approvers of the last open
                        // activity listed.
                        uservector = comunicate.GetPersons(processDefinitionId, activity.getActivityDefinitionId(),
                                                           unitid, roleid,
                                                           applier, personid);
                        logger.debug("6666 "+uservector.size());
                        for (int i = 0; i < uservector.size(); i++) {
                            personinfo = (PersonInfo) uservector.elementAt(i);
                            logger.debug("7777"+sSqlInsert+"  activity.getActivityDefinitionId()   "+activity.getActivityDefinitionId());
                            logger.debug("Employee 7777 role   "+personinfo.getRoleId());
                            bindAll(stmt, sProcName, requestid, personinfo.getPersonId(),
                                    activity.getId(), activity.getState().stringValue(),
                                    getdata.getUrl(activity.getActivityDefinitionId()),
                                    personinfo.getUnitId(), personinfo.getRoleId(),
                                    Sequence.getNext("SEQ_WFORDERNO"));
                            logger.debug(" 8888 sSqlInsert=   " + sSqlInsert);
                            e = stmt.executeUpdate();
                            logger.debug("8888 completed "+sSqlInsert);
                        }
                    }
            }
            // conn5 closes rows and conn6 inserts follow-on rows outside conn's transaction, while
            // stmt7 is prepared on conn, so its request_t update commits or rolls back together
            // with conn.
            Connection conn5 = ConnectHelper.getDbConnection();
            PreparedStatement stmt5 = conn5.prepareStatement(
                    "update request_person_t set state='closed.completed' where state='open.running' and activityid=?");

            Connection conn6 = ConnectHelper.getDbConnection();
            PreparedStatement stmt6 = conn6.prepareStatement(sSqlInsert);
            Connection conn7 = ConnectHelper.getDbConnection();
            PreparedStatement stmt7 = conn.prepareStatement(sSql);
            // conn5 and conn6 run in auto-commit mode as obtained, so their changes are not
            // undone by the rollback on conn.
            int rst7 = 2;

            boolean rst5 = false;
            // Person Control: when the acting approver or the requester is among the approvers
            // just resolved, every open activity is completed, request_t takes the new instance
            // state, and rows are written for the steps the engine opens next. The usercount value
            // is read and logged here, but no threshold on it is checked.
            if (flagMap.equals("Person Control")) {
                List dataFields = wp.getDataFields();
                DataField dataField = null;
                for (int i = 0; i < dataFields.size(); i++) {
                    dataField = (DataField) dataFields.get(i);
                    if (dataField.getName().equals("usercount")) {
                        break;
                    }
                }
                String usercountid = dataField.getId(); //usercount, change with the datafield name
                logger.debug("flagMap.equals(Person Control) usercount is  " + usercountid);
                WMAttribute wmattr = this.client.getProcessInstanceAttributeValue(sProcId, usercountid);
                Integer conditionInteger = (Integer) wmattr.getValue();
                conditionvalue = conditionInteger.intValue();
                logger.debug("flagMap.equals(Person Control) conditionvalue  is  " + conditionvalue);

                logger.debug("conditionvalue is " + conditionvalue);

                for (int i = 0; i < uservector.size(); i++) {
                    logger.debug("i is  " + i);
                    personinfo = (PersonInfo) uservector.elementAt(i);
                    logger.debug("personinfo.getPersonId()'s value is  " +
                                 personinfo.getPersonId()+"applier is"+applier);
                    // When the match is the requester, personid is swapped to the requester for
                    // this iteration so GetPersons receives the requester in both person
                    // positions; the swap is undone at the end so later iterations compare against
                    // the original approver.
                    if(personid.equals(personinfo.getPersonId()) || applier.equals(personinfo.getPersonId())){
                        String tempPersonid = null;
                        if(applier.equals(personinfo.getPersonId()))
                        {
                          tempPersonid = personid;
                          personid = applier;
                        }
                        logger.debug(" personid is "+personid);
                        activities = this.client.listActivityInstances(new WMFilter(this.filter, 61, sProcId), false);
                        // Without a tag guard, each open.running activity in this listing is
                        // completed in the engine and its open.running rows are closed through
                        // stmt5.
                        while (activities != null && activities.hasNext()) {
                            activity = activities.tsNext();
                            logger.debug("activity.getActivityDefinitionId() is " +activity.getActivityDefinitionId() + " activity.getId() is " +activity.getId());
                            if (activity.getState().stringValue().equals(
                                    "open.running")) {
                                logger.debug("sProcId is  " + sProcId +"activity.getId() is " + activity.getId());
                                this.client.changeActivityInstanceState(sProcId,
                                        activity.getId(),
                                        WMActivityInstanceState.
                                        fromTag("closed.completed"));
                                bindAll(stmt5, activity.getId());
                                rst5 = stmt5.execute();
                                logger.debug("update request_person_t set state='closed.completed' where state='open.running' and activityid='" +
                                             activity.getId() + "'");
                            }
                        }

                        WMProcessInstance wmProc = this.client.
                                                   getProcessInstance(sProcId);
                        logger.debug(sProcId);
                        // Updates request_t with the instance state after those completions, which
                        // lets pass report 2 when this cascade finishes the process.
                        bindAll(stmt7, wmProc.getState().stringValue(), requestid);
                        rst7 = stmt7.executeUpdate();

                        activities = this.client.listActivityInstances(
                                new WMFilter(this.filter, 61, sProcId), false);

                        while (activities != null && activities.hasNext()) {
                            activity = activities.tsNext();

                            if (activity.getState().stringValue().equals(
                                    "open.running")) {
                                logger.debug("activity.getActivityDefinitionId()" +
                                             activity.getActivityDefinitionId());
                                logger.debug("processDefinitionId is " +
                                             processDefinitionId);
                                 logger.debug("personinfo is " +
                                              personinfo.getPersonId()+"||"+personinfo.getRoleId()+"||"+personinfo.getUnitId());
                                logger.debug("applier is " +
                                             applier+"personid is "+personid);

                                // Follow-on approvers are resolved with the matched person's unit
                                // and role; since personinfo is reassigned in the inner loop, a
                                // second open activity in the same listing uses the unit and role
                                // of the last approver inserted.
                                Vector uservectortemp = comunicate.
                                                        GetPersons(
                                                                processDefinitionId,
                                                                activity.
                                                                getActivityDefinitionId(),
                                                                personinfo.
                                                                getUnitId(),
                                                                personinfo.
                                                                getRoleId(),
                                                                applier,
                                                                personid);
                                for (int j = 0;
                                     j < uservectortemp.size(); j++) {
                                    // Appended approvers extend the outer loop, as in addCreate,
                                    // so the cascade continues while the acting approver or the
                                    // requester keeps resolving as an approver.
                                    uservector.addElement(uservectortemp.
                                            elementAt(j));
                                    personinfo = (PersonInfo)
                                                 uservectortemp.elementAt(j);

                                    bindAll(stmt6, sProcName, requestid, personinfo.getPersonId(),
                                            activity.getId(), "open.running",
                                            getdata.getUrl(activity.
                                            getActivityDefinitionId()),
                                            personinfo.getUnitId(), personinfo.getRoleId(),
                                            Sequence.getNext("SEQ_WFORDERNO"));
                                    rst5 = stmt6.execute();
                                    logger.debug(
                                            "sql is insert into request_person_t(processname,requestid,personid,activityid,state,url,unitid,roleid,orderno) values('" +
                                            sProcName + "','" + requestid +
                                            "','" +
                                            personinfo.getPersonId() +
                                            "','" + activity.getId() + "','" +
                                            "open.running" + "','" +
                                            getdata.getUrl(activity.
                            getActivityDefinitionId()) + "','" +
                                            personinfo.getUnitId() + "','" +
                                            personinfo.getRoleId() + "','" +
                                            Sequence.getNext("SEQ_WFORDERNO") +
                                            "')");
                                }
                            }

                        }
                        // Restores the caller's personid that was swapped for the requester above.
                        if(tempPersonid != null){
                          personid = tempPersonid;
                        }
                    }
                }

            }

            stmt7.close();
            conn7.close();

            stmt6.close();
            conn6.close();
            stmt5.close();
            conn5.close();
            stmt3.close();
            stmt.close();
            // conn3 is committed before conn; if conn's commit then fails, the closed rows on
            // conn3 stay committed while the catch rolls back conn.
            conn3.commit();
            conn.commit();
            executestate = 1;
        }
        catch (WMWorkflowException ex) {
            try {
                logger.debug("pass sSqlInsert is 4 "+ex);
                // Rolls back conn and conn3. Both are closed after the catch blocks.
                conn.rollback();
                conn3.rollback();
                this._logger.error("sql error is " + ex);
            }
            catch (Exception subEx) {
              logger.debug(subEx.getCause());
            }
        }
        catch (Exception ex) {
            logger.error("", ex);
            try {
                conn.rollback();
                conn3.rollback();
            }
            catch (Exception rollbackEx) {
            }
            try {
                conn.close();
            }
            catch (Exception closeEx) {
                conn = null;
            }
        }
        finally {
            // Both transactional connections are handed to DBConnection.close on every path.
            DBConnection.close(conn);
            DBConnection.close(conn3);
        }
        return executestate;
    }

    /**
     * To see if there is any request Id contain the user Id.
     *
     * @param requestid - Request Id
     * @param personid - Person Id
     * @return int 0 = false 1= true
     */

    public int UserInList(String requestid, String personid) {
        // Returns 1 when request_person_t has at least one row for the request with exactly this
        // personid, and 0 otherwise or when the query raises an SQLException.
        logger.debug("requestid is " + requestid + "    personid is " + personid);
        int value = 0;
        try {
            Connection conn = ConnectHelper.getDbConnection();
            PreparedStatement stmt = conn.prepareStatement(
                    "select distinct personid from request_person_t where requestid=? and personid=?");
            stmt.setString(1, requestid);
            stmt.setString(2, personid);
            ResultSet rst = stmt.executeQuery();
            while (rst.next()) {
                // The Java comparison repeats the WHERE condition on the returned value, and the
                // loop stops at the first match.
                if (personid.equals(rst.getString("personid"))) {
                    value = 1;
                    break;
                }

            }
            rst.close();
            stmt.close();
            conn.close();
        }
        catch (SQLException ex) {
            logger.debug("public int UserInList error is  " + ex.getMessage());
        }
        logger.debug("UserInList's value is  " + value);
        return value;
    }

    /**
     * Binds values to parameters 1..n in argument order, each as text through String.valueOf:
     * bindAll(stmt, "R1", 5) sets parameter 1 to "R1" and parameter 2 to "5", and a null value is
     * bound as the string "null". More values than placeholders make setString throw an
     * SQLException.
     */
    private static void bindAll(PreparedStatement stmt, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            stmt.setString(i + 1, String.valueOf(values[i]));
        }
    }
}
