/*
 * Serializable holder for one finance screen's state: company, year and month as strings, an Excel
 * directory, a department ID and expense amount being added, an add-permission flag, an upload
 * counter, and two department-expense lists. It does no validation, and every setter stores its
 * argument as given.
 */
package com.ixnetra.essp.finance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Parameter implements Serializable {
    private boolean canAdd = false;
    private String DEPTID_ADD = "";
    private double DPT_EXPENSE_ADD = 0;
    private String PYEAR ="";
    private String PMONTH ="";
    private String COMPID = "";
    /**
     * Raw List types hold whatever callers put in, so readers must cast each element.
     */
    private List DPT_EXPENSE_TBL;
    private List DPT_EXPENSE_RET;
    private long uploadCount = 0;
    private String EXCEL_DIR="";
    
    /**
     * Both lists are created here and have no setters, so their getters never return null; callers
     * fill them through the returned reference, which is the same list each time.
     */
    public Parameter() {
        DPT_EXPENSE_TBL = new ArrayList();
        DPT_EXPENSE_RET = new ArrayList();
    }

    public String getCOMPID() {
        return COMPID;
    }

    public List getDPT_EXPENSE_TBL() {
        return DPT_EXPENSE_TBL;
    }
    
    public List getDPT_EXPENSE_RET() {
        return DPT_EXPENSE_RET;
    }
    
    public String getEXCEL_DIR() {
        return EXCEL_DIR;
    }

    public String getPMONTH() {
        return PMONTH;
    }

    public String getPYEAR() {
        return PYEAR;
    }

    public void setCOMPID(String COMPID) {
        this.COMPID = COMPID;
    }
    
    public void setEXCEL_DIR(String EXCEL_DIR) {
        this.EXCEL_DIR = EXCEL_DIR;
    }

    public void setPMONTH(String PMONTH) {
        this.PMONTH = PMONTH;
    }

    public void setPYEAR(String PYEAR) {
        this.PYEAR = PYEAR;
    }

    public String getDEPTID_ADD() {
        return DEPTID_ADD;
    }

    public void setDEPTID_ADD(String DEPTID_ADD) {
        this.DEPTID_ADD = DEPTID_ADD;
    }

    public double getDPT_EXPENSE_ADD() {
        return DPT_EXPENSE_ADD;
    }

    public void setDPT_EXPENSE_ADD(double DPT_EXPENSE_ADD) {
        this.DPT_EXPENSE_ADD = DPT_EXPENSE_ADD;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public long getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(long uploadCount) {
        this.uploadCount = uploadCount;
    }
    
}
