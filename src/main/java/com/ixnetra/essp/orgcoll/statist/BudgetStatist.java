/*
 * Adds up one figure per account, converted into standard money by each account's currency, and
 * returns the total as StdMoney. getValue(Object) chooses the figure, which is the total budget
 * here, and subclasses override it for income.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.Account;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.SwingConstants;

public class BudgetStatist implements InterfaceStatist {
  public BudgetStatist() {
  }

 public String getStatistName(){ return "Planed Expense"; }

 public String toString(){return getStatistName();}

 public int getAlig(){ return SwingConstants.RIGHT;}

  public double getValue(Object Obj){
    Account aAcc = (Account)Obj;
    // The account must have a budget, or this call throws.
    return aAcc.getBudget().getTotalBudget();
  }

  public Object getValue(Collection objSet){
    double totalValue =0;
    Iterator iter = objSet.iterator();
    while (iter.hasNext()){
      Account item = (Account)iter.next();
      if (item !=null ){
        // Each amount is converted before it is added, so accounts in different currencies can be
        // summed. An empty set gives StdMoney(0).
        totalValue += StdMoney.toStdMoneyAmount(item.getCurrency(),getValue(item));
      }else{
        System.out.println("set is null!");
      }
    }
    return new StdMoney(totalValue); 
  }
}
