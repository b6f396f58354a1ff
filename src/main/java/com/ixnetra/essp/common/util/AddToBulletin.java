/*
 * Saves a Bulletin bean as a new record through a Castor JDO Database taken from DBConnection,
 * inside its own begin, create and commit transaction. Any exception is only logged at debug
 * level, so callers cannot tell whether the record was saved.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.psp.databean.Bulletin;

import org.apache.log4j.Logger;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class AddToBulletin {
	/**
	 * The logger's class is looked up by name once and cached in AddToBulletinClass.
	 */
	static Logger logger = Logger.getLogger(AddToBulletin.AddToBulletinClass == null ? (AddToBulletin.AddToBulletinClass =
			classForName("com.ixnetra.essp.common.util.AddToBulletin")) : AddToBulletin.AddToBulletinClass);
	static Class AddToBulletinClass;

	public static void main(String[] args) {
		new AddToBulletin();
	}

	public static void AddToBulletinByBean(Bulletin databean) {
		try {
			Database db = null;
			new DBConnection();
			db = DBConnection.getDB();
			OQLQuery recordOql = null;
			QueryResults results = null;
			db.begin();
			db.create(databean);
			db.commit();
			db.close();
		} catch (Exception ex) {
			logger.debug("AddToBulletinByBean error is " + ex.getMessage());
		}
	}

	/**
	 * Turns ClassNotFoundException into an Error so that it can be called from a static
	 * initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
