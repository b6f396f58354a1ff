/*
 * Gives the description of a single account, and blank text for larger sets or a null description.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Collection;

import javax.swing.SwingConstants;

public class AccBriefStatist implements InterfaceStatist {
  public AccBriefStatist() {
  }
  public String getStatistName(){ return "Brief";}
  public String toString(){return getStatistName();}
  public int getAlig(){return SwingConstants.LEFT; }

  public Object getValue(Collection objSet){
    // An empty collection passes this check, and next() then throws NoSuchElementException.
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();
    String desc = item.getDescription();
    if (desc == null) return "";
    else return desc;
  }
}
