/*
 * Posts serialized HashMaps to two servlets of the embedded web application and checks their
 * effect with SQL queries. post writes a map to the servlet's path using Java object
 * serialization, then reads one serialized object back as the answer. The book test stores a valid
 * book, then posts the same map again with a non-numeric price and checks that the stored name
 * remains. The attendance test posts a nested unit map and polls the attendance table until the
 * record appears.
 */
package com.ixnetra.essp.administrator.servlet;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;

/** The JSP-era posts: each replaces its whole table with the posted map; BookReload puts the old books back when the map is bad. */
public class ReloadServletsTest extends TestCase {

    private Object post(String servlet, Object map) throws Exception {
        URL url = new URL(TestServer.url() + "/servlet/com.ixnetra.essp.administrator.servlet." + servlet);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream());
        out.writeObject(map);
        out.close();
        // The output stream is closed before the input is read, so the whole serialized map is
        // written before the answer is awaited.
        return new ObjectInputStream(c.getInputStream()).readObject();
    }

    private HashMap map(String... keyValues) {
        HashMap m = new HashMap();
        // Arguments are read as key, value pairs. An odd count makes keyValues[i + 1] run past the
        // end of the array.
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    public void testBookReloadKeepsOldBooksWhenTheMapIsBad() throws Exception {
        String seq = "R" + System.nanoTime() % 100000000;
        HashMap book = map("is_subject", "false", "subject_id", seq, "code", "C" + seq, "subject_name", "Java", "publisher", "P",
            "version", "1", "parent", "S", "abstractM", "-", "memo", "-", "purchase_date", "2026-12-01", "price", "45");
        HashMap books = new HashMap();
        books.put("b", book);
        assertEquals("ok", post("BookReload", books));

        book.put("price", "not a number");
        // The answer to the bad post is not checked; only the table afterwards is.
        post("BookReload", books);
        Vector rows = SavableUtil.queryFromServer(TestServer.url(),
            "select MATERIAL_NAME from ESSP_ADMIN_BOOK_MAIN_T where MATERIAL_SEQ = ?", new Object[] {seq});
        // The name from the first, valid post must still be stored under the same MATERIAL_SEQ.
        assertEquals("Java", ((Object[]) rows.get(1))[0]);
    }

    public void testMapToBeanStoresThePostedAttendance() throws Exception {
        String id = "ATTD" + System.nanoTime() % 100000000;
        HashMap card = new HashMap();
        card.put("r", map("leavetype", "Sick Leave", "date_from", "2026-12-01 09:00", "date_to", "2026-12-01 18:00",
            "defect", "false", "id", id, "accountid", "0", "remark", "flu", "time", "8"));
        HashMap person = map("isunit", "false", "unit_id", "E" + id, "unit_name", "Bob");
        person.put("card_0", card);
        HashMap units = new HashMap();
        units.put("p", person);
        assertEquals("ok", post("MapToBean", units));
        // the servlet answers "ok" once it has stored the records
        Vector rows = null;
        // Polls up to 50 times with a 100 ms sleep after each try, about five seconds in all. It
        // stops as soon as the query returns a data row.
        for (int i = 0; i < 50 && (rows == null || rows.size() < 2); i++, Thread.sleep(100)) {
            rows = SavableUtil.queryFromServer(TestServer.url(), "select USERID, TIME from ESSP_ADMIN_ATTENDANCE", new Object[0]);
        }
        // The query has no WHERE clause, so a size of 2 means the whole table holds exactly one
        // record: the posted one.
        assertEquals(2, rows.size());
        assertEquals("E" + id, ((Object[]) rows.get(1))[0]);
    }
}
