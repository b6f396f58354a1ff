/*
 * Turns a date into the Monday-to-Sunday week around it, keeping only the days that fall in that
 * date's month, and answers questions about such a week. getDaysOfWeek builds a HashMap from
 * position keys "1" (Monday) to "7" (Sunday) to Calendar copies. getFirstDay, getLastDay and
 * isReqCalContained read that map back as strings through DateElements. Months given to
 * getDaysOfWeek are Calendar's zero-based months, which TransCalMonth produces from 1 to 12.
 * NextDay and StrMonthAdjust work on date strings split by DateElements.DateStringToElements, and
 * NextDay feeds element 1 straight into Calendar.MONTH.
 */
package com.ixnetra.essp.administrator.timecard.util;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 按周取得日期的工具类，一周从周一开始。
 */

public class WeekDay {
    public WeekDay() {
    }

    /**
     *把普通的默认的月份转换成Java的Calendar可以识别的偏移月矢量值。
     * @param iNormalMonth int
     * @return int
     */
    public static int TransCalMonth(int iNormalMonth)
    {
        // Maps 1..12 to 0..11, for example 4 (April) to 3. Any other input, such as 0 or 13, falls
        // to the default branch and returns 0, which Calendar reads as January.
        int iCalMonth = 0;
        switch(iNormalMonth)
        {
            case 1:
                iCalMonth = 0;
                break;
            case 2:
                iCalMonth = 1;
                break;
            case 3:
                iCalMonth = 2;
                break;
            case 4:
                iCalMonth = 3;
                break;
            case 5:
                iCalMonth = 4;
                break;
            case 6:
                iCalMonth = 5;
                break;
            case 7:
                iCalMonth = 6;
                break;
            case 8:
                iCalMonth = 7;
                break;
            case 9:
                iCalMonth = 8;
                break;
            case 10:
                iCalMonth = 9;
                break;
            case 11:
                iCalMonth = 10;
                break;
            case 12:
                iCalMonth = 11;
                break;
            default:
                break;
        }
        return iCalMonth;
    }

    /**
     *
     * @param iYear int
     * @param iCalMonth int
     * @param iDay int
     * @return HashMap
     */
    public static HashMap getDaysOfWeek(int iYear,int iCalMonth,int iDay)
    {
        // iCalMonth must already be zero-based. set(y,m,d) keeps the current time of day from
        // getInstance, so every stored copy carries that time. Calendar is lenient by default, so
        // an out-of-range day rolls into a neighbouring month.
        Calendar calUtil = Calendar.getInstance();
        HashMap hmDaysofWeek = new HashMap();
        calUtil.set(iYear,iCalMonth,iDay);
        int iOffset = 0;

        //取得所采用日期的周几，1-周日，2-周一，3-周二等等,取得当前周的周一位置
        if(calUtil.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY)
        {
            // Example: a Wednesday has DAY_OF_WEEK 4, and 4 - MONDAY(2) = 2 days back to Monday.
            // Sunday (1) would give -1, which is why it takes the else branch and goes back 6 days
            // to the previous Monday.
            iOffset = calUtil.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        }
        else
        {
            iOffset = 6 ;
        }
        // Moves to the week's Monday, which may lie in the previous month.
        calUtil.add(Calendar.DAY_OF_MONTH,(0 - iOffset));

        // Position i is Monday+(i-1), and days outside iCalMonth leave their key absent. Example:
        // 2004-04-01 is a Thursday, so the walk starts at 2004-03-29; keys "1".."3" (29–31 March)
        // are skipped and keys "4".."7" hold 1–4 April.
        for(int i=1;i<=7;i++)
        {
            //在当前月份之内的日期加入
            if(calUtil.get(Calendar.MONTH)==iCalMonth)
            {
                // Stores a clone because calUtil keeps moving; storing calUtil itself would make
                // every entry the same object, ending on the day after Sunday.
                hmDaysofWeek.put(String.valueOf(i),calUtil.clone());
                System.out.println("HM.put: " +
                DateElements.DateElementsToString((Calendar)hmDaysofWeek.get(String.valueOf(i))));
            }
            // Advances even for skipped days so that each key stays tied to its weekday.
            calUtil.add(Calendar.DAY_OF_MONTH,1);
        }
        // Holds between one and seven entries when the day is valid for the month. If the month is
        // outside 0..11, lenient rolling means MONTH never matches and the map is empty.
        return hmDaysofWeek;
    }


