/*
 * Reads employees with status NORMAL whose emp_code starts with ENO-WH or WH and returns them in a
 * HashMap numbered from "1".
 */
package com.ixnetra.essp.administrator.timecard.comdata;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;

/**
 * Lists the normal employees as "code#emp_code" entries.
 */
public class EmpWithWeek {

    /**
     * Keys "1" to "n" follow emp_code order, and each value joins the trimmed CODE and EMP_CODE
     * with "#". "HMSize" holds n as a string, which is "0" when nothing matches.
     */
    public static HashMap getEmpWithWeek(HashMap hmWeekDays)  throws Exception {
          HashMap hmReturn = new HashMap();
          DbAccessor dbAcc    = DbAccessor.getDefaultInstance();
          Connection conn = null;
          Statement statement = null;
          try{
              conn = dbAcc.getConnection();
              statement =conn.createStatement();

              ResultSet qsEMP = statement.executeQuery(

                "select trim(CODE),trim(EMP_CODE) from ESSP_HR_EMPLOYEE_MAIN_T "+
                "where (emp_code like 'ENO-WH%' or emp_code like 'WH%') and status='NORMAL' order by emp_code"
              );

              int iKey = 0;
              while(qsEMP.next()) {
                  iKey ++;
                  hmReturn.put(String.valueOf(iKey), qsEMP.getString(1)+"#"+qsEMP.getString(2) );
              }
              hmReturn.put("HMSize", String.valueOf(iKey));
              dbAcc.close();

          }catch(Exception e){
              throw e;
          }
          return hmReturn;
    }

    public static void main(String[] args) {
        EmpWithWeek empWithWeek1 = new EmpWithWeek();
    }
}
