/*
 * Servlet that runs a batch of parameterised SQL updates in one transaction for a client speaking
 * Java serialization over HTTP. GET and POST both go to exec. exec reads one Vector, runs each
 * entry through JdbcExec.dbExec as a prepared statement, and replies with two serialized objects.
 * These are the EXEC_SUCCESS marker and the per-statement counts, or EXEC_FAIL and the exception
 * message after the whole batch is rolled back.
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 批处理SQL的服务器端主程序。
 * 该类必须是public类型。同时该类继承自HttpServlet接口类。
 */
public class JdbcBatchExec extends HttpServlet {
    /**
     * Markers written as the first response object; the client checks this string before reading
     * the second one.
     */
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
        try {
            dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();
            // Auto-commit is off so statements run in the loop stay pending until the single
            // commit, letting one failure undo all earlier ones.
            conn.setAutoCommit(false);

            dis = new ObjectInputStream(request.getInputStream());
            // Only classes under the java and com.ixnetra packages, at any depth, may be
            // deserialized; any other class is rejected.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ixnetra.**;!*"));
            oos = new ObjectOutputStream(response.getOutputStream());

            // Each element is an Object[] with the SQL text at index 0 and its parameters in order
            // after it, e.g. {"update t set a=? where id=?", "x", 5} gives a two-element parameter
            // vector.
            Vector vInput = (Vector) dis.readObject();
            Object[] oRtn = new Object[vInput.size()];

            for (int i = 0; i < vInput.size(); i++) {
                Object[] aData = (Object[]) vInput.get(i);
                String sql = (String) aData[0];
                System.out.println("sql=" + sql);
                Vector vPara = new Vector(aData.length - 1);
                for (int ip = 1; ip < aData.length; ip++) {
                    vPara.add(aData[ip]);
                }
                PreparedStatement pstmt = conn.prepareStatement(sql);
                int iCount = JdbcExec.dbExec(vPara, pstmt);
                // Counts are stored as decimal strings, in the same order as the input entries.
                oRtn[i] = "" + iCount;
                pstmt.close();
            }

            oos.writeObject(EXEC_SUCCESS);
            oos.writeObject(oRtn);
            conn.commit();
            Log.writeDebug(1000, "end JdbcBatchExec ");

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // 如果有一条执行失败则全部回退
                conn.rollback();
            } catch (SQLException ex1) {
                Log.writeDebug(6000, ex1);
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
            if (dis != null)
                dis.close();
            if (oos != null)
                oos.close();
            if (dbAcc != null)
                dbAcc.close();
        }
    }

    public void destroy() {
    }

}
