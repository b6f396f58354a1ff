/*
 * One department's ID and the project rows read from its sheet.
 */
package com.ixnetra.essp.finance.excel;

public interface IDeptData {
  String getDeptID();
  
  IPrjData[] getDatas();
}
