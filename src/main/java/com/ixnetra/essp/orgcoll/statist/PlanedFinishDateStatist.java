/*
 * Picks the latest planned finish date among the accounts. The base class drops missing dates and
 * formats the result.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Date;

public class PlanedFinishDateStatist extends AbstractAccDateStatist {

  public PlanedFinishDateStatist() {
  }
  public String getStatistName(){ return "Planed Finished"; }

  public Date getItemDate(Account item){
    return item.getPlanFinish();
  }

  public Date selectDate(Date lstDate, Date newDate){
    if (lstDate==null) return newDate;
    if (newDate==null) return lstDate;

    // Ties keep lstDate. For example, lstDate 2003-03-01 and newDate 2003-05-01 return 2003-05-01,
    // the later date.
    return (lstDate.getTime()>=newDate.getTime())?lstDate:newDate;
  }
}
