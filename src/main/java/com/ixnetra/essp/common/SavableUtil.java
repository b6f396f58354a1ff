/*
 * Sends JDBC-style requests to servlets on a server over a URL connection, using Java object
 * serialization that is optionally deflate-compressed. Each call builds the servlet URL from
 * serverUrl and writes the request objects. It then closes the output side and reads a status
 * string, followed by either a payload or an error message. The shared static zipFlag decides
 * whether query, batch and the three-argument update use the WithZip servlets and the
 * deflate/inflate stream wrappers, and the server side must match that choice. getObjectFromDb
 * rebuilds a Savable from a row whose first element is a class name.
 */
package com.ixnetra.essp.common;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class SavableUtil {
    /**
     * Read by queryFromServer, execBatchToServer and the three-argument updateToServer: true
     * selects the servlets ending in WithZip and wraps the request in a DeflaterOutputStream and
     * the reply in an InflaterInputStream. Because it is static, a change affects every later call
     * in the process.
     */
    static boolean zipFlag = true;

    /**
     * Runs a query remotely and returns the Vector the server replies with. The request is the sql
     * string followed by each element of para as its own object, so para must not be null; an
     * empty array sends only the sql.
     */
    public static Vector queryFromServer(final String serverUrl,
                                         final String sql, final Object[] para) throws Exception {
        String strRtn = "";
        URL url = null;
        URLConnection urlcon = null;
        InflaterInputStream zipInStm = null;
        DeflaterOutputStream zipOutStm = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;

        try {
            if (!zipFlag) {
                url = new URL(serverUrl +
                                "/servlet/com.ixnetra.essp.common.servlet.JdbcQuery");
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                oos = new ObjectOutputStream(urlcon.getOutputStream());
            } else {
                url = new URL(serverUrl +
                                "/servlet/com.ixnetra.essp.common.servlet.JdbcQueryWithZip");
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                // The object stream writes into the deflater, so the server must inflate before
                // deserializing.
                zipOutStm = new DeflaterOutputStream(urlcon.getOutputStream());
                oos = new ObjectOutputStream(zipOutStm);
            }

            oos.writeObject(sql);

            for (int i = 0; i < para.length; i++) {
                oos.writeObject(para[i]);
            }

            // Closing the object stream also closes the deflater beneath it, which flushes the
            // remaining compressed bytes; the request body must be complete before getInputStream
            // is called. Nulling the references keeps the finally block from closing them a second
            // time.
            oos.close();
            oos = null;
            if (zipOutStm != null) {
                zipOutStm.close();
                zipOutStm = null;
            }

            if (zipFlag) {
                zipInStm = new InflaterInputStream(urlcon.getInputStream());
                ois = new ObjectInputStream(zipInStm);
            } else {
                ois = new ObjectInputStream(urlcon.getInputStream());
            }

            // The reply begins with a status string compared case-insensitively to "true", so
            // "TRUE" also counts as success; any other value means the next object is an error
            // message, which is thrown as an Exception.
            strRtn = (String) ois.readObject();

            if (strRtn.equalsIgnoreCase("true")) {
                System.out.println("queryFromServer successed");

                return (Vector) ois.readObject();
            } else {
                String msg = (String) ois.readObject();

                System.out.println("queryFromServer fail:" + msg);
                throw new Exception(msg);
            }
        } finally {
            // Runs on success, on a server-reported failure and on I/O errors; only streams still
            // referenced are closed here.
            if (oos != null) {
                oos.close();
            }

            if (zipOutStm != null) {
                zipOutStm.close();
            }

            if (zipInStm != null) {
                zipInStm.close();
            }

            if (ois != null) {
                ois.close();
            }
        }
    }

    /**
     * Sends the whole sqlsAndParas Vector as one serialized object and returns the server's
     * per-statement results as an int array of the same length.
     */
    public static int[] execBatchToServer(final String serverUrl,
                                          final Vector sqlsAndParas)
            throws Exception {
        String strRtn = "";
        URL url = null;
        URLConnection urlcon = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        InflaterInputStream zipInStm = null;
        DeflaterOutputStream zipOutStm = null;

        try {
            if (!zipFlag) {
                url = new URL(serverUrl +
                                "/servlet/com.ixnetra.essp.common.servlet.JdbcBatchExec");
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                oos = new ObjectOutputStream(urlcon.getOutputStream());
            } else {
                url = new URL(serverUrl +
                                "/servlet/com.ixnetra.essp.common.servlet.JdbcBatchExecWithZip");
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                zipOutStm = new DeflaterOutputStream(urlcon.getOutputStream());
                oos = new ObjectOutputStream(zipOutStm);
            }

            oos.writeObject(sqlsAndParas);
            oos.close();
            oos = null;
            if (zipOutStm != null) {
                zipOutStm.close();
                zipOutStm = null;
            }

            if (zipFlag) {
                zipInStm = new InflaterInputStream(urlcon.getInputStream());
                ois = new ObjectInputStream(zipInStm);
            } else {
                ois = new ObjectInputStream(urlcon.getInputStream());
            }

            strRtn = (String) ois.readObject();

            if (strRtn.equalsIgnoreCase("true")) {
                System.out.println("Run batch successed");

                Object[] oRtn = (Object[]) ois.readObject();
                int[] aiRtn = new int[oRtn.length];

                for (int i = 0; i < aiRtn.length; i++) {
                    // Each element is converted through its string form, so an Integer 3 or a
                    // String "3" both give 3; a non-numeric element throws NumberFormatException.
                    aiRtn[i] = Integer.parseInt(oRtn[i].toString());
                }

                return aiRtn;
            } else {
                String msg = (String) ois.readObject();

                System.out.println("Run batch  fail:" + msg);
                throw new Exception(msg);
            }
        } finally {
            if (oos != null) {
                oos.close();
            }

            if (zipOutStm != null) {
                zipOutStm.close();
            }

            if (zipInStm != null) {
                zipInStm.close();
            }

            if (ois != null) {
                ois.close();
            }
        }
    }

    /**
     * Defaults to no compression, so the given servlet path is the one contacted.
     */
    static int updateToServer(final String serverUrl, final String sql,
                              final Object[] para, final String servlet) throws Exception {
        return updateToServer(serverUrl, sql, para, servlet, false);
    }

    /**
     * When zipFlag is true the servlet argument is not used and the request goes compressed to
     * JdbcExecWithZip. When false, servlet is appended to serverUrl as given, so it needs its
     * leading slash. The parameter shadows the static field of the same name.
     */
    static int updateToServer(final String serverUrl, final String sql,
                              final Object[] para, final String servlet, boolean zipFlag)
            throws Exception {
        String strRtn = "";
        URL url = null;
        URLConnection urlcon = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        InflaterInputStream zipInStm = null;
        DeflaterOutputStream zipOutStm = null;

        try {
            if (!zipFlag) {
                url = new URL(serverUrl + servlet);
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                oos = new ObjectOutputStream(urlcon.getOutputStream());
            } else {
                url = new URL(serverUrl +
                                "/servlet/com.ixnetra.essp.common.servlet.JdbcExecWithZip");
                urlcon = url.openConnection();

                // Writing

                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                zipOutStm = new DeflaterOutputStream(urlcon.getOutputStream());
                oos = new ObjectOutputStream(zipOutStm);
            }

            oos.writeObject(sql);

            for (int i = 0; i < para.length; i++) {
                oos.writeObject(para[i]);
            }

            oos.close();
            oos = null;

            if (zipFlag) {
                zipInStm = new InflaterInputStream(urlcon.getInputStream());
                ois = new ObjectInputStream(zipInStm);
            } else {
                ois = new ObjectInputStream(urlcon.getInputStream());
            }

            strRtn = (String) ois.readObject();

            if (strRtn.equalsIgnoreCase("true")) {
                System.out.println("updateServer successed");

                // On success the affected-row count arrives as a String and is parsed, e.g. "2"
                // returns 2; a non-String payload fails the cast.
                return Integer.parseInt((String) ois.readObject());
            } else {
                String msg = (String) ois.readObject();

                System.out.println("queryFromServer fail:" + msg);
                throw new Exception(msg);
            }
        } finally {
            if (oos != null) {
                oos.close();
            }

            if (zipOutStm != null) {
                zipOutStm.close();
            }

            if (zipInStm != null) {
                zipInStm.close();
            }

            if (ois != null) {
                ois.close();
            }
        }
    }

    /**
     * Goes uncompressed to the small-blob servlet whatever the static zipFlag holds.
     */
    public static int updateSmallBlobToServer(final String serverUrl,
                                              final String sql, final Object[] para) throws Exception {
        return updateToServer(serverUrl, sql, para,
                              "/servlet/com.ixnetra.essp.common.servlet.JdbcExecSmallBlob");
    }

    /**
     * Compression follows the static zipFlag, yet the target is JdbcExecWithZip either way.
     */
    public static int updateToServer(final String serverUrl, final String sql,
                                     final Object[] para) throws Exception {
        return updateToServer(serverUrl, sql, para,
                              "/servlet/com.ixnetra.essp.common.servlet.JdbcExecWithZip",
                              SavableUtil.zipFlag);
    }

    /**
     * Expects data[0] to be the fully qualified name of a Savable class with an accessible
     * no-argument constructor. The new instance receives the whole array, class name included,
     * through setSaveData. Any failure returns null instead of throwing, such as an unknown class,
     * a non-String at data[0] or an empty array.
     */
    public static Savable getObjectFromDb(Object[] data) {
        try {
            String className = (String) data[0];
            Savable obj = (Savable) Class.forName(className).newInstance();
            obj.setSaveData(data);

            return obj;
        } catch (Exception ex) {
            return null;
        }
    }
}
