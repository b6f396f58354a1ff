/*
 * Gives the account code of a single account, and blank text when the set holds more than one.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Collection;

import javax.swing.SwingConstants;

public class AccCodeStatist implements InterfaceStatist {
  public AccCodeStatist() {
  }
  public String getStatistName(){ return "Code";}
  public String toString(){return getStatistName();}
  public int getAlig(){return SwingConstants.LEFT; }

  public Object getValue(Collection objSet){
    // An empty set gets past this guard, and the next() call throws.
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();

    return item.getAccountCode();
  }
}
