/*
 * Builds one employee's attendance for a week as a map of records keyed by number, plus an hmSize
 * count. List first reads rows already saved in the reported attendance table. If none match, it
 * derives them from the raw attendance table: getHour gives each overlapping row its hours, and
 * when exactly one work record falls on the row's dates, res_work_list supplies the activity
 * fields. Both sources put their fields in the same order, so callers can read either. The public
 * overloads open and close their own connection, while the private ones use the caller's.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.workday.Workday;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class res_attendence_list 
{
	/**
	 * 返回员工所有的考勤记录并计算weeklyhour
	 */
  public static HashMap List(String sEmpID,
                             String sAccountID,
                             String sWeekBegin,
                             String sWeekEnd)
                      throws Exception
  {
    HashMap hmList = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn=null;
    conn = dbAcc.getConnection();
    // Week dates must be 10 characters, as yyyy-MM-dd; otherwise an empty map without hmSize is
    // returned, and the finally block still closes the connection.
    try {

    //先从Reported表中取记录,取不到时再从考勤记录中计算
    if (sWeekBegin.length() != 10 || sWeekEnd.length() != 10)
      return hmList;
    // The helpers take the account before the employee, the reverse of List's own parameters.
    hmList = ListFromReported(sAccountID,
	  						  sEmpID,
							  sWeekBegin,
							  sWeekEnd,
                                conn);
    // ListFromReported always sets hmSize, so this falls back to raw records only when no saved
    // row matched the week.
    if (hmList.containsKey("hmSize") && (Integer)hmList.get("hmSize") > 0)
      return hmList;

    hmList = ListFromRecords(sAccountID,
							 sEmpID,
		                         sWeekBegin,
							 sWeekEnd,
                                 conn);
    return hmList;
    } finally { conn.close(); }
  }
  
/**
 * Opens its own connection for a single lookup and closes it even when the query throws.
 */
public static HashMap ListFromReported(String sAccountID,
                                       String sEmpID,
                                       String sWeekBegin,
                                       String sWeekEnd)
                                throws Exception
{
	HashMap hmReturn = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = null;
    conn = dbAcc.getConnection();
	try {
	hmReturn = ListFromReported(sAccountID,
								sEmpID,
								sWeekBegin,
								sWeekEnd,
								conn);
	} finally { conn.close(); }
    
    return hmReturn;
}

private static HashMap ListFromReported(String sAccountID,
                                        String sEmpID,
                                        String sWeekBegin,
                                        String sWeekEnd,
                                        Connection conn)
                                 throws Exception
{
    HashMap hmReturn = new HashMap();
    String sType = "";
    String sDateFrom = "";
	String sDateTo = "";
	float  fHour = 0.0f;
	String sHours = "";
    int iRecCount = 0;
    ArrayList alAttendRec = new ArrayList();
   
   // All four columns must match exactly, so a week saved with other begin or end strings is not
   // found.
   String sSql = new StringBuffer().append("select *")
   				.append("        from ESSP_HR_WORKLOAD_ATTENDENCE_T a")
				.append("        where ACCOUNTID=? ")
				.append("       and EMPLOYEEID=? ")
				.append("       and WEEKBEGINDAY=? ")
				.append("       and WEEKENDDAY=? ").toString();
				
   System.out.println(sSql);
   PreparedStatement statement = conn.prepareStatement(sSql);
   try {
   statement.setString(1, sAccountID);
   statement.setString(2, sEmpID);
   statement.setString(3, sWeekBegin);
   statement.setString(4, sWeekEnd);
   ResultSet qsAttend = statement.executeQuery();

   while (qsAttend.next())
   {
	  // The counter rises before the skip check, so a skipped row still uses up a number and its
	  // key between 1 and hmSize is absent.
	  iRecCount++;
      sType = qsAttend.getString("TYPE");
      // Only the first 19 characters are kept; a shorter stored value throws
      // StringIndexOutOfBoundsException.
      sDateFrom = qsAttend.getString("DATEFROM").substring(0,19);
	  sDateTo = qsAttend.getString("DATETO").substring(0,19);

   	  // A row is skipped only when both ends contain the marker; a row with one marked end is
   	  // kept.
   	  if( (sDateFrom.indexOf("uninsect")!=-1)                           //数据有效性的判断
	  &&	(sDateTo.indexOf("uninsect")!=-1) )
	  continue;
   	
      sHours = qsAttend.getString("HOURS");
      alAttendRec.add(qsAttend.getString("ID"));															//ID
      alAttendRec.add(sType);    																			//Type
      alAttendRec.add(sDateFrom);																		//DateFrom
      alAttendRec.add(sDateTo);																			//DateTo
      // HOURS must parse as a number; a null or non-numeric value ends the whole call with an
      // exception.
      alAttendRec.add(new Float(sHours));																//hours
      alAttendRec.add(TransNull(qsAttend.getString("ACTIVITYNAME")));									//ActivityName
      alAttendRec.add(TransNull(qsAttend.getString("ACTIVITYSTART")));									//ActivityStart
      alAttendRec.add(TransNull(qsAttend.getString("ACTIVITYFINISH")));									//ActivityFinish
	  String sActvHour = TransNull(qsAttend.getString("ACTIVITYHOUR"));
      // A blank activity hour becomes 0, so index 8 is a Float in every record.
      if(sActvHour.equals(""))																			//ActivityHour只有在Activity有时才有
	  	alAttendRec.add(new Float(0.0f));																
	  else
    	alAttendRec.add(new Float(sActvHour));
	  alAttendRec.add(TransNull(qsAttend.getString("USAGE")));											//usage
      alAttendRec.add(TransNull(qsAttend.getString("ACTIVITYRECID")));							 	 	 
	  
      // Record layout: 0 ID, 1 type, 2 from, 3 to, 4 hours, 5 activity name, 6 start, 7 finish, 8
      // activity hour, 9 usage, 10 activity record ID.
      hmReturn.put(new Integer(iRecCount), alAttendRec);
	  // The stored list keeps its values because the next row fills a fresh copy, which is emptied
	  // first.
	  alAttendRec = (ArrayList)alAttendRec.clone();
	  alAttendRec.clear();
   }
   hmReturn.put("hmSize",new Integer(iRecCount));
   } finally { statement.close(); }
   
   return hmReturn;
}

