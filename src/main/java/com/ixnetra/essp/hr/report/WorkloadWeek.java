/*
 * Splits a period into numbered weeks that run Monday to Sunday. The start comes from the given
 * year, month and day; the end is the last day of the month, quarter, half-year or year that range
 * selects. The first week runs from the start date to the first Sunday on or after it. The
 * following weeks start on Mondays, and the last week is cut at the period end. Each week is
 * stored as a WeekDays under the String of its 1-based number, which is how callers look weeks up.
 */
package com.ixnetra.essp.hr.report;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public class WorkloadWeek
{
	/**
	 * Codes 1 to 12 pick month ends, 13 to 16 quarter ends, 17 and 18 half-year ends, and 19 the
	 * year end; only the end date depends on range.
	 */
	public static final int RANGE_OF_MON_01 = 1;
	public static final int RANGE_OF_MON_02 = 2;
	public static final int RANGE_OF_MON_03 = 3;
	public static final int RANGE_OF_MON_04 = 4;
	public static final int RANGE_OF_MON_05 = 5;
	public static final int RANGE_OF_MON_06 = 6;
	public static final int RANGE_OF_MON_07 = 7;
	public static final int RANGE_OF_MON_08 = 8;
	public static final int RANGE_OF_MON_09 = 9;
	public static final int RANGE_OF_MON_10 = 10;
	public static final int RANGE_OF_MON_11 = 11;
	public static final int RANGE_OF_MON_12 = 12;
	public static final int RANGE_OF_QUARTER_1 = 13;
	public static final int RANGE_OF_QUARTER_2 = 14;
	public static final int RANGE_OF_QUARTER_3 = 15;
	public static final int RANGE_OF_QUARTER_4 = 16;
	public static final int RANGE_OF_HALFYEAR_1 = 17;
	public static final int RANGE_OF_HALFYEAR_2 = 18;
	public static final int RANGE_OF_ALLYEAR = 19;

	private String BegingDate;
	private String EndDate;
	private int WeekNumber;
	/**
	 * Keys are String.valueOf of 1, 2, up to WeekNumber.
	 */
	private Hashtable WeeksDay;

	public WorkloadWeek()
	{

	}

	public WorkloadWeek(int year, int month, int day,int range)
	{

		this.WeeksDay = new Hashtable();
		GregorianCalendar endCalendar ;
		GregorianCalendar beginCalendar ;

		DecimalFormat df =new DecimalFormat("00");
		// Month and day are padded to two digits, so this string compares correctly as text
		// against yyyy-MM-dd dates.
		BegingDate = new StringBuffer().append(year).append("-").append(df.format(month)).append("-").append(df.format(day)).toString();

		beginCalendar= new GregorianCalendar() ;
		// Cloned before the date is set, so both calendars share the time of day of construction.
		// For a range outside 1 to 19, endCalendar and the end date both stay at the construction
		// moment.
		endCalendar= (GregorianCalendar)beginCalendar.clone();

		beginCalendar.set(year,month-1,day);

		Date tempendDate=new Date();
		switch(range){
		case 1:
		{
		 	endCalendar.set(year,1-1,31);
		 	tempendDate=endCalendar.getTime();

		 	break;
		}
		case 2:
		{
			// February gets 28 or 29 days from leapYearJudgement.
			endCalendar.set(year,2-1,leapYearJudgement(year));
			tempendDate=endCalendar.getTime();

			break ;
		}
		case 3:
		{
			endCalendar.set(year,3-1,31);
			tempendDate=endCalendar.getTime();

			break ;
		}
		case 4:
		{
			endCalendar.set(year,4-1,30);
			tempendDate=endCalendar.getTime();

			break ;
		}
		case 5:
		{
			endCalendar.set(year,5-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 6:
		{
			endCalendar.set(year,6-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 7:
		{
			endCalendar.set(year,7-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 8:
		{
			endCalendar.set(year,8-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 9:
		{
			endCalendar.set(year,9-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 10:
		{
			endCalendar.set(year,10-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 11:
		{
			endCalendar.set(year,11-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 12:
		{
			endCalendar.set(year,12-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 13:
		{
			endCalendar.set(year,3-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 14:
		{
			endCalendar.set(year,6-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 15:
		{
			endCalendar.set(year,9-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 16:
		{
			endCalendar.set(year,12-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 17:
		{
			endCalendar.set(year,6-1,30);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 18:
		{
			endCalendar.set(year,12-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		case 19:
		{
			endCalendar.set(year,12-1,31);
			tempendDate = endCalendar.getTime();

			break ;
		}
		}
		EndDate = dateToString(tempendDate);

		WeekDays wd =new WeekDays();
		WeekNumber=1;
		/*
		 * 计算第一个星期的情况
		 */
		wd.setWeekStartDate(BegingDate);
		// The first week's end is not cut to the period end; only the later weeks are.
		GregorianCalendar tempGC = getFirstWeekEndDay(beginCalendar);

		wd.setWeekEndDate(dateToString(tempGC.getTime()));
		wd.setWeekSeqNumber(WeekNumber);
		this.WeeksDay.put(String.valueOf(WeekNumber),wd);

		/*
		 * 计算其余的情况
		 */
		while(tempGC.before(endCalendar))
		{

			wd =new WeekDays();
			// getNextWeekFistDay moves beginCalendar itself to the next Monday, and that is what
			// moves the loop forward.
			wd.setWeekStartDate(dateToString(getNextWeekFistDay(beginCalendar).getTime()));
			tempGC = getFirstWeekEndDay(beginCalendar);

			// The last week ends on the period end instead of running to its Sunday.
			if(tempGC.before(endCalendar))
			{
				wd.setWeekEndDate(dateToString(tempGC.getTime()));
			}
			else
			{
				wd.setWeekEndDate(dateToString(endCalendar.getTime()));
			}

			WeekNumber=WeekNumber + 1 ;
			wd.setWeekSeqNumber(WeekNumber);
			this.WeeksDay.put(String.valueOf(WeekNumber),wd);
		}

	}

	public String getBegingDate()
	{
		return this.BegingDate;
	}

	public String getEndDate()
	{
		return this.EndDate;
	}

	public int getWeekNumber()
	{
		return this.WeekNumber;
	}

	public void setWeekNumber(int number)
	{
		this.WeekNumber=number;
	}

	public void setEndDate(String date)
	{
		this.EndDate =date;
	}

	public void setBegingDate(String date)
	{
		this.BegingDate=date;
	}

	public Hashtable getWeeksDay()
	{
		return this.WeeksDay;
	}

	public void setWeeksDay(Hashtable weekday)
	{
		this.WeeksDay=weekday;
	}

	public static String dateToString(Date fromDate)
	{
		SimpleDateFormat  formatter=new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(fromDate);
	}

	/**
	 * Returns the number of days in February: years divisible by 4 get 29, except those divisible
	 * by 100 but not by 400, which get 28.
	 */
	public static int leapYearJudgement(int yyyy)
	{
		if((yyyy%100)!=0)
		{
			if(yyyy%4==0) return 29 ;
			else return 28 ;
		}
		else
		{
			if(yyyy%400==0) return 29 ;
			else return 28;
		}
	}

	/**
	 * Works on a copy, so the argument is left unchanged.
	 */
	public static GregorianCalendar getFirstWeekEndDay(GregorianCalendar GC){
		GregorianCalendar tempGC = (GregorianCalendar)GC.clone();
		tempGC.setFirstDayOfWeek(java.util.Calendar.MONDAY);
		tempGC.setMinimalDaysInFirstWeek(7);
		int i = tempGC.get(java.util.Calendar.DAY_OF_WEEK);
		if(i != java.util.Calendar.SUNDAY)
		{
			// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so 8 - i days reach the next
			// Sunday: Wednesday (4) moves 4 days and Saturday (7) moves 1.
			tempGC.add(java.util.Calendar.DAY_OF_MONTH, 7 - i + 1);
		}

		return tempGC;
	}

	/* 注意：直接修改传入的日历 */
	public static GregorianCalendar getNextWeekFistDay(GregorianCalendar GC){
		// Not a copy: the caller's calendar is changed.
		GregorianCalendar tempGC = GC;
		tempGC.setFirstDayOfWeek(java.util.Calendar.MONDAY);
		tempGC.setMinimalDaysInFirstWeek(7);
		tempGC.add(java.util.Calendar.WEEK_OF_MONTH,1);
		// Goes forward one week, then back (DAY_OF_WEEK + 5) % 7 days to that week's Monday. From
		// a Wednesday (4) it goes +7, then -2; from a Sunday (1) it goes +7, then -6, which lands
		// on the day after the original Sunday.
		tempGC.add(java.util.Calendar.DAY_OF_MONTH,-((tempGC.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
		return tempGC;
	}

	/**
	 * Prints the start, end and every week of the range-14 period starting on the first day of
	 * month 4.
	 */
	public static void main(String[] args)
	{
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(2004,4,5);

		WorkloadWeek week =new WorkloadWeek(2004,4,1,14);
		int i =0;
		System.out.println("First Day is "+week.getBegingDate());
		System.out.println("End Day is "+week.getEndDate());
		System.out.println(" Week Number is  "+ week.getWeekNumber());
		System.out.println("--------------------Detail Start------------------------");
		for(i=1;i<=week.getWeekNumber();i++)
		{
			WeekDays wd=(WeekDays)(week.getWeeksDay().get(String.valueOf(i)));
			System.out.print("    The "+wd.getWeekSeqNumber() + " Week," );
			System.out.println(" First Day is " +wd.getWeekStartDate()+" End Day is "+wd.getWeekEndDate() );
		}
		System.out.println("---------------------Finish---------------------------");



    }

}
