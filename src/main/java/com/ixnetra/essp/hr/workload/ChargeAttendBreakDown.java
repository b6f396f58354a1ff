/*
 * Clears an account's hours rows for a week. It runs the delete on essp_hr_workload_hours_t for
 * the account, begin day and end day only when res_type_list.ListFromReported returns a positive
 * "hmSize"; otherwise it changes nothing. Charge returns true on both paths unless an exception is
 * thrown.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;

public class ChargeAttendBreakDown {

    public static boolean Charge(String sAccountID,String sEmpID,String sWeekStr) throws Exception
    {
        boolean isChargeSuccess=false;

        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        Connection conn = dbAcc.getConnection();

        String sWeekBegin="";
        String sWeekEnd="";
        // Only an exact 22-char string such as "2004-04-05~~2004-04-11" is split. Any other length
        // leaves both dates as "", and those are passed to the lookup.
        if(sWeekStr.length()==22)
        {
            sWeekBegin=sWeekStr.substring(0,10);
            sWeekEnd=sWeekStr.substring(12,22);
        }

        //search records to exam whether record is existed
        HashMap hmIsReported=res_type_list.ListFromReported(sAccountID,sWeekBegin,sWeekEnd);
        // Checking containsKey first keeps a map without "hmSize" from throwing on the cast and
        // unboxing.
        if(hmIsReported.containsKey("hmSize") && ((Integer) hmIsReported.get("hmSize")).intValue() > 0)
        {
            // delete all the tables rec. with ACCOUNTID/WEEKBEGINDAY/WEEKENDDAY
            String sSql="";
            sSql="delete from essp_hr_workload_hours_t t  "+
                        "where ACCOUNTID=? "+"and WEEKBEGINDAY=? "+ " and WEEKENDDAY=? "  ;
            System.out.println("Delete Operation in Attend_CalculateAfterSave: "+sSql);
            PreparedStatement stDelete = conn.prepareStatement(sSql);
            try {
            stDelete.setString(1,sAccountID);
            stDelete.setString(2,sWeekBegin);
            stDelete.setString(3,sWeekEnd);
            // executeUpdate returns the deleted row count, so even a delete of zero rows counts as
            // success.
            boolean isDelSuccess=stDelete.executeUpdate()>=0;
            if(isDelSuccess)
                isChargeSuccess=true;
            } finally {
                // Closes the statement even when binding or executing throws.
                stDelete.close();
            }

        }
        else
        {
            isChargeSuccess=true;
        }

       return isChargeSuccess;
    }


    public ChargeAttendBreakDown() {
    }
    public static void main(String[] args) {
        ChargeAttendBreakDown chargeAttendBreakDown1 = new ChargeAttendBreakDown();

    }
}
