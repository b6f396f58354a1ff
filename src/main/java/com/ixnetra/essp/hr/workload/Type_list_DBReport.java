/*
 * Reads an account's weekly hours list from res_type_list.List. When its "Status" is "Normal", it
 * walks each entry, turning the seven daily hours into text and summing a weekly total, and takes
 * the work and attendance record lists from each entry.
 */
package com.ixnetra.essp.hr.workload;

import java.util.ArrayList;
import java.util.HashMap;

public class Type_list_DBReport {

    /**
     * Returns isSuccess, which starts false and is not reassigned in this method, so both the
     * Normal and other-status paths return false.
     */
    public static boolean ChargeReport(String sAccountID, String sWeekStr) throws
            Exception {
        boolean isSuccess = false;

        HashMap hmList = res_type_list.List(sAccountID, sWeekStr);
        ArrayList alHoursEmpIDWorkAttendRec = new ArrayList();
        String sEmpName = "";

        String sHourMon = "";
        String sHourTue = "";
        String sHourWed = "";
        String sHourThu = "";
        String sHourFri = "";
        String sHourSat = "";
        String sHourSun = "";
        float fHourSum = 0;
        String sHourSum = "";

        ArrayList alWorkRec = new ArrayList();
        String sWorkRec = "";
        ArrayList alAttendRec = new ArrayList();
        String sAttendRec = "";
        // A map without "Status" makes the cast and equals throw NullPointerException. Any value
        // other than "Normal" skips the walk entirely.
        if (((String) hmList.get("Status")).equals("Normal")) {
            for (int i = 1; i <= ((Integer) hmList.get("hmSize")).intValue();
                               i++) {
                alHoursEmpIDWorkAttendRec = (ArrayList) hmList.get(new Integer(i));
                // Entries with fewer than 10 elements are skipped. Elements 0-6 are Float hours
                // for Monday to Sunday, 7 is the employee name, 8 is the work record list and 9 is
                // the attendance record list.
                if (alHoursEmpIDWorkAttendRec.size() >= 10) {

                    sEmpName = (String) alHoursEmpIDWorkAttendRec.get(7);

                    // Days 8, 8, 8, 8, 8, 0 and 0 give sHourSum "40.0". The running total is reset
                    // to 0 afterwards so each entry's sum covers only its own week.
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(0)).floatValue();
                    sHourMon=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(0)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(1)).floatValue();
                    sHourTue=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(1)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(2)).floatValue();
                    sHourWed=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(2)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(3)).floatValue();
                    sHourThu=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(3)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(4)).floatValue();
                    sHourFri=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(4)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(5)).floatValue();
                    sHourSat=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(5)).floatValue());
                    fHourSum +=((Float)alHoursEmpIDWorkAttendRec.get(6)).floatValue();
                    sHourSun=String.valueOf(((Float)alHoursEmpIDWorkAttendRec.get(6)).floatValue());
                    sHourSum=String.valueOf(fHourSum);
                    fHourSum=0;

                    // Each entry overwrites the values from the one before, so after the loop only
                    // the last qualifying entry's values remain.
                    alWorkRec = (ArrayList) alHoursEmpIDWorkAttendRec.get(8);
                    alAttendRec = (ArrayList) alHoursEmpIDWorkAttendRec.get(9);
                }
            }
            return isSuccess;
        } else {
            return isSuccess;
        }
    }


    public Type_list_DBReport() {
    }

    public static void main(String[] args) {
        Type_list_DBReport type_list_DBReport1 = new Type_list_DBReport();

    }
}
