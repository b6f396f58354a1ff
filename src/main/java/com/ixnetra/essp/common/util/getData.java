/*
 * Helpers that format dates as yyyy-MM-dd strings, count whole hours or days between times, and
 * read or write workflow rows over JDBC. Date strings such as 2004-09-10 15:20:08 are cut at fixed
 * character positions and rebuilt with the deprecated Date constructors, which take the year minus
 * 1900 and a 0-based month. The workflow-table methods each get their own connection from
 * ConnectHelper, commit after the work and pass it to DBConnection.close in a finally block;
 * employee names come through DbAccessor instead. Working-day counts come either through PmsTool's
 * shared activity map, exchanged with the servlet at the configured PmsServlet.url, or through
 * Workday after the web.server value is set on Account.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.workday.Workday;
import com.ixnetra.essp.common.workflow.ConnectHelper;
import com.ixnetra.essp.common.workflow.JspForProcess;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class getData {
	 
     /**
      * Settings read from the "db" config; getDaysInterval reads PmsServlet.url from it and
      * getDaysIntervalByServlet reads web.server.
      */
     private static Config cfg=new Config("db");
	  /**
	   *输出当前日期函数
	   */ 
	public static String getCheckInTime(){
		String date="";
		Date nowdate=new Date();//获取当前的日期 和 时间
		// getYear counts from 1900 and getMonth from 0, so both are shifted to calendar values,
		// e.g. 3 March 2004 gives 104+1900=2004 and 2+1=3.
		int year=nowdate.getYear()+1900;
		int month=nowdate.getMonth()+1;
		String monthStr="";
		// One-digit months and days get a leading zero to keep the yyyy-MM-dd width, so 3 March
		// 2004 becomes 2004-03-03.
		if (month<10){
			monthStr=new StringBuffer().append("0").append(month).toString();
		}
		else{
			monthStr=new StringBuffer().append("").append(month).toString();
		}
		int day=nowdate.getDate();
		String dayStr="";
		if (day<10){
			dayStr=new StringBuffer().append("0").append(day).toString();
		}
		else{
			dayStr=new StringBuffer().append("").append(day).toString();
		}
		date=new StringBuffer().append(year).append("-").append(monthStr).append("-").append(dayStr).toString();
        return date;
	}

	/**
	 *输出明天日期函数
	 */ 
	public static String getCheckOutTime(){
		String date="";
		Date nowdate=new Date();//获取当前的日期 和 时间
        long time=nowdate.getTime();
        // 24*60*60*1000 = 86,400,000 fits in int and is added to the long time, moving the instant
        // forward exactly 24 hours; the date fields below are read from that shifted instant.
        time=time+24*60*60*1000;   //注意当前日期长整型加上24小时的毫秒数 
        Date tomorrow=new Date();
        tomorrow.setTime(time);  //注意要输出明天的日期，这个date类的对象中的 date实际值也要变呀
		int year=tomorrow.getYear()+1900;
		int month=tomorrow.getMonth()+1;
		String monthStr="";
		if (month<10){
			monthStr=new StringBuffer().append("0").append(month).toString();
		}
		else{
			monthStr=new StringBuffer().append("").append(month).toString();
		}
		int day=tomorrow.getDate();
		String dayStr="";
		if (day<10){
			dayStr=new StringBuffer().append("0").append(day).toString();
		}
		else{
			dayStr=new StringBuffer().append("").append(day).toString();
		}
		date=new StringBuffer().append(year).append("-").append(monthStr).append("-").append(dayStr).toString();
        return date;
	}

	//获取待办日期与当前日期之间的小时数           2004-09-10 15:20:08 
	public long getWaitHours(String date){
		int surplus=0;
		long surplusLong=0;
		// Fixed positions of yyyy-MM-dd HH:mm:ss: 0-4 year, 5-7 month, 8-10 day, 11-13 hour, 14-16
		// minute; seconds are set to 0. A string shorter than 16 characters throws
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		int aint= Integer.parseInt(date.substring(0,4))-1900;//年2004
		int bint= Integer.parseInt(date.substring(5,7))-1;//月09
		int cint= Integer.parseInt(date.substring(8,10));//日10
		int dint= Integer.parseInt(date.substring(11,13));//时15
		int eint= Integer.parseInt(date.substring(14,16));//分20
		int fint= 0;//秒08
			
		// The deprecated constructor builds the time from these fields in the default time zone.
		Date applyDate=new Date(aint,bint,cint,dint,eint,fint);//取的申请日期
		Date nowDate=new Date();//取当前日期
		//记录当前时间与申请时间的长整型之差  （2004-09-10,2004-09-11,2004-09-12,2004-09-14....）
		long time=nowDate.getTime()-applyDate.getTime();
		//记录当前日期与申请日期之间相隔的小时数
        surplusLong=time/(1000*60*60);      
		// Integer division truncates toward zero: applied at 15:20 and now 17:59 the same day
		// gives 2; a time still in the future gives zero or a negative count.
		return surplusLong;
	}
	//根据传递过来的一个String字符串得到一个Date对象，字符串的格式为：2004-09-10 15:20:08 
	public Date makDate(String date){
		// Same fixed-position parse as getWaitHours; seconds are dropped, so 2004-09-10 15:20:08
		// becomes 15:20:00.
		int aint= Integer.parseInt(date.substring(0,4))-1900;//年2004
		int bint= Integer.parseInt(date.substring(5,7))-1;//月09
		int cint= Integer.parseInt(date.substring(8,10));//日10
		int dint= Integer.parseInt(date.substring(11,13));//时15
		int eint= Integer.parseInt(date.substring(14,16));//分20
		int fint= 0;//秒08
		Date makDate=new Date(aint,bint,cint,dint,eint,fint);
		return makDate;
	}
	//获取两个Date类型日期之间间隔的小时数
	public long getDTolHours(Date datefrom,Date dateto){
		long surplusLong=0;
		// dateto minus datefrom in truncated whole hours; reversed arguments give a negative
		// count, e.g. -5,400,000 ms (90 minutes) gives -1.
		long time=dateto.getTime()-datefrom.getTime();
           surplusLong=time/(1000*60*60);
		return surplusLong;
	}
	//根据两个String类型的日期返回两个日期之间的时间间隔，时间间隔单位为小时
	public long getLTolHours(String datefrom ,String dateto){
		int surplus=0;
		long surplusLong=0;
		// Both strings are parsed like makDate with seconds dropped; 2004-09-10 15:20 to
		// 2004-09-11 09:50 is 18.5 hours, returned as 18.
		int aintf= Integer.parseInt(datefrom.substring(0,4))-1900;//年2004
		int bintf= Integer.parseInt(datefrom.substring(5,7))-1;//月09
		int cintf= Integer.parseInt(datefrom.substring(8,10));//日10
		int dintf= Integer.parseInt(datefrom.substring(11,13));//时15
		int eintf= Integer.parseInt(datefrom.substring(14,16));//分20
		int fintf= 0;//秒08

		int aintt= Integer.parseInt(dateto.substring(0,4))-1900;//年2004
		int bintt= Integer.parseInt(dateto.substring(5,7))-1;//月09
		int cintt= Integer.parseInt(dateto.substring(8,10));//日10
		int dintt= Integer.parseInt(dateto.substring(11,13));//时15
		int eintt= Integer.parseInt(dateto.substring(14,16));//分20
		int fintt= 0;//秒08
			
		Date fDate=new Date(aintf,bintf,cintf,dintf,eintf,fintf);
		Date tDate=new Date(aintt,bintt,cintt,dintt,eintt,fintt);
        long time=tDate.getTime()-fDate.getTime();
        surplusLong=time/(1000*60*60);	

		
		return surplusLong;
    }
	//根据两个String型日期获取提前申请的小时数
	public long getHours( String fromYear,String fromMonth,String fromDay,
							  String toYear,String toMonth,String toDay){
		long x=0;
		// The numbers go to Date(int,int,int) unchanged; that constructor reads the year as years
		// after 1900 and the month from 0, and both dates fall at local midnight, so from day 10
		// to day 12 of the same month gives 48.
		int aint=Integer.parseInt(fromYear);
		int bint=Integer.parseInt(fromMonth);
		int cint=Integer.parseInt(fromDay);
		int dint=Integer.parseInt(toYear);
		int eint=Integer.parseInt(toMonth);
		int fint=Integer.parseInt(toDay);

	    Date adate=new Date(aint,bint,cint);
		Date bdate=new Date(dint,eint,fint);

		long cdatetime=bdate.getTime()-adate.getTime();
		long hours=cdatetime/(1000*3600);
 
	    return hours;
	}

  public String getTime(){
	  // Formats now as yyyyMMddHHmmss and re-splits the first 8 characters with hyphens, e.g.
	  // 20040910152008 becomes 2004-09-10; a new SimpleDateFormat per call means no formatter is
	  // shared between threads.
	  SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMddHHmmss"); 
	  StringBuffer sbf=new StringBuffer();
	  Date dateTest =new Date(); 
	  sbf=sdf.format(dateTest,new StringBuffer(),new FieldPosition(0));
	  String datetime=sbf.toString();
	  String value=new StringBuffer().append(datetime.substring(0,4)).append("-")
	                        .append(datetime.substring(4,6)).append("-")
						    .append(datetime.substring(6,8)).toString();
	  return value;
  }

  //生成SPR编号：SPR. + 单位 + 当前日期(yyyyMMdd)
  public String getSPRNO(String unit){
	  SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMddHHmmss"); 
	  StringBuffer sbf=new StringBuffer();
	  Date dateTest =new Date(); 
	  sbf=sdf.format(dateTest,new StringBuffer(),new FieldPosition(0));
	  String datetime=sbf.toString();
	  // SPR. then unit as given, then today's yyyyMMdd: unit QA on 10 Sep 2004 gives
	  // SPR.QA20040910, and two calls with the same unit on the same day give the same value.
	  String value=new StringBuffer().append("SPR.").append(unit)
	                        .append(datetime.substring(0,8)).toString();
	  return value;
  }

   /* 
	*这个方法用来从数据库取url，
	*参数为  activitydefinitionid
	*/
	public String getUrl(String activitydefinitionid){
		String url="";
		Connection conn=null;
		try{
			// url stays "" when no activity_url row matches or an exception is thrown before it is
			// read; exceptions are only printed to stdout. Only the first matching row is used.
			conn=ConnectHelper.getDbConnection();
			String sql="select url from activity_url where activityid=?";
			PreparedStatement stmt=conn.prepareStatement(sql);
			stmt.setString(1,activitydefinitionid);
			ResultSet rst=stmt.executeQuery();
			if (rst.next()){
				url=rst.getString("url");			
			}
			stmt.close();
     		conn.commit();
		}
		catch(Exception ex){
		   System.out.println(new StringBuffer().append("getUrl exception ").append(ex.getMessage()).toString()); 
		}
		finally{
			// conn is passed to DBConnection.close even when it is still null because
			// getDbConnection threw.
			DBConnection.close(conn);
		}
	    return(url);
	}
	
	//根据某个流程实例ID获取申请人
	public static String getApplyPerson(String requestid) {
		String personsid = "";
		Connection conn3 = null;
		try {
			// Reads personsid from request_t for the workflow instance id; returns "" when no row
			// matches or the lookup throws, printing the message to stdout.
			conn3 = ConnectHelper.getDbConnection();
			String sql3 = "select personsid from request_t where requestid=?";
			PreparedStatement stmt3 = conn3.prepareStatement(sql3);
			stmt3.setString(1, requestid);
			ResultSet rst3 = stmt3.executeQuery();
			if (rst3.next()) {
				personsid = rst3.getString("personsid");
			}

			stmt3.close();
			conn3.commit();
		} catch (Exception ex) {
			System.out.println(new StringBuffer().append(
					"getApplyPerson exception ").append(ex.getMessage())
					.toString());
		} finally {
			DBConnection.close(conn3);
		}
		return (personsid);
	}
	
	//返回申请人的名字
	public static String getPersonName(String userid) {
		String personName = "";
		try {
			// Uses DbAccessor's default instance rather than ConnectHelper; returns the first
			// matching employee name, or "" when no CODE matches userid or the query throws.
			DbAccessor dbAcc = DbAccessor.getDefaultInstance();
			Connection conn = dbAcc.getConnection();
			String sql3 = "select name from ESSP_HR_EMPLOYEE_MAIN_T where CODE=?";
			PreparedStatement stateMent = conn.prepareStatement(sql3);
			stateMent.setString(1, userid);
			ResultSet rst3 = stateMent.executeQuery();
			if (rst3.next()) {
				personName = rst3.getString("name");
			}

			rst3.close();
			conn.close();
			dbAcc.close();
		} catch (Exception ex) {
			System.out.println(new StringBuffer().append(
					"getUrl exception ").append(ex.getMessage())
					.toString());
		}
		return (personName);
	}

	public static void main(String args[]){
       // Builds 11 and 16 March 2004 (year 104 = 2004-1900, month 2 = March) and asks
       // getDaysInterval, which goes through the remote servlet exchange, for the count.
       getData getDiff=new getData();
	   Date datefrom=new Date(104,2,11);
	   Date dateto=new Date(104,2,16);
	   long daysInterval=getDaysInterval(datefrom,dateto);
	}
	
	/*******************************************/
	/*              保存html or jsp             */
	/******************************************/
	
	/**
	 * 如果对应的流程实例记录存在，把它覆盖;
	 * 否则，插入一条新记录
	 */
    public static void setJspByRequestid(String jsp,String requestid){
    	String sql="";
    	String sql0="";
    	int resulttag=0;
    	Connection conn = null;
    	try {
			// Select, then update or insert: a row with this requestid gets jsp replaced and tag
			// set to 'jsp', otherwise a new row is inserted with tag 'jsp'; both steps use one
			// connection before the single commit.
			conn = ConnectHelper.getDbConnection();
			sql0="select requestid from jspforprocess where requestid=?";
			PreparedStatement stmt = conn.prepareStatement(sql0);
			stmt.setString(1,requestid);
			ResultSet rst = stmt.executeQuery();
			
			if(rst.next()){
			    // Only jsp and tag change; an html value already stored in the row is kept, and
			    // tag decides which one getResultByRequestid returns.
			    sql="update jspforprocess set jsp=?,tag='jsp' where requestid=?";
			    PreparedStatement updateStmt = conn.prepareStatement(sql);
			    updateStmt.setString(1,jsp);
			    updateStmt.setString(2,requestid);
			    resulttag=updateStmt.executeUpdate();
			    updateStmt.close();
			}
			else{
				sql="insert into jspforprocess(jsp,requestid,tag) values(?,?,'jsp')";
				PreparedStatement insertStmt = conn.prepareStatement(sql);
				insertStmt.setString(1,jsp);
				insertStmt.setString(2,requestid);
				resulttag=insertStmt.executeUpdate();
				insertStmt.close();
			}
			stmt.close();
			conn.commit();
						
    	}catch (Exception ex) {
    		// Failures surface as RuntimeException carrying only the message text, so callers see
    		// the save fail; the original exception is not attached as cause.
    		throw new RuntimeException(new StringBuffer().append("setJspByRequestid exception ").append(ex.getMessage()).toString());
    	}finally {
    		DBConnection.close(conn);
    	}
    }
    
	public static JspForProcess getResultByRequestid(String requestid){
		// A fresh JspForProcess is returned; fields are set only when a row exists and its tag is
		// 'html' or 'jsp', so a missing row, any other tag or an exception yields the object with
		// nothing set.
		JspForProcess result=new JspForProcess();
		String tag="";
		Connection conn = null;
    	try {
			conn = ConnectHelper.getDbConnection();
		    String sql="select * from jspforprocess where requestid=?";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setString(1,requestid);
			ResultSet rst = stmt.executeQuery();
			if (rst.next()){
				tag=rst.getString("tag");
				// tag picks the column: after setHtmlByRequestid the html is returned, after
				// setJspByRequestid the jsp, so the latest save wins. A null tag makes equals
				// throw, which ends in the catch below.
				if(tag.equals("html")){
				  result.setHtml(rst.getString("html"));
				  result.setTag(rst.getString("tag"));
				}
				if(tag.equals("jsp")){
				  result.setJsp(rst.getString("jsp"));
				  result.setTag(rst.getString("tag")); 
				}
			}
			stmt.close();
			conn.commit();
    	}catch (Exception ex) {
    	}finally {
    		DBConnection.close(conn);
    	}
		return result;
	}
	/**
	 * 如果对应的流程实例记录存在，把它覆盖;
	 * 否则，插入一条新记录
	 */
	public static void setHtmlByRequestid(String html,String requestid){
		String sql="";
		String sql0="";
		int resulttag=0;
		Connection conn = null;
		try {
			// Same select-then-update-or-insert as setJspByRequestid, for the html column with tag
			// 'html'; an existing jsp value in the row is left untouched.
			conn = ConnectHelper.getDbConnection();
			sql0="select requestid from jspforprocess where requestid=?";
			PreparedStatement stmt = conn.prepareStatement(sql0);
			stmt.setString(1,requestid);
			ResultSet rst = stmt.executeQuery();

			if (rst.next()){
				sql="update jspforprocess set html=?,tag='html'  where requestid=?";
				PreparedStatement updateStmt = conn.prepareStatement(sql);
				updateStmt.setString(1,html);
				updateStmt.setString(2,requestid);
				resulttag=updateStmt.executeUpdate();
				updateStmt.close();
			}
			else{
				sql="insert into jspforprocess(html,requestid,tag) values(?,?,'html')";
				PreparedStatement insertStmt = conn.prepareStatement(sql);
				insertStmt.setString(1,html);
				insertStmt.setString(2,requestid);
				resulttag=insertStmt.executeUpdate();
				insertStmt.close();
			}
			stmt.close();
            conn.commit();
		}catch (Exception ex) {
			throw new RuntimeException(new StringBuffer().append("setHtmlByRequestid exception ").append(ex.getMessage()).toString());
		}finally {
			DBConnection.close(conn);
		}
	}
	
	//获得两个Date类型日期之间相隔的天数(每周休息日)
	public static long getDaysInterval(Date datefrom,Date dateto){
		System.out.println("getData.getDaysInterval 379||");
		Calendar calfrom=Calendar.getInstance();
		Calendar calto=Calendar.getInstance();
		
		// Both dates are wrapped in Calendars because Calendars are what is put into the shared
		// PmsTool map below.
		calfrom.setTime(datefrom);
		calto.setTime(dateto);
		
		/*********************
		 * 开始
		 *********************/
	    PmsTool.instance.saveToMap("ActivityTab/condition/workday/getDaysInterval/calfrom",calfrom);
	    // Request data goes into the singleton map under fixed keys, with the flag naming the
	    // operation; the whole map is then sent to the servlet at PmsServlet.url and the returned
	    // map replaces the stored one.
	    PmsTool.instance.saveToMap("ActivityTab/condition/workday/getDaysInterval/calto",calto);
		PmsTool.instance.saveToMap("ActivityTab/condition/flag","getDaysInterval");
		PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsServlet.url")));
		// The count comes back as an Integer under the result key; if getFromMap returns null
		// there, intValue throws NullPointerException.
		Integer setLength=(Integer)PmsTool.instance.getFromMap("ActivityTab/condition/workday/result");
		int length=setLength.intValue();
		/*******************
		 * 结束
		 *******************/
		
		System.out.println(new StringBuffer().append("getData.getDaysInterval 379||").append(length).toString());
		return (long)length;	
	}
	
	//获得两个Date类型日期之间相隔的天数(休息日)
	public static long getDaysIntervalByServlet(Date datefrom,Date dateto){
		Calendar set[]=null;
		Calendar calfrom=Calendar.getInstance();
		Calendar calto=Calendar.getInstance();
		
		calfrom.setTime(datefrom);
		calto.setTime(dateto);
		// Account.SREVERURL is static, so setting it from web.server before calling Workday
		// changes the address seen by every other user of Account.
		Account.SREVERURL=cfg.getValue("web.server");
		set=Workday.getWorkDays(calfrom,calto);
		
		// The result is just the number of Calendar entries Workday.getWorkDays returns for the
		// range.
		int length=set.length;

		return (long)length;	
	}
	
	public static long getDaysPast(Date datefrom){
		Date dateto=new Date();
		int surplus=0;
		long surplusLong=0;
		// Whole hours first, then whole days: 50 hours elapsed gives 50/24 = 2; both divisions
		// truncate, and a datefrom in the future gives zero or a negative count.
		long time=dateto.getTime()-datefrom.getTime();
        surplusLong=time/(1000*60*60);
        surplusLong=surplusLong/24;
		return surplusLong;
	}
	
	/**
	 * 输出某一日期后一天的日期
	 * @param nowdate:当前日期的Date
	 * @return String:某一日期后一天的日期
	 */
	public static String getOneDayLater(Date nowdate){
		String date="";
        // Same formatting as getCheckOutTime but from the given date; 31 Dec 2004 yields
        // 2005-01-01 because year, month and day are read after the shift.
        long time=nowdate.getTime();
        time=time+24*60*60*1000;   //注意当前日期长整型加上24小时的毫秒数 
        Date tomorrow=new Date();
        tomorrow.setTime(time);  //注意要输出明天的日期，这个date类的对象中的 date实际值也要变呀
		int year=tomorrow.getYear()+1900;
		int month=tomorrow.getMonth()+1;
		String monthStr="";
		if (month<10){
			monthStr=new StringBuffer().append("0").append(month).toString();
		}
		else{
			monthStr=new StringBuffer().append("").append(month).toString();
		}
		int day=tomorrow.getDate();
		String dayStr="";
		if (day<10){
			dayStr=new StringBuffer().append("0").append(day).toString();
		}
		else{
			dayStr=new StringBuffer().append("").append(day).toString();
		}
		date=new StringBuffer().append(year).append("-").append(monthStr).append("-").append(dayStr).toString();
        return date;
	}
    /**
	 * 输出某一日期前一天的日期
	 * @param nowdate:当前日期的Date
	 * @return String:某一日期前一天的日期
	 */
	public static String getOneDayBefore(Date nowdate){
		String date="";
        long time=nowdate.getTime();
        // Subtracts 86,400,000 ms, so 1 Mar 2004 yields 2004-02-29 as the fields come from the
        // shifted instant.
        time=time-24*60*60*1000;   //注意当前日期长整型-24小时的毫秒数 
        Date yesterday=new Date();
        yesterday.setTime(time);
		int year=yesterday.getYear()+1900;
		int month=yesterday.getMonth()+1;
		String monthStr="";
		if (month<10){
			monthStr=new StringBuffer().append("0").append(month).toString();
		}
		else{
			monthStr=new StringBuffer().append("").append(month).toString();
		}
		int day=yesterday.getDate();
		String dayStr="";
		if (day<10){
			dayStr=new StringBuffer().append("0").append(day).toString();
		}
		else{
			dayStr=new StringBuffer().append("").append(day).toString();
		}
		date=new StringBuffer().append(year).append("-").append(monthStr).append("-").append(dayStr).toString();
        return date;
	}
}
