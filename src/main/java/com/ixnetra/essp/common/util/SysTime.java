/*
 * Formats the current local date and time in several fixed patterns, and computes calendar facts
 * such as weekday, week of month and month length from date strings. Each static getter constructs
 * a SysTime, whose constructor reads the clock once and overwrites all the shared static strings,
 * and then returns the one it needs. The parsing helpers each build their own SimpleDateFormat and
 * Calendar, so they share no state with the clock getters.
 */
package com.ixnetra.essp.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 系统时间类
 */

public class SysTime {
    /**
     * Static fields are refilled on every construction; all eight come from the same Calendar
     * reading, so they describe one instant.
     */
    private static String sysDate;
    private static String sysTime;
    private static String sysDate2;
    private static String sysTime2;
    private static String sysDateSlash;
    private static String sysTimeSemicolon;
    private static String sysDateCN;
    private static String sysTimeCN;

    public SysTime() {
        Calendar cal = Calendar.getInstance();

        int yy = cal.get(Calendar.YEAR);
        String years = String.valueOf(yy);

        // Calendar months are zero-based, so one is added to get 1 to 12.
        int mm = cal.get(Calendar.MONTH) + 1;
        String months = fillZero(mm);

        int dd = cal.get(Calendar.DATE);
        String days = fillZero(dd);

        int hh = cal.get(Calendar.HOUR_OF_DAY);
        String hours = fillZero(hh);

        int ms = cal.get(Calendar.MINUTE);
        String minutes = fillZero(ms);

        int ss = cal.get(Calendar.SECOND);
        String seconds = fillZero(ss);

        sysDate = years + "-" + months + "-" + days;
        sysDate2 = years + months+days;
        // For example, 11 October 2003 at 9:05:03 gives sysTime "2003-10-11_09:05:03" and sysTime2
        // "090503".
        sysTime = sysDate + "_" + hours+":"+minutes+":"+seconds;
        sysTime2= hours + minutes+seconds;
        sysDateSlash = years + "/" + months + "/" + days;
        sysTimeSemicolon = sysDate + " " + hours+ ":" + minutes + ":" + seconds;
        // The Chinese forms use the same padded numbers, with unit characters in place of
        // separators.
        sysDateCN = years + "年" + months + "月" + days +"日";
        sysTimeCN = sysDateCN + " " + hours+ "时" + minutes + "分" + seconds + "秒"; 
    }

    public static String getSysTime() {
        // The new instance is discarded; its constructor only serves to refresh the static fields
        // before the read.
        new SysTime(); 
        return sysTime;
    }

    public static String getSysTime2() {
        new SysTime();
        return sysTime2;
    }
    
    public static String getSysDate() {
        new SysTime(); 
        return sysDate;
    }

    public static String getSysDate2() {
        new SysTime(); 
        return sysDate2;
    }
    public static String getSysDateSlash() {
        new SysTime();
        return sysDateSlash;
    }
    public static String getSysTimeSemicolon() {
        new SysTime();
        return sysTimeSemicolon;
    }
    public static String getSysDateCN() {
        new SysTime();  
        return sysDateCN;
    }
    public static String getSysTimeCN() {
        new SysTime(); 
        return sysTimeCN;
    }
    
