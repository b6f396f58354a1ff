/*
 * Writes a yearly CSV with one row per week, holding the week's first and last day and its
 * standard working hours. Callers use the shared instance from getInstance and call Write with a
 * date. Write names the file by that date's year. FileString starts from the week holding day 1 of
 * the first month and steps to the day after each week's end until a week contains the requested
 * date. LineString looks up the standard hours for each week through StandardWeekHour and formats
 * one row.
 */
package com.ixnetra.essp.administrator.timecard.recordfile;

import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.timecard.util.StandardWeekHour;
import com.ixnetra.essp.administrator.timecard.util.WeekDay;

import java.io.FileWriter;
import java.util.Calendar;
import java.util.HashMap;

public class WeekHour
{
	
	/**
	 * The only instance, created at class load; the private constructor keeps others from being
	 * made.
	 */
	private static WeekHour thisUniqueInstance = new WeekHour();

	public static WeekHour getInstance() 
	{
		return thisUniqueInstance;
	}

	private WeekHour() 
	{	}
	
	/**
	 * Appends one row per week, so a requested date late in the year yields more rows than an
	 * early one.
	 */
	private String FileString(Calendar calRequired) throws Exception 
	{
		String sFileString = "";
		String sLineString = "";
		
		try 
		{
			DateElements de = new DateElements();
			String sRequireCal = de.DateElementsToString(calRequired);
			
			int[] iaReqYMD = de.DateStringToElements(sRequireCal);
			HashMap hmTCWeek = new HashMap();
			int iYear = iaReqYMD[0];
			// The start month comes from WeekDay.TransCalMonth(1) rather than from calRequired, so
			// every file begins at the first month of the year.
			int iCalMonth = WeekDay.TransCalMonth(1);
			int iDay = 1;
			String sWeekBegin = "";
			String sWeekEnd = "";
						
			boolean isLoopContinue = true;
			int[] iaFirstOfNextWeek = new int[6];
			// The week holding the requested date is written before the loop stops.
			while(isLoopContinue)
			{
				hmTCWeek = WeekDay.getDaysOfWeek(iYear, iCalMonth, iDay);
				sWeekBegin = WeekDay.getFirstDay(hmTCWeek);
				sWeekEnd = WeekDay.getLastDay(hmTCWeek);
				sLineString = LineString(sWeekBegin, sWeekEnd);
				sFileString = new StringBuffer().append(sFileString).append(sLineString).toString();
				
					
				//while continue condition check
				isLoopContinue = !(WeekDay.isReqCalContained(sRequireCal,hmTCWeek));
				// Element 0 is the year, 1 the month and 2 the day of the next week's first day.
				iaFirstOfNextWeek = WeekDay.NextDay(sWeekEnd);
				
				//Set Element of the next week
				iYear = iaFirstOfNextWeek[0];
				iCalMonth = iaFirstOfNextWeek[1];
				iDay = iaFirstOfNextWeek[2];
					
			}	
			
		} 
		catch (Exception e) 
		{
			throw e;
		}
		
		return sFileString;
		
	}
	
