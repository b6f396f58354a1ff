/*
 * Carries one calendar entry through plain getters and setters: its item, cost, place, date, start
 * time, run time and path, plus the connection ip, user, time and user id. Start times are
 * four-digit HHmm strings. getClntime1 adds a colon to the start time, and getClntimeEnd adds the
 * run time, read as decimal hours, to give an end time in the same HHmm form.
 */
package com.ixnetra.essp.calendar.data;

import com.ixnetra.essp.calendar.logic.TemclnFun;

public class Temcln{
  long        id;
  String     clnitem;
  String     cost;
  String      clnplace;
  String     clndate;
  String     clntime;
  /**
   * Duration in decimal hours, such as "1.5"; only getClntimeEnd reads it.
   */
  String  	 clnruntime;
  String   plnpatha;
  String   	  con_ip;
  String   	  con_user;
  String   	  con_time;
  String   	  user_id;
	
  public String getClndate()
  {
  	return clndate;	
  }

  public String getClnitem()
  {
  	return clnitem;	
  }

  public String getCost()
  {
  	return cost;	
  }

  public String getClnplace()
  {
  	return clnplace;	
  }
  
  public String getClnruntime()
   {
   	return clnruntime;	
   }
  
  public String getClntime()
   {
   	return clntime;	
   }
  
  /**
   * Needs clntime to have at least four characters; "0830" becomes "08:30".
   */
  public String getClntime1()
  {
    String tmpStr = new String();
    tmpStr = clntime.substring(0,2) + ":" + clntime.substring(2,4);	
    return tmpStr;   
  }
  
  public String getClntimeEnd()
  {
  	// With no run time, the entry ends at its start time.
  	if(clnruntime == null || clnruntime.length() == 0)
  	    return clntime;
	String sHH = null;
	String sMM = null;
	// A non-numeric run time throws NumberFormatException here, and the cast below drops any
	// fraction of a minute.
	float fMin = Float.parseFloat(clnruntime)*60;
	int iHH = 0, iMM = 0;
	
	iMM = (int)fMin;
	// All of the duration is held in iMM, so whole hours are carried over only through iMin / 60.
	iHH = 0;

	int iHour = Integer.parseInt(clntime.substring(0,2));
	int iMin = Integer.parseInt(clntime.substring(2,4));
	
	iMin += iMM;
	// With clntime "0800" and run time "19.56": 1173 minutes, so iMin is 1173 and iHour is 8 + 19
	// = 27.
	iHour = iHour + iHH + iMin / 60;
	
	// An end past midnight wraps without changing the date, so the example gives 03 and 33 and
	// returns "0333".
	iHour = iHour % 24;
	iMin = iMin % 60;
	
	if(iHour < 10)
	   sHH = "0" + String.valueOf(iHour);
	else
	   sHH = String.valueOf(iHour);
	
	if(iMin < 10)
	   sMM = "0" + String.valueOf(iMin);
	else 
	   sMM = String.valueOf(iMin);
	
	return sHH+sMM;
  }
  
  public String getCon_ip()
  {
  	return con_ip;	
  }

  public String getCon_time()
  {
  	return con_time;	
  }

  public String getCon_user()
  {
  	return con_user;	
  }

  public String getUser_id()
  {
  	return user_id;	
  }
 
  public long getId()
  {
  	return id;	
  }
  public String getPlnpatha()
  {
  	return plnpatha;	
  }  
  public void setPlnpatha(String plnpatha)
  {
  	this.plnpatha=plnpatha;
	
  }  
  public void setId(long id)
  {
  	this.id = id;	
  }  
  
  public void setCon_user(String con_user)
  {
  	this.con_user = con_user;	
  }
  public void setUser_id(String user_id)
  {
  	this.user_id = user_id;	
  }  
  public void setCon_time(String con_time)
  {
  	this.con_time = con_time;	
  }  
 
  public void setCon_ip(String con_ip)
  {
  	this.con_ip = con_ip;	
  }  

  public void setClnruntime(String clnruntime)
  {
  	this.clnruntime = clnruntime;	
  }

  public void setClnplace(String clnplace)
  {
  	this.clnplace = clnplace;	
  }

  public void setClnitem(String clnitem)
  {
  	this.clnitem = clnitem;	
  }

  public void setCost(String cost)
  {
  	this.cost = cost;	
  }

  public void setClndate(String clndate)
  {
  	this.clndate = clndate;	
  }
  
  public void setClntime(String clntime)
  {
  	this.clntime = clntime;	
  }
  
  
  
  public static void main(String[] args) {
    Temcln temcln = new Temcln();
	temcln.setClntime("0800");
	temcln.setClnruntime("19.56");
	TemclnFun temclnFun = new TemclnFun();
	temcln = temclnFun.getTemcln(6L);
    temcln.getClntimeEnd();
	
  }  

}
