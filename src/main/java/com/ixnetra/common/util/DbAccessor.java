/*
 * Every method runs on the single connection held in conn, which getConnection opens on first use
 * and reopens after close. Queries bind parameters or run plain SQL, then rows turns the ResultSet
 * into the Vector form, with cell converting each value. insertRowToTable and updateTable build
 * parameterized SQL from a Hashtable, using column and value to split each key, and run it through
 * update. setBatchSql and executeBatch share the Statement in batch, which lives until
 * executeBatch or close.
 */
package com.ixnetra.common.util;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.ixnetra.essp.common.util.Config;

/**
 * One connection to the business database (settings DB.Driver, DB.URL, DB.Username and DB.Password
 * of db.properties), opened when first used and given back by close().
 * Query results are a Vector: row 0 the Vector of upper-case column names, then one row per record.
 * Numbers come back as BigDecimal, dates as Timestamp, and BLOBs as the object serialized into them.
 */
public class DbAccessor {
    private final String driver;
    private final String url;
    private final String user;
    private final String password;
    /**
     * Reused by every call; reopened when null or closed.
     */
    private Connection conn;
    /**
     * Created by the first setBatchSql and closed by executeBatch or close.
     */
    private Statement batch;

    public DbAccessor(String driver, String url, String user, String password) {
        this.driver = driver;
        this.url = url;
        this.user = user;
        this.password = password;
    }

    /**
     * Reads the settings anew on each call; each instance gets its own connection.
     */
    public static DbAccessor getDefaultInstance() {
        Config cfg = new Config("db");
        return new DbAccessor(cfg.getValue("DB.Driver"), cfg.getValue("DB.URL"),
                              cfg.getValue("DB.Username"), cfg.getValue("DB.Password"));
    }

    public Connection getConnection() throws SQLException {
        if (conn == null || conn.isClosed()) {
            try {
                // Loads the driver class so DriverManager can find it; a missing class becomes an
                // SQLException.
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new SQLException("JDBC driver not found: " + driver);
            }
            conn = DriverManager.getConnection(url, user, password);
        }
        return conn;
    }

    /**
     * Close errors are printed, not thrown; both fields are nulled either way, so the next call
     * opens a new connection.
     */
    public void close() {
        try {
            if (batch != null) {
                batch.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        batch = null;
        conn = null;
    }

    public Vector query(String sql) throws ClassNotFoundException, SQLException {
        return query(sql, new Object[0]);
    }

    public Vector query(String sql, Object[] params) throws ClassNotFoundException, SQLException {
        PreparedStatement ps = getConnection().prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                // A null parameter is bound as a VARCHAR NULL.
                if (params[i] == null) {
                    ps.setNull(i + 1, Types.VARCHAR);
                } else if (params[i] instanceof java.util.Date && !(params[i] instanceof java.sql.Timestamp) && !(params[i] instanceof java.sql.Date)) {
                    ps.setTimestamp(i + 1, new java.sql.Timestamp(((java.util.Date) params[i]).getTime()));
                } else {
                    ps.setObject(i + 1, params[i]);
                }
            }
            // rows closes the ResultSet, and the finally block closes the statement.
            return rows(ps.executeQuery(), false);
        } finally {
            ps.close();
        }
    }

    /** As query(sql), with each record a String[]. */
    public Vector squery(String sql) throws ClassNotFoundException, SQLException {
        Statement st = getConnection().createStatement();
        try {
            return rows(st.executeQuery(sql), true);
        } finally {
            st.close();
        }
    }

    public ResultSet querySet(String sql) throws ClassNotFoundException, SQLException {
        // The ResultSet comes back open, and its statement is not closed here; closing the
        // connection closes both.
        return getConnection().createStatement().executeQuery(sql);
    }

    public int execute(String sql) throws ClassNotFoundException, SQLException {
        Statement st = getConnection().createStatement();
        try {
            return st.executeUpdate(sql);
        } finally {
            st.close();
        }
    }

    /**
     * Inserts one row. Each key is "COLUMN\ttype\t": a type naming a class (java.lang.String) makes
     * the value a string, an empty type a number.
     */
    public int insertRowToTable(String table, Hashtable colValues) throws ClassNotFoundException, SQLException {
        Vector values = new Vector();
        StringBuffer cols = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        // Columns, marks and values are appended in the same pass, so the nth ? is bound to the
        // nth column whatever order the Hashtable yields.
        for (Enumeration keys = colValues.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            cols.append(cols.length() == 0 ? "" : ", ").append(column(key));
            marks.append(marks.length() == 0 ? "?" : ", ?");
            values.add(value(key, colValues.get(key)));
        }
        return update("insert into " + table + " (" + cols + ") values (" + marks + ")", values);
    }

