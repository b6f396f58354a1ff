package com.ixnetra.essp.common.util;

import java.io.File;
import java.net.ServerSocket;
import java.rmi.Naming;

import junit.framework.TestCase;

/**
 * Session server: its main program (own JVM, under its security policy) serves put and get per session
 * id on the port it is given, and drops a session left alone past the timeout.
 */
public class SessionServerImpTest extends TestCase {

    public void testPutGetAndExpiry() throws Exception {
        // Port 0 gives a free port; it is closed again so the server process can bind it.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Arguments are host, port and timeout; output goes to a log file, not the test's console.
        Process server = new ProcessBuilder(new String[] {java, "-Djava.security.policy=target/classes/sessionserver.policy",
            "-cp", System.getProperty("java.class.path"), SessionServerImp.class.getName(), "localhost", "" + port, "2"})
            .redirectErrorStream(true).redirectOutput(new File("target/sessionserver-test.log")).start();
        try {
            SessionServer ss = null;
            // Up to 50 lookups 200 ms apart, about 10 s, while the new JVM starts and binds.
            for (int i = 0; ss == null && i < 50; i++) {
                try {
                    ss = (SessionServer) Naming.lookup("//localhost:" + port + "/SessionServer");
                } catch (Exception notYet) {
                    Thread.sleep(200);
                }
            }
            assertNotNull("session server bound on its port", ss);
            ss.put("S1", "cart", "3 books");
            assertEquals("3 books", ss.get("S1", "cart"));
            assertNull(ss.get("S2", "cart"));
            // A 4-second idle wait with the timeout argument of 2 must drop the session.
            Thread.sleep(4000);
            assertNull(ss.get("S1", "cart"));
        } finally {
            // The server runs in its own process, so it is stopped even when an assertion fails.
            server.destroy();
        }
    }
}
