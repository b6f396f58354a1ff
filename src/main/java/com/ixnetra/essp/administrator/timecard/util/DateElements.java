/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, int arrays {year, month, day, hour, minute,
 * second}, Calendar and Date values, and computes worked hours between two timestamps on the same
 * day. DateStringToElements is the parser the rest builds on. DateStrToCalDate feeds its array
 * into ElementsToDate. HourSubstaction subtracts two parsed arrays and leaves out the 12:00–13:00
 * hour. HourIntersection clips a time span to a bounding span and then calls HourSubstaction. Hour
 * results come back as strings, with "0" or "0.0" for rejected spans; all methods are static and
 * share no state.
 */
package com.ixnetra.essp.administrator.timecard.util;

import java.util.Calendar;
import java.util.Date;

public class DateElements {
    
    /**
     * calendar.getTime().toString():
     *
     * eg. Wed Nov 28 13:24:09 CST 2001
     *     012345678901234567890123456789
     *             1         2         3
     *
     * DateString eg. 2001-11-28 hh:MM:SS
    */
    // {yyyy, MM, dd, hh, MM, SS}  -----> DateString
    public static String DateElementsToString(
        int iYear, int iMonth, int iDay,
        int iHour, int iMinute, int iSecond
    ) {
        // Only month, day, hour, minute and second are padded to two digits, and the year is used
        // as given. The month is printed as passed, with no zero-based shift: (2004, 4, 8, 9, 5,
        // 0) gives "2004-04-08 09:05:00".
        String sYear = String.valueOf(iYear);
        String sMonth = String.valueOf(iMonth);
        if(sMonth.length() < 2) {
            sMonth = "0" + sMonth;
        }
        String sDay = String.valueOf(iDay);
        if(sDay.length() < 2) {
            sDay = "0" + sDay;
        }
        String sHour = String.valueOf(iHour);
        if(sHour.length() < 2) {
            sHour = "0" + sHour;
        }
        String sMinute = String.valueOf(iMinute);
        if(sMinute.length() < 2) {
            sMinute = "0" + sMinute;
        }
        String sSecond = String.valueOf(iSecond);
        if(sSecond.length() < 2) {
            sSecond = "0" + sSecond;
        }
        return sYear + "-" + sMonth + "-" + sDay + " "
            + sHour + ":" + sMinute + ":" + sSecond;
    }
    
    // {yyyy, MM, dd}  -----> DateString
    public static String DateElementsToString(
        int iYear, int iMonth, int iDay
    ) {
        // Uses the same padding as the six-argument form, so (2001, 3, 7) gives "2001-03-07".
        String sYear = String.valueOf(iYear);
        String sMonth = String.valueOf(iMonth);
        if(sMonth.length() < 2) {
            sMonth = "0" + sMonth;
        }
        String sDay = String.valueOf(iDay);
        if(sDay.length() < 2) {
            sDay = "0" + sDay;
        }
        return sYear + "-" + sMonth + "-" + sDay;
    }

    // calendar   ------> date
	public static String DateElementsToString(
        Calendar input
    ) {
	    String sYear = "";
        String sCalMonth = "";
        String sDay = "";
	    // Date.toString() has the fixed layout "EEE MMM dd HH:mm:ss zzz yyyy", so the year sits at
	    // 24–28 only when the zone abbreviation takes three characters. The month comes back as
	    // StrCalMonth's zero-based index, so March 12 2001 yields "2001-02-12".
	    String sDate = input.getTime().toString();
	    sYear = sDate.substring(24, 28);
	    sCalMonth  = StrCalMonth(sDate.substring(4, 7));
	    sDay = sDate.substring(8, 10);
	    return sYear + "-" + sCalMonth + "-" + sDay;
	}
    
    // calendar  ----------> date or datetime
	public static String DateElementsToString(
        Calendar input, boolean isAll   // isAll:  yes then <datetime>, else <date>
    ) {
	    String sYear = "";
        String sCalMonth = "";
        String sDay = "";
        String sHour = "";
        String sMinute = "";
        String sSecond = "";
	    // Uses the same fixed offsets as the one-argument form; hour, minute and second are cut
	    // from the "HH:mm:ss" part at 11–19, which is already two digits each.
	    String sDate = input.getTime().toString();
	    sYear = sDate.substring(24, 28);
	    sCalMonth  = StrCalMonth(sDate.substring(4, 7));
	    sDay = sDate.substring(8, 10);
        sHour = sDate.substring(11, 13);
        sMinute = sDate.substring(14, 16);
        sSecond = sDate.substring(17, 19);
	    if(isAll) {
		    return sYear + "-" + sCalMonth + "-" + sDay + " "
            + sHour + ":" + sMinute + ":" + sSecond;
        }
	    else {
		    return sYear + "-" + sCalMonth + "-" + sDay;
	    }  
	}

