/*
 * Holds one role group row and its role objects, and loads all groups through Castor JDO. getAll
 * opens its own connection and transaction on each call.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.DBConnection;

import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class upms_rolegroup {
	private String ROLEGROUP_ID;
	private String NAME;
	private String STATUS;
	private String DESCRIPTION;
	/**
	 * Starts empty so addRole works before any roles are set; setRoles swaps in the given Vector
	 * itself.
	 */
	private Vector roles = new Vector();
	public String getROLEGROUP_ID() {
		return ROLEGROUP_ID;
	}
	public void setROLEGROUP_ID(String rolegroup_id) {
		this.ROLEGROUP_ID = rolegroup_id;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String name) {
		this.NAME = name;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String status) {
		this.STATUS = status;
	}
	public String getDESCRIPTION() {
		return DESCRIPTION;
	}
	public void setDESCRIPTION(String description) {
		this.DESCRIPTION = description;
	}
	public Vector getRoles() {
		return roles;
	}
	/** The roles as Castor loads them (mapping/org.xml). */
	public void setRoles(Vector roles) {
		this.roles = roles;
	}
	public void addRole(upms_role role) {
		roles.addElement(role);
	}
	/**
	 * Returns groups sorted by ROLEGROUP_ID; on any exception the trace goes to standard output
	 * and the rows gathered so far, possibly none, are returned.
	 */
	public static Vector getAll() {
		Vector data = new Vector();
		try {
			DBConnection conn = new DBConnection();
			Database db = conn.getDB();
			db.begin();
			OQLQuery query = db.getOQLQuery("select q from " + upms_rolegroup.class.getName() + " q order by q.ROLEGROUP_ID");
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
	/**
	 * Runs one load and discards the result, which exercises the query and the mapping.
	 */
	public static void main(String[] args) {
		getAll();
	}
}
