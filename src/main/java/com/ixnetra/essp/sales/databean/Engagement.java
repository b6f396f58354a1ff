/*
 * Holds the engagement form of one opportunity and builds the INSERT that stores it, as the
 * DataBeanPro contract asks. The setters fill the fields first, and getSQLByObject then reads
 * their current values, so it must be called after every field is set.
 */
package com.ixnetra.essp.sales.databean;

import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.workflow.DataBeanPro;

/**
 * The engagement form of an opportunity (a row of essp_sales_engagement_t): executing and cost
 * units, managers, business type, projects and business area.
 */
public class Engagement implements DataBeanPro {
  /**
   * PROFILE and FORM_NAME are public static and not final, so any code can reassign them, and the
   * new value then holds for every instance.
   */
  public static String PROFILE = "/sales/Opportunity/opportunity_stage2_pro.jsp";
  public static String FORM_NAME = "Engagement";

  private String FORMID;
  /**
   * OPPID and BA are ints, so an unset value is 0 rather than null, and 0 is what gets passed to
   * the insert.
   */
  private int OPPID;
  private String EXECUNIT;
  private String COSTUNIT;
  private String MANAGER;
  private String EXECMANAGER;
  private String BUSINESSTYPE;
  private String PRIMARYPROJECT;
  private String SECONDARYPROJECT;
  private int BA;

  public String getSQLByObject() {
    // Each value goes through Func.tranceNullForInsert and is joined in the order of the column
    // list. That list ends with OPPID and BA, which differs from the order the fields are declared
    // in, so a new column must go at the same position in both the column list and the value list.
    return "INSERT INTO essp_sales_engagement_t (FORMID, EXECUNIT, COSTUNIT, MANAGER, EXECMANAGER,"
        + " BUSINESSTYPE, PRIMARYPROJECT, SECONDARYPROJECT, OPPID, BA) VALUES ("
        + Func.tranceNullForInsert(FORMID)
        + ", " + Func.tranceNullForInsert(EXECUNIT)
        + ", " + Func.tranceNullForInsert(COSTUNIT)
        + ", " + Func.tranceNullForInsert(MANAGER)
        + ", " + Func.tranceNullForInsert(EXECMANAGER)
        + ", " + Func.tranceNullForInsert(BUSINESSTYPE)
        + ", " + Func.tranceNullForInsert(PRIMARYPROJECT)
        + ", " + Func.tranceNullForInsert(SECONDARYPROJECT)
        + ", " + Func.tranceNullForInsert(new Integer(OPPID))
        + ", " + Func.tranceNullForInsert(new Integer(BA)) + ")";
  }

  public String getFORMID() {
    return FORMID;
  }
  public void setFORMID(String FORMID) {
    this.FORMID = FORMID;
  }
  public int getOPPID() {
    return OPPID;
  }
  public void setOPPID(int OPPID) {
    this.OPPID = OPPID;
  }
  public String getEXECUNIT() {
    return EXECUNIT;
  }
  public void setEXECUNIT(String EXECUNIT) {
    this.EXECUNIT = EXECUNIT;
  }
  public String getCOSTUNIT() {
    return COSTUNIT;
  }
  public void setCOSTUNIT(String COSTUNIT) {
    this.COSTUNIT = COSTUNIT;
  }
  public String getMANAGER() {
    return MANAGER;
  }
  public void setMANAGER(String MANAGER) {
    this.MANAGER = MANAGER;
  }
  public String getEXECMANAGER() {
    return EXECMANAGER;
  }
  public void setEXECMANAGER(String EXECMANAGER) {
    this.EXECMANAGER = EXECMANAGER;
  }
  public String getBUSINESSTYPE() {
    return BUSINESSTYPE;
  }
  public void setBUSINESSTYPE(String BUSINESSTYPE) {
    this.BUSINESSTYPE = BUSINESSTYPE;
  }
  public String getPRIMARYPROJECT() {
    return PRIMARYPROJECT;
  }
  public void setPRIMARYPROJECT(String PRIMARYPROJECT) {
    this.PRIMARYPROJECT = PRIMARYPROJECT;
  }
  public String getSECONDARYPROJECT() {
    return SECONDARYPROJECT;
  }
  public void setSECONDARYPROJECT(String SECONDARYPROJECT) {
    this.SECONDARYPROJECT = SECONDARYPROJECT;
  }
  public int getBA() {
    return BA;
  }
  public void setBA(int BA) {
    this.BA = BA;
  }
}