	// 'Mar' -----> 02
	public static String StrCalMonth(
        String sStrMonthWord
    ){
		// Matching uses containment in the order Jan to Dec, so "November" also maps to "10". A
		// word with no match leaves the empty string, which the padding below turns into "0".
		String sStrCalMonth = "";
		if(sStrMonthWord.indexOf("Jan") >= 0)
			sStrCalMonth = String. valueOf(0);
    	else if(sStrMonthWord.indexOf("Feb") >= 0)
			sStrCalMonth = String. valueOf(1);
		else if(sStrMonthWord.indexOf("Mar") >= 0)
			sStrCalMonth = String. valueOf(2);
		else if(sStrMonthWord.indexOf("Apr") >= 0)
			sStrCalMonth = String. valueOf(3);
		else if(sStrMonthWord.indexOf("May") >= 0)
			sStrCalMonth = String. valueOf(4);
		else if(sStrMonthWord.indexOf("Jun") >= 0)
			sStrCalMonth = String. valueOf(5);
    	else if(sStrMonthWord.indexOf("Jul") >= 0)
			sStrCalMonth = String. valueOf(6);
		else if(sStrMonthWord.indexOf("Aug") >= 0)
			sStrCalMonth = String. valueOf(7);
		else if(sStrMonthWord.indexOf("Sep") >= 0)
			sStrCalMonth = String. valueOf(8);
		else if(sStrMonthWord.indexOf("Oct") >= 0)
			sStrCalMonth = String. valueOf(9);
    	else if(sStrMonthWord.indexOf("Nov") >= 0)
			sStrCalMonth = String. valueOf(10);
		else if(sStrMonthWord.indexOf("Dec") >= 0)
			sStrCalMonth = String. valueOf(11) ;
        // Only indices 0–9 need padding; "10" and "11" stay as they are.
        if(sStrCalMonth.length() < 2) {
            sStrCalMonth = "0" + sStrCalMonth;
        }
		return sStrCalMonth;
	}
    
	// DateString   ------------> elements
	// DateString format: 2001-03-12 11:08:09
    public static int[] DateStringToElements(
        String sDate
    ) throws Exception{
        // Entries that are not parsed stay 0, so a date-only string yields {y, M, d, 0, 0, 0},
        // which is midnight.
        int[] iaElements = new int[6];            // {yyyy, MM, dd, hh, mm, ss}
        // Anything past the 19th character, such as a ".0" fraction, is dropped before parsing.
        if(sDate.length() >= 19) {
            sDate = sDate.substring(0, 19);
        }
        
        try {
            // A string without two dashes gives an index of -1, so the substring calls throw; that
            // exception reaches the catch below and is rethrown.
            int iFirstPos = sDate.indexOf("-");
            int iSecondPos = sDate.indexOf("-", iFirstPos + 1);
            int iSpacePos = sDate.indexOf(" ");
            String sYear = sDate.substring(0, iFirstPos);
            String sCalMonth = sDate.substring(iFirstPos + 1, iSecondPos);
            String sDay = "";                        // --------------elements[2]
            // Without a space, the day is taken as the two characters after the second dash.
            if(iSpacePos > 0) {
              sDay = sDate.substring(iSecondPos + 1, iSpacePos);
            }
            else {
              sDay = sDate.substring(iSecondPos  + 1, iSecondPos + 3);
            }
            iaElements[0] = Integer.parseInt(sYear. trim());
            iaElements[1] = Integer.parseInt(sCalMonth.trim());
            iaElements[2] = Integer.parseInt(sDay.trim());
            // A string longer than "yyyy-MM-dd" must carry a time part. The space must come right
            // after a one- or two-digit day and there must be two colons, otherwise
            // MyWrongReportException is thrown.
            if(sDate.length() > 10) {                // if true, then sDate is DateTimeString format
              int iThirdPos = sDate.indexOf(":");
              int iFourthPos = sDate.indexOf(":", iThirdPos + 1);
              if(
                ((sDate.indexOf(" ") == iSecondPos + 3) || (sDate.indexOf(" ") == iSecondPos + 2)) && (iFourthPos > iThirdPos)
              ) {
                 // The hour is always the two characters before the first colon, and the second
                 // runs to the end of the truncated string. For example, "2001-03-12 11:08:09"
                 // gives {2001, 3, 12, 11, 8, 9}.
                 String sHour = sDate.substring(iThirdPos - 2, iThirdPos);    // --------elements[3]
                 String sMinute = sDate.substring(iThirdPos + 1, iFourthPos);    // -------elements[4]
                 String sSecond = sDate.substring(iFourthPos + 1);    // --------------elements[5]
                 iaElements[3] = Integer.parseInt(sHour.trim());
                 iaElements[4] = Integer.parseInt(sMinute.trim());
                 iaElements[5] = Integer.parseInt(sSecond.trim());
              }
              else {
				  throw new MyWrongReportException(
                  	"Bad format of DateString in DateElements.DateStringToElements(String DateString)!"
              	  );
              }
            }
        }
        catch(Exception e) {
            // Only number-parse failures get an extra log line here. Every exception, including
            // the format one thrown above, is rethrown unchanged.
            if(e.getClass().getName().indexOf("java.lang.NumberFormatException") >= 0) {
              System.out.println(
                "DateElements.DateStringToElements(String DateString): " + e.getMessage()
              );
            }
            throw e;
        }
        return iaElements;
    }


