/*
 * Derives a login user's CRM role code and unit by re-reading the user's row by id through Castor
 * OQL; errors are printed and the defaults are kept.
 */
package com.ixnetra.essp.crm;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class CrmUser {

	
	public static String  getRoles(CrmLoginUser emp) {
		DBConnection m_dbc = new DBConnection();
		Vector vec = new Vector();
		String role = "";
		try {
			org.exolab.castor.jdo.Database db = m_dbc.getDB();
			db.begin();
			OQLQuery oql = db
					.getOQLQuery("select ae from "
							+ "com.ixnetra.essp.crm.CrmLoginUser"
							+ " ae where id=$1");
			oql.bind(emp.getId());
			QueryResults results = oql.execute();

			while (results.hasMore()) {
				CrmLoginUser assignedEmployee = (CrmLoginUser) results.next();
				// role ends as the is_manager value of the last row read, or "" when no row
				// matches.
				role = assignedEmployee.getIs_manager() == null ? "" : assignedEmployee.getIs_manager();

				if (!role.equals(""))
					vec.add(role);
			}

			db.commit();
			db.close();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		// "Yes" or "yes" maps to code 3; anything else, including no row or a failed query, maps
		// to code 2.
		if (role.equals("Yes")||role.equals("yes")) {
			role = "3";// crm管理员
		} else {
			role = "2";// 普通用户
		}
		

		return role;

	}

	public static String getUnits(CrmLoginUser emp) {
		DBConnection m_dbc = new DBConnection();
		Vector vec = new Vector();
		String unit = "";
		try {
			org.exolab.castor.jdo.Database db = m_dbc.getDB();
			db.begin();
			OQLQuery oql = db
					.getOQLQuery("select ae from "
							+ "com.ixnetra.essp.crm.CrmLoginUser"
							+ " ae where id=$1");
			oql.bind(emp.getId());
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				CrmLoginUser assignedEmployee = (CrmLoginUser) results.next();
				// Returns the unit of the last matching row, or "" when no row matches.
				unit = assignedEmployee.getUnit();
				if (!unit.equals(""))
					vec.addElement(unit);
			}

			db.commit();
			db.close();

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return unit;
	}
  
}
