/*
 * Holds one pwp item: its name, type and status; required, planned and actual dates, work hours,
 * size and defects; plus scores, broken hours and a weight. Almost every quantity is a String,
 * with numeric ones starting at "0" and weigh at "1.0", so callers parse and format them. Actual
 * start and finish default to construction time, while required dates stay null. The private
 * writeObject/readObject hooks use default serialization, so field values move exactly as stored.
 */
package com.ixnetra.essp.pwp.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class PwpItem implements Serializable {

  public static void main(String [] args){
    new PwpItem();
  }

  /**
   * pwpID identifies the item. It and name stay null until set, unlike most other strings here.
   */
  private String pwpID;

  /**
   * Shows the item by its name. It returns null while name is unset, so string concatenation with
   * the item yields the text "null".
   */
  public String toString() {
    return name;
  }

  /**
   * Status values. status starts at CREATED_STATUS, but setStatus does no check against these, so
   * a misspelled status is stored as is.
   */
  public static final String CREATED_STATUS = "create_status";

  public static final String ASSIGNED_STATUS = "assigned_status";

  public static final String REJECTED_STATUS = "rejected_status";

  public static final String DELIVERY_STATUS = "delivery_status";

  public static final String CLOSED_STATUS = "closed_status";

  /**
   * BY_WORKHOURS and BY_MANUALWORK are the two values declared for reservedField, which defaults
   * to BY_WORKHOURS.
   */
  public static final String BY_WORKHOURS = "by_workhours";

  public static final String BY_MANUALWORK = "by_manualwork";

  private String name;

  private String type;

  /**
   * No default: stays null until setRequiredStart is called, so date math on a fresh item must
   * allow for null. The same holds for requiredFinish.
   */
  private Date requiredStart;

  private Date requiredFinish ;

  /**
   * Set to the current time when the object is built. Deserialization skips this initializer and
   * keeps the stored value.
   */
  private Date actualStart = Calendar.getInstance().getTime();

  private Date actualFinish = Calendar.getInstance().getTime();

  /**
   * The field and its accessors keep the spelling reqirement. Renaming it changes the serialized
   * form and the bean property name that getReqirement exposes.
   */
  private String reqirement = "";

  private String workID = "";

  /**
   * Kept as text starting at "0", so a freshly built item parses to zero complete.
   */
  private String completeRate = "0";

  private String status = CREATED_STATUS;

  private String activityID = "";

  private String accountID = "";

  /**
   * Each hours, size and defect figure comes in required, planned and actual forms. All start at
   * "0", so they parse as zero without null checks.
   */
  private String requiredWorkHours = "0";

  private String plannedWorkHours = "0";

  private String actualWorkHours = "0";

  private String requiredSize = "0";

  private String plannedSize = "0";

  private String actualSize = "0";

  private String requiredDefects = "0";

  private String plannedDefects = "0";

  private String actualDefects = "0";

  private String closedDefects = "0";

  private String organizationalDefects = "0";

  private String eligibleDefects = "0";

  /**
   * The score fields start at "0"; nothing in this class computes them from the hours, size or
   * defect figures.
   */
  private String deliveryScore = "0";

  private String timeScore = "0";

  private String defectScore = "0";

  private String costScore = "0";

  private String performanceScore ="0";

  /**
   * Broken hours are split into three sources, each starting at "0".
   */
  private String myselfBrokenHours = "0";

  private String organizationalBrokenHours = "0";

  private String otherBrokenHours = "0";

  /**
   * Starts at "1.0", where the other numeric strings start at "0", so parsing a fresh item's weigh
   * gives 1.0.
   */
  private String weigh = "1.0";

  private String pwpComment = "";

  private String deliveryPoint = "0";

  private String timePoint = "0";

  private String reservedField = BY_WORKHOURS;

  private String defectDensity = "0";

  /**
   * Empty until set. It holds an ID as text, the same type as MeasureUnit's measureUnitID.
   */
  private String measureUnitID = "";

  public PwpItem() {
  }

  /**
   * Hands off to default serialization of all fields. readObject does the same, and the two must
   * read and write the same data.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException{
    oos.defaultWriteObject();
  }

  private void readObject(ObjectInputStream ois) throws
      ClassNotFoundException,
      IOException {
    ois.defaultReadObject();
  }

  public String getAccountID() {
    return accountID;
  }

  public void setAccountID(String accountID) {
    this.accountID = accountID;
  }

  public String getActivityID() {
    return activityID;
  }

  public void setActivityID(String activityID) {
    this.activityID = activityID;
  }

  public void setActualDefects(String actualDefects) {
    this.actualDefects = actualDefects;
  }

  /**
   * Returns the stored Date itself, not a copy, so changing it changes this item. The setter keeps
   * the caller's object the same way.
   */
  public Date getActualFinish() {
    return actualFinish;
  }

  public void setActualFinish(Date actualFinish) {
    this.actualFinish = actualFinish;
  }

  public String getActualSize() {
    return actualSize;
  }

  public void setActualSize(String actualSize) {
    this.actualSize = actualSize;
  }

  public Date getActualStart() {
    return actualStart;
  }

  public void setActualStart(Date actualStart) {
    this.actualStart = actualStart;
  }

  /**
   * Returned as text, so parse it before arithmetic. For example, "7.5" hours needs
   * Double.parseDouble, since Integer.parseInt would throw.
   */
  public String getActualWorkHours() {
    return actualWorkHours;
  }

  public void setActualWorkHours(String actualWorkHours) {
    this.actualWorkHours = actualWorkHours;
  }

  public String getClosedDefects() {
    return closedDefects;
  }

  public void setClosedDefects(String closedDefects) {
    this.closedDefects = closedDefects;
  }

  public String getCompleteRate() {
    return completeRate;
  }

  public void setCompleteRate(String completeRate) {
    this.completeRate = completeRate;
  }

  public String getCostScore() {
    return costScore;
  }

  public void setCostScore(String costScore) {
    this.costScore = costScore;
  }

  public String getDefectScore() {
    return defectScore;
  }

  public void setDefectScore(String defectScore) {
    this.defectScore = defectScore;
  }

  public String getDeliveryPoint() {
    return deliveryPoint;
  }

  public void setDeliveryPoint(String deliveryPoint) {
    this.deliveryPoint = deliveryPoint;
  }

  public String getDeliveryScore() {
    return deliveryScore;
  }

  public void setDeliveryScore(String deliveryScore) {
    this.deliveryScore = deliveryScore;
  }

  public String getEligibleDefects() {
    return eligibleDefects;
  }

  public void setEligibleDefects(String eligibleDefects) {
    this.eligibleDefects = eligibleDefects;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getOrganizationalDefects() {
    return organizationalDefects;
  }

  public void setOrganizationalDefects(String organizationalDefects) {
    this.organizationalDefects = organizationalDefects;
  }

  public String getPlannedDefects() {
    return plannedDefects;
  }

  public void setPlannedDefects(String plannedDefects) {
    this.plannedDefects = plannedDefects;
  }

  public String getPlannedSize() {
    return plannedSize;
  }

  public void setPlannedSize(String plannedSize) {
    this.plannedSize = plannedSize;
  }

  public String getPlannedWorkHours() {
    return plannedWorkHours;
  }

  public void setPlannedWorkHours(String plannedWorkHours) {
    this.plannedWorkHours = plannedWorkHours;
  }

  public String getPwpComment() {
    return pwpComment;
  }

  public void setPwpComment(String pwpComment) {
    this.pwpComment = pwpComment;
  }

  public String getPwpID() {
    return pwpID;
  }

  public void setPwpID(String pwpID) {
    this.pwpID = pwpID;
  }

  public String getReqirement() {
    return reqirement;
  }

  public void setReqirement(String reqirement) {
    this.reqirement = reqirement;
  }

  public String getRequiredDefects() {
    return requiredDefects;
  }

  public void setRequiredDefects(String requiredDefects) {
    this.requiredDefects = requiredDefects;
  }

  public Date getRequiredFinish() {
    return requiredFinish;
  }

  public void setRequiredFinish(Date requiredFinish) {
    this.requiredFinish = requiredFinish;
  }

  public String getRequiredSize() {
    return requiredSize;
  }

  public void setRequiredSize(String requiredSize) {
    this.requiredSize = requiredSize;
  }

  public Date getRequiredStart() {
    return requiredStart;
  }

  public void setRequiredStart(Date requiredStart) {
    this.requiredStart = requiredStart;
  }

  public String getRequiredWorkHours() {
    return requiredWorkHours;
  }

  public void setRequiredWorkHours(String requiredWorkHours) {
    this.requiredWorkHours = requiredWorkHours;
  }

  public String getReservedField() {
    return reservedField;
  }

  /**
   * Stores any string; nothing here limits it to BY_WORKHOURS or BY_MANUALWORK.
   */
  public void setReservedField(String reservedField) {
    this.reservedField = reservedField;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getTimePoint() {
    return timePoint;
  }

  public void setTimePoint(String timePoint) {
    this.timePoint = timePoint;
  }

  public String getTimeScore() {
    return timeScore;
  }

  public void setTimeScore(String timeScore) {
    this.timeScore = timeScore;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getWorkID() {
    return workID;
  }

  public void setWorkID(String workID) {
    this.workID = workID;
  }

  public String getActualDefects() {
    return actualDefects;
  }

  public String getPerformanceScore() {
    return performanceScore;
  }

  public void setPerformanceScore(String performanceScore) {
    this.performanceScore = performanceScore;
  }

  public String getMyselfBrokenHours() {
    return myselfBrokenHours;
  }

  public void setMyselfBrokenHours(String myselfBrokenHours) {
    this.myselfBrokenHours = myselfBrokenHours;
  }

  public String getOrganizationalBrokenHours() {
    return organizationalBrokenHours;
  }

  public void setOrganizationalBrokenHours(String organizationalBrokenHours) {
    this.organizationalBrokenHours = organizationalBrokenHours;
  }

  public String getOtherBrokenHours() {
    return otherBrokenHours;
  }

  public void setOtherBrokenHours(String otherBrokenHours) {
    this.otherBrokenHours = otherBrokenHours;
  }

  public String getWeigh() {
    return weigh;
  }

  public void setWeigh(String weigh) {
    this.weigh = weigh;
  }

  public String getDefectDensity() {
    return defectDensity;
  }

  /**
   * defectDensity is only stored here, not computed from actualDefects and actualSize.
   */
  public void setDefectDensity(String defectDensity) {
    this.defectDensity = defectDensity;
  }

  public String getMeasureUnitID() {
    return measureUnitID;
  }

  public void setMeasureUnitID(String measureUnitID) {
    this.measureUnitID = measureUnitID;
  }
}
