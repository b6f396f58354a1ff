package com.ixnetra.essp.administrator.timecard.util;

import com.ixnetra.essp.administrator.workday.Workday;

import java.util.Calendar;
import java.util.HashMap;

public class StandardWeekHour{
	/**
	 * Static, so setStandDayHour changes the result for every instance.
	 */
	private static int iStandardDayHour = 8;    // unit: hour
    
    public static void setStandDayHour(int iSetDayHour) {
        iStandardDayHour = iSetDayHour;
    }

    // return: count of working hours for this week
    // iYear: yyyy
	public int getStandardWeekHour(
		int iYear, int iMonth, int iDay
	){
		int iValidDaysCount = 0;
		WeekDay wd = new WeekDay();
	    Workday getWorkDay = new Workday(iYear);
	    Calendar aCal = Calendar.getInstance();   // the day (belonged to work) in the week
	    
	    HashMap hmDays = wd.getDaysOfWeek(iYear, iMonth, iDay);
	    // Days are looked up under keys "1" to "7"; missing keys are skipped, and each work day
	    // adds iStandardDayHour, so 5 days give 40.
	    for(int i = 1; i <= 7; i++) {
	    	if((hmDays.get(String.valueOf(i)) != null)) {    // this day belongs to week
			    aCal = (Calendar)hmDays.get(String.valueOf(i));
			    if(getWorkDay.isWorkDay(aCal)){
				    iValidDaysCount++;
		    	}
		    }
    	}
    
		return iValidDaysCount * iStandardDayHour;
	}
    
	public static void main(String[] args) {
		StandardWeekHour standardWeekHour1 = new StandardWeekHour();
		int hours = standardWeekHour1.getStandardWeekHour(2005, 11, 30);
		System.out.println(hours);
	}
}
