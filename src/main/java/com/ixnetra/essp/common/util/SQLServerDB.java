package com.ixnetra.essp.common.util;

import com.ixnetra.common.util.DbAccessor;

import java.sql.ResultSet;

/**
 * The finance database (SQL Server dialect): settings SQLServer.Driver, SQLSERVER.URL,
 * SQLServer.UserName and SQLServer.Password of db.properties.
 */
public class SQLServerDB {

	public static DbAccessor getDBInstance() {
		Config cfg = new Config("db");
		// Keys are case-sensitive: the URL key is "SQLSERVER.URL", unlike the other three. Each
		// call builds a new DbAccessor.
		return new DbAccessor(cfg.getValue("SQLServer.Driver"), cfg.getValue("SQLSERVER.URL"),
				cfg.getValue("SQLServer.UserName"), cfg.getValue("SQLServer.Password"));
	}

	/** The rows of a query; null if it fails (the error is printed). */
	public static ResultSet getResultSet(String sql) {
		try {
			return getDBInstance().querySet(sql);
		} catch (Exception e) {
			System.out.println("[SQLServerDB]" + e.toString());
			// Callers must check for null.
			return null;
		}
	}
}
