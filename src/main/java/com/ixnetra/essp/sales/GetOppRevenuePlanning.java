/*
 * Loads one revenue-planning row for an opportunity into a RevenuePlanningBean, selected by status
 * flag, year and month, and records whether a row was found and what its id is. All of the work
 * happens in the constructor, and the getters only read what the constructor left behind.
 */
package com.ixnetra.essp.sales;

import com.ixnetra.common.util.DbAccessor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class GetOppRevenuePlanning {

	private RevenuePlanningBean revenue1 = new RevenuePlanningBean();
	private String nflag="";
	private String revenueId="";

	public GetOppRevenuePlanning(){}
	public GetOppRevenuePlanning(DbAccessor dba,String nStatus_flag,
			String nYear,String nMonth,String OppId) throws Exception{
		 
		RevenuePlanningBean bean = new RevenuePlanningBean();
		
		String sql = new StringBuffer()
		.append(" select ").append("REVENUE1,  MANPOWER1, REGION, ACCOUNT, id, description ").append("  from ")
	    .append("essp_sales_opp_revenueplan_t").append(" where ").append("status_flag =").append("?")
		.append(" and ").append("year =").append("?").append(" and ").append("month =").append("?")
		.append(" and ").append("OPPORTUNITY_ID = ?").toString();
		PreparedStatement ps = dba.getConnection().prepareStatement(sql);
		try {
		ps.setString(1, nStatus_flag);
		ps.setString(2, nYear);
		ps.setString(3, nMonth);
		ps.setString(4, OppId);
		ResultSet rs = ps.executeQuery();
		try {
	    // Only the first matching row is read. With no match the bean keeps its defaults and nflag
	    // and revenueId both stay "", so callers can test getnflag() for "flag" to tell the two
	    // cases apart.
	    if(rs.next()){
	    	bean.setREVENUE1(rs.getString("REVENUE1"));
	    	// setMANPOWER1 and setDescStruct parse their text into the bean's lookup maps, so the
	    	// MANPOWER1 and description columns must follow the layouts those setters split on.
	    	bean.setMANPOWER1(rs.getString("MANPOWER1"));
	    	bean.setMonth(nMonth);
	    	bean.setRegion(rs.getString("REGION"));
	    	bean.setProject(rs.getString("ACCOUNT"));
	    	bean.setDescStruct(rs.getString("description"));
	    	nflag = "flag";
	    	revenueId = rs.getString("id");
	    }
		} finally {
	    rs.close();
		}
		} finally {
			ps.close();
		}
		this.revenue1 = bean;	
	}

	public RevenuePlanningBean getRevenue(){
		return this.revenue1;
	}
	
	public String getnflag(){
		return this.nflag;
	}
	
	public String gerrevenueId(){
		return this.revenueId;
	}
}
