/*
 * Monthly recurrence on listed weekdays at a given ordinal in the month. Its three-level rule tree
 * steps MONTH by N from the begin date, then sets DAY_OF_WEEK to each listed weekday, then sets
 * DAY_OF_WEEK_IN_MONTH to k. Each setter keeps its field and its node's label in step, and the
 * settings serialize as [class name, interval, k, weekdays...].
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class MonthWeekPeriodDefine extends PeriodDefine{
	/**
	 * One field per tree level: month node, weekday node, ordinal leaf.
	 */
	protected int[] types={Calendar.MONTH,Calendar.DAY_OF_WEEK,Calendar.DAY_OF_WEEK_IN_MONTH};
	
	protected DefaultMutableTreeNode root=new DefaultMutableTreeNode("root");
	
	private int monthInterval=1;
	
	private int[] daysOfWeek;
	
	private int dayOfWeekInMonth;
	
	
	
	protected DefaultMutableTreeNode monthNode=new DefaultMutableTreeNode("+1");
	
	protected DefaultMutableTreeNode dayOfWeekNode=new DefaultMutableTreeNode();
	protected DefaultMutableTreeNode dayOfWeekInMonthNode=new DefaultMutableTreeNode();
	
	/**
	 * Defaults to every month on today's weekday at today's ordinal, e.g. created on a third
	 * Friday it holds '+1', '=6 ' and '=3'.
	 */
	public MonthWeekPeriodDefine(){
		dayOfWeekNode.add(dayOfWeekInMonthNode);
		monthNode.add(dayOfWeekNode);
		root.add(monthNode);
		Calendar cal=Calendar.getInstance();
		setMonthInterval(1);
		setDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
		setDayOfWeekInMonth(cal.get(Calendar.DAY_OF_WEEK_IN_MONTH));
	}

	public int[] getCustomType() {
		return types;
	}

	public DefaultMutableTreeNode getCoustomDataRoot() {
		return root;
	}

	
	/**
	 * Index 2 is the ordinal and every later entry is a weekday, so at least three entries are
	 * needed, e.g. [name, '1', '2', '3'] is monthly, ordinal 2, on Monday.
	 */
	protected void setDataFromArray(Object[] datas) {
		setMonthInterval(Integer.parseInt((String)datas[1]));
		setDayOfWeekInMonth(Integer.parseInt((String)datas[2]));
		int[] days=new int[datas.length-3];
		for(int i=3;i<datas.length;i++){
			days[i-3]=Integer.parseInt((String)datas[i]);
		}
		setDaysOfWeek(days);
	}

	
	protected Object[] getDataOfArray() {
		Object[] arr=new Object[daysOfWeek.length+3];
		arr[0]=this.getClass().getName();
		arr[1]=getMonthInterval()+"";
		arr[2]=getDayOfWeekInMonth()+"";
		for(int i=3;i<arr.length;i++){
			arr[i]=daysOfWeek[i-3]+"";
		}
		return arr;
	}
	

	public static void main(String[] args) {
		MonthWeekPeriodDefine dayPeriodDefine1=new MonthWeekPeriodDefine();
		Calendar nextCal=dayPeriodDefine1.getNextHappen();
		System.out.println("today match:"+dayPeriodDefine1.checkHappen(Calendar.getInstance()));
		for(int i=0;i<20;i++){
			System.out.println("nextCal="+(nextCal).getTime());
			nextCal=dayPeriodDefine1.getNextHappen(nextCal);
		}	
	}

	public int[] getDaysOfWeek() {
		return daysOfWeek;
	}

	/**
	 * Keeps the given array itself; the label puts a space after each weekday.
	 */
	public void setDaysOfWeek(int[] daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
		String reg="=";
		for(int i=0;i<daysOfWeek.length;i++){
			reg+=daysOfWeek[i]+" ";
		}
		dayOfWeekNode.setUserObject(reg);
	}

	public void setDayOfWeek(int dayOfWeek){
		setDaysOfWeek(new int[]{dayOfWeek});
	}

	public int getDayOfWeekInMonth() {
		return dayOfWeekInMonth;
	}

	public void setDayOfWeekInMonth(int dayOfWeekInMonth) {
		this.dayOfWeekInMonth = dayOfWeekInMonth;
		String reg="="+dayOfWeekInMonth;
		dayOfWeekInMonthNode.setUserObject(reg);
	}
	/**
	 * Only the first listed weekday.
	 */
	public int getDayOfWeek() {
		return daysOfWeek[0];
	}

	public int getMonthInterval() {
		return monthInterval;
	}

	public void setMonthInterval(int monthInterval) {
		this.monthInterval = monthInterval;
		monthNode.setUserObject("+"+monthInterval);
	}
}
