/*
 * Round-trips an org unit through the AddUnit and UpdateUnit servlets, each sent a Vector holding
 * a mode string and a Unit_manage. After each change, the test reloads JAppletOrgInput's static
 * units_cache (which needs ServerUrl set first) and reads the unit back from it. One test checks
 * that the root unit id00 exists with no parent.
 */
package com.ixnetra.essp.org.applet;

import static com.ixnetra.essp.org.OrgTestData.call;
import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.org.databean.Unit_manage;

/** The org chart editor's round trip: add a unit, edit it, delete it, each read back through the chart's cache (QueryDB). */
public class JAppletOrgInputTest {

    /**
     * Builds the two-element message that the unit servlets read: mode first, then the unit.
     */
    private static Vector msg(String mode, Unit_manage unit) {
        Vector v = new Vector();
        v.add(mode);
        v.add(unit);
        return v;
    }

    /** A new database has the root unit that the chart adds under and the authority screen starts from. */
    @Test
    public void rootUnitIsThereFromTheStart() throws Exception {
        // ServerUrl is static and must be set before updateCache reads from the server.
        JAppletOrgInput.ServerUrl = TestServer.url();
        JAppletOrgInput.updateCache();
        assertEquals(null, ((Unit_manage) JAppletOrgInput.units_cache.get("id00")).getParent());
    }

    @Test
    public void unitAddedEditedAndDeletedAsTheChartSeesIt() throws Exception {
        String rootId = uid("U");
        // The parent unit and a role share one id, so the same id serves as parent and as manager
        // role below.
        sql("INSERT INTO ESSP_UPMS_UNIT (UNIT_ID, NAME, ISLOWEST, STATUS) VALUES ('" + rootId + "', 'Root " + rootId + "', 0, 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_ROLE (ROLE_ID, NAME, STATUS) VALUES ('" + rootId + "', 'Boss', 'NORMAL')");
        JAppletOrgInput.ServerUrl = TestServer.url();

        // The parent is sent by id only.
        Unit_manage root = new Unit_manage();
        root.setId(rootId);
        Unit_manage unit = new Unit_manage();
        unit.setName("Lab");
        unit.setParent(root);
        // The unit is sent without an id, and the stored copy comes back with one.
        Unit_manage stored = (Unit_manage) call("AddUnit", null, msg("ADD", unit));
        assertNotNull(stored.getId());

        stored.setName("Lab 2");
        // Each UpdateUnit mode changes one field, so name, manager role and lowest flag are sent
        // in three calls.
        call("UpdateUnit", null, msg("UPDATE_NAME", stored));
        stored.setManager_role(rootId);
        call("UpdateUnit", null, msg("UPDATE_MANAGER", stored));
        stored.setIslowest(1);
        call("UpdateUnit", null, msg("UPDATE_ISLOWEST", stored));

        // The cache must be reloaded to see the updates.
        JAppletOrgInput.updateCache();
        Unit_manage read = (Unit_manage) JAppletOrgInput.units_cache.get(stored.getId());
        assertEquals("Lab 2", read.getName());
        assertEquals(rootId, read.getParent().getId());
        assertEquals(rootId, read.getManager_role());
        assertEquals(1, read.getIslowest());
        // getManager_role resolves the role id to the role row, named Boss here.
        assertEquals("Boss", JAppletOrgInput.getManager_role(rootId).getName());

        // Deletion goes through the AddUnit servlet with mode DEL.
        call("AddUnit", null, msg("DEL", stored));
        JAppletOrgInput.updateCache();
        assertFalse(JAppletOrgInput.units_cache.containsKey(stored.getId()));
    }
}
