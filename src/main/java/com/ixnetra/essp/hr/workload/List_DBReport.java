/*
 * Writes one essp_hr_workload_hours_t row per employee for an account's week, built from
 * res_type_list.ListFromRecords. For each employee, ChargeReport updates the existing row if its
 * ISMODPERMMIT is "1". It inserts a new row with a sequence ID if none exists, and stops at the
 * first row whose change is not permitted. The returned map tells the caller which employee got
 * which hours-row ID and whether every change was allowed.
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

public class List_DBReport {

    /**
     * The result holds entries under keys 1 to "hmSize", each [success flag text, employee ID,
     * hours-row ID]. It also holds "isModPermmited" as "1", or as "0" after a refused change.
     */
    public static HashMap ChargeReport(String sAccountID,String  sWeekStr) throws Exception
    {
        HashMap hmListDBOper=new HashMap();
        boolean isHourSucess=false;

        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        Connection conn = dbAcc.getConnection();
        Statement statement = conn.createStatement();
        try {

        // The same fixed-width week string is used: chars 0-9 are the begin date and chars 12-21
        // the end date.
        String sWeekBegin=sWeekStr.substring(0,10);
        String sWeekEnd=sWeekStr.substring(12,22);

        String sRecIDHours="";
        String sTableName="";

        HashMap hmList=res_type_list.ListFromRecords(sAccountID,sWeekBegin,sWeekEnd);
        ArrayList alHoursEmpIDWorkAttendRec=new ArrayList();

        String sEmpID="";
        String sEmpName="";
        String sDeptID="";
        String sDeptName="";
        String sAccountName="";

        String sHourMon="";
        String sHourTue="";
        String sHourWed="";
        String sHourThu="";
        String sHourFri="";
        String sHourSat="";
        String sHourSun="";
        float fHourSum=0;
        String sHourSum="";

        ArrayList alHourEmpIDRec=new ArrayList();

        boolean isModPermmited=true;

        int iDBCount=0;
        ArrayList alListDB;
        // Entries with fewer than two elements are skipped. Element 0 is the hours list: Float
        // hours for Monday to Sunday at 0-6, then employee ID, name, department ID, department
        // name and account name at 7-11.
        for(int i=1;i<=((Integer)hmList.get("hmSize")).intValue();i++)
        {
            alHoursEmpIDWorkAttendRec=(ArrayList)hmList.get(new Integer(i));
            if(alHoursEmpIDWorkAttendRec.size()>=2)
            {
                //hours for one EmpID into one Database
              alHourEmpIDRec=(ArrayList)alHoursEmpIDWorkAttendRec.get(0);

              alListDB=new ArrayList();

              if(alHourEmpIDRec.size()>=12)
              {
                  sEmpID=(String)alHourEmpIDRec.get(7);
                  sEmpName=(String)alHourEmpIDRec.get(8);
                  sDeptID=(String)alHourEmpIDRec.get(9);
                  sDeptName=(String)alHourEmpIDRec.get(10);
                  sAccountName=(String)alHourEmpIDRec.get(11);

                  // The seven days are summed into fHourSum, which is reset after formatting so
                  // the next employee starts from 0.
                  fHourSum += ((Float)alHourEmpIDRec.get(0)).floatValue();
                  sHourMon=String.valueOf(((Float)alHourEmpIDRec.get(0)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(1)).floatValue();
                  sHourTue=String.valueOf(((Float)alHourEmpIDRec.get(1)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(2)).floatValue();
                  sHourWed=String.valueOf(((Float)alHourEmpIDRec.get(2)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(3)).floatValue();
                  sHourThu=String.valueOf(((Float)alHourEmpIDRec.get(3)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(4)).floatValue();
                  sHourFri=String.valueOf(((Float)alHourEmpIDRec.get(4)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(5)).floatValue();
                  sHourSat=String.valueOf(((Float)alHourEmpIDRec.get(5)).floatValue());
                  fHourSum += ((Float)alHourEmpIDRec.get(6)).floatValue();
                  sHourSun=String.valueOf(((Float)alHourEmpIDRec.get(6)).floatValue());
                  sHourSum=String.valueOf(fHourSum);
                  fHourSum=0;

                  Hashtable htHoursValue=new Hashtable();
                  htHoursValue.put("WEEKBEGINDAY\tjava.lang.String\t",sWeekBegin);
                  htHoursValue.put("WEEKENDDAY\tjava.lang.String\t",sWeekEnd);
                  htHoursValue.put("ACCOUNTID\tjava.lang.String\t",sAccountID);
                  htHoursValue.put("ACCOUNTNAME\tjava.lang.String\t",sAccountName);
                  htHoursValue.put("EMPLOYEEID\tjava.lang.String\t",sEmpID);
                  htHoursValue.put("EMPLOYEENAME\tjava.lang.String\t",sEmpName);
                  htHoursValue.put("YEAR\tjava.lang.String\t",sWeekBegin.substring(0,4));
                  htHoursValue.put("WEEKOFYEAR\tjava.lang.String\t",String.valueOf(WeekOfYear.WeekOfYear(sWeekBegin)));
                  htHoursValue.put("DEPARTMENTID\tjava.lang.String\t",sDeptID);
                  htHoursValue.put("DEPARTMENTNAME\tjava.lang.String\t",sDeptName);
                  // Day values keep at most four chars of their float text and the total at most
                  // five. For example, 7.5 stays "7.5", 10.25 becomes "10.2" and a total of 123.25
                  // becomes "123.2".
                  htHoursValue.put("MONDAY\tjava.lang.String\t",(sHourMon.length()>=4)?sHourMon.substring(0,4):sHourMon);
                  htHoursValue.put("TUESDAY\tjava.lang.String\t",(sHourTue.length()>=4)?sHourTue.substring(0,4):sHourTue);
                  htHoursValue.put("WEDNESDAY\tjava.lang.String\t",(sHourWed.length()>=4)?sHourWed.substring(0,4):sHourWed);
                  htHoursValue.put("THURSDAY\tjava.lang.String\t",(sHourThu.length()>=4)?sHourThu.substring(0,4):sHourThu);
                  htHoursValue.put("FRIDAY\tjava.lang.String\t",(sHourFri.length()>=4)?sHourFri.substring(0,4):sHourFri);
                  htHoursValue.put("SATURDAY\tjava.lang.String\t",(sHourSat.length()>=4)?sHourSat.substring(0,4):sHourSat);
                  htHoursValue.put("SUNDAY\tjava.lang.String\t",(sHourSun.length()>=4)?sHourSun.substring(0,4):sHourSun);
                  htHoursValue.put("HOURSUM\tjava.lang.String\t",(sHourSum.length()>=5)?sHourSum.substring(0,5):sHourSum);
                  // Every row written here is marked as modifiable, so a later ChargeReport for
                  // the same week may update it again.
                  htHoursValue.put("ISMODPERMMIT\tjava.lang.String\t","1");

                  sTableName="essp_hr_workload_hours_t";

                  String sSql="";
                  // Looks for an existing row for the same account, employee and week to choose
                  // between update and insert.
                  sSql=   "select ID,ISMODPERMMIT from essp_hr_workload_hours_t "+
                               "where accountid=?"+  " and EMPLOYEEID=?"+
                               " and weekbeginday=? "+   " and weekendday=? ";
                  System.out.println(sSql);
                  PreparedStatement stRecExsit=conn.prepareStatement(sSql);
                  stRecExsit.setString(1,sAccountID);
                  stRecExsit.setString(2,sEmpID);
                  stRecExsit.setString(3,sWeekBegin);
                  stRecExsit.setString(4,sWeekEnd);
                  ResultSet rsRecExsit=stRecExsit.executeQuery();
                  if(rsRecExsit.next())//rec is existed
                  {
                      if(rsRecExsit.getString("ISMODPERMMIT").equals("1"))//mod have been permitted
                      {
                          // The existing row's ID is appended into the WHERE condition, and that
                          // same ID is reported back to the caller.
                          String sCondition="ID="+rsRecExsit.getString("ID");
                          dbAcc.updateTable(sTableName,htHoursValue,sCondition);

                          isHourSucess=true;
                          sRecIDHours=rsRecExsit.getString("ID");

                      }
                      else //Mod is forbidden
                      {
                          // Leaving the loop keeps the rows already written for earlier employees.
                          // No entry is added for this employee, and the result reports "0".
                          isModPermmited=false;

                          break;

                      }
                   }

                   else//record is not exsit.
                   {
                      // A new row gets its ID from the sequence, and the insert runs only once an
                      // ID has been obtained.
                      ResultSet rsRecID=statement.executeQuery("select ESSP_HR_WORKLOAD_HOURS_SEQ.nextval as ID from dual");
                      if(rsRecID.next())
                         sRecIDHours=rsRecID.getString("ID");
                      rsRecID.close();
                      if(!sRecIDHours.equals(""))
                      {
                            htHoursValue.put("ID\tjava.lang.String\t",sRecIDHours);
                            dbAcc.insertRowToTable(sTableName,htHoursValue);
                            isHourSucess=true;
                      }
                   }
                  rsRecExsit.close();
                  stRecExsit.close();

                 alListDB.add(String.valueOf(isHourSucess));
                 alListDB.add(sEmpID);
                 alListDB.add(sRecIDHours);

                 iDBCount+=1;
                 hmListDBOper.put(new Integer(iDBCount),alListDB);

                 // The map keeps the list just stored. Cloning first gives alListDB a separate
                 // list, so clearing it cannot empty the stored entry.
                 alListDB=(ArrayList)alListDB.clone();
                 alListDB.clear();

              }



           }
        }//for hmList

        // hmSize counts only the entries actually stored, which can be fewer than the source
        // entries after skips or a break.
        hmListDBOper.put("hmSize",new Integer(iDBCount));
        hmListDBOper.put("isModPermmited",(isModPermmited)?"1":"0");

       return hmListDBOper;
        } finally {
            // The shared statement used for sequence queries is closed on every exit, including
            // exceptions.
            statement.close();
        }
    }


    public List_DBReport() {
    }
    public static void main(String[] args) {
        List_DBReport list_DBReport1 = new List_DBReport();

    }
}
