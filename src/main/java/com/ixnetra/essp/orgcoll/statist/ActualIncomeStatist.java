/*
 * Sums contracted income in place of budget, using the currency conversion inherited from
 * BudgetStatist.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

public class ActualIncomeStatist extends BudgetStatist {
  public ActualIncomeStatist() {
  }

  public String getStatistName(){ return "Actual Income";}

  public double getValue(Object Obj){
    Account aAcc = (Account)Obj;
    // A null or empty value counts as 0. Text that is not numeric makes parseDouble throw
    // NumberFormatException.
    String strValue = aAcc.getIncomeContractedTotal();
    if (strValue != null && strValue.length() > 0)
       return Double.parseDouble(strValue);
    return 0d;
  }

}
