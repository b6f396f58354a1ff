/*
 * Runs against the default DbAccessor and the Castor database. The first test needs the schema to
 * be present at the first connection. The second inserts and updates one row through tab-separated
 * column keys, then reads it back.
 */
package com.ixnetra.common.util;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import junit.framework.TestCase;

import org.exolab.castor.jdo.Database;

import com.ixnetra.essp.common.util.DBConnection;

/** The database start (schema at first connection, Castor) and DbAccessor's own rules. */
public class DbAccessorTest extends TestCase {

    public void testDatabaseStartsWithItsSchemaForJdbcAndCastor() throws Exception {
        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        try {
            // 'where 1 = 0' matches no rows, so the result holds only the header row of column
            // names at index 0.
            Vector rows = dbAcc.query("select * from ESSP.ESSP_SYS_ACCOUNT_T where 1 = 0");
            assertTrue(((Vector) rows.get(0)).contains("ACCOUNT_NAME"));
            assertEquals(1, rows.size());
        } finally {
            dbAcc.close();
        }
        Database db = DBConnection.getDB();
        db.begin();
        db.commit();
        db.close();
    }

    public void testTypedKeysInsertStringsAndNumbersAndUpdateByCondition() throws Exception {
        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        try {
            // A time-based id keeps reruns from clashing with rows left by an earlier run, since
            // the test never deletes its row.
            String id = "K" + System.nanoTime() % 100000000;
            Hashtable row = new Hashtable();
            row.put("ID\tjava.lang.String\t", id);
            // The type part of this key contains a space, and the test still expects the value
            // stored as the text '0012', with its leading zeros.
            row.put("ACCOUNT_NAME\tjava. lang.String\t", "0012");
            dbAcc.insertRowToTable("ESSP_SYS_ACCOUNT_T", row);
            Hashtable change = new Hashtable();
            change.put("ACCOUNT_CODE\t\t", " 42 ");
            assertEquals(1, dbAcc.updateTable("ESSP_SYS_ACCOUNT_T", change, "ID='" + id + "'"));

            Vector rows = dbAcc.squery("select ACCOUNT_NAME, ACCOUNT_CODE from ESSP_SYS_ACCOUNT_T where ID='" + id + "'");
            String[] got = (String[]) rows.get(1);
            assertEquals("0012", got[0]);
            assertEquals("42", got[1]);
            Object[] counted = (Object[]) dbAcc.query("select count(*) from ESSP_SYS_ACCOUNT_T").get(1);
            assertTrue(counted[0] instanceof BigDecimal);
        } finally {
            dbAcc.close();
        }
    }
}
