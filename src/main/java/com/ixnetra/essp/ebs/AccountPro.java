/*
 * Looks up which organization an employee's open sales account belongs to, and builds new account
 * codes from a sequence value plus a unit code. getNextAccountCodeByEmp chains the steps: it finds
 * the employee's organization, passes it through UnitCode.searchCompany, then appends that unit's
 * code to the next sequence value. The query methods use the default DbAccessor, keep the value
 * from the last row read, close it, and swallow any SQLException. Instances hold an employee id
 * and a UnitCode.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.org.databean.Sequence;
import com.ixnetra.essp.org.databean.UnitCode;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AccountPro
{
	private String EmPID;
	private UnitCode Unit;

	public AccountPro()
	{		
	}
	
	/**
	 * Resolves Unit from the employee's account organization but leaves EmPID unset.
	 */
	public AccountPro(String to_empId)
	{
		String untId = getSalesAccountUntID(to_empId);
		Unit = UnitCode.getInstancebyID(untId);
	}
	
	/**
	 * Returns the Organization of the last non-Closed account owned by the employee. Returns ""
	 * when there is none or when an SQLException occurs, since it is
	 * swallowed.
	 */
	public static String getSalesAccountUntID(String to_empId)
	{
		String SalesCode = " select account.* from essp_sales_code human,essp_sys_account_t account"
			             + " where human.owner=? "
						 + " and human.account_code=account.id and account.status != 'Closed'";
			
		String untId = "";
		DbAccessor dba = DbAccessor.getDefaultInstance();
		try
		{
			PreparedStatement stmt = dba.getConnection().prepareStatement(SalesCode);
			stmt.setString(1, to_empId);
			ResultSet rs = stmt.executeQuery();
			// When several open accounts match, the last row's Organization is kept.
			while (rs.next())
			{
				untId = rs.getString("Organization");
			}
			rs.close();
			stmt.close();
			dba.close();
		}
		catch (SQLException e) 
		{
		}
		
		return untId;
	}
	
	public static String getCurrentMaxAccountCode()
	{	
		String CurrCode = " SELECT * FROM essp_sys_account_max_code";
		String currentCode = "";
		
		DbAccessor dba = DbAccessor.getDefaultInstance();
		try
		{
			Statement stmt = dba.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(CurrCode);
			// Only the last row's id is kept, so a table with several rows yields its final one.
			while (rs.next())
			{
				currentCode = rs.getString("id");
			}
			rs.close();
			stmt.close();
			dba.close();
		}
		catch (SQLException e) 
		{
		}
		
		return currentCode;
	}	
	
	
	public static String getNextAccountCode()
	{
		final String SEQ_NAME = "SEQ_AccountCode";
		return Sequence.getNext(SEQ_NAME);
	}
	
	public static String getNextAccountCode(String untId)
	{
		String nextCode = "";
		String sequenceCode = AccountPro.getNextAccountCode();
		UnitCode currentUnits = UnitCode.getInstancebyID(untId);
		// The sequence value comes first, e.g. "0123" plus unit code "SH" gives "0123SH".
		nextCode = sequenceCode + currentUnits.getCode();
		return nextCode;
	}
	
	public static String getNextAccountCodeByEmp(String to_empId)
	{
		String untId = getSalesAccountUntID(to_empId);
         		
		String nextCode = "";
		
		DbAccessor dba = DbAccessor.getDefaultInstance();
		try
		{
			Statement stmt = dba.getConnection().createStatement();
		
			// The organization id is replaced by what searchCompany returns for it before the code
			// is built.
			untId = UnitCode.searchCompany(untId,stmt);						
			nextCode = getNextAccountCode(untId);
			stmt.close();
			dba.close();
		}
		catch (SQLException e) 
		{
		}
		
		return nextCode;
	}	
	
	public String getEmPID()
	{
		return EmPID;
	}
	
	public UnitCode getUnit()
	{
		return Unit;
	}
	
	public void setEmPID(String p_EmPID)
	{
		this.EmPID = p_EmPID;
	}
	
	public void setUnit(UnitCode p_Unit)
	{
		this.Unit = p_Unit;
	}
}
