/*
 * Servlet that runs one parameterised SQL query for a client using Java serialization over HTTP.
 * It reads the SQL and then one object per '?', and passes them to DbAccessor.query. It writes the
 * string "true" followed by the returned Vector, or "false" followed by the exception message.
 */
package com.ixnetra.essp.common.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 执行查询的服务器端主程序。
 * 该类必须是public类型。同时该类继承自HttpServlet接口类。
 */
public class JdbcQuery extends HttpServlet {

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
        try {
            dis = new ObjectInputStream(request.getInputStream());
            // Only classes from the java and com.ixnetra packages and their subpackages may be
            // deserialized; all others are rejected.
            dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ixnetra.**;!*"));
            oos = new ObjectOutputStream(response.getOutputStream());

            String sql = (String) dis.readObject();
            System.out.println("sql=" + sql);
            Vector vPara = new Vector();
            // One parameter object is read per '?' character, in order, e.g. "select * from t
            // where a=? and b=?" reads two.
            int iPos = sql.indexOf("?");
            while (iPos >= 0) {
                Object aValue = dis.readObject();
                vPara.add(aValue);
                iPos = sql.indexOf("?",iPos+1);
                System.out.println("para=" + aValue);
            }

            dbAcc = DbAccessor.getDefaultInstance();
            // Parameters go to query as an array in the order read, so the nth '?' gets the nth
            // object.
            Vector vData = dbAcc.query(sql, vPara.toArray());
            oos.writeObject("true");
            oos.writeObject(vData);
            Log.writeDebug(1000, "end JdbcQuery " + sql);

        } catch (Exception e) {
            // Unlike the update servlets, this path prints no stack trace; the failure is only
            // logged and sent back.
            oos.writeObject("false");
            oos.writeObject(e.getMessage());
            Log.writeDebug(6000, e);
        }  finally {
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
