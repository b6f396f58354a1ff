/*
 * Reads and writes meeting records (Temcln) in table ESSP_PWP_TEMCLN by building SQL strings and
 * running them on DbAccessor's default instance. An insert takes a new id from ComSEQ, writes it
 * onto the caller's object, then hands the object's fields to a flat-argument overload; updates
 * likewise unpack the object and match rows by numeric id. Reads run select * and copy each row
 * into a new Temcln, formatting clndate as yyyyMMdd and turning null text into empty strings via
 * nullreturn. Text values on write go through quoteSql, and clndate is parsed by the database with
 * to_date in YYYYMMDD form, so the date text round-trips unchanged.
 */
package com.ixnetra.essp.calendar.logic;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.calendar.data.Temcln;
import com.ixnetra.essp.calendar.essp.ComSEQ;
import com.ixnetra.essp.common.util.Log;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;

public class TemclnFun
{
	// 输出日志
    static Logger log = Logger.getLogger( TemclnFun.class ); 

	/**
	 * 添加会议
	 * @param m_Temcln
	 */
	public int addTemcln(Temcln m_Temcln)
	{
		// Receives the row count from the flat overload, so a successful single-row insert yields
		// 1 and a failed one 0.
		int iRc = 0;
		long id = 0;
		String clnitem = "";
		String cost = "";
		String clnplace = "";
		String clndate = "";
		String clntime = "";
		String clnruntime = "";
		String plnpatha = "";
		// New records are stored with status Schedule; neither update method writes the status
		// column, so updates leave it as it is.
		String status = "Schedule";
		String con_ip = "";
		String con_user = "";
		String con_time = "";
		String user_id = "";
		
		// The id is set on the caller's object before the insert runs, so the caller can read it
		// afterwards even when the insert returns 0.
		id = ComSEQ.getSEQ("Temcln");
		m_Temcln.setId(id);
		  
		clnitem = m_Temcln.getClnitem();
		cost = m_Temcln.getCost();
		clnplace = m_Temcln.getClnplace();
		clndate = m_Temcln.getClndate();
		clntime = m_Temcln.getClntime();
		clnruntime = m_Temcln.getClnruntime();
		plnpatha = m_Temcln.getPlnpatha();
		con_ip = m_Temcln.getCon_ip();
		con_user = m_Temcln.getCon_user();
		con_time = m_Temcln.getCon_time();
		user_id = m_Temcln.getUser_id();
		
		
		iRc = addTemcln(id,clnitem,cost,clnplace,clndate,clntime,clnruntime,plnpatha,con_ip, con_user,con_time,user_id,status);

		return iRc; 
	}

 
	/**
	 * Inserts one row and returns what execute reports; if execute throws, the exception is
	 * printed and swallowed and 0 is returned.
	 */
	public int addTemcln(long id,String clnitem,
			 String cost,
			 String clnplace,
			 String clndate,
			 String clntime,
			 String clnruntime,
			 String plnpatha,
			 String con_ip,
			 String con_user,
			 String  con_time,
			 String  user_id,
			 String  status){

		boolean bRc = false;
		// 数据库连接
		DbAccessor m_con = DbAccessor.getDefaultInstance();
		
		String tableName = "ESSP_PWP_TEMCLN";
		
		String tableCol = "(id, clnitem ,cost ,clnplace, clndate," +
				"clntime, clnruntime, plnpatha, con_ip," +
				"con_user, con_time,user_id,status)";
		
		// id goes in as a bare number, every other value inside single quotes after quoteSql, e.g.
		// a clnitem of it's becomes 'it''s'; clndate must be eight digits in YYYYMMDD order to
		// satisfy to_date.
		String tableValues = " (" +
	      +id +
		  ",'" +
		  quoteSql(clnitem) +
		  "','" +
		  quoteSql(cost) +
		  "','" +
		  quoteSql(clnplace) +
		  "',to_date('" +
		  quoteSql(clndate) +
		  "','YYYYMMDD'),'" +
		  quoteSql(clntime) +
		  "','" +
		  quoteSql(clnruntime) +
		  "','" +  
		  quoteSql(plnpatha) +
		  "','" +
		  quoteSql(con_ip) +
		  "','" +
		  quoteSql(con_user) +
		  "','" +
		  quoteSql(con_time) +
		  "','" +
		  quoteSql(user_id) +
		  "','" +
		  quoteSql(status) +
		  "')";
	  
		
		// The values list must stay in the same order as tableCol, since the insert matches
		// columns by position.
		String sql = "insert into  " 
			+ tableName 
			+ tableCol
			+ " Values "
			+ tableValues ;
		
		int iCount = 0;
		try
		{
			iCount = m_con.execute(sql);
			
		}
		catch (Exception e)
		{
			   e.printStackTrace();
		}
		
		return iCount;
		
	}
	 
 
	/**
	 * Copies the object's fields into the flat overload; the object's id selects which row is
	 * changed.
	 */
	public boolean updateTemcln(Temcln m_Temcln)
	{
		boolean iRc = false;
		long id = 0;
		String clnitem = "";
		String cost = "";
		String clnplace = "";
		String clndate = "";
		String clntime = "";
		String clnruntime = "";
		String plnpatha = "";
		String con_ip = "";
		String con_user = "";
		String con_time = "";
	
		
		
		//---------set calended data-------------//
		id = m_Temcln.getId();
		clnitem = m_Temcln.getClnitem();
		cost = m_Temcln.getCost();
		clnplace = m_Temcln.getClnplace();
		clndate = m_Temcln.getClndate();
		clntime = m_Temcln.getClntime();
		clnruntime = m_Temcln.getClnruntime();
		plnpatha = m_Temcln.getPlnpatha();
		
		con_ip = m_Temcln.getCon_ip();
		con_user = m_Temcln.getCon_user();
		con_time = m_Temcln.getCon_time();
		
		
		con_ip = m_Temcln.getCon_ip();
		con_user = m_Temcln.getCon_user();
		con_time = m_Temcln.getCon_time();
		
		//----------------------------------------//		
	
		iRc = updateTemcln( id,clnitem,cost,clnplace,clndate,clntime,clnruntime,
				plnpatha,con_ip, con_user,con_time);

		return iRc;
	}
	
	
	/**
	 * Returns true only when execute reports at least one changed row; no row with this id, or an
	 * exception (printed, then swallowed), gives false.
	 */
	public boolean updateTemcln(long id,String clnitem,
			 String cost,
			 String clnplace,
			 String clndate,
			 String clntime,
			 String clnruntime,
			 String plnpatha,
			 String con_ip,
			 String con_user,
			 String  con_time

			){
		boolean bRc = false;
		// 数据库连接
		DbAccessor m_con = DbAccessor.getDefaultInstance();
		
		String tableName = "ESSP_PWP_TEMCLN";
		// The set list writes id back to the same value it is matched on; the tab characters are
		// only whitespace inside the SQL.
		String tableSetValues = 
			  "id = " 
			  + id
			  + ", clnitem \t = '" 
			  + quoteSql(clnitem) 
			  + "', cost \t = '"
			  + quoteSql(cost)
			  + "', clnplace \t = '"
			  + quoteSql(clnplace)
			  + "', clndate \t = to_date('"
			  + quoteSql(clndate)
			  +"','YYYYMMDD'), clntime \t = '"
			  + quoteSql(clntime)
			  + "', clnruntime \t = '"
			  + quoteSql(clnruntime)
			  + "', plnpatha  = '"
			  + quoteSql(plnpatha)
			  + "', con_ip \t = '" 
			  + quoteSql(con_ip) 
			  + "', con_user \t = '" 
			  + quoteSql(con_user) 
			  + "', con_time \t = '" 
			  + quoteSql(con_time) 
			  + "'" ;

		String whCondtion = "id =" + id;
		String sql = "update " + tableName + " set " + tableSetValues +
			" where " + whCondtion ;
		
		int iCount = 0;
		try
		{
			iCount = m_con.execute(sql);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (iCount > 0)	bRc = true;
		else bRc = false;
		
		return bRc;
	}

	

	/**
	 * Removes the row with this id; returns true when at least one row was deleted, false when
	 * none matched or execute threw.
	 */
	public boolean deleteTemcln(long id)
	{
		boolean bRc = false;
		// 数据库连接
		DbAccessor m_con = DbAccessor.getDefaultInstance();
		
		String tableName = "ESSP_PWP_TEMCLN";

		String whCondtion = "id =" + id;
		String sql = "delete from " + tableName +
			" where " + whCondtion ;
		
		int iCount = 0;
		try
		{
			iCount = m_con.execute(sql);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (iCount > 0)	bRc = true;
		else bRc = false;
		
		return bRc;
	}
	
//---------------------------------------------------//	
	 
	public Temcln  getTemcln (long  id )
	{
		// An empty record that the read loop fills; it is handed back only if at least one row was
		// copied into it.
		Temcln m_Temcln = new Temcln();
		
		boolean bRc = false;
		// 数据库连接
		DbAccessor m_con = DbAccessor.getDefaultInstance();
		
		String user = "examplegroup";
		String con_user = user;
		
		String tableName = "ESSP_PWP_TEMCLN";
		String tableCol = "*";

		
		// The id is numeric and is inserted into the condition without quotes.
		String whCondtion = "id =" + id;
		String sql = "select  " 
			    + tableCol 
			    + " from " 
			    + tableName 
			    + " where " 
			    + whCondtion;
			
		ResultSet rs = null;
		try {
			log.debug("sql=" + sql);
			rs = m_con.querySet(sql);
			
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		int rowscount = 0;
		SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
		 	// Each matching row overwrites the same object, so if several rows shared the id the
		 	// last one read would be returned.
		 	while (rs.next()) {
				rowscount++;
				bRc = true;
				// The id is read as text and parsed, so a non-numeric value ends the loop through
				// the catch below.
				m_Temcln.setId(Long.parseLong(rs.getString("id")));
				m_Temcln.setClnitem(nullreturn(rs.getString("clnitem")));
				m_Temcln.setClnplace(nullreturn(rs.getString("clnplace")));
				// Formats the database date with yyyyMMdd, the same layout to_date expects on
				// insert and update, so values read here can be written back as they are.
				String sclndate = bartDateFormat.format(rs.getDate("clndate"));
				m_Temcln.setClndate(nullreturn(sclndate));
				m_Temcln.setClntime(nullreturn(rs.getString("clntime")));
				m_Temcln.setClnruntime(nullreturn(rs.getString("clnruntime")));

				m_Temcln.setPlnpatha(nullreturn(rs.getString("plnpatha")));
				m_Temcln.setCon_ip(nullreturn(rs.getString("con_ip")));
				m_Temcln.setCon_user(nullreturn(rs.getString("con_user")));
				m_Temcln.setCon_time(nullreturn(rs.getString("con_time")));
				m_Temcln.setCost(nullreturn(rs.getString("cost")));
			}

		} 
		catch (Exception e) {
			// Any exception while reading clears bRc, so null is returned even if some fields were
			// already set.
			log.error("getTemcln failed for id=" + id, e);
			bRc = false;
		}
		// The connection is closed only after the result set has been fully read.
		m_con.close();

		if (bRc)
			return m_Temcln;
		else
			return null;

	}
	//-----------------------------------------	
	
	public Vector getAllTemcln(){
		// An empty condition leaves out the where clause, so every row is returned, ordered by
		// clndate then clntime.
		return getTemcln_set("");
		
	}
	public Vector getTemcln_set(String whCondtion){

		String orderBy = " clndate, clntime  ";
		return getTemcln_set(whCondtion,orderBy);
	}

		
	/**
	 * Both arguments are raw SQL fragments: condtion user_id = 'x' with by clndate gives select *
	 * from ESSP_PWP_TEMCLN where user_id = 'x' ORDER BY clndate. Null or empty arguments drop the
	 * clause.
	 */
	public Vector getTemcln_set(
				String condtion,
				String by
						) {
			String whCondtion = null;
			String orderBy = null;

			Temcln[] m_TemclnA = null;
			Vector v = new Vector();
			
			boolean bRc = false;
			// 数据库连接
			DbAccessor m_con = DbAccessor.getDefaultInstance();

			String tableName = "ESSP_PWP_TEMCLN";
			String tableCol =
				"*"
				;
				
			// -----------------生成where
						if ((condtion == null) || (condtion.length() == 0))
							whCondtion = "";
						else
							whCondtion = " where " + condtion ;

						//--------------生成 OrderBY ---------------//
						if ((by == null) || (by.length() == 0))
						    orderBy = "";
						else
							orderBy = " ORDER BY " + by ; 

						
						//---------------------------------------//
			String sql = "select  " 
				    + tableCol 
				    + " from " 
				    + tableName 
				    + whCondtion 
				    + orderBy;
			// Prints the finished query to standard output before it runs.
			System.out.print("the sql is "+sql+"\n");
			ResultSet rs = null;			
			try
			{
				rs = m_con.querySet(sql);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}			
			
			int rowcount = 0;
			SimpleDateFormat bartDateFormat =new SimpleDateFormat("yyyyMMdd");
			
			try
			{
				while (rs.next())
				{
					// bRc becomes true only once a row is read, so an empty result gives null
					// rather than an empty Vector and callers must check for null.
					bRc = true;
					Temcln record = new Temcln();

					record.setId(Long.parseLong(rs.getString("id")));
					record.setClnitem(nullreturn(rs.getString("clnitem")));
					record.setClnplace(nullreturn(rs.getString("clnplace")));
					String sclndate = bartDateFormat.format(rs.getDate("clndate"));
					record.setClndate(nullreturn(sclndate));
					record.setClntime(nullreturn(rs.getString("clntime")));
					record.setClnruntime(nullreturn(rs.getString("clnruntime")));					
					
					record.setPlnpatha(nullreturn(rs.getString("plnpatha")));
					record.setCon_ip(nullreturn(rs.getString("con_ip")));
					record.setCon_user(nullreturn(rs.getString("con_user")));
					record.setCon_time(nullreturn(rs.getString("con_time")));
					record.setCost(nullreturn(rs.getString("cost")));
					v.addElement(record);

					rowcount++;
				}
			}
			catch (Exception e)
			{
				// An exception mid-loop stops reading, but the records already added are still
				// returned, since bRc stays true.
				Log.write(e.getMessage());
			}

			m_con.close();
			// Logs how many rows were copied into the result.
			Log.write("AllUser is:" + rowcount);
			if (bRc)
				return v;
			else
				return null;
	}
	
	/**
	 * Same default ordering as getTemcln_set, but the result is an ArrayList.
	 */
	public ArrayList getTemcln_seta
	        (String condtion	) 
	{
		String orderBy = "  clndate, clntime  ";
		return getTemcln_seta(condtion,orderBy);
	}

   
			
	/**
	 * Builds and runs the same query as the Vector version; it differs only in the collection
	 * type, and likewise returns null when no row is read.
	 */
	public ArrayList getTemcln_seta(
			String condtion,
			String by
					) {
		String whCondtion = null;
		String orderBy = null;

		ArrayList v = new ArrayList();
		
		boolean bRc = false;
		// 数据库连接
		DbAccessor m_con = DbAccessor.getDefaultInstance();

		String tableName = "ESSP_PWP_TEMCLN";
		String tableCol =
				"*"
				;
				
			// -----------------生成where
						if ((condtion == null) || (condtion.length() == 0))
							whCondtion = "";
						else
							whCondtion = " where " + condtion ;

						//--------------生成 OrderBY ---------------//
						if ((by == null) || (by.length() == 0))
						    orderBy = "";
						else
							orderBy = " ORDER BY " + by ; 

//						---------------------------------------//
			String sql = "select  " 
				    + tableCol 
				    + " from " 
				    + tableName 
				    + whCondtion 
				    + orderBy;
			System.out.print("the sql is "+sql+"\n");

			ResultSet rs = null;			
			try
			{
				rs = m_con.querySet(sql);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();	
			}			
			SimpleDateFormat bartDateFormat =new SimpleDateFormat("yyyyMMdd");
			
			int rowcount = 0;
			try
			{
				while (rs.next())
				{
					bRc = true;
					Temcln record = new Temcln();
					record.setId(Long.parseLong(rs.getString("id")));
					record.setClnitem(nullreturn(rs.getString("clnitem")));
					record.setClnplace(nullreturn(rs.getString("clnplace")));
					String sclndate = bartDateFormat.format(rs.getDate("clndate"));
					record.setClndate(nullreturn(sclndate));
					record.setClntime(nullreturn(rs.getString("clntime")));
					record.setClnruntime(nullreturn(rs.getString("clnruntime")));					

					record.setPlnpatha(nullreturn(rs.getString("plnpatha")));
					record.setCon_ip(nullreturn(rs.getString("con_ip")));
					record.setCon_user(nullreturn(rs.getString("con_user")));
					record.setCon_time(nullreturn(rs.getString("con_time")));
					record.setCost(nullreturn(rs.getString("cost")));
					v.add(record);

					rowcount++;
				}
			}
			catch (Exception e)
			{
				Log.write(e.getMessage());
			}

			m_con.close();
			Log.write("AllUser is:" + rowcount);
			if (bRc)
				return v;
			else
				return null;
}
	//---------------------------------------------------------//
	public String nullreturn(String temp) throws ServletException {
		// Maps null and zero-length text to an empty string so record setters get empty text
		// instead of null; other values pass through unchanged.
		if ((temp == null)
				|| (temp == "")
				|| (temp.length() == 0) || temp.equals("")) {
			return "";
		}

		return temp;
	}

	// Doubles single quotes so a value cannot end the SQL string literal early
	private static String quoteSql(String value) {
		// Null is returned as null, not converted to an empty string.
		if (value == null) {
			return null;
		}
		// Each single quote becomes two, which SQL reads as one literal quote inside a quoted
		// string, e.g. it's becomes it''s.
		return value.replace("'", "''");
	}

}
