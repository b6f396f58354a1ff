/*
 * Reuses the latest-date selection of the planned finish statistic, but reads each account's
 * actual finish date.
 */
package com.ixnetra.essp.orgcoll.statist;

import com.ixnetra.essp.ebs.Account;

import java.util.Date;

import javax.swing.SwingConstants;

public class ActualFinishDateStatist extends PlanedFinishDateStatist {
  public ActualFinishDateStatist() {
  }

  public String getStatistName(){ return "Actual Finished"; }

  /**
   * This returns the same alignment as the base class.
   */
  public int getAlig(){ return SwingConstants.RIGHT;}

  public Date getItemDate(Account item){
    return item.getActualFinish();
  }
}
