package com.ixnetra.essp.pwp.databean;

/**
 * An activity of an account (a row of ESSP_PWP_TEMCLN) that a PWP belongs to. Shown by name in combos.
 */
public class Activity implements java.io.Serializable {
  private String activityID;
  private String name;
  private String wbsID;

  public Activity() {
  }

  public String getActivityID() {
    return activityID;
  }

  public void setActivityID(String activityID) {
    this.activityID = activityID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getWbsID() {
    return wbsID;
  }

  public void setWbsID(String wbsID) {
    this.wbsID = wbsID;
  }

  /**
   * Combo boxes show only the name; activityID and wbsID are not displayed.
   */
  public String toString() {
    return name;
  }
}
