package com.ixnetra.essp.psp.databean;

import java.util.Date;

/**
 * One entry of a person's daily plan: its day, time range, place, title, type (memo, plan, meeting
 * ...), reminder minutes (predate) and what it belongs to (a PWP, an activity, or the periodic event
 * it was made from). checkPoint marks a row made on the client from a PWP check point; it is not
 * stored.
 */
public class PlanItem implements java.io.Serializable {
  /**
   * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
   * serialized id of this class.
   */
  private String planItemID;
  private Date planDate;
  private Date beginTime;
  private Date endTime;
  private String place;
  private String title;
  private String type;
  private String ownerID;
  /**
   * Reminder minutes before the item; an int, so it is 0 until set.
   */
  private int predate;
  /**
   * The PWP the item belongs to; pwpName is its display name.
   */
  private String wpID;
  /**
   * The periodic event the item was made from.
   */
  private String periodItemID;
  private String pwpName;
  private String activityID;
  /**
   * The spelling is part of the bean property name "activiyName" through its accessors.
   */
  private String activiyName;
  /**
   * Set only on rows the client builds from a PWP check point; it is never stored.
   */
  private boolean checkPoint;

  public PlanItem() {
  }

  public String getPlanItemID() {
    return planItemID;
  }

  public void setPlanItemID(String planItemID) {
    this.planItemID = planItemID;
  }

  public Date getPlanDate() {
    return planDate;
  }

  public void setPlanDate(Date planDate) {
    this.planDate = planDate;
  }

  public Date getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(Date beginTime) {
    this.beginTime = beginTime;
  }

  public Date getEndTime() {
    return endTime;
  }

  public void setEndTime(Date endTime) {
    this.endTime = endTime;
  }

  public String getPlace() {
    return place;
  }

  public void setPlace(String place) {
    this.place = place;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getOwnerID() {
    return ownerID;
  }

  public void setOwnerID(String ownerID) {
    this.ownerID = ownerID;
  }

  public int getPredate() {
    return predate;
  }

  public void setPredate(int predate) {
    this.predate = predate;
  }

  public String getWpID() {
    return wpID;
  }

  public void setWpID(String wpID) {
    this.wpID = wpID;
  }

  public String getPeriodItemID() {
    return periodItemID;
  }

  public void setPeriodItemID(String periodItemID) {
    this.periodItemID = periodItemID;
  }

  public String getPwpName() {
    return pwpName;
  }

  public void setPwpName(String pwpName) {
    this.pwpName = pwpName;
  }

  public String getActivityID() {
    return activityID;
  }

  public void setActivityID(String activityID) {
    this.activityID = activityID;
  }

  public String getActiviyName() {
    return activiyName;
  }

  public void setActiviyName(String activiyName) {
    this.activiyName = activiyName;
  }

  public boolean isCheckPoint() {
    return checkPoint;
  }

  public void setCheckPoint(boolean checkPoint) {
    this.checkPoint = checkPoint;
  }
}
