/*
 * Builds a map describing one account's workload for one week, either from hours already reported
 * for that week or, failing that, from scheduled activity records. List splits the week string,
 * opens a connection, tries ListFromReported first and falls back to ListFromRecords. In the
 * returned map each Integer key from 1 to "hmSize" holds a list of three sub-lists, and "Resource"
 * tells which source filled it. The two readers share the calling method's connection, and List
 * closes it once they finish.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.util.DateElements;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Static-only helper; every method is static and the instance built in main is never used.
 */
public class res_type_list_bak{
    public res_type_list_bak (){
    }

    /**
     * Expects a 22-character string such as "2004-04-05~~2004-04-11": ten date characters, two
     * separator characters, then ten more. Only an exact 22-character string is queried; a longer
     * one gets Status "Exception" and no data keys.
     */
    public static HashMap List(String sAccountID, String sWeekStr) throws Exception{

       HashMap hmList = new HashMap();
    
       DbAccessor dbAcc = DbAccessor.getDefaultInstance();
       Connection conn = null;
       Statement statement = null;

       String sWeekBegin = "";
       String sWeekEnd = "";
       sWeekBegin = sWeekStr.substring(0,10);
       sWeekEnd = sWeekStr.substring(12,22);
       // The parsed end date is replaced by the adjusted value before either reader sees it.
       sWeekEnd = EndDateAdjust(sWeekEnd);
       
       if (sWeekStr.length() == 22 ) {
          conn = dbAcc.getConnection();
          try {
          statement = conn.createStatement();
          hmList = ListFromReported(sAccountID, sWeekBegin, sWeekEnd, conn);
          // Reported data is kept only when it has at least one row and its ISMODPERMMIT value is
          // "0". Because ListFromReported overwrites that key on each row, the last row read
          // decides. Otherwise the records query replaces the whole map.
          if ( !hmList.containsKey("hmSize") || ((Integer)hmList.get("hmSize")).intValue() <= 0 || !hmList.containsKey("isModPermmited") || !((String)hmList.get("isModPermmited")).equals("0")) {
             hmList = ListFromRecords(sAccountID, sWeekBegin, sWeekEnd, conn);
          }
          hmList.put("Status", "Normal");
          } finally {
             // Nested finally closes the connection even if closing the statement throws.
             try { if (statement != null) statement.close(); } finally { conn.close(); }
          }
       } else {
           hmList.put("Status", "Exception");
       }
       return hmList;   
   }
   
