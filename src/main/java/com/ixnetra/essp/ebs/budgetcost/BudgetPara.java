/*
 * Holds ten double coefficients, jc0 through jc9, each zero until set. They can be reached by
 * named getters and setters or by a 1-based index through getJc and setJc.
 */
package com.ixnetra.essp.ebs.budgetcost;

public class BudgetPara {
private double jc0 = 0;
private double jc1 = 0;
private double jc2 = 0;
private double jc3 = 0;
private double jc4 = 0;
private double jc5 = 0;
private double jc6 = 0;
private double jc7 = 0;
private double jc8 = 0;
private double jc9 = 0;
public BudgetPara() {
}



/**
 * The named accessors count from 0, so getJc0() returns the same value as getJc(1).
 */
public double getJc0() {
  return jc0;
}

public double getJc1() {
  return jc1;
}

public double getJc2() {
  return jc2;
}

public double getJc3() {
  return jc3;
}

public double getJc4() {
  return jc4;
}

public double getJc5() {
  return jc5;
}

public double getJc6() {
  return jc6;
}

public double getJc7() {
  return jc7;
}

public double getJc8() {
  return jc8;
}

public double getJc9() {
  return jc9;
}

public void setJc0(double jc0) {
  this.jc0 = jc0;
}

public void setJc1(double jc1) {
  this.jc1 = jc1;
}

public void setJc2(double jc2) {
  this.jc2 = jc2;
}

public void setJc3(double jc3) {
  this.jc3 = jc3;
}

public void setJc4(double jc4) {
  this.jc4 = jc4;
}

public void setJc5(double jc5) {
  this.jc5 = jc5;
}

public void setJc6(double jc6) {
  this.jc6 = jc6;
}

public void setJc7(double jc7) {
  this.jc7 = jc7;
}

public void setJc8(double jc8) {
  this.jc8 = jc8;
}

public void setJc9(double jc9) {
  this.jc9 = jc9;
}

/**
 * The index maps to the field numbered id minus one: getJc(1) returns jc0 and getJc(10) returns
 * jc9. Any other id, including 0, returns 0 rather than throwing.
 */
public double getJc(int id) {
  switch (id) {
    case 1:
      return jc0;
    case 2:
      return jc1;
    case 3:
      return jc2;
    case 4:
      return jc3;
    case 5:
      return jc4;
    case 6:
      return jc5;
    case 7:
      return jc6;
    case 8:
      return jc7;
    case 9:
      return jc8;
    case 10:
      return jc9;
    default:
      return 0;

  }
}

/**
 * Uses the same 1-based mapping as getJc; an id outside 1 to 10 matches no case, so nothing is
 * stored.
 */
public void setJc(int id,double jc){
  switch (id) {
    case 1:
      this.jc0 = jc;
      break;
    case 2:
      this.jc1 = jc;
      break;
    case 3:
      this.jc2 = jc;
      break;
    case 4:
      this.jc3 = jc;
      break;
    case 5:
      this.jc4 = jc;
      break;
    case 6:
      this.jc5 = jc;
      break;
    case 7:
      this.jc6 = jc;
      break;
    case 8:
      this.jc7 = jc;
      break;
    case 9:
      this.jc8 = jc;
      break;
    case 10:
      this.jc9 = jc;
      break;

  }
}
}
