/*
 * Stores one account's attendance report for a week. SubmitInsert splits a message that pairs
 * employee codes with hours-record IDs. For each employee it either inserts one
 * ESSP_HR_WORKLOAD_ATTENDENCE_T row per attendance record, or, when isRecExsit finds rows already
 * reported for that account, employee and week, it only rewrites their IDHOURS_ATTEND link.
 * Attendance records come from res_attendence_list.ListFromRecords as a map with an Integer
 * "hmSize" count and ArrayList entries under Integer keys 1 to hmSize. Every row stored for an
 * employee carries the same week totals, so the totals are summed in a full pass before any row is
 * inserted.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.util.WeekOfYear;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class Attend_DBReport {

    /**
     * Returns true once any row is inserted or any update branch runs, and false if the message
     * count is 0 or no sequence ID is obtained. Database and parsing errors propagate as
     * exceptions.
     */
    public static boolean SubmitInsert(String sAccountID,String sWeekStr,String  sDBRecMsg) throws Exception
    {
        boolean isSubmitSuccess=false;

        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        Connection conn = dbAcc.getConnection();
        Statement stNewRecID=conn.createStatement();

        String sWeekBegin="";
        String sWeekEnd="";
        // The week string is fixed width: "2004-04-05~~2004-04-11" gives begin "2004-04-05" (chars
        // 0-9) and end "2004-04-11" (chars 12-21), skipping the two separator chars. A string
        // shorter than 22 chars throws StringIndexOutOfBoundsException.
        sWeekBegin=sWeekStr.substring(0,10);
        sWeekEnd=sWeekStr.substring(12,22);

        // The message has the form "emp,recID;emp,recID;count", and the count is the text after
        // the last ';'. For "000008,1;000020,2;2" the count is "2". A non-numeric count makes
        // parseInt below throw NumberFormatException.
        String sDBEmpIDCount=sDBRecMsg.substring(sDBRecMsg.lastIndexOf(";")+1,sDBRecMsg.length());

        ArrayList alEmpID=new ArrayList();
        ArrayList alRecIDHours=new ArrayList();
        String sEmpID="";
        String sRecIDHours="";
        int iPosStart=0;
        int iPosEnd=0;
        int iPosMiddle=0;

        // Each pass consumes one "emp,recID;" pair from iPosStart. In the sample, the first pass
        // finds ',' at 6 and ';' at 8, giving "000008" and "1", and moves the start to 9. The
        // second gives "000020" and "2" and moves to 18. A count larger than the number of pairs
        // makes indexOf return -1 and substring throw.
        for(int i=0;i<Integer.parseInt(sDBEmpIDCount);i++)
        {
            iPosEnd=sDBRecMsg.indexOf(";",iPosStart);
            iPosMiddle=sDBRecMsg.indexOf(",",iPosStart);
           sEmpID=sDBRecMsg.substring(iPosStart,iPosMiddle);
            alEmpID.add(sEmpID);
            sRecIDHours=sDBRecMsg.substring(iPosMiddle+1,iPosEnd);
            alRecIDHours.add(sRecIDHours);
            iPosStart=iPosEnd+1; //don't forget to go to next pos
        }

        HashMap hmAttendReports=new HashMap();
        ArrayList alAttendReport=new ArrayList();
        String sLeaveType="";
        String sDateFrom="";
        String sDateTo="";
        float fHour=0;
        float fLeaveHourSum=0;
        String sLeaveHourSum="";
        float fOverHourSum=0;
        String sOverHourSum="";
        // Reused for every inserted row and cleared after each insert. Keys are column names
        // followed by a tab, the value's type name and a tab. DATEFROM and DATETO carry no suffix.
        Hashtable htAttendValue=new Hashtable();
        String sTableName="";

        for (int i=0;i<alEmpID.size();i++)
        {
            sEmpID=(String)alEmpID.get(i);
            //sums are kept per employee
            fLeaveHourSum=0;
            fOverHourSum=0;

            String sAccountName="";
            String sEmpName="";
            // Both tables are filtered independently by account id and employee code. If either
            // lookup finds nothing, no row is returned and both names stay "" because of the
            // defaults above.
            String sSqlName="select a.account_code as Acc_Name,b.name as emp_name "+
                                "from essp_sys_account_t a,essp_hr_employee_main_t b "+
                                " where a.id=? and b.code=? ";
            PreparedStatement psName=conn.prepareStatement(sSqlName);
            psName.setString(1,sAccountID);
            psName.setString(2,sEmpID);
            ResultSet rsName=psName.executeQuery();
            if(rsName.next())
            {
                       sAccountName=TransNull(rsName.getString("Acc_Name"));
                       sEmpName=TransNull(rsName.getString("emp_name"));
            }
            rsName.close();
            psName.close();

            //Attendence
            //(ensure rec in DB isn't existed )
            if (!isRecExsit(sAccountID,sEmpID,sWeekBegin,sWeekEnd))
            {
            // Each entry list holds the virtual record ID at 0, the type at 1, the from date at 2,
            // the to date at 3 and Float hours at 4. It optionally holds activity data at 5-10.
            hmAttendReports=res_attendence_list.ListFromRecords(sAccountID,sEmpID,sWeekBegin,sWeekEnd);
            //calculate the sum Hours for store in DB
            for(int j=1;j<=((Integer)hmAttendReports.get("hmSize")).intValue();j++)
            {
                alAttendReport=(ArrayList)hmAttendReports.get(new Integer(j));
                if(((String)alAttendReport.get(1)).equals("Overtime"))
                    fOverHourSum+=((Float)alAttendReport.get(4)).floatValue();
                else
                    fLeaveHourSum+=((Float)alAttendReport.get(4)).floatValue();
            }
            for(int j=1;j<=((Integer)hmAttendReports.get("hmSize")).intValue();j++)
            {
                alAttendReport=(ArrayList)hmAttendReports.get(new Integer(j));
                String sVirtualRecID=(String)alAttendReport.get(0);

                sLeaveType=(String)alAttendReport.get(1);
                sDateFrom=(String)alAttendReport.get(2);
                sDateTo=(String)alAttendReport.get(3);
                fHour=((Float)alAttendReport.get(4)).floatValue();

                String sActivityName="";
                String sActvStart="";
                String sActvFinish="";
                String sUsage="";
                String sActvUsageRecID="";
                String sActvHour="";
                //(exsist activity charge information at the same time)
                if (alAttendReport.size()>=11)
                {
                    sActivityName=(String)alAttendReport.get(5);

                    sActvStart=(String)alAttendReport.get(6);
                    sActvFinish=(String)alAttendReport.get(7);

                    sActvHour=((Float)alAttendReport.get(8)).toString();
                    sUsage=(String)alAttendReport.get(9);
                    sActvUsageRecID=(String)alAttendReport.get(10);
                }

                sLeaveHourSum=String.valueOf(fLeaveHourSum);
                sOverHourSum=String.valueOf(fOverHourSum);

                htAttendValue.put("WEEKBEGINDAY\tjava.lang.String\t",sWeekBegin);
                htAttendValue.put("WEEKENDDAY\tjava.lang.String\t",sWeekEnd);

                htAttendValue.put("ACCOUNTID\tjava. lang.String\t",sAccountID);
                htAttendValue.put("ACCOUNTNAME\tjava. lang.String\t",sAccountName);
                htAttendValue.put("EMPLOYEEID\tjava.lang.String\t",(String)alEmpID.get(i));
                htAttendValue.put("EMPLOYEENAME\tjava.lang.String\t",sEmpName);

                // YEAR is the first four chars of the begin date, e.g. "2004". WEEKOFYEAR is
                // computed from the same date.
                htAttendValue.put("YEAR\tjava.lang.String\t",sWeekBegin.substring(0,4));
                htAttendValue.put("WEEKOFYEAR\tjava.lang.String\t",String.valueOf(WeekOfYear.WeekOfYear(sWeekBegin)));
                htAttendValue.put("TYPE\tjava.lang.String\t",sLeaveType);
                htAttendValue.put("DATEFROM",sDateFrom);
                htAttendValue.put("DATETO",sDateTo);
                htAttendValue.put("HOURS\tjava.lang.String\t",String.valueOf(fHour));

                htAttendValue.put("LEAVEHOURSUM\tjava.lang.String\t",sLeaveHourSum);
                htAttendValue.put("OVERHOURSUM\tjava.lang.String\t",sOverHourSum);

                // Index i pairs this employee with the hours-record ID that followed its code in
                // the message.
                htAttendValue.put("IDHOURS_ATTEND\tjava.lang.String\t",(String)alRecIDHours.get(i));

                htAttendValue.put("ACTIVITYNAME\tjava.lang.String\t",sActivityName);
                htAttendValue.put("ACTIVITYRECID\tjava.lang.String\t",sActvUsageRecID);
                htAttendValue.put("USAGE\tjava.lang.String\t",sUsage);
                htAttendValue.put("ACTIVITYSTART\tjava.lang.String\t",sActvStart);
                htAttendValue.put("ACTIVITYFINISH\tjava.lang.String\t",sActvFinish);
                htAttendValue.put("ACTIVITYHOUR\tjava.lang.String\t",sActvHour);

                sTableName="ESSP_HR_WORKLOAD_ATTENDENCE_T";
                String sSql="";
                // Each inserted row takes a fresh ID from the sequence. If the query returns no
                // row, the insert is skipped and the table keeps this record's values until the
                // next put overwrites them.
                sSql="select ESSP_HR_WORKLOAD_ATTEND_SEQ.nextval as ID from dual" ;
                System.out.println(sSql);
                ResultSet rsNewRecID=stNewRecID.executeQuery(sSql);
                if(rsNewRecID.next())
                {
                    htAttendValue.put("ID\tjava.lang.String\t",rsNewRecID.getString("ID"));
                    dbAcc.insertRowToTable(sTableName,htAttendValue);
                    htAttendValue.clear();
                    isSubmitSuccess=true;
                }

            }//handle one same employeeID into one hashtable, return here to deal with another employeeID
            }//not duplicate rec in db....

            else
            {
                sTableName="ESSP_HR_WORKLOAD_ATTENDENCE_T";
                // Existing rows are not reinserted. Every row for this account, employee and week
                // only gets its IDHOURS_ATTEND set to the ID from the message, so repeated
                // submissions do not duplicate attendance rows.
                String sSqlUpdate="update "+sTableName+" set IDHOURS_ATTEND=? "
                        +" where ACCOUNTID=?"
                        +" and EMPLOYEEID=?"
                        +" and WEEKBEGINDAY=?"
                        +" and WEEKENDDAY=? ";
                PreparedStatement psUpdate=conn.prepareStatement(sSqlUpdate);
                psUpdate.setString(1,(String)alRecIDHours.get(i));
                psUpdate.setString(2,sAccountID);
                psUpdate.setString(3,sEmpID);
                psUpdate.setString(4,sWeekBegin);
                psUpdate.setString(5,sWeekEnd);
                psUpdate.executeUpdate();
                psUpdate.close();
                htAttendValue.clear();
                isSubmitSuccess=true;
            } //rec is exsit,just do the foreign key table update OP.
        }//for record type  (for employeeID)


        return isSubmitSuccess;
    }

    /**
     * True when ListFromReported reports an hmSize above 0. A map without "hmSize" makes the
     * unboxing throw NullPointerException.
     */
    public static boolean isRecExsit(String sAccountID,String sEmpID,String sWeekBegin,String sWeekEnd) throws Exception
     {
        boolean isExsit=false;
         HashMap hmAttendReport=res_attendence_list.ListFromReported(sAccountID,sEmpID,sWeekBegin,sWeekEnd);
        if(((Integer)hmAttendReport.get("hmSize")).intValue()>0)
             isExsit=true;

         return isExsit;
    }

    /**
     * Maps null to "" and returns any other string unchanged, so missing names are stored as empty
     * text.
     */
    static String TransNull(String isNull){
        String sReturn="";
        if (isNull==null)
            return sReturn;
        else
            return isNull;
     }

    public Attend_DBReport()  {
    }



    public static void main(String[] args) {
        Attend_DBReport attend_DBReport1 = new Attend_DBReport();

        try {
            // Sample call that uses the fixed-width week format and a two-employee message ending
            // in its count.
            attend_DBReport1.SubmitInsert("803","2004-04-05~~2004-04-11","000008,1;000020,2;2");

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
       }
    }
}
