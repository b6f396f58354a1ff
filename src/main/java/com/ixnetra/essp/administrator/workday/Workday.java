/*
 * Models one calendar year of workdays: a PeriodDefine rule spanning Jan 1 to Dec 31, plus extra
 * workdays and extra holidays kept as yyyy-MM-dd strings that override the rule. A row of
 * ESSP_ADMIN_WORKDAY stores a year as three newline-separated lines: rule, extra workdays, extra
 * holidays. getWorkdaysFromDb reads those rows, and saveToDb writes them, inserting or updating
 * according to insertFlag. The static side keeps one sorted set of every workday from all stored
 * years, loaded on first use. adjToYear grows that set with default-rule years whenever a query
 * reaches past its ends, and seekNextWorkday, seekIsWorkday and getWorkDays all read this shared
 * set.
 */
package com.ixnetra.essp.administrator.workday;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.period.PeriodDefine;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

public class Workday {
    /**
     * Rule used by new objects and by every year that adjToYear adds to the cache.
     */
    protected static String defaultReg =
        "com.ixnetra.essp.psp.period.WeekPeriodDefine;1;2;3;4;5;6;";
    /**
     * Lazily built cache of all workdays, sorted by CalendarComparator; adjToYear adds to it in
     * place, so years it fills in stay for later calls.
     */
    protected static TreeSet calWorkdaySet;

    public static TreeSet getCalWorkdaySet() {
        // If loading throws, the field stays null and the next call tries again.
        if (calWorkdaySet == null) {
            initCalWorkdaySet();
        }
        return calWorkdaySet;
    }

