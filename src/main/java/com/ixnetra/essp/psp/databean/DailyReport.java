package com.ixnetra.essp.psp.databean;

import java.util.Date;

/**
 * One line of a person's daily report, made from a plan item of that day (table
 * ESSP_PSP_DAILYREPORT_T). from is 1 for a report as sent and stored, 0 for a row the PWP editor
 * builds from a plan item that has no report yet; it is not stored.
 */
public class DailyReport implements java.io.Serializable {
  private String planItemID;
  private Date planDate;
  private Date beginTime;
  private Date endTime;
  private String place;
  private String title;
  private String recorderID;
  private String type;
  private String wpID;
  private String ownerID;
  private String pwpName;
  private String activityID;
  private String activityName;
  private int from = 1;

  public DailyReport() {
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

  public String getRecorderID() {
    return recorderID;
  }

  public void setRecorderID(String recorderID) {
    this.recorderID = recorderID;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getWpID() {
    return wpID;
  }

  public void setWpID(String wpID) {
    this.wpID = wpID;
  }

  public String getOwnerID() {
    return ownerID;
  }

  public void setOwnerID(String ownerID) {
    this.ownerID = ownerID;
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

  public int getFrom() {
    return from;
  }

  public void setFrom(int from) {
    this.from = from;
  }
}
