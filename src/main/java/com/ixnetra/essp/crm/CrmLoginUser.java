/*
 * Castor-mapped login account record with bean accessors and two static lookups. Each lookup opens
 * its own DBConnection and runs an OQL query inside a begin/commit transaction. It collects the
 * mapped objects into a Vector. Exceptions are printed to standard output rather than thrown.
 */
package com.ixnetra.essp.crm;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.org.databean.LoginUser;

import java.util.Vector;

import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class CrmLoginUser {
	
	private String id;
	private String name;
	private String login_name;
	private String password;
	/**
	 * CrmUser.getRoles reads this value and treats only "Yes" or "yes" as a manager.
	 */
	private String is_manager;// Yes No
	private String unit;
	private String enable;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLogin_name() {
		return login_name;
	}
	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getIs_manager() {
		return is_manager;
	}
	public void setIs_manager(String is_manager) {
		this.is_manager = is_manager;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	/**
	 * Returns every mapped row. On a query error the exception is printed and the rows added so
	 * far are returned, possibly an empty Vector.
	 */
	public static Vector getAllLoginUser() {
		Vector result = new Vector();
		CrmLoginUser loginuser;    
		try {
			DBConnection m_dbc = new DBConnection();
			org.exolab.castor.jdo.Database db = m_dbc.getDB();
			db.begin();
			OQLQuery oql = db.getOQLQuery("select q from "
					+ "com.ixnetra.essp.crm.CrmLoginUser"
					+ " q");
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				loginuser = (CrmLoginUser) results.next();	
				result.add(loginuser);	
			}
			db.commit();
			db.close();			
			 
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return result;
	}
	public static CrmLoginUser getLoginUser(String loginName){
		Vector result = new Vector();
		CrmLoginUser loginuser;
		
		try {
			DBConnection m_dbc = new DBConnection();
			org.exolab.castor.jdo.Database db = m_dbc.getDB();
			db.begin();
			OQLQuery oql = db.getOQLQuery("select q from "
					+ "com.ixnetra.essp.crm.CrmLoginUser"
					+ " q where q.login_name=$1");
			// Binds loginName to the $1 placeholder, so the name is passed as a query parameter
			// rather than pasted into the query text.
			oql.bind(loginName);
			QueryResults results = oql.execute();
			while (results.hasMore()) {
				loginuser = (CrmLoginUser) results.next();
				result.add(loginuser);
			}
			db.commit();
			db.close();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		// Returns the first match only. When no row matches, or the query failed before adding
		// one, get(0) throws ArrayIndexOutOfBoundsException to the caller.
		return (CrmLoginUser)result.get(0);
	}
	public static void main(String[] args) {
		CrmLoginUser cu = new CrmLoginUser();
		
		
	}

}
