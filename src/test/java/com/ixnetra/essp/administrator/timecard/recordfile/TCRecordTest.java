/*
 * Seeds by SQL, through the embedded server, units, accounts, an employee, plan work items and an
 * attendance leave. It then calls the private TCRecord.FileString by reflection with a date inside
 * the seeded week and searches the returned text for expected comma-separated lines. Each expected
 * line carries the employee's EMP_CODE, the week's first and last dates, a line kind, the account
 * code, the unit code and the hours. All ids in a test share one nanoTime-derived suffix, so the
 * expected lines name only that run's rows.
 */
package com.ixnetra.essp.administrator.timecard.recordfile;

import java.lang.reflect.Method;
import java.util.Calendar;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;

/** Time-card export: a week of plan work and a leave become a work line and a leave line with the account's code and unit code. */
public class TCRecordTest extends TestCase {

    public void testWorkAndLeaveLinesOfAMonth() throws Exception {
        String url = TestServer.url();
        // This per-run suffix fills every ? of the statements below.
        String n = "" + System.nanoTime() % 100000000;
        // The account's ORGANIZATION is 'V' || n, the DEV unit. The OTHER unit 'U' || n is seeded
        // but no account refers to it. The work item runs from 1998-06-08 09:00 to 1998-06-09
        // 18:00, and the leave is on 1998-06-10.
        String[] sql = {
            "insert into ESSP_UPMS_UNIT (UNIT_ID, NAME, UNIT_CODE) values ('U' || ?, 'Other', 'OTHER')",
            "insert into ESSP_UPMS_UNIT (UNIT_ID, NAME, UNIT_CODE) values ('V' || ?, 'Dev', 'DEV')",
            "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ORGANIZATION) values (?, 'ACC-' || ?, 'V' || ?)",
            "insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, EMP_CODE, NAME, STATUS) values ('E' || ?, 'WH-' || ?, 'Bob', 'NORMAL')",
            "insert into ESSP_PWP_PWPITEM_T (PWPID, WORKERID, ACCOUNTID, ACTUALSTART, ACTUALFINISH) values ('W' || ?, 'E' || ?, ?, "
                + "timestamp '1998-06-08 09:00:00', timestamp '1998-06-09 18:00:00')",
            "insert into ESSP_ADMIN_ATTENDANCE (ID, USERID, ACCOUNT, LEAVETYPE, DATEFROM, DATETO, TIME) values ('L' || ?, 'E' || ?, ?, "
                + "'Sick Leave', timestamp '1998-06-10 09:00:00', timestamp '1998-06-10 18:00:00', 8)"};
        for (int i = 0; i < sql.length; i++) {
            // Splitting on ? with limit -1 keeps trailing empty pieces, so pieces minus one counts
            // the placeholders. For example, the account insert has three ?, splits into 4 pieces,
            // and gets 3 copies of n.
            int params = sql[i].split("\\?", -1).length - 1;
            Object[] p = new Object[params];
            java.util.Arrays.fill(p, n);
            SavableUtil.updateToServer(url, sql[i], p);
        }
        Calendar june = Calendar.getInstance();
        // 1998-06-10 lies in the week that the expected lines give as 1998-06-08 to 1998-06-14.
        june.set(1998, Calendar.JUNE, 10);
        // FileString is private and takes a Calendar, so it is reached by reflection.
        Method fileString = TCRecord.class.getDeclaredMethod("FileString", Calendar.class);
        fileString.setAccessible(true);
        String file = (String) fileString.invoke(new TCRecord(), june);

        // This is the work line, kind 1, with code Z1. Its 16.0 hours come from the work item
        // spanning 06-08 and 06-09, and it carries DEV, the unit of the account's organization.
        assertTrue(file, file.contains("MIIWH,WH-" + n + ",1998-06-08,1,1998-06-14,ACC-" + n + ",DEV,,Z1,16.0,"));
        // This is the leave line, kind 2. It carries the leave type in place of Z1 and the 8 hours
        // stored in TIME.
        assertTrue(file, file.contains("MIIWH,WH-" + n + ",1998-06-08,2,1998-06-14,ACC-" + n + ",DEV,,Sick Leave,8.0,"));
    }

    /** Work on two accounts in one week: each account's line carries its own account code. */
    public void testEachAccountLineHasItsOwnCode() throws Exception {
        String url = TestServer.url();
        String n = "" + System.nanoTime() % 100000000;
        // Appending 1 gives a second account id distinct from n, with its own account code ACC-m.
        String m = n + "1";
        SavableUtil.updateToServer(url, "insert into ESSP_UPMS_UNIT (UNIT_ID, NAME, UNIT_CODE) values (?, 'Dev', 'DEV')", new Object[] {"V" + n});
        SavableUtil.updateToServer(url, "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ORGANIZATION) values (?, ?, ?)", new Object[] {n, "ACC-" + n, "V" + n});
        SavableUtil.updateToServer(url, "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ORGANIZATION) values (?, ?, ?)", new Object[] {m, "ACC-" + m, "V" + n});
        SavableUtil.updateToServer(url, "insert into ESSP_HR_EMPLOYEE_MAIN_T (CODE, EMP_CODE, NAME, STATUS) values (?, ?, 'Ann', 'NORMAL')", new Object[] {"E" + n, "WH-" + n});
        // Each account gets one plan work item on a different day of the week: 09-07 for n and
        // 09-08 for m.
        SavableUtil.updateToServer(url, "insert into ESSP_PWP_PWPITEM_T (PWPID, WORKERID, ACCOUNTID, ACTUALSTART, ACTUALFINISH) values (?, ?, ?, "
            + "timestamp '1998-09-07 09:00:00', timestamp '1998-09-07 18:00:00')", new Object[] {"W" + n, "E" + n, n});
        SavableUtil.updateToServer(url, "insert into ESSP_PWP_PWPITEM_T (PWPID, WORKERID, ACCOUNTID, ACTUALSTART, ACTUALFINISH) values (?, ?, ?, "
            + "timestamp '1998-09-08 09:00:00', timestamp '1998-09-08 18:00:00')", new Object[] {"W" + m, "E" + n, m});
        Calendar september = Calendar.getInstance();
        // 1998-09-10 falls in the week 1998-09-07 to 1998-09-13 named in both expected lines.
        september.set(1998, Calendar.SEPTEMBER, 10);
        Method fileString = TCRecord.class.getDeclaredMethod("FileString", Calendar.class);
        fileString.setAccessible(true);
        String file = (String) fileString.invoke(new TCRecord(), september);

        // Both lines share the employee and week but differ in account code, and each has 8.0
        // hours from its single day.
        assertTrue(file, file.contains("MIIWH,WH-" + n + ",1998-09-07,1,1998-09-13,ACC-" + n + ",DEV,,Z1,8.0,"));
        assertTrue(file, file.contains("MIIWH,WH-" + n + ",1998-09-07,1,1998-09-13,ACC-" + m + ",DEV,,Z1,8.0,"));
    }
}
