/*
 * Exercises the client side of the SQL tunnel against the running test server. One test sends a
 * single parameterized insert and queries the row back; the other sends several statements in one
 * batch call, including a batch that fails partway. Query results come back as a Vector whose
 * element 0 is the Vector of column names and whose later elements are Object[] rows, so data rows
 * start at index 1.
 */
package com.ixnetra.essp.common;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;

/** The SQL tunnel: statements sent by a client through the Jdbc* servlets of the running webapp. */
public class SavableUtilTest extends TestCase {
    private static final String INSERT =
        "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ACCOUNT_NAME, PLAN_START) values (?, ?, ?, ?)";

    /**
     * Appends a nanoTime remainder to the prefix, so each run inserts a fresh ID, for example T
     * followed by up to eight digits.
     */
    private String id(String name) {
        return name + System.nanoTime() % 100000000;
    }

    public void testUpdateThenQueryComesBack() throws Exception {
        String url = TestServer.url();
        String id = id("T");
        // A fixed millisecond value lets the query check that a Date parameter comes back
        // unchanged to the millisecond.
        Date start = new Date(1100000000000L);
        assertEquals(1, SavableUtil.updateToServer(url, INSERT, new Object[] {id, "C-" + id, "tunnel", start}));

        Vector rows = SavableUtil.queryFromServer(url,
            "select ACCOUNT_NAME, PLAN_START from ESSP_SYS_ACCOUNT_T where ID = ?", new Object[] {id});
        assertEquals(2, rows.size());
        assertEquals("ACCOUNT_NAME", ((Vector) rows.get(0)).get(0));
        Object[] row = (Object[]) rows.get(1);
        assertEquals("tunnel", row[0]);
        assertEquals(start.getTime(), ((Date) row[1]).getTime());
    }

    public void testBatchRunsInOneTransaction() throws Exception {
        String url = TestServer.url();
        String id = id("B");
        Vector batch = new Vector();
        // Each batch entry is an Object[] with the SQL first and its parameters after it; the null
        // here is bound as the PLAN_START value.
        batch.add(new Object[] {INSERT, id, "C-" + id, "batch", null});
        batch.add(new Object[] {"update ESSP_SYS_ACCOUNT_T set ACCOUNT_NAME = ? where ID = ?", "batched", id});
        int[] counts = SavableUtil.execBatchToServer(url, batch);
        assertEquals(2, counts.length);
        // Only the second count is checked: the update of the row inserted just before it in the
        // batch must touch one row.
        assertEquals(1, counts[1]);

        // a failing statement rolls back the whole batch
        String other = id("R");
        Vector failing = new Vector();
        failing.add(new Object[] {INSERT, other, "C-" + other, "rolled back", null});
        // This statement fails because the table does not exist, after the insert in the same
        // batch has already run.
        failing.add(new Object[] {"update NO_SUCH_TABLE set X = ?", "x"});
        try {
            SavableUtil.execBatchToServer(url, failing);
            fail("the batch should fail");
        } catch (Exception expected) {
        }
        Vector rows = SavableUtil.queryFromServer(url,
            "select count(*) from ESSP_SYS_ACCOUNT_T where ID in (?, ?) and ACCOUNT_NAME = 'batched'",
            new Object[] {id, other});
        // count(*) comes back as a BigDecimal; of the two ids, only the committed batch's row
        // carries the name batched.
        assertEquals(new BigDecimal(1), ((Object[]) rows.get(1))[0]);
        rows = SavableUtil.queryFromServer(url, "select ID from ESSP_SYS_ACCOUNT_T where ID = ?", new Object[] {other});
        // A single element is just the header, so the insert from the failed batch left no row.
        assertEquals(1, rows.size());
    }
}