    private static String fillZero(int value) {
        // Pads single digits to two characters, so 7 becomes "07" while 12 stays "12".
        if (value < 10) {
            return "0" + String.valueOf(value);
        } else {
            return String.valueOf(value);
        }
    }       
    /**
     *  获取时间处于所在月的周数
     *  时间格式"2003-10-11"
     *
     */
    public static  String getMonthWeek(String inString) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
      // Parsing with a ParsePosition returns null instead of throwing when the text does not match
      // the pattern.
      java.util.Date date  =   sdf.parse(inString,new java.text.ParsePosition(0));
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      // WEEK_OF_MONTH follows the default locale's first day of week and minimal days in the first
      // week.
      return calendar.get(calendar.WEEK_OF_MONTH)+"";
    }
     /**
     *  获取当前时间处于所在周的第几天
     *  时间格式"20031011"
     */ 
    public static  int getWeekN(String sDay) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
      java.util.Date date  =   sdf.parse(sDay,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting one gives Sunday 0
      // through Saturday 6; 20031011 is a Saturday and returns 6.
      return calendar.get(calendar.DAY_OF_WEEK)-1;
    }

    /**
     *  获取当前时间处于所在月的天数
     *  时间格式"20031011"
     */
    public static  int getMonthE(String sDay) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
      java.util.Date date  =   sdf.parse(sDay,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      int month = calendar.get(calendar.MONTH);
      int year = calendar.get(calendar.YEAR);
      // The deprecated Date constructor takes the year minus 1900 and a zero-based month; for
      // 20030215 it builds 1 March 2003, and stepping back one day gives 28 February, so the
      // method returns 28. A month value of 12 rolls over into January of the next year.
      java.util.Date nextMonthDay = new java.util.Date(year-1900,month+1,1);
      java.util.Date MonthEndDay = new java.util.Date(nextMonthDay.getTime()-1000*3600*24);
      calendar.setTime(MonthEndDay);
      return calendar.get(calendar.DATE);
    }
   public static int getMonthE(String  syear, String smonth){ 
       SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
       // The pieces are joined directly, so smonth must have two digits: "2003" and "02" give
       // "20030201".
       java.util.Date date  =   sdf.parse(syear+smonth+"01",new java.text.ParsePosition(0)); 
       java.util.Calendar calendar=java.util.Calendar.getInstance();
       calendar.setTime(date);
       int month = calendar.get(calendar.MONTH);
       int year = calendar.get(calendar.YEAR);
       java.util.Date nextMonthDay = new java.util.Date(year-1900,month+1,1);
       java.util.Date MonthEndDay = new java.util.Date(nextMonthDay.getTime()-1000*3600*24);
       calendar.setTime(MonthEndDay);
       return calendar.get(calendar.DATE);

   }
    /**
     *  获取当前时间处于所在周的一周
     *  时间格式20030909
     */
    public static  String[] getWeekDays(String sDay) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
      java.util.Date date  = sdf.parse(sDay,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      int dayOfWeek=calendar.get(calendar.DAY_OF_WEEK)-1;
      // Steps back dayOfWeek whole days to the Sunday that starts the week; for 20030909, a
      // Tuesday, that is 20030907, and the array holds 20030907 through 20030913.
      java.util.Date firstDay =new java.util.Date(date.getTime()-1000*3600*24*dayOfWeek);//一周的第一天
      String allDay[] = new String[7];
      for(int i=0;i<7;i++){
        java.util.Date currentDay = new java.util.Date(firstDay.getTime()+1000*3600*24*i);
        // Each day is also printed to standard output.
        System.out.println(currentDay);
        calendar.setTime(currentDay);
        allDay[i] = sdf.format(currentDay);
      }
      return allDay;
    }
    
    /**
     *  获取当前年
     *  时间格式"2009-02-20"
     */ 
    public static  String getYear(String inString) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
      java.util.Date date  =   sdf.parse(inString,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      return calendar.get(calendar.YEAR)+"";
    }

    /**
     *  获取当前月
     *  时间格式"2009-02-20"
     */ 
    public static  String getMonth(String inString) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
      java.util.Date date  =   sdf.parse(inString,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      // Returns the zero-based month, so "2009-02-20" gives "1".
      return calendar.get(calendar.MONTH)+""; 
    } 
     /**
     *  获取当前月天
     *  时间格式"2009-02-20"
     */ 
    public static  String getMonthDay(String inString) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
      java.util.Date date  =   sdf.parse(inString,new java.text.ParsePosition(0)); 
      java.util.Calendar calendar=java.util.Calendar.getInstance();
      calendar.setTime(date);
      return calendar.get(calendar.DAY_OF_MONTH)+""; 
    }     

    public static void main(String[] args)
    { 
          System.out.println(getYear("2003-09-27"));
    }
}
