/*
 * Holds seven HashMaps, one per line slot. The getters hand back the stored map itself, so a
 * change a caller makes to it is seen by every other holder of this object.
 */
package com.ixnetra.essp.finance.databean;

import java.util.HashMap;

public class BUDatas {

  private HashMap Line1;
  private HashMap Line2;
  private HashMap Line3;
  private HashMap Line4;
  private HashMap Line5;
  private HashMap Line6;
  private HashMap Line7;

  /**
   * Leaves all seven slots null, so each line must be set before it is read.
   */
  public BUDatas() {}

  public HashMap getLine1() {
    return Line1;
  }

  public HashMap getLine2() {
    return Line2;
  }

  public HashMap getLine4() {
    return Line4;
  }

  public HashMap getLine3() {
    return Line3;
  }

  public HashMap getLine5() {
    return Line5;
  }

  public HashMap getLine6() {
    return Line6;
  }

  public HashMap getLine7() {
    return Line7;
  }

  public void setLine7(HashMap Line7) {
    this.Line7 = Line7;
  }

  public void setLine6(HashMap Line6) {
    this.Line6 = Line6;
  }

  public void setLine5(HashMap Line5) {
    this.Line5 = Line5;
  }

  public void setLine4(HashMap Line4) {
    this.Line4 = Line4;
  }

  public void setLine3(HashMap Line3) {
    this.Line3 = Line3;
  }

  public void setLine2(HashMap Line2) {
    this.Line2 = Line2;
  }

  public void setLine1(HashMap Line1) {
    this.Line1 = Line1;
  }
}
