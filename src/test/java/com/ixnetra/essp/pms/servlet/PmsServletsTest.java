/*
 * Exercises the PMS servlets over HTTP against the test server, sending the nested maps the client
 * screens build. One-time setup registers the server URL and adds an employee who manages every
 * account the tests create. It also saves a Workday for the current year when the workday table
 * returns fewer than two rows. Most tests post through send, using request, put and get to build
 * and read maps by slash-separated paths. PmsActivityUnique and PmsAccountServlet are instead
 * called with raw object streams.
 */
package com.ixnetra.essp.pms.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.administrator.workday.Workday;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.activity.ActivityTreeNode;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.pms.activity.PeopleInList;
import com.ixnetra.essp.pms.project.AccountData;

/** The seven PMS servlets over HTTP, with the maps the activity and template screens send. */
public class PmsServletsTest {
    /**
     * Server base URL, set once in setUp and used by every request below.
     */
    private static String url;
    /**
     * Employee code made once per run. newAccount names it as the manager of each account, and
     * addActivity sends it as the user id.
     */
    private static String emp;

    @BeforeClass
    public static void setUp() throws Exception {
        url = TestServer.url();
        Account.SREVERURL = url;
        // the working-day count calls back to the server at web.server
        new Config("db").getConfig().put("web.server", url);
        // Taking nanoTime modulo 1000000000 keeps the code to at most nine digits after the E.
        emp = "E" + System.nanoTime() % 1000000000;
        sql("insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, NAME) values (?, ?)", emp, "Manager " + emp);
        int year = new GregorianCalendar().get(Calendar.YEAR);
        // A workday is saved only when the query returns fewer than two rows, so a run against a
        // table that already has two or more adds none.
        if (SavableUtil.queryFromServer(url, "select YEAR from ESSP_ADMIN_WORKDAY", new Object[0]).size() < 2) {
            new Workday(year).saveToDb(url);
        }
    }

    /**
     * Runs one statement with positional parameters through SavableUtil.updateToServer at the test
     * server URL.
     */
    private static void sql(String sql, Object... params) throws Exception {
        SavableUtil.updateToServer(url, sql, params);
    }

    /** A project account managed by emp, with a root WBS of the same id. */
    private static String newAccount() throws Exception {
        // The same value is both the account id and, in the WBS insert below, the root WBS id.
        // addActivity relies on this by sending acc as uplevelwbsid.
        String acc = "" + System.nanoTime() % 1000000000;
        sql("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ACCOUNT_NAME, ACCOUNT_TYPE, MANAGER, STATUS) "
                + "values (?, ?, ?, '3', ?, 'Approved')", acc, "P-" + acc, "Project " + acc, emp);
        sql("insert into ESSP_PMS_WBS_T (ACCOUNT_ID, WBS_ID, WBS_NAME) values (?, ?, ?)", acc, acc, "Root");
        return acc;
    }

    private static HashMap send(String servlet, HashMap map) {
        // Appends the servlet name to the package path under /servlet and returns the reply map.
        return InterChangeWithDb.ComunicateWithDb(map, url + "/servlet/com.ixnetra.essp.pms.servlet." + servlet);
    }

    /**
     * Builds condition/flag plus one condition entry per name and value pair. For example,
     * request("gettree", "accountid", "42") yields condition/flag=gettree and
     * condition/accountid=42. An odd trailing name is dropped, because the loop needs i + 1 to be
     * in range.
     */
    private static HashMap request(String flag, String... condition) {
        HashMap map = new HashMap();
        put(map, "condition/flag", flag);
        for (int i = 0; i + 1 < condition.length; i += 2) {
            put(map, "condition/" + condition[i], condition[i + 1]);
        }
        return map;
    }

