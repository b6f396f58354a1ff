/*
 * Status string constants; DELETE marks records that lookups skip.
 */
package com.ixnetra.essp.org.databean;

public class STATUS {
  public final static String DELETE = "DELETE";
  public final static String NORMAL = "NORMAL";
  public STATUS() {
  }
  public static void main(String[] args) {
    STATUS status = new STATUS();
  }
}