	/**
	 * Builds one 8-field row ending in a newline. The last two fields are empty and only the first
	 * of them is followed by a comma.
	 */
	private String LineString(String sWeekBegin, String sWeekEnd) throws Exception	
	{
		String sLineString = "";
		
		String sMIINAME = "";
		String sWEEKBEGIN = sWeekBegin;
		String sWEEKEND = sWeekEnd;
		String sWEEKSTANDARDHOUR = "";	
		String sBUILDDATE = "";
		String sBUILDACCOUNT = "ADMIN";
		String sLASTMODDATE = "";
		String sLASTMODACCOUNT = "";
		try
		{
			//Get the WEEKSTANDARDHOUR
			DateElements de = new DateElements();
			// The standard hours are looked up by the year, month and day of the week's first day.
			int[] iaYMD = de.DateStringToElements(sWEEKBEGIN); 
			StandardWeekHour weekhour = new StandardWeekHour();
			sWEEKSTANDARDHOUR = String.valueOf(weekhour.getStandardWeekHour(iaYMD[0], iaYMD[1], iaYMD[2])).trim();
			
			Calendar aCal = Calendar.getInstance();
			sBUILDDATE = de.DateElementsToString(aCal,true);
			
			sMIINAME="MIIWH,";	
			sWEEKBEGIN = WeekDay.StrMonthAdjust(sWEEKBEGIN);
			sWEEKBEGIN = new StringBuffer().append(sWEEKBEGIN).append(",").toString();
			sWEEKEND = WeekDay.StrMonthAdjust(sWEEKEND);
			sWEEKEND = new StringBuffer().append(sWEEKEND).append(",").toString();
			sWEEKSTANDARDHOUR = new StringBuffer().append(sWEEKSTANDARDHOUR).append(",").toString();
			sBUILDDATE = WeekDay.StrMonthAdjust(sBUILDDATE);
			sBUILDDATE = new StringBuffer().append(sBUILDDATE).append(",").toString();
			sBUILDACCOUNT = new StringBuffer().append(sBUILDACCOUNT).append(",").toString();
			sLASTMODDATE = new StringBuffer().append(sLASTMODDATE).append(",").toString();
			
			// Gives MIIWH,<weekbegin>,<weekend>,<hours>,<builddate>,ADMIN,, followed by a newline.
			sLineString = new StringBuffer().append(sMIINAME).append(sWEEKBEGIN)
					.append(sWEEKEND).append(sWEEKSTANDARDHOUR).append(sBUILDDATE)
					.append(sBUILDACCOUNT).append(sLASTMODDATE).append(sLASTMODACCOUNT).toString();
			
			sLineString = new StringBuffer().append(sLineString).append("\n").toString();
																												
		}
		catch(Exception e)
		{
			throw e;
		}
		return sLineString;	
	}
	
	/**
	 * The file is MIIWH.<year>.TCS_BASE_WEEKHOUR.csv under c:/timecard, and a later run for the
	 * same year replaces it.
	 */
	public void Write(Calendar calRequired) throws Exception {
		String sPathSave = "c:/timecard";
		String sMIIName = "MIIWH";
		Calendar calThisYear = Calendar.getInstance();
		// The year in the file name comes from calRequired, matching the year of the rows written.
		String sYear = String.valueOf(calRequired.get(Calendar.YEAR));
		String sFileName = new StringBuffer().append(sMIIName).append(".").append(sYear)
				.append(".").append("TCS_BASE_WEEKHOUR").append(".").append("csv").toString();

		FileWriter fwWeekHour = null;
		try {
			fwWeekHour = new FileWriter(new StringBuffer().append(sPathSave).append("/")
					.append(sFileName).toString());

			fwWeekHour.write(FileString(calRequired));
			fwWeekHour.flush();
			fwWeekHour.close();
		} catch (Exception e) {
			throw e;
		}

	}
	
	/**
	 * Returns "" for null and the input unchanged otherwise.
	 */
	public static String TransNull(String isNull) 
	{
		String returnstring = "";
		if (isNull == null) {
			return returnstring;
		} else {
			return isNull;
		}
	}
	
	/**
	 * Returns "" unless 0 <= iBegin <= iEnd <= length, and never throws on bad bounds.
	 * SubString(1,3,"abcd") gives "bc", SubString(2,5,"abcd") gives "", and a null input gives "".
	 */
	String SubString(int iBegin, int iEnd, String sInput)
	{
		String sOutput="";

		sInput = TransNull(sInput);
		
		if( !(iBegin > iEnd) && !(iBegin < 0) && !(iEnd < 0) && !(iBegin > sInput.length()) && !(iEnd > sInput.length()))
		{	sOutput = sInput.substring(iBegin, iEnd);	}
	
		return sOutput;
	}
	
	/**
	 * Writes the file for the current date; sTest is never changed, so the final print always
	 * shows an empty value.
	 */
	public static void main(String[] args) 
	{
		WeekHour weekHour1 = WeekHour.getInstance();
		
		String sTest = "";
		try {
			HashMap hmMap = new HashMap();
			
			Calendar calTest = Calendar.getInstance();
			weekHour1.Write(calTest);
		} catch (Exception e) 
		{
			System.out.println(e.getMessage());
		}
		

		System.out.println(new StringBuffer().append("sTest is: ").append(sTest).toString());
		
	}		
	
}