    public static int[] NextDay(String sLastDay) throws Exception
    {
        // The parser's array replaces this one. Only elements 0 to 2 are rewritten below, and any
        // later elements come back as parsed.
        int[] iaReturn = new int[6];
        try
        {
            DateElements de = new DateElements();
            iaReturn = DateElements.DateStringToElements(sLastDay);
            // Works the same way as the stepping in getDaysOfWeek: for example, elements {2004, 1,
            // 29} set 29 February 2004, one day is added, and {2004, 2, 1} comes back, with the
            // month as Calendar counts it.
            Calendar aCal = Calendar.getInstance();
            aCal.set(Calendar.YEAR,iaReturn[0]);
            aCal.set(Calendar.MONTH,iaReturn[1]);
            aCal.set(Calendar.DAY_OF_MONTH,iaReturn[2]);
            aCal.add(Calendar.DAY_OF_MONTH,1);
            iaReturn[0] = aCal.get(Calendar.YEAR);
            iaReturn[1] = aCal.get(Calendar.MONTH);
            iaReturn[2] = aCal.get(Calendar.DAY_OF_MONTH);
        }
        catch(Exception e)
        {
            throw e;
        }
        return iaReturn;

    }

    /**
     *
     * @param hmWeekDay HashMap
     * @return String
     */
    public static String getFirstDay(HashMap hmWeekDay)
    {
        // Takes the lowest present key, i.e. the earliest in-month day of the week; in the April
        // 2004 example that is key "4", 1 April. With an empty map the current date from
        // getInstance is formatted instead.
        String sFirstDay = "";
        Calendar calFirst = Calendar.getInstance();
        for(int i=1;i<=7;i++)
        {
            if(hmWeekDay.get(String.valueOf(i))!=null)
            {
                calFirst = (Calendar)hmWeekDay.get(String.valueOf(i));
                break;
            }
        }
        sFirstDay = DateElements.DateElementsToString(calFirst);
        return sFirstDay;

    }

    /**
     *
     * @param hmWeekDay HashMap
     * @return String
     */
    public static String getLastDay(HashMap hmWeekDay)
    {
        // Scans from Sunday backwards, so the result is the latest in-month day; an empty map
        // falls back to the current date.
        String sLastDay = "";
        Calendar calLast = Calendar.getInstance();

        for(int i=7;i>=1;i--)
        {
            if(hmWeekDay.get(String.valueOf(i))!=null)
            {
                calLast = (Calendar)hmWeekDay.get(String.valueOf(i));
                break;
            }
        }
        sLastDay = DateElements.DateElementsToString(calLast);

        return sLastDay;
    }

    /**
     *
     * @param hmWeekDay HashMap
     * @return String
     */
    public static String getFirstDay(HashMap hmWeekDay,boolean isAll)
    {
        // Same search as the one-argument getFirstDay; isAll only chooses the two-argument
        // DateElementsToString overload for the result.
        String sFirstDay = "";
        Calendar calFirst = Calendar.getInstance();

        for(int i=1;i<=7;i++)
        {
            if(hmWeekDay.get(String.valueOf(i))!=null)
            {
                calFirst = (Calendar)hmWeekDay.get(String.valueOf(i));
                break;
            }
        }
        if(isAll)
        {
            sFirstDay = DateElements.DateElementsToString(calFirst,true);
        }
        else
        {
            sFirstDay = DateElements.DateElementsToString(calFirst);
        }
        return sFirstDay;

    }

    /**
     *
     * @param hmWeekDay HashMap
     * @return String
     */
    public static String getLastDay(HashMap hmWeekDay,boolean isAll)
    {
        // Same backward search as the one-argument getLastDay, with isAll choosing the
        // two-argument formatter.
        String sLastDay = "";
        Calendar calLast = Calendar.getInstance();

        for(int i=7;i>=1;i--)
        {
            if(hmWeekDay.get(String.valueOf(i))!=null)
            {
                calLast = (Calendar)hmWeekDay.get(String.valueOf(i));
                break;
            }
        }
        if(isAll)
        {
            sLastDay = DateElements.DateElementsToString(calLast,true);
        }
        else
        {
            sLastDay = DateElements.DateElementsToString(calLast);
        }
        return sLastDay;
    }

