/*
 * Turns a single account's currency id into a display name with its token, and caches the result
 * per id.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.SystemParamters;

import java.util.Collection;
import java.util.Hashtable;

import javax.swing.SwingConstants;

public class AccCurrencyStatist implements InterfaceStatist {

  /**
   * This static cache is shared by all instances and is never cleared, so later changes to the
   * parameters are not seen. A null currency id makes Hashtable.get throw.
   */
  static Hashtable currNameBuf = new Hashtable();

  public AccCurrencyStatist() {
  }
  public String getStatistName(){ return "Currency";}
  public String toString(){return getStatistName();}
  public int getAlig(){return SwingConstants.LEFT; }

  public Object getValue(Collection objSet){
    // Larger sets give blank text, and an empty set throws at next().
    if (objSet.size()>1) return "";
    Account item = (Account)objSet.iterator().next();
    String currId = item.getCurrency();
    String currName = (String)currNameBuf.get(currId);
    if (currName == null){
      // Builds the name followed by the token in parentheses, for example name Dollar and token $
      // give "Dollar($)".
      currName = SystemParamters.getNameByCodeKind(null,"Currency",currId);
      currName += "("+SystemParamters.getCurrencyTokenByCurrencyCode(currId)+")";
      currNameBuf.put(currId,currName);
    }
    return currName;
  }
}
