/*
 * Pairs a WBS ID with its name. Unlike the other beans it is not Serializable, and both fields
 * start null.
 */
package com.ixnetra.essp.pwp.databean;

public class WBS {

  private String wbsID;

  private String wbsName;

  public static void main(String [] args){
    new WBS();
  }

  public String getWbsID() {
    return wbsID;
  }

  public void setWbsID(String wbsID) {
    this.wbsID = wbsID;
  }

  public String getWbsName() {
    return wbsName;
  }

  public void setWbsName(String wbsName) {
    this.wbsName = wbsName;
  }
}
