/*
 * Turns the inherited monthly definition into a yearly one on a fixed month. The month step is
 * replaced by a month value in Calendar's zero-based numbering, defaulting to the current month.
 * The label tree becomes root, then "+1" for the year, then "=m " for the month. The data array
 * carries the month in slot 1, followed by the days of the month.
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class YearMonthPeriodDefine extends MonthPeriodDefine {
    private int month;
    protected DefaultMutableTreeNode yearNode = new DefaultMutableTreeNode("+1");
    public YearMonthPeriodDefine() {
        types = new int[]{Calendar.YEAR,Calendar.MONTH,Calendar.DAY_OF_MONTH};
        // Drops the children the parent put under root, so only the year branch remains.
        root.removeAllChildren();
        root.add(yearNode);
        yearNode.add(monthNode);
        setMonth(Calendar.getInstance().get(Calendar.MONTH));
    }
    /**
     * The inherited interval calls now read and write the fixed month.
     */
    public void setMonthInterval(int month) {
        setMonth(month);
    }

    public int getMonthInterval() {
        return getMonth();
    }


    protected void setDataFromArray(Object[] datas) {
        // {name,"2","15"} gives month 2, which is March in Calendar numbering, and day 15.
        setMonth(Integer.parseInt((String) datas[1]));
        int[] daysOfMonth = new int[datas.length - 2];
        for (int i = 2; i < datas.length; i++) {
            daysOfMonth[i - 2] = Integer.parseInt((String) datas[i]);
        }
        setDaysOfMonth(daysOfMonth);
    }

    protected Object[] getDataOfArray() {
        Object[] arr = new Object[getDaysOfMonth().length + 2];
        arr[0] = getClass().getName();
        arr[1] = getMonth() + "";
        for (int i = 2; i < arr.length; i++) {
            arr[i] = getDaysOfMonth()[i - 2] + "";
        }
        return arr;
    }

    public static void main(String[] args) {
        YearMonthPeriodDefine dayPeriodDefine = new YearMonthPeriodDefine();
        Calendar nextCal = dayPeriodDefine.getNextHappen();
        System.out.println("today match:" + dayPeriodDefine.checkHappen(Calendar.getInstance()));
        for (int i = 0; i < 20; i++) {
            System.out.println("nextCal=" + nextCal.getTime());
            nextCal = dayPeriodDefine.getNextHappen(nextCal);
        }
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        String reg = "="+month+" ";
        monthNode.setUserObject(reg);
    }
}
