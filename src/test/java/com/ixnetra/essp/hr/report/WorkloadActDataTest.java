package com.ixnetra.essp.hr.report;

import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;

/** The monthly load report: each employee's allocation percentage per week of the month, part weeks in proportion to their days. */
public class WorkloadActDataTest {

    @Test
    public void weeklyLoadOfAMonthIsStored() throws Exception {
        // A fresh employee code, so the report stores exactly one row for it.
        String code = uid("W");
        sql("INSERT INTO ESSP_HR_EMPLOYEE_MAIN_T (CODE, EMP_CODE, NAME) VALUES ('" + code + "', '" + code + "', 'Wes " + code + "')");
        // January 1998 starts on a Thursday: weeks 1-4 and 5-11 ...; the allocation ends on Tuesday 20th
        sql("INSERT INTO ESSP_HR_ALLOC_EMP_PROJECT VALUES ('" + code + "', 'P', DATE '1997-12-01', DATE '1998-01-20', 70)");

        WorkloadActData.getReport(1998, 1, 1, 1);

        Object[] row = sumRow(code);
        assertEquals(5, ((Number) row[0]).intValue());
        // Weeks run Monday to Sunday. Week 4 is the 19th to the 25th, and the allocation covers 2
        // of its 7 days: 70 * 2 / 7 = 20. Week 5, the 26th to the 31st, gets 0.
        double[] expect = {70, 70, 70, 20, 0};
        for (int i = 0; i < 5; i++)
            assertEquals(expect[i], ((Number) row[i + 1]).doubleValue(), 0.001);
    }

    @Test
    public void monthStartingOnASundayKeepsTheWeekAfterIt() throws Exception {
        String code = uid("W");
        sql("INSERT INTO ESSP_HR_EMPLOYEE_MAIN_T (CODE, EMP_CODE, NAME) VALUES ('" + code + "', '" + code + "', 'Wes " + code + "')");
        // February 1998 starts on a Sunday: weeks 1, 2-8, 9-15, 16-22 and 23-28
        sql("INSERT INTO ESSP_HR_ALLOC_EMP_PROJECT VALUES ('" + code + "', 'P', DATE '1998-01-01', DATE '1998-03-31', 40)");

        WorkloadActData.getReport(1998, 2, 1, 2);

        Object[] row = sumRow(code);
        // The lone Sunday counts as week 1, and the weeks after it still make five in all.
        assertEquals(5, ((Number) row[0]).intValue());
        // The allocation covers all of February, so every week is at the full 40.
        for (int i = 0; i < 5; i++)
            assertEquals(40, ((Number) row[i + 1]).doubleValue(), 0.001);
    }

    /** The employee's one stored row: week count, then weeks 1 to 5. */
    private static Object[] sumRow(String code) throws Exception {
        DbAccessor da = DbAccessor.getDefaultInstance();
        Vector v = da.query("select WEEKCOUNT, WEEK1, WEEK2, WEEK3, WEEK4, WEEK5 from ESSP_HR_ALLOC_SUMTABLE where ID = ?", new Object[] {code});
        da.close();
        // The query gives two entries, and the employee's row is the second.
        assertEquals(2, v.size());
        Object[] row = (Object[]) v.get(1);
        return row;
    }
}
