/*
 * Fetches an account's sales opportunities, left-joined with their budget rows, through
 * InvokeServlet and turns each result row into an OppXmlBean. The first entry of the result vector
 * is a title row and is skipped. Each later entry is an Object array in the SELECT's column order
 * and is read by position.
 */
package com.ixnetra.essp.ebs.AccBdg;

import client.framework.common.Global;

import com.ixnetra.essp.ebs.OppXmlBean;
import com.ixnetra.essp.pwp.handledatabean.InvokeServlet;

import java.util.Vector;

public class SQLOppBdg {
  public SQLOppBdg() {
    super();
  }
  public static Vector getOppListFromDB(String accountid)throws Exception {
    Vector vec = new Vector();
    Vector lst = new Vector();
    // The left join keeps opportunities that have no budget row, and their budget columns come
    // back null. The account id is bound to the single ? placeholder.
    String sql = "SELECT opp1.id, opp1.name, opp1.CODE, " +
        "budget1.TOTAL, budget1.EXPENSES, opp1.REVENUE, opp1.CURRENCY_B,  " +
        "budget1.JC0, budget1.JC1, budget1.JC2, budget1.JC3, " +
        "budget1.JC4, budget1.JC5, budget1.JC6, budget1.JC7, budget1.JC8, " +
        "budget1.JC9 " +
        " FROM (select * from essp_sales_opportunity opp WHERE opp.ACCOUNT=? ) opp1 "+
        " left join "+
        " (SELECT * FROM essp_sales_opp_budget budget) budget1 "+
        " on opp1.id = budget1.oppid ";
    Object[] obj=new Object[1];
    obj[0]=accountid;
    // If the query fails, the method returns the empty list instead of throwing.
    if (InvokeServlet.executeQuery(Global.appRoot, sql, obj, vec)) {
      // the first row of the result holds the column titles
      Object[] title = new Object[((Vector) vec.get(0)).size()];
      for (int i = 1; i < vec.size(); i++) {
        Object[] ts = (Object[]) vec.get(i);
        OppXmlBean accbean = new OppXmlBean();
        accbean.setOppid(ts[0].toString());
        accbean.setOppName(ts[1].toString());
        if (ts[2]!=null)
          accbean.setOppAccount(ts[2].toString());
        // Revenue at index 5 is parsed for every row, so a null or non-numeric revenue makes
        // toString or parseDouble throw out of the method.
        accbean.setIncome(Double.parseDouble(ts[5].toString()));
        // The budget fields, currency included, are set only when TOTAL is present and non-empty,
        // so opportunities without a budget row keep the bean's defaults.
        if (ts[3]!=null&&!ts[3].toString().equalsIgnoreCase("")){
          accbean.setTotal(ts[3].toString());
          accbean.setExpenses(ts[4].toString());
          accbean.setCurrency(ts[6].toString());
          accbean.setJC0(ts[7].toString());
          accbean.setJC1(ts[8].toString());
          accbean.setJC2(ts[9].toString());
          accbean.setJC3(ts[10].toString());
          accbean.setJC4(ts[11].toString());
          accbean.setJC5(ts[12].toString());
          accbean.setJC6(ts[13].toString());
          accbean.setJC7(ts[14].toString());
          accbean.setJC8(ts[15].toString());
          accbean.setJC9(ts[16].toString());
        }
        lst.add(accbean);
      }
    }
    return lst;
  }
}
