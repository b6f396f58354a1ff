/*
 * Opens a JDBC connection from the DB driver, URL, user name and password in the db configuration,
 * all read once when the class loads. getDbConnection is static and needs no instance.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.essp.common.util.Config;

import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.log4j.Logger;

public class DBConnect {
    private static Config cfg = new Config("db");
    private static final String dbDriverName =
        cfg.getValue("DB.Driver");
    private static final String dbUrl =
        cfg.getValue("DB.URL");
    private static final String dbUserName = cfg.getValue("DB.Username");
    private static final String dbPassword = cfg.getValue("DB.Password");
    static Logger log = Logger.getLogger(DBConnect.dbConnectClass ==
                                         null ?
                                         (DBConnect.dbConnectClass =
                                          classForName("com.ixnetra.essp.common.workflow.DBConnect")) :
                                         DBConnect.dbConnectClass);
    Connection con;

    public DBConnect() {

    }


    /**
     * Returns a new connection on each call. It returns null when the driver cannot be loaded or
     * the connection fails, with only the error message printed to standard output.
     */
    public static Connection getDbConnection() {
        Connection con = null;
        try {
            // Loads and instantiates the driver class so that DriverManager can find it.
            Class.forName(dbDriverName).newInstance();
            con = DriverManager.getConnection(dbUrl,
                                              dbUserName,
                                              dbPassword);
        } catch (Exception e) {
            System.out.println("getDbCconnection exception " + e.getMessage());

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

    static Class dbConnectClass;
}
