/*
 * Yearly version of the month-and-weekday definition: the inherited month interval is reused as a
 * fixed zero-based Calendar month, defaulting to the current one. The constructor swaps the field
 * types and rebuilds the label tree as root, then "+1" for the year, then the month node labelled
 * "=m".
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class YearMonthWeekPeriodDefine extends MonthWeekPeriodDefine {
    private int month;
    protected DefaultMutableTreeNode yearNode = new DefaultMutableTreeNode("+1");
    public YearMonthWeekPeriodDefine() {
        types = new int[]{Calendar.YEAR,Calendar.MONTH,Calendar.DAY_OF_WEEK,Calendar.DAY_OF_WEEK_IN_MONTH};
        // Clears the parent's branch so root holds only the year node.
        root.removeAllChildren();
        root.add(yearNode);
        yearNode.add(monthNode);
        setMonth(Calendar.getInstance().get(Calendar.MONTH));
    }
    public void setMonthInterval(int month) {
        setMonth(month);
    }

    public int getMonthInterval() {
        return getMonth();
    }

    public static void main(String[] args) {
        YearMonthWeekPeriodDefine dayPeriodDefine = new YearMonthWeekPeriodDefine();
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
        // No trailing space here, unlike the "=m " label in YearMonthPeriodDefine.
        String reg = "="+month+"";
        monthNode.setUserObject(reg);
    }
}
