/*
 * Picks the earliest planned start date among the accounts. The missing-date filtering and
 * formatting come from AbstractAccDateStatist.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Date;

public class PlanedBeginDateStatist extends AbstractAccDateStatist {
  public PlanedBeginDateStatist() {
  }
  public String getStatistName(){ return "Planed Start"; }

  public Date getItemDate(Account item){
    return item.getPlanStart();
  }

  public Date selectDate(Date lstDate, Date newDate){
    if (lstDate==null) return newDate;
    if (newDate==null) return lstDate;

    // Ties keep the earlier-held date. For example, lstDate 2003-03-01 and newDate 2003-02-01
    // return 2003-02-01.
    return (lstDate.getTime()<=newDate.getTime())?lstDate:newDate;
  }
}