    protected static void initCalWorkdaySet() {
        try {
            // Filled in a local set and assigned only after every year is added, so a failed load
            // never leaves a partial cache.
            TreeSet aTreeSet = new TreeSet(new PeriodDefine.CalendarComparator());
            Workday[] workdays = Workday.getWorkdaysFromDb();
            for (int i = 0; i < workdays.length; i++) {
                aTreeSet.addAll(workdays[i].getWorkdaySet());
            }
            calWorkdaySet = aTreeSet;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 返回给定日期之后的第一个工作日
    public static Calendar seekNextWorkday(Calendar aCal) {
        TreeSet hasDefSet = getCalWorkdaySet();
        // The given year and the next are both covered first, so a date late in December can find
        // its answer in the following January.
        adjToYear(hasDefSet, aCal.get(Calendar.YEAR) + 1);
        adjToYear(hasDefSet, aCal.get(Calendar.YEAR));

        Iterator iter = hasDefSet.iterator();
        while (iter.hasNext()) {
            Calendar item = (Calendar) iter.next();
            // Only an entry strictly after aCal qualifies; an entry equal to it is skipped.
            if (item.after(aCal)) {
                return item;
            }
        }
        return null;
    }

    public static boolean seekIsWorkday(Calendar aCal) {
        // The date is reduced to midnight before the lookup, which compares through the set's
        // CalendarComparator.
        aCal = Workday.stdCalendar(aCal);
        TreeSet hasDefSet = getCalWorkdaySet();
        adjToYear(hasDefSet, aCal.get(Calendar.YEAR) + 1);
        adjToYear(hasDefSet, aCal.get(Calendar.YEAR));
        return hasDefSet.contains(aCal);
    }

    // 将默认工作日定义扩展到集合中，使其覆盖到指定年份
    private static void adjToYear(TreeSet hasDefSet, int year) {
        // Seeding an empty set gives last() and first() below an element to read.
        if (hasDefSet.isEmpty()) {
            hasDefSet.addAll(new Workday(year).getWorkdaySet());
        }
        Calendar lstCal = (Calendar) hasDefSet.last();
        int fromYear;
        int toYear;
        // Adds default-rule years after the last cached year up to year, e.g. a cache ending in
        // 2006 with year 2008 gains 2007 and 2008.
        for (fromYear = lstCal.get(Calendar.YEAR) + 1, toYear = year; fromYear <=
             toYear; fromYear++) {
            Workday yearWorkday = new Workday(fromYear);
            hasDefSet.addAll(yearWorkday.getWorkdaySet());
        }

        Calendar firstCal = (Calendar) hasDefSet.first();
        // Adds default-rule years before the first cached year down to year, counting toYear down;
        // a year missing between two stored years is never filled.
        for (fromYear = year, toYear = firstCal.get(Calendar.YEAR) - 1;
             fromYear <= toYear; toYear--) {
            Workday yearWorkday = new Workday(toYear);
            hasDefSet.addAll(yearWorkday.getWorkdaySet());
        }

    }

    /**
     * Extra workdays as yyyy-MM-dd strings; empty unless loaded from a stored row.
     */
    Vector exceptiveWorkday = new Vector();
    Vector exceptiveHoliday = new Vector();
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * True for new objects; rows read from or saved to the database set it false so saveToDb
     * updates instead of inserting.
     */
    boolean insertFlag = true; // 用于存储时判断是insert还是update

    /**
     * Rule for the normal days of the constructor's year; getYear and saveToDb read the year from
     * its begin date.
     */
    PeriodDefine normalWorkday;

    public Workday() {
        this(Calendar.getInstance().get(Calendar.YEAR));
    }

    public Workday(int year) {
        String regStr = defaultReg;
        String rangeStr = year + "-1-1,3," + year + "-12-31";
        normalWorkday = PeriodDefine.parserPeriodDefine(regStr, rangeStr);
    }

    /**
     * Missing lines fall back to the default rule or empty lists. tranVecToStr never writes an
     * empty line, so StringTokenizer skipping empty tokens does not shift holidays into the
     * workday slot.
     */
    public Workday(int year, String strFromDb) {
        String rangeStr = year + "-1-1,3," + year + "-12-31";
        StringTokenizer tok = new StringTokenizer(strFromDb, "\n");
        String regStr;
        String workdayStr;
        if (tok.hasMoreElements()) {
            regStr = tok.nextToken();
            normalWorkday = PeriodDefine.parserPeriodDefine(regStr, rangeStr);
        }
        else {
            regStr = defaultReg;
            normalWorkday = PeriodDefine.parserPeriodDefine(regStr, rangeStr);
        }

        if (tok.hasMoreElements()) {
            workdayStr = tok.nextToken();
            exceptiveWorkday = tranStrToVecCals(workdayStr);
        }

        if (tok.hasMoreElements()) {
            workdayStr = tok.nextToken();
            exceptiveHoliday = tranStrToVecCals(workdayStr);
        }
    }

    public boolean isWorkDay(Calendar aCal) {
        aCal = Workday.stdCalendar(aCal);
        Set excWorkSet = getExcSet(exceptiveWorkday);
        // An extra workday outranks an extra holiday, and both outrank the rule.
        if (excWorkSet.contains(aCal)) {
            return true;
        }

        Set excHoliSet = getExcSet(exceptiveHoliday);
        if (excHoliSet.contains(aCal)) {
            return false;
        }

        return normalWorkday.checkHappen(aCal);
    }

    /**
     * 获取下一个工作日
     * @param aCal Calendar
     */
    public Calendar getNextWorkDay(Calendar aCal) {
        // Normal-rule days plus extra workdays, minus extra holidays, are searched.
        Set workdaySet = normalWorkday.calMatchSet(normalWorkday.getEndDate());
        workdaySet.addAll(this.getExcSet(this.exceptiveWorkday));
        workdaySet.removeAll(this.getExcSet(this.exceptiveHoliday));
        // calMatchSet yields a TreeSet, so the first entry after aCal is the earliest; only this
        // year is searched, giving null after its last workday.
        Iterator iter = workdaySet.iterator();
        while (iter.hasNext()) {
            Calendar item = (Calendar) iter.next();
            if (item.after(aCal)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the cached workdays from aBeginCal to aEndCal, including both ends, with both dates
     * reduced to midnight and the cache grown to cover both years.
     */
    public static Calendar[] getWorkDays(Calendar aBeginCal, Calendar aEndCal) {
        aBeginCal = stdCalendar(aBeginCal);
        aEndCal = stdCalendar(aEndCal);
        // 计算工作日定义的合集
        TreeSet hasDefSet = getCalWorkdaySet();
        adjToYear(hasDefSet, aBeginCal.get(Calendar.YEAR));
        adjToYear(hasDefSet, aEndCal.get(Calendar.YEAR));
        // 获取工作日
        Vector vCal = new Vector();
        Iterator iter = hasDefSet.iterator();
        while (iter.hasNext()) {
            Calendar item = (Calendar) iter.next();
            // The set is sorted, so the first entry past the end ends the scan.
            if (item.after(aEndCal)) {
                break;
            }
            else if (item.after(aBeginCal) || item.equals(aBeginCal) ||
                     item.equals(aEndCal)) {
                vCal.add(item);
            }
        }
        Calendar[] calRtn = new Calendar[vCal.size()];
        vCal.toArray(calRtn);
        return calRtn;
    }

    public boolean isExceptWorkday(Calendar aCal) {
        aCal = stdCalendar(aCal);
        Set excWorkSet = getExcSet(exceptiveWorkday);
        return excWorkSet.contains(aCal);
    }

    public boolean isExceptHoliday(Calendar aCal) {
        aCal = stdCalendar(aCal);
        Set excSet = getExcSet(exceptiveHoliday);
        return excSet.contains(aCal);
    }

    /**
     * Formatting and reparsing drops the time of day, e.g. 2006-03-15 14:30 becomes 2006-03-15
     * 00:00 in the default time zone.
     */
    private static Calendar stdCalendar(Calendar aCal) {
        return tranToCalendar(tranToString(aCal));
    }

    private static String tranToString(Calendar aCal) {
        return df.format(aCal.getTime());
    }

    private static Calendar tranToCalendar(String strDate) {
        try {
            Calendar aCal = Calendar.getInstance();
            aCal.setTime(df.parse(strDate));
            return aCal;
        }
        catch (ParseException ex) {
            return null;
        }
    }

    /**
     * Rule days plus extra workdays, minus extra holidays; a date listed in both exception lists
     * is left out here.
     */
    public Set/*Calendar*/ getWorkdaySet() {
        TreeSet norSet = normalWorkday.calMatchSet(normalWorkday.getEndDate());
        Set excWorkSet = getExcSet(exceptiveWorkday);
        norSet.addAll(excWorkSet);
        Set excDailySet = getExcSet(exceptiveHoliday);

        norSet.removeAll(excDailySet);

        return norSet;
    }

    /**
     * A TreeSet with calComp makes contains compare through CalendarComparator; unparsable strings
     * are silently skipped.
     */
    private Set getExcSet(Vector vExcept) {
        Set setRtn = new TreeSet(calComp);
        for (int i = 0; i < vExcept.size(); i++) {
            try {
                String strDate = (String) vExcept.get(i);
                Calendar cal = Calendar.getInstance();
                cal.setTime(df.parse(strDate));
                setRtn.add(cal);
            }
            catch (ParseException ex) {
            }
        }

        return setRtn;
    }

    private static Comparator calComp = new PeriodDefine.CalendarComparator();

    /**
     * E.g. one extra workday and no extra holidays gives the rule text, then "\n;2006-10-08\n;".
     */
    public String getSaveToDbString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(this.normalWorkday.getTimeMode());
        strBuf.append("\n");
        strBuf.append(tranVecToStr(this.exceptiveWorkday));
        strBuf.append("\n");
        strBuf.append(tranVecToStr(this.exceptiveHoliday));
        return strBuf.toString();
    }

    private String tranVecToStr(List calList) {
        // The leading ';' keeps the line non-empty even for an empty list, so it still counts as a
        // line when read back.
        StringBuffer strBuf = new StringBuffer(";");
        for (int i = 0; i < calList.size(); i++) {
            String strDate = (String) calList.get(i);
            if (i != 0) {
                strBuf.append(";");
            }
            strBuf.append(strDate);
        }
        return strBuf.toString();
    }

    private Vector tranStrToVecCals(String daysStr) {
        // Empty tokens are skipped; each date is parsed and reformatted to yyyy-MM-dd, and an
        // unparsable token is printed and dropped.
        StringTokenizer tok = new StringTokenizer(daysStr, ";");
        Vector vRtn = new Vector();
        while (tok.hasMoreElements()) {
            try {
                String strDate = tok.nextToken();
                Date date = df.parse(strDate);
                vRtn.add(df.format(date));
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return vRtn;
    }

    public static Workday[] getWorkdaysFromDb() throws Exception {
        return getWorkdaysFromDb(Account.SREVERURL);
    }

    public static Workday[] getWorkdaysFromDb(String serverUrl) throws Exception {
        String sql = "select YEAR, WORKDAY_DEF from ESSP_ADMIN_WORKDAY";
        Object[] para = new Object[] {};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        // The first row returned is the column header, so it is skipped and the array holds one
        // fewer entry than the rows.
        Workday[] wdRtn = new Workday[vData.size() - 1];
        for (int i = 0; i < wdRtn.length; i++) {
            Object[] aData = (Object[]) vData.get(i + 1); // 第一行是列头
            int year = ( (Number) aData[0]).intValue();
            String strData = (String) aData[1];
            wdRtn[i] = new Workday(year, strData);
            // Rows that already exist are updated, not inserted, on their next save.
            wdRtn[i].insertFlag = false;
        }
        return wdRtn;
    }

    public void saveToDb() throws Exception {
        saveToDb(Account.SREVERURL);
    }

    public int getYear(){
        Calendar cal=this.normalWorkday.getBeginDate();
        return cal.get(Calendar.YEAR);
    }

    public void saveToDb(String serverUrl) throws Exception {
        String sql;
        // Both statements take WORKDAY_DEF first and YEAR second, matching the order of para.
        if (insertFlag) {
            sql =
                "insert into  ESSP_ADMIN_WORKDAY ( WORKDAY_DEF, YEAR) values (?, ?) ";
        }
        else {
            sql =
                "update  ESSP_ADMIN_WORKDAY set WORKDAY_DEF = ? where YEAR = ? ";
        }
        int year = this.normalWorkday.getBeginDate().get(Calendar.YEAR);
        String strDateDef = getSaveToDbString();

        Object[] para = new Object[] {
            strDateDef, "" + year
        };
        int iCount = SavableUtil.updateSmallBlobToServer(serverUrl,
            sql, para);
        // Set only after the server call returns; a thrown error leaves the flag as it was.
        insertFlag = false;
        System.out.println("update /insert  " + iCount + " year(s) workday. ");
    }

    public static DateFormat getDf() {
        return df;
    }

    /**
     * Returns the live Vector, so changes to it affect isWorkDay and what saveToDb writes.
     */
    public Vector getExceptiveHoliday() {
        return exceptiveHoliday;
    }

    public Vector getExceptiveWorkday() {
        return exceptiveWorkday;
    }

    public PeriodDefine getNormalWorkday() {
        return normalWorkday;
    }
}
