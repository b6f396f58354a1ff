/*
 * Servlet with the same batch protocol as JdbcBatchExec, except that both bodies are deflate
 * (zlib) compressed. The request is inflated before deserialization and the response is serialized
 * into a deflater. All statements share one transaction, and any exception rolls the whole batch
 * back before the failure marker and message are returned.
 */
package com.ixnetra.essp.common.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 批处理SQL的服务器端主程序。
 * 该类必须是public类型。同时该类继承自HttpServlet接口类。
 */
public class JdbcBatchExecWithZip extends HttpServlet {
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
        Connection conn = null;
        InflaterInputStream zipInStm=null;
        DeflaterOutputStream zipOutStm=null;
        try {
            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();
            // Auto-commit is off so the loop's updates stay pending until commit, and a failure
            // anywhere rolls back every earlier statement.
            conn.setAutoCommit(false);

            zipInStm = new InflaterInputStream(request.getInputStream());
            dis = new ObjectInputStream(zipInStm);
            // The filter admits only classes in the java and com.ixnetra packages and their
            // subpackages, and rejects all others.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ixnetra.**;!*"));

            // Same input shape as the uncompressed batch: a Vector of Object[] with SQL at index 0
            // and its parameters after it.
            Vector vInput = (Vector) dis.readObject();
            Object[] oRtn = new Object[vInput.size()];

            for (int i = 0; i < vInput.size(); i++) {
                Object[] aData = (Object[]) vInput.get(i);
                String sql = (String) aData[0];
                System.out.println("Unzip sql=" + sql);
                Vector vPara = new Vector(aData.length - 1);
                for (int ip = 1; ip < aData.length; ip++) {
                    vPara.add(aData[ip]);
                }
                PreparedStatement pstmt = conn.prepareStatement(sql);
                int iCount = JdbcExec.dbExec(vPara, pstmt);
                oRtn[i] = "" + iCount;
                pstmt.close();
            }

            // The output is created here, after the loop; if the loop throws, oos is still null
            // and the catch block builds the stream instead.
            zipOutStm = new DeflaterOutputStream(response.getOutputStream());
            oos = new ObjectOutputStream(zipOutStm);            
            
            oos.writeObject(EXEC_SUCCESS);
            oos.writeObject(oRtn);
            conn.commit();
            Log.writeDebug(1000, "end JdbcBatchExecWithZip ");

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // 如果有一条执行失败则全部回退
                conn.rollback();
            } catch (SQLException ex1) {
                Log.writeDebug(6000, ex1);
            }
            // 输出流在执行成功后才创建，失败时在此创建
            if (oos == null) {
                zipOutStm = new DeflaterOutputStream(response.getOutputStream());
                oos = new ObjectOutputStream(zipOutStm);
            }
            oos.writeObject(EXEC_FAIL);
            oos.writeObject(e.getMessage());
            Log.writeDebug(6000, e);
        }  finally {
            try {
                if(conn !=null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();                
            }
            // Closing oos first also closes the deflater beneath it, which finishes the compressed
            // data; the later zipOutStm close then has nothing left to write.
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

    public void destroy() {
    }

}
