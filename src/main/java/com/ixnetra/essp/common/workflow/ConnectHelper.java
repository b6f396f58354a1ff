/*
 * Opens two kinds of connection from the Hypersonic settings of the db configuration: a workflow
 * client built by the OBE client factory, and a plain JDBC connection from DriverManager. Neither
 * method throws. Each prints the failure and hands back whatever it has, so callers must check the
 * result.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.essp.common.util.Config;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.obe.client.api.WMClient;
import org.obe.client.api.WMClientFactory;
import org.wfmc.wapi.WMConnectInfo;
import org.wfmc.wapi.WMWorkflowException;

public class ConnectHelper {

    /**
     * Host, principal, credentials, protocol and context factory are read once when the class
     * loads, while getDbConnection reads its driver, URL, user and password keys on every call.
     */
    private static Config cfg = new Config("db");
    private static final String host = cfg.getValue("Hypersonic.host");
    private static final String principal = cfg.getValue("Hypersonic.principal");
    private static final String credentials = cfg.getValue("Hypersonic.credentials");
    private static final String protocol = cfg.getValue("Hypersonic.protocol");
    private static final String context_factory = cfg.getValue("Hypersonic.context_factory");

    private static final Log _logger =
        LogFactory.getLog(ConnectHelper.connectHelperClass ==
                          null ?
                          (ConnectHelper.connectHelperClass =
                           classForName("com.ixnetra.essp.common.workflow.ConnectHelper")) :
                          ConnectHelper.connectHelperClass);
    public ConnectHelper() {
    }

    public static WMClient connect() {

        // Setting the JNDI initial context factory as a system property applies to the whole
        // process, not just to this client.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, context_factory);
        WMClient client = null;
        try {
            client = WMClientFactory.createClient(protocol);
            client.connect(new WMConnectInfo(principal,
                                             credentials, host, null));
        } catch (WMWorkflowException e) {
            // If createClient fails, the method returns null; if only connect fails, it returns
            // the created but unconnected client.
            e.printStackTrace();
        }
        return client;
    }



    public static Connection getDbConnection() {
        Connection con = null;
        try {
            // Loads and instantiates the driver class so it is registered with DriverManager
            // before the connection is requested.
            Class.forName(cfg.getValue("Hypersonic.driver")).newInstance();
            con = DriverManager.getConnection(cfg.getValue("Hypersonic.url"),
                                              cfg.getValue("Hypersonic.user"),
                                              cfg.getValue("Hypersonic.password"));

        } catch (Exception e) {
            System.out.println("getDbCconnection exception " + e.getMessage() +
                               host);

        }

        return con;

    }


    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
        }
    }

    static Class connectHelperClass;

}
