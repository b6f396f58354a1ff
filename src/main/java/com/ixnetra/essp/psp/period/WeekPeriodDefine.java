/*
 * Describes a weekly recurrence, every N weeks on chosen days of the week, with days given as
 * Calendar DAY_OF_WEEK numbers (Sunday is 1). The settings live in fields and also as labels in a
 * small tree: root, then "+N " for the week step, then "=d1 d2 " for the days. getCoustomDataRoot
 * adds a branch for beginDate's own week, and setDataFromArray and getDataOfArray move the
 * settings into and out of a string array.
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;

import javax.swing.tree.DefaultMutableTreeNode;

public class WeekPeriodDefine extends PeriodDefine {
    /**
     * Calendar fields this definition varies over, handed out by getCustomType.
     */
    protected int[] types = {
        Calendar.WEEK_OF_YEAR, Calendar.DAY_OF_WEEK
    };

    protected DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
    private int weekInterval = 1;
    private int[] daysOfWeek;
    protected DefaultMutableTreeNode weekNode = new DefaultMutableTreeNode("+1");
    protected DefaultMutableTreeNode dayOfWeekNode;

    public WeekPeriodDefine() {
        Calendar cal = Calendar.getInstance();
		// Must exist before setDaysOfWeek, which writes its label; the default day is today's
		// weekday.
		dayOfWeekNode = new DefaultMutableTreeNode();
		setDaysOfWeek(new int[]{
			     	cal.get(Calendar.DAY_OF_WEEK)
			    });//星期几
        weekNode.add(dayOfWeekNode);
        root.add(weekNode);
        // thisWeekNode and its child come from field initializers, so they already exist here; the
        // child stays attached, while the parent's place under root is decided on each call.
        thisWeekNode.add(thisWeekDaysNode);
    }

    public int[] getCustomType()
    {
        return types;
    }

    DefaultMutableTreeNode thisWeekNode = new DefaultMutableTreeNode();
    DefaultMutableTreeNode thisWeekDaysNode = new DefaultMutableTreeNode();
    public DefaultMutableTreeNode getCoustomDataRoot()
    {
        int dayOfWeek = beginDate.get(Calendar.DAY_OF_WEEK);
        String weekReg = "="+beginDate.get(Calendar.WEEK_OF_YEAR);
        thisWeekNode.setUserObject(weekReg);
        int[] days = getDaysOfWeek().clone();
        String daysReg = "=";
        // Keeps only chosen days not earlier than beginDate's weekday; with beginDate on Wednesday
        // (4) and days {2,4,6} the label becomes "=4 6 ", while days {2} leave just "=".
        for(int i=0;i<days.length;i++)
        {
            if(days[i]>=dayOfWeek)
                daysReg+=days[i]+" ";
        }
        thisWeekDaysNode.setUserObject(daysReg);
        // A label longer than "=" means some day remains, so the branch is attached to root once;
        // otherwise it is taken off.
        if(daysReg.length()>1)
        {
            if(thisWeekNode.getParent()!=root)
                root.add(thisWeekNode);
        }
        else{
            if(thisWeekNode.getParent()==root)
                root.remove(thisWeekNode);
        }
        return root;
    }


    protected void setDataFromArray(Object[] datas)
    {
        // Layout is [class name, interval, day, day, ...] and slot 0 is skipped;
        // {name,"2","2","6"} gives every 2 weeks on Monday and Friday.
        setWeekInterval(Integer.parseInt((String)datas[1]));
        int[] days = new int[datas.length-2];
        for(int i=2;i<datas.length;i++)
        {
            days[i-2] = Integer.parseInt((String)datas[i]);
        }
        setDaysOfWeek(days);
    }

    protected Object[] getDataOfArray()
    {
        Object[] arr = new Object[daysOfWeek.length+2];
        arr[0] = getClass().getName();
        arr[1] = getWeekInterval()+"";
        for(int i=2;i<arr.length;i++)
        {
            arr[i] = daysOfWeek[i-2]+"";
        }
        return arr;
    }

    public static void main(String[] args)
    {
        WeekPeriodDefine dayPeriodDefine = new WeekPeriodDefine();
        Calendar nextCal = dayPeriodDefine.getNextHappen();
        System.out.println("today match:"+dayPeriodDefine.checkHappen(Calendar.getInstance()));
        for(int i=0;i<10;i++)
        {
            System.out.println("nextCal="+nextCal.getTime());
            nextCal = dayPeriodDefine.getNextHappen(nextCal);
            System.out.println("today match:"+dayPeriodDefine.checkHappen(nextCal));
            nextCal.set(Calendar.DAY_OF_MONTH,nextCal.get(Calendar.DAY_OF_MONTH)+1);
            System.out.println("NextDay match:"+dayPeriodDefine.checkHappen(nextCal));
        }
    }

    public int getWeekInterval() {
        return weekInterval;
    }

    public void setWeekInterval(int weekInterval) {
        weekNode.setUserObject("+"+weekInterval+" ");
        this.weekInterval = weekInterval;
    }

    public int[] getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(int[] daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
        String reg = "=";
        for(int i=0;i<daysOfWeek.length;i++)
        {
            reg +=daysOfWeek[i]+" ";
        }
        dayOfWeekNode.setUserObject(reg);
    }
}