    // elements & specialCal ---------> date (calendar)
    public static Date ElementsToDate(
        int[] iaDateElements, Calendar calInput
    ) {
        // Starts from the current instant, so any field not set below keeps its current value.
        // That covers the time of day when fewer than six elements are given, and the milliseconds
        // always; fewer than three elements return the current time.
        Calendar aCal = Calendar.getInstance();
        if(iaDateElements.length >= 3) {
            // When calInput is given, it receives the same fields as a side effect; the returned
            // Date comes from the separate aCal.
            if(calInput != null) {
              calInput.set(Calendar.YEAR, iaDateElements[0]);
              // Elements hold a 1-based month while Calendar.MONTH is zero-based. The default
              // lenient Calendar rolls out-of-range values over, so month 13 becomes January of
              // the next year.
              calInput.set(Calendar.MONTH, iaDateElements[1] - 1);
              calInput.set(Calendar.DAY_OF_MONTH, iaDateElements[2]);
            }
            aCal.set(Calendar.YEAR, iaDateElements[0]);
            aCal.set(Calendar.MONTH, iaDateElements[1] - 1);
            aCal.set(Calendar.DAY_OF_MONTH, iaDateElements[2]);
            if(iaDateElements.length >= 6) {
                if(calInput != null) {
                    calInput.set(Calendar.HOUR_OF_DAY, iaDateElements[3]);
                    calInput.set(Calendar.MINUTE, iaDateElements[4]);
                    calInput.set(Calendar.SECOND, iaDateElements[5]);
                }
                aCal.set(Calendar.HOUR_OF_DAY, iaDateElements[3]);
                aCal.set(Calendar.MINUTE, iaDateElements[4]);
                aCal.set(Calendar.SECOND, iaDateElements[5]);
            }
        }
        Date dReturn = aCal.getTime();
        return dReturn;
    }
    
    // return: the hour of difference between sDateSub and sDateMinu
    // format: DateTimeString
    public static String HourSubstaction(
        String sDateSub, String sDateMinu
    ) throws Exception {
		// sDateSub is the start and sDateMinu the end; seconds are never used.
		float fHourMargin = 0;
        int iMinuteMargin = 0;
		int[] iaEleMinu = new int[6];
		int[] iaEleSub = new int[6];

        try {

		  // A parse failure is printed and reported as "0.0" instead of being thrown.
		  iaEleMinu = DateStringToElements(sDateMinu);
		  iaEleSub = DateStringToElements(sDateSub);
    
        } catch(Exception e) {
            System.out.println(e.getMessage());
            return String.valueOf(fHourMargin);
        }

		int iMinuteMinu = iaEleMinu[4];
		int iMinuteSub = iaEleSub[4];
		int iHourMinu = iaEleMinu[3];
		int iHourSub = iaEleSub[3];

		int iDayMinu = iaEleMinu[2];
		int iDaySub = iaEleSub[2];
		int iMonthMinu = iaEleMinu[1];
		int iMonthSub = iaEleSub[1];
		int iYearMinu = iaEleMinu[0];
		int iYearSub = iaEleSub[0];

		// Only spans within one calendar day are counted; any other pair returns "0".
		if(
		    (iYearMinu != iYearSub) ||
		    (iMonthMinu != iMonthSub) ||
		    (iDayMinu != iDaySub)
		) {
			return "0";
		}

        boolean isHourChg = false;

        // Borrows an hour when the end minute is below the start minute. For example, 9:30→12:15
        // becomes 11 h 45 min before the hour difference is taken.
        iMinuteMargin = iMinuteMinu - iMinuteSub;
        if(iMinuteMargin < 0) {
            iHourMinu--;
            isHourChg = true;
            iMinuteMargin = 60 + iMinuteMargin;
        }

		// An end hour before the start hour gives "0"; otherwise the raw margin is hours plus
		// minutes/60.
		if(
			((iHourMinu - iHourSub + 0.) >= 0) &&
			((12 + iHourMinu - iHourSub + 0.) >= 0)
		) {
            fHourMargin = iHourMinu - iHourSub + iMinuteMargin/60.0f;
        }
		else {
			return "0";
		}

        // The remaining steps leave out 12:00–13:00. When an hour was borrowed, each postfix
        // increment compares the current hour and then adds one, so each later check sees it
        // shifted up again. A morning start that ends at 13 or later loses one hour, so 9:00→14:00
        // gives 4.0.
        if(iHourSub < 12) {
            if((isHourChg ? iHourMinu++ : iHourMinu) >= 13) {
                fHourMargin = fHourMargin - 1;
                return String.valueOf(fHourMargin);
            }
        }

        // A morning start that ends in the 12 o'clock hour is counted only up to 12:00, so
        // 9:30→12:45 gives 2.5.
        if(iHourSub < 12) {
    	    if((isHourChg ? iHourMinu++ : iHourMinu) == 12) {
			    iHourMinu = 12;
			    iMinuteMinu = 0;
			    fHourMargin = iHourMinu - 1 - iHourSub + (60 - iMinuteSub)/60.0f;
                return String.valueOf(fHourMargin);
		    }
        }

        // When the start hour and the adjusted end hour are both 12, the result is 0.
        if((iHourSub == 12) && (iHourMinu == 12)) {
        	fHourMargin = 0;
        }
        else if(iHourSub == 12) {
    	    // A start in the 12 o'clock hour is counted from 13:00 using the end minute. For
    	    // example, 12:30→13:45 gives 0.75.
    	    if((isHourChg ? iHourMinu++ : iHourMinu) >= 13) {
		    	iHourSub = 13;
		    	iMinuteSub = 0;
		    	fHourMargin = iHourMinu - iHourSub + iMinuteMinu/60.0f;
            }
        }

        return String.valueOf(fHourMargin);

    }
    
