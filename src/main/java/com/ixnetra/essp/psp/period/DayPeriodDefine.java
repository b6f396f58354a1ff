/*
 * Daily recurrence: a one-level rule tree whose single leaf, '+N', makes PeriodDefine step the day
 * of year by N from the begin date. The interval lives both in a field and in the leaf's label,
 * which is what the date logic reads. It serializes as [class name, interval].
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class DayPeriodDefine extends PeriodDefine{
	/**
	 * Field per tree level, indexed by level minus one; the leaf is level 1.
	 */
	protected int[] types={Calendar.DAY_OF_YEAR};
	
	protected DefaultMutableTreeNode root=new DefaultMutableTreeNode("root");
	
	private int dayInterval=1;
	
	private DefaultMutableTreeNode dataNode=new DefaultMutableTreeNode("+1");
	
	public DayPeriodDefine(){
		root.add(dataNode);
	}

	public int[] getCustomType() {
		return types;
	}

	public DefaultMutableTreeNode getCoustomDataRoot() {
		return root;
	}

	
	protected void setDataFromArray(Object[] datas) {
		setDayInterval(Integer.parseInt((String)datas[1]));
	}

	
	protected Object[] getDataOfArray() {
		return new Object []{this.getClass().getName(),getDayInterval()+""};
	}
	

	public static void main(String[] args) {
		DayPeriodDefine dayPeriodDefine1=new DayPeriodDefine();
		dayPeriodDefine1.setBeginDate(Calendar.getInstance());
		dayPeriodDefine1.setDayInterval(2);
		Calendar nextCal=dayPeriodDefine1.getNextHappen();
		for(int i=0;i<10;i++){
			nextCal=dayPeriodDefine1.getNextHappen(nextCal);
			System.out.println("nextCal="+(nextCal).getTime());
		}	
	}

	public int getDayInterval() {
		return dayInterval;
	}

	public void setDayInterval(int dayInterval) {
		this.dayInterval = dayInterval;
		dataNode.setUserObject("+"+dayInterval+" ");
	}

}
