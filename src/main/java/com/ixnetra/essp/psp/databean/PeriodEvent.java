package com.ixnetra.essp.psp.databean;

import java.util.Date;

/**
 * A periodic event of a person's plan: the template of the plan items made on each day its rule
 * (timeMode and repeatRange, as written by PeriodDefine) matches.
 */
public class PeriodEvent implements java.io.Serializable {
  private String periodItemID;
  private Date beginTime;
  private Date endTime;
  private String place;
  private String title;
  private String type;
  private String ownerID;
  private int predate;
  private String wpID;
  private String timeMode;
  private String repeatRange;
  private String pwpName;
  private String activityID;
  private String activityName;

  public PeriodEvent() {
  }

  public String getPeriodItemID() {
    return periodItemID;
  }

  public void setPeriodItemID(String periodItemID) {
    this.periodItemID = periodItemID;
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

  public String getTimeMode() {
    return timeMode;
  }

  public void setTimeMode(String timeMode) {
    this.timeMode = timeMode;
  }

  public String getRepeatRange() {
    return repeatRange;
  }

  public void setRepeatRange(String repeatRange) {
    this.repeatRange = repeatRange;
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

  public String getActivityName() {
    return activityName;
  }

  public void setActivityName(String activityName) {
    this.activityName = activityName;
  }
}
