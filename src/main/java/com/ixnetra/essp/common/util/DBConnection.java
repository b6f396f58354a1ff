package com.ixnetra.essp.common.util;

import java.sql.Connection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.JDO;
import org.exolab.castor.util.Logger;

/**
 * 建立到数据库的连接
 */
public class DBConnection {
	public static final String nvl(String sprm) {
		if (sprm == null) {
			return "";
		} else {
			return sprm;
		}
	}

	public static final Connection getConnection() throws Exception {
		Connection conn = null;
		return conn;
	}

	/**
	 * 创建castor Database 实例
	 *
	 * @return Database castor Database 实例
	 */
	public static Database getDB() throws Exception {
		try {
			Log.writeDebug(1000, SysTime.getSysTime());
			// 打开castor
			Config cfg = new Config("db");
			String jdoDatabaseName = cfg.getValue("JDO.databaseName");

			// Read configuration data from datasource configuration file.
			String jdoDatabaseConfigXML = (dbConnectionClass == null ? (dbConnectionClass = classForName("com.ixnetra.essp.common.util.DBConnection")) : dbConnectionClass).getResource("/") + "";
			// Example: classpath root ".../classes" and JDO.configXML "db.xml" give
			// ".../classes/db.xml". The slash is added only when the root URL lacks one.
			if (!jdoDatabaseConfigXML.endsWith("/")) {
				jdoDatabaseConfigXML += "/";
			}
			jdoDatabaseConfigXML += cfg.getValue("JDO.configXML");

			JDO jdo = new JDO();
			jdo.setDatabaseName(jdoDatabaseName);
			jdo.setConfiguration(jdoDatabaseConfigXML);
			// Setup log adapter
			jdo.setClassLoader((dbConnectionClass == null ? (dbConnectionClass = classForName("com.ixnetra.essp.common.util.DBConnection")) : dbConnectionClass).getClassLoader());
			Category cat = Category.getInstance((dbConnectionClass == null ? (dbConnectionClass = classForName("com.ixnetra.essp.common.util.DBConnection")) : dbConnectionClass).getName());
			cat.info("Starting jdo!");
			JdoLogAdapter logAdapter = new JdoLogAdapter(cat, Priority.DEBUG);
			Logger logger = new Logger(logAdapter).setPrefix("castor");

			jdo.setLogWriter(logger);
			// With autoStore on, Castor also stores related objects reached from an object passed
			// to create or update.
			jdo.setAutoStore(true);

			// Every call builds a new JDO and returns a new Database. The caller owns it and must
			// close it, for example with release.
			Database db = jdo.getDatabase();
			Log.writeDebug(1000, SysTime.getSysTime());

			return db;
		} catch (Exception e) {
			Log.writeDebug(1000, "Run into exception:" + e.getMessage());
			// Rethrown after logging so callers still see the original exception.
			throw e; // 把例外继续抛出去
		}
	}

	/**
	 * Rolls back a transaction still open on db, then closes it. Null or closed is left alone;
	 * a failure here is only logged.
	 */
	public static void release(Database db) {
		if (db == null) {
			return;
		}
		try {
			// Rollback and close are in separate try blocks, so a failed rollback still lets close
			// run.
			if (db.isActive()) {
				db.rollback();
			}
		} catch (Exception e) {
			Log.writeDebug(1000, e);
		}
		try {
			if (!db.isClosed()) {
				db.close();
			}
		} catch (Exception e) {
			Log.writeDebug(1000, e);
		}
	}

	/**
	 * Closes each JDBC resource given (result set, statement, connection) that is not null, in
	 * the order given; a failure to close one is ignored and does not stop the others.
	 */
	public static void close(AutoCloseable... resources) {
		for (AutoCloseable resource : resources) {
			if (resource != null) {
				try {
					resource.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public void test() {
		System.out.println(this.getClass().getResource("/"));
	}

	public static void main(String[] args) {
		try {
			new DBConnection();
			getDB();

		} catch (Exception e) {
		}
	}

    static Class dbConnectionClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can be
     * used in expressions that cannot throw checked exceptions.
     */
    static  Class classForName( String className ) {
      try {
        return Class.forName( className );
      } catch( ClassNotFoundException e ) {
        throw new NoClassDefFoundError( e.getMessage() );
      }
    }
}
