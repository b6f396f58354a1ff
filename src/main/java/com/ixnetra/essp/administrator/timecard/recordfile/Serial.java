/*
 * Writes a CSV of weekly timecard rows, with one row for each department an employee is linked to
 * in each week, for the month of the requested date. Write names the file by year and month, and
 * FileString builds the whole text in memory before it is written. FileString walks week by week
 * from the week that holds day 1 of the requested month. For each week it asks EmpWithWeek for the
 * employees and DepartWithEmpWeek for each employee's departments. EmpWeekRec then turns every
 * employee and department pair into a LineString row.
 */
package com.ixnetra.essp.administrator.timecard.recordfile;

import com.ixnetra.essp.administrator.timecard.comdata.DepartWithEmpWeek;
import com.ixnetra.essp.administrator.timecard.comdata.EmpWithWeek;
import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.timecard.util.WeekDay;

import java.io.FileWriter;
import java.util.Calendar;
import java.util.HashMap;

public class Serial 
{
	
	public Serial()
	{}
	
	/**
	 * Returns a map keyed "1".."HMSize" holding one finished row per department, plus the "HMSize"
	 * count copied from hmDepart. If the count is 0, only "HMSize" is present and the employee
	 * adds no rows.
	 */
	private HashMap EmpWeekRec(String  sEmployee, HashMap hmWeekDays, HashMap hmDepart) throws Exception
	{
		HashMap hmReturn = new HashMap();
		// The week bounds are read once and shared by every department row of this employee.
		String sWeekBegin = WeekDay.getFirstDay(hmWeekDays);
		String sWeekEnd = WeekDay.getLastDay(hmWeekDays);
		String sDepartment = "";
		
		for(int i=1;i<=Integer.parseInt(hmDepart.get("HMSize").toString());i++)
		{
			sDepartment = (String)hmDepart.get(String.valueOf(i));
			hmReturn.put(String.valueOf(i),LineString(sWeekBegin,sWeekEnd,sEmployee,sDepartment));
		}
		hmReturn.put("HMSize",hmDepart.get("HMSize").toString());
				
		return hmReturn;
	}

	/**
	 * Builds one 14-field row ending in a newline. The empty fields are still followed by commas
	 * so column positions stay fixed, and the last field is left without a trailing comma.
	 */
	private String LineString(String sWeekBegin, String sWeekEnd, 
			String sEmpInput, String sDepInput) throws Exception	
	{
		String sLineString = "";
		
		try
		{	
			String sMIINAME="";
			String sEmployee = sEmpInput;
			String sWEEKBEGIN=sWeekBegin;
			String sWEEKEND=sWeekEnd;
			String sDepartment=sDepInput;
			String sWriter="ADMIN";		
			String sNumber="";
			String sStatus="";
			String sTimeLastStatusChg="";
			String sAccountLastStatusChg="";
			String sBUILDDATE="";
			String sBUILDACCOUNT="ADMIN";
			String sLASTMODDATE="";
			String sLASTMODACCOUNT="";
		
			// The build date is the clock time at this call, so rows built across a long run can
			// carry different build dates.
			Calendar aCal = Calendar.getInstance();
			sBUILDDATE = DateElements.DateElementsToString(aCal,true);  
			
			sMIINAME="MIIWH,";
			sEmployee = sEmployee + ",";	
			sWEEKBEGIN = WeekDay.StrMonthAdjust(sWEEKBEGIN);
			sWEEKBEGIN = sWEEKBEGIN + ",";
			sWEEKEND = WeekDay.StrMonthAdjust(sWEEKEND);
			sWEEKEND = sWEEKEND + ",";
			sDepartment = sDepartment + ",";
			sWriter = sWriter + ",";
			sNumber = sNumber + ",";
			sStatus = sStatus + ",";
			sTimeLastStatusChg = sTimeLastStatusChg + ",";
			sAccountLastStatusChg = sAccountLastStatusChg + ",";			
			sBUILDDATE = WeekDay.StrMonthAdjust(sBUILDDATE);
			sBUILDDATE = sBUILDDATE + ",";
			sBUILDACCOUNT = sBUILDACCOUNT + ",";
			sLASTMODDATE = sLASTMODDATE + ",";	
			
			// Gives MIIWH,<emp>,<weekbegin>,<weekend>,<dept>,ADMIN,,,,,<builddate>,ADMIN,,
			// followed by a newline.
			sLineString = sMIINAME + sEmployee + sWEEKBEGIN
			+ sWEEKEND + sDepartment + sWriter + sNumber
			+ sStatus + sTimeLastStatusChg + sAccountLastStatusChg
			+ sBUILDDATE + sBUILDACCOUNT + sLASTMODDATE
			+ sLASTMODACCOUNT;
			
			sLineString = sLineString + "\n";			
																												
		}
		catch(Exception e)
		{
			throw e;
		}
		return sLineString;	
	}

