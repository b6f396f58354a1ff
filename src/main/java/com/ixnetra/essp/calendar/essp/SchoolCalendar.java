/*
 * Answers school-week questions from fixed static values: a week count, the current week number
 * 10, and the first and last days of the weeks before, at and after it. A date's week number comes
 * from comparing it with the current week's bounds. Week day lists come from SysTime.getWeekDays
 * on one of three fixed start dates, and getSchWeekDayBE formats a week's range with TY years.
 */
package com.ixnetra.essp.calendar.essp;

import com.ixnetra.essp.common.util.SysTime;

public class SchoolCalendar {
  public static String schBeg0MM="09";
  public static String schBeg0DD="01";
  public static String schBeg1MM="03";
  public static String schBeg1DD="01";
  public static int    schWeekNum=21;
  public static int    schThisWeekNo=10;
  public static String schThisWeekBDay="20030622";
  public static String schThisWeekEDay="20030628";
  public static String schBefWeekBDay="20030309";
  public static String schBefWeekEDay="20030315";
  public static String schAftWeekBDay="20030810";
  public static String schAftWeekEDay="20030816";

  public SchoolCalendar() {
  }
  public static int getWeek_num(String schno){
    return schWeekNum;
  }
  public static int getWeek_num(String schno,String sDay){
    return schWeekNum;
  }
  public static String getWeekNo(){
    String weekno=String.valueOf(schThisWeekNo);
    return weekno;
  }
  public static String getWeekNo(String schno){
    String weekno=String.valueOf(schThisWeekNo);
    return weekno;
  }
  public static String getWeekNo(String schno, String sDay){
    String weekno=getSchWeekNo(schno,sDay);
    return weekno;
  }
  public static String getSchWeekNo(String schno)
  {
    String sDay=SysTime.getSysDate2();
    String weekno=getSchWeekNo(schno,sDay);
    return weekno;
  }

  public static String getSchWeekNo(String schno,String sDay)
  {
    // sDay must be a yyyyMMdd string of at least eight digits, or the parsing below throws.
    String syear=sDay.substring(0,4);
    String smonth=sDay.substring(4,6);
    String sday=sDay.substring(6,8);
    int    iyear=Integer.valueOf(syear).intValue();
    int    imonth=Integer.valueOf(smonth).intValue();
    int    iday=Integer.valueOf(sday).intValue();
    int    weekno=10;
    String sweekno=new String();
    // Same-length yyyyMMdd strings compare in date order: "20030701" is after "20030628" and gives
    // "11", and anything before "20030622" gives "09".
    if(sDay.compareTo(schThisWeekBDay)<0)
    	weekno=9;
    else{
    	if(sDay.compareTo(schThisWeekEDay)>0)
    		weekno=11;
    	else
    		weekno=10;
    }	
    	
    if(weekno < 10)
		  sweekno = "0"+weekno;
	else
		 sweekno = ""+weekno;
    return sweekno;
  }


  public static String getSchWeekNo(String schno, String syear, String sesem, String mm, String dd)
  {
	   String sRt=String.valueOf(10);
	   return sRt;
  }

  public static String[] getSchWeekDays(String schno){
    String[] schWeekDays=null;
    schWeekDays=SysTime.getWeekDays(schThisWeekBDay);
    return schWeekDays;
  }

  public static String[] getSchWeekDays(String schno, String syear, String sesem, String weekno){
    String[] schWeekDays=null;
    int iWeekNo=10;
    try{
      // A non-numeric weekno falls back to the current week; a value above 10 uses the after
      // week's start, and one below 10 the before week's.
      iWeekNo = (Integer.parseInt(weekno));
    }catch(Exception e){
      iWeekNo = 10;
    }
    if(iWeekNo==10)
      schWeekDays=SysTime.getWeekDays(schThisWeekBDay);
    else if(Integer.parseInt(weekno)>10)
      schWeekDays=SysTime.getWeekDays(schAftWeekBDay);
    else
      schWeekDays=SysTime.getWeekDays(schBefWeekBDay);
    return schWeekDays;
  }

  public static  String getSchWeekDayBE(String schno, String syear, String sesem, String weekno)
  {
    String[] schWeekDays=getSchWeekDays(schno,syear,sesem,weekno);
	  String sRt=new String();
	  // Needs at least seven days from getSchWeekDays; if they run from "20030622" to "20030628",
	  // the result is "92/06/22-92/06/28".
	  String[] begDate = ComConv.ConverToTy(schWeekDays[0]);
	  String[] endDate = ComConv.ConverToTy(schWeekDays[6]);
	  sRt = begDate[0]+"/"+begDate[2]+"/"+begDate[3]+
	        "-"+endDate[0]+"/"+endDate[2]+"/"+endDate[3];
	  return sRt;
  }


}