   /**
    * Reads saved weekly hours rows for the account and week, then fetches each row's work and
    * attendance detail by the row's ID. Each row is stored under a 1-based Integer key as a list
    * holding the hours list, the work list and the attendance list.
    */
   private static HashMap ListFromReported(String sAccountID, String sWeekBegin, String sWeekEnd, Connection conn) throws Exception{

        HashMap hmList = new HashMap();
        String sSql = new StringBuffer()
                 .append("select * from ESSP_HR_WORKLOAD_HOURS_T a where  a.accountid=?")
                 .append("         and a.weekbeginday=?")
                 .append("         and a.weekendday=?")
                 .toString();

        System.out.println(sSql);

        PreparedStatement stHourReported = conn.prepareStatement(sSql);
        stHourReported.setString(1, sAccountID);
        stHourReported.setString(2, sWeekBegin);
        stHourReported.setString(3, sWeekEnd);
        // Separate statements for the two detail queries keep the open hours result set from being
        // closed when they run.
        Statement stWorkReported = conn.createStatement();
        Statement stAttendReported = conn.createStatement();
        ResultSet qsHourReported = stHourReported.executeQuery();
        int iSize = 0;

        ArrayList alRecContainer = new ArrayList();
        ArrayList alHourReport = new ArrayList();
        ArrayList alWorkReport = new ArrayList();
        ArrayList alAttendReport = new ArrayList();

   		// The hours list gets 11 values per row: seven day values (Monday first), then employee
   		// id, employee name, department id and department name. Nulls become "".
   		while(qsHourReported.next()){
            iSize ++;
            alHourReport.add(TransNull(qsHourReported.getString("MONDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("TUESDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("WEDNESDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("THURSDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("FRIDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("SATURDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("SUNDAY")));
            alHourReport.add(TransNull(qsHourReported.getString("EMPLOYEEID")));
            alHourReport.add(TransNull(qsHourReported.getString("EMPLOYEENAME")));
            alHourReport.add(TransNull(qsHourReported.getString("DEPARTMENTID")));
            alHourReport.add(TransNull(qsHourReported.getString("DEPARTMENTNAME")));  
            hmList.put("isModPermmited", TransNull(qsHourReported.getString("ISMODPERMMIT")));
            alRecContainer.add(alHourReport);
            // The clone-then-clear swap leaves the filled list inside the container and gives the
            // variable a fresh empty list for the next row. The same pattern repeats for the work
            // and attendance lists.
            alHourReport = (ArrayList)alHourReport.clone();
            alHourReport.clear();


            sSql = new StringBuffer()
                   .append("select * from ESSP_HR_WORKLOAD_WORKREC_T where IDHOURS_WORKREC=")
                   .append(TransNull(qsHourReported.getString("ID")))
                   .toString();

            System.out.println(sSql);

            ResultSet qsWorkReported = stWorkReported.executeQuery(sSql);
            // Work rows are added flat, six values per row, so two work rows give a 12-item list.
            while(qsWorkReported.next())
            {
                alWorkReport.add(qsWorkReported.getString("ACTIVITYID"));
                alWorkReport.add(qsWorkReported.getString("ACTIVITYNAME"));
                alWorkReport.add(qsWorkReported.getString("INSECTSTART"));
                alWorkReport.add(qsWorkReported.getString("INSECTFINISH"));
                alWorkReport.add(qsWorkReported.getString("USAGE"));
                alWorkReport.add(qsWorkReported.getString("IDHOURS_WORKREC"));
            }
            
            qsWorkReported.close();

            alRecContainer.add(alWorkReport);
            alWorkReport = (ArrayList)alWorkReport.clone();
            alWorkReport.clear();

            sSql = new StringBuffer()
                 .append("select * from ESSP_HR_WORKLOAD_ATTENDENCE_T where IDHOURS_ATTEND=")
                 .append(TransNull(qsHourReported.getString("ID")))
                 .toString();


            System.out.println(sSql);

            ResultSet qsAttendReported = stAttendReported.executeQuery(sSql);
            // Attendance rows are added flat, eight values per row.
            while(qsAttendReported.next())
            {
                alAttendReport.add(qsAttendReported.getString("ID"));
                alAttendReport.add(qsAttendReported.getString("TYPE"));
                alAttendReport.add(qsAttendReported.getString("DATEFROM"));
                alAttendReport.add(qsAttendReported.getString("DATETO"));
                alAttendReport.add(qsAttendReported.getString("HOURS"));
                alAttendReport.add(qsAttendReported.getString("LEAVEHOURSUM"));
                alAttendReport.add(qsAttendReported.getString("OVERHOURSUM"));
                alAttendReport.add(qsAttendReported.getString("IDHOURS_ATTEND"));
            }
            qsAttendReported.close();
                       
            alRecContainer.add(alAttendReport);
            alAttendReport = (ArrayList)alAttendReport.clone();
            alAttendReport.clear();
            // iSize was already incremented, so the first row is stored under key 1.
            hmList.put(new Integer(iSize), alRecContainer);
            // each reported row gets its own container
            alRecContainer = new ArrayList();
   		}
   		stWorkReported.close();
   		stAttendReported.close();
   		stHourReported.close();
        hmList.put("hmSize", new Integer(iSize));
        hmList.put("Resource", "Report");
   
   		return hmList;
    }

   /**
    * Groups scheduled activity assignments by employee and sums each employee's per-day hours for
    * the week. Rows arrive ordered by employee id, so a change of id marks the end of one
    * employee's group.
    */
   private static HashMap ListFromRecords(String sAccountID, String sWeekBegin, String sWeekEnd, Connection conn) throws Exception{

   
    HashMap hmList = new HashMap();

    // Selects activities whose actual start is on or before the week end and whose actual
    // completion is on or after the week begin. An activity running 2004-04-01 to 2004-04-07
    // therefore matches a week starting 2004-04-05.
    String sSql = new StringBuffer()
                         .append("select a.employee_id as Em_id,")
                         .append("c.name as Em_Name,")  
                         .append("e.unit_id as DeptID,")   
			             .append("f.name as DeptName,")
                         .append(" a.account_id as Acc_id,")
			             .append("d.account_code as Acc_Name, ")
			             .append(" a.task_id as Actv_id,")
			             .append("b.clnitem as Actv_Name,")
                         .append("a.usage as Usage, ")  
                         .append("a.taskrsrc_id as UsageRecID, ")
			             .append(" b.actualdate as ActvFrom,")
			             .append("b.actual_completion as ActvTo ")
                         .append(" from essp_pms_activity_taskrsrc_t a , ")
			             .append("essp_pwp_temcln b ,")
                         .append("       essp_hr_employee_main_t c ,")
			             .append("essp_sys_account_t d , ")
			             .append("ESSP_UPMS_UNIT_USER e,")
			             .append("ESSP_UPMS_UNIT f")
                         .append("  where ")
                         .append(" a.account_id=?")
                         .append(" and a.account_id=b.account_id and a.task_id=b.id and ")
			             .append("\t\t b.actualdate<=to_date(")
                         .append("?,'YYYY-MM-DD HH24:MI:SS') ")
                         .append("        and b.actual_completion>=to_date(")
                         .append("?,'YYYY-MM-DD HH24:MI:SS')")
                         .append("        and c.code=a.employee_id and a.account_id=d.id and a.task_id=b.id ")
                         .append("        and a.employee_id=e.user_id and f.unit_id=e.unit_id order by Em_id ")
                         .toString();
                        
    System.out.println(sSql);
    PreparedStatement st = conn.prepareStatement(sSql);
    try {
    st.setString(1, sAccountID);
    // Time suffixes make the week bounds inclusive of the whole first and last day.
    st.setString(2, sWeekEnd + " 23:59:59");
    st.setString(3, sWeekBegin + " 00:00:00");
    ResultSet qsActivity = st.executeQuery();

    String sEmpID = "";
    String sEmpName = "";
    String sLastEmpID = "";
    String sLastEmpName = "";   
    String sEmpDeptID = "";
    String sEmpDeptName = "";
    String sLastDeptID = "";
    String sLastDeptName = "";   
    String sAccountName = "";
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
    ArrayList alWorkRec = new ArrayList();
    ArrayList alAttendRec = new ArrayList();
    // Holds the three lists for one employee: summed hours, work entries and attendance key.
    ArrayList alHoursEmpIDWorkAttendRec = new ArrayList(3);
    ArrayList alTMP = new ArrayList(7);
    ArrayList alActvHours = new ArrayList();

    HourIntersection HoursUtil = new ActvRecHours();

    int iSize = 0;
    boolean isFirstRec = true;

    while(qsActivity.next())
    {
                sEmpID = qsActivity.getString("Em_id");
                sEmpName = qsActivity.getString("Em_Name");
                sEmpDeptID = qsActivity.getString("DeptID");
                sEmpDeptName = qsActivity.getString("DeptName");
                sAccountName = qsActivity.getString("Acc_Name");
                sActivityID = qsActivity.getString("Actv_id");
                sActvName = qsActivity.getString("Actv_Name");
                sUsage = qsActivity.getString("Usage");
                sUsageRecID = qsActivity.getString("UsageRecID");
                // Keeps only the first ten characters, the date part, of each timestamp string.
                sActvFrom = qsActivity.getString("ActvFrom").substring(0,10);
                sActvTo = qsActivity.getString("ActvTo").substring(0,10);
                // The per-day hours of this activity within the week, scaled by its usage. A copy
                // is stored with the work entry so later summing into alHourEmpIDRec cannot change
                // it.
                alTMP = HoursUtil.HourIntersect(sActvFrom, sActvTo, sWeekBegin, sWeekEnd, new Float(sUsage).floatValue());
                alActvHours =  (ArrayList)alTMP.clone();
                       
                // isFirstRec lets the first row start a group instead of flushing an empty
                // previous one.
                if ( sEmpID.equals(sLastEmpID) || isFirstRec)
                {
                    isFirstRec = false;
                    if ( alHourEmpIDRec.isEmpty())
                    {
                        // The first activity of an employee seeds the totals with a copy of its
                        // day hours.
                        alHourEmpIDRec = (ArrayList)alTMP.clone();
                    }
                    else
                    {
                        // Later activities add element by element. For example, [8,0] plus [2,4]
                        // gives [10,4].
                        alHourEmpIDRec = Plus(alHourEmpIDRec, alTMP);
                    }
                    
                    // Each activity adds seven items to the work list; the seventh is that
                    // activity's own hours list.
                    alWorkRec.add(sActivityID);
                    alWorkRec.add(sActvName);
                    alWorkRec.add(sActvFrom);
                    alWorkRec.add(sActvTo);
                    alWorkRec.add(sUsage);
                    alWorkRec.add(sUsageRecID);
                    alWorkRec.add(alActvHours);
                
                }
                else
                {
                    // employee changed: store the previous employee's record
                    iSize ++;
                    
                    alHourEmpIDRec.add(sLastEmpID);
                    alHourEmpIDRec.add(sLastEmpName);
                    alHourEmpIDRec.add(sLastDeptID);
                    alHourEmpIDRec.add(sLastDeptName); 
                    
                    alHoursEmpIDWorkAttendRec.add(alHourEmpIDRec);
                    
                    alHourEmpIDRec = (ArrayList)alHourEmpIDRec.clone();
                    alHourEmpIDRec.clear();
                    
                    alWorkRec.add(sLastEmpID);
                    alHoursEmpIDWorkAttendRec.add(alWorkRec);
                    alWorkRec = (ArrayList)alWorkRec.clone();
                    alWorkRec.clear();

                    alAttendRec.add(sLastEmpID);
                    alAttendRec.add(sWeekBegin);
                    alAttendRec.add(sWeekEnd);
                    alHoursEmpIDWorkAttendRec.add(alAttendRec);
                    alAttendRec = (ArrayList)alAttendRec.clone();
                    alAttendRec.clear();
                    
                    hmList.put(new Integer(iSize), alHoursEmpIDWorkAttendRec);
                    
                    alHoursEmpIDWorkAttendRec = (ArrayList)alHoursEmpIDWorkAttendRec.clone();
                    alHoursEmpIDWorkAttendRec.clear();
                    

                    // The current row starts the new employee's group with its own hours and work
                    // entry.
                    alHourEmpIDRec = (ArrayList)alTMP.clone();
                    alWorkRec.add(sActivityID);
                    alWorkRec.add(sActvName);
                    alWorkRec.add(sActvFrom);
                    alWorkRec.add(sActvTo);
                    alWorkRec.add(sUsage);
                    alWorkRec.add(sUsageRecID);
                    alWorkRec.add(alActvHours);
                                   
    
                }
                    
                // Kept for comparison with the next row and for naming the group when it is
                // flushed.
                sLastEmpID = sEmpID;
                sLastEmpName = sEmpName;
                sLastDeptID = sEmpDeptID;
                sLastDeptName = sEmpDeptName;
                
            }
            
            // sEmpID is still "" only when no row was read, so the last group is flushed only if
            // one exists.
            if (!sEmpID.equals(""))
            {
                iSize ++;
               
                alHourEmpIDRec.add(sEmpID);
                alHourEmpIDRec.add(sEmpName);
                alHourEmpIDRec.add(sEmpDeptID);
                alHourEmpIDRec.add(sEmpDeptName);
                
                alHoursEmpIDWorkAttendRec.add(alHourEmpIDRec);
                alHourEmpIDRec = (ArrayList)alHourEmpIDRec.clone();
                alHourEmpIDRec.clear();
                    
                alWorkRec.add(sEmpID);
                alHoursEmpIDWorkAttendRec.add(alWorkRec);
                alWorkRec = (ArrayList)alWorkRec.clone();
                alWorkRec.clear();

                alAttendRec.add(sEmpID); 
                alAttendRec.add(sWeekBegin);
                alAttendRec.add(sWeekEnd);
                alHoursEmpIDWorkAttendRec.add(alAttendRec);
                alAttendRec = (ArrayList)alAttendRec.clone();
                alAttendRec.clear();
                
                hmList.put(new Integer(iSize), alHoursEmpIDWorkAttendRec);
                
                alHoursEmpIDWorkAttendRec = (ArrayList)alHoursEmpIDWorkAttendRec.clone();
                alHoursEmpIDWorkAttendRec.clear();
            }
            hmList.put("hmSize", new Integer(iSize));
            hmList.put("Resource", "Records");
            qsActivity.close();

            return hmList;
    } finally {
       st.close();
    }

   }

   /**
    * Adds alPlus into alReturn in place, position by position, over the shorter list's length, and
    * returns alReturn. Extra items in a longer alReturn stay unchanged; extra items in a longer
    * alPlus are ignored. Every summed item must be a Float.
    */
   private static ArrayList Plus(ArrayList alReturn, ArrayList alPlus)
   {
       float fReturn = 0;
       float fPlus = 0;
       for(int i=0; i < (alReturn.size() <= alPlus.size() ? alReturn.size() : alPlus.size()); i++ )
       {
           fReturn = ((Float)alReturn.get(i)).floatValue();
           fPlus = ((Float)alPlus.get(i)).floatValue();
           fReturn += fPlus;
           alReturn.set(i, new Float(fReturn));
       }

       return alReturn;
   }

   /**
    * Moves the end date forward one calendar day through a Calendar. It then re-splits the result,
    * increments element 1 and formats the first three elements as the returned string.
    */
   private static String EndDateAdjust(String sEndDate) throws Exception
   {
       int[] iaTmp = new int[6];

       iaTmp = DateElements.DateStringToElements(sEndDate);
       
       Calendar aCal = Calendar.getInstance();
       DateElements.ElementsToDate(iaTmp, aCal);
       aCal.add(Calendar.DATE, 1);
       sEndDate = DateElements.DateElementsToString(aCal);
       iaTmp = DateElements.DateStringToElements(sEndDate);
       iaTmp[1]++;
       sEndDate = DateElements.DateElementsToString(iaTmp[0], iaTmp[1], iaTmp[2]);    
 
       return sEndDate;
   }
   private static ArrayList ActvRecHours(String sActvFrom, String sActvTo, String sWeekBegin, String sWeekEnd)
   {
       ArrayList alReturn = new ArrayList(7);
       
       return alReturn;
   }
   
   /**
    * Maps null to "" and returns any other string unchanged.
    */
   static String TransNull(String isNull)
   {
     String sReturn = "";
     if(isNull==null)
           return sReturn;
      else
           return isNull;   
   }
   
   /**
    * Runs List for one sample account and week and prints the result.
    */
   public static void main(String[] args)
   {
       res_type_list_bak Util = new res_type_list_bak();
       HashMap hmList = new HashMap();
       ArrayList alHoursEmpIDWorkAttendRec = new ArrayList();
       ArrayList alWorkRec = new ArrayList();

    try{
        hmList = res_type_list_bak.List("803", "2004-04-05~~2004-04-11");
    if(((String)hmList.get("Status")).equals("Normal"))
        {
            // Keys run from 1 to hmSize, matching how both readers number their groups.
            for(int i =1; i<=((Integer)hmList.get("hmSize")).intValue(); i++)
            {
                alHoursEmpIDWorkAttendRec = (ArrayList)hmList.get(new Integer(i));
                // Prints each entry except the last as a whole list, then the last entry's items
                // one per line.
                for ( int j=0; j < alHoursEmpIDWorkAttendRec.size()-1; j++ )
                {
                    System.out.println(alHoursEmpIDWorkAttendRec.get(j));
                }
                alWorkRec = (ArrayList)alHoursEmpIDWorkAttendRec.get( alHoursEmpIDWorkAttendRec.size()-1);
                for ( int m=0; m < alWorkRec.size(); m++ )
                {
                    System.out.println(alWorkRec.get(m));
                }
                System.out.println("\n");
            }
        }
        else
        {
            return;
        }

    } catch (Exception e){
             // Any failure is reported only by printing its message.
             System.out.println(e.getMessage());
             }
   }
}
