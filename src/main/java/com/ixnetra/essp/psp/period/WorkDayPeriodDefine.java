/*
 * Recurs every dayInterval-th working day, with working days held in one static TreeSet ordered by
 * a DateComparator and shared by all instances. The first constructor call fills it with every
 * Monday to Friday from a year before now to two years after. setWorkDay and setUnworkDay then add
 * or drop single dates. getNextHappen walks the set forward from a date, and checkHappen counts
 * members from beginDate.
 */
package com.ixnetra.essp.psp.period;

import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;

public class WorkDayPeriodDefine extends PeriodDefine {
    static TreeSet workDaySet;
    static void defaultInit()
    {
        workDaySet = new TreeSet(new DateComparator());
        Calendar beginDate = Calendar.getInstance();
        Calendar endDate = (Calendar)beginDate.clone();
        beginDate.set(Calendar.YEAR,beginDate.get(Calendar.YEAR)-1);
        endDate.set(Calendar.YEAR,endDate.get(Calendar.YEAR)+2);
        Calendar aDate = (Calendar)beginDate.clone();
        // Stepping DAY_OF_MONTH past a month's end rolls into the next month because Calendar is
        // lenient by default; each match is cloned since aDate keeps changing.
        while(aDate.before(endDate))
        {
            int dayOfWeek = aDate.get(Calendar.DAY_OF_WEEK);
            if(dayOfWeek!=Calendar.SUNDAY&&dayOfWeek!=Calendar.SATURDAY)
                workDaySet.add(aDate.clone());
            aDate.set(Calendar.DAY_OF_MONTH,aDate.get(Calendar.DAY_OF_MONTH)+1);
        }
    }
    static void setWorkDay(Calendar aDate)
    {
        workDaySet.add(aDate);
    }
    static void setUnworkDay(Calendar aDate)
    {
        // Removal finds the date through the set's comparator, not through Calendar.equals.
        workDaySet.remove(aDate);
    }
int dayInterval = 1;
public WorkDayPeriodDefine() {
if(workDaySet==null)
defaultInit();
}

public int[] getCustomType() {
throw new UnsupportedOperationException("Method getCustomType() not yet implemented.");
}

public DefaultMutableTreeNode getCoustomDataRoot()
{
    throw new UnsupportedOperationException("Method getCoustomDataRoot() not yet implemented.");
}

/**
 * Counts set dates strictly after currDate and returns a copy of the dayInterval-th; with interval
 * 3 and a Friday, Monday and Tuesday are skipped and Wednesday is returned. Null comes back when
 * the set ends first.
 */
public Calendar getNextHappen(Calendar currDate)
{
    int iSkip= 1;
    Iterator iter = workDaySet.iterator();
    while(iter.hasNext())
    {
        Calendar item = (Calendar)iter.next();
        if(dayComparator.compare(item, currDate) > 0)
        {
            if(iSkip>=dayInterval) return (Calendar)item.clone();
            else {
                iSkip++;
            }
        }
    }
    return null;
}

/**
 * From the begin date on every dayInterval-th workday, the begin date being the first when it is
 * one, up to the end date or the last counted time.
 */
public boolean checkHappen(Calendar currDate) {
    if (!workDaySet.contains(currDate) || !inRange(currDate))
        return false;
    // Size minus one is how many workdays lie after beginDate up to currDate; with interval 2,
    // beginDate Monday and currDate Wednesday, 3-1=2 and 2%2=0 gives true.
    return (workDaySet.subSet(beginDate, true, currDate, true).size() - 1) % dayInterval == 0;
}


protected void setDataFromArray(Object[] datas) {
    setDayInterval(Integer.parseInt((String) datas[1]));
}

protected Object[] getDataOfArray() {
    Object[] arr = new Object[2];
    arr[0] = getClass().getName();
    arr[1] = getDayInterval() + "";
    return arr;
}

public static void main(String[] args) {
WorkDayPeriodDefine dayPeriodDefine = new WorkDayPeriodDefine();
Calendar nextCal = dayPeriodDefine.getNextHappen();
System.out.println("today match:" + dayPeriodDefine.checkHappen(Calendar.getInstance()));
for (int i = 0; i < 20; i++) {
System.out.println("nextCal=" + nextCal.getTime());
nextCal = dayPeriodDefine.getNextHappen(nextCal);
}
}

public int getDayInterval() {
return dayInterval;
}

public void setDayInterval(int dayInterval) {
this.dayInterval = dayInterval;
}
}
