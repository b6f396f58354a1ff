/*
 * Answers a client that sends a serialized Vector holding a user name and an account id, and
 * writes back one serialized HashMap built from database lookups. performTask opens two JDBC
 * connections with settings from the "db" resource bundle and decodes the request. It then calls
 * getAccount for a non-empty user, and getCustomer and getEnvironmentDetail for a non-empty
 * account; each helper puts its results into dataMap under its own keys. The helpers share the
 * conn, conn1, preSt and preSt1 fields, so they only work while performTask holds the connections
 * open. A key whose lookup was skipped or failed is absent from the reply.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.project.AccountData;
import com.ixnetra.essp.pms.project.CustomerData;
import com.ixnetra.essp.pms.project.EnvironmentItemData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PmsAccountServlet extends HttpServlet {
    private static final String CONTENT_TYPE = "text/html; charset=GBK";
    /**
     * Outer queries run on conn. conn1 carries the per-unit queries that getAccount issues while a
     * result set from conn is still being read. Both are opened and closed within each performTask
     * call.
     */
    Connection conn = null;
    Connection conn1 = null;
    /**
     * Reused across requests: getAccount clears and refills this same Vector and puts it in
     * dataMap. This works because performTask is synchronized and serializes the map before the
     * next call can clear it.
     */
    Vector accountVector = new Vector();
    /**
     * Holds the ID of the first account row in ACCOUNT_CODE order. It is never put into dataMap.
     */
    String defaultAccount = "";
    HashMap dataMap = new HashMap();
    /**
     * Shared by every helper query. Each helper reassigns it, so a statement stays valid only
     * until the next helper runs.
     */
    PreparedStatement preSt = null;
    PreparedStatement preSt1 = null;

    public void init() throws ServletException {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // Only GET sets the content type. POST leaves it unset before the binary object stream is
        // written.
        response.setContentType(CONTENT_TYPE);
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        performTask(request, response);
    }

    // One request at a time, each answered with its own map: the request data are kept in fields.
    private synchronized void performTask(HttpServletRequest request,
                             HttpServletResponse response) throws
        ServletException, IOException {
        // Each request gets a fresh map, so keys from an earlier call never appear in this reply.
        dataMap = new HashMap();
        // Database settings are read again from the bundle on every request. A missing key throws
        // MissingResourceException before any stream is opened, so nothing is written back.
        ResourceBundle res = ResourceBundle.getBundle("db");
        String dbDriver = res.getString("DB.Driver");
        String dbUrl = res.getString("DB.URL");
        String dbUserName = res.getString("DB.Username");
        String dbPassword = res.getString("DB.Password");
        // Builds a loopback base URL from this request's port and context path and stores it in a
        // static field of Account. Each request overwrites that field.
        String appServerUrl = "http://127.0.0.1:" + request.getServerPort() +
            request.getContextPath();
        Account.SREVERURL = appServerUrl;
        String account = "";
        String user = "";
        ObjectOutputStream outObject = null;
        ObjectInputStream inObject = null;
        Vector paras = null;
        try {
            OutputStream outStream = response.getOutputStream();
            // Constructing the ObjectOutputStream writes its stream header to the response at
            // once, before the request body is read.
            outObject = new ObjectOutputStream(outStream);
            InputStream inStream = request.getInputStream();
            // Deserialization accepts only Vector, String and Object[], the last being the array
            // that backs a Vector's elements. Any other class raises InvalidClassException inside
            // readObject. The inner catch handles it, so the client still receives an empty map.
            inObject = new ObjectInputStream(inStream) {
                protected Class resolveClass(ObjectStreamClass desc) throws
                    IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.equals("java.util.Vector") &&
                        !name.equals("java.lang.String") &&
                        !name.equals("[Ljava.lang.Object;")) {
                        throw new InvalidClassException(name,
                            "Unexpected class in request");
                    }
                    return super.resolveClass(desc);
                }
            };
            try {
                Class.forName(dbDriver);
                conn = DriverManager.getConnection(dbUrl, dbUserName,
                                                   dbPassword);
                conn1 = DriverManager.getConnection(dbUrl, dbUserName,
                    dbPassword);
                // The request holds the user at element 0 and the account id at element 1, both as
                // Strings. A null or empty entry skips its lookup. A non-String entry throws
                // ClassCastException, which also ends in an empty map.
                paras = (Vector) inObject.readObject();
                if (paras != null && paras.size() > 0) {
                    if (paras.get(0) != null &&
                        !((String) paras.get(0)).equals("")) {
                        user = (String) paras.get(0);
                    }
                    if (paras.get(1) != null &&
                        !((String) paras.get(1)).equals("")) {
                        account = (String) paras.get(1);
                    }
                }
                if (!user.equals("")) {
                    getAccount(user);
                }
                if (!account.equals("")) {
                    getCustomer(account);
                    getEnvironmentDetail(account);
                }
            }
            catch (Exception ex) {
                // After a failure, the map keeps whatever the helpers had stored before the
                // exception, and it is still serialized below.
                if (preSt != null) {
                    preSt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                ex.printStackTrace();
            }
            finally {
                if (conn1 != null) {
                    conn1.close();
                }
                if (conn != null) {
                    conn.close();
                }
            }
            // Reached after success or after an inner failure. The client gets a map, possibly
            // empty, as long as the streams and the closes above succeed.
            outObject.writeObject(dataMap);
            outObject.flush();
            outObject.close();
            inObject.close();
        }
        catch (Exception ex) {
            // Failures in the streams or in closing end here without the map being written.
            if (outObject != null) {
                outObject.close();
            }
            if (inObject != null) {
                inObject.close();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Collects the accounts managed by the user, the accounts of the units
     * the user manages and of their child units, and the user's group accounts.
     */
    private void getAccount(String user) {
        // Builds one query: rows managed by the user, plus an "or ( id = N )" term for each open
        // account of each unit the user manages, of units whose parent_id is that unit, and for
        // each group account id. The matching rows become AccountData entries.
        if (user != null && !user.equals("")) {
            int unit_layer = 0;
            int new_layer = 0;
            if (accountVector != null) {
                accountVector.clear();
            }
            String[] accIds = AccountGroup.getUserAccIds(user);
            String sqlStr_unit =
                "select unit.*,result.layer from essp_upms_unit unit,essp_upms_alloc_result result where unit.manager =? and unit.unit_id=result.unit_id";
            String sqlstring = "";
            String organization = "";
            try {
                preSt = conn.prepareStatement(sqlStr_unit);
                preSt.setString(1, user);
                ResultSet rs3 = preSt.executeQuery();
                while (rs3.next()) {
                    unit_layer = rs3.getInt("layer");
                    organization = rs3.getString("unit_id");
                    String sqlStr_account =
                        "select account.*,result.unit_id,result.layer from essp_sys_account_t account, essp_upms_alloc_result result where account.organization=result.unit_id and account.status != 'Closed' and result.unit_id =?";
                    try {
                        preSt1 = conn1.prepareStatement(sqlStr_account);
                        preSt1.setString(1, organization);
                        ResultSet rs5 = preSt1.executeQuery();
                        // Appends one id term per open account of this unit. organization and
                        // unit_layer end up with the last row's values; since the query filters on
                        // unit_id equal to organization, organization still names the same unit.
                        while (rs5.next()) {
                            sqlstring = sqlstring + " or ( id = " +
                                        rs5.getString("id") + " )";
                            organization = rs5.getString("unit_id");
                            unit_layer = rs5.getInt("layer");
                        }
                        rs5.close();
                        preSt1.close();
                    }
                    catch (Exception ex) {
                        // A failing per-unit query is only printed. Terms appended so far stay,
                        // and the loop goes on.
                        ex.printStackTrace();
                    }
                    {
                        new_layer = unit_layer;
                        // Second pass: the same organization is bound as parent_id, adding open
                        // accounts of units listed with this unit as parent.
                        sqlStr_account =
                            "select account.*,result.unit_id,result.layer from essp_sys_account_t account, essp_upms_alloc_result result where account.organization=result.unit_id and account.status != 'Closed' and result.parent_id =?";
                        try {
                            preSt1 = conn1.prepareStatement(sqlStr_account);
                            preSt1.setString(1, organization);
                            ResultSet rs5 = preSt1.executeQuery();
                            while (rs5.next()) {
                                sqlstring = sqlstring + " or ( id = " +
                                            rs5.getString("id") + " )";
                                organization = rs5.getString("unit_id");
                                unit_layer = rs5.getInt("layer");
                            }
                            rs5.close();
                            preSt1.close();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                rs3.close();
                preSt.close();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int nlist = 0;
                if (accIds != null) {
                    nlist = accIds.length;
                }
                for (int j = 0; j < nlist; j++) {
                    // Each group id is parsed as an integer before it is spliced in. The first
                    // non-numeric id throws, is printed by the catch below, and drops itself and
                    // every later group id.
                    sqlstring = sqlstring + " or ( id = " +
                                Integer.parseInt(accIds[j]) + " )";
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Example: with one managed unit whose open accounts are 12 and 7 and no group ids,
            // the text ends "where ( MANAGER = ?)  or ( id = 12 ) or ( id = 7 )order by
            // ACCOUNT_CODE". With no extra ids, only the MANAGER filter remains.
            String sqlStr =
                "select * from ESSP_SYS_ACCOUNT_T where ( MANAGER = ?) " +
                sqlstring + "order by ACCOUNT_CODE";
            try {
                preSt = conn.prepareStatement(sqlStr);
                preSt.setString(1, user);
                ResultSet rs4 = preSt.executeQuery();
                int count = 0;
                while (rs4.next()) {
                    // count only marks the first row, so defaultAccount gets the ID of the lowest
                    // ACCOUNT_CODE. When there are no rows, it keeps its previous value.
                    if (count == 0) {
                        defaultAccount = rs4.getString("ID");
                    }
                    AccountData da = new AccountData();
                    da.setAccountCode(rs4.getString("ACCOUNT_CODE"));
                    da.setAccountID(rs4.getString("ID"));
                    da.setAccountName(rs4.getString("ACCOUNT_NAME"));
                    da.setAccountType(rs4.getString("ACCOUNT_TYPE"));
                    da.setActualFinish(rs4.getString("ACTUAL_FINISH"));
                    da.setActualStart(rs4.getString("ACTUAL_START"));
                    da.setDescription(rs4.getString("DESCRIPTION"));
                    da.setManager(rs4.getString("MANAGER"));
                    da.setOrganization(rs4.getString("ORGANIZATION"));
                    da.setPlanFinish(rs4.getString("PLAN_FINISH"));
                    da.setPlanStart(rs4.getString("PLAN_START"));
                    accountVector.add(da);
                    count++;
                }
                rs4.close();
                preSt.close();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Put even when queries failed, so the list may be empty or partial.
            dataMap.put("Account_List", accountVector);
        }
    }

    /**
     * Loads every customer row for the account, in ID order, into CustomerData objects stored
     * under "Customer_Model". If the query fails, the key is left out.
     */
    private void getCustomer(String account) {
        if (account != null && !account.equals("")) {
            Vector vector = new Vector();
            String sqlStr =
                "select * from ESSP_SYS_PROJECT_CUSTOMER where ACCOUNTID= ? order by ID";
            System.out.println(sqlStr);
            try {
                preSt = conn.prepareStatement(sqlStr);
                preSt.setString(1, account);
                ResultSet rs = preSt.executeQuery();
                while (rs.next()) {
                    CustomerData da = new CustomerData();
                    da.name = rs.getString("NAME");
                    da.organization = rs.getString("ORGANIZATION");
                    da.title = rs.getString("TITLE");
                    da.is_manager = rs.getString("IS_MANAGER");
                    da.phone = rs.getString("PHONE");
                    da.fax = rs.getString("FAX");
                    da.email = rs.getString("EMAIL");
                    da.userName = rs.getString("USER_NAME");
                    da.password = rs.getString("PASSWORD");
                    da.accountID = rs.getString("ACCOUNTID");
                    da.ID = rs.getString("ID");
                    da.enable = rs.getString("ENABLE");
                    vector.add(da);
                }
                dataMap.put("Customer_Model", vector);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the account's environment rows in ID order into two parallel Vectors.
     * Environment_Detail holds one EnvironmentItemData per row, and Environment_List holds that
     * row's NAME at the same index, duplicates included. Both are put only after the loop, so a
     * failure sets neither key.
     */
    private void getEnvironmentDetail(String account) {
        if (account != null && !account.equals("")) {
            Vector vector = new Vector();
            Vector vector_NAME = new Vector();
            String sqlStr =
                "select * from ESSP_PMS_ENVIRONMENT where ACCOUNTID = ? ORDER BY ID";
            System.out.println(sqlStr);
            try {
                preSt = conn.prepareStatement(sqlStr);
                preSt.setString(1, account);
                ResultSet rs1 = preSt.executeQuery();
                while (rs1.next()) {
                    EnvironmentItemData da = new EnvironmentItemData();
                    da.listName = rs1.getString("NAME");
                    da.name = rs1.getString("ITEM_NAME");
                    da.category = rs1.getString("ITEM_CATEGORY");
                    da.requirement = rs1.getString("ITEM_REQUIREMENT");
                    da.start = rs1.getString("ITEM_START");
                    da.finish = rs1.getString("ITEM_FINISH");
                    da.number = rs1.getString("ITEM_NUMBRE");
                    da.remark = rs1.getString("ITEM_REMARK");
                    da.accountID = rs1.getString("ACCOUNTID");
                    da.manager = rs1.getString("MANAGER");
                    da.id = rs1.getString("ID");
                    vector.add(da);
                    vector_NAME.add(rs1.getString("NAME"));
                }
                dataMap.put("Environment_Detail", vector);
                dataMap.put("Environment_List", vector_NAME);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void destroy() {
    }
}
