/*
 * Moves or copies the rows of one request from a source table into a target table with matching
 * column names, using the default DbAccessor connection. deleteSourceRecord copies and then
 * deletes, while retainSourceRecord only copies. Both build the column list from the source
 * table's metadata, so the target must contain every source column. Failures are logged at debug
 * level and swallowed, so callers are not told whether anything moved.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class TempToFormal {

    static Logger logger =
        Logger.getLogger(TempToFormal.tempToFormalClass ==
                         null ?
                         (TempToFormal.tempToFormalClass =
                          classForName(
            "com.ixnetra.essp.common.workflow.TempToFormal")) :
                         TempToFormal.tempToFormalClass);

    public TempToFormal() {
    }

    /**
     * Opens a statement on the default DbAccessor connection and then closes the accessor. Any
     * exception is printed to standard output rather than thrown.
     */
    public static void tempToFormal(String id,
                                    String operation) {
        try {
            DbAccessor db = DbAccessor.getDefaultInstance();
            Statement stmt = db.getConnection().createStatement();
            stmt.execute("");

            db.close();
            db = null;

        } catch (Exception ex) {
            System.out.println("getPurchaseName exception " + ex.getMessage());
        }
    }

    /**
     * The fk argument is matched against the requestid column of the source table. sourcetable and
     * targettable are placed into the SQL text as given.
     */
    public static void deleteSourceRecord(String sourcetable,
                                          String targettable, String fk) {
        try {
            String sfields = "";
            DbAccessor db = DbAccessor.getDefaultInstance();
            Connection con = db.getConnection();
            Statement stmt = con.createStatement();
            // Only this query's metadata is used, to learn the column names; its rows are not
            // read.
            ResultSet rs =
                stmt.executeQuery("select * from " + sourcetable);
            ResultSetMetaData rsmd = rs.getMetaData();
            int count = rsmd.getColumnCount();
            String[] fields = new String[count];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = rsmd.getColumnName(i + 1);
            }
            // Joins the column names with commas: for example, ID, REQUESTID and NOTE give
            // ID,REQUESTID,NOTE. The same list names both the insert columns and the select
            // columns, so each value lands in the column of the same name.
            sfields = fields[0];
            for (int i = 1; i < fields.length; i++) {
                sfields = sfields + "," + fields[i];
            }

            PreparedStatement insertStmt = con.prepareStatement(
                         "insert into " + targettable + "(" + sfields +
                         ") select " +
                         sfields + " from " + sourcetable +
                         " where requestid=?");
            insertStmt.setString(1, fk);
            insertStmt.execute();
            logger.debug("insert into " + targettable + "(" + sfields +
                         ") select " +
                         sfields + " from " + sourcetable);
            // Deletion comes after the copy. If the insert throws, control jumps to the catch
            // block and the source rows stay in place. If the delete itself fails, the rows remain
            // in both tables.
            PreparedStatement deleteStmt = con.prepareStatement(
                         "delete  from " + sourcetable +
                         " where requestid=?");
            deleteStmt.setString(1, fk);
            deleteStmt.execute();
            logger.debug("delete  from " + sourcetable +
                         " where requestid='" + fk + "'");
            db.close();
            db = null;

        } catch (Exception ex) {
            logger.debug("deleteSourceRecord exception " + ex.getMessage());
        }
    }

    public static void main(String args[]) {
        new TempToFormal();
    }

    /**
     * Performs the same copy as deleteSourceRecord but leaves the source rows in place. Calling it
     * twice for the same fk therefore inserts the rows twice unless the target's constraints
     * reject them.
     */
    public static void retainSourceRecord(String sourcetable,
                                          String targettable, String fk) {
        try {
            String sfields = "";
            DbAccessor db = DbAccessor.getDefaultInstance();
            Connection con = db.getConnection();
            Statement stmt = con.createStatement();
            ResultSet rs =
                stmt.executeQuery("select * from " + sourcetable);
            ResultSetMetaData rsmd = rs.getMetaData();
            int count = rsmd.getColumnCount();
            String[] fields = new String[count];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = rsmd.getColumnName(i + 1);
            }
            sfields = fields[0];
            for (int i = 1; i < fields.length; i++) {
                sfields = sfields + "," + fields[i];
            }

            PreparedStatement insertStmt = con.prepareStatement(
                         "insert into " + targettable + "(" + sfields +
                         ") select " +
                         sfields + " from " + sourcetable +
                         " where requestid=?");
            insertStmt.setString(1, fk);
            insertStmt.execute();


            db.close();
            db = null;

        } catch (Exception ex) {
            logger.debug("retainSourceRecord exception " + ex.getMessage());
        }
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_ex);
        }
    }

    static Class tempToFormalClass;

}
