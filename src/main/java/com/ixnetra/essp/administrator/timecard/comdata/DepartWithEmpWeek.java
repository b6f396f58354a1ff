/*
 * Runs one joined query for an employee's units and returns their codes in a HashMap numbered from
 * "1", with "HMSize" holding the count.
 */
package com.ixnetra.essp.administrator.timecard.comdata;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

/**
 * Looks up the unit codes of the units an employee belongs to.
 */
public class DepartWithEmpWeek {

    /**
     * Keys "1" to "n" follow result-set order, and "HMSize" maps to n as a string. For example,
     * two units give keys "1", "2" and "HMSize" = "2", while no match gives only "HMSize" = "0".
     * Every value is a String.
     */
    public static HashMap getDepWithEmpWeek(String sEmployee, HashMap hmWeekDays)  throws Exception {
          HashMap hmReturn = new HashMap();
          DbAccessor dbAcc    = DbAccessor.getDefaultInstance();
          Connection conn = null;
          PreparedStatement statement = null;
          String sUnitID = "";

          try{
              conn = dbAcc.getConnection();
              statement =conn.prepareStatement(

                "select a.unit_id as unitid, c.unit_code as unitcode from essp_upms_unit_user a "+
                ",essp_hr_employee_main_t b,essp_upms_unit c where trim(b.emp_code)=?"+
                " and trim(a.user_id)=trim(b.code) and "+
                "trim(a.unit_id)=trim(c.unit_id) "
              );
              // A null employee code is bound as an empty string, and the code is trimmed to match
              // the trimmed emp_code column.
              statement.setString(1, TransNull(sEmployee).trim());
              ResultSet qsUnitID = statement.executeQuery();
              int iKey = 0;
              while(qsUnitID.next()) {
                  iKey ++;
                  // A null unit code is stored as an empty string, so callers never read null
                  // values.
                  hmReturn.put(String.valueOf(iKey), TransNull(qsUnitID.getString("unitcode")) );
              }
              hmReturn.put("HMSize", String.valueOf(iKey));
              dbAcc.close();
          }catch(Exception e){
              throw e;
          }
          return hmReturn;
    }

    private static String TransNull(String isNull) {
        String returnstring = "";
        if (isNull == null) {
          return returnstring;
        }
        return isNull;
    }

    public static void main(String[] args) {
        DepartWithEmpWeek departWithEmpWeek1 = new DepartWithEmpWeek();
    }
}
