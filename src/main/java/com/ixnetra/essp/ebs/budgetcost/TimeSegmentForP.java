/*
 * Represents one month as both a relative position ("M<n>", held in month) and an absolute
 * yearno/monthno pair. getAllTimeSegment builds consecutive runs and getNextTimeSegment steps
 * across year boundaries. The financial settlement day from SystemParamters is parsed lazily into
 * static fields the first time getName or getCalTimeSegment needs it, and getCalTimeSegment uses
 * that day to bound the month.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.SystemParamters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

public class TimeSegmentForP{
	private static int fincBeginMonth=-1;
    private static int fincBeginDay=-1;
    protected static Boolean monthly=null;
      
    public static boolean getIsMonthly(){
      // Read from SystemParamters once, then reused from the cache.
      if (monthly==null){
        monthly=new Boolean(SystemParamters.isByMonth());
      }
      return monthly.booleanValue(); 
    }
    
    /**
     * Splits the setting on "-" and stores both numbers zero-based; "4-1" yields month 3 and day
     * 0. Any parse failure falls back to 0 for both.
     */
    private static void initFinaMonth(){
    	try{
        	String financialDay=SystemParamters.getFinancialDay().trim();
        	StringTokenizer st=new StringTokenizer(financialDay,"-");
        	fincBeginMonth=Integer.parseInt(st.nextToken())-1;
        	fincBeginDay=Integer.parseInt(st.nextToken())-1;
        }catch(Exception ex){
        	System.out.println("取财务结算日失败！");
        	fincBeginMonth=0;
        	fincBeginDay=0;
        }
    }
    
	  public int getmonthno(){
		return monthno;
	  }
	  public int getYearno(){
		return yearno;
	 }
	  
	public String getName(){
		if(fincBeginMonth==-1)
			initFinaMonth();
		// Shifts the name by the financial start month: with fincBeginMonth 3 and monthno 1, index
		// (1+3-1)%12 is 3, "April".
		return monthNames[(monthno+fincBeginMonth-1)%monthNames.length];
	}

	
	
	/**
	 * Start is day fincBeginDay+1 of monthno and end is the same day one month later; with
	 * Calendar's default leniency, month index 12 rolls into January of the next year.
	 */
	public Calendar[] getCalTimeSegment(){
        if(fincBeginDay==-1)
                initFinaMonth();
        Calendar[] result=new Calendar[2];
        Calendar start=new GregorianCalendar(yearno,monthno-1,01,0,0,0);
        Calendar end=(Calendar)start.clone();
       
    	int s_month=monthno-1;
    	int s_day=fincBeginDay+1;
    	start.set(Calendar.MONTH,s_month);
    	start.set(Calendar.DATE,s_day);
    	end.set(Calendar.MONTH,s_month+1);
    	end.set(Calendar.DATE,s_day);
   
        result[0]=start;
        result[1]=end;
        return result;
	}

	//parses a time string of the form "M<n>"
	public TimeSegmentForP(String timeString){
		if (timeString.substring(0,1).equalsIgnoreCase("M")){
			month=Integer.parseInt(timeString.substring(1));
			return;
		}
		throw(new IllegalArgumentException("Error timeString, Must begin with 'M' or 'Q' "));
	}

	protected TimeSegmentForP(){
	 month=1;
	 yearno=2004;
	 monthno=1;
	}
	
	
	public TimeSegmentForP(int month,int year){
		// The relative position is always reset to 1 here; callers such as getAllTimeSegment
		// overwrite it.
		this.month=1;
		this.yearno=year;
		this.monthno=month;
	}

    public static TimeSegmentForP[] getAllTimeSegment(int base,int months,int basely){
      TimeSegmentForP[] root=new TimeSegmentForP[months];
      for (int i=0;i<months;i++){
        // With base 11, basely 2004 and i 3: month (11+3-1)%12+1 is 2 and year 2004+13/12 is 2005.
        TimeSegmentForP ts=new TimeSegmentForP((base+(i)-1)%12+1,basely+((base+(i)-1)/12));
        ts.month=i+1;
        root[i]=ts;
      }
      return root;
    }
    
    public TimeSegmentForP getNextTimeSegment(){
      return getNextTimeSegment(1);
    }
    
    public TimeSegmentForP getLastTimeSegment(){
      return getNextTimeSegment(-1);
    }
    
    public TimeSegmentForP getNextTimeSegment(int step){
      int cmonth=month+step;
      // Stepping below relative position 1 yields null instead of a segment.
      if (cmonth<1){
        return null;
      }
      TimeSegmentForP ts=new TimeSegmentForP();
      ts.month=cmonth;
      // Counts months from year zero, so yearno 2004, monthno 1 and step -1 give 24047, which is
      // year 2003, monthno 12.
      int abs=yearno*12+(monthno-1)+step;
      ts.yearno=abs/12;
      ts.monthno=abs%12+1;
      return ts;
    }
    
    public String toString(){
    	return new StringBuffer().append("M").append(month).toString();
    }
    
    static  String[] monthNames;
    static{
    	GregorianCalendar cal=new GregorianCalendar();
    	// Day 1 keeps later month changes from overflowing, as the 31st would in February.
    	cal.set(Calendar.DAY_OF_MONTH,1);
    	SimpleDateFormat format=new SimpleDateFormat("MMMMM",Locale.US);
    	int minmon=cal.getActualMinimum(Calendar.MONTH);
    	int maxmon=cal.getActualMaximum(Calendar.MONTH);
    	monthNames=new String[maxmon-minmon+1];
    	  
    	for(int i=0;i<monthNames.length;i++){
    		cal.set(Calendar.MONTH,i+minmon);
    		monthNames[i]=format.format(cal.getTime());
    	}
    }
    
   int month;//仅用于保存相对位置
   int yearno;//绝对年份
   int monthno;//绝对月份
}
