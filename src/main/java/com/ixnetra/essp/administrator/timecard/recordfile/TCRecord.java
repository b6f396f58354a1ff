package com.ixnetra.essp.administrator.timecard.recordfile;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.comdata.DateQueryUtil;
import com.ixnetra.essp.administrator.timecard.comdata.EmpWithWeek;
import com.ixnetra.essp.administrator.timecard.comdata.PhaseCode;
import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.timecard.util.MaintainDayNormalHour;
import com.ixnetra.essp.administrator.timecard.util.WeekDay;
import com.ixnetra.essp.administrator.workday.Workday;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;

/**
 * Reads the record info from the database and makes a file to be read
 * by the MII system with the name format MIIWH.yyyymm.TCS_TCRECORD.csv
 */

public class TCRecord {

    private String sRecID;

    private void setPhaseCodeRecID( String sRecID ){
	    this.sRecID = sRecID;
	}

  public String getPhaseCodeRecID(){
	    return sRecID;
	}


	/**
	 * To make the part of leave record file string
	 * @param hmWeekDays -- Seven days of a calendar week, keyed "1" (Monday) to "7" (Sunday)
	 * @return -- The leave record lines of this week
	 */
	private String LeaveRecords( HashMap hmWeekDays ) throws Exception {
		String strReturn = "";
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = null;
		Statement statement = null;
		try {
			conn = dbAcc.getConnection();
			statement = conn.createStatement();
		} catch ( Exception e ){
			throw e;
		}

		//HashMap with necessary elements & string value of every elements to make a line of the record
		HashMap hmEleStr = new HashMap();
		//The leave hours of each week day from Monday to Sunday
		HashMap hmDaysHour = new HashMap();

		// The week bounds are formatted with the same convention as the Calendar months, and
		// StrMonthAdjust is applied before the dates are written out.
		String sWeekBegin = WeekDay.getFirstDay( hmWeekDays, true );
		String sWeekEnd = WeekDay.getLastDay( hmWeekDays, true );
		//The info to provide the worked days of the year
		Workday workdayUtil = new Workday( Integer.parseInt( sWeekBegin.substring( 0, 4 ) ) );
		String sSql = "";
		String sLower = "";
		String sUpper = "";
		String sDateFrom = "";
		String sDateTo = "";
		String sHourNum = "0";
		String sUserID = "";
		String sEmpCode = "";
		String sAccount = "";
		String sAccountCode = "";
		String sLeaveType = "";
		Calendar calOneDay = Calendar.getInstance();
		String sDayTmp = "";
		int[] iaDayTmp = new int[6];
		//The first day & the last day of the week
		sLower = DateQueryUtil.CompWithBigerThan( sWeekBegin );
		sUpper = DateQueryUtil.CompWithLessThan( sWeekEnd );
		//Read the essp_admin_attendance table to get the leave records from first day to last day of the week
		sSql = new StringBuffer().append( "select a.userid,a.leavetype,"
														                  ).append( "a.datefrom,a.dateto,a.account,b.organization,"
														                  ).append( "d.unit_code as organcode,"
														                  ).append( "b.account_code,c.emp_code from essp_admin_attendance a "
														                  ).append( ",essp_sys_account_t b,essp_hr_employee_main_t c,essp_upms_unit d "
														                  ).append( " where (a.leavetype='Private Leave'"
														                  ).append( " or a.leavetype='Shift-Adjustment'"
														                  ).append( " or a.leavetype='Sick Leave' "
														                  ).append( " or a.leavetype='Annual Leave With Pay') "
														                  ).append( " and a.dateto>"
														                  ).append( sLower ).append( " "
														                  ).append( " and a.datefrom<"
														                  ).append( sUpper ).append( " "
														                  ).append( " and a.account=b.id "
														                  ).append( " and a.userid=c.code "
														                  ).append(  " and b.organization=d.unit_id "
														                  ).toString();
		System.out.println( sSql );
		ResultSet qsLeaveRecs = statement.executeQuery( sSql );
		
		while ( qsLeaveRecs.next() ){
			sUserID = TransNull( qsLeaveRecs.getString( "userid" ) ); 
			sEmpCode = TransNull( qsLeaveRecs.getString( "emp_code" ) );
			// Only the first 19 characters are kept, which is a "yyyy-mm-dd hh:mm:ss" datetime. A
			// null column turns into "", and substring then throws.
			sDateFrom = TransNull( qsLeaveRecs.getString( "datefrom" ) ).substring(0,19);
			sDateTo = TransNull( qsLeaveRecs.getString( "dateto" ) ).substring(0,19);
			sAccount = TransNull( qsLeaveRecs.getString( "account" ) );
			sAccountCode = TransNull( qsLeaveRecs.getString( "account_code" ) );
			sLeaveType = TransNull( qsLeaveRecs.getString( "leavetype" ) );
			//Every leave record gets the leave hours per day from Mon to Sun
			for ( int i = 1; i<=7; i++ ){
				if ( hmWeekDays.get( String.valueOf( i ) ) != null ) {
					//The day must be a worked day, not a weekend day
					if ( workdayUtil.isWorkDay( ((Calendar)hmWeekDays.get( String.valueOf( i ) )) ) ) {
						sDayTmp = DateElements.DateElementsToString( (Calendar)hmWeekDays.get( String.valueOf( i ) ) , true );
						sDayTmp = WeekDay.StrMonthAdjust( sDayTmp );
						iaDayTmp = DateElements.DateStringToElements( sDayTmp );
						DateElements.ElementsToDate( iaDayTmp , calOneDay );
            calOneDay.set( Calendar.MINUTE, 0 ); //To 00 for minute
            calOneDay.set( Calendar.SECOND, 0 ); //To 00 for second
            // Each day window runs from the work start hour to the work end hour, so only leave
            // inside working time counts toward the day.
            calOneDay.set( Calendar.HOUR_OF_DAY, DateQueryUtil.getDayWorkBegin() );
            sLower = WeekDay.StrMonthAdjust( DateElements.DateElementsToString( calOneDay , true ) );
            calOneDay.set( Calendar.HOUR_OF_DAY, DateQueryUtil.getDayWorkEnd() );
            sUpper = WeekDay.StrMonthAdjust( DateElements.DateElementsToString( calOneDay , true ) );
            sHourNum = DateElements.HourIntersection( sDateFrom , sDateTo , sLower , sUpper );
					}						
				}	else {
					//The day is not in this week
					sHourNum = "0";
				}  
				hmDaysHour.put( String.valueOf( i ) , sHourNum );
				// The reset makes sure a later day that is skipped by the work-day test does not
				// take over this day's hours.
				sHourNum = "0"; //Restore the initiator value "0"
			}//End for
			//Sum of the leave hours of the week
			Float FSumLeaveHours = new Float( "0" );
			float fTMP = 0; 
			for ( int i = 1; i<=7; i++ ){
        FSumLeaveHours = new Float( (String)hmDaysHour.get( String.valueOf( i ) ) );
				fTMP += FSumLeaveHours.floatValue();
			}
			hmEleStr.put( "sEmpSerialNum", sEmpCode );
			// The week dates are cut to 10 characters, "yyyy-mm-dd", so the line carries dates
			// without a time.
			hmEleStr.put( "sWeekBegin", WeekDay.StrMonthAdjust( sWeekBegin ).subSequence(0, 10) );
			// Record type "2" marks leave lines; work lines use "1".
			hmEleStr.put( "sRecordType", "2" );
			hmEleStr.put( "sWeekEnd", WeekDay.StrMonthAdjust( sWeekEnd ).subSequence(0, 10)  ); 
			hmEleStr.put( "sAccountID", sAccountCode );
			hmEleStr.put( "sAccountOrgID", TransNull( qsLeaveRecs.getString( "organcode" ) ) );
			hmEleStr.put( "sProductID", "" ); //Empty for leave type
			hmEleStr.put( "sPhaseCode", sLeaveType );
			hmEleStr.put( "sNormalTimeSum", String.valueOf( fTMP ));
			hmEleStr.put( "sOverTimeApproved", "" );
			hmEleStr.put( "sMoneyOverMissEat", "" );
			hmEleStr.put( "sMoneyOverTraffic", "" );
			hmEleStr.put( "sRemark", "" );
			hmEleStr.put( "sBUILDDATE", "" );
			hmEleStr.put( "sBUILDACCOUNT", "ADMIN" );
			hmEleStr.put( "sLASTMODDATE", "" );
			hmEleStr.put( "sLASTMODACCOUNT", "" ); 
			
			// One line is written per leave record, so two leave records in a week give two lines,
			// even for the same employee and leave type.
			strReturn += LineString( hmEleStr , hmDaysHour );
		}//End while          
		
		// The statement and result set are not closed here; only the accessor is closed.
		dbAcc.close();      
		return strReturn;
	}
  
