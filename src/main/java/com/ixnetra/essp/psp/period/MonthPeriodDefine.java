/*
 * Monthly recurrence on fixed days of the month. The rule tree is root, then a '+N' node that
 * steps MONTH, then a leaf listing days as '=d1 d2 '. PeriodDefine steps months from the begin
 * date and sets DAY_OF_MONTH to each listed day in every stepped month. A new instance repeats
 * each month on today's day of month, and the settings serialize as [class name, interval,
 * days...].
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class MonthPeriodDefine extends PeriodDefine {
	protected int[] types = { Calendar.MONTH, Calendar.DAY_OF_MONTH };

	protected DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");

	private int monthInterval = 1;

	private int[] daysOfMonth;

	protected DefaultMutableTreeNode monthNode = new DefaultMutableTreeNode(
			"+1");

	protected DefaultMutableTreeNode dayOfMonthNode;

	public MonthPeriodDefine() {
		Calendar cal = Calendar.getInstance();
		dayOfMonthNode = new DefaultMutableTreeNode();
		setDaysOfMonth(new int[] { cal.get(Calendar.DAY_OF_MONTH) });
		monthNode.add(dayOfMonthNode);
		root.add(monthNode);
	}

	public int[] getCustomType() {
		return types;
	}

	public DefaultMutableTreeNode getCoustomDataRoot() {
		return root;
	}

	public static void main(String[] args) {
		MonthPeriodDefine dayPeriodDefine1 = new MonthPeriodDefine();
		Calendar nextCal = dayPeriodDefine1.getNextHappen();
		System.out.println("today match:"
				+ dayPeriodDefine1.checkHappen(Calendar.getInstance()));
		for (int i = 0; i < 20; i++) {
			System.out.println("nextCal=" + (nextCal).getTime());
			nextCal = dayPeriodDefine1.getNextHappen(nextCal);
		}
	}

	/**
	 * Every entry from index 2 on is a day, e.g. [name, '2', '1', '15'] means every two months on
	 * the 1st and 15th.
	 */
	protected void setDataFromArray(Object[] datas) {
		setMonthInterval(Integer.parseInt((String) datas[1]));
		int[] daysOfMonth = new int[datas.length - 2];
		for (int i = 2; i < datas.length; i++) {
			daysOfMonth[i - 2] = Integer.parseInt((String) datas[i]);
		}
		setDaysOfMonth(daysOfMonth);
	}

	protected Object[] getDataOfArray() {
		Object[] arr = new Object[daysOfMonth.length + 2];
		arr[0] = this.getClass().getName();
		arr[1] = getMonthInterval() + "";
		for (int i = 2; i < arr.length; i++) {
			arr[i] = daysOfMonth[i - 2] + "";
		}
		return arr;
	}

	public int getWeekInterval() {
		return monthInterval;
	}

	/**
	 * Sets the same month interval as setMonthInterval; the rule tokenizer drops the trailing
	 * space in its label.
	 */
	public void setWeekInterval(int monthInterval) {
		monthNode.setUserObject("+" + monthInterval + " ");
		this.monthInterval = monthInterval;
	}

	public int[] getDaysOfMonth() {
		return daysOfMonth;
	}

	/**
	 * Keeps the given array itself, and the label puts a space after each day, e.g. {1, 15} gives
	 * '=1 15 '.
	 */
	public void setDaysOfMonth(int[] daysOfMonth) {
		this.daysOfMonth = daysOfMonth;
		String reg = "=";
		for (int i = 0; i < daysOfMonth.length; i++) {
			reg += daysOfMonth[i] + " ";
		}
		dayOfMonthNode.setUserObject(reg);
	}

	public void setDayOfMonth(int dayOfMonth) {
		setDaysOfMonth(new int[] { dayOfMonth });
	}

	public int getMonthInterval() {
		return monthInterval;
	}

	public void setMonthInterval(int monthInterval) {
		this.monthInterval = monthInterval;
		monthNode.setUserObject("+" + monthInterval);
	}

	/**
	 * Only the first listed day.
	 */
	public int getDayOfMonth() {
		return daysOfMonth[0];
	}

}
