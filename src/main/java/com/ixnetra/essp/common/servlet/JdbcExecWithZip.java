/*
 * Servlet with JdbcExec's single-update protocol over deflate-compressed bodies. The request is
 * inflated and deserialized as SQL text followed by one object per '?'. The reply is serialized
 * into a deflater: EXEC_SUCCESS with the update count, or EXEC_FAIL with the message. The response
 * stream is built only after the update has run, or in the catch block on failure.
 */
package com.ixnetra.essp.common.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 执行更新的服务器端主程序。
 * 该类必须是public类型。同时该类继承自HttpServlet接口类。
 */
public class JdbcExecWithZip extends HttpServlet {
    static final public String EXEC_SUCCESS = "true";
    static final public String EXEC_FAIL = "false";

    public void init() throws ServletException {

    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        exec(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        exec(request, response);
    }

    public void exec(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        DbAccessor dbAcc = null;
        ObjectInputStream dis = null;
        ObjectOutputStream oos = null;
        InflaterInputStream zipInStm = null;
        DeflaterOutputStream zipOutStm = null;
        try {

            zipInStm = new InflaterInputStream(request.getInputStream());
            dis = new ObjectInputStream(zipInStm);
            // Deserialization is limited to classes in the java and com.ixnetra packages,
            // including subpackages; any other class in the stream is rejected.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ixnetra.**;!*"));

            String sql = (String) dis.readObject();
            System.out.println("sql=" + sql);
            Vector vPara = new Vector();
            // Each '?' in the text pulls one more object from the stream, e.g. two markers read
            // two parameters, so the client must send exactly that many.
            int iPos = sql.indexOf("?");
            while (iPos >= 0) {
                Object aValue = dis.readObject();
                vPara.add(aValue);
                iPos = sql.indexOf("?", iPos + 1);
                System.out.println("para=" + aValue);
            }

            dbAcc = DbAccessor.getDefaultInstance();
            Connection conn = dbAcc.getConnection();
            PreparedStatement pstmt = conn.prepareStatement(sql);
            int iCount = dbExec(vPara, pstmt);

            // The output is opened only here, after the update; an exception before this point
            // leaves oos null, which the catch block checks.
            zipOutStm = new DeflaterOutputStream(response.getOutputStream());
            oos = new ObjectOutputStream(zipOutStm);

            oos.writeObject(EXEC_SUCCESS);
            oos.writeObject("" + iCount);
            Log.writeDebug(1000, "end JdbcExec " + sql);

        } catch (Exception e) {
            e.printStackTrace();
            // 输出流在执行成功后才创建，失败时在此创建
            if (oos == null) {
                zipOutStm = new DeflaterOutputStream(response.getOutputStream());
                oos = new ObjectOutputStream(zipOutStm);
            }
            oos.writeObject(EXEC_FAIL);
            oos.writeObject(e.getMessage());
            Log.writeDebug(6000, e);
        } finally {
            // Closing oos also closes the deflater below it, which writes the remaining compressed
            // data; the client's response is complete only after this.
            if (oos != null)
                oos.close();
            if (zipOutStm != null)
                zipOutStm.close();
            if (zipInStm != null)
                zipInStm.close();
            if (dis != null)
                dis.close();
            if (dbAcc != null)
                dbAcc.close();
        }
    }

    /**
     * Binds parameters by 1-based index and returns executeUpdate's count. A null binds as a
     * VARCHAR null, while strings, numbers and dates go through setObject. Other objects are
     * serialized and bound as a binary stream.
     */
    static int dbExec(Vector vPara, PreparedStatement pstmt) throws IOException, SQLException {
        for (int i = 0; i < vPara.size(); i++) {
            Object oPara = vPara.get(i);
            if (oPara == null) {
                pstmt.setNull(i + 1, Types.VARCHAR);
            } else if (oPara instanceof String || oPara instanceof Date || oPara instanceof Number) {
                // Because the class name must match exactly, only a plain java.util.Date is
                // converted to a Timestamp; java.sql date types are bound unchanged.
                if (oPara.getClass().getName().equals("java.util.Date")) {
                    Date oDate = (Date) oPara;
                    oPara = new Timestamp(oDate.getTime());
                }
                pstmt.setObject(i + 1, oPara);
            } else {
                // 其他类型的参数序列化后以二进制流写入
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream os = new ObjectOutputStream(bos);
                os.writeObject(oPara);
                ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                // The length given is bos.size(), the serialized byte count, equal to the bytes
                // bis will supply.
                pstmt.setBinaryStream(i + 1, bis, bos.size());
            }
        }
        int iCount = pstmt.executeUpdate();
        return iCount;
    }

    /**
     * Returns the first column of the first row of an EMPTY_BLOB() query as a Blob.
     */
    static Blob creatEmptyBlob(Connection con)
            throws SQLException {
        String sql = "select EMPTY_BLOB() from dual";
        ResultSet rs = con.createStatement().executeQuery(sql);
        rs.next();
        return rs.getBlob(1);
    }

    public void destroy() {
    }

}