    // hours of [sDateFrom, sDateTo] that fall within [sDayLower, sDayUpper]
    public static String HourIntersection(
        String sDateFrom, String sDateTo, String sDayLower, String sDayUpper
    ) throws Exception {
        String sHourNum = "";
        // A span with no overlap with [sDayLower, sDayUpper] gives "0". Each comparison re-parses
        // its strings through DateStrToCalDate, so a malformed string throws here.
        if(DateStrToCalDate(sDateTo).before(DateStrToCalDate(sDayLower))) {
            return "0";
        }
        if(DateStrToCalDate(sDateFrom).after(DateStrToCalDate(sDayUpper))) {
            return "0";
        }
        boolean isBeforeLower = DateStrToCalDate(sDateFrom).before(DateStrToCalDate(sDayLower));
        boolean isAfterUpper = DateStrToCalDate(sDateTo).after(DateStrToCalDate(sDayUpper));

        // The four branches pick the later of the two starts and the earlier of the two ends, then
        // pass them to HourSubstaction as (start, end). That call still returns "0" when the
        // clipped start and end fall on different days.
        if(isBeforeLower && isAfterUpper) {    // ---1-1-1-1-2-2-2-2-1-1-1-1---
            sHourNum = HourSubstaction(sDayLower, sDayUpper);
        }
        else if(DateStrToCalDate(sDateFrom).before(DateStrToCalDate(sDayLower))) {   // -1-1-1-1-1-1----   or   ------
            sHourNum = HourSubstaction(sDayLower, sDateTo);
        }
        else if(DateStrToCalDate(sDateTo).after(DateStrToCalDate(sDayUpper))) {    // ----2-2-2-2-2    or   ------
            sHourNum = HourSubstaction(sDateFrom, sDayUpper);
        }
        else  {                        // ----2-2-2-2-2-2--
            sHourNum = HourSubstaction(sDateFrom, sDateTo);
        }
        return sHourNum;
    }

    /**
     * Returns a Date, not a Calendar. A date-only string gives midnight because the parsed array
     * always has six entries; the milliseconds come from the current time.
     */
    public static Date DateStrToCalDate(String sInput) throws Exception {
        Date Return = Calendar.getInstance().getTime();
        int[] iaTmp = new int[6];            // {yyyy, MM, dd, hh, mm, ss}
        iaTmp = DateStringToElements(sInput);
        Return = ElementsToDate(iaTmp, null);
        return Return;
    }
	
	// unit test 
	public static void main( String[] args ) {
        // Calls the static method through an instance; the span 12:30→13:45:23 prints
        // "substrction: 0.75".
        DateElements de = new DateElements();
		try {
          System.out.println(
            "substrction: " + de.HourSubstaction("2004-04-08 12:30:00", "2004-04-08 13:45:23")
          );
        }
        catch(Exception e) {
          System.out.println(e.getMessage());
        }
    }
}
