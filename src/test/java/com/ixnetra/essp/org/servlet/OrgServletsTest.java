/*
 * Calls the org servlets directly through OrgTestData.call, with rows inserted by SQL and unique
 * ids from uid. The first test assigns two employees to a unit, compares the result with
 * QueryEmployee and InitManager, gives a role, and removes a manager from a unit with a numeric
 * id. The other tests check that a failed assign leaves the unit updatable, and that a role list
 * holding a role already given stores nothing new. The helpers reduce employee lists to sorted id
 * sets and build id-only employees.
 */
package com.ixnetra.essp.org.servlet;

import static com.ixnetra.essp.org.OrgTestData.call;
import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;

import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Employee_norelate;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.org.databean.Unit;

/** The org servlets without a client in the tree: members assigned to a unit, a role given, the manager taken out. */
public class OrgServletsTest {

    /**
     * A TreeSet of ids lets lists be compared regardless of their order.
     */
    private static TreeSet ids(Vector employees) {
        TreeSet s = new TreeSet();
        for (Object o : employees)
            s.add(((Employee) o).getId());
        return s;
    }

    /**
     * Only the id is set; the servlets are expected to look up the rest.
     */
    private static Employee emp(String id) {
        Employee e = new Employee();
        e.setId(id);
        return e;
    }

    @Test
    public void membersAssignedRoleGivenAndManagerRemoved() throws Exception {
        String u = uid("U"), a = uid("EA"), b = uid("EB"), gone = uid("EC"), r = uid("R");
        sql("INSERT INTO ESSP_UPMS_UNIT (UNIT_ID, NAME, STATUS) VALUES ('" + u + "', 'Unit', 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_USER (USER_ID, NAME, STATUS) VALUES ('" + a + "', 'Ann', 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_USER (USER_ID, NAME, STATUS) VALUES ('" + b + "', 'Ben', 'NORMAL')");
        // This user's status is DELETE, unlike the others.
        sql("INSERT INTO ESSP_UPMS_USER (USER_ID, NAME, STATUS) VALUES ('" + gone + "', 'Cy', 'DELETE')");
        sql("INSERT INTO ESSP_UPMS_ROLE (ROLE_ID, NAME, STATUS) VALUES ('" + r + "', 'Lead', 'NORMAL')");

        Vector add = new Vector();
        add.add(emp(a));
        add.add(emp(b));
        // The unit id, the employees to add and an empty second Vector are sent; the answer is the
        // unit with its members.
        Unit unit = (Unit) call("UpdateEmployee_Assign", null, u, add, new Vector());
        assertEquals(new TreeSet(java.util.Arrays.asList(a, b)), ids(unit.getEmployees()));
        // The members the assign returned must match what QueryEmployee lists for the same unit
        // through its SCOPE parameter.
        assertEquals(ids(unit.getEmployees()), ids((Vector) call("QueryEmployee", "SCOPE=" + u)));
        // a deleted employee is no manager candidate
        TreeSet managers = ids((Vector) call("InitManager", null));
        assertTrue(managers.contains(a) && !managers.contains(gone));

        Unit ref = new Unit();
        ref.setId(u);
        Vector roles = new Vector();
        Role role = new Role();
        role.setId(r);
        roles.add(role);
        // UpdateEmployee_Role answers Boolean.TRUE when the role is stored.
        assertEquals(Boolean.TRUE, call("UpdateEmployee_Role", null, ref, emp(a), roles, new Vector()));

        Employee_norelate manager = new Employee_norelate();
        manager.setId(a);
        // the applet sends the unit id as an Integer: numeric unit ids only
        String n = String.valueOf(100000000L + System.nanoTime() % 100000000L);
        sql("INSERT INTO ESSP_UPMS_UNIT (UNIT_ID, NAME, STATUS) VALUES ('" + n + "', 'Numbered', 'NORMAL')");
        // Both employees are first assigned to the numbered unit, so there is someone to remove.
        call("UpdateEmployee_Assign", null, n, add, new Vector());
        call("DelManagerFromEmployee_Assign", null, Integer.valueOf(n), manager);
        ref.setId(n);
        // After the manager a is taken out, only b remains in the numbered unit.
        assertEquals(new TreeSet(java.util.Arrays.asList(b)), ids(((Unit) call("GetEmployee_Number", null, ref)).getEmployees()));
    }

    /** A failed update releases the unit: a later update of it neither waits nor fails. */
    @Test(timeout = 30000)
    public void unitStillUpdatableAfterAFailedAssign() throws Exception {
        String u = uid("U"), a = uid("EA");
        sql("INSERT INTO ESSP_UPMS_UNIT (UNIT_ID, NAME, STATUS) VALUES ('" + u + "', 'Unit', 'NORMAL')");
        sql("INSERT INTO ESSP_UPMS_USER (USER_ID, NAME, STATUS) VALUES ('" + a + "', 'Ann', 'NORMAL')");
        Vector add = new Vector();
        // The first assign names an employee id that was never inserted, and its answer is
        // ignored.
        add.add(emp(uid("NONE")));
        call("UpdateEmployee_Assign", null, u, add, new Vector());
        add.set(0, emp(a));
        // The second assign, with a real employee, must return with that employee in the unit.
        Unit unit = (Unit) call("UpdateEmployee_Assign", null, u, add, new Vector());
        assertEquals(new TreeSet(java.util.Arrays.asList(a)), ids(unit.getEmployees()));
    }

    /** Roles are given all or none: a list with a role already held stores no other role of it. */
    @Test
    public void rolesGivenAllOrNone() throws Exception {
        String u = uid("U"), a = uid("EA"), r1 = uid("R"), r2 = uid("R");
        Unit ref = new Unit();
        ref.setId(u);
        Role role1 = new Role(), role2 = new Role();
        role1.setId(r1);
        role2.setId(r2);
        Vector roles = new Vector();
        roles.add(role1);
        // The first list holds only role1, which is given.
        assertEquals(Boolean.TRUE, call("UpdateEmployee_Role", null, ref, emp(a), roles, new Vector()));
        // role2 is put in front of role1, which is already held, so the whole list is refused and
        // role2 must not be stored.
        roles.add(0, role2);
        assertEquals(Boolean.FALSE, call("UpdateEmployee_Role", null, ref, emp(a), roles, new Vector()));
        DbAccessor da = DbAccessor.getDefaultInstance();
        try {
            // the header row and role1
            assertEquals(2, da.query("SELECT ROLE_ID FROM ESSP_UPMS_UNIT_USER_ROLE WHERE USER_ID = ?", new Object[] {a}).size());
        } finally {
            da.close();
        }
    }
}
