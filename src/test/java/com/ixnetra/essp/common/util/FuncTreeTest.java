/*
 * Covers three common helpers against the test server. The menu test inserts a root, a Finance
 * menu and a Budget child whose address uses the @{AppServer} placeholder, then builds the tree
 * script for a role holding only that child. The bulletin test stores one bulletin and finds it
 * among those for its receiver. The proxy test starts a one-shot local HTTP responder and reads
 * its body back through the ProxySvr servlet.
 */
package com.ixnetra.essp.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.psp.databean.Bulletin;
import com.ixnetra.essp.system.databean.Menu;

/** The remaining common code on our data: a role's menu script, a bulletin, the proxy. */
public class FuncTreeTest extends TestCase {

    /**
     * JUnit 3 creates a new instance for each test method, so each test gets its own suffix for
     * menu and bulletin ids.
     */
    private final String n = "" + System.nanoTime() % 1000000;

    public void testMenuScriptOfARoleExpandsAddresses() throws Exception {
        DbAccessor db = DbAccessor.getDefaultInstance();
        try {
            // Row 0 is the header, so fewer than two rows means the root menu is absent; inserting
            // it only then lets repeated runs reuse one root.
            if (db.query("select SYSFUNCID from ESSP_SYS_MENU where SYSFUNCID = 'M000000000'").size() < 2) {
                db.execute("insert into ESSP_SYS_MENU (SYSFUNCID, FUNCNAME, OPENMK, KIND) values ('M000000000', 'root', '1', 'menu')");
            }
            db.execute("insert into ESSP_SYS_MENU (SYSFUNCID, PARENT_ID, SEQUENCE, FUNCNAME, OPENMK, KIND) values ('F" + n + "', 'M000000000', 1, 'Finance', '1', 'menu')");
            db.execute("insert into ESSP_SYS_MENU (SYSFUNCID, PARENT_ID, SEQUENCE, FUNCNAME, OPENMK, KIND, FUNCADDRESS) values ('B" + n + "', 'F" + n + "', 1, 'Budget', '1', 'menu', '@{AppServer}/budget.jsp?year=2025')");
        } finally {
            db.close();
        }
        Vector funcs = new Vector();
        // The role holds only the Budget leaf, yet the assertions below expect its Finance parent
        // and the root to appear in the script as well.
        funcs.add(Menu.getMenu("B" + n));
        Role role = new Role();
        role.setFuncs(funcs);
        // The session id SID1 passed here is expected to appear appended to the Budget address in
        // the script.
        String script = FuncTree.getTreesView(role, Menu.MENU_KIND, "rootGif", "funcGif", "SID1", "");
        assertTrue(script, script.startsWith(" root  = addRoot(companyGif, '','');"));
        assertTrue(script, script.indexOf("F" + n + " = addItem(  root ,  rootGif , 'Finance' ,  '' ); ") > 0);
        // The @{AppServer} placeholder is expected to be expanded, with SessionID=SID1 joined by &
        // after the address's existing year parameter.
        assertTrue(script, script.indexOf("B" + n + " = addItem( F" + n
            + ",  funcGif , 'Budget' ,  'http://localhost:8080/essp/budget.jsp?year=2025&SessionID=SID1' ); ") > 0);
    }

    public void testBulletinIsStored() throws Exception {
        Bulletin b = new Bulletin();
        b.setID("BL" + n);
        b.setRECEIVER("000024");
        b.setTITLE("Meeting moved");
        AddToBulletin.AddToBulletinByBean(b);
        Vector got = Bulletin.getAll("000024");
        boolean found = false;
        for (int i = 0; i < got.size(); i++) {
            // found is OR-ed across the loop, so one matching bulletin among others for the same
            // receiver is enough.
            found |= ((Bulletin) got.get(i)).getID().equals("BL" + n) && "Meeting moved".equals(((Bulletin) got.get(i)).getTITLE());
        }
        assertTrue(found);
    }

    public void testProxyStreamsALocalAddress() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with getLocalPort to build
        // the target address.
        final ServerSocket site = new ServerSocket(0);
        new Thread() {
            public void run() {
                try {
                    Socket s = site.accept();
                    // One read of up to 4096 bytes takes in the request before replying; the proxy
                    // must pass on only the body that follows the blank line.
                    s.getInputStream().read(new byte[4096]);
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\nhello from here".getBytes("US-ASCII"));
                    s.close();
                } catch (Exception e) {
                }
            }
        }.start();
        // The target is URL-encoded so that its colon and slashes travel as the value of a single
        // URL parameter.
        String target = "http://localhost:" + site.getLocalPort() + "/page";
        InputStream in = new URL(TestServer.url() + "/servlet/com.ixnetra.essp.common.util.ProxySvr?URL="
                                 + URLEncoder.encode(target, "UTF-8")).openStream();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // Bytes are read until end of stream, which comes when the responder closes its socket
        // after its one reply.
        for (int c = in.read(); c != -1; c = in.read()) {
            got.write(c);
        }
        in.close();
        site.close();
        assertEquals("hello from here", got.toString("US-ASCII"));
    }
}
