/*
 * Combines the budgets of a set of accounts into one AccountBudget and returns it, or null when
 * the set is empty or all null.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudget;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.SwingConstants;

public class BudgetDetailStatist implements InterfaceStatist {
  public BudgetDetailStatist() {
  }
 public String getStatistName(){ return "Budget Detail"; }

 public int getAlig(){ return SwingConstants.RIGHT;}

  public Object getValue(Collection objSet){
    double totalValue =0;
    Iterator iter = objSet.iterator();
    AccountBudget rtnBudget = null;
    while (iter.hasNext()){
      Account item = (Account)iter.next();
      if (item ==null){
        System.out.println("Collection has null!");
        continue;
      }
      // The first non-null account starts the total from a deepClone of its budget. Each later
      // account is added with sumTwoBudgets.
      if(rtnBudget == null){
        AccountBudget newBudget = item.getBudget();
        rtnBudget = newBudget.deepClone();
      }else{
        rtnBudget = AccountBudget.sumTwoBudgets(rtnBudget,item.getBudget());
      }

    }
    return rtnBudget;
  }
}
