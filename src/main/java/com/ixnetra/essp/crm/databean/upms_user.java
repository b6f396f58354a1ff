/*
 * Holds one user row and loads users through Castor JDO. getAll reads the whole table in one
 * transaction ordered by USER_ID. getUserByID reuses getAll, so each lookup queries every user and
 * then scans the list in memory.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class upms_user {
	private String USER_ID;
	private String NAME;
	private String EMPLOYEE_ID;
	private String TEL;
	private String FAX;
	private String EMAIL;
	private String STATUS;
	private String MEMO;
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String userId) {
		USER_ID = userId;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String name) {
		NAME = name;
	}
	public String getEMPLOYEE_ID() {
		return EMPLOYEE_ID;
	}
	public void setEMPLOYEE_ID(String employeId) {
		EMPLOYEE_ID = employeId;
	}
	public String getTEL() {
		return TEL;
	}
	public void setTEL(String tel) {
		TEL = tel;
	}
	public String getFAX() {
		return FAX;
	}
	public void setFAX(String fax) {
		FAX = fax;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String email) {
		EMAIL = email;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String status) {
		STATUS = status;
	}
	public String getMEMO() {
		return MEMO;
	}
	public void setMEMO(String memo) {
		MEMO = memo;
	}
	/**
	 * On any exception the trace goes to standard output, and only the rows read before the
	 * failure, possibly none, are returned.
	 */
	public static Vector getAll() {
		Vector data = new Vector();
		try {
			DBConnection conn = new DBConnection();
			Database db = conn.getDB();
			db.begin();
			OQLQuery query = db.getOQLQuery("select q from " + upms_user.class.getName() + " q order by q.USER_ID");
			QueryResults results = query.execute();
			while (results.hasMore()) {
				data.add(results.next());
			}
			db.commit();
			db.close();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return data;
	}
	public static upms_user getUserByID(String id) {
		String differ_name = "";
		// Default result: a fresh bean with every field null, returned when no row matches, so the
		// result is never null and callers must check its fields to detect a missing user.
		upms_user data_tmp = new upms_user();
		// 根据id号从用户表中查询到该用户的姓名
		Vector all = (Vector) getAll().clone();
		for (int j = 0; j < all.size(); j++) {
			upms_user temp = (upms_user) all.get(j);
			// Exact, case-sensitive match; the first row in USER_ID order wins, and a null id
			// never matches because equals(null) is false.
			if (temp.getUSER_ID().equals(id)) {
				data_tmp = temp;
				differ_name = temp.getNAME();
				break;
			}
		}
		return data_tmp;
	}
}
