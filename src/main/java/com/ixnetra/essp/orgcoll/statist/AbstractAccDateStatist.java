/*
 * Reduces a set of accounts to one date. Subclasses choose which date each account supplies and
 * how two dates are combined. The result is formatted as yyyy-MM-dd, or is empty when no usable
 * date exists.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.SwingConstants;

abstract public class AbstractAccDateStatist implements InterfaceStatist{

  /**
   * Each statist instance has its own format, and SimpleDateFormat is not safe to share across
   * threads.
   */
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

  public AbstractAccDateStatist() {
  }
  public String getStatistName(){ return "Date"; }
  public String toString(){return getStatistName();}
  public int getAlig(){ return SwingConstants.RIGHT;}

  /**
   * A null date, or one at or below 100000 ms after the epoch, counts as missing.
   */
  public boolean isNull(Date aDate){
    return (aDate == null || aDate.getTime()<=100000);
  }

  abstract public Date getItemDate(Account item);
  abstract public Date selectDate(Date lstDate,Date newDate);

  public Object getValue(Collection objSet){
    Date rtnDate = null;
    for (Iterator iter = objSet.iterator();iter.hasNext();){
      Account item = (Account)iter.next();
      Date newDate = getItemDate(item);
      // Missing dates are skipped here, so selectDate never receives a null newDate from this
      // loop.
      if (isNull(newDate))continue;
      rtnDate = selectDate(rtnDate,newDate);
    }

    // An empty set, or one where every date is missing, yields "".
    if (rtnDate!=null) return df.format(rtnDate);
    else return "";
  }
}