    /** Updates the rows matching <code>where</code> (keys as for insertRowToTable). */
    public int updateTable(String table, Hashtable colValues, String where) throws ClassNotFoundException, SQLException {
        Vector values = new Vector();
        StringBuffer sets = new StringBuffer();
        for (Enumeration keys = colValues.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            // where is appended to the SQL as given, after the bound SET values.
            sets.append(sets.length() == 0 ? "" : ", ").append(column(key)).append(" = ?");
            values.add(value(key, colValues.get(key)));
        }
        return update("update " + table + " set " + sets + " where " + where, values);
    }

    /** Queues a statement for executeBatch(). */
    public void setBatchSql(String sql) throws ClassNotFoundException, SQLException {
        if (batch == null) {
            // Made on the shared connection, so batched statements run there.
            batch = getConnection().createStatement();
        }
        batch.addBatch(sql);
    }

    public int[] executeBatch() throws ClassNotFoundException, SQLException {
        if (batch == null) {
            // With nothing queued, an empty array comes back and nothing runs.
            return new int[0];
        }
        try {
            return batch.executeBatch();
        } finally {
            // Closed even when the batch fails, so the next setBatchSql starts a new batch.
            batch.close();
            batch = null;
        }
    }

    private static String column(String key) {
        int tab = key.indexOf('\t');
        // The text before the first tab, trimmed; a key with no tab is the whole column name.
        return (tab < 0 ? key : key.substring(0, tab)).trim();
    }

    private static Object value(String key, Object value) {
        // Two tabs are appended so parts[1] always exists: "AMOUNT" splits into "AMOUNT", "", "",
        // giving an empty type.
        String[] parts = (key + "\t\t").split("\t", -1);
        String type = parts[1].trim();
        // null passes through, and any non-empty type leaves the value unchanged.
        if (value == null || type.length() > 0) {
            return value;
        }
        String s = value.toString().trim();
        // An empty type makes a number: " 12.50 " becomes BigDecimal 12.50, blank text becomes
        // null, and non-numeric text throws NumberFormatException.
        return s.length() == 0 ? null : new BigDecimal(s);
    }

    private int update(String sql, Vector values) throws SQLException {
        PreparedStatement ps = getConnection().prepareStatement(sql);
        try {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == null) {
                    ps.setNull(i + 1, Types.VARCHAR);
                } else {
                    ps.setObject(i + 1, values.get(i));
                }
            }
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    private static Vector rows(ResultSet rs, boolean asStrings) throws SQLException {
        Vector result = new Vector();
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        Vector head = new Vector();
        for (int i = 1; i <= n; i++) {
            // Labels are upper-cased, so callers look columns up in upper case whatever case the
            // driver reports.
            head.add(md.getColumnLabel(i).toUpperCase());
        }
        result.add(head);
        while (rs.next()) {
            // squery rows are String[] so callers can cast them as such.
            Object[] row = asStrings ? new String[n] : new Object[n];
            for (int i = 1; i <= n; i++) {
                row[i - 1] = asStrings ? rs.getString(i) : cell(rs.getObject(i));
            }
            result.add(row);
        }
        rs.close();
        return result;
    }

    private static Object cell(Object value) throws SQLException {
        if (value instanceof BigDecimal) {
            BigDecimal d = (BigDecimal) value;
            // A negative scale is removed: 1E+2 (unscaled 1, scale -2) becomes 100 with scale 0;
            // raising the scale never rounds.
            return d.scale() < 0 ? d.setScale(0) : d;
        }
        if (value instanceof Number) {
            // Other numbers go through their text: Integer 5 gives 5 and Double 0.1 gives 0.1
            // rather than the exact binary value.
            return new BigDecimal(value.toString());
        }
        if (value instanceof Clob) {
            Clob clob = (Clob) value;
            // The whole CLOB is read into a String; its length is cast to int.
            return clob.getSubString(1, (int) clob.length());
        }
        if (value instanceof Blob) {
            Blob blob = (Blob) value;
            // BLOB bytes fall through to the byte[] case below.
            value = blob.getBytes(1, (int) blob.length());
        }
        if (value instanceof byte[]) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream((byte[]) value));
                // The bytes are read as one serialized object; when they do not read as one, the
                // raw byte[] is returned.
                return in.readObject();
            } catch (Exception e) {
                return value;
            }
        }
        return value;
    }
}
