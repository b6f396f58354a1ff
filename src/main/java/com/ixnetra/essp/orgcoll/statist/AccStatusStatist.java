/*
 * Returns the status of a single account, and blank text when the set holds several.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Collection;

import javax.swing.SwingConstants;

public class AccStatusStatist implements InterfaceStatist {
  public AccStatusStatist() {
  }
  public String getStatistName(){ return "Status";}
  public String toString(){return getStatistName();}
  public int getAlig(){ return SwingConstants.LEFT; }

  public Object getValue(Collection objSet){
    // An empty set still reaches next() and throws.
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();
    return item.getStatus();
  }
}