/**
 * Opens its own connection, runs the raw-record build and closes the connection even when it
 * throws.
 */
public static HashMap ListFromRecords(String sAccountID,
                                      String sEmpID,
                                      String sWeekBegin,
                                      String sWeekEnd)
                               throws Exception
{
	HashMap hmReturn = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = null;
    conn = dbAcc.getConnection();
    try {
	hmReturn = ListFromRecords(sAccountID,
							   sEmpID,
							   sWeekBegin,
							   sWeekEnd,
							   conn);
    } finally { conn.close(); }
	return hmReturn;
}

private static HashMap ListFromRecords(String sAccountID,
                                       String sEmpID,
                                       String sWeekBegin,
                                       String sWeekEnd,
                                       Connection conn)
                                throws Exception
{
    HashMap hmReturn = new HashMap();
	String sLeaveType = "";
	String sDateFrom = "";
	String sDateTo = "";
	float  fHour = 0.0f;				//用于计算精确到每天的时间
	String sDBOverHour = "";			//DB中记录的时间或外勤时间
    int iRecCount = 0;
    ArrayList alAttendRec = new ArrayList();
	// A row is picked when its period overlaps the week: it starts by the end of the last day and
	// ends no earlier than the start of the first day. For example, a leave starting the day
	// before the week and ending on its first day is included.
	String sSql = new StringBuffer().append("select userid,leavetype,datefrom,dateto,time,account")
		.append("        from essp_admin_attendance a")
		.append("        where account=? ")
		.append("       and userid=? ")
		.append("       and datefrom<=to_date(? || ' 23:59:59','YYYY-MM-DD HH24:MI:SS') ")
		.append("       and dateto>=to_date(? || ' 00:00:00','YYYY-MM-DD HH24:MI:SS') ").toString();

   System.out.println(sSql);
   PreparedStatement statement = conn.prepareStatement(sSql);
   try {
   statement.setString(1, sAccountID);
   statement.setString(2, sEmpID);
   // Bind order follows the SQL, so the week end is third and the week begin fourth.
   statement.setString(3, sWeekEnd);
   statement.setString(4, sWeekBegin);
   ResultSet qsAttend = statement.executeQuery();

   HashMap hmActivity = new HashMap();
   /**从essp_admin_attendance表存取记录*/
   while (qsAttend.next())
   {			
	  // Counted before the skip below, as in ListFromReported, so skipped rows leave holes in the
	  // keys.
	  iRecCount++;
      sLeaveType = qsAttend.getString("leavetype");
      sDateFrom = qsAttend.getString("datefrom").substring(0,19);
      sDateTo = qsAttend.getString("dateto").substring(0,19);
	  ArrayList alTmp = new ArrayList();
	  
	  // ChooseFromTo returns four strings: parts 0 and 1 are joined into the new start and parts 2
	  // and 3 into the new end. These values replace the stored ones for the skip check, getHour
	  // and the activity lookup.
	  alTmp = res_type_list.ChooseFromTo(sWeekBegin, sWeekEnd, sDateFrom, sDateTo);
	  sDateFrom = new StringBuffer().append((String)alTmp.get(0)).append((String)alTmp.get(1)).toString();
	  sDateTo = new StringBuffer().append((String)alTmp.get(2)).append((String)alTmp.get(3)).toString();
	  
   	  if( (sDateFrom.indexOf("uninsect") != -1)
	    && (sDateTo.indexOf("uninsect") != -1) )
   	  	continue;
   
      sDBOverHour = qsAttend.getString("time");
	  
      // Derived rows have no saved record, so their ID is "0".
      alAttendRec.add("0");			//Record ID
      alAttendRec.add(sLeaveType);    															
      alAttendRec.add(sDateFrom);																
      alAttendRec.add(sDateTo);
	  
	  // getHour gets the adjusted period and, for Overtime, the stored time value.
	  fHour = getHour(sLeaveType, sDateFrom, sDateTo, sDBOverHour, sWeekBegin, sWeekEnd);
      alAttendRec.add(new Float(fHour));
	  
	  //这里的sDateFrom与sDateTo是以当天的开始与结束为时间单位的
	  hmActivity = res_work_list.ListFromRecords(sAccountID,
												 sEmpID,
												 sDateFrom.substring(0, 10),
												 sDateTo.substring(0, 10),
												 true);
	  ArrayList alActvMsg = new ArrayList();
	  // With zero or several matching work records, the six activity fields are not added, so the
	  // record holds only five entries and readers must check its size.
	  if(((Integer)hmActivity.get("hmSize")).intValue() == 1)			//这样作基于一个假设: **以天为单位的考勤记录只可能对应一笔Actualwork Hour
	  {
		alActvMsg = (ArrayList)hmActivity.get(new Integer(1));
	  	// The activity fields are placed in the same positions, 5 to 10, that ListFromReported
	  	// uses.
	  	alAttendRec.add((String)alActvMsg.get(1));				//ACTIVITYNAME
		alAttendRec.add((String)alActvMsg.get(2));				//ACTIVITYSTART
		alAttendRec.add((String)alActvMsg.get(3));				//ACTIVITYFINISH
		alAttendRec.add(((Float)alActvMsg.get(6)));						//ACTIVITYHOUR
		alAttendRec.add((String)alActvMsg.get(4));				//USAGE
		alAttendRec.add((String)alActvMsg.get(5));				//ACTIVITYRECID
	  }
      hmReturn.put(new Integer(iRecCount), alAttendRec);
	  alAttendRec = (ArrayList)alAttendRec.clone();
	  alAttendRec.clear();
   }
   hmReturn.put("hmSize",new Integer(iRecCount));
   } finally { statement.close(); }
   
   return hmReturn;
}

