/*
 * Fetches the checkpoints of one PWP from ESSP_PWP_CHECKPOINT_T, earliest CHECKDATE first, and
 * maps each row into a CheckPoint bean. A failed query gives an empty Vector, the same as a PWP
 * with no checkpoints.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.CheckPoint;

import java.util.Vector;

public class HandleCheckPoint {
	/**
	 * 通过PWPID来获取相应的检查点列表
	 * 
	 * @param pwpID
	 *            String
	 * @return Vector
	 */

	public static Vector getCheckPointListByPwpID(String serverURL,
			String pwpID) {
		Vector vecResultSet = new Vector();
		Vector vecCheckPointList = new Vector();
		// 生成查询语句
		String sql = "SELECT * FROM ESSP_PWP_CHECKPOINT_T "
				+ "WHERE PWPID=? "
				+ "ORDER BY CHECKDATE";

		Object[] parameters = new Object[1];
		parameters[0] = pwpID;

		// 执行查询
		boolean bRtn = InvokeServlet.executeQuery(serverURL, sql,
				parameters, vecResultSet);

		if (bRtn) {

			Vector vecHead = (Vector) vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];
			// 把查询结果填入返回的对象列表中
			for (int i = 1; i < vecResultSet.size(); i++) {
				recorder = (Object[]) vecResultSet.get(i);

				CheckPoint checkpoint = new CheckPoint();
				// SELECT * is read by position, so the table's columns must be in the order ID,
				// date, event, status, PWP ID, type. If the table order differs, these casts throw
				// ClassCastException.
				checkpoint.setCheckPointID((String) recorder[0]);
				checkpoint.setCheckDate((java.util.Date) recorder[1]);
				checkpoint.setEvent((String) recorder[2]);
				checkpoint.setStatus((String) recorder[3]);
				checkpoint.setPwpID((String) recorder[4]);
				checkpoint.setType((String) recorder[5]);

				vecCheckPointList.add(checkpoint);
			}
			return vecCheckPointList;
		} else {
			return vecCheckPointList;
		}

	}

	public HandleCheckPoint() {
	}

	public static void main(String[] args) {
		HandleCheckPoint handleCheckPoint = new HandleCheckPoint();

	}
}
