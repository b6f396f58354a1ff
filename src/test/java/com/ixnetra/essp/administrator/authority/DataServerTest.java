/*
 * Checks a user-authority save and read-back against the embedded server. A function row is
 * inserted by SQL, then a nested Hashtable is saved with DataServer.savaAuHush; the Hashtable
 * holds a unit, the unit's person and the person's granted function. FunctionServer.loadFromSerDb
 * then reads the function tree back to check the grant flag. The same map is emptied and saved
 * again to check that the grant is gone.
 */
package com.ixnetra.essp.administrator.authority;

import java.util.HashMap;
import java.util.Hashtable;

import junit.framework.TestCase;

import client.framework.common.Global;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;

/** User authority: Save writes a person's ticked functions, and the function tree reads them back; revoking all clears them. */
public class DataServerTest extends TestCase {

    public void testSaveGrantsThenRevokeAll() throws Exception {
        Global.appRoot = TestServer.url();
        // The nanoTime remainder, below 100000000, gives each run its own user code, so rows left
        // by earlier runs against the same database are not matched. The function id reuses the
        // code with an F prefix.
        String user = "U" + System.nanoTime() % 100000000;
        String fun = "F" + user;
        SavableUtil.updateToServer(Global.appRoot,
            "insert into ESSP_UPMS_FUNCTION (FUNCTION_ID, NAME, FATHER_ID) values (?, 'Books', null)", new Object[] {fun});

        FunctionData grant = new FunctionData();
        grant.setFunId(fun);
        grant.setHumancode(user);
        Hashtable authority = new Hashtable();
        authority.put(fun, grant);
        HumanData person = new HumanData();
        person.setCode(user);
        person.setAuthority(authority);
        AuthorityData unit = new AuthorityData();
        unit.setHuman(new Hashtable());
        unit.getHuman().put(user, person);
        Hashtable all = new Hashtable();
        all.put("unit", unit);

        // The map holds one granted function here and the call returns 1; after the clear below,
        // the same call returns 0.
        assertEquals(1, DataServer.savaAuHush(all));
        HashMap tree = FunctionServer.loadFromSerDb(Global.appRoot, user);
        assertTrue(((FunctionServer) tree.get(fun)).isAuthorty());

        // The Hashtable is cleared in place, and it is the one the person already holds, so the
        // second save sees the person with no functions at all.
        authority.clear();
        assertEquals(0, DataServer.savaAuHush(all));
        tree = FunctionServer.loadFromSerDb(Global.appRoot, user);
        assertFalse(((FunctionServer) tree.get(fun)).isAuthorty());
    }
}
