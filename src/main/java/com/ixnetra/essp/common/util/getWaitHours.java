/*
 * Overloads counting whole hours between two times, or from one time to now, for java.sql.Date,
 * java.util.Date and yyyy-MM-dd HH:mm:ss strings. Each subtracts epoch milliseconds and divides by
 * 3,600,000, so results truncate toward zero and turn negative when the earlier time is given as
 * the later one.
 */
package com.ixnetra.essp.common.util;

import java.sql.Date;

public class getWaitHours {
	
	/**
	 *获取两个日期相隔的小时数
	 */
	public long getWaitHours(Date deliverdate,Date filldate){
		long surplusLong=0;
		// Chosen only for two java.sql.Date arguments; since java.sql.Date extends java.util.Date,
		// mixed arguments resolve to the java.util.Date overload.
		surplusLong=(deliverdate.getTime()-filldate.getTime())/(1000*60*60);
		return surplusLong;
	}	
	
	/**
	 *获取一个日期距离当前日期相隔的小时数
	 */
	public long getWaitHours(Date filldate){
		long surplusLong=0;
		java.util.Date nowdate=new java.util.Date();
		// Positive when filldate is past: filled 3 hours 59 minutes ago gives 3.
		surplusLong=(nowdate.getTime()-filldate.getTime())/(1000*60*60);
		return surplusLong;
	}	
	
	/**
	 *获取两个日期相隔的小时数
	 */
	public long getWaitHours(java.util.Date deliverdate,java.util.Date filldate){
		long surplusLong=0;
		surplusLong=(deliverdate.getTime()-filldate.getTime())/(1000*60*60);
		return surplusLong;
	}	
	
	/**
	 *获取一个日期距离当前日期相隔的小时数
	 */
	public long getWaitHours(java.util.Date filldate){
		long surplusLong=0;
		java.util.Date nowdate=new java.util.Date();
		surplusLong=(nowdate.getTime()-filldate.getTime())/(1000*60*60);
		return surplusLong;
	}	
	//2004-09-10 15:20:08 
	public long getWaitHours(String filldate){
		int surplus=0;
		long surplusLong=0;
		// Unlike getData.getWaitHours, seconds at positions 17-19 are parsed, so the string needs
		// at least 19 characters.
		int aint= Integer.parseInt(filldate.substring(0,4))-1900;//年2004
		int bint= Integer.parseInt(filldate.substring(5,7))-1;//月09
		int cint= Integer.parseInt(filldate.substring(8,10));//日10
		int dint= Integer.parseInt(filldate.substring(11,13));//时15
		int eint= Integer.parseInt(filldate.substring(14,16));//分20
		int fint= Integer.parseInt(filldate.substring(17,19));//秒08
			
		java.util.Date applyDate=new java.util.Date(aint,bint,cint,dint,eint,fint);//取的申请日期
		java.util.Date nowDate=new java.util.Date();//取当前日期
		long time=nowDate.getTime()-applyDate.getTime();
        surplusLong=time/(1000*60*60);

		return surplusLong;
	}
	
	public long getWaitHours(String deliverdate,String filldate){
		int surplus=0;
		long surplusLong=0;
		int aint= Integer.parseInt(filldate.substring(0,4))-1900;//年2004
		int bint= Integer.parseInt(filldate.substring(5,7))-1;//月09
		int cint= Integer.parseInt(filldate.substring(8,10));//日10
		int dint= Integer.parseInt(filldate.substring(11,13));//时15
		int eint= Integer.parseInt(filldate.substring(14,16));//分20
		int fint= Integer.parseInt(filldate.substring(17,19));//秒08
			
		int adint= Integer.parseInt(deliverdate.substring(0,4))-1900;//年2004
		int bdint= Integer.parseInt(deliverdate.substring(5,7))-1;//月09
		int cdint= Integer.parseInt(deliverdate.substring(8,10));//日10
		int ddint= Integer.parseInt(deliverdate.substring(11,13));//时15
		int edint= Integer.parseInt(deliverdate.substring(14,16));//分20
		int fdint= Integer.parseInt(deliverdate.substring(17,19));//秒08

		// The result is deliverdate minus filldate even though filldate is parsed first; delivery
		// 2004-09-12 08:00:00 after filling 2004-09-10 15:20:08 gives 40.
		java.util.Date applyDate=new java.util.Date(aint,bint,cint,dint,eint,fint);//取的申请日期
		java.util.Date passDate=new java.util.Date(adint,bdint,cdint,ddint,edint,fdint);//取交付日期
		long time=passDate.getTime()-applyDate.getTime();
        surplusLong=time/(1000*60*60);
		return surplusLong;
	}
}
