/*
 * Builds, for one account and one week, a map of per-employee workload rows for the workload feed
 * page. List first reads hours already saved in the weekly workload hours table through
 * ListFromReported. It falls back to ListFromRecords, which sums hours from activity assignments
 * and then adds or subtracts attendance hours computed by getAttendHours. Both builders return the
 * same shape. Integer keys 1..hmSize each hold a two-element list: an hour record (day values,
 * then employee ID and name, department ID and name, account name) and a detail list of employee
 * ID, week begin and week end. The map also holds "hmSize", "Resource" and "isModPermmited"
 * entries. The connection-taking overloads run on a caller's connection, while the public
 * three-argument ones open and close their own.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.workday.Workday;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class res_type_list {
  
  /**
   * Expects sWeekStr to be exactly 22 characters: a yyyy-MM-dd begin date, two separator
   * characters, then a yyyy-MM-dd end date. For example, "2004-04-05~~2004-04-11" gives begin
   * "2004-04-05" (chars 0-9) and end "2004-04-11" (chars 12-21). Any other length opens no
   * connection and returns a map holding only Status "Exception".
   */
  public static HashMap List(String sAccountID,String sWeekStr) throws Exception{
    HashMap hmList = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = null;
    Statement  statement = null;
    String sWeekBegin="",sWeekEnd="";
    if(sWeekStr.length()==22){
	sWeekBegin=sWeekStr.substring(0,10);
	sWeekEnd=sWeekStr.substring(12,22);
	    conn = dbAcc.getConnection();
	    try{
	    statement = conn.createStatement();
		hmList=ListFromReported(sAccountID,sWeekBegin,sWeekEnd,conn);
        //according to the AccountID and week, find Work Load records(lagacy code)
        if(!hmList.containsKey("hmSize")||((Integer)hmList.get("hmSize")).intValue()<=0||!hmList.containsKey("isModPermmited")||!((String)hmList.get("isModPermmited")).equals("0")){  //if not has reported valid records
          // Saved report rows are kept only when at least one exists and at least one of them
          // carries ISMODPERMMIT "0", which makes isModPermmited "0". An empty report, or one
          // whose rows are all modifiable, is replaced by a map rebuilt from activity records.
          hmList=ListFromRecords(sAccountID,sWeekBegin, sWeekEnd,conn);
          
        }//endif    
        // Status is put into whichever map was kept, so callers read Status, hmSize and Resource
        // from one object.
        hmList.put("Status","Normal");
	    }finally{
	      if(statement!=null) statement.close();
	      // conn is non-null here, because this block is only entered after getConnection
	      // returned.
	      conn.close();
	    }
		
	}else{//illegal parameters
		hmList.put("Status","Exception");
  	}//endif
    return hmList;
  }
  //provide unified interface for feed.jsp page
  public static HashMap ListFromRecords(String sAccountID,String sWeekBegin, String sWeekEnd) throws Exception{
    HashMap hmReturn = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = dbAcc.getConnection();
    try{
      hmReturn=ListFromRecords(sAccountID,sWeekBegin,sWeekEnd,conn);
    }finally{
      conn.close();
    }
    return hmReturn;
  }
  
  /**
   * Same wrapper as above for the saved-report reader.
   */
  public static HashMap ListFromReported(String sAccountID,String sWeekBegin, String sWeekEnd) throws Exception{
    HashMap hmReturn = new HashMap();
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = dbAcc.getConnection();
    try{
      hmReturn=ListFromReported(sAccountID,sWeekBegin,sWeekEnd,conn);
    }finally{
      conn.close();
    }
    return hmReturn;
  }
  
  
  /**
   * Returns one numbered entry per saved row, in EMPLOYEEID order, without grouping, so an
   * employee with two rows gets two entries. With no rows, hmSize is 0 and isModPermmited is "1".
   */
  private static HashMap ListFromReported(String sAccountID,String sWeekBegin, String sWeekEnd,Connection conn)throws Exception{
  
    HashMap hmList = new HashMap();
    String sSql=new StringBuffer().append("select * from ESSP_HR_WORKLOAD_HOURS_T a where  a.accountid=?")
                                   .append("         and a.weekbeginday=?")
                                   .append("         and a.weekendday=?")
                                   .append("         order by EMPLOYEEID ").toString();
    System.out.println(sSql);
    
    PreparedStatement stHourReported = conn.prepareStatement(sSql);
    stHourReported.setString(1,sAccountID);
    stHourReported.setString(2,sWeekBegin);
    stHourReported.setString(3,sWeekEnd);
    ResultSet qsHourReported = stHourReported.executeQuery();
    
    int iSize = 0;
    ArrayList alRecContainer = new ArrayList();
    ArrayList alHourReport = new ArrayList();
    ArrayList alDetailRec = new ArrayList();
    
    boolean isModPermmited = true; 
    while(qsHourReported.next()){
      //all modification is permmited if all rows in report are permmited when created
      //  this implementation leaves limitation to the report
      
        alHourReport.add(new Float(qsHourReported.getString("MONDAY")));
        alHourReport.add(new Float(qsHourReported.getString("TUESDAY")));
        alHourReport.add(new Float(qsHourReported.getString("WEDNESDAY")));
        alHourReport.add(new Float(qsHourReported.getString("THURSDAY")));
        alHourReport.add(new Float(qsHourReported.getString("FRIDAY")));
        alHourReport.add(new Float(qsHourReported.getString("SATURDAY")));
        alHourReport.add(new Float(qsHourReported.getString("SUNDAY")));
      
        alHourReport.add(TransNull(qsHourReported.getString("EMPLOYEEID")));
        alHourReport.add(TransNull(qsHourReported.getString("EMPLOYEENAME")));
        alHourReport.add(TransNull(qsHourReported.getString("DEPARTMENTID")));
        alHourReport.add(TransNull(qsHourReported.getString("DEPARTMENTNAME")));
        alHourReport.add(TransNull(qsHourReported.getString("ACCOUNTNAME")));
        
        // A single "0" row turns the flag for the whole report to "0". "1", null (mapped to "")
        // and any other value leave it unchanged, so the flag ends as "1" only when no row says
        // "0".
        if(TransNull(qsHourReported.getString("ISMODPERMMIT")).equals("0")){
          isModPermmited=false;
        }else if(TransNull(qsHourReported.getString("ISMODPERMMIT")).equals("1")){
          isModPermmited=isModPermmited&&true;
        }
        alRecContainer.add(alHourReport);
        // Clone-then-clear points the variable at a fresh empty list while the list already stored
        // in the container keeps its values; clearing without the clone would empty the stored
        // record.
        alHourReport=(ArrayList)alHourReport.clone();
        alHourReport.clear();
        
        alDetailRec.add(TransNull(qsHourReported.getString("EMPLOYEEID")));
        alDetailRec.add(sWeekBegin);
        alDetailRec.add(sWeekEnd);
        
        alRecContainer.add(alDetailRec);
        alDetailRec=(ArrayList)alDetailRec.clone();
        alDetailRec.clear();
        
        iSize++;
        // Keys start at 1, so readers loop from 1 to hmSize, as main does.
        hmList.put(new Integer(iSize),alRecContainer);
        alRecContainer=(ArrayList)alRecContainer.clone();
        alRecContainer.clear();
    }//endwhile
    
    stHourReported.close();
    hmList.put("hmSize",new Integer(iSize));
    hmList.put("Resource","Report");
    hmList.put("isModPermmited",isModPermmited?"1":"0");
    return hmList;
  }
  
  /**
   * Groups activity assignments by employee, sums each employee's intersected hours for the week,
   * applies attendance adjustments, and stores one numbered entry per employee. isModPermmited is
   * always "1" here.
   */
  private static HashMap ListFromRecords(String sAccountID,String sWeekBegin, String sWeekEnd,Connection conn) throws Exception{
    HashMap hmList = new HashMap();  
    //get the ArrayLists which has STructual NAMES as their key.
    //select all activity record wherein participates the employee at present week, this may contain records of last and next week
    String sSql =new StringBuffer()
             .append("select a.employee_id as Em_id,c.name as Em_Name,e.unit_id as DeptID,f.name as DeptName, a.account_id as Acc_id,d.account_code as Acc_Name,  a.task_id as Actv_id,b.clnitem as Actv_Name,a.usage as Usage, a.taskrsrc_id as UsageRecID,  b.actualdate as ActvFrom,b.actual_completion as ActvTo  from essp_pms_activity_taskrsrc_t a , essp_pwp_temcln b , ")
             .append("      essp_hr_employee_main_t c ,essp_sys_account_t d , ESSP_UPMS_UNIT_USER e,ESSP_UPMS_UNIT f ")
             .append(" where  a.account_id=? and a.account_id=b.account_id and a.task_id=b.id and ")
//   here should activity time over into time interval specified
             .append("\t\t b.actualdate<=to_date(?,'YYYY-MM-DD HH24:MI:SS') ")
             .append("        and b.actual_completion>=to_date(?,'YYYY-MM-DD HH24:MI:SS')")
             .append("        and c.code=a.employee_id and a.account_id=d.id and a.task_id=b.id ")
             .append("        and a.employee_id=e.user_id and f.unit_id=e.unit_id order by Em_id ").toString();
    
    System.out.println(new StringBuffer().append("sSql in the type_list is: ").append(sSql).toString());

    
    PreparedStatement st = conn.prepareStatement(sSql);
    try{
    st.setString(1,sAccountID);
    // Binds the week end as 23:59:59 and the week begin as 00:00:00, so every activity that
    // touches the week at all is kept: it starts no later than the last second and finishes no
    // earlier than the first. For example, an activity from 2004-03-29 to 2004-04-06 overlaps the
    // week 2004-04-05..2004-04-11.
    st.setString(2,sWeekEnd+" 23:59:59");
    st.setString(3,sWeekBegin+" 00:00:00");
    // Rows arrive ordered by Em_id, which is what lets the loop detect the end of an employee's
    // rows by comparing with the previous row's ID.
    ResultSet qsActivity = st.executeQuery();
    
    
    String sEmpID = "";
    String sEmpName = "";
    String sLastEmpID = "";  
    String sLastEmpName = "";  
    
    String sEmpDeptID="";
    String sEmpDeptName="";
    String sLastDeptID="";
    String sLastDeptName="";
    
    String sAccountName="";
    
    
    String sActivityID = "";   
    String sUsage = "";   
    String sUsageRecID = "";   
    String sActvFrom = "";   
    String sActvTo = "";   
    String sActvName = "";   
    
    String sMonHour = "";   
    String sTueHour = "";   
    String sWedHour = "";   
    String sThuHour = "";   
    String sFriHour = "";   
    String sSatHour = "";   
    String sSunHour = "";   
    
    
    
    ArrayList alHourEmpIDRec = new ArrayList();
    ArrayList alDetailRec = new ArrayList();
    ArrayList alRecContainer = new ArrayList(2);
    ArrayList alTMP = new ArrayList(7);
	ArrayList alAttendHours = new ArrayList(7);
    
    //Using interface here, it may suffer from further alteration
    HourIntersection HoursUtil = new ActvRecHours();
    int iSize=0;  
    boolean isFirstRec = true; //handle the first rec and records when changing the employee
    
    while(qsActivity.next()) {
      
      //proc next record
      sEmpID = qsActivity.getString("Em_id");
      sEmpName = qsActivity.getString("Em_Name");
      
      sEmpDeptID = qsActivity.getString("DeptID");
      sEmpDeptName = qsActivity.getString("DeptName");
      
      sAccountName = qsActivity.getString("Acc_Name");
      
      sActivityID = qsActivity.getString("Actv_id");
      sActvName = qsActivity.getString("Actv_Name");
      
      sUsage = qsActivity.getString("Usage");
      sUsageRecID = qsActivity.getString("UsageRecID");
      // Only the first ten characters, the yyyy-MM-dd date, of each activity bound are kept. The
      // Usage string is parsed as a float for HourIntersect, and its returned list is summed
      // element-wise into the employee's running hours.
      sActvFrom= qsActivity.getString("ActvFrom").substring(0,10);
      sActvTo= qsActivity.getString("ActvTo").substring(0,10);
      
      
      
      //qualify and sub-part the record if part of it beyond the week or matched completely 
      alTMP = HoursUtil.HourIntersect(sActvFrom,sActvTo,sWeekBegin,sWeekEnd,(new Float(sUsage)).floatValue());
      
      
      //@@  judge if proc the first rec or changing the current employee has all activities records proc.
      //    if so, store all records of the employee into the final big container--
      if(!sEmpID.equals(sLastEmpID)&&!isFirstRec){
        //--alHourEmpIDRec, which contains hours records of one employee, and then it 
        //--shoul be stored into the final big container 
        //   plus all attendhours with the sHourEmpIDRec, to arrive the final sum :-)
        iSize++;   //from 0 to record numbers
        // The employee changed, so the previous employee's activity sum is final and that
        // employee's attendance adjustments are added before the identifying fields are appended.
        // The account name comes from the current row, which is the same account for every row
        // because the query filters on one account_id.
        alAttendHours =getAttendHours(sAccountID,sLastEmpID,sWeekBegin,sWeekEnd);
        alHourEmpIDRec = Plus(alHourEmpIDRec,alAttendHours);   //Simple-Algorithm endif
        
        
        alHourEmpIDRec.add(sLastEmpID);       //named as xx_id
        alHourEmpIDRec.add(sLastEmpName);     //named as xx_Name
        
        alHourEmpIDRec.add(sLastDeptID);
        alHourEmpIDRec.add(sLastDeptName);
        
        alHourEmpIDRec.add(sAccountName);
        
        alRecContainer.add(alHourEmpIDRec);
        alHourEmpIDRec=(ArrayList)alHourEmpIDRec.clone();
        alHourEmpIDRec.clear();
        
        //construct the feed.jsp-normal record array，--which corresponds to 'WorkLoadList' 
        //   the first part has been added , so now to add the detail section part
        alDetailRec.add(sLastEmpID);
        alDetailRec.add(sWeekBegin);
        alDetailRec.add(sWeekEnd);
        
        alRecContainer.add(alDetailRec);
        alDetailRec=(ArrayList)alDetailRec.clone();
        alDetailRec.clear();
        
        hmList.put(new Integer(iSize),alRecContainer);
        alRecContainer=(ArrayList)alRecContainer.clone();
        alRecContainer.clear();
        
        
        // The current row already belongs to the new employee, so its intersection becomes that
        // employee's starting hours instead of being lost.
        alHourEmpIDRec=(ArrayList)alTMP.clone();
      }else{  //--merely the rec of the same employee or the first rec then 
        // An empty running list, as on the first row, takes a copy of alTMP, so later Plus calls
        // write into the copy and not into alTMP. Otherwise the row's hours are added
        // element-wise.
        isFirstRec=false;
        if(alHourEmpIDRec.isEmpty())alHourEmpIDRec=(ArrayList)alTMP.clone(); 
        else{
           alHourEmpIDRec=Plus(alHourEmpIDRec,alTMP);
        }//endif                                 
      }//endif                                 
      sLastEmpID = sEmpID;
      sLastEmpName = sEmpName;
      
      sLastDeptID=sEmpDeptID;
      sLastDeptName=sEmpDeptName;
    }//end while
    
    // sEmpID stays "" only when the query returned no rows. Otherwise the last employee, whom the
    // loop never flushes, is stored here using the final row's values.
    if(!sEmpID.equals("")){  //ensure there're records to be stored temporaraly
      //proc the last record dealing as it does in while
      iSize++;   //from 0 to record numbers

      alAttendHours =getAttendHours(sAccountID,sEmpID,sWeekBegin,sWeekEnd);
      alHourEmpIDRec = Plus(alHourEmpIDRec,alAttendHours);   //SimpleAlgorithm endif
      
      alHourEmpIDRec.add(sEmpID);
      alHourEmpIDRec.add(sEmpName);
      
      alHourEmpIDRec.add(sEmpDeptID);
      alHourEmpIDRec.add(sEmpDeptName);
      alHourEmpIDRec.add(sAccountName);
      
      alRecContainer.add(alHourEmpIDRec);
      alHourEmpIDRec=(ArrayList)alHourEmpIDRec.clone();
      alHourEmpIDRec.clear();

      //construct the feed.jsp-normal record array，--which corresponds to 'WorkLoadList' 
      //   the first part has been added , so now to add the detail section part
      alDetailRec.add(sEmpID);
      alDetailRec.add(sWeekBegin);
      alDetailRec.add(sWeekEnd);
      
      alRecContainer.add(alDetailRec);
      alDetailRec=(ArrayList)alDetailRec.clone();
      alDetailRec.clear();
      
      hmList.put(new Integer(iSize),alRecContainer);
      alRecContainer=(ArrayList)alRecContainer.clone();
      alRecContainer.clear();
    }//endif
      hmList.put("hmSize",new Integer(iSize));
      hmList.put("Resource","Records");
      hmList.put("isModPermmited","1");  //at present all records from acvtivity are modifiable 

    
    qsActivity.close(); 
    return hmList;
    }finally{
      // Closing the statement in finally also closes its result set under JDBC, even if an
      // exception skipped the explicit close.
      st.close();
    }
  }
  
  /**
   * Adds alPlus into alReturn position by position up to the shorter length, writes each sum back
   * into alReturn itself, and returns that same list. Elements beyond the shorter length are left
   * out of the sum. For example, [1.0,2.0,3.0] plus [0.5,0.5] gives [1.5,2.5,3.0]. Every paired
   * element must be a Float.
   */
  private static ArrayList Plus(ArrayList alReturn,ArrayList alPlus){
    float fReturn = 0.0f;
    float fPlus = 0.0f;
    for(int i=0;i<(alReturn.size()<=alPlus.size()?alReturn.size():alPlus.size())/* using parallel place as key to get object */;i++){
      fReturn = (Float)alReturn.get(i);
      fPlus = (Float)alPlus.get(i);
      fReturn += fPlus;
      
      alReturn.set(i,new Float(fReturn));
      
    }//endfor
    
    return alReturn;
  }
  
  
  private static ArrayList ActvRecHours(String sActvFrom,String sActvTo,String sWeekBegin,String sWeekEnd){
            ArrayList alReturn = new ArrayList(7);
            return alReturn;
  }
  
  
  //handle the subtraction of attendance records
  private static ArrayList getAttendHours(String sAccountID,String sEmpID,String sWeekBegin,String sWeekEnd) throws Exception{
	  // The total starts as seven zero slots, Monday at index 0 through Sunday at 6, so an
	  // employee with no attendance records adds nothing.
	  ArrayList alAttendHours =new ArrayList();
	  for(int i=0;i<7;i++){
   		 alAttendHours.add(new Float(0));       
	  }
	  ArrayList alAttendTMP = new ArrayList();
	  ArrayList alAttendRec = new ArrayList();
	  
	  // The employee ID goes before the account ID here. Each numbered record is read as: index 1
	  // type, 2 from timestamp, 3 to timestamp, 4 hours, and, with nine or more elements, 5
	  // activity name, 6 start date, 7 finish date, 8 activity hours.
	  HashMap hmAttHours = res_attendence_list.List(sEmpID,sAccountID,sWeekBegin,sWeekEnd);//note the function interface
      
      String sType = ""; 
	  String sComputeDateFrom="";
	  String sComputeDateTo="";
	  float fHour=0.0f;
	  
      String sActvName = "";   
	  String sActvStart="";
	  String sActvFinish="";
	  float fActvHour=0.0f;
      
      
      int[] iaTMP = new int[6];
	  int iDaysCount=0;
      int iAlPos=0;
	  
	  
	  
	  for(int i=1;i<=((Integer)hmAttHours.get("hmSize")).intValue();i++){
			
			alAttendRec=(ArrayList)hmAttHours.get(new Integer(i));
			sType = (String)alAttendRec.get(1);

			sComputeDateFrom=(String)alAttendRec.get(2);
			
			sComputeDateTo=(String)alAttendRec.get(3);
			fHour=((Float)alAttendRec.get(4)).floatValue();
            
            //activity details follow only when the record carries them
            if(alAttendRec.size()>=9){     
                        sActvName=(String)alAttendRec.get(5);   
            
                        sActvStart=(String)alAttendRec.get(6);
                        sActvFinish=(String)alAttendRec.get(7);
                        fActvHour=((Float)alAttendRec.get(8)).floatValue();  
            }else{
                        sActvName="";   
                        sActvStart="";
                        sActvFinish="";
                        fActvHour=0;
            }//endif        
			
			boolean isNormal = false;  
            // Overtime and Salary records add hours. The hours are split evenly over one more day
            // than DaysCount returns and placed in consecutive weekday slots starting at the from
            // date, with no workday check.
            if(sType.equals("Overtime")|| sType.equals("Salary")){
				  Calendar calUtilFrom = Calendar.getInstance();
                  //no need to discriminate when overtime or Activity-conflicting cases,

				  iDaysCount=ActvRecHours.DaysCount(sComputeDateFrom,sComputeDateTo);
				  iDaysCount++;
				  // For example, 6 hours starting on a Wednesday, with DaysCount returning 1,
				  // gives iDaysCount 2 and 3.0 hours per day, so slots 2 and 3 each get 3.0.
				  fHour=fHour/(float)iDaysCount;

				  iaTMP = DateElements.DateStringToElements(sComputeDateFrom);
				  DateElements.ElementsToDate(iaTMP,calUtilFrom);
				  
				  // Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 2 gives
				  // Monday 0 to Saturday 5 and Sunday -1, which is remapped to 6.
				  iAlPos = (calUtilFrom.get(Calendar.DAY_OF_WEEK))-2; //MONDAY
				  if(iAlPos<0)iAlPos=6; //SUNDAY 6 converted
                  
                  for(int j=0;j<7;j++){
                      
                    // Slots past index 6 do not exist, so a span running beyond Sunday fills only
                    // the days up to Sunday, while each filled day still gets the share from the
                    // full-span division.
                    if(j>=iAlPos&&j<iAlPos+iDaysCount){
					  alAttendTMP.add(new Float(fHour));
					}else{//0.0 hour
						alAttendTMP.add(new Float(0));
					}//endif   7 bool
                  }//endfor
				  isNormal=true;
              }else{
                  // Every other type subtracts hours. When the record carries an activity with
                  // yyyy-MM-dd start and finish dates and positive activity hours, the span
                  // becomes that activity's dates from 09:00:00 to 18:00:00. The deduction is
                  // capped at the activity hours, so 16 recorded hours against an 8-hour activity
                  // yields -8.
                  if(sActvName.length()>0
                     &&sActvStart.length()==10
                     &&sActvFinish.length()==10
                     &&fActvHour>0
                      ){
                     sComputeDateFrom = new StringBuffer().append(sActvStart).append(" 09:00:00").toString(); //Start while this activity
                     sComputeDateTo   = new StringBuffer().append(sActvFinish).append(" 18:00:00").toString();//Start while this activity
                     fHour= fHour>=fActvHour?(((float)0)-fActvHour):(((float)0)-fHour);
                  }else{
                     // Without usable activity details, the full recorded hours are deducted over
                     // the record's own from/to span.
                     fHour=((float)0)-fHour;
                  }
            
                  Calendar calFrom = Calendar.getInstance();
                  
                  iaTMP = DateElements.DateStringToElements(sComputeDateFrom);
                  DateElements.ElementsToDate(iaTMP,calFrom);
                  Calendar calTo = (Calendar)calFrom.clone();
                  iaTMP = DateElements.DateStringToElements(sComputeDateTo);
                  DateElements.ElementsToDate(iaTMP,calTo);
                  
                  
                  // alAttendTMP is empty at this point because it is cleared after each record, so
                  // these inserts build seven zero slots.
                  for(int iInitTMP=0;iInitTMP<7;iInitTMP++){
                    alAttendTMP.add(iInitTMP,new Float(0));
                  }
				
				  
				  // A from time later than the to time leaves isNormal false, so this record is
				  // not summed.
				  if(calFrom.getTime().after(calTo.getTime())){
			  			isNormal = false;
				  }else{
					  Workday WkUtil = new Workday();
					  // Stepping back one day lets the loop test the day after calFrom, so the
					  // start date itself is checked and the loop stops once calFrom reaches the
					  // end date, covering from through to inclusive. Only year, month and date
					  // are compared, so times of day do not matter.
					  calFrom.add(Calendar.DATE,-1); //adjusted for the following judge
					  while(calFrom.get(Calendar.YEAR)!=calTo.get(Calendar.YEAR)||
					   		calFrom.get(Calendar.MONTH)!=calTo.get(Calendar.MONTH)||
						    calFrom.get(Calendar.DATE)!=calTo.get(Calendar.DATE)){
						  
						  Calendar calTMP = (Calendar)calFrom.clone();
						  calTMP.add(Calendar.DATE,1);
						  
						  // Only workdays are counted, and each is marked with a -1 placeholder in
						  // its weekday slot. iDaysCount starts at 0 here because it is reset
						  // after every record.
						  if(WkUtil.isWorkDay(calTMP)){
						  	iDaysCount++;
                            		
                            		iAlPos=(calTMP.get(Calendar.DAY_OF_WEEK))-2; //MONDAY
                            		if(iAlPos<0)iAlPos=6; //SUNDAY 6 converted
					  		alAttendTMP.set(iAlPos,new Float(-1));
						  }//endif
						  calFrom.add(Calendar.DATE, 1);
					  }//end while
					  
					  
                // With no workday in the span, no slot holds -1, so this case avoids dividing by
                // zero and the record adds only zeros.
                if(iDaysCount<=0){
                    fHour=0.0f;
                }else{  //for convenience in calculation, still proc it as below
                    // For example, 16 hours of leave from Monday to Tuesday, both workdays, gives
                    // fHour -16 and iDaysCount 2, so each marked slot gets -8.
                    fHour=fHour/(float)iDaysCount;
                }
					  
                // Each -1 placeholder is replaced with the per-workday share, and all other slots
                // stay 0. A span that covers the same weekday twice counts it twice in iDaysCount
                // but fills that slot only once.
                for(int k=0;k<7;k++){
                    if(((Float)alAttendTMP.get(k)).floatValue()!=(float)0&&
            		       ((Float)alAttendTMP.get(k)).floatValue()==(float)(-1)){
            			  		alAttendTMP.set(k,new Float(fHour));
            		}//endif
                }//endfor  translate and compute the total.
					  
					 
				  
					  isNormal=true;
				  }
        		}//endif
    		
//    		NOW SUM THE Tmp HOURS into the total
        		
            iDaysCount=0;
			// Only records that produced a full slot list are added into the weekly total.
			if (isNormal) alAttendHours=Plus(alAttendHours,alAttendTMP);
			
			// Clone-then-clear leaves alAttendTMP empty for the next record, which the zero-fill
			// above relies on.
			alAttendTMP=(ArrayList)alAttendTMP.clone();
			alAttendTMP.clear();         
        }//endfor substract the total attendance hours of one week from 
		
		return alAttendHours;
  }//endProc()
  
  //--choose the effective Day-interval;
  public static ArrayList ChooseFromTo(String sBegin,String sEnd,String sLower,String sUpper)throws Exception{
    ArrayList alReturn = new ArrayList();
    // Date-only bounds are widened to whole days: a begin of "2004-04-05" becomes "2004-04-05
    // 00:00:00" and an end date gains " 23:59:59".
    if(sBegin.length()==10) sBegin+=" 00:00:00";
    if(sEnd.length()==10)   sEnd+=" 23:59:59";
    
    // Cutting to 19 characters drops a fractional part such as ".0". Shorter values are left as
    // they are and must still be full timestamps for the substring(11,19) calls below.
    if(sLower.length()>=19) sLower=sLower.substring(0,19);
    if(sUpper.length()>=19) sUpper=sUpper.substring(0,19);
    
    
    Date dBegin   = DateElements.DateStrToCalDate(sBegin);
    Date dEnd     = DateElements.DateStrToCalDate(sEnd);
    Date dLower   = DateElements.DateStrToCalDate(sLower);
    Date dUpper   = DateElements.DateStrToCalDate(sUpper);
    
    // A span with no overlap returns four "uninsect" markers in place of dates.
    if(dLower.after(dEnd)||dUpper.before(dBegin)){
      alReturn.add("uninsect");   
      alReturn.add("uninsect");   
      alReturn.add("uninsect");   
      alReturn.add("uninsect");   
      return alReturn;
    }//endif
    
    // The four branches cover every overlapping case, because together they compare lower with
    // begin and upper with end in both directions. The first match wins, so a span starting
    // exactly at begin takes this branch. A side cut at a bound uses the bound's day with a fixed
    // 09:00:00 start or 18:00:00 end. For example, the week 2004-04-05..2004-04-11 and the span
    // 2004-04-01 10:00:00..2004-04-07 17:00:00 give "2004-04-05", " 09:00:00", "2004-04-07", "
    // 17:00:00".
    if(!dLower.after(dBegin)      &&   !dUpper.after(dEnd)){//starts before the interval, ends inside it
      alReturn.add(sBegin.substring(0,10));   
      alReturn.add(" 09:00:00");
      alReturn.add(sUpper.substring(0,10));
      alReturn.add(new StringBuffer().append(" ").append(sUpper.substring(11,19)).toString());   
    }else if(!dBegin.after(dLower) &&   !dUpper.after(dEnd)){   //inside the interval completely
      alReturn.add(sLower.substring(0,10));   
      alReturn.add(new StringBuffer().append(" ").append(sLower.substring(11,19)).toString());
      alReturn.add(sUpper.substring(0,10));   
      alReturn.add(new StringBuffer().append(" ").append(sUpper.substring(11,19)).toString());
    }else if(!dBegin.after(dLower) &&   !dEnd.after(dUpper)){   //starts inside the interval, ends after it
      alReturn.add(sLower.substring(0,10));   
      alReturn.add(new StringBuffer().append(" ").append(sLower.substring(11,19)).toString());
      alReturn.add(sEnd.substring(0,10));   
      alReturn.add(" 18:00:00");
      
    }else if(!dLower.after(dBegin) &&   !dEnd.after(dUpper)){   //covers the whole interval
      alReturn.add(sBegin.substring(0,10));   
      alReturn.add(" 09:00:00");
      alReturn.add(sEnd.substring(0,10));   
      alReturn.add(" 18:00:00");
    
    }
    
    
    return alReturn;
  }
  
  
  
  /**
   * Maps a null column value to the empty string, so later equals calls and list values get a
   * non-null String. Any other value is returned unchanged.
   */
  static String TransNull(String isNull){
    String sReturn = "";
    if(isNull==null) return sReturn;
    return isNull;
  }
  
  
  /**
   * Runs List for account "803" and one week, then prints each entry: first every container
   * element but the last, then each field of the last element, the detail list of employee ID and
   * week bounds.
   */
  public static void main(String[] args) {
    new res_type_list();
    HashMap hmList = new HashMap();
    ArrayList alRecContainer = new ArrayList();
    ArrayList alWorkRec = new ArrayList();
	try{hmList=List("803","2004-04-05~~2004-04-11");
    
        if(((String)hmList.get("Status")).equals("Normal")){
    
          for(int i=1;i<=((Integer)hmList.get("hmSize")).intValue();i++){
            alRecContainer = (ArrayList)hmList.get(new Integer(i));
            for(int j=0;j<alRecContainer.size()-1;j++){
              System.out.println(alRecContainer.get(j));
            }        
            alWorkRec=(ArrayList)alRecContainer.get(alRecContainer.size()-1);
            for(int m=0;m<alWorkRec.size();m++) System.out.println(alWorkRec.get(m));
             System.out.println("\n");
          }
        }
		
	}catch(Exception e){
		// Only the exception message is printed; the stack trace is dropped.
		System.out.println(e.getMessage());
    }
  }
}
