/*
 * Drives the personal calendar servlet over HTTP the way its forms post, then checks the rows it
 * writes. The sequence row for type Temcln is replaced first so that the test knows the id of the
 * next entry. The update and delete posts then name that id, and entry reads the row back by it
 * after each post. A separate test checks the last day of a leap-year February from both a year
 * and month pair and an eight-digit day string.
 */
package com.ixnetra.essp.calendar.action;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.util.SysTime;

/** Personal calendar: an entry added, edited and deleted through the Temcln_a servlet, as its forms post them. */
public class TemclnTest extends TestCase {

    /**
     * Reading the response code makes the request complete before the test queries the database;
     * the body of the response is ignored.
     */
    private void post(String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(TestServer.url()
            + "/servlet/com.ixnetra.essp.calendar.action.Temcln_a").openConnection();
        con.setDoOutput(true);
        OutputStream out = con.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        con.getResponseCode();
    }

    private Object[] entry(DbAccessor db, long id) throws Exception {
        Vector rows = db.query("select CLNITEM, CLNTIME, CLNPLACE, USER_ID, CON_IP from ESSP_PWP_TEMCLN where ID = ?",
                               new Object[] {new Long(id)});
        // Row 0 of a query result holds the column names, so fewer than two rows means there is no
        // entry with that id.
        return rows.size() < 2 ? null : (Object[]) rows.get(1);
    }

    public void testAddEditDelete() throws Exception {
        // ids are sequence numbers (ESSP_PWP_SEQ, type Temcln): take one past the int range
        long id = 3000000000L + System.nanoTime() % 100000;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            // The old sequence row is deleted before the new one is inserted, so exactly one
            // Temcln row holds the chosen id.
            db.execute("delete from ESSP_PWP_SEQ where TYPE = 'Temcln'");
            db.execute("insert into ESSP_PWP_SEQ (TYPE, SEQNO) values ('Temcln', " + id + ")");
            post("datetype=d&clndate=20250115&clnitem=Review&clntime_hour=09&clntime_min=30&clnruntime=2h&clnplace=Room3&cost=0&plnpatha=");
            Object[] row = entry(db, id);
            assertEquals("Review", row[0]);
            // The hour and minute fields, 09 and 30, are expected to be stored joined as 0930.
            assertEquals("0930", row[1]);
            assertEquals("000024", row[3]);
            assertEquals("127.0.0.1", row[4]);

            post("fun=upd&id=" + id + "&datetype=d&clndate=20250116&clnitem=Review2&clntime_hour=10&clntime_min=00&clnplace=Room5");
            row = entry(db, id);
            assertEquals("Review2", row[0]);
            assertEquals("Room5", row[2]);

            // A delete names only the id and day, and afterwards entry must return null.
            post("fun=del&id=" + id + "&datetype=d&clndate=20250116");
            assertNull(entry(db, id));
        } finally {
            db.close();
        }
    }

    public void testMonthViewOfFebruary2000EndsOnThe29th() {
        assertEquals(29, SysTime.getMonthE("2000", "02"));
        assertEquals(29, SysTime.getMonthE("20000210"));
    }
}
