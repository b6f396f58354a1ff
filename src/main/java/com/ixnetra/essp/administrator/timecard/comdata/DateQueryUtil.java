/*
 * Builds Oracle TO_DATE(...) literals, from a Calendar or a date string, for splicing into SQL.
 * The CompWith methods first move the time to the start or end of the working day. Those two hours
 * are held in static fields, 9 and 18 by default, and setDayWorkTime changes them for every later
 * call.
 */
package com.ixnetra.essp.administrator.timecard.comdata;

import com.ixnetra.essp.administrator.timecard.util.DateElements;
import com.ixnetra.essp.administrator.timecard.util.WeekDay;

import java.util.Calendar;

public class DateQueryUtil{

    private static int iDayWorkBegin = 9;
    private static int iDayWorkEnd = 18;

    /**
     * With isAll the full date-time is formatted against 'YYYY-MM-DD HH24:MI:SS'; otherwise only
     * the date is used, against 'YYYY-MM-DD'. In both cases the string passes through
     * WeekDay.StrMonthAdjust first.
     */
    public static String ToDate(Calendar aCal  , boolean isAll) throws Exception{
        String sReturn = "TO_DATE";
        String sCalStr = "";
        String sConst = "";
        if(isAll){
            sCalStr = WeekDay.StrMonthAdjust(
                    DateElements.DateElementsToString(aCal, isAll));
            sConst = "YYYY-MM-DD HH24:MI:SS";
        }else{
            sCalStr = WeekDay.StrMonthAdjust(
                                DateElements.DateElementsToString(aCal));
            sConst = "YYYY-MM-DD";
        }
        sReturn = sReturn + "(" + "'" + sCalStr + "'" + ", " + "'" + sConst + "'" + ")";
        return sReturn;
    }

    /**
     * The string is used as given, apart from StrMonthAdjust. Without isAll, only strings of at
     * most 10 characters, a bare date, are formatted.
     */
    public static String ToDate(String sDay  , boolean isAll) throws Exception{
        String sReturn = "TO_DATE";
        String sCalStr = "";
        String sConst = "";
        if(isAll){
            sCalStr = WeekDay.StrMonthAdjust(sDay);
            sConst = "YYYY-MM-DD HH24:MI:SS";
        }else if(sDay.length() <= 10){
            sCalStr = WeekDay.StrMonthAdjust(sDay);
            sConst = "YYYY-MM-DD";
        }
        sReturn = sReturn + "(" + "'" + sCalStr + "'" + ", " + "'" + sConst + "'" + ")";
        return sReturn;
    }

    /**
     * Strings shorter than 19 characters, too short for a full date-time, yield an empty string.
     * Otherwise the hour becomes the work start and the minute 0, while the date and seconds are
     * kept. With the defaults, 14:30:15 becomes 09:00:15.
     */
    public static String CompWithBigerThan(String sDay) throws Exception{
        if (sDay.length() >= 19) {
            int[] iaElements = new int[6];
            iaElements = DateElements.DateStringToElements(sDay);
            iaElements[3] = getDayWorkBegin(); //设置开始时间
            iaElements[4] = 0;
            sDay = DateElements.DateElementsToString(iaElements[0], iaElements[1],
                iaElements[2], iaElements[3], iaElements[4], iaElements[5]);
            return ToDate(sDay, true);
        }
        return "";
    }

    /**
     * Same as the string form of CompWithBigerThan, but the hour moves to the work end, 18 by
     * default, so 14:30:15 becomes 18:00:15.
     */
    public static String CompWithLessThan(String sDay) throws Exception{
        if (sDay.length() >= 19) {
            int[] iaElements = new int[6];
            iaElements = DateElements.DateStringToElements(sDay);
            iaElements[3] = getDayWorkEnd(); //设置结束时间
            iaElements[4] = 0;
            sDay = DateElements.DateElementsToString(iaElements[0], iaElements[1],
                iaElements[2], iaElements[3], iaElements[4], iaElements[5]);
            return ToDate(sDay, true);
        }
        return "";
    }

    /**
     * Works on a clone, so the caller's Calendar is left unchanged; the seconds stay as they were.
     */
    public static String CompWithBigerThan(Calendar aCal   ) throws Exception{
        Calendar Clone = (Calendar)aCal.clone();
        Clone.set(Calendar.HOUR_OF_DAY , getDayWorkBegin()) ; //设置开始时间
        Clone.set(Calendar.MINUTE , 0) ;
        return ToDate(Clone , true);
    }

    public static String CompWithLessThan(Calendar aCal  ) throws Exception{
        Calendar Clone = (Calendar)aCal.clone();
        Clone.set(Calendar.HOUR_OF_DAY , getDayWorkEnd());  //设置结束时间
        Clone.set(Calendar.MINUTE , 0) ;
        return ToDate(Clone , true);
    }

    /**
     * Replaces the shared hours that all four CompWith methods use from then on.
     */
    public static void setDayWorkTime(int iBegin, int iEnd) {
        iDayWorkBegin = iBegin;
        iDayWorkEnd = iEnd;
    }

    public static int getDayWorkBegin() {
        return iDayWorkBegin;
    }

    public static int getDayWorkEnd() {
        return iDayWorkEnd;
    }

    public static void main(String[] args) {
        DateQueryUtil dateQueryUtil1 = new DateQueryUtil();
    }
}
