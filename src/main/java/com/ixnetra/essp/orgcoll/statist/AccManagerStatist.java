/*
 * Gives the manager name for a single account, and blank text for several accounts or no manager.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Collection;

import javax.swing.SwingConstants;

public class AccManagerStatist implements InterfaceStatist {


  public AccManagerStatist() {
  }
  public String getStatistName(){ return "Manager";}
  public int getAlig(){ return SwingConstants.LEFT;}
  public String toString(){return getStatistName();}

  public Object getValue(Collection objSet){
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();
    if (item.getManager()==null)return "";
    // The manager code is resolved to a name by Account's static lookup.
    return Account.getmanagerNameByManagerCode(item.getManager());
  }
}
