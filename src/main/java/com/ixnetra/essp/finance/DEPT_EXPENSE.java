/*
 * Serializable row holding a department's id, name, expense amount and currency, all as strings
 * defaulting to empty.
 */
package com.ixnetra.essp.finance;

import java.io.Serializable;

public class DEPT_EXPENSE implements Serializable{
  public DEPT_EXPENSE() {
  }
  public String COMPID="";
  public String DEPTID="";
  public String DEPTNAME="";
  public String EXPENSE="";
  public String CURR="";
}
