/*
 * Rebuilds one employee's allocation rows on one project for a span from recorded workload.
 * AllocRecordExchange lists the days with setDate, deletes overlapping allocations, sums each
 * workload record's usage onto the days its section covers, and inserts one row per run of
 * consecutive days with equal summed usage. Dates are yyyy-MM-dd strings compared as text, which
 * orders zero-padded dates correctly.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

public class RecordExchange
{
	public static void AllocRecordExchange(String accountid,String empid,String begindate,String enddate) throws Exception
	{
			DbAccessor dbAcc = DbAccessor.getDefaultInstance();
			Connection conn1 = dbAcc.getConnection();
			// The day list starts the day after begindate. If begindate is not before enddate, the
			// list is empty and the method returns without deleting or inserting.
			Vector v = setDate(begindate,enddate);
			int length = v.size();
			if(length==0) return;
			DateUsage[] dateusage = new DateUsage[length];
			for(int i =0;i<length;i++)
			{
				dateusage[i] = new DateUsage();
				dateusage[i].SetDate(v.get(i).toString());
			}

			String sdate1 = "";
			String sdate2 = "";
			double dusage = 0.00;
			int icount = 0;		
			// Matches any allocation overlapping the inclusive span from begindate to enddate,
			// comparing dates formatted as text.
			String sql = "select count(*) as COUNT from ESSP_HR_ALLOC_EMP_PROJECT_P WHERE PROJ_CODE=? and EMP_CODE=? and to_char(end_date,'yyyy-mm-dd')>=? and to_char(begin_date,'yyyy-mm-dd')<=? ";
			PreparedStatement stateMent = conn1.prepareStatement(sql);
			stateMent.setString(1, accountid);
			stateMent.setString(2, empid);
			stateMent.setString(3, begindate);
			stateMent.setString(4, enddate);
			ResultSet QuerySet = stateMent.executeQuery();
			while(QuerySet.next()) 
			{
				icount = QuerySet.getInt("COUNT");
			}
			if(icount>0) 
			{
				String sql1 = "delete from ESSP_HR_ALLOC_EMP_PROJECT_P WHERE PROJ_CODE=? and EMP_CODE=? and to_char(end_date,'yyyy-mm-dd')>=? and to_char(begin_date,'yyyy-mm-dd')<=? ";
				System.out.println("sql1:"+sql1);
				PreparedStatement stateMent1 = conn1.prepareStatement(sql1);
				stateMent1.setString(1, accountid);
				stateMent1.setString(2, empid);
				stateMent1.setString(3, begindate);
				stateMent1.setString(4, enddate);
				stateMent1.execute();
			}
	
			// Only workload rows whose week begin and end days equal the given dates exactly are
			// read.
			String sql2 = "select INSECTSTART,INSECTFINISH,USAGE from ESSP_HR_WORKLOAD_WORKREC_T where WEEKBEGINDAY=? and WEEKENDDAY=? and EMPLOYEEID=? and ACCOUNTID=?";
			System.out.println("sql2:" + sql2);
			PreparedStatement stateMent2 = conn1.prepareStatement(sql2);
			stateMent2.setString(1, begindate);
			stateMent2.setString(2, enddate);
			stateMent2.setString(3, empid);
			stateMent2.setString(4, accountid);
			ResultSet QuerySet1 = stateMent2.executeQuery();
			while(QuerySet1.next())
			{
				String sdate_frm = QuerySet1.getDate("INSECTSTART").toString();
				String sdate_to = QuerySet1.getDate("INSECTFINISH").toString();
				// sdate1 and sdate2 track the earliest start and latest finish, empty meaning
				// unset. With no rows they stay empty, no day falls between them, and nothing is
				// inserted though matching allocations were already deleted.
				if((sdate_frm.compareTo(sdate1)<0)||(sdate1.equals(""))) sdate1 = sdate_frm;
				if((sdate_to.compareTo(sdate2)>0)||(sdate2.equals(""))) sdate2 = sdate_to;
				dusage = QuerySet1.getDouble("USAGE");
				for(int i =0;i<length;i++)
				{
					if((dateusage[i].GetDate().compareTo(sdate_to)<=0)&&
						(dateusage[i].GetDate().compareTo(sdate_frm)>=0))
					{
						dateusage[i].SetUsage(dateusage[i].GetUsage()+dusage);
					}
				}
			}
			//add record to database table, one per run of days with equal usage
			String stemp_begindate = dateusage[0].GetDate();
			String stemp_enddate = dateusage[0].GetDate();
			Hashtable htValueToField = new Hashtable();
			for(int i =0;i<length;i++)
			{
				if((dateusage[i].GetDate().compareTo(sdate2)<=0)&&
						(dateusage[i].GetDate().compareTo(sdate1)>=0))
				{
					// Runs break on any exact difference. Example: usages 0.5, 0.5, 1.0 write days
					// one to two at 0.5, then day three alone at 1.0.
					if((i>0)&&(dateusage[i].GetUsage()!=dateusage[i-1].GetUsage()))
						stemp_begindate = dateusage[i].GetDate();
					if((i+1<length)&&(dateusage[i].GetUsage()==dateusage[i+1].GetUsage()))
						stemp_enddate = dateusage[i+1].GetDate();
					else
					{
				stemp_enddate = dateusage[i].GetDate();	
						// Keys join a column name with tab-separated fields, giving the dates a
						// timestamp type and yyyy-MM-dd pattern; the table is cleared after each
						// insert.
						htValueToField.put("EMP_CODE\t\t",empid);
						htValueToField.put("PROJ_CODE\t\t",accountid);
						htValueToField.put("EMP_STATUS\t\t","2");
						htValueToField.put( "BEGIN_DATE\t"+"timestamp"+"\t"+"yyyy-MM-dd", stemp_begindate);
						htValueToField.put( "END_DATE\t"+"timestamp"+"\t"+"yyyy-MM-dd", stemp_enddate);
						htValueToField.put( "PERCENT\t\t", ""+dateusage[i].GetUsage());
						htValueToField.put("HOUR\t\t","");
				String tableName = "ESSP_HR_ALLOC_EMP_PROJECT_P ";
				insertRowToTable(tableName, htValueToField,dbAcc);
						htValueToField.clear();
			}
		}
	}
	}

	public static void insertRowToTable(String tableName, Hashtable htRecord,
		DbAccessor dbAcc)throws Exception{
	dbAcc.insertRowToTable(tableName, htRecord);
}
	
	/**
	 * getDayNumOfMonth
	 * get the days of one month
	 * 
	 * @param year int
	 * @param month int
	 * return integer
	 */
	private static int getDayNumOfMonth(int year, int month)
	{
		// Month arrives 1-based and is shifted to Calendar's 0-based month; February of a leap
		// year gives 29.
		GregorianCalendar prmDay = new GregorianCalendar(year, month-1, 1);
		prmDay.set(GregorianCalendar.YEAR, year);
		prmDay.set(GregorianCalendar.MONTH, month-1);
		int idaynum = prmDay.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		return idaynum;
	}
	// list the days after datebegin up to dateend as yyyy-MM-dd strings
	private static Vector setDate(String datebegin,String dateend)
	{

		Vector v = new Vector();
		// Fixed substring positions require yyyy-MM-dd; a parse failure here is outside the try
		// and reaches the caller.
		int year = Integer.parseInt(datebegin.substring(0, 4));
		int month = Integer.parseInt(datebegin.substring(5, 7));
		int date = Integer.parseInt(datebegin.substring(8, 10));
		int daynum = getDayNumOfMonth(year, month);
		String stmp_date = "";
		String smonth = "";
		String sday = "";
		String str = "";
		stmp_date = datebegin;
		try
		{
		// Each pass advances one day and zero-pads month and day. Example: from the 30th of a
		// 31-day month to the 1st of the next yields the 31st, then the 1st, and stops.
		while(stmp_date.compareTo(dateend)<0)
		{
			date++;
			if(date>daynum)
			{
				date = 1;
				month++;
				if(month>12)
				{
					month = 1;
					year++;
				}
			}
			smonth = "" + month;
			if(month < 10)
			{
				smonth = "0" + month;
			}
			sday = "" + date;
			if(date < 10)
			{
				sday = "0" + date;
			}
			str = year + "-" + smonth + "-" + sday;
			v.addElement(str);
			stmp_date = str;
		}
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		return v;
		
	}	

}
