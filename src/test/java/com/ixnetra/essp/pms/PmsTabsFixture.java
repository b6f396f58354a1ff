package com.ixnetra.essp.pms;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.TreeMap;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

/**
 * The PMS applet's shared state for tests of its tabs' data classes: a PmsTool (an applet, which
 * can't be constructed headless, so made without its constructor) whose store map holds a fresh
 * current account, and the server URLs pointed at the test server.
 */
public class PmsTabsFixture {

    /** Makes a new account managed by manager the current one; returns its id. */
    public static String currentAccount(String manager) throws Exception {
        String url = TestServer.url();
        // SREVERURL is used as spelled.
        Account.SREVERURL = url;
        AccountGroup.setDefServerUrl(url);
        // The id falls in 700000000 to 799999999 for a non-negative nanoTime, so it differs per
        // call.
        String id = "" + (700000000L + System.nanoTime() % 100000000);
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ACCOUNT_NAME, ACCOUNT_TYPE, MANAGER, STATUS)"
                + " values ('" + id + "', 'C" + id + "', 'Account " + id + "', '3', '" + manager + "', 'Active')");
        } finally {
            db.close();
        }
        PmsTool tool = (PmsTool) bare(PmsTool.class);
        // These fields are set here because the skipped constructor leaves them null.
        tool.setStoreMap(new HashMap());
        tool.allPbsAssignMap = new TreeMap();
        // Static lookups reach the tool through PmsTool.instance.
        PmsTool.instance = tool;
        tool.getStoreMap().put("PmsCurrentAccountId", id);
        // The account row is inserted first, so this lookup finds it.
        tool.getStoreMap().put("PmsCurrentAccount", Account.getAccountById(id));
        return id;
    }

    /** An instance of a screen class made without running its constructor (no layout, no loads). */
    public static Object bare(Class type) throws Exception {
        // newConstructorForSerialization runs only Object's constructor. No constructor or field
        // initializer of type runs, so every field starts at null, 0 or false.
        Constructor c = sun.reflect.ReflectionFactory.getReflectionFactory()
            .newConstructorForSerialization(type, Object.class.getDeclaredConstructor());
        return c.newInstance();
    }
}
