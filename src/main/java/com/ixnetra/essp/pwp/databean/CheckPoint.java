/*
 * Holds one checkpoint record for a pwp item: an ID, a check date, an event text, a status, a type
 * and the pwpID that links it back to the item. Instances travel by Java serialization. The
 * private writeObject/readObject hooks hand off to the default mechanism, so every field is
 * written and restored as stored.
 */
package com.ixnetra.essp.pwp.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CheckPoint implements Serializable {

  private String checkPointID;

  /**
   * Set to the moment of construction. A deserialized object keeps the stored date instead, since
   * field initializers do not run then.
   */
  private Date checkDate = Calendar.getInstance().getTime();

  private String event = "";

  public static final String COMMIT_STATUS = "commit_status";

  public static final String UNCOMMIT_STATUS = "uncommit_status";

  /**
   * WAITING_STATUS and WAITING_ACTION share the text "Waiting check", and DELIVERY_STATUS and
   * DELIVER_ACTION share "Delivered". A string compare alone cannot tell such a status from its
   * action.
   */
  public static final String WAITING_STATUS = "Waiting check";

  public static final String DELIVERY_STATUS = "Delivered";

  public static final String CLOSED_STATUS = "Closed";

  public static final String WAITING_ACTION = "Waiting check";

  public static final String DELIVER_ACTION = "Delivered";

  public static final String REJECT_ACTION = "Reject";

  public static final String CLOSE_ACTION = "Close";

  public static final String COMMONLY_TYPE = "commonly_type";

  /**
   * Starts as WAITING_STATUS. setStatus stores any string without checking it against the
   * constants.
   */
  private String status = WAITING_STATUS;

  private String pwpID = "";

  private String type = COMMONLY_TYPE;

  public static void main(String[] args){
    new CheckPoint();
  }
  public CheckPoint() {
  }

  private void writeObject(ObjectOutputStream oos) throws IOException{
    oos.defaultWriteObject();
  }

  private void readObject(ObjectInputStream ois) throws
      ClassNotFoundException,
      IOException {
    ois.defaultReadObject();
  }

  public Date getCheckDate() {
    return checkDate;
  }

  public void setCheckDate(Date checkDate) {
    this.checkDate = checkDate;
  }

  public String getCheckPointID() {
    return checkPointID;
  }

  public void setCheckPointID(String checkPointID) {
    this.checkPointID = checkPointID;
  }

  public String getEvent() {
    return event;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public String getPwpID() {
    return pwpID;
  }

  public void setPwpID(String pwpID) {
    this.pwpID = pwpID;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public static final String PLANNING_TYPE = "planning_type";

  public static final String DELIVERY_TYPE = "delivery_type";
}
