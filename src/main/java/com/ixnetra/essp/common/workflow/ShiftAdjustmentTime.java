/*
 * Reads attendance figures for one user from the attendance views, using connections from
 * DBConnect. Every method returns 0 when no row matches or when any exception occurs, including a
 * null connection, so 0 does not tell absence from failure.
 */
package com.ixnetra.essp.common.workflow;

import com.ixnetra.essp.common.util.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ShiftAdjustmentTime {
	/**
	 * Returns abletime minus usedtime from the first matching row. For example, abletime 40 and
	 * usedtime 16 give 24, and the result is negative when usedtime exceeds abletime. SQL NULL
	 * values read as 0.
	 */
	public static int GetAbletimeByUserId(String userId){
    	DBConnect con = new DBConnect();
    	Connection dbConn = con.getDbConnection();
    	
    	
    	String sql="select abletime,usedtime from essp_admin_attendance_v where userid=?";
    	
    	int abletime=0;	
    	int usedtime = 0;
    	int surpTime = 0;
        ResultSet rs = null;
    	PreparedStatement stmt = null;
    	try{    		
	        	stmt = dbConn.prepareStatement(sql);
	        	stmt.setString(1, userId);
		    	rs = stmt.executeQuery();	      	
		    	if(rs.next()){
		    		abletime = rs.getInt(1);
		    		usedtime = rs.getInt(2);
		    		surpTime = abletime-usedtime;
		    	}

    	}catch(Exception ex){
    		System.out.println(ex.toString());
    		// The finally block still runs before this return.
    		return 0;
    	}finally{
    		DBConnection.close(stmt, dbConn);
    	}
    	return surpTime;
    }

	/**
	 * Returns usedtime from the first matching row.
	 */
	public static int GetUsedtimeByUserId(String userId){
    	DBConnect con = new DBConnect();
    	Connection dbConn = con.getDbConnection();
    	
    	
    	String sql="select usedtime from essp_admin_attendance_v where userid=?";
    	
    	int usedtime=0;	
        ResultSet rs = null;
    	PreparedStatement stmt = null;
    	try{    		
	        	stmt = dbConn.prepareStatement(sql);
	        	stmt.setString(1, userId);
		    	rs = stmt.executeQuery();	      	
		    	if(rs.next()){
		    		usedtime = rs.getInt(1);
		    	}

    	}catch(Exception ex){
    		System.out.println(ex.toString());
    		return 0;
    	}finally{
    		DBConnection.close(stmt, dbConn);
    	}
    	return usedtime;
    }
    
    /**
     * Returns annualtime unless the usedty column is "1" in any letter case; then the allowance
     * counts as used and 0 is returned. A null usedty leaves annualtime in effect.
     */
    public static int GetAnnualtimeByUserId(String userId){
    	DBConnect con = new DBConnect();
    	Connection dbConn = con.getDbConnection();
    	
    	
    	String sql="select annualtime, usedty from essp_admin_attendance_annual_v where userid=?";
    	
    	int annualtime=0;	
        ResultSet rs = null;
    	PreparedStatement stmt = null;
    	String isUsed = "0";
    	try{    		
	        	stmt = dbConn.prepareStatement(sql);
	        	stmt.setString(1, userId);
		    	rs = stmt.executeQuery();	      	
		    	if(rs.next()){
		    		isUsed = rs.getString(2);
		    		if(isUsed!=null && isUsed.equalsIgnoreCase("1")){
		    			annualtime = 0;
		    		}else{
		    			annualtime = rs.getInt(1);
		    		}		    		
		    	}

    	}catch(Exception ex){
    		System.out.println(ex.toString());
    		return 0;
    	}finally{
    		DBConnection.close(stmt, dbConn);
    	}
    	return annualtime;	
    }
}