/**************************************************************
*功能:Overtime直接返回DB中的小时,否则累计一周内每个工作日与请假时段相交的小时
*/

private static float getHour(String sLeaveType, 	//请假类型
	   				         String sDateFrom,		//请假起始日期
					   		 String sDateTo,		//请假结束日期
							 String sDBOverHour,	//定义外勤所记录的小时
							 String sLower,			//一周开始
							 String sUpper)			//一周结束
                      throws Exception
{
	// Overtime with a stored time returns that value as is. Overtime with an empty time goes on to
	// the workday count like any other type, and other types ignore sDBOverHour.
	float fHours = 0;
	
	//如果是Overtime更简单,直接取出小时返回就OK啦.
	if(sLeaveType.equals("Overtime") && sDBOverHour.length() > 0)
	{
	  fHours = (new Float(sDBOverHour)).floatValue();
	  
	  return fHours;
	}
	
	Calendar calUtil = Calendar.getInstance();
	int[] iaTmp = new int[6];
	
	// The calendar starts at the week's first day, and the loop below walks exactly seven days,
	// counting only those that Workday accepts.
	iaTmp = DateElements.DateStringToElements(sLower);

	DateElements.ElementsToDate(iaTmp, calUtil);
	
	String sEveryDayLower = "";
	String sEveryDayUpper = "";
	
	String sDayHour = "";
	
	Workday WkUtil = new Workday();
	
	// Calendar.add rolls over month and year ends, so a week spanning two months still covers
	// seven consecutive days.
	for(int i = 1; i <= 7; i++)
	{
		if( WkUtil.isWorkDay(calUtil) )
		{
			sEveryDayLower = DateElements.DateElementsToString(calUtil,false);
			
			//与sLower格式匹配
			iaTmp = DateElements.DateStringToElements(sEveryDayLower);
			
			iaTmp[1] += 1;
			
			sEveryDayLower = DateElements.DateElementsToString(iaTmp[0], iaTmp[1], iaTmp[2]);
			
			//9:00-18:00
			sEveryDayLower = new StringBuffer().append(sEveryDayLower.substring(0,10)).append(" ").append("09:00:00").toString();	
			// Each workday window runs from 09:00:00 to 18:00:00 on that date; the intersection
			// hours of each window with the leave period are added up.
			sEveryDayUpper = new StringBuffer().append(sEveryDayLower.substring(0,10)).append(" ").append("18:00:00").toString();	

			sDayHour = DateElements.HourIntersection(sDateFrom, sDateTo, sEveryDayLower, sEveryDayUpper);

			// HourIntersection returns a string that must parse as a float, or the call throws.
			fHours += (new Float(sDayHour)).floatValue();
		}
		//计算下一天
		calUtil.add(Calendar.DATE,1);
	}

	return fHours;
}
/**
 * Lists every saved attendance row of one employee for the week over all accounts, ordered by
 * account name, each holding ID, type, from, to, hours and activity name. Unlike the other lists,
 * the dates are kept whole, no row is skipped and the keys run from 1 to hmSize without gaps.
 */
