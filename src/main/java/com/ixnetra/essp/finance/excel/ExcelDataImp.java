/*
 * Company-level result of a workbook read, mapping each department ID to that department's data.
 */
package com.ixnetra.essp.finance.excel;

import java.util.HashMap;

class ExcelDataImp implements IExcelData{
  private String compID = "";
  private HashMap deptDatas = new HashMap();
  
  public String getCompID() {
    return compID;
  }
  
  public void setCompID(String compID) {
    this.compID = compID;
  }

  public IDeptData getDeptData(String deptID) {
    if(deptDatas != null&& deptDatas.size()>0) {
      return (IDeptData)deptDatas.get(deptID);
    }else{
      return null;
    }
  }
  
  public void addDeptData(IDeptData data){
    // Keyed by getDeptID, so adding a second department with the same ID replaces the first.
    deptDatas.put(data.getDeptID(),data);
  }
}
