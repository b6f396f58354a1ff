/*
 * Serializable bean that links a periodic item id to an accepter id and that accepter's response
 * status, all held as strings.
 */
package com.ixnetra.essp.psp.databean;

public class PeriodAccepter implements java.io.Serializable {
  private String periodItemID;
  private String accepterID;
  private String responseStatus;

  public PeriodAccepter() {
  }

  public static void main(String[] args) {
    PeriodAccepter periodAccepter = new PeriodAccepter();
  }

  public String getPeriodItemID() {
    return this.periodItemID;
  }

  public void setPeriodItemID(String periodItemID) {
    this.periodItemID = periodItemID;
  }

  public String getAccepterID() {
    return this.accepterID;
  }

  public void setAccepterID(String accepterID) {
    this.accepterID = accepterID;
  }

  public String getResponseStatus() {
    return this.responseStatus;
  }

  public void setResponseStatus(String responseStatus) {
    this.responseStatus = responseStatus;
  }

  /**
   * Both hooks only call the default mechanism, so the stream holds the three fields as declared.
   * No serialVersionUID is declared, so changing the fields changes the computed one and stops
   * older streams from being read.
   */
  private void writeObject(java.io.ObjectOutputStream oos) throws
      java.io.IOException {
    oos.defaultWriteObject();
  }

  private void readObject(java.io.ObjectInputStream ois) throws
      java.lang.ClassNotFoundException, java.io.IOException {
    ois.defaultReadObject();
  }
}
