/*
 * One department's project rows, kept in the order they were read from its sheet.
 */
package com.ixnetra.essp.finance.excel;

import java.util.ArrayList;

class DeptDataImp implements IDeptData{
  private String deptID = "";
  private ArrayList prjDatas = new ArrayList();
  
  public String getDeptID() {
    return deptID;
  }

  public void setDeptID(String deptID) {
    this.deptID = deptID;
  }

  /**
   * Copies the rows into a new array on each call, and returns null rather than an empty array
   * when no projects were added.
   */
  public IPrjData[] getDatas() {
    if(prjDatas != null&& prjDatas.size()>0) {
      IPrjData[] rets = new IPrjData[prjDatas.size()];
      for(int i=0;i<rets.length;i++) {
        rets[i] = (IPrjData)prjDatas.get(i);
      }
      return rets;
    }else{
      return null;
    }
  }
  
  public void addPrjData(IPrjData data){
    prjDatas.add(data);
  }
}
