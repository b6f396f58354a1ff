/*
 * Calls the role-authorization servlets through OrgTestData.call, which posts serialized objects
 * and reads one object back. The first test checks that a new role and function are listed, saves
 * ticked functions twice and reads the role's functions back. The second checks that a listed
 * function keeps its order, layer, visibility and description columns.
 */
package com.ixnetra.essp.org.applet;

import static com.ixnetra.essp.org.OrgTestData.call;
import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.crm.databean.upms_function;
import com.ixnetra.essp.crm.databean.upms_role;
import com.ixnetra.essp.org.databean.AssignedFun;

/** The role authorization screen's calls: roles and functions listed, the ticked functions saved (the root left out) and read back. */
public class AuthorizeFunctionTest {

    @Test
    public void tickedFunctionsOfARoleAreSavedAndReadBack() throws Exception {
        String role = uid("R");
        String f = uid("F");
        sql("INSERT INTO ESSP_UPMS_ROLE (ROLE_ID, NAME, STATUS) VALUES ('" + role + "', 'Tester', 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_FUNCTION (FUNCTION_ID, NAME, ORDER_NO, ISLEAF) VALUES ('" + f + "', 'Edit', 1, 1)");

        Set roles = new HashSet();
        // GetAllRole returns a Vector of upms_role; only the ids are collected, for the membership
        // check.
        for (Object r : (Vector) call("GetAllRole", null))
            roles.add(((upms_role) r).getROLE_ID());
        assertTrue(roles.contains(role));
        Set funcs = new HashSet();
        for (Object o : (Vector) call("GetAllFunction", null))
            funcs.add(((upms_function) o).getFUNCTION_ID());
        assertTrue(funcs.contains(f));

        Vector ticked = new Vector();
        // The ticked list starts with the root entry, which the save leaves out, so only f is
        // expected back.
        ticked.add("FF0000000");
        ticked.add(f);
        // DelAllFunction takes the role id and the ticked list, and answers with the string
        // "true".
        assertEquals("true", call("DelAllFunction", null, role, ticked));
        assertEquals("true", call("DelAllFunction", null, role, ticked)); // saved again: replaced, not doubled

        Vector assigned = (Vector) call("GetRoleFunction", null, role);
        // A single entry, after two saves of two ticked ids, shows both the root skipped and the
        // duplicate replaced.
        assertEquals(1, assigned.size());
        assertEquals(f, ((AssignedFun) assigned.get(0)).getFunctionID());
    }

    @Test
    public void listedFunctionKeepsItsOrderFlagsAndDescription() throws Exception {
        String f = uid("F");
        // Non-default values (LAYER 2, ISLEAF 0, ISVISIABLE 0) let each column be checked against
        // its listed field.
        sql("INSERT INTO ESSP_UPMS_FUNCTION (FUNCTION_ID, NAME, ORDER_NO, LAYER, ISLEAF, ISVALID, ISVISIABLE, DESCRIPTION)"
            + " VALUES ('" + f + "', 'Hidden', 3, 2, 0, 1, 0, 'Reports')");
        upms_function got = null;
        for (Object o : (Vector) call("GetAllFunction", null))
            if (((upms_function) o).getFUNCTION_ID().equals(f))
                got = (upms_function) o;
        // If the function was not listed, got is still null and this line fails with an exception.
        assertEquals(3, got.getORDER_NO());
        assertEquals(2, got.getLAYER());
        assertEquals(0, got.getISVISIABLE());
        assertEquals("Reports", got.getDESCRIPTION());
    }
}
