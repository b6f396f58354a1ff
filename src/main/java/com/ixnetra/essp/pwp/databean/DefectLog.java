/*
 * Records defect counts for one pwp item, tied to it by pwpID: defect type, actual, closed and
 * derived counts, inject phase and source. Counts are kept as strings, not numbers, so any parsing
 * is left to callers. The private serialization hooks use the default mechanism.
 */
package com.ixnetra.essp.pwp.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DefectLog implements Serializable {

  /**
   * The only field left null by default; every other string starts empty.
   */
  private String defectLogID;

  private String defectType = "";

  /**
   * Holds a count as text. It is empty, not "0", until set, so Integer.parseInt on a fresh log
   * would throw NumberFormatException.
   */
  private String actualDefects = "";

  private String closedDefects = "";

  private String derivedDefects = "";

  private String injectPhase = "";

  private String defectFrom = "";

  private String pwpID = "";

  public static void main(String[] args){
    new DefectLog();
  }

  public DefectLog() {
  }

  /**
   * Hands off to default serialization, writing all eight fields. readObject mirrors it, and the
   * two must stay in step if either changes.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException{
    oos.defaultWriteObject();
  }

  private void readObject(ObjectInputStream ois) throws
      ClassNotFoundException,
      IOException {
    ois.defaultReadObject();
  }

  public String getActualDefects() {
    return actualDefects;
  }

  public void setActualDefects(String actualDefects) {
    this.actualDefects = actualDefects;
  }

  public String getClosedDefects() {
    return closedDefects;
  }

  public void setClosedDefects(String closedDefects) {
    this.closedDefects = closedDefects;
  }

  public String getDefectLogID() {
    return defectLogID;
  }

  public void setDefectLogID(String defectLogID) {
    this.defectLogID = defectLogID;
  }

  public String getDefectType() {
    return defectType;
  }

  public void setDefectType(String defectType) {
    this.defectType = defectType;
  }

  public String getDerivedDefects() {
    return derivedDefects;
  }

  public void setDerivedDefects(String derivedDefects) {
    this.derivedDefects = derivedDefects;
  }

  public String getInjectPhase() {
    return injectPhase;
  }

  public void setInjectPhase(String injectPhase) {
    this.injectPhase = injectPhase;
  }

  public String getPwpID() {
    return pwpID;
  }

  public void setPwpID(String pwpID) {
    this.pwpID = pwpID;
  }

  public String getDefectFrom() {
    return defectFrom;
  }

  public void setDefectFrom(String defectFrom) {
    this.defectFrom = defectFrom;
  }
}
