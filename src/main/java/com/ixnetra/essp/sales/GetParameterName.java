/*
 * Static lookups that turn an id or code from the sales parameter and city tables into a display
 * value. Each method prepares one parameterised query on the connection of the DbAccessor it is
 * given, reads one column from the first matching row, and returns "" when no row matches. Only
 * rows with del_flag '0' are considered. In ESSP_SALES_CITY the queries tell levels apart by zero
 * ids: country rows have city_id and state_id 0, and state rows have city_id 0.
 */
package com.ixnetra.essp.sales;

import com.ixnetra.common.util.DbAccessor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class GetParameterName {

	/**
	 * Returns the contents column of the ESSP_SALES_PARAMETER row whose id matches contents_id.
	 */
	public static String GetP1Name(DbAccessor dbAcc,String contents_id)throws Exception
	  {
	    String contents_name = "";
			String tablename = "ESSP_SALES_PARAMETER";
			String sql = "select contents from "+tablename+" where del_flag='0' and id = ?";
			
		  // The connection belongs to dbAcc; only the statement and result set are closed here.
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, contents_id);
		  ResultSet rs =prepStat.executeQuery();
		  // Only the first matching row is read; if its column is SQL NULL, getString returns null
		  // rather than "".
		  if (rs.next()) 
			{	 
			contents_name = rs.getString("contents");
		}else{
				contents_name = "";
		  }
		rs.close(); 
		prepStat.close();
		return contents_name;     
	}
	
	public static String GetP1P(DbAccessor dbAcc,String code_id)throws Exception
	  {
	    String code_name = ""; 
			String tablename = "ESSP_SALES_PARAMETER";
			// Looks only at rows with contents_id 0 and matches the argument against code, not id.
			String sql = "select name from "+tablename+" where del_flag='0' and contents_id=0 and code = ?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, code_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  code_name = rs.getString("name");
		  }else{
				code_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return code_name;     
	}
	
	public static String GetP2Name(DbAccessor dbAcc,String dtype_id)throws Exception
	  {
	    String dtype_name = ""; 
			String tablename = "ESSP_SALES_PARAMETER2";
			String sql = "select dtype_name from "+tablename+" where del_flag='0' and id = ?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, dtype_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  dtype_name = rs.getString("dtype_name");
		  }else{
				dtype_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return dtype_name;     
	}
	
	public static String GetP2Type(DbAccessor dbAcc,String dlist_id,String list_id)throws Exception
	  {
	    String dlist_name = ""; 
			String tablename = "ESSP_SALES_PARAMETER2";
			// Parameter 1 binds list_id and parameter 2 binds dlist_id, in the order the
			// placeholders appear; only rows with dtype_id 0 match.
			String sql = "select dlist_name from "+tablename+" where del_flag='0' and list_id = ? and dlist_id = ? and dtype_id=0";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, list_id);
		  prepStat.setString(2, dlist_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  dlist_name = rs.getString("dlist_name");
		  }else{
				dlist_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return dlist_name;     
	}				
	
	public static String GetP2P(DbAccessor dbAcc,String list_id)throws Exception
	  {
	    String list_name = ""; 
			String tablename = "ESSP_SALES_PARAMETER2";
			// Rows with both dlist_id and dtype_id 0 are the ones this lookup reads list_name
			// from.
			String sql = "select list_name from "+tablename+" where del_flag='0' and dlist_id=0 and dtype_id=0 and list_id = ?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, list_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  list_name = rs.getString("list_name");
		  }else{
				list_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return list_name;     
	}
	
	public static String GetCity(DbAccessor dbAcc, String city_id) throws Exception {		
		String city_name = "";
		String tablename ="ESSP_SALES_CITY";
		String sql = "select city_name from " + tablename + " where del_flag='0' and id = ?";
		
		PreparedStatement prepStat = dbAcc.getConnection().prepareStatement(sql);
		prepStat.setString(1, city_id);
		ResultSet rs = prepStat.executeQuery();
		if (rs.next()) {
			city_name = rs.getString("city_name");
		} else {
			city_name = "";
		}
		rs.close();
		prepStat.close();
		return city_name;
	}
	
	public static String GetCurrency(DbAccessor dbAcc,String currency_id)throws Exception
	  {
	    String currency_name = ""; 
			String tablename = "ESSP_SALES_CITY";
			// The argument is matched against country_id, so the currency comes from the
			// country-level row.
			String sql = "select currency from "+tablename+" where del_flag='0' and city_id=0 and state_id=0 and country_id = ?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, currency_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  currency_name = rs.getString("currency");
		  }else{
				currency_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return currency_name;     
	}
	
	public static String GetState(DbAccessor dbAcc,String state_id)throws Exception
	  {
	    String state_name = ""; 
			String tablename = "ESSP_SALES_CITY";
			// This overload matches the id column; the two-argument overload below matches
			// state_id together with country_id instead.
			String sql = "select state_name from "+tablename+" where del_flag='0' and city_id=0 and id=?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, state_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  state_name = rs.getString("state_name");
		  }else{
				state_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return state_name;     
	}	
	
	public static String GetState(DbAccessor dbAcc,String state_id,String country_id)throws Exception
	  {
	    String state_name = ""; 
			String tablename ="ESSP_SALES_CITY";
			// For example, state_id "3" and country_id "1" select the state row with city_id 0,
			// state_id 3 and country_id 1.
			String sql = "select state_name from "+tablename+" where del_flag='0' and city_id=0 and state_id=?"
				+" and country_id=?";
			
		PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		prepStat.setString(1, state_id);
		prepStat.setString(2, country_id);
		ResultSet rs =prepStat.executeQuery();
		if (rs.next()) 
			{	 
			  state_name = rs.getString("state_name");
		}else{
				state_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		return state_name;     
	}	

	public static String GetCountry(DbAccessor dbAcc,String country_id)throws Exception
	  {
	    String country_name = ""; 
			String tablename = "ESSP_SALES_CITY";
			String sql = "select country_name from "+tablename+" where del_flag='0' and city_id=0 and state_id=0 and country_id = ?";
			
		  PreparedStatement  prepStat = dbAcc.getConnection().prepareStatement(sql);
		  prepStat.setString(1, country_id);
		  ResultSet rs =prepStat.executeQuery();
		  if (rs.next()) 
			{	 
			  country_name = rs.getString("country_name");
		  }else{
				country_name = "";
		  } 
			rs.close(); 
			prepStat.close();
		  return country_name;     
	}
	
	public static void main(String[] args) {
		new GetParameterName();
	}

}