    /**
     *
     * @param sRequireCal String
     * @param hmWeekCal HashMap
     * @return boolean
     */
    public static boolean isReqCalContained(String sRequireCal,HashMap hmWeekCal)
    {
        // Compares strings, so sRequireCal must be in the one-argument DateElementsToString format
        // to ever match. A null sRequireCal throws NullPointerException as soon as one entry is
        // present.
        int i;
        boolean isContained = false;
        Object OCal;
        Calendar calEveryone;
        String sEveryoneContained = "";

        for(i=1;i<=7;i++)
        {
            OCal = hmWeekCal.get(String.valueOf(i));
            if(OCal!=null)
            {
                calEveryone = (Calendar)OCal;
                // TransNull turns a null format result into "", so a null never reaches the
                // comparison.
                sEveryoneContained = TransNull(DateElements.DateElementsToString(calEveryone));
                if(sRequireCal.equals(sEveryoneContained))
                {
                    isContained = true;
                }
            }
        }
        return isContained;
    }

    /**
     *
     * @param sInOut String
     * @return String
     */
    public static String StrMonthAdjust(String sInOut) throws Exception
    {

        // Splits the string, adds one to element 1 and formats again. Input longer than 10
        // characters, such as one with a time part, is rebuilt with the six-element overload;
        // otherwise only year, month and day are kept.
        DateElements de = new DateElements();
        int[] iaMonthAdjust = new int[6];
        iaMonthAdjust = DateElements.DateStringToElements(sInOut);
        iaMonthAdjust[1] = iaMonthAdjust[1]+1;
        if(sInOut.length()>10)
        {
            sInOut = DateElements.DateElementsToString(iaMonthAdjust[0],
                iaMonthAdjust[1],iaMonthAdjust[2],iaMonthAdjust[3],
                iaMonthAdjust[4],iaMonthAdjust[5]);
        }
        else
        {
            sInOut = DateElements.DateElementsToString(iaMonthAdjust[0],
                iaMonthAdjust[1],iaMonthAdjust[2]);
        }

        return sInOut;
    }

    /**
     *
     * @param isNull String
     * @return String
     */
    public static String TransNull(String isNull)
    {
        // Returns "" for null and the argument itself otherwise.
        String returnstring = "";
        if(isNull==null)
        {
        }
        else
        {
            returnstring = "";
            returnstring = isNull;
        }
        return returnstring;
    }

    /**
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        // Demo run: builds the week of 2004-04-07 (month 4 becomes 3), prints its bounds, steps
        // one day past the last day, then builds and prints the week of that next day.
        WeekDay weekDay1 = new WeekDay();
        System.out.println("Following is " +
                           "weekDay1.getDaysOfWeek(int,int,int)");

        //TESTING FIELD
        HashMap hmTest = new HashMap();
        hmTest = weekDay1.getDaysOfWeek(2004,weekDay1.TransCalMonth(4),7);
        String sFirstDay = weekDay1.getFirstDay(hmTest);
        String sLastDay = weekDay1.getLastDay(hmTest);
        System.out.println(sFirstDay + "," + sLastDay);
        int[] iaNextDay = new int[6];
        try
        {
            iaNextDay = weekDay1.NextDay(sLastDay);
            for(int i=0;i<iaNextDay.length;i++)
            {
                System.out.println(iaNextDay[i]);
            }
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
        }
        // If NextDay threw, iaNextDay is still the zero-filled array created above, and those
        // zeros are passed on here.
        hmTest = weekDay1.getDaysOfWeek(iaNextDay[0],iaNextDay[1],iaNextDay[2]);
        sFirstDay = weekDay1.getFirstDay(hmTest);
        sLastDay = weekDay1.getLastDay(hmTest);
        System.out.println("Next day again(2004-feb-01): " + sFirstDay + "," +
                           sLastDay);

        try
        {
            iaNextDay = weekDay1.NextDay(sLastDay);
            for(int i=0;i<iaNextDay.length;i++)
            {
                System.out.println(iaNextDay[i]);
            }
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
        }

    }

}
