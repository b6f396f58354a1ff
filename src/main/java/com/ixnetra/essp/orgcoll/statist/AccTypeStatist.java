/*
 * Translates a single account's type code into its display name, using the AccountType entries of
 * the system parameters.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.SystemParamters;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;

public class AccTypeStatist implements InterfaceStatist{
  /**
   * This cache belongs to each instance and is built on its first call. Parameters added later are
   * not seen by that instance.
   */
  Hashtable nameBuf;
  public AccTypeStatist() {
  }
  public String getStatistName(){ return "Type"; }
  public String toString(){return getStatistName();}
  public int getAlig(){ return SwingConstants.LEFT;}

  public Object getValue(Collection objSet){
     if (objSet.size()>1) return "";
     Account item = (Account)objSet.iterator().next();
     String type = item.getAccountType();
     if (nameBuf==null){
       nameBuf = new Hashtable();
       Vector allPara = SystemParamters.allParams;
       for (int i=0;i<allPara.size();i++){
         SystemParamters para = (SystemParamters)allPara.get(i);
         // Only parameters whose kind is AccountType are kept, mapping each code to its name.
         if (para.getParamKind().equals("AccountType")){
           nameBuf.put(para.getParamCode(),para.getParamName());
         }
       }
     }
     // An unknown type gives null, and a null type makes Hashtable.get throw.
     return nameBuf.get(type);
  }
}
