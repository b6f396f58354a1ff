/*
 * Maps a single account's organization id to the organization name through a lazily built static
 * table.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;

public class AccOrgStatist implements InterfaceStatist {

  /**
   * Filled on the first call from Account.getOrgnameId, where each entry is an Object[] with the
   * id at index 0 and the name at index 1. It is shared by all instances and never reloaded.
   */
  static Hashtable unitNameBuf;

  public AccOrgStatist() {
  }
  public String getStatistName(){ return "Organization";}

  public int getAlig(){ return SwingConstants.LEFT;}

  public String toString(){return getStatistName();}

  public Object getValue(Collection objSet){
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();
    String unitId = item.getOrganization();
    if (unitNameBuf == null){
      unitNameBuf = new Hashtable();
      Vector allNameIDs = Account.getOrgnameId();
      for (int i=0;i<allNameIDs.size();i++){
        Object[] naid = (Object[])allNameIDs.get(i);
        unitNameBuf.put(naid[0],naid[1]);
      }
    }
    // An id that is not in the table returns null rather than "".
    String unitName = (String)unitNameBuf.get(unitId);
    return unitName;
  }
}
