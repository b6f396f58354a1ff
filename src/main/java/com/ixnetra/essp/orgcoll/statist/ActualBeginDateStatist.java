/*
 * Reuses the earliest-date selection of the planned start statistic, but reads each account's
 * actual start.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Date;

public class ActualBeginDateStatist extends PlanedBeginDateStatist {
  public ActualBeginDateStatist() {
  }

  public String getStatistName(){ return "Actual Start"; }

  public Date getItemDate(Account item){
    return item.getActualStart();
  }

}
