/*
 * Replaces the attendance rows of one week, account and employee. It first deletes every row
 * matching those four keys. It then looks up the account code and the employee name, and inserts
 * one row per item of arraylist. Each row is built as a Hashtable of tab-separated column keys to
 * string values and handed to DbAccessor.insertRowToTable with an id drawn from a sequence. Errors
 * are printed and rethrown, and the statements and connection are closed in finally.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.administrator.timecard.util.WeekOfYear;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * @explain ： 考勤工时数据库存储处理类
 */

public class Attend_DBOper {

    /* 删除该周、该账户、该员工的原有考勤记录，再逐条插入新记录
     * 参数：arraylist 每项为一条明细，其余为账户、员工、周起止日期和工时汇总
     * 返回值：至少插入一条记录时返回true
     */
      public static boolean ChargeDBOper(ArrayList arraylist, String sAccountID, String sEmpID, String sWeekBegin, String sWeekEnd, float fSalHour, float fNosalHour)
            throws Exception
      {
        // Stays false for an empty list, so an empty list only deletes the week's rows and returns
        // false.
        boolean isSuccess = false;
      boolean isDel=false;
        Connection conn = null;
        PreparedStatement stateMent = null;
        PreparedStatement stName = null;

        try {
            //连接数据库
           DbAccessor dbAcc = DbAccessor.getDefaultInstance();
            conn = dbAcc.getConnection();
            Hashtable htDBValue = new Hashtable(); //纪录数据库存值
            String sCondition = ""; //条件sql语句
            String sql1 = "";
            String sRecID = "";
            String sType = "";
            String sDateFrom = ""; //开始日期
            String sDateTo = ""; //结束日期
            String sActDateFrom="";
            String sActDateTo="";
            String sActvMsg = "";
            Float fHour = null;
            Float factHour=null;
            float fLeaveHourSum = 0;
            String sLeaveHourSum = "";
            float fOverHourSum = 0;
            String sOverHourSum = "";
            String sTableName = "";
            int ilength = arraylist.size();
          // The delete runs before any insert, so the inserted items become the whole record for
          // that week, account and employee.
          sql1 = "Delete from essp_hr_workload_attendence_t "
               + "where WEEKBEGINDAY=? and "
               + "WEEKENDDAY=? and "
               + "ACCOUNTID =? and "
               + "EMPLOYEEID=? "
               ;
          System.out.println("del sql:" + sql1);
            stateMent = conn.prepareStatement(sql1);
            stateMent.setString(1, sWeekBegin);
            stateMent.setString(2, sWeekEnd);
            stateMent.setString(3, sAccountID);
            stateMent.setString(4, sEmpID);
            isDel=stateMent.execute();
            String sAccountName="";
            String sEmpName="";
            //查询账户名和员工名
            String sSqlName = "select a.account_code as Acc_Name,b.name as emp_name "
                + "from essp_sys_account_t a,essp_hr_employee_main_t b "
                + " where a.id=? and b.code=? "
                ;
            stName = conn.prepareStatement(sSqlName);
            stName.setString(1, sAccountID);
            stName.setString(2, sEmpID);
            ResultSet rsName=stName.executeQuery();
            // The query joins two tables, each filtered by one key, so a row comes back only if
            // both the account id and the employee code exist; otherwise both names stay "".
            if(rsName.next()){
              sAccountName = TransNull(rsName.getString("Acc_Name"));
              sEmpName = TransNull(rsName.getString("emp_name"));
            }
            rsName.close();
            for(int i=0;i<ilength;i++){
              //插入每个细项所需内容
              ArrayList atheArray=(ArrayList)arraylist.get(i);
              sType = atheArray.get(0).toString();
              sDateFrom = atheArray.get(1).toString();
              sDateTo = atheArray.get(2).toString();
              fHour = (Float)atheArray.get(3);
              sActvMsg = atheArray.get(4).toString();
              sActDateFrom =atheArray.get(5).toString();
              // Start and finish texts longer than ten characters are cut to their first ten, the
              // length of a yyyy-MM-dd date part; shorter texts pass through unchanged.
              sActDateFrom=(sActDateFrom.length()>10)?sActDateFrom.substring(0,10):sActDateFrom;
              sActDateTo =atheArray.get(6).toString();
              sActDateTo=(sActDateTo.length()>10)?sActDateTo.substring(0,10):sActDateTo;
              factHour=(Float)atheArray.get(7);
              //所有成员统一所需内容
              sLeaveHourSum = String.valueOf(fLeaveHourSum);
              sOverHourSum = String.valueOf(fOverHourSum);

              // The same Hashtable is reused for every item. Every key is put again on each pass,
              // so no value from the previous item remains. Each key joins a column name and a
              // type text with tabs, and numeric columns leave the type part empty.
              htDBValue.put("WEEKBEGINDAY\tjava.lang.String\t",sWeekBegin);
              htDBValue.put("WEEKENDDAY\tjava.lang.String\t",sWeekEnd);
              htDBValue.put("ACCOUNTID\tjava.lang.String\t",sAccountID);
              htDBValue.put("ACCOUNTNAME\tjava. lang.String\t",sAccountName);
              htDBValue.put("EMPLOYEEID\tjava.lang.String\t",sEmpID);
              htDBValue.put("EMPLOYEENAME\tjava.lang.String\t",sEmpName);
              htDBValue.put("TYPE\tjava.lang.String\t",sType);
              // YEAR is the first four characters of sWeekBegin, so a week-begin text shorter than
              // four characters throws StringIndexOutOfBoundsException.
              htDBValue.put("YEAR\tjava.lang.String\t",sWeekBegin.substring(0,4));
              htDBValue.put("WEEKOFYEAR\tjava.lang.String\t",String.valueOf(WeekOfYear.WeekOfYear(sWeekBegin)));
              htDBValue.put("DATEFROM\tjava.lang.String\t",sDateFrom);
              htDBValue.put("DATETO\tjava.lang.String\t",sDateTo);
              htDBValue.put("ACTIVITYSTART\tjava.lang.String\t",sActDateFrom);
              htDBValue.put("ACTIVITYFINISH\tjava.lang.String\t",sActDateTo);
              htDBValue.put("HOURS\t\t",String.valueOf(fHour));
              htDBValue.put("ACTIVITYHOUR\t\t",String.valueOf(factHour));
              // The same two totals go on every row: the leave-sum column takes fNosalHour and the
              // over-sum column takes fSalHour.
              htDBValue.put("LEAVEHOURSUM\t\t",String.valueOf(fNosalHour));
              htDBValue.put("OVERHOURSUM\t\t",String.valueOf(fSalHour));
              // A message containing "Please Breakdown" is stored as an empty activity name.
              if(sActvMsg.indexOf("Please Breakdown") != -1){
                 sActvMsg = "";
               }
              htDBValue.put("ACTIVITYNAME\tjava.lang.String\t",sActvMsg);
              htDBValue.put("IDHOURS_ATTEND\t\t","0");
              sTableName = "ESSP_HR_WORKLOAD_ATTENDENCE_T";
              String sID = "";
              // One sequence value is drawn per item, and it becomes that row's ID.
              String sSql = "select ESSP_HR_WORKLOAD_ATTEND_SEQ.nextval as ID from dual";
              Statement stNewRecID = conn.createStatement();
              ResultSet rsNewRecID = stNewRecID.executeQuery(sSql);
              // A row is inserted only when the sequence returns an id.
              if(rsNewRecID.next()){
                sID = rsNewRecID.getString("ID");
                System.out.println("sID:" + sID);
                htDBValue.put("ID\t\t",sID);
                dbAcc.insertRowToTable(sTableName, htDBValue);
                isSuccess = true;
              }
              rsNewRecID.close();
              stNewRecID.close();
            }
          return isSuccess;
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            isSuccess = false;
            // The exception is rethrown after printing, so callers see the failure rather than a
            // false result.
            throw e;
        }
        finally {
            // The per-item statement is closed inside the loop, so only the name query, the delete
            // statement and the connection remain to close here.
            DBConnection.close(stName, stateMent, conn);
        }
    }

  //用来判定是不是空，如果是空返回""
  static String TransNull (String isNull) {
    // Maps null to "" and returns any other string unchanged.
    String sReturn = "";
    if (isNull == null) {
      return sReturn;
    }
    else
      return isNull;
  }

}