	/**
	 * Concatenates the rows of every employee in every week from the start week up to and
	 * including the week that holds the requested date.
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
			int iYear = iaReqYMD[0];
			int iCalMonth = iaReqYMD[1];
			// The walk always starts from day 1 of the requested year and month, whatever day
			// calRequired holds.
			int iDay = 1;	
			String sEmployee = "";
			HashMap hmWeekDays = new HashMap();
			HashMap hmEMP = new HashMap();
			HashMap hmDepart = new HashMap();
			HashMap hmEmpRecords = new HashMap();
			
			boolean isLoopContinue = true;
			int[] iaFirstOfNextWeek = new int[6];
			// The stop test runs after the week's rows are appended, so the week containing the
			// requested date is still written.
			while(isLoopContinue)
			{
				hmWeekDays = WeekDay.getDaysOfWeek(iYear, iCalMonth, iDay);
				hmEMP = EmpWithWeek.getEmpWithWeek(hmWeekDays);
					
				for(int i=1;i<=Integer.parseInt(hmEMP.get("HMSize").toString());i++)
				{
					// TransNull turns a missing entry into "" before trim. If there is no '#',
					// indexOf gives -1, and -1 + 1 = 0 keeps the whole string.
					sEmployee = TransNull((String)hmEMP.get(String.valueOf(i))).trim();
					// keep only the part after the '#' separator
					sEmployee = sEmployee.substring(sEmployee.indexOf("#") + 1);
					hmDepart = DepartWithEmpWeek.getDepWithEmpWeek(sEmployee, hmWeekDays);
					hmEmpRecords = EmpWeekRec(sEmployee,hmWeekDays,hmDepart);
					for(int j=1;j<=Integer.parseInt(hmEmpRecords.get("HMSize").toString());j++)
					{
						sFileString = new StringBuffer().append(sFileString).append(hmEmpRecords.get(String.valueOf(j))).toString();
					}
				}			
				//while continue condition check
				isLoopContinue = !(WeekDay.isReqCalContained(sRequireCal,hmWeekDays));
				// The day after the current week's last day is the start of the next pass, read
				// from elements 0 to 2.
				iaFirstOfNextWeek = WeekDay.NextDay(WeekDay.getLastDay(hmWeekDays));
				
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
	 * Calendar.MONTH is zero-based, hence the + 1. March gives "3", padded to "03", naming the
	 * file MIIWH.<year>03.TCS_SERIAL.csv under c:/timecard.
	 */
	public void Write(Calendar calRequired) throws Exception
	{
		String sPathSave="c:/timecard";
		String sMIIName="MIIWH";
		String sYear= String.valueOf(calRequired.get(Calendar.YEAR));
		String sMonth = String.valueOf(calRequired.get(Calendar.MONTH) + 1);
		sMonth = sMonth.length()<2?new StringBuffer().append("0").append(sMonth).toString():sMonth;
		
		String sFileName=new StringBuffer().append(sMIIName).append(".").append(sYear).append(sMonth)
				.append(".").append("TCS_SERIAL").append(".").append("csv").toString();
		
		FileWriter fwWeekHour = null;
		try
		{
			// FileWriter replaces any existing file of that name.
			fwWeekHour = new FileWriter(sPathSave + "/" +sFileName); 

			fwWeekHour.write(FileString(calRequired));
			fwWeekHour.flush();
			fwWeekHour.close();
		}
		catch(Exception e)
		{	
			throw e;
		}

	}
	
	/**
	 * Maps null to "" so callers can call trim or indexOf without a null check.
	 */
	String TransNull(String isNull) 
	{
		String returnstring = "";
		if (isNull == null) 
		{
			return returnstring;
		}
		else 
		{
			return isNull;
		}
	}	
	
	/**
	 * Runs a write for the current date and prints only the exception message on failure.
	 */
	public static void main(String[] args) 
	{
		Serial serialTest = new Serial();
		
		Calendar calTest = Calendar.getInstance();
		try {
			serialTest.Write(calTest);
		} catch (Exception e) 
		{
			System.out.println(e.getMessage());
		}
		
	}	
	
}
