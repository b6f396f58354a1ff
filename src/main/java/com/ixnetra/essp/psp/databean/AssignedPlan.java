package com.ixnetra.essp.psp.databean;

/**
 * Links one accepter to a plan item and records the accepter's response status, one of the
 * RESPONSESTATUS values.
 */
public class AssignedPlan implements java.io.Serializable {
  private String planItemID;
  private String accepter;
  private String responseStatus;

  public AssignedPlan() {
  }

  public String getPlanItemID() {
    return planItemID;
  }

  public void setPlanItemID(String planItemID) {
    this.planItemID = planItemID;
  }

  public String getAccepter() {
    return accepter;
  }

  public void setAccepter(String accepter) {
    this.accepter = accepter;
  }

  public String getResponseStatus() {
    return responseStatus;
  }

  public void setResponseStatus(String responseStatus) {
    this.responseStatus = responseStatus;
  }
}
