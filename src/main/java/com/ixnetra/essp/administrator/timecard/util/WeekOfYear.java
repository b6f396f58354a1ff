/*
 * Finds the serial number of the Monday-based week that contains a date, counted within the year
 * that week's Monday belongs to. It moves the date back to its Monday, then keeps stepping back
 * seven days while the year stays the same, counting each step.
 */
package com.ixnetra.essp.administrator.timecard.util;

import java.util.Calendar;

public class WeekOfYear {
    public WeekOfYear() {
    }

    /**
     * 计算日期所在周（从周一开始）在该周周一所属年份中的周序号
     * @param sDate String
     * @return int
     */
    public static int WeekOfYear(String sDate) throws Exception
    {
        // Starts at 0; the first increment below counts the week itself.
        int iSerial =0; //序列号

        // Keeps only the first 10 characters, so a trailing time part is dropped before parsing.
        if(sDate.length()>=10)
        {
            sDate = sDate.substring(0,10);
        }
        Calendar calUtil = Calendar.getInstance();
        int[] iaTmp = new int[6];
        iaTmp = DateElements.DateStringToElements(sDate);
        DateElements.ElementsToDate(iaTmp,calUtil);
        int iOffset = 0;

        //取得所采用日期的周几，1-周日，2-周一，3-周二等等,取得当前周的周一位置
        if(calUtil.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY)
        {
            iOffset = calUtil.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        }
        else
        {
            iOffset = 6 ;
        }
        // Same Monday search as WeekDay.getDaysOfWeek; a Sunday goes back 6 days.
        calUtil.add(Calendar.DAY_OF_MONTH,(0 - iOffset));
        System.out.println(": " + DateElements.DateElementsToString(calUtil));
        // The year is read from the first four characters of the formatted Monday, so that
        // formatter must begin with a four-digit year.
        String sYear = DateElements.DateElementsToString(calUtil).substring(0,4);
        boolean isContinue = true;
        iSerial++;
        // Example: 2004-01-01 is a Thursday, so its Monday is 2003-12-29. Fifty-one more steps
        // stay in 2003, and the next one reaches 2002-12-30, so the result is 52.
        while(isContinue)
        {
            calUtil.add(Calendar.DATE,-7);
            if(String.valueOf(calUtil.get(Calendar.YEAR)).equals(sYear))
            {
                iSerial++;
            }
            else
            {
                isContinue = false;
            }
        }
        return iSerial;
    }

    /**
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        WeekOfYear wy1 = new WeekOfYear();

        try
        {
            int iSerial = wy1.WeekOfYear("2004-01-01");
            System.out.println(iSerial);
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
}