    /**
     * Walks every key but the last, creating a HashMap at any missing level, then stores the value
     * under the last key. For example, put(m, "a/b/c", v) creates m.a and m.a.b when they are
     * absent. A non-map value already at a middle key makes the cast fail.
     */
    private static void put(HashMap map, String path, Object value) {
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (map.get(keys[i]) == null) {
                map.put(keys[i], new HashMap());
            }
            map = (HashMap) map.get(keys[i]);
        }
        map.put(keys[keys.length - 1], value);
    }

    /**
     * Follows the path and returns null as soon as a level is missing. A non-map value at a middle
     * key still makes the cast fail.
     */
    private static Object get(HashMap map, String path) {
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1 && map != null; i++) {
            map = (HashMap) map.get(keys[i]);
        }
        return map == null ? null : map.get(keys[keys.length - 1]);
    }

    /** Toolbar Add after the tree was loaded: a new activity under the account's root WBS; its inner id. */
    private static String addActivity(String acc) {
        // The tree is loaded first and its reply map is reused, so the addnode request carries
        // everything the gettree answer held.
        HashMap map = send("PmsActivityTreeServlet", request("gettree", "accountid", acc));
        put(map, "condition/flag", "addnode");
        put(map, "condition/uplevelwbsid", acc);
        put(map, "condition/userid", emp);
        // The added node comes back in the reply under ActivityTree/node/add.
        return ((ActivityTreeNode) get(send("PmsActivityTreeServlet", map), "ActivityTree/node/add")).getInnerId();
    }

    private static Vector tree(String acc) {
        return (Vector) get(send("PmsActivityTreeServlet", request("gettree", "accountid", acc)),
                "ActivityTree/nodevec/" + acc);
    }

    @Test
    public void addedActivityComesBackInTheTree() throws Exception {
        String acc = newAccount();
        String id = addActivity(acc);
        Vector nodes = tree(acc);
        assertEquals(1, nodes.size());
        ActivityTreeNode node = (ActivityTreeNode) nodes.get(0);
        assertEquals(id, node.getInnerId());
        // The new activity's task name is expected to be built from the account id and the inner
        // id. Its parent is expected to be the root WBS, whose id equals acc.
        assertEquals(acc + "." + id + ".name", node.getTaskName());
        assertEquals(acc, node.getParentId());
    }

    @Test
    public void pmsServletCountsWhatADeleteTakesAndWorkingDays() throws Exception {
        String acc = newAccount();
        String id = addActivity(acc);
        HashMap map = request("deletewbs");
        put(map, "Pms/WbsTab/DeleteWbs", acc);
        // The flag stored under the WBS id is expected to be 1, the single activity the delete
        // would take.
        assertEquals("1", get(send("PmsServlet", map), "Pms/WbsTab/flag/" + acc));

        map = request("deleteactivity");
        map.put("DeleteActivity", id);
        // Before any work package exists the activity reports zero. After one PWPITEM row is added
        // for it, the same request reports 1.
        assertEquals("zero", get(send("PmsServlet", map), "flag/" + id));
        sql("insert into ESSP_PWP_PWPITEM_T (PWPID, ACTIVITYID, ACCOUNTID) values (?, ?, ?)", "W" + id, id, acc);
        assertEquals("1", get(send("PmsServlet", map), "flag/" + id));

        // Monday to Friday of one week; the Calendars travel in the map as StatusPanel sends them
        map = request("getDaysInterval");
        // Calendar months count from 0, so 11 is the twelfth month. The expected 5 counts both end
        // days of the Monday to Friday range.
        put(map, "condition/workday/getDaysInterval/calfrom", new GregorianCalendar(2026, 11, 14));
        put(map, "condition/workday/getDaysInterval/calto", new GregorianCalendar(2026, 11, 18));
        assertEquals(Integer.valueOf(5), get(send("PmsServlet", map), "condition/workday/result"));
    }

    @Test
    public void generalStatusAndLinkEditsAreSavedAndLoadedAgain() throws Exception {
        String acc = newAccount();
        String a = addActivity(acc);
        String b = addActivity(acc);
        HashMap map = send("PmsActivityServlet", request("loaddata", "activityid", b, "accountid", acc));
        // The general map is changed in place inside the loaded reply. That same reply, with
        // recordstate set to the configured changed marker, is then sent to PmsActivitySave.
        HashMap general = (HashMap) get(map, "GeneralPanel/" + b);
        general.put("activityname", "Build pages");
        general.put("recordstate", new Config("db").getValue("record.changed"));
        // The status edit goes in under a delete key path, yet after reload it is expected at
        // index 6 of the status vector.
        put(map, "StatusPanel/delete/" + b + "/Planned Finish", "2026-12-24");
        // The predecessor link is keyed by both activity ids, with a as the value.
        put(map, "PredecessorsTab/AddActivity/save/" + b + "/" + a, a);
        put(map, "condition/flag", "saveGeneral");
        send("PmsActivitySave", map);

        map = send("PmsActivityServlet", request("loaddata", "activityid", b, "accountid", acc));
        assertEquals("Build pages", get(map, "GeneralPanel/" + b + "/activityname"));
        assertEquals("2026-12-24", ((Vector) get(map, "StatusPanel/vector/" + b)).get(6));
        Vector preds = (Vector) get(map, "PredecessorsTab/table/" + b + "/record");
        // Index 10 of a predecessor record is expected to hold the predecessor's inner id.
        assertEquals(a, ((Object[]) preds.get(0))[10]);

        // b follows a, so b as a predecessor of a would close a circle
        map = request("addpredactivity", "activityid", a);
        put(map, "condition/predactivity/id", b);
        put(map, "condition/predactivity/flag", "pred");
        // false means the servlet refuses the link.
        assertEquals("false", get(send("PmsActivityServlet", map), "PredecessorsTab/AddActivity/" + b + "/flag"));
    }

    @Test
    public void activityWithoutDatesLoadsWithAllItsDefectsAndPwps() throws Exception {
        String acc = newAccount();
        String a = addActivity(acc);
        String b = addActivity(acc);
        // b loses its constraint dates and a loses its planned start, so the load must handle null
        // dates for both the activity and its predecessor.
        sql("update ESSP_PWP_TEMCLN set CSTR_DATE = null, CSTR_DATE2 = null where ID = ?", b);
        sql("update ESSP_PWP_TEMCLN set PLAN_START_DATE = null where ID = ?", a);
        sql("insert into ESSP_PMS_ACTIVITY_TASKSUCC_T (SUCC_TASK_ID, TASK_SUCC_ID) values (?, ?)", b, a);
        for (int i = 1; i <= 2; i++) {
            sql("insert into ESSP_PMS_ACTIVITY_DEFECT_T (TASK_ID, DEFECT_LOG_DATE, DEFECT_LOG_NUMBER) values (?, sysdate, ?)", b, i);
        }
        HashMap map = send("PmsActivityServlet", request("loaddata", "activityid", b, "accountid", acc));
        // Null dates come back as empty strings, not null.
        assertEquals("", get(map, "GeneralPanel/" + b + "/cstrdate"));
        // The record for a, made b's predecessor by the row inserted above, is expected to show an
        // empty string at index 5 where its start is null.
        assertEquals("", ((Object[]) ((Vector) get(map, "PredecessorsTab/table/" + b + "/record")).get(0))[5]);
        // Both inserted defect rows must be listed.
        assertEquals(2, ((Object[][]) get(map, "DefectLogTab/value")).length);

        // a PWP not given a status yet
        sql("insert into ESSP_PWP_PWPITEM_T (PWPID, ACTIVITYID, ACCOUNTID, WEIGHT) values (?, ?, ?, 1)", "W" + b, b, acc);
        // A PWP inserted without a PWPSTATUS value still counts as one row.
        assertEquals(1, ((Vector) get(send("PmsActivityServlet", request("pwprecord", "activityid", b)), "PWPTab/table/" + b)).size());
    }

    /**
     * The timeout makes an endless walk around the circle between x and y fail the test rather
     * than hang it.
     */
    @Test(timeout = 20000)
    public void predecessorIsCheckedPastACircleOfOtherActivities() throws Exception {
        // x and y each precede the other, and activity 2x lies outside that circle. Adding x as
        // 2x's predecessor is expected to be allowed.
        String x = "" + System.nanoTime() % 1000000000, y = "1" + x;
        sql("insert into ESSP_PMS_ACTIVITY_TASKSUCC_T (SUCC_TASK_ID, TASK_SUCC_ID) values (?, ?)", x, y);
        sql("insert into ESSP_PMS_ACTIVITY_TASKSUCC_T (SUCC_TASK_ID, TASK_SUCC_ID) values (?, ?)", y, x);
        HashMap map = request("addpredactivity", "activityid", "2" + x);
        put(map, "condition/predactivity/id", x);
        put(map, "condition/predactivity/flag", "pred");
        // true means the servlet accepts the link.
        assertEquals("true", get(send("PmsActivityServlet", map), "PredecessorsTab/AddActivity/" + x + "/flag"));
    }

    @Test
    public void activityIdIsUniqueOnlyWhenNoActivityHasIt() throws Exception {
        String acc = newAccount();
        // The task id of a new activity is expected to be account id, inner id and id joined by
        // dots, matching how its name is formed.
        String taskId = acc + "." + addActivity(acc) + ".id";
        assertEquals("false", unique(taskId));
        assertEquals("true", unique(taskId + "x"));
    }

    /**
     * Serializes a two-key map straight onto the connection and deserializes the single reply
     * object. setDoOutput must be called before getOutputStream so the map is sent as the request
     * body.
     */
    private static Object unique(String taskId) throws Exception {
        HashMap map = new HashMap();
        map.put("flag", "activityid");
        map.put("activityid", taskId);
        URLConnection con = new java.net.URL(url + "/servlet/com.ixnetra.essp.pms.servlet.PmsActivityUnique")
                .openConnection();
        con.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
        out.writeObject(map);
        out.flush();
        return new ObjectInputStream(con.getInputStream()).readObject();
    }

    @Test
    public void templateOfAnAccountStartsAnotherProject() throws Exception {
        String from = newAccount();
        addActivity(from);
        addTemplate(from);
        // Index 1 of each template row is a PeopleInList whose user id carries the source account
        // id, as addTemplate sends it.
        Vector table = (Vector) get(send("PmsTemplateServlet", request("loadTemplate")), "template/templatetable/table");
        boolean listed = false;
        for (int i = 0; i < table.size(); i++) {
            listed |= from.equals(((PeopleInList) ((Object[]) table.get(i))[1]).getUserId());
        }
        assertTrue(listed);

        // deleted and made again: the new project gets the account's activities once
        HashMap del = request("deleteTemplate");
        put(del, "template/del/" + from, from);
        send("PmsTemplateServlet", del);
        addTemplate(from);
        // The target account has no rows of its own. Its one expected tree node comes from the
        // template's source account.
        String to = "" + System.nanoTime() % 1000000000;
        HashMap init = request("initialProject", "accountid", to);
        put(init, "template/createtemplate/accountid", from);
        send("PmsTemplateServlet", init);
        assertEquals(1, tree(to).size());
    }

    @Test
    public void templateOfARemovedAccountIsStillListed() throws Exception {
        String from = newAccount();
        addTemplate(from);
        // The account row is deleted after the template is made, and the template is still
        // expected to appear in the list.
        sql("delete from ESSP_SYS_ACCOUNT_T where ID = ?", from);
        Vector table = (Vector) get(send("PmsTemplateServlet", request("loadTemplate")), "template/templatetable/table");
        boolean listed = false;
        for (int i = 0; i < table.size(); i++) {
            listed |= from.equals(((PeopleInList) ((Object[]) table.get(i))[1]).getUserId());
        }
        assertTrue(listed);
    }

    /**
     * addTemplate uses two of these: one with only a name, and one with only the account id as its
     * user id.
     */
    private static PeopleInList person(String id, String name) {
        PeopleInList person = new PeopleInList();
        person.setUserId(id);
        person.setUserName(name);
        return person;
    }

    private static void addTemplate(String acc) {
        HashMap map = request("addTemplate");
        // The value is an array holding the name holder, then the account holder, then a
        // description string.
        put(map, "template/createtemplate/value",
                new Object[] {person("", "Template " + acc), person(acc, ""), "from " + acc});
        send("PmsTemplateServlet", map);
    }

    @Test
    public void accountServletListsTheAccountsTheUserManages() throws Exception {
        String acc = newAccount();
        // PmsAccountServlet takes a Vector of manager code and account id, here empty, and answers
        // with a HashMap.
        Vector request = new Vector();
        request.add(emp);
        request.add("");
        URLConnection con = new java.net.URL(url + "/servlet/com.ixnetra.essp.pms.servlet.PmsAccountServlet")
                .openConnection();
        con.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
        out.writeObject(request);
        out.flush();
        HashMap answer = (HashMap) new ObjectInputStream(con.getInputStream()).readObject();
        String ids = "";
        for (Object data : (Vector) answer.get("Account_List")) {
            ids += ((AccountData) data).getAccountID() + " ";
        }
        // Each id is followed by a space, so acc cannot match as the start of a longer id. The
        // joined string also serves as the failure message.
        assertTrue(ids, ids.contains(acc + " "));
    }
}
