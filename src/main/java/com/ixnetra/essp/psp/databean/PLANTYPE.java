/*
 * Holds string constants for plan kinds. PLAN, MEMO and MEETING match ItemType's values, and the
 * three periodic constants all hold one value.
 */
package com.ixnetra.essp.psp.databean;

public class PLANTYPE {
  public static final String PLAN = "plan";
  public static final String MEMO = "memo";
  public static final String MEETING = "meeting";
  public static final String PEROIDPLAN = "periodplan";
  public static final String PEROIDMEMO = "periodplan";
  public static final String PEROIDMEETING = "periodplan";

  public PLANTYPE() {
  }

  public static void main(String[] args) {
    PLANTYPE plantype = new PLANTYPE();
  }
}
