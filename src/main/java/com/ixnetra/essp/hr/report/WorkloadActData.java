/*
 * Builds and stores a weekly workload report per employee. getActDate has WorkloadWeek split the
 * period into numbered weeks, getEmps reads the allocations that overlap the period,
 * getEmpweekloadPlan turns each allocation into one load value per week, and getReport writes one
 * INSERT per employee into ESSP_HR_ALLOC_SUMTABLE as a single batch. Dates are compared as
 * zero-padded yyyy-MM-dd strings, whose text order matches date order. Allocation rows that follow
 * each other for the same employee are merged into one Workload, so the query has to keep an
 * employee's rows together.
 */
package com.ixnetra.essp.hr.report;

import com.ixnetra.common.util.DbAccessor;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class WorkloadActData
{
	/* 计算负荷 */
	public static void getReport(int year,int month,int day,int range)
	{
		// Collects every generated statement only for the log line after the loop.
		String sqlAll = "";

		DbAccessor dba =  DbAccessor.getDefaultInstance();
		Vector vWorkload = getActDate( year ,month,day,range);
	
		String sql="";

		// Only the fixed columns are listed here; the weekN columns are added per row so that the
		// column count always equals that row's week count.
		String header =
						"INSERT INTO ESSP_HR_ALLOC_SUMTABLE ( YEAR , RANGE ,  WEEKCOUNT , NAME , ID ";

		String middle = " ) VALUES (  ";

		// Queuing and running the batch share one try: a database failure is rethrown unchecked.
		try {
		for(int k=0; k<vWorkload.size(); k++)
		{
			String columns = header ;
			String body1 = middle;

			Workload wl = (Workload)vWorkload.get(k);
			body1 = body1+wl.getYear()+
							" , " +
							wl.getRange() +
							" , " +
							wl.getWeekcount() +
							" , '" +
							escapeSql(wl.getName())
							+
							"' , '" +
							escapeSql(wl.getId())
							+
							"' ";
			 

			Vector vData = wl.getVData();
			
			// Columns and values grow in step, so the value at index i lands in column week(i+1);
			// vData must hold a Float at every index below the week count.
			for(int i=0; i<wl.getWeekcount(); i++)
			{
				columns  = columns +" , week" + (i+1) ;
				body1 = body1+" , " +((Float)vData.get(i)).floatValue();
			}
			sql = columns + body1  +  " ) " ;

			dba.setBatchSql( sql );
			sqlAll = sqlAll + sql ;
		}
		System.out.println("SQL is"+sqlAll);
		// Batch failures are rethrown unchecked, so the caller sees that the report was not stored.
			dba.executeBatch();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}

	}

	/* 转义 SQL 字符串中的单引号 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so that a name or ID can sit inside the quoted SQL literal;
		// null input returns null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns one Workload per run of consecutive rows with the same employee ID, each carrying
	 * one value per week of the period given by year, month, day and range.
	 */
	public static Vector getActDate(int year,int month,int day,int range)
	{
		Vector vData = new Vector();

		Vector vWorkload = new Vector();
		WorkloadWeek week =new WorkloadWeek(year,month,day,range);

		Vector vEmpProject =getEmps(week);
	
		String EmpID="";
		// Index in vWorkload of the entry for the current employee; it stays -1 until the first
		// row.
		int j=-1;
		for(int i=0; i<vEmpProject.size(); i++){

			EmpProject ep=(EmpProject)vEmpProject.get(i);
			Workload workload =new Workload();
			workload.setId(ep.getEmpID());
			workload.setName(ep.getEmpName());
			workload.setRange(range);
			workload.setWeekcount(week.getWeekNumber());
			workload.setYear(year);
		
			getEmpweekloadPlan(workload.getVData(),ep,week);

			// rows are ordered by employee, so consecutive rows of the same employee are summed
			if(ep.getEmpID().equals(EmpID)){
			System.out.println("The Emp is "+ep.getEmpCode()+" and EmpCode is  "+ep.getEmpID()+" Begin add");
			Workload wl=(Workload)vWorkload.get(j);
			wl.addFloat(workload.getVData(),week.getWeekNumber());
			System.out.println("ADD End");
			continue;
			}else {
			EmpID=ep.getEmpID();
			j=j+1;
			// j always equals the vector's size here, so this appends. Rows for employees A, A, B
			// give entry 0 for A, built from two rows, and entry 1 for B.
			vWorkload.add(j,workload);
			}
		}

		return vWorkload;

	}


	/**
	 * Reads the allocations that start in the period, end in the period, or start before it and
	 * end after it or have no end date, sorted by emp_code.
	 */
	public static Vector getEmps( WorkloadWeek week)
	{
		Vector vEmps = new Vector();

		DbAccessor dba =  DbAccessor.getDefaultInstance();
		
		String sql="SELECT e.emp_code as emp_code , "+
		                  "e.proj_code as proj_code , "+
		                  " to_char( e.begin_date , 'yyyy-MM-dd' ) as begin_date , "+
		                  " to_char( e.end_date , 'yyyy-MM-dd' ) as end_date , "+
						  "e.percent as percent , "+
						  "t.emp_code as emp_id , "+
						  " t.name as emp_name "+
		                  "FROM essp_hr_alloc_emp_project e , essp_hr_employee_main_t t "+
					      " WHERE e.emp_code = t.code "+
					      " AND ( " +
					      " ( to_char( e.begin_date ,'yyyy-MM-dd') >= '" + week.getBegingDate() + "' AND to_char( e.begin_date,'yyyy-MM-dd') <= '" + week.getEndDate() + "') " +
					      " OR (to_char( e.end_date ,'yyyy-MM-dd') >='" + week.getBegingDate() + "' AND to_char( e.end_date,'yyyy-MM-dd') <= '" + week.getEndDate() + "') " +
					      " OR ( to_char( e.begin_date ,'yyyy-MM-dd') <= '" + week.getBegingDate() + "' AND ( to_char( e.end_date,'yyyy-MM-dd') >= '" + week.getEndDate() + "' " +
					      " OR e.end_date IS NULL )) " +
					      " ) " +
				          " ORDER BY e.emp_code ";

         try {
		          System.out.println("[WorkloadActData:SQL is] "+sql);
				  Vector data = dba.query(sql);

				  // Starts at index 1, so the first element that query returns is never read as an
				  // allocation.
				  for ( int i = 1; i < data.size(); i++ ) {

						Object keys[] = (Object[])data.get( i );

						EmpProject ep = new EmpProject();

						 ep.setEmpCode(keys[0].toString());
						 ep.setProjCode(keys[1].toString());
						 ep.setBeginDate(keys[2].toString());
					     // A missing end date stays null, and getEmpweekloadPlan treats it as
					     // open-ended.
					     ep.setEndDate(keys[3] == null ? null : keys[3].toString());
					     ep.setPercent(Float.parseFloat(keys[4].toString()));
					     ep.setEmpID(keys[5].toString());
					     ep.setEmpName(keys[6].toString());

						vEmps.add( ep );

				  }
		  } catch (ClassNotFoundException e) {
	 	  } catch (SQLException e) {
    	  }

		return vEmps;

	}

	/**
	 * Writes into vData, at index i, the load of this allocation in week i+1, as a share of its
	 * percent over the days that overlap that week.
	 */
	public static void getEmpweekloadPlan(Vector vData, EmpProject ep,
		WorkloadWeek week)
			{
				float fTemp=0;
				String Enddate="";
				String Begindate=ep.getBeginDate();
				// The placeholder string sorts after any real yyyy-MM-dd date, so an open-ended
				// allocation never ends before a week starts.
				if(ep.getEndDate()==null)
				Enddate="9999-99-99";
				else Enddate=ep.getEndDate();
				System.out.println("Emp "+ep.getEmpCode()+" getEmpWeekplan Start");
				System.out.println("Emp Start "+Begindate+" End "+Enddate);

				SimpleDateFormat  formatter=new SimpleDateFormat("yyyy-MM-dd");
				GregorianCalendar gcb=new GregorianCalendar();
				GregorianCalendar gce=new GregorianCalendar();

				// If parsing fails, the calendar keeps the current time.
				try{
					gcb.setTime(formatter.parse(Begindate));
					gce.setTime(formatter.parse(Enddate));
				}catch(ParseException e){}


				System.out.println("---------Weeks Start------------- ");
			for(int i=0;i<week.getWeekNumber();i++)
			{
			WeekDays wd=(WeekDays)(week.getWeeksDay().get(String.valueOf(i+1)));

			System.out.println(" Weekstart  "+wd.getWeekStartDate()+" WeekEnd "+wd.getWeekEndDate());

			// The week and the allocation do not overlap, so the entry at index i is left as it
			// was.
			if((wd.getWeekEndDate().compareTo(Begindate)<0)||
				(wd.getWeekStartDate().compareTo(Enddate)>0)){
			continue;
			}else{

			// The week lies wholly inside the allocation, so it gets the full percent with no day
			// counting.
			if((wd.getWeekStartDate().compareTo(Begindate)>=0)
				&&(wd.getWeekEndDate().compareTo(Enddate)<=0))
			fTemp=ep.getPercent();
			else {


			SimpleDateFormat  formatter2=new SimpleDateFormat("yyyy-MM-dd");
			GregorianCalendar gcWeekb=new GregorianCalendar();
			GregorianCalendar gcWeeke=new GregorianCalendar();

			try{
				gcWeekb.setTime(formatter2.parse(wd.getWeekStartDate()));
				gcWeeke.setTime(formatter2.parse(wd.getWeekEndDate()));
			}catch(ParseException e){}


			// Partial overlap: the count runs from the later start to the earlier end, so the
			// three branches cover the allocation ending mid-week, starting mid-week, or both.
			if((wd.getWeekStartDate().compareTo(Begindate)>=0)
				&&(wd.getWeekEndDate().compareTo(Enddate)>=0))
			fTemp=getWeekPrecent(gcWeekb,gce,wd.getDays(),ep.getPercent());
			else if((wd.getWeekStartDate().compareTo(Begindate)<=0)
				&&(wd.getWeekEndDate().compareTo(Enddate)<=0))
			fTemp=getWeekPrecent(gcb,gcWeeke,wd.getDays(),ep.getPercent());
			else if((wd.getWeekStartDate().compareTo(Begindate)<=0)
				&&(wd.getWeekEndDate().compareTo(Enddate)>=0))
			fTemp=getWeekPrecent(gcb,gce,wd.getDays(),ep.getPercent());
			}
				vData.set(i,new Float(fTemp));
			}
			}




			System.out.println("---------Weeks Ended------------- ");


			return;
			}

			/**
			 * Counts the days from begin to end, both included, times precent, and divides by
			 * days. Begin Wednesday, end Friday, precent 1.0 and days 5 give Wednesday, Thursday,
			 * Friday, so 3.0 / 5 = 0.6. If end is not after begin, one day is still counted.
			 */
			private static float getWeekPrecent(GregorianCalendar begin,GregorianCalendar end,int days,float precent)
			{
				int i=1;
				float val=0;
				GregorianCalendar gc=(GregorianCalendar)begin.clone();
				val=precent;
				while(end.after(gc))
				{
					val+=precent;
					gc.add(Calendar.DATE,1);
				}
				return val/days;
			}




			/**
			 * Runs the report for range 1, the first month, from the first day of that year.
			 */
			public static void main(String[] args)
			{
				WorkloadActData.getReport(2004,1,1,1);
			}
}
