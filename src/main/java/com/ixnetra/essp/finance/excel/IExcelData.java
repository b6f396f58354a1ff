/*
 * Result of a workbook read, which looks up a department's data by its ID.
 */
package com.ixnetra.essp.finance.excel;

public interface IExcelData {
  
  IDeptData getDeptData(String deptId);
}
