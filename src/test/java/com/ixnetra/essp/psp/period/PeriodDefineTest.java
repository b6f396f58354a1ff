package com.ixnetra.essp.psp.period;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** The days on which the daily plan shows a periodic item, asked as TableModelDailyPlan asks them. */
public class PeriodDefineTest {
    /**
     * A time mode starts with the fully qualified class name, followed by its parameters, each
     * ended by ';'.
     */
    static final String PKG = "com.ixnetra.essp.psp.period.";

    /** The days from 'from' on, for 'days' days, on which the item happens, as offsets from 'from'. */
    static List<Integer> happens(String timeMode, String repeatRange, Calendar from, int days) {
        List<Integer> rlt = new ArrayList<Integer>();
        for (int i = 0; i < days; i++) {
            // Cloned, so 'from' stays fixed while each day is advanced.
            Calendar day = (Calendar) from.clone();
            day.add(Calendar.DATE, i);
            if (PeriodDefine.parserPeriodDefine(timeMode, repeatRange).checkHappen(day))
                rlt.add(i);
        }
        return rlt;
    }

    static List<Integer> list(int... offsets) {
        List<Integer> rlt = new ArrayList<Integer>();
        for (int i : offsets)
            rlt.add(i);
        return rlt;
    }

    @Test
    public void stepItemsKeepTheirIntervalAcrossTheYearsEnd() {
        // A Thursday; the begin date 12-12 is offset 2 from it.
        Calendar dec10 = new GregorianCalendar(2026, Calendar.DECEMBER, 10);
        // every 2 days from Sat 12-12: 12-12, 12-14 ... 12-30, 2027-01-01, 01-03
        assertEquals(list(2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24),
            happens(PKG + "DayPeriodDefine;2;", "2026-12-12,1", dec10, 26));
        // every 2 weeks on Monday from Sat 12-12: 12-21, 2027-01-04, 01-18, 02-01
        assertEquals(list(11, 25, 39, 53),
            happens(PKG + "WeekPeriodDefine;2;2;", "2026-12-12,1", dec10, 60));
        // every 2 months on the 15th from 12-12: 2027-02-15, 04-15 (not 12-15 nor 2027-01-15)
        assertEquals(list(67, 126),
            happens(PKG + "MonthPeriodDefine;2;15;", "2026-12-12,1", dec10, 150));
        // an interval of 1 still shows on its begin date and on every day after it
        assertEquals(list(2, 3, 4, 5), happens(PKG + "DayPeriodDefine;1;", "2026-12-12,1", dec10, 6));
    }

    @Test
    public void workdayItemKeepsItsRangeCountAndInterval() {
        // the set of workdays is built around today: a Monday two weeks ahead
        Calendar monday = Calendar.getInstance();
        // Midnight, so every day compared falls on a date boundary.
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        monday.add(Calendar.DATE, 14);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            monday.add(Calendar.DATE, 1);
        String begin = new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime());
        Calendar from = (Calendar) monday.clone();
        // 'from' is the Thursday before the begin Monday, so offsets 4 to 8 are Monday to Friday.
        from.add(Calendar.DATE, -4);
        Calendar friday = (Calendar) monday.clone();
        friday.add(Calendar.DATE, 4);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(friday.getTime());
        // The range's second field picks its end: 1 no end, 2 a repeat count, 3 an end date, as
        // the cases below use.
        String workday = PKG + "WorkDayPeriodDefine;1;";

        // Monday to Friday of that week only
        assertEquals(list(4, 5, 6, 7, 8), happens(workday, begin + ",3," + end, from, 20));
        // repeated 3 times: Monday to Wednesday
        assertEquals(list(4, 5, 6), happens(workday, begin + ",2,3", from, 20));
        // every 2 workdays: Mon, Wed, Fri, then Tue, Thu of the next week and Mon after it
        assertEquals(list(4, 6, 8, 12, 14, 18),
            happens(PKG + "WorkDayPeriodDefine;2;", begin + ",1", from, 20));
    }
}
