/*
 * Carries one attendance report row in private fields that outside code can only set; the two
 * static methods read those fields directly. deleteFromDB removes the stored rows of a date range.
 * addBatchToDB turns a list of rows into one batch of parameterised inserts, sent to the default
 * server URL of AccountGroup. Both block until the server call returns and pass any failure to the
 * caller as an exception.
 */
package com.ixnetra.essp.attemgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.Vector;

/**
 * One row of the attendance report of a date range (ESSP_ADMIN_ATTEND_REPORT_T), which the
 * report page (JS showReport) reads by USERID, WORKTIME_START and WORKTIME_FINISH.
 */
public class ReportTabelObj {
    /**
     * Twenty columns and twenty placeholders; the parameter order built in addBatchToDB must
     * follow this column list exactly.
     */
    static final String SQL_INSERT = "insert into ESSP_ADMIN_ATTEND_REPORT_T (USERID, ACCOUNT, ACCOUNT_CODE, "
        + "ACCOUNT_NAME, EMPLOYEE, EMPLOYEE_NAME, EMPLOYEE_POSITION, WORKTIME_START, WORKTIME_FINISH, "
        + "WORKTIME_PLAN, WORKTIME_ACTUAL, VACATION, OVERTIME, SHIFT_ADJUSTMENT, PRIVATE_LEAVE_TIME, "
        + "SICK_LEAVE_TIME, ABSENT_FROM_WORK, OTHERS, REMARK, ADD_DATE) "
        + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * When their setters are never called, numeric fields default to 0 and string fields to null,
     * and those defaults are inserted as they are.
     */
    private String sUserid;
    private long lAccount;
    private String sAccountCode;
    private String sAccountName;
    private String sEmployee;
    private String sEmployee_name;
    private String sEmployee_position;
    /**
     * Start and finish are plain strings that deleteFromDB matches exactly, so they must be
     * written in the same format when inserted and when deleted.
     */
    private String sWorkTimeStart;
    private String sWorkTimeFinish;
    private double dWorkTimePlan;
    private double dWorkTimeActual;
    private double dVacation;
    private double dOvertime;
    private double dShiftAdjustment;
    private double dPrivateLeaveTime;
    private double dSickLeaveTime;
    private double dAbsentFromWork;
    private double dOthers;
    private String sRemark;
    private String addDate;

    /**
     * Deletes the report rows of the range (start and finish as "yyyy/MM/dd") of aRange.
     */
    public static void deleteFromDB(ReportTabelObj aRange) throws Exception {
        // Only the start and finish strings of aRange are read, so a row object with just those
        // two set is enough.
        SavableUtil.updateToServer(AccountGroup.getDefServerUrl(),
            "delete from ESSP_ADMIN_ATTEND_REPORT_T where WORKTIME_START = ? and WORKTIME_FINISH = ?",
            new Object[] {aRange.sWorkTimeStart, aRange.sWorkTimeFinish});
    }

    /**
     * Inserts the rows (ReportTabelObj) in one batch.
     */
    public static void addBatchToDB(Vector rows) throws Exception {
        // An empty list returns before any server call.
        if (rows.size() == 0) {
            return;
        }
        Vector batch = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            ReportTabelObj r = (ReportTabelObj) rows.get(i);
            // Each batch entry is an Object[] whose element 0 is the statement and whose elements
            // 1 to 20 are its parameters. Primitives are boxed as Long and Double because the
            // array holds objects.
            batch.add(new Object[] {SQL_INSERT, r.sUserid, new Long(r.lAccount), r.sAccountCode,
                r.sAccountName, r.sEmployee, r.sEmployee_name, r.sEmployee_position, r.sWorkTimeStart,
                r.sWorkTimeFinish, new Double(r.dWorkTimePlan), new Double(r.dWorkTimeActual),
                new Double(r.dVacation), new Double(r.dOvertime), new Double(r.dShiftAdjustment),
                new Double(r.dPrivateLeaveTime), new Double(r.dSickLeaveTime),
                new Double(r.dAbsentFromWork), new Double(r.dOthers), r.sRemark, r.addDate});
        }
        // All entries go in a single call; for 50 rows, the batch Vector holds 50 arrays of 21
        // elements each.
        SavableUtil.execBatchToServer(AccountGroup.getDefServerUrl(), batch);
    }

    public void setSUserid(String sUserid) {
        this.sUserid = sUserid;
    }

    public void setLAccount(long lAccount) {
        this.lAccount = lAccount;
    }

    public void setSAccountCode(String sAccountCode) {
        this.sAccountCode = sAccountCode;
    }

    public void setSAccountName(String sAccountName) {
        this.sAccountName = sAccountName;
    }

    public void setSEmployee(String sEmployee) {
        this.sEmployee = sEmployee;
    }

    public void setSEmployee_name(String sEmployee_name) {
        this.sEmployee_name = sEmployee_name;
    }

    public void setSEmployee_position(String sEmployee_position) {
        this.sEmployee_position = sEmployee_position;
    }

    public void setSWorkTimeStart(String sWorkTimeStart) {
        this.sWorkTimeStart = sWorkTimeStart;
    }

    public void setSWorkTimeFinish(String sWorkTimeFinish) {
        this.sWorkTimeFinish = sWorkTimeFinish;
    }

    public void setDWorkTimePlan(double dWorkTimePlan) {
        this.dWorkTimePlan = dWorkTimePlan;
    }

    public void setDWorkTimeActual(double dWorkTimeActual) {
        this.dWorkTimeActual = dWorkTimeActual;
    }

    public void setDVacation(double dVacation) {
        this.dVacation = dVacation;
    }

    public void setDOvertime(double dOvertime) {
        this.dOvertime = dOvertime;
    }

    public void setDShiftAdjustment(double dShiftAdjustment) {
        this.dShiftAdjustment = dShiftAdjustment;
    }

    public void setDPrivateLeaveTime(double dPrivateLeaveTime) {
        this.dPrivateLeaveTime = dPrivateLeaveTime;
    }

    public void setDSickLeaveTime(double dSickLeaveTime) {
        this.dSickLeaveTime = dSickLeaveTime;
    }

    public void setDAbsentFromWork(double dAbsentFromWork) {
        this.dAbsentFromWork = dAbsentFromWork;
    }

    public void setDOthers(double dOthers) {
        this.dOthers = dOthers;
    }

    public void setSRemark(String sRemark) {
        this.sRemark = sRemark;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }
}
