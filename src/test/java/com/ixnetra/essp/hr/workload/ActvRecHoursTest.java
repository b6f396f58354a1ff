package com.ixnetra.essp.hr.workload;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/** An activity's load spread over a week: 8 hours on each working day of the overlap at 100%. */
public class ActvRecHoursTest {

    /** The working-day rule covers the current year, so the days are taken in its March. */
    private static String day(int plus) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time of day, so only the date is set.
        c.clear();
        c.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.MARCH, 1);
        // Moves to the first Saturday on or after March 1. day(0) is that Saturday, day(2) a
        // Monday, day(4) a Wednesday, day(6) a Friday and day(8) the next Monday.
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
            c.add(Calendar.DATE, 1);
        c.add(Calendar.DATE, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Arguments: activity start, activity end, week start, week end, percent. The list has one
     * entry per day of the week, in order from the week start.
     */
    @Test
    public void workingDaysOfTheOverlapGetTheirHours() throws Exception {
        // a week from Saturday to Friday, the activity from that Saturday to Wednesday
        assertEquals(Arrays.asList(0f, 0f, 8f, 8f, 8f, 0f, 0f),
            new ActvRecHours().HourIntersect(day(0), day(4), day(0), day(6), 100f));
        // a week from Monday, the activity ending on that Monday
        assertEquals(Arrays.asList(8f, 0f, 0f, 0f, 0f, 0f, 0f),
            new ActvRecHours().HourIntersect(day(0), day(2), day(2), day(8), 100f));
    }
}
