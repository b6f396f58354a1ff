/*
 * Models one period of a financial year, a month M1–M12 or a quarter Q1–Q4, with the unused one of
 * month and quart held at -1. The year's start month and day are read lazily from
 * SystemParamters.getFinancialDay into static fields shared by all instances; getName turns a
 * period into a month name or quarter label, getCalTimeSegment into begin and end calendars.
 * Navigation stays inside one year and returns null beyond it.
 */
package com.ixnetra.essp.ebs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Function:定义时间段。
 */
public class TimeSegment {
  /**
   * -1 means not yet read; initFinaMonth stores the 0-based start month and the start day minus
   * one.
   */
  private static int fincBeginMonth = -1;
  private static int fincBeginDay = -1;

  protected static Boolean monthly = null;
  static String[] monthNames;
  static String[] quartNames;
  static {
    GregorianCalendar cal = new GregorianCalendar();
    // Day 1 first, so setting each month cannot roll over as the 31st would into a shorter month.
    cal.set(Calendar.DAY_OF_MONTH,1);
    SimpleDateFormat df = new SimpleDateFormat("MMMMM",Locale.US);
    int min = cal.getActualMinimum(Calendar.MONTH);
    int max = cal.getActualMaximum(Calendar.MONTH);
    monthNames = new String[max-min+1];

    for(int i=0;i<monthNames.length;i++){
      cal.set(Calendar.MONTH,min+i);
      monthNames[i] = df.format(cal.getTime());
    }
    quartNames = new String[]{"Q1","Q2","Q3","Q4"};
  }

  public static boolean getIsMonthly(){
    if(monthly==null){
      monthly = new Boolean(SystemParamters.isByMonth());
    }
    return monthly.booleanValue();
  }
  private static void initFinaMonth(){
    try{
      // "04-01" gives fincBeginMonth 3 and fincBeginDay 0; a missing token or non-number falls to
      // the catch, which uses January 1.
      String strDate = SystemParamters.getFinancialDay().trim();
      StringTokenizer tok = new StringTokenizer(strDate,"-");

      int month = Integer.parseInt(tok.nextToken());
      fincBeginMonth = month-1;

      int date = Integer.parseInt(tok.nextToken());
      fincBeginDay = date-1;

    }catch(Exception ex){
      System.out.println("取财务结算日失败！");
      fincBeginMonth = 0;
      fincBeginDay = 0;

    }

  }

  int month;
  int quart;

  public String getName() {
    if(fincBeginMonth==-1)initFinaMonth();
    // With start month 3, M10 gives (10+3-1)%12 = 0, "January"; Q4 gives (4+1-1)%4 = 0, "Q1".
    if(isMonth()){
      return monthNames[(month+fincBeginMonth-1)%monthNames.length];
    }else{
      // The quarter offset uses fincBeginMonth/3, since each quarter spans three months.
      return quartNames[(quart+fincBeginMonth/3-1)%quartNames.length];
    }
  }

  public Calendar[] getCalTimeSegment(){
    if(fincBeginDay == -1) initFinaMonth();
    Calendar[] calRtn = new Calendar[2];

    // From 1 February 2000, start "04-01" and M10 give actMonth 12: begin 1 January 2001, end 1
    // February 2001, the begin of the following period.
    Calendar beginCal = new GregorianCalendar(2000,Calendar.FEBRUARY,1,0,0,0);

    Calendar endCal = (Calendar)beginCal.clone();

    if(isMonth()){

      // M1 is the start month (as getName names it): with start month index 3, M1 is April; set()
      // carries months past December into the next year.
      int actMonth = fincBeginMonth + month - 1;
      int date = fincBeginDay + 1;

      beginCal.set(Calendar.MONTH,actMonth);
      beginCal.set(Calendar.DAY_OF_MONTH,date);
      endCal.set(Calendar.MONTH,actMonth+1);
      endCal.set(Calendar.DAY_OF_MONTH,date);
    }else{
      // Q1 starts at the start month; each quarter spans three months.
      int actMonth = fincBeginMonth + (quart - 1) * 3;
      int date = fincBeginDay + 1;

      beginCal.set(Calendar.MONTH,actMonth);
      beginCal.set(Calendar.DAY_OF_MONTH,date);
      endCal.set(Calendar.MONTH,actMonth+3);
      endCal.set(Calendar.DAY_OF_MONTH,date);
    }
    calRtn[0] = beginCal;
    calRtn[1] = endCal;

    return calRtn;
  }

  /**
   * The letter may be either case; the number is not range-checked, so "M13" is accepted, a
   * non-numeric rest throws NumberFormatException and an empty string throws from substring.
   */
  public TimeSegment(String timeString){
    //timeString 必须是”M0“或者”Q0“的格式
    String sFlage = timeString.substring(0,1);
    if (sFlage.equalsIgnoreCase("Q")){
        month = -1;
        quart = Integer.parseInt(timeString.substring(1));
    }
    else if(sFlage.equalsIgnoreCase("M")){
        quart = -1;
        month  = Integer.parseInt(timeString.substring(1));
    }
    else{
        throw new IllegalArgumentException("Error timeString, Must begin with 'M' or 'Q' ");
    }
  }

  /**
   * Default M1; the factories below overwrite both fields.
   */
  protected TimeSegment(){
    month = 1;
    quart = -1;
  }



  public static TimeSegment[] getAllTimeSegment(boolean isMonth){
    if(isMonth){
      TimeSegment[] aRtn = new TimeSegment[12];
      for (int i=0;i<12;i++){
        TimeSegment aTime = new TimeSegment();
        aTime.quart = -1; //month
        aTime.month = i+1;
        aRtn[i] = aTime;
      }
      return aRtn;
    }else{
      TimeSegment[] aRtn = new TimeSegment[4];
      for (int i=0;i<4;i++){
        TimeSegment aTime = new TimeSegment();
        aTime.quart = i+1;
        aTime.month = -1;
        aRtn[i] = aTime;
      }
      return aRtn;
   }

  }
  public TimeSegment getNextTimeSegment(){
     return getNextTimeSegment(1);
  }
  public TimeSegment getLastTimeSegment(){
     return getNextTimeSegment(-1);
  }
  /**
   * No wrap across years: M12 with step 1 gives null, Q2 with -1 gives Q1.
   */
  public TimeSegment getNextTimeSegment(int step){
    if(this.isMonth()==true){
      int newMonth = this.month+step;
      if(newMonth>12||newMonth<1)
        return null;
    else{
        TimeSegment rtn = new TimeSegment();
        rtn.quart = -1; //monthly;
        rtn.month = newMonth;
        return rtn;
      }
    }else{
      int newQuart = this.quart+step;
      if(newQuart>4||newQuart<1)
        return null;
      else{
        TimeSegment rtn = new TimeSegment();
        rtn.month = -1; //quarterly;
        rtn.quart = newQuart;
        return rtn;

      }

    }
  }

  public boolean isMonth(){
    return month!=-1;
  }
  public boolean isQuart(){
    return quart != -1;
  }
  /**
   * Yields the same text the public constructor parses.
   */
  public String toString(){
    if(month!=-1)
      return "M"+month;
    else
       return "Q"+quart;
  }
}
