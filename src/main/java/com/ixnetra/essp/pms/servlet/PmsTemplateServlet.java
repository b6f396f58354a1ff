/*
 * Serves project-template requests. Each GET or POST body carries a serialized HashMap of nested
 * maps, and its "condition/flag" entry picks one of six database operations. The same map, with
 * any results added, is serialized back as the response. Operations read inputs and write results
 * through slash-separated paths into that shared map. createTemplate snapshots an account's
 * activity, WBS and PBS rows into template tables tagged "template" plus the account id;
 * initialProject copies such a snapshot into the live tables under fresh keys for another account;
 * the other operations add, list and delete templates.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.activity.PeopleInList;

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

public class PmsTemplateServlet extends HttpServlet {
    static Logger logger = Logger.getLogger(PmsTemplateServlet.class);

    private static final String CONTENT_TYPE = "text/html; charset=GBK";
    /**
     * Closed by performTask when a dispatched operation throws; the operation methods declare and
     * use their own local connections of the same name.
     */
    Connection conn = null;
    Vector accountVector = new Vector();
    private Config cfg = new Config("db");
    String defaultAccount = "";
    /**
     * Root of the nested map tree that getFromMap walks and saveToMap extends; performTask sets it
     * to null, then to the deserialized request map, and writes it back as the response.
     */
    HashMap dataMap = new HashMap();

    public void init() throws ServletException {
    }

    /**
     * GET and POST share one handler, and both expect a serialized map in the request body.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        performTask(request, response);
    }

    // One request at a time, each from its own map: the request data are kept in fields.
    public synchronized void performTask(HttpServletRequest request,
                                HttpServletResponse response) throws ServletException,
        IOException {
        // Cleared first so a body that fails to deserialize leaves null rather than the previous
        // request's map; null then makes the dispatch below throw, and a null object is written
        // back.
        dataMap = null;
        try {
        // Each class descriptor read from the body goes through checkClassName before it is
        // resolved, and dynamic proxy classes are refused outright.
        ObjectInputStream ois = new ObjectInputStream(request.getInputStream()) {
            protected Class resolveClass(ObjectStreamClass desc) throws
                IOException, ClassNotFoundException {
                checkClassName(desc.getName());
                return super.resolveClass(desc);
            }

            protected Class resolveProxyClass(String[] interfaces) throws
                IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy", "class not allowed");
            }
        };
        // A body whose top-level object is not a HashMap throws ClassCastException here, which the
        // catch below logs, leaving dataMap null.
        dataMap = (HashMap) ois.readObject();

        } catch (Exception ex) {
            logger.debug("get map error"+ex.getMessage());
        }

        ObjectOutputStream outObject = null;
        try {
            OutputStream outStream = response.getOutputStream();
            outObject = new ObjectOutputStream(outStream);
            // A missing "condition/flag" entry makes toString throw NullPointerException, while an
            // unknown flag matches no branch and the map is echoed back unchanged; in both cases
            // the response is still written below.
            try {
                // 判断数据来源
                String condition = getFromMap("condition/flag").toString();
                // 新建模板查询项目
                if(condition.equals("createTemplate")){
                    createTemplate();
                }else if(condition.equals("initialProject")){
                    initialProject();
                }//维护模板
                else if(condition.equals("loadTemplate")){
                    loadTemplate();
                }else if(condition.equals("loadAccount")){
                    loadAccount();
                }else if(condition.equals("addTemplate")){
                    // addTemplate inserts the template header and then calls createTemplate
                    // itself, so this one flag does both steps.
                    addTemplate();
                }else if(condition.equals("deleteTemplate")){
                    deleteTemplate();
                }

            } catch (Exception ex) {
                // Failures inside an operation are logged and swallowed here, so the map goes back
                // to the client with whatever results were saved before the failure.
                if (conn != null) {
                    conn.close();
                }
                logger.debug("85"+ex.getMessage());

            }

            outObject.writeObject(dataMap);
            outObject.flush();
            outObject.close();
        } catch (Exception ex) {
            if (outObject != null) {
                outObject.close();
            }
            // Reached when the response stream cannot be opened or written, for example when the
            // map holds an object that cannot be serialized.
            logger.debug("95"+ex.getMessage());
        }
    }
    /**
     * Deletes each template whose account id is a key of the "template/del" map; the values are
     * ignored. The header row goes by bare account_id, then the three snapshot tables by the
     * tagged id: key 42 removes snapshot rows tagged "template42". No transaction is opened, so
     * each delete follows the connection's commit mode. A missing "template/del" entry throws and
     * is only logged.
     */
    public void deleteTemplate(){
        DbAccessor dbAcc = null;
        Connection conn = null;
        Statement stateMent = null;
        try {
            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();

            stateMent = conn.createStatement();

            HashMap accountidMap = (HashMap)getFromMap("template/del");
            Object[] keyArray = accountidMap.keySet().toArray();
            for(int i=0;i<keyArray.length;i++){
                String sql = "delete essp_pms_template_main_t where account_id='"+escapeSql(keyArray[i].toString())+"'";
                stateMent.execute(sql);
                // the rows copied into the template tables go with it, or a new template of the
                // same account would hold them twice
                String[] copies = {"delete essp_pwp_template_temcln where account_id=?",
                        "delete essp_pms_template_wbs_t where account_id=?",
                        "delete essp_pms_template_pbs_t where acc_id=?"};
                for (int j = 0; j < copies.length; j++) {
                    PreparedStatement pstmt = conn.prepareStatement(copies[j]);
                    // The snapshot rows carry the tag that createTemplate wrote, not the bare
                    // account id, hence the prefix.
                    pstmt.setString(1, "template" + keyArray[i]);
                    pstmt.executeUpdate();
                    pstmt.close();
                }

            }
            stateMent.close();
            conn.close();
            dbAcc.close();
        } catch (Exception ex) {
            logger.debug(ex.getMessage()+ex.getClass());
            closeQuietly(stateMent, conn, dbAcc);
        }
    }

    /**
     * Lists every row of essp_sys_account_t as PeopleInList objects, with userId set from id and
     * userName from account_name, and saves them under "template/loadAccount/accounts". On any
     * failure only a log line is written and no list is saved.
     */
    public void loadAccount(){
        try {
            DbAccessor dbAcc = DbAccessor.getDefaultInstance();
            Connection conn = dbAcc.getConnection();

            Statement stateMent = conn.createStatement();
            String sql = "";
            Vector accountsVector = new Vector();
            sql = "select t.id,t.account_name from essp_sys_account_t t";

            ResultSet rst = stateMent.executeQuery(sql);
            while (rst.next()) {
                PeopleInList account = new PeopleInList();
                account.setUserId(rst.getString("id"));
                account.setUserName(rst.getString("account_name"));
                accountsVector.add(account);


            }

            saveToMap("template/loadAccount/accounts", accountsVector);
            stateMent.close();
            conn.close();
            dbAcc.close();
        } catch (Exception ex) {
            logger.debug(ex.getMessage()+ex.getClass());
        }

    }
    /**
     * Saves one Object[3] per template header row under "template/templatetable/table". Slot 0
     * holds the template's id and name, slot 1 its account's id and name (looked up from a first
     * pass over essp_sys_account_t), and slot 2 the description. addTemplate reads the same
     * three-slot layout from "template/createtemplate/value".
     */
    public void loadTemplate(){
        DbAccessor dbAcc = null;
        Connection conn = null;
        Statement stateMent = null;
        try {
            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();

            stateMent = conn.createStatement();
            String sql = "";
            Vector returnVector = new Vector();
            HashMap accountMap = new HashMap();
            // 得到accountid对应的账户名的数组
            sql = "select t.id,t.account_name from essp_sys_account_t t";

            ResultSet rst = stateMent.executeQuery(sql);
            while (rst.next()) {
                accountMap.put(rst.getString("id"),rst.getString("account_name"));

            }
            rst.close();
            sql = "select * from essp_pms_template_main_t";

            rst = stateMent.executeQuery(sql);
            while (rst.next()) {
                Object[] value = new Object[3];
                PeopleInList account = new PeopleInList();
                account.setUserId(rst.getString("account_id"));
                String accountName = (String) accountMap.get(rst.getString("account_id"));
                // An account id with no matching account row gets an empty name instead of null.
                account.setUserName(accountName == null ? "" : accountName);

                PeopleInList template = new PeopleInList();
                template.setUserId(rst.getString("template_id"));
                template.setUserName(rst.getString("template_name"));

                value[0] = template;
                value[1] = account;
                value[2] = rst.getString("description");
                returnVector.add(value);


            }

            saveToMap("template/templatetable/table", returnVector);
            accountMap.clear();
            stateMent.close();
            conn.close();
            dbAcc.close();
        } catch (Exception ex) {
            logger.debug(ex.getMessage()+ex.getClass());
            closeQuietly(stateMent, conn, dbAcc);
        }

    }

    /**
     * Instantiates the template of account "template/createtemplate/accountid" into account
     * "condition/accountid" in one transaction. It copies the tagged snapshot rows into the live
     * tables and gives each copied activity, WBS and PBS row a fresh key. It then rewrites every
     * reference to the old keys and finally retags the copies with the target account. Any failure
     * rolls back everything and restores the saved auto-commit mode.
     */
    public void initialProject(){
        DbAccessor dbAcc = null;
        Connection conn = null;
        Statement stateMent = null;
        boolean autoCommit = true;
        try {
            String accountid = escapeSql(getFromMap("template/createtemplate/accountid").toString());
            String curAccountid = escapeSql(getFromMap("condition/accountid").toString());
            String flag = "";
            int count=0;
            HashMap activityKeyMap = new HashMap();
            HashMap wbsKeyMap = new HashMap();
            HashMap pbsKeyMap = new HashMap();


            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();
            // The previous mode is kept so both the commit path and rollbackQuietly can restore
            // it.
            autoCommit = conn.getAutoCommit();
            conn.setAutoCommit(false);

            stateMent = conn.createStatement();
          // 新插入记录的accountid加上template
            String sql = "insert into essp_pwp_temcln  select * from essp_pwp_template_temcln where account_id='template"+accountid+"' and ACTIVITY_TYPE='activity'";
            // The copies still carry the "template"+id tag in the live tables, and that tag is
            // what lets each later select and update reach only these new rows, not the snapshot
            // or other accounts' rows.
            boolean result = stateMent.execute(sql);
            sql = "insert into essp_pms_wbs_t  select * from essp_pms_template_wbs_t where account_id='template"+accountid+"'";
            result = stateMent.execute(sql);
            sql = "insert into essp_pms_pbs_t  select * from essp_pms_template_pbs_t where ACC_ID='template"+accountid+"'";
            result = stateMent.execute(sql);
            // 新插入记录进行主键重新编号
            //第一步，放入活动
            sql = "select id from essp_pwp_temcln where account_id='template"+accountid+"' and ACTIVITY_TYPE='activity'";
            ResultSet rst = stateMent.executeQuery(sql);
            while(rst.next()){
                // Key and value start equal; the value is replaced below by a new sequence number,
                // turning the map into old key to new key.
                activityKeyMap.put(rst.getString("id"),rst.getString("id"));
            }
            rst.close();

            // 第二步，放入wbs
            sql = "select wbs_id from essp_pms_wbs_t where account_id='template" + accountid + "'";
            rst = stateMent.executeQuery(sql);
            while (rst.next()) {
                wbsKeyMap.put(rst.getString("wbs_id"), rst.getString("wbs_id"));
            }

            rst.close();
            // 第三步，放入pbs
            sql = "select pbs_id from essp_pms_pbs_t where ACC_ID='template" +accountid + "'";
            rst = stateMent.executeQuery(sql);
            while (rst.next()) {
                pbsKeyMap.put(rst.getString("pbs_id"), rst.getString("pbs_id"));
            }

            rst.close();

            // 第一步，活动；定义新的活动ID
            Object[] keyArray = activityKeyMap.keySet().toArray();
            // The key array is taken before the puts, and putting to an existing key adds no
            // entry, so the loop covers each key once. If the sequence returns no row, the key
            // keeps mapping to itself and its updates below change nothing.
            for(int i=0;i<keyArray.length;i++){
              sql = "select essp_pwp_temcln_id_seq.nextval as id  from dual";
              rst = stateMent.executeQuery(sql);
              if(rst.next()){
                  activityKeyMap.put(keyArray[i].toString(),rst.getString("id"));
              }
              rst.close();
            }

            // wbskey
            keyArray = wbsKeyMap.keySet().toArray();
            // WBS and PBS keys both come from ESSP_PMS_SEQ, while activity keys use their own
            // sequence.
            for (int i = 0; i < keyArray.length; i++) {
                sql = "select ESSP_PMS_SEQ.NEXTVAL as id  from dual";
                rst = stateMent.executeQuery(sql);
                if (rst.next()) {
                    wbsKeyMap.put(keyArray[i].toString(), rst.getString("id"));
                }
                rst.close();
            }
            // pbs

            keyArray = pbsKeyMap.keySet().toArray();
            for (int i = 0; i < keyArray.length; i++) {
                sql = "select ESSP_PMS_SEQ.NEXTVAL as id from dual";
                rst = stateMent.executeQuery(sql);
                if (rst.next()) {
                    pbsKeyMap.put(keyArray[i].toString(), rst.getString("id"));
                }
                rst.close();
            }

            // 第一步，修改活动，activity

            keyArray = activityKeyMap.keySet().toArray();
            for (int i = 0; i < keyArray.length; i++) {
                String curid = keyArray[i].toString();
                sql = "update essp_pwp_temcln set id='" +
                      activityKeyMap.get(curid).toString() +
                      "' where id='" + curid + "' and account_id='template" +
                      accountid + "'";
                int resultFlag = stateMent.executeUpdate(sql);
                // 修改pbs表中的关于活动的主键id
                sql = "update essp_pms_pbs_t set activity_id='" +
                      activityKeyMap.get(curid).toString() +
                      "' where activity_id='" + curid + "' and acc_id='template" +
                      accountid + "'";
                // PBS rows point at activities, so each activity's new id is applied to both
                // tables in the same pass.
                resultFlag = stateMent.executeUpdate(sql);

            }

            // 修改wbs表

            keyArray = wbsKeyMap.keySet().toArray();
            for (int i = 0; i < keyArray.length; i++) {
                String curid = keyArray[i].toString();
                sql = "update essp_pms_wbs_t set wbs_id='" +
                      wbsKeyMap.get(curid).toString() + "' where wbs_id='" +
                      curid + "' and account_id='template" +
                      accountid + "'";
                int resultFlag = stateMent.executeUpdate(sql);
                // Parent links use the same mapping whichever key comes first. With 10→500 and
                // 11→501, row 11 whose up_wbs_id is 10 ends as 501 under parent 500.
                sql = "update essp_pms_wbs_t set up_wbs_id='" +
                        wbsKeyMap.get(curid).toString() + "' where up_wbs_id='" +
                        curid + "' and account_id='template" +
                        accountid + "'";
                resultFlag = stateMent.executeUpdate(sql);

                // 修改pbs表中的关于wbs的id
                sql = "update essp_pms_pbs_t set wbs_id='" +
                      wbsKeyMap.get(curid).toString() + "' where wbs_id='" +
                      curid + "' and acc_id='template" +
                      accountid + "'";

                resultFlag = stateMent.executeUpdate(sql);

                sql = "update essp_pwp_temcln set wbs_id='" +
                      wbsKeyMap.get(curid).toString() + "' where wbs_id='" +
                      curid + "' and account_id='template" +
                      accountid + "'";
                // Activities also reference WBS nodes, so their wbs_id is remapped too.
                resultFlag = stateMent.executeUpdate(sql);

            }

            // 修改pbs


            keyArray = pbsKeyMap.keySet().toArray();
            for (int i = 0; i < keyArray.length; i++) {
                String curid = keyArray[i].toString();
                sql = "update essp_pms_pbs_t set pbs_id='" +
                      pbsKeyMap.get(curid).toString() + "' where pbs_id='" +
                      curid + "' and acc_id='template" +
                      accountid + "'";
                int resultFlag = stateMent.executeUpdate(sql);
                sql = "update essp_pms_pbs_t set up_pbs_id='" +
                        pbsKeyMap.get(curid).toString() + "' where up_pbs_id='" +
                        curid + "' and acc_id='template" +
                        accountid + "'";
                resultFlag = stateMent.executeUpdate(sql);


            }
            // 修改account
            sql = "update essp_pwp_temcln set account='"+curAccountid+"' where account_id='template"+accountid+"'";
            // The account column is rewritten before account_id in essp_pwp_temcln because this
            // update still finds the rows by the old tag; retagging account_id first would leave
            // it matching nothing.
            int accountFlag = stateMent.executeUpdate(sql);
            // 修改account_id
            sql = "update essp_pms_wbs_t set account_id='"+curAccountid+"' where account_id='template"+accountid+"'";
            accountFlag = stateMent.executeUpdate(sql);
            sql = "update essp_pms_pbs_t set acc_id='"+curAccountid+"' where acc_id='template"+accountid+"'";
            accountFlag = stateMent.executeUpdate(sql);
            sql = "update essp_pwp_temcln set account_id='"+curAccountid+"' where account_id='template"+accountid+"'";
            accountFlag = stateMent.executeUpdate(sql);

            conn.commit();
            conn.setAutoCommit(autoCommit);
            stateMent.close();
            conn.close();
            dbAcc.close();
        } catch (Exception ex) {
            logger.debug(ex.getClass() + ex.getMessage());
            rollbackQuietly(conn, autoCommit);
            closeQuietly(stateMent, conn, dbAcc);
        }

    }

    public static void main(String[] args) {
        PmsTemplateServlet projectRBSSrv = new PmsTemplateServlet();
    }


    /**
     * Reads the Object[3] at "template/createtemplate/value" (template, account, description) and
     * gives the template a fresh id from ESSP_PMS_TEMPLATE_ID. After inserting the header row, it
     * stores the array and the account id back and calls createTemplate to snapshot that account's
     * rows. The template name comes from the PeopleInList's toString.
     */
    public  void addTemplate(){

        try {
            Object[] value = (Object[])getFromMap("template/createtemplate/value");
            PeopleInList name = (PeopleInList)value[0];
            String templateName = name.toString();
            PeopleInList account = (PeopleInList)value[1];
            String templateDescription = value[2].toString();
            String templateId = "";

            DbAccessor dbAcc = DbAccessor.getDefaultInstance();
            Connection conn = dbAcc.getConnection();

            Statement stateMent = conn.createStatement();

            // 获取templateId
            String sql = "select ESSP_PMS_TEMPLATE_ID.NEXTVAL as id from dual";

            ResultSet rst = stateMent.executeQuery(sql);
            if (rst.next()) {
                templateId = rst.getString("id");
            }
            // Writing the id into the same object returns it to the client in slot 0 of the
            // response map.
            name.setUserId(templateId);
            // 插入记录
            sql = "insert into ESSP_PMS_TEMPLATE_MAIN_T (TEMPLATE_ID, TEMPLATE_NAME, ACCOUNT_ID, DESCRIPTION) values ('"+
                  escapeSql(templateId)+"', '"+escapeSql(templateName)+"', '"+escapeSql(account.getUserId())+"', '"+escapeSql(templateDescription)+"')";
            stateMent.execute(sql);
            conn.close();
            dbAcc.close();
            value[0] = name;
            saveToMap("template/createtemplate/value",value);
            // createTemplate reads its account from this path, so this save must come before the
            // call.
            saveToMap("template/createtemplate/accountid",account.getUserId());
            // createTemplate opens its own connection and transaction, separate from the insert
            // above.
            createTemplate();
        } catch (Exception ex) {
            System.out.println(ex.getMessage() + ex.getClass());
        }

    }
    /**
     * Within one transaction, copies the activity-type rows of essp_pwp_temcln whose account
     * column matches, plus the account's WBS and PBS rows, into the three template tables. It then
     * retags the copies' account_id or ACC_ID as "template" plus the id, so 42 becomes
     * "template42". That tag is what initialProject and deleteTemplate look up.
     */
    public void createTemplate() {
        DbAccessor dbAcc = null;
        Connection conn = null;
        Statement stateMent = null;
        boolean autoCommit = true;
        try {
            String accountid = escapeSql(getFromMap("template/createtemplate/accountid").toString());
            String flag = "";
            int count = 0;
            HashMap activityKeyMap = new HashMap();


            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();
            autoCommit = conn.getAutoCommit();
            conn.setAutoCommit(false);

            stateMent = conn.createStatement();
            // Keys are copied unchanged here; initialProject renumbers them when the template is
            // instantiated.
            String sql = "insert into essp_pwp_template_temcln select * from essp_pwp_temcln where account='" +accountid + "' and ACTIVITY_TYPE='activity'";
            boolean result = stateMent.execute(sql);
            sql =
                    "insert into essp_pms_template_wbs_t select * from essp_pms_wbs_t where account_id='" +
                    accountid + "'";
            result = stateMent.execute(sql);
            sql =
                    "insert into essp_pms_template_pbs_t select * from essp_pms_pbs_t where ACC_ID='" +
                    accountid + "'";
            result = stateMent.execute(sql);
            //修改accountid

            sql =
                    "update essp_pwp_template_temcln set account_id='template" + accountid + "' where account='" + accountid + "' and ACTIVITY_TYPE='activity'";
            result = stateMent.execute(sql);
            sql =
                    "update essp_pms_template_wbs_t set account_id='template" + accountid +
                    "' where account_id='" +
                    accountid + "'";
            result = stateMent.execute(sql);
            sql =
                    "update essp_pms_template_pbs_t set ACC_ID ='template" + accountid + "' where ACC_ID='" + accountid + "'";
            result = stateMent.execute(sql);

            conn.commit();
            conn.setAutoCommit(autoCommit);
            conn.close();
            dbAcc.close();


        } catch (Exception ex) {
            logger.debug(ex.getMessage() + ex.getClass());
            rollbackQuietly(conn, autoCommit);
            closeQuietly(stateMent, conn, dbAcc);
        }


    }


    /**
     * Walks the slash-separated path from dataMap, creating an empty HashMap for each missing
     * intermediate key, then puts value at the last key and overwrites any earlier value. For
     * example, "template/loadAccount/accounts" ends at
     * dataMap["template"]["loadAccount"]["accounts"]. An intermediate entry that is not a HashMap
     * throws ClassCastException, and a null dataMap throws NullPointerException.
     */
    public void  saveToMap(String path,Object value){
          Object curValue = null;
          Vector maps = new Vector();
          HashMap tempMap = dataMap;
          maps.add(tempMap);

          String[] paths = path.split("/");
          for(int i=0;i<paths.length-1;i++){
              Object obj = tempMap.get(paths[i] );
              if(obj==null){
                tempMap.put(paths[i],new HashMap());
              }
              tempMap =(HashMap) tempMap.get(paths[i] );

              maps.add(tempMap);
          }
          tempMap.put(paths[paths.length-1],value);
    }

    /**
     * Follows the same path layout as saveToMap without creating anything. A missing intermediate
     * or last key returns null, and a path without a slash reads a top-level entry.
     */
    public Object getFromMap(String path){
        Object curValue = null;
        HashMap tempMap = dataMap;

        String[] paths = path.split("/");
        for (int i = 0; i < paths.length - 1; i++) {
            Object obj = tempMap.get(paths[i]);
            if (obj == null) {
                return null;
            }else{
                tempMap = (HashMap)obj;
            }



        }
        return tempMap.get(paths[paths.length-1]);
    }
    public void destroy() {
    }

    // 只允许反序列化本程序及基础Java数据类型
    private static void checkClassName(String name) throws InvalidClassException {
        // Array names are reduced to their element type: "[[Ljava.util.HashMap;" becomes
        // "java.util.HashMap", while a one-letter element such as "[I" is a primitive array and is
        // accepted at once.
        String className = name;
        boolean isArray = false;
        while (className.startsWith("[")) {
            className = className.substring(1);
            isArray = true;
        }
        if (isArray) {
            if (className.length() == 1) {
                return;
            }
            if (className.startsWith("L") && className.endsWith(";")) {
                className = className.substring(1, className.length() - 1);
            }
        }
        // Listed packages must match exactly, so subpackages such as java.util.concurrent are
        // refused, while the program's own prefix admits all its subpackages. A class with no
        // package yields an empty name and is refused.
        int dot = className.lastIndexOf('.');
        String pkg = dot < 0 ? "" : className.substring(0, dot);
        if (pkg.equals("java.lang") || pkg.equals("java.util")
            || pkg.equals("java.math") || pkg.equals("java.sql")
            || pkg.equals("sun.util.calendar") || pkg.startsWith("com.ixnetra.")) {
            return;
        }
        throw new InvalidClassException(name, "class not allowed");
    }

    /**
     * Rolls back only when the connection exists and auto-commit is off, meaning the failing
     * method got as far as setAutoCommit(false); it then restores the mode the caller saved.
     * Errors are logged, not thrown, so the caller's cleanup still runs.
     */
    private static void rollbackQuietly(Connection conn, boolean autoCommit) {
        try {
            if (conn != null && !conn.getAutoCommit()) {
                conn.rollback();
                conn.setAutoCommit(autoCommit);
            }
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
    }

    /**
     * Each close has its own try, so a failure on one still lets the later ones run. Nulls are
     * skipped, so callers pass whatever they had opened before failing.
     */
    private static void closeQuietly(Statement stateMent, Connection conn, DbAccessor dbAcc) {
        try {
            if (stateMent != null) {
                stateMent.close();
            }
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
        try {
            if (dbAcc != null) {
                dbAcc.close();
            }
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
    }

    // 将单引号转义，使值保持在SQL字符串字面量内
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside a quoted SQL literal, so it's becomes it''s;
        // null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

}
