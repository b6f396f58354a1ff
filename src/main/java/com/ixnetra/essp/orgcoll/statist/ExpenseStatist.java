/*
 * Adds up the actual expense of each account, taken from its bills and converted into standard
 * money, and returns a StdMoney total.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.Account;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.SwingConstants;

public class ExpenseStatist implements InterfaceStatist {
  public ExpenseStatist() {
  }

  public String getStatistName(){ return "Actual Expense"; }

  public String toString(){return getStatistName();}

  public int getAlig(){ return SwingConstants.RIGHT;}

  public double getValue(Object Obj){
    Account aAcc = (Account)Obj;
    // The bills are looked up by account id, and a null result counts as 0 expense.
    Bill[] bills = Bill.getBillByAccId(aAcc.getAccountId());
    if (bills == null){ return 0d;}
    else{
       return Bill.getTotalExpense(bills);
    }
  }

  public Object getValue(Collection objSet){
    double totalValue =0;
    Iterator iter = objSet.iterator();
    while (iter.hasNext()){
      Account item = (Account)iter.next();
      if (item !=null ){
        // Each account's expense is converted by that account's currency before it is added, so an
        // empty set totals 0.
        totalValue += StdMoney.toStdMoneyAmount(item.getCurrency(),getValue(item));
      }else{
        System.out.println("set is null!");
      }
    }
    return new StdMoney(totalValue); 
  }

}
