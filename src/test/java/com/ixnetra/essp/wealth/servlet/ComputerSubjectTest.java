/*
 * Checks the computer-asset import end to end against a running server. It inserts a subject row,
 * serializes a nested HashMap of nodes to the ComputerSubjectDatatoBean servlet, then asks
 * ComputerSubjectLoad for what was stored. A second post reuses the map with a malformed use
 * record and a changed OS, and the loaded computer must still show the first post's values.
 */
package com.ixnetra.essp.wealth.servlet;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.wealth.databean.Admin_Computer;
import com.ixnetra.essp.wealth.databean.Admin_Computer_Subject;
import com.ixnetra.essp.wealth.databean.Item;

/**
 * Computer assets: the map the page's LocalMemory applet posts (setData) replaces the computers with
 * their items; a post that fails halfway keeps what was there; ComputerSubjectLoad reads them back.
 */
public class ComputerSubjectTest extends TestCase {

    /**
     * Reads alternating keys and values, e.g. {"a","1","b","2"} gives a=1 and b=2; an odd-length
     * array throws ArrayIndexOutOfBoundsException on its last key.
     */
    private static HashMap node(String[] keyValues) {
        HashMap m = new HashMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Posts the map as LocalMemory.setData does and reads the servlet's answer. */
    private Object post(HashMap map) throws Exception {
        URLConnection con = new URL(TestServer.url()
            + "/servlet/com.ixnetra.essp.wealth.servlet.ComputerSubjectDatatoBean").openConnection();
        // doOutput must be set before getOutputStream, which then sends the serialized map as the
        // request body of a POST.
        con.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
        out.writeObject(map);
        out.close();
        ObjectInputStream in = new ObjectInputStream(con.getInputStream());
        Object answer = in.readObject();
        in.close();
        return answer;
    }

    private Admin_Computer_Subject loaded(String subjectId) {
        ComputerSubjectLoad load = new ComputerSubjectLoad();
        // Scans every loaded subject and returns the one with this id, or null, which makes the
        // caller's getCOMPUTER_ID() throw NullPointerException.
        Vector subjects = load.subjects();
        for (int i = 0; i < subjects.size(); i++) {
            Admin_Computer_Subject s = (Admin_Computer_Subject) subjects.get(i);
            if (s.getSUBJECT_ID().equals(subjectId)) {
                return s;
            }
        }
        return null;
    }

    public void testPostedMapReplacesAssetsAndLoadsBack() throws Exception {
        // WS plus at most eight digits per run keeps rows from earlier runs out of loaded().
        String sub = "WS" + System.nanoTime() % 100000000;
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            db.execute("insert into ESSP_ADMIN_COMPUTER_SUBJECT_T (SUBJECT_ID, SUBJECT_NAME) values ('" + sub + "', 'Laptops')");
        } finally {
            db.close();
        }
        HashMap pc = node(new String[] {"issubject", "false", "subject_name", sub + "-PC", "parent", sub,
            "purchasedate", "2024-03-01", "osno", "Linux", "state", "Use", "price", "1200", "userid", "000024"});
        HashMap items = new HashMap();
        items.put("IT", node(new String[] {"itemid", sub + "-IT", "itemitype", "Memory", "itemtype", "16GB", "itemprice", "90"}));
        pc.put("card0", items);
        HashMap map = new HashMap();
        map.put(sub, node(new String[] {"issubject", "true", "subject_name", "Laptops"}));
        map.put(sub + "-PC", pc);
        assertEquals("ok", post(map));

        Admin_Computer computer = (Admin_Computer) loaded(sub).getCOMPUTER_ID().get(0);
        assertEquals(sub + "-PC", computer.getCOMPUTER_ID());
        assertEquals("Linux", computer.getOS_NO());
        assertEquals("Memory", ((Item) computer.getCOMPUTER_ITEM().get(0)).getITEM_TYPE());

        // a use record that is not a map makes the import fail after the old records were removed
        HashMap broken = (HashMap) pc.clone();
        HashMap uses = new HashMap();
        uses.put("U", "not a record");
        // The clone is shallow, so broken shares card0's item map with pc and differs only in
        // card2 and osno.
        broken.put("card2", uses);
        broken.put("osno", "changed");
        map.put(sub + "-PC", broken);
        // The servlet still answers ok although the import fails, so the outcome is judged only by
        // what loads back.
        assertEquals("ok", post(map));
        computer = (Admin_Computer) loaded(sub).getCOMPUTER_ID().get(0);
        // Both the old OS and the single item remain, showing that the failed post kept the first
        // post's records.
        assertEquals("Linux", computer.getOS_NO());
        assertEquals(1, computer.getCOMPUTER_ITEM().size());
    }
}