	/**
	 * To make the part of work record file string
	 * @param hmWeekDays -- Seven days of a calendar week, keyed "1" (Monday) to "7" (Sunday)
	 * @return -- The work record lines of this week
	 */
	private String WorkRecords( HashMap hmWeekDays ) throws Exception {
		String strReturn = "";
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = null;
		Statement statement = null;
		try {
			conn = dbAcc.getConnection();
			statement = conn.createStatement();
		} catch ( Exception e ){
			throw e;
		}
		
		//The first day & the last day of the week
		String sWeekBegin = WeekDay.getFirstDay( hmWeekDays, true );
		String sWeekEnd = WeekDay.getLastDay( hmWeekDays, true );
		//The info to provide the worked days of the year
		Workday workdayUtil = new Workday( Integer.parseInt( sWeekBegin.substring( 0, 4 ) ) );
		String sSql = "";
		String sLower = "";
		String sUpper = "";
		String sEmpID = "";
		String sEmpCode = "";
		String sLastEmpID ="";
		String sLastEmpCode = "";
		String sLastAccountCode = "";
		String sAccountID = "";
		String sAccountCode = "";
		String sOrgan = "";
		Calendar calOneDay = Calendar.getInstance();
		String sDayTmp = "";
		// Work rows are read in order of worker and account, which the grouping by employee below
		// depends on.
		int[] iaDayTmp = new int[6];
		String sDBRecLower = ""; //The actual start of the record
		String sDBRecUpper = ""; //The actual finish of the record
		//Work hours of one day
		String sHourNum = "";	
		//Hours of the seven days of the week separated by "#", ending with the organ code
		String sSevenDaysHour = "";
		//Records of the current employee {AccountID, Hours#Hours#...#Organ}
		HashMap hmDBEmpRecords = new HashMap();	
		//The first day & the last day of the week
		sLower = DateQueryUtil.CompWithBigerThan( sWeekBegin );
		sUpper = DateQueryUtil.CompWithLessThan( sWeekEnd );
		//Read the PWP items worked in this week, ordered by worker & account
    sSql = new StringBuffer().append( "select a.PWPID,a.actualstart as astart,"
                          ).append( "a.actualfinish as afinish,a.workerid as empid,"
                          ).append( " c.emp_code as empcode,"
        				          ).append( "a.accountid,b.account_code,b.organization,"
                          ).append( "d.unit_code as organcode "
        				          ).append( " from essp_pwp_pwpitem_t a ,"
        				          ).append( "essp_sys_account_t b "
        				          ).append( ",essp_hr_employee_main_t c "
        				          ).append( ",essp_upms_unit d "
        				          ).append( " where a.actualfinish>"
        				          ).append( sLower ).append( " "
        				          ).append( " and a.actualstart<"
        				          ).append( sUpper ).append( " "
        				          ).append( " and a.accountid=b.id "
        				          ).append( " and a.workerid=c.code "
        				          ).append( " and b.organization=d.unit_id "
        				          ).append( " order by a.workerid,a.accountid "
        				          ).toString();
		System.out.println( sSql );
		ResultSet qsWorkRecs = statement.executeQuery( sSql );
		
		//HashMap with necessary elements & string value of every elements to make a line of the record
		HashMap hmRecEle = new HashMap();
		HashMap hmAccountCodes = new HashMap();
		hmRecEle.put( "hmAccountCodes", hmAccountCodes );
		boolean isFirstRec = true;
		while ( qsWorkRecs.next() ) {
			sEmpID = TransNull( qsWorkRecs.getString( "empid" ) );
			sEmpCode = TransNull( qsWorkRecs.getString( "empcode" ) );
			sAccountID = TransNull( qsWorkRecs.getString( "accountid" ) );
			sAccountCode = TransNull( qsWorkRecs.getString( "account_code" ) );
			hmAccountCodes.put( sAccountID, sAccountCode );
			sOrgan = TransNull( qsWorkRecs.getString( "organcode" ) );
			
			sDBRecLower = TransNull( qsWorkRecs.getString( "astart" ) );
			sDBRecUpper = TransNull( qsWorkRecs.getString( "afinish" ) );
      // Only the PWPID of the latest row is kept, and MakeWorkRecStr reads it later for the phase
      // code of every line. Rows read earlier for the same employee do not keep their own ID.
      String sPWPID = TransNull( qsWorkRecs.getString( "PWPID" ) );
			
			//Get every work hour per day from Mon to Sun
			for ( int i = 1 ; i <= 7 ; i++ ) {
				if ( hmWeekDays.get( String.valueOf( i ) ) != null ) {
					//The day must be a worked day, not a weekend day
					if ( workdayUtil.isWorkDay( ((Calendar)hmWeekDays.get( String.valueOf( i ) )) ) ) {
						sDayTmp = DateElements.DateElementsToString( (Calendar)hmWeekDays.get( String.valueOf( i ) ), true );
						sDayTmp = WeekDay.StrMonthAdjust( sDayTmp );
						iaDayTmp = DateElements.DateStringToElements( sDayTmp );
						DateElements.ElementsToDate( iaDayTmp , calOneDay );
            calOneDay.set( Calendar.MINUTE, 0 ); //To 00 for minute
            calOneDay.set( Calendar.SECOND, 0 ); //To 00 for second
            calOneDay.set( Calendar.HOUR_OF_DAY, DateQueryUtil.getDayWorkBegin() );
            sLower = WeekDay.StrMonthAdjust( DateElements.DateElementsToString( calOneDay , true ) );
            calOneDay.set( Calendar.HOUR_OF_DAY, DateQueryUtil.getDayWorkEnd() );
            sUpper = WeekDay.StrMonthAdjust( DateElements.DateElementsToString( calOneDay , true ) );
            //Transform a start hour before 09:00 to 09:00:00
            sDBRecLower = HourAdjust( sDBRecLower , "0" );
            //Transform a finish hour after 18:00 to 18:00:00
            sDBRecUpper = HourAdjust( sDBRecUpper , "1" );
            sHourNum = DateElements.HourIntersection( sDBRecLower , sDBRecUpper , sLower , sUpper );
					} else {
						sHourNum = "0"; 
					}
				} else {        
					//The day is not in this week
					sHourNum = "0";
				}
				//The day hour added to the whole string, # is as the interval sign
				sSevenDaysHour += sHourNum + "#";
				sHourNum = "0";//Restore the initiator value "0"
			}
			//Hours#Hours#...#Hours#Organ
			sSevenDaysHour += sOrgan;

			//The records are ordered by user & account
			if ( !sEmpID.equals( sLastEmpID ) && !isFirstRec ){
			  hmRecEle.put("sEmpID", sLastEmpID);
        hmRecEle.put("sEmpCode", sLastEmpCode);  
			  // The flushed employee's last account code; MakeWorkRecStr takes each line's code
			  // from the account codes map.
			  hmRecEle.put("sAccountCode", sLastAccountCode);
        hmRecEle.put("sWeekBegin", sWeekBegin.substring(0, 10));
        hmRecEle.put("sWeekEnd", sWeekEnd.substring(0, 10));
				//Write the lines of the previous user, one per account
				strReturn += MakeWorkRecStr( hmDBEmpRecords , hmWeekDays ,hmRecEle);
				//Start collecting the records of the next user
				hmDBEmpRecords.clear();
        // The first row of the new employee is stored without merging, because the map was just
        // cleared.
        hmDBEmpRecords.put( sAccountID, sSevenDaysHour );
        sSevenDaysHour = "";
			} else {
			  isFirstRec = false;
				//Same user: combine with the existing record of the same account
				if ( hmDBEmpRecords.containsKey( sAccountID ) ){
					String sExsitsHours = (String)hmDBEmpRecords.get( sAccountID );
					//Keep the maximum hours per day from both records
					sSevenDaysHour = UniteHourRecs( sExsitsHours , sSevenDaysHour );
				}
        hmDBEmpRecords.put( sAccountID, sSevenDaysHour );
				sSevenDaysHour = "";
			}
			setPhaseCodeRecID( sPWPID );
			sLastEmpID = sEmpID;
      sLastEmpCode = sEmpCode;
      sLastAccountCode = sAccountCode;
		}//End while

    //The records of the last user
    if ( !sEmpID.equals( "" ) ){
      hmRecEle.put("sEmpID", sEmpID);
      hmRecEle.put("sEmpCode", sEmpCode);
      hmRecEle.put("sAccountCode", sAccountCode);
      hmRecEle.put("sWeekBegin", sWeekBegin.substring(0, 10));
      hmRecEle.put("sWeekEnd", sWeekEnd.substring(0, 10));
      strReturn += MakeWorkRecStr( hmDBEmpRecords , hmWeekDays ,hmRecEle);
    }
		return strReturn;
	}//End method
	
