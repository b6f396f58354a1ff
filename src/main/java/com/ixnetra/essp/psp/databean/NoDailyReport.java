package com.ixnetra.essp.psp.databean;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One person without a daily report on a date (a row of ESSP_PSP_NODAILYREPORT_T): who, where, and
 * the reason flag with a remark, which the administrator sets.
 */
public class NoDailyReport implements java.io.Serializable {
  private Date reportDate;
  private String site;
  private String empId;
  private String empName;
  private String reasonFlag;
  private String remark;
  private String empCode;

  /**
   * The reason texts by flag, keyed "0" to "n-1"; the flag is the index in the status combo.
   */
  public static Map HStatus = new HashMap();
  static {
    HStatus.put("0", "Not reported");
    HStatus.put("1", "Leave");
    HStatus.put("2", "Business trip");
    HStatus.put("3", "Other");
  }

  public NoDailyReport() {
  }

  /**
   * The flag of a reason text, "0" when the text is none of them.
   */
  public static String getReasonFlagByReason(String reason) {
    for (Iterator i = HStatus.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      if (e.getValue().equals(reason)) {
        return (String) e.getKey();
      }
    }
    return "0";
  }

  /**
   * The text of the reason flag (that of "0" while no flag is set).
   */
  public String getReason() {
    String reason = (String) HStatus.get(reasonFlag == null ? "0" : reasonFlag.trim());
    return reason == null ? reasonFlag : reason;
  }

  public Date getReportDate() {
    return reportDate;
  }

  public void setReportDate(Date reportDate) {
    this.reportDate = reportDate;
  }

  public String getSite() {
    return site;
  }

  public void setSite(String site) {
    this.site = site;
  }

  public String getEmpId() {
    return empId;
  }

  public void setEmpId(String empId) {
    this.empId = empId;
  }

  public String getEmpName() {
    return empName;
  }

  public void setEmpName(String empName) {
    this.empName = empName;
  }

  public String getReasonFlag() {
    return reasonFlag;
  }

  public void setReasonFlag(String reasonFlag) {
    this.reasonFlag = reasonFlag;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getEmpCode() {
    return empCode;
  }

  public void setEmpCode(String empCode) {
    this.empCode = empCode;
  }
}
