package com.ixnetra.essp.common.util;

import com.ixnetra.common.util.DbAccessor;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

public class Func{
	/**
	 * 获取服务器的路径信息
	 * @param request
	 */
	public static String getServerPath(HttpServletRequest request) 
	{
		String urls = request.getRequestURL().toString();
		String ServerletPath = request.getServletPath();
		String ContextPath = request.getContextPath();
		String tmpString = ContextPath + ServerletPath;
		// The context and servlet path are used as a regex by replaceAll, so regex characters in
		// them change the match. For example, ".../app/do" with "/app/do" gives the scheme, host
		// and port.
		String retString = urls.replaceAll(tmpString, "");	
		return retString;
	}
	

	/**
	 * The address of the web application: scheme, host and port followed by the context path
	 * (for example http://host:8080/essp), to which the pages' paths are added.
	 */
	public static String getServerPath2(HttpServletRequest request)
	{
		return getServerPath(request) + request.getContextPath();
	}

	/**
	 * Runs the statements in one transaction of the business database: all of them or none.
	 */
	public static boolean insertData(String[] sqls)
	{
		DbAccessor da = DbAccessor.getDefaultInstance();
		Connection conn = null;
		try {
			conn = da.getConnection();
			conn.setAutoCommit(false);
			Statement st = conn.createStatement();
			for (int i = 0; i < sqls.length; i++)
				st.executeUpdate(sqls[i]);
			st.close();
			conn.commit();
			return true;
		} catch (Exception e) {
			System.out.println("[Func.insertData]" + e.toString());
			try {
				if (conn != null)
					conn.rollback();
			} catch (Exception ex) {
			}
			return false;
		} finally {
			da.close();
		}
	}

	/** A string as an SQL literal for an INSERT ('...' with quotes doubled), or NULL. */
	public static String tranceNullForInsert(String value)
	{
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
	}

	public static String tranceNullForInsert(Integer value)
	{
		return value == null ? "NULL" : value.toString();
	}

	public static String tranceNullForInsert(java.sql.Date value)
	{
		return value == null ? "NULL"
			: "to_date('" + new SimpleDateFormat("yyyy-MM-dd").format(value) + "','yyyy-mm-dd')";
	}

	/** A column value, or "" for a null one. */
	public static Object tranceNullforString(Object value)
	{
		return value == null ? "" : value;
	}

	/** A numeric column value as an int, or 0 for a null one. */
	public static int tranceNullforInt(Object value)
	{
		if (value == null)
			return 0;
		if (value instanceof Number)
			return ((Number) value).intValue();
		return new BigDecimal(value.toString().trim()).intValue();
	}

	/** A number with the given count of decimals and thousands separators, for example 1,234.50. */
	public static String formatNumber(double number, int decimals)
	{
		StringBuffer pattern = new StringBuffer("#,##0");
		for (int i = 0; i < decimals; i++)
			pattern.append(i == 0 ? ".0" : "0");
		return new DecimalFormat(pattern.toString()).format(number);
	}

	/** As formatNumber(double, int) for a number given as text; "" or null gives "". */
	public static String formatNumber(String number, int decimals)
	{
		if (number == null || number.trim().equals(""))
			return "";
		return formatNumber(Double.parseDouble(number.trim()), decimals);
	}
}
