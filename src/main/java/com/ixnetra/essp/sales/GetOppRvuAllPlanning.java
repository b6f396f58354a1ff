/*
 * Adds up planned revenue and man-months across every plan row of one opportunity, all inside the
 * constructor, and exposes the two totals through getters.
 */
package com.ixnetra.essp.sales;

import com.ixnetra.common.util.DbAccessor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class GetOppRvuAllPlanning {
	/**
	 * Both totals stay 0 when the opportunity has no rows.
	 */
	private double dRevenue=0;
	private double dManMonth=0;
	
	public GetOppRvuAllPlanning() {}
	
	public GetOppRvuAllPlanning(DbAccessor dba, String oppId) throws Exception {
		double revenue=0;
		double manmon=0;
		
    	String sql = new StringBuffer().append(" select ")
		.append("REVENUE1, MANMONTH, MANPOWER1, REGION, ACCOUNT, id, description, month, year ").append("  from ")
	    .append("essp_sales_opp_revenueplan_t").append(" where ")
	    .append("OPPORTUNITY_ID = ?").append(" order by status_flag, year, month").toString();
	   	
		PreparedStatement ps = dba.getConnection().prepareStatement(sql);
		try {
		ps.setString(1, oppId);
		ResultSet rs = ps.executeQuery();
		try {
   	    while(rs.next()) {
   	    	String year=rs.getString("year");
   	    	String month=rs.getString("month");
	    	// Each value is multiplied by 100 before it is added, and the sum is divided by 100
	    	// afterwards. For example, rows of 1.25 and 2.5 give 125 + 250 = 375, then 3.75. A SQL
	    	// NULL reads as 0 through getDouble.
	    	revenue=revenue+rs.getDouble("REVENUE1")*100;
	    	manmon=manmon +rs.getDouble("MANMONTH")*100;
	    }
		} finally {
	    rs.close();
		}
		} finally {
		ps.close();
		}
	    
	    dRevenue = revenue/100;
	    dManMonth = manmon/100;
		 
	}
	
    public double getDManMonth() {
    	return dManMonth;
	}

    public double getDRevenue() {
    	return dRevenue;
	}
	
}
