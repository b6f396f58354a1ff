/*
 * Holds one double coefficient, jc, which is zero until set.
 */
package com.ixnetra.essp.ebs.budgetcost;

public class BudgetParament {
   private double jc=0;
   public BudgetParament() {
   }

public double getJc() {
  return jc;
}

public void setJc(double jc) {
  this.jc = jc;
}
}
