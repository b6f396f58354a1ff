/*
 * Holds the three response status strings: Accept, Reject and No.
 */
package com.ixnetra.essp.psp.databean;

public class RESPONSESTATUS {
  public static final String ACCEPTE = "Accept";
  public static final String REJECT = "Reject";
  public static final String NO = "No";

  public RESPONSESTATUS() {
  }

  public static void main(String[] args) {
    RESPONSESTATUS responsestatus = new RESPONSESTATUS();
  }
}
