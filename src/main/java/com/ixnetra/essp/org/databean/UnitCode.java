/*
 * Holds a unit's id and code and offers two static lookups. getInstancebyID builds an SQL query
 * for one unit id, runs it through the default DbAccessor and copies the first two columns of the
 * returned rows into a new UnitCode. searchCompany climbs parent links in the unit table, one
 * query per level, until it reaches a unit flagged as a company.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.common.util.DbAccessor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class UnitCode {
	private String UnitID;
	private String Code;
			
	public void setCode(String code)
	{
		this.Code=code;
	}
	public String getCode()
	{
		return this.Code;
	}
	
	public void setUnitID(String unitID)
	{
		this.UnitID=unitID;
	}
	public String getUnitID()
	{
		return this.UnitID; 
	}
	
	/**
	 * Fields stay null when no row is copied; with several rows, each overwrites the last, so the
	 * final row wins.
	 */
	public static UnitCode getInstancebyID(String unitID) {
		// Double single quotes so the id stays inside the SQL literal
		String safeUnitID = unitID == null ? null : unitID.replace("'", "''");
		String sql = "SELECT * FROM essp_sys_unit_code_t WHERE UnitID = '" + safeUnitID +
					 "' ";	

		UnitCode unit = new UnitCode();
		DbAccessor da = null;
		da = DbAccessor.getDefaultInstance();
		Vector queryVector = null;
		try {
			queryVector = da.query(sql);
		} catch (ClassNotFoundException ex) {
			System.out.println("[SalesMarketPro]:" + ex.toString());
		} catch (SQLException ex) {
			System.out.println("[SalesMarketPro]:" + ex.toString());
		}
	
		// Starts at element 1, so element 0 of the result vector is never copied.
		for (int i = 1; i < queryVector.size(); i++) {
			Object temp[] = (Object[]) queryVector.get(i);
			unit.setUnitID(temp[0].toString());
			unit.setCode(temp[1].toString());
		}
		return unit;
	}
	public static String searchCompany(String unitid,Statement stmt)
	{
		String iscompany="";
		String parent_id="";
		String company="";
		try
		{
			PreparedStatement ps=stmt.getConnection().prepareStatement("select parent_id,iscompany from essp_upms_unit where unit_id=?");
			ps.setString(1,unitid);
			ResultSet rs=ps.executeQuery();
			if(rs.next())
			{
				parent_id=rs.getString("parent_id");
				iscompany=rs.getString("iscompany");
			}
			ps.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Example: unit A has parent B, and B is flagged "1", so the call for A recurses with B
		// and returns B's id. A unit with no row, or with an empty parent, yields an empty string.
		if(iscompany.equals("1"))
			company=unitid;
		else if(parent_id!=null&&(!parent_id.equals("")))
		{
			company=UnitCode.searchCompany(parent_id,stmt);
		}
		return company;
	}
}
