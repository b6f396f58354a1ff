/*
 * Runs a database query sent by a client as serialized Java objects and returns the result the
 * same way. exec inflates the request body and reads a SQL string, then one more object per '?' in
 * that string as its parameters. It runs the query through the default DbAccessor. It answers with
 * a deflated object stream holding "true" and the result Vector, or "false" and the exception
 * message.
 */
package com.ixnetra.essp.common.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JdbcQueryWithZip extends HttpServlet {

	public void init() throws ServletException {
	}

	/**
	 * GET and POST are handled the same way, and both read the query from the request body.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		exec(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		exec(request, response);
	}

	public void exec(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		boolean deflateFlag = false;

		DbAccessor dbAcc = null;
		ObjectInputStream dis = null;
		ObjectOutputStream oos = null;
		InflaterInputStream zipInStm = null;
		DeflaterOutputStream zipOutStm = null;

		try {
			zipInStm = new InflaterInputStream(request.getInputStream());
			dis = new ObjectInputStream(zipInStm);
			// During deserialization only classes under the java and com.ixnetra packages are
			// accepted, and every other class is rejected.
			dis.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ixnetra.**;!*"));
			Object obj = dis.readObject();
			if (obj instanceof String) {
				String sql = (String) obj;
				System.out.println("Unzip sql=" + sql);
				Vector vPara = new Vector();
				// Every '?' in the string counts, and each one consumes one further object from
				// the stream; for example "select * from t where a=? and b=?" reads two parameter
				// objects, in order.
				int iPos = sql.indexOf("?");
				while (iPos >= 0) {
					Object aValue = dis.readObject(); // 取得其后的输入对象
					vPara.add(aValue);
					iPos = sql.indexOf("?", iPos + 1);
					System.out.println("para=" + aValue);
				}

				// ==取得输出的ServletStream===================
				zipOutStm = new DeflaterOutputStream(response.getOutputStream());
				// The reply stream is opened only after all input is read, so a failure before
				// this point leaves oos null and the client gets no status objects.
				oos = new ObjectOutputStream(zipOutStm);

				dbAcc = DbAccessor.getDefaultInstance();
				Vector vData = dbAcc.query(sql, vPara.toArray());
				// 送回客户端
				oos.writeObject("true"); // 没有例外发生
				oos.writeObject(vData);

				Log.writeDebug(1000, "end JdbcQuery " + sql);
			} else {
				System.out.println("dis.readObject() error:" + obj.getClass());
				// Thrown so the catch block handles it; because oos is not yet open, no "false"
				// reply is written.
				throw new Exception("format error");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (oos != null) {
				oos.writeObject("false"); // 产生例外
				oos.writeObject(e.getMessage());
			}
			Log.writeDebug(6000, e);
		} finally {
			// Closing the object stream first flushes its buffered data into the deflater before
			// the compressed stream is finished.
			if (oos != null) {
				oos.close();
			}
			if (zipOutStm != null) {
				zipOutStm.close();
			}
			if (zipInStm != null) {
				zipInStm.close();
			}
			if (dis != null) {
				dis.close();
			}
			if (dbAcc != null) {
				dbAcc.close();
			}
		}
	}

	public void destroy() {
	}

}
