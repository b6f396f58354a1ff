/*
 * Read-only view of one project row, in which every value, numbers included, is returned as text.
 */
package com.ixnetra.essp.finance.excel;

public interface IPrjData{
  
  String getPROJID();
  
  String getBA();
  
  String getLEADER();
  
  String getPROJNAME();

  String getCUSTSHORT();

  String getDATE_FROM();

  String getDATE_TO();

  String getEST_INCOME();

  String getFINISH_RATIO();

  String getINCOME();

  String getAFFILIATE_INCOME();
  
  /**
   * ExcelReader fills this field, ACTUOT and PROJECT_EXPENSE with computed values rather than with
   * a cell's text.
   */
  String getRECOINCOME();

  String getEST_OUTSRC();

  String getEST_TRAV();

  String getEST_SUBPAY();

  String getACTUOUTSRC();

  String getACTUTRAV();

  String getACTUSUBPAY();

  String getACTUSALARY1();

  String getACTUOT();

  String getACTUSALARY2();
  
  String getAFFILIATE_EXPENSE();

  String getPROJECT_EXPENSE();

  String getMGMT_EXPENSE();

  String getLASTPM();

  String getPM();

  String getCOMMENT2();

  String getCLOSEMARK();
}