	/**
	 * To make the whole file string
	 * @param calRequired  -- a day calendar type to judge require weekly record
	 * @return a string, the whole file string
	 */
	private String FileString( Calendar calRequired ) throws Exception {
		String sFileString = "";//Final file string (including leave & work)
		String sLineString = "";
		String sLeaveString = "";//Leave part of a week
		String sWorkString = "";//Work part of a week
		try { 
			// The required date is turned into year and month, and the scan always starts on day 1
			// of that month. The first week can therefore begin in the previous month.
			String sRequireCal = (new DateElements()).DateElementsToString( calRequired );
			int iYear, iCalMonth, iDay;
			int[] iaReqYMD = DateElements.DateStringToElements( sRequireCal );
			iYear = iaReqYMD[0];
			iCalMonth = iaReqYMD[1];        
			iDay = 1;//Start from the first day of the month
			String sEmployee = "";
			//Seven days of the current week
			HashMap hmWeekDays = new HashMap();
			HashMap hmEMP = new HashMap();
			// week string compare flag to control the loop 
			boolean isLoopContinue = true;
			int[] iaFirstOfNextWeek = new int[6];
			while ( isLoopContinue ) {
				hmWeekDays = WeekDay.getDaysOfWeek( iYear, iCalMonth, iDay );
				// hmEMP is filled every week but is not read in this method.
				hmEMP = EmpWithWeek.getEmpWithWeek( hmWeekDays );
				sLeaveString = LeaveRecords( hmWeekDays );
				sFileString += sLeaveString;
				sWorkString = WorkRecords( hmWeekDays );
				sFileString += sWorkString;
				//Stop when the required day is inside of this week
				isLoopContinue = !WeekDay.isReqCalContained( sRequireCal, hmWeekDays );
				//Move on to the day after the last day of this week
				iaFirstOfNextWeek = WeekDay.NextDay( WeekDay.getLastDay( hmWeekDays ) );
				iYear = iaFirstOfNextWeek[0];
				iCalMonth = iaFirstOfNextWeek[1];
				iDay = iaFirstOfNextWeek[2];
			}//end while
		} catch ( Exception e ) {
 			throw e;
		}//end try
		return sFileString;
	}//end of FileString(...) method

	
	/**
	 * To make the final file string and output it to the file
	 * @param calRequired -- a day calendar type to judge require weekly record
	 */
	public void Write( Calendar calRequired ) throws Exception{
		// The file goes into a fixed folder, which must already exist or FileWriter throws. The
		// name carries the year and a two-digit month, for example MIIWH.200404.TCS_TCRECORD.csv
		// for April 2004.
		String sPathSave = "c:/timecard";
		String sMIIName = "MIIWH";
		//Year
		String sYear = String.valueOf( calRequired.get( Calendar.YEAR ) );
		//Month start with 0
		String sMonth = String.valueOf( calRequired.get( Calendar.MONTH ) + 1 );
		//Month need to be like 02 not 2
		if ( sMonth.length() < 2 ){
			sMonth = "0" + sMonth;
		}
		String sFileName = sMIIName + "." + sYear + sMonth + "." + "TCS_TCRECORD.csv";
		FileWriter fwWeekHour = null;
		try { 
			fwWeekHour = new FileWriter( sPathSave + "/" + sFileName );
			// The whole file is built in memory before anything is written. If building it throws,
			// the writer stays open and the file may be left empty.
			fwWeekHour.write( FileString( calRequired ));
			fwWeekHour.flush();
			fwWeekHour.close();
		} catch ( Exception e ) {
			throw e;
		} 		
	}
  
