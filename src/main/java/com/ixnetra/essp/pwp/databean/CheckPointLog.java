/*
 * Holds one change of a check point as a serializable bean whose fields are filled only through
 * the setters. Nothing here checks the values, and every field stays null until it is set.
 */
package com.ixnetra.essp.pwp.databean;

import java.util.Date;

/**
 * One change of a check point (a row of ESSP_PWP_CHECKPOINTLOG): when, the result, who made it (from),
 * and the baseline and actual dates.
 */
public class CheckPointLog implements java.io.Serializable {
  private String id;
  /**
   * The moment of the change, kept apart from the baseline and actual dates below.
   */
  private Date changeDate;
  private String results;
  private String checkPointID;
  private String from;
  /**
   * These are mutable java.util.Date objects, and the getters return the stored object itself, so
   * a caller that changes one also changes this log entry.
   */
  private Date baselineDate;
  private Date actualDate;

  public CheckPointLog() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Date getChangeDate() {
    return changeDate;
  }

  public void setChangeDate(Date changeDate) {
    this.changeDate = changeDate;
  }

  public String getResults() {
    return results;
  }

  public void setResults(String results) {
    this.results = results;
  }

  public String getCheckPointID() {
    return checkPointID;
  }

  public void setCheckPointID(String checkPointID) {
    this.checkPointID = checkPointID;
  }

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public Date getBaselineDate() {
    return baselineDate;
  }

  public void setBaselineDate(Date baselineDate) {
    this.baselineDate = baselineDate;
  }

  public Date getActualDate() {
    return actualDate;
  }

  public void setActualDate(Date actualDate) {
    this.actualDate = actualDate;
  }
}
