/*
 * A persistable id and description pair whose getExistInstances loads every stored object of the
 * caller's runtime class through Castor JDO and returns them as an array of that class. The query
 * text is built from the runtime class name, so each subclass queries its own mapping without
 * overriding the method.
 */
package com.ixnetra.essp.bookmgr;

import com.ixnetra.essp.common.util.DBConnection;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class Type implements Serializable {
	private String id;
	private String desc;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// A missing id prints as an empty string rather than null.
		return id == null ? "" : id;
	}

	public Type() {
		super();
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Type[] getExistInstances() {
		try {
			new DBConnection();
			Database db = DBConnection.getDB();
			db.begin();
			Type aType = null;
			Class thisClass = this.getClass();
			String className = thisClass.getName();
			// For a runtime class a.b.C the query text becomes select bt from a.b.C bt.
			OQLQuery oql = db.getOQLQuery("select bt from " + className + " bt");
			QueryResults results = oql.execute();
			Vector v = new Vector();
			while (results.hasMore()) {
				aType = (Type) results.next();
				v.add(aType);
			}
			db.commit();
			db.close();
			// array of the runtime subclass, so callers can cast it to their own type
			Type[] btsRtn = (Type[]) Array.newInstance(thisClass, v.size());
			v.toArray(btsRtn);
			return btsRtn;
		} catch(Exception e) {
			// Any failure during the load is only printed, and callers then receive null rather
			// than an empty array.
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {
	}
}