  /**
	 * To make a line of the record file string
	 * @param hmEleString --The string's value of each of the elements
	 * @param hmDaysData --The hours of each week day, keyed "1" to "7"
	 * @return the line string
	 */
	private String LineString( HashMap hmEleString , HashMap hmDaysData ) throws Exception {
		// Fields are joined with "," and no quoting, so a value that contains a comma moves the
		// following columns. Every value must be non-null, or "null" is written into the line.
		String sLineString = "";
		try {
			String sMIINAME = "";								//1
			String sEmpSerialNum = ( String ) hmEleString.get( "sEmpSerialNum" );//2
			String sWEEKBEGIN = ( String ) hmEleString.get( "sWeekBegin" );	//3
			String sRecordType = ( String ) hmEleString.get( "sRecordType" );	//4
			String sWEEKEND = ( String ) hmEleString.get( "sWeekEnd" );		//5
			String sAccountID = ( String ) hmEleString.get( "sAccountID" );	//6
			String sAccountOrgID = ( String ) hmEleString.get( "sAccountOrgID" ); //7
			String sProductID = ( String ) hmEleString.get( "sProductID" );	//8
			String sPhaseCode = ( String ) hmEleString.get( "sPhaseCode" );	//9
			String sNormalTimeSum = ( String ) hmEleString.get( "sNormalTimeSum" ); //10
			String sOverTimeApproved = ( String ) hmEleString.get( "sOverTimeApproved" ); //11
			String sMoneyOverMissEat = ( String ) hmEleString.get( "sMoneyOverMissEat" ); //12
			String sMoneyOverTraffic = ( String ) hmEleString.get( "sMoneyOverTraffic" ); //13
			String sRemark = ( String ) hmEleString.get( "sRemark" ); //14
			//mon=1 tue=2 ... sun=7
			String sManHourMon = ( String ) hmDaysData.get( "1" ); //15
			String sManHourTue = ( String ) hmDaysData.get( "2" ); //16
			String sManHourWen = ( String ) hmDaysData.get( "3" ); //17
			String sManHourThu = ( String ) hmDaysData.get( "4" ); //18
			String sManHourFri = ( String ) hmDaysData.get( "5" ); //19
			String sManHourSat = ( String ) hmDaysData.get( "6" ); //20
			String sManHourSun = ( String ) hmDaysData.get( "7" ); //21
			String sBUILDDATE = ( String ) hmEleString.get( "sBUILDDATE" ); //22
      String sBUILDACCOUNT = ( String ) hmEleString.get( "sBUILDACCOUNT" ); //23
			String sLASTMODDATE = ( String ) hmEleString.get( "sLASTMODDATE" ); //24
			String sLASTMODACCOUNT = ( String ) hmEleString.get( "sLASTMODACCOUNT" ); //25
			
			//The build date is the current time
			Calendar aCal = Calendar.getInstance();
      // The build date passed in is always replaced by the current time.
      sBUILDDATE = (new DateElements()).DateElementsToString( aCal , true );
			//Strings connect together to a line
			sMIINAME += "MIIWH" + ",";  //1
			sEmpSerialNum += ",";           //2
			sWEEKBEGIN += ",";      //3
			sRecordType += ",";     //4
			sWEEKEND += ",";          //5
			sAccountID += ",";         //6
			sAccountOrgID += ",";      //7
			sProductID += ",";        //8
			sPhaseCode += ",";         //9
			sNormalTimeSum += ",";     //10  
			sOverTimeApproved += ",";  //11
			sMoneyOverMissEat += ",";  //12
			sMoneyOverTraffic += ",";  //13
			sRemark += ",";            //14
			sManHourMon += ",";        //15
			sManHourTue += ",";        //16
			sManHourWen += ",";        //17
			sManHourThu += ",";        //18
			sManHourFri += ",";        //19
			sManHourSat += ",";        //20
			sManHourSun += ",";        //21
      sBUILDDATE = WeekDay.StrMonthAdjust( sBUILDDATE ); //22
      sBUILDDATE += ",";//22   
			sBUILDACCOUNT += ",";      //23
			sLASTMODDATE += ",";       //24
			//Connect string of each elements to one line
			sLineString += sMIINAME + sEmpSerialNum + sWEEKBEGIN + sRecordType + sWEEKEND + sAccountID + sAccountOrgID//7
						  			+ sProductID + sPhaseCode + sNormalTimeSum + sOverTimeApproved + sMoneyOverMissEat + sMoneyOverTraffic + sRemark//14
						  			+ sManHourMon + sManHourTue + sManHourWen + sManHourThu + sManHourFri + sManHourSat + sManHourSun //21
						  			+ sBUILDDATE + sBUILDACCOUNT + sLASTMODDATE + sLASTMODACCOUNT;//25
			// Each line ends with "\n", which LeaveRecords and MakeWorkRecStr rely on when they
			// join lines together.
			sLineString += "\n";
		} catch ( Exception e ) {
			throw e;
		}
		return sLineString;
	}

  
	/**
	 * To make the work record lines of one employee in a week,
	 * one line for every account, with the overtime hours added
	 * @param hmDBEmpRec -- {AccountID, Hours#Hours#...#Hours#Organ} of the employee
	 * @param hmWeekDays -- Seven days of the week
	 * @param hmRecEle -- employee ID, employee code, account code & week dates
	 * @return the lines string
	 */
	private String MakeWorkRecStr( HashMap hmDBEmpRec , HashMap hmWeekDays , HashMap hmRecEle ) throws Exception {
		//Return value of method string
    String strReturn = "";
		//Element string added to a line of the result file
		HashMap hmEleStr = new HashMap();                  
     
		//The hours of each day of the week
		HashMap hmDaysData = new HashMap();

		Set setAccKeys = hmDBEmpRec.keySet();
		//keys of the map in an array
		Object[] saAcc = setAccKeys.toArray();
		// The account keys are taken before the map is rebuilt. UpdateHMEMP only replaces values
		// under the same keys, so the array still covers every entry.
		hmDBEmpRec = UpdateHMEMP( hmDBEmpRec );
   
		String sDaysOvertime = "";
		String sDaysWorkTimeSum = "";
		float fWorkTimeSum = 0;
		String sEleStr = "";
		int iFirstPos = -1; //The position before char"#"
		int iSecondPos = 0; //The position of the next char"#"
		for ( int i = 0 ; i < saAcc.length ; i++ ) {
		  //Overtime hours of the user on this account
		  sDaysOvertime = DaysOvertime( (String)hmRecEle.get("sEmpID") , (String)saAcc[i] , hmWeekDays );
      sEleStr = (String)hmDBEmpRec.get( (String)saAcc[i] );
      //Get the work hours sum value
      iFirstPos = -1;
      iSecondPos = 0;
      fWorkTimeSum = 0;
			// Sums the first seven "#"-separated fields, for example "8.0#8.0#0#0#0#0#0#ORG" gives
			// 16.0. The normal time sum is taken before the overtime is added.
			for ( int j = 1 ; j<=7 ; j++ ) {
				iSecondPos = sEleStr.indexOf( "#", iFirstPos + 1 );
        fWorkTimeSum += new Float( sEleStr.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
				iFirstPos = iSecondPos;
			}
      sDaysWorkTimeSum = String.valueOf(fWorkTimeSum);  
			//Add the overtime hours: Hours#...#Hours#Organ#OvertimeSum
      sEleStr = HoursPlus( sEleStr, sDaysOvertime );

      iFirstPos = -1;
      iSecondPos = 0;
			for ( int j = 1 ; j<=7 ; j++ ){
				iSecondPos = sEleStr.indexOf( "#", iFirstPos + 1 );
				hmDaysData.put( String.valueOf( j ) , sEleStr.substring( iFirstPos + 1 , iSecondPos ) );
        iFirstPos = iSecondPos;
			}
			hmEleStr.put( "sEmpSerialNum", TransNull((String)hmRecEle.get("sEmpCode")) );
			hmEleStr.put( "sWeekBegin", WeekDay.StrMonthAdjust( (String)hmRecEle.get("sWeekBegin") ) );
			hmEleStr.put( "sRecordType", "1" );
			hmEleStr.put( "sWeekEnd", WeekDay.StrMonthAdjust( (String)hmRecEle.get("sWeekEnd") ) );
			hmEleStr.put( "sAccountID", TransNull((String)((HashMap)hmRecEle.get("hmAccountCodes")).get(saAcc[i])) );
			//The organ code follows the seven day hours
			iSecondPos = sEleStr.indexOf( "#", iFirstPos + 1 );
			hmEleStr.put( "sAccountOrgID", sEleStr.substring( iFirstPos + 1 , iSecondPos ) );
			hmEleStr.put( "sProductID", "" );
      //PhaseCode from PWP Table
      PhaseCode pcGet = new PhaseCode();
      hmEleStr.put( "sPhaseCode", pcGet.getPhaseCode(this.getPhaseCodeRecID()) );
			hmEleStr.put( "sNormalTimeSum", sDaysWorkTimeSum );
			// The text after the last "#" is the overtime sum that DaysOvertime appended.
			hmEleStr.put( "sOverTimeApproved", sEleStr.substring( sEleStr.lastIndexOf( "#" ) + 1 ) ); //Overtime sum for all the days of a week
			hmEleStr.put( "sMoneyOverMissEat", "" );
			hmEleStr.put( "sMoneyOverTraffic", "" );
			hmEleStr.put( "sRemark", "" );
			hmEleStr.put( "sBUILDDATE", "" );
			hmEleStr.put( "sBUILDACCOUNT", "ADMIN" );
			hmEleStr.put( "sLASTMODDATE", "" );
			hmEleStr.put( "sLASTMODACCOUNT", "" );
			strReturn += LineString( hmEleStr , hmDaysData );
		}
		return strReturn;
	}//End MakeWorkRecStr(...) method

  /**
   * To maintain the day hours of every account of an employee
   * @param hmDBEmpRec HashMap
   * @return HashMap
   */
  private HashMap UpdateHMEMP(HashMap hmDBEmpRec) {
      Set setAccKeys = hmDBEmpRec.keySet();
    //keys of the map in an array
    Object[] saAcc = setAccKeys.toArray();
    float[] faMon = new float[saAcc.length];
    float[] faTue = new float[saAcc.length];
    float[] faWed = new float[saAcc.length];
    float[] faThu = new float[saAcc.length];
    float[] faFri = new float[saAcc.length];
    float[] faSat = new float[saAcc.length];
    float[] faSun = new float[saAcc.length];
    String[] saOrgan = new String[saAcc.length];
    //Get string out side from # to #
    int iFirstPos = -1;
    int iSecondPos = 0;
    String sRec = "";
    for ( int i = 0 ; i < saAcc.length ; i++ ) {
      //Get the hours of every day && Organ
      sRec = (String)hmDBEmpRec.get( (String)saAcc[i] );
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faMon[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faTue[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faWed[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faThu[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faFri[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faSat[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      iFirstPos = iSecondPos;
      iSecondPos = sRec.indexOf( "#", iFirstPos + 1 );
      faSun[i] = Float.valueOf( sRec.substring( iFirstPos + 1 , iSecondPos ) ).floatValue();
      saOrgan[i] = sRec.substring( sRec.lastIndexOf( "#" ) + 1 );
      //Preparation for next record search     
      iFirstPos = -1;
      iSecondPos = 0;  
    }
    //Maintain the hours of each day over all accounts
    MaintainDayNormalHour maintain = new MaintainDayNormalHour();
    faMon = maintain.Maintain( faMon );
    faTue = maintain.Maintain( faTue );
    faWed = maintain.Maintain( faWed );
    faThu = maintain.Maintain( faThu );
    faFri = maintain.Maintain( faFri );
    faSat = maintain.Maintain( faSat );
    faSun = maintain.Maintain( faSun ); 
    //Refill the map
    for ( int i = 0 ; i < saAcc.length ; i++ ) {
      // The floats are written with String.valueOf formatting, for example 8.0, so later Float
      // parsing reads them back unchanged.
      sRec = new StringBuffer().append( faMon[i] ).append( "#" ).append( faTue[i] 
		                  ).append( "#" ).append( faWed[i]).append( "#" 
		                  ).append( faThu[i] ).append( "#" ).append( faFri[i] 
		                  ).append( "#" ).append( faSat[i] ).append( "#" 
		                  ).append( faSun[i] ).append( "#").append( saOrgan[i] 
		                  ).toString();  
      hmDBEmpRec.put( (String)saAcc[i] , sRec );
    }
    return hmDBEmpRec; 
  }

  /**
   * To select the overtime hours of every day of a week and their sum
   * @param sEmpID String
   * @param sAccountID String
   * @param hmWeekDays
   * @return String like Hours#Hours#...#Hours#Sum
   */
  private String DaysOvertime(String sEmpID, String sAccountID, HashMap hmWeekDays) throws Exception {
    String sDaysOver = "";
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = null;
    try {
      conn = dbAcc.getConnection();
    } catch (Exception e) {
      throw e;
    }
    HashMap hmDaysHour = new HashMap();
    //The first day & the last day of the week
    String sWeekBegin = WeekDay.getFirstDay(hmWeekDays, true);
    String sWeekEnd = WeekDay.getLastDay(hmWeekDays, true);

    String sSql = "";
    String sLower = "";
    String sUpper = "";
    String sDateFrom = "";
    String sDateTo = "";
    String sHourNum = "0";
    String sDayTmp = "";
    int[] iaDayTmp = new int[6];
    iaDayTmp = DateElements.DateStringToElements(sWeekBegin);
    // The month is raised by one before formatting, which gives the 1-based month the to_date
    // pattern expects.
    iaDayTmp[1]++;
    sLower = DateElements.DateElementsToString(iaDayTmp[0], iaDayTmp[1], iaDayTmp[2]);
    sLower = " to_date('" + sLower.substring(0, 10) + "','yyyy-mm-dd') ";
    iaDayTmp = DateElements.DateStringToElements(sWeekEnd);
    iaDayTmp[1]++;
    // The day is also raised by one, so the strict "datefrom <" bound still takes in records that
    // start on the last day of the week.
    iaDayTmp[2]++;
    sUpper = DateElements.DateElementsToString(iaDayTmp[0], iaDayTmp[1], iaDayTmp[2]);
    sUpper = " to_date('" + sUpper.substring(0, 10) + "','yyyy-mm-dd') ";
    //The overtime records of the user on the account in this week
    sSql = new StringBuffer().append("select userid,datefrom,dateto,account ")
        .append("from essp_admin_attendance a ")
        .append(" where userid=?").append(" and leavetype='Overtime'  ")
        .append(" and account=?").append(" ")
        .append(" and a.dateto>").append(sLower).append(" ")
        .append(" and a.datefrom<").append(sUpper).append(" ")
        .toString();

    System.out.println(sSql);
    PreparedStatement psOverRecs = conn.prepareStatement(sSql);
    psOverRecs.setString(1, sEmpID);
    psOverRecs.setString(2, sAccountID);
    ResultSet qsOverRecs = psOverRecs.executeQuery();
    while (qsOverRecs.next()) {
      sDateFrom = TransNull(qsOverRecs.getString("datefrom")).substring(0, 19);
      sDateTo = TransNull(qsOverRecs.getString("dateto")).substring(0, 19);
      //Intersect the record with every whole day of the week
      for (int i = 1; i <= 7; i++) {
        if (hmWeekDays.get(String.valueOf(i)) != null) {
          sDayTmp = DateElements.
              DateElementsToString((Calendar) hmWeekDays.get(String.valueOf(i)), true);
          iaDayTmp = DateElements.DateStringToElements(sDayTmp);
          iaDayTmp[1]++;
          iaDayTmp[3] = 0;
          iaDayTmp[4] = 0;
          iaDayTmp[5] = 0;
          sLower = DateElements.DateElementsToString(iaDayTmp[0], iaDayTmp[1], iaDayTmp[2],
                                                     iaDayTmp[3], iaDayTmp[4], iaDayTmp[5]);
          // Hour 24 marks the end of the same day, so each day window covers the whole 24 hours
          // rather than only the work hours used for leave and work records.
          iaDayTmp[3] = 24;
          sUpper = DateElements.DateElementsToString(iaDayTmp[0], iaDayTmp[1], iaDayTmp[2],
                                                     iaDayTmp[3], iaDayTmp[4], iaDayTmp[5]);
          sHourNum = DateElements.HourIntersection(sDateFrom, sDateTo, sLower, sUpper);
        } else {
          //The day is not in this week
          sHourNum = "0";
        }
        //Accumulate the hours of the day over all records
        if (hmDaysHour.get(String.valueOf(i)) == null) {
          hmDaysHour.put(String.valueOf(i), sHourNum);
        } else {
          float fTMP = new Float(sHourNum).floatValue();
          fTMP += new Float( (String) hmDaysHour.get(String.valueOf(i))).floatValue();
          hmDaysHour.put( String.valueOf( i ), String.valueOf( fTMP ) );
        }
        sHourNum = "0"; //Restore the initiator value "0"
      }
    } //End while
    //To gain the string like Hours#Hours#...#Hours#Sum
    float fTMP = 0;
    for ( int i = 1; i <= 7; i++ ) {
      if ( hmDaysHour.get( String.valueOf( i ) ) != null ) {
        sDaysOver += (String) hmDaysHour.get(String.valueOf(i)) + "#";
        fTMP += new Float( (String) hmDaysHour.get(String.valueOf(i))).floatValue();
      } else {
          // Days with no overtime record give "0", so the result always has seven fields followed
          // by the sum, for example "0#2.0#0#0#0#0#0#2.0".
          sDaysOver += "0#";
          fTMP += new Float( "0" ).floatValue();
      }
    }
    sDaysOver += String.valueOf( fTMP );
    return sDaysOver;
  }

	/**
	 * Moves a start before 09:00 to 09:00:00 or a finish after 18:00 to 18:00:00
	 * @param sInput -- The datetime
	 * @param sLowOrUp -- "0" to adjust a start, "1" to adjust a finish
	 * @return sInput -- The adjusted datetime, cut to 19 characters
	 */
	private String HourAdjust( String sInput, String sLowOrUp ) {
		//For the start
		if ( sLowOrUp.equals( "0" )){
			// Characters 11 to 13 hold the hour of a "yyyy-mm-dd hh:mm:ss" string. A start before
			// 09 becomes 09:00:00, and minutes are not checked.
			if ( Integer.parseInt( sInput.substring( 11, 13 ) ) < 9 ){
				sInput = sInput.substring( 0, 11 ) + "09:00:00";
			} 
		} else if ( sLowOrUp.equals( "1" ) ){ 
			//For the finish
			if ( Integer.parseInt( sInput.substring( 11, 13 ) ) > 18 ) {
				sInput = sInput.substring( 0, 11 ) + "18:00:00";
			} 
		}
		// Input shorter than 19 characters throws here. Longer database values such as "...:00.0"
		// are cut back to 19.
		return sInput.substring(0, 19);
	}
	
	
  private String UniteHourRecs( String sExist , String sSeven ) {
    //The maximum hours of each day from both records
    String sReturn = "";
    int iExsitsFirstPos = -1;
    int iExsitsSecondPos = 0;
    int iSevenFirstPos = -1;
    int iSevenSecondPos = 0;
    float fExsitsValue = 0;
    float fSevenValue = 0;
    // Both strings must have at least seven "#"-separated fields; otherwise indexOf returns -1 and
    // substring throws. The organ code is taken from the existing record.
    for ( int i = 1 ; i<8 ; i++ ){
      iExsitsSecondPos = sExist.indexOf( "#", iExsitsFirstPos+1 );
      fExsitsValue = Float.valueOf( sExist.substring( iExsitsFirstPos + 1 , iExsitsSecondPos ) ).floatValue();
      iExsitsFirstPos = iExsitsSecondPos;

      iSevenSecondPos = sSeven.indexOf( "#", iSevenFirstPos+1 );
      fSevenValue = Float.valueOf( sSeven.substring( iSevenFirstPos + 1 , iSevenSecondPos ) ).floatValue();
      iSevenFirstPos = iSevenSecondPos;
      if ( fExsitsValue < fSevenValue ) {
        sReturn += String.valueOf(fSevenValue) + "#";
      } else {
        sReturn += String.valueOf(fExsitsValue) + "#";
      }
    }
    //Get the last element info
    sReturn += sExist.substring( sExist.lastIndexOf( "#" ) + 1 );
    return sReturn;
  }

  private String HoursPlus( String sSevenHours , String sOver ){
    String strReturn = "";

    int iSevenFirstPos = -1;
    int iSevenSecondPos = 0;
    int iOverFirstPos = -1;
    int iOverSecondPos = 0;
    float fSevenValue = 0;
    float fOverValue = 0;
    for ( int i = 1 ; i<8 ; i++ ){
      iSevenSecondPos = sSevenHours.indexOf( "#", iSevenFirstPos+1 );
      fSevenValue = Float.valueOf( sSevenHours.substring( iSevenFirstPos + 1 , iSevenSecondPos)).floatValue();
      iSevenFirstPos = iSevenSecondPos;

      iOverSecondPos = sOver.indexOf( "#", iOverFirstPos+1 );
      fOverValue = Float.valueOf( sOver.substring( iOverFirstPos + 1 , iOverSecondPos ) ).floatValue();
      iOverFirstPos = iOverSecondPos;
      // The day sums are written with String.valueOf, so for example 8.0 plus 2.0 gives "10.0".
      // The organ code of the first string and the overtime sum of the second follow after the
      // seven day fields.
      strReturn += String.valueOf( fSevenValue + fOverValue ) + "#";
    }
    strReturn += sSevenHours.substring( sSevenHours.lastIndexOf( "#" ) + 1 ) + "#";
    strReturn += sOver.substring( sOver.lastIndexOf( "#" ) + 1 );
    return strReturn;
  }

	/**
	 * According to key will get the value from the HashMap hmEleStr
	 * @param hmEleStr -- HashMap of the hash mapping
	 * @param sKey -- the key of the HashMap hmEleStr
	 * @return if find the key sReturn = value else sReturn = ""
	 */
	private String getElementStr( HashMap hmEleStr , String sKey ) {
		String sReturn = "";
		if ( hmEleStr.get( sKey ) != null ) {
             sReturn = ( String )hmEleStr.get( sKey );
        }
        return sReturn;
	}

  /**
	 * Turns null into an empty string
	 * @param isNull -- for test char string
	 * @return -- a valid string
	 */
	String TransNull( String isNull ) {
		String returnstring = "";
		if ( isNull == null ) {
			return returnstring;

		} else {
			return isNull;
		}
	}

	
	/**
  * main() method for test the method
  * @param args String[]
  */
  public static void main(String[] args) {
    TCRecord tcRecord = new TCRecord();
    Calendar aCal = Calendar.getInstance();
    try{
      aCal.set(Calendar.YEAR , 2004);
      // Calendar.MONTH is zero-based, so 3 is April and the file is named for 200404.
      aCal.set(Calendar.MONTH, 3);
      aCal.set(Calendar.DATE, 8);
      System.out.println( "The Date is: " + ( new DateElements() ).DateElementsToString( aCal , true ) );
      tcRecord.Write( aCal );   
    }catch(Exception e){
      System.out.println( e.getMessage() );
    }
  }
}