public static HashMap ListFromReport(String sEmpID,
                                     String sWeekBegin,
                                     String sWeekEnd)
                              throws Exception
{
  HashMap hmAttendReport = new HashMap();
  DbAccessor dbAcc = DbAccessor.getDefaultInstance();
  Connection conn = dbAcc.getConnection();
  // The nested finally blocks close the statement first, then the connection.
  try {

  String sSql = new StringBuffer().append("select *")
					.append("  from ESSP_HR_WORKLOAD_ATTENDENCE_T a")
					.append("  where  a.WEEKBEGINDAY=?")
					.append("\t\t and a.WEEKENDDAY=?")
					.append("        and a.EMPLOYEEID=? ")
					.append(" order by a.ACCOUNTNAME ").toString(); 
				  

  System.out.println(new StringBuffer().append("sSql in the attendence_list(Util) is: ").append(sSql).toString());                
  PreparedStatement statement = conn.prepareStatement(sSql);
  try {
  statement.setString(1, sWeekBegin);
  statement.setString(2, sWeekEnd);
  statement.setString(3, sEmpID);
  ResultSet qsAttendReported = statement.executeQuery();
  
  ArrayList alAttendReported = new ArrayList();
  
  int iSize = 0;
  
  while(qsAttendReported.next())
  {
	  alAttendReported.add(qsAttendReported.getString("ID"));
	  alAttendReported.add(qsAttendReported.getString("TYPE"));
	  alAttendReported.add(qsAttendReported.getString("DATEFROM"));
	  alAttendReported.add(qsAttendReported.getString("DATETO"));
	  alAttendReported.add(new Float(qsAttendReported.getString("HOURS")));
	  alAttendReported.add(TransNull(qsAttendReported.getString("ACTIVITYNAME")));
	  
	  iSize++;
	  hmAttendReport.put(new Integer(iSize), alAttendReported);
	  alAttendReported = (ArrayList)alAttendReported.clone();
	  alAttendReported.clear();
  }
  
  hmAttendReport.put("hmSize", new Integer(iSize));
  } finally { statement.close(); }
  } finally { conn.close(); }
  return hmAttendReport;
}

/**
 * Turns null into an empty string, so the callers' equals("") checks and string fields never see
 * null.
 */
static String TransNull(String isNull)
{
	String sReturn = "";
	if(isNull == null)
		return sReturn;
	else
		return isNull;
}

/**
 * Runs List with fixed arguments and prints the map; on an exception it prints the message and
 * then the empty map.
 */
public static void main(String[] args)
{
	new res_attendence_list();
	float fTest = 0.0f;
	
	HashMap hmList = new HashMap();
	try
	{
		hmList = List("000008","803","2004-04-05","2004-04-11");
	}	
	catch(Exception e)
	{
		System.out.println(e.getMessage());
	}
	System.out.println(hmList);
	return ;
}


}
