package com.ixnetra.essp;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application (src/main/webapp, its web.xml) in an embedded Jetty on a free port, started once
 * per test run. url() gives the base URL, as the applets' serverURL: http://localhost:PORT/essp
 */
public class TestServer {
    private static String url;

    /**
     * Started on the first call and reused for the rest of the run; it is never stopped. The
     * method is synchronized, so parallel callers cannot start two servers.
     */
    public static synchronized String url() throws Exception {
        if (url == null) {
            // Port 0 lets the system pick a free port, and the real port is read from the
            // connector after start().
            Server server = new Server(0);
            WebAppContext app = new WebAppContext("src/main/webapp", "/essp");
            // Classes load from the test classpath first, so the web app and the tests use the
            // same classes.
            app.setParentLoaderPriority(true);
            server.setHandler(app);
            server.start();
            url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/essp";
        }
        return url;
    }
}
