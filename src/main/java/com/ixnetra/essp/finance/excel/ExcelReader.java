/*
 * Reads an .xls workbook with Apache POI into department and project objects. Each sheet whose
 * name is in the included list becomes one department, and each data row from the seventh row down
 * becomes one project. readPrjData copies columns 0 to 31 as text and derives three fields from
 * numeric columns: recognized income, additional salary and project expense. Most numeric parsing
 * falls back to 0, but getCellValue throws on formula, error or missing cells, and such a throw
 * aborts the whole read.
 */
package com.ixnetra.essp.finance.excel;

import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ExcelReader{
  public static IExcelData read(String excelPath,String[] includedDepts) throws Exception{
    if(includedDepts == null){
      throw new Exception("部門代號清單為空");
    }
    if(excelPath == null){
      throw new Exception("Excel檔案路徑為空");
    }
    POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream(excelPath));
    HSSFWorkbook wb = new HSSFWorkbook(fs);
    ExcelDataImp excelData = new ExcelDataImp();
    int ss = wb.getNumberOfSheets();
    for(int k = 0;k<ss;k++){
        HSSFSheet sheet = wb.getSheetAt(k);
        if(sheet == null) continue;
        String deptName =  wb.getSheetName(k);
        // Sheet names are matched to department IDs exactly and case-sensitively, and all other
        // sheets are ignored.
        if(!isInclude(includedDepts,deptName)) continue;
        DeptDataImp deptData = new DeptDataImp();
        deptData.setDeptID(deptName);
        // Row index 6 is the seventh sheet row. The loop stops at the first row that is missing,
        // has no first cell or has an empty first cell, so rows after a gap are not read.
        for (int i = 6;; i++) {
          HSSFRow row = sheet.getRow(i);
          if(row == null) break;
          HSSFCell cell = row.getCell((short) 0);
          if(cell == null) break;
          String value = cell.getStringCellValue();
          if(value == null || value.equals("")) break;
          deptData.addPrjData(readPrjData(row));
        }
        excelData.addDeptData(deptData);
    }
    return excelData;
  }
  
  private static boolean isInclude(String[] includeDepts,String deptName){
    if(includeDepts == null || deptName == null){
      return false;      
    } 
    for(int i=0;i<includeDepts.length;i++){
      if(includeDepts[i].equals(deptName)){
        return true;        
      }
    }
    return false;
  }
  
  /**
   * Computes (column 7 minus columns 13 to 15) times the completion percentage in column 8 divided
   * by 100, plus columns 16 to 18, minus column 9; unparseable values count as 0. Example: (1000 -
   * 100 - 50 - 50) * 50 / 100 + 10 + 20 + 30 - 300 = 160.0.
   */
  private static String getRECOINCOME(HSSFRow row) throws Exception{
    String expected = getCellValue(row, 7);//預計收人
    String finishRate = getCellValue(row,8);//完成率%
    String actual = getCellValue(row,9);//完成金額
    String actuOut = getCellValue(row, 13);//預計委外
    String actuTrav = getCellValue(row, 14);//預計旅費
    String actuSub  = getCellValue(row, 15);//預計津貼
    String reco1 = getCellValue(row, 16);//實際委外
    String reco2 = getCellValue(row, 17);//實際旅費
    String reco3 = getCellValue(row, 18);//實際津貼
    double e = 0,r = 0,o = 0,t = 0,s = 0,f = 0,r1 = 0,r2 = 0,r3 = 0;
    try{e = Double.parseDouble(expected); }catch(Exception ex){}
    try{r = Double.parseDouble(actuOut); }catch(Exception ex){}
    try{o = Double.parseDouble(actuTrav); }catch(Exception ex){}
    try{t = Double.parseDouble(actuSub); }catch(Exception ex){}
    
    try{f = Double.parseDouble(finishRate); }catch(Exception ex){}
    try{r1 = Double.parseDouble(reco1); }catch(Exception ex){}
    try{r2 = Double.parseDouble(reco2); }catch(Exception ex){}
    try{r3 = Double.parseDouble(reco3); }catch(Exception ex){}
    try{s = Double.parseDouble(actual); }catch(Exception ex){}
    
    double recoincome = (e-r-o-t)*f/100+ r1+r2+r3-s;
    return recoincome+"";
  }
  
  /**
   * Column indexes are zero-based. Columns 11, 12 and 23 to 27 are not read, and column 20 is
   * replaced by the derived additional salary.
   */
  private static IPrjData readPrjData(HSSFRow row)throws Exception{
    PrjDataImp data = new PrjDataImp();
    data.setPROJID(getCellValue(row,0));
    data.setBA(getCellValue(row,1));
    data.setLEADER(getCellValue(row,2));
    data.setPROJNAME(getCellValue(row,3));
    data.setCUSTSHORT(getCellValue(row,4));
    data.setDATE_FROM(getCellValue(row,5));
    data.setDATE_TO(getCellValue(row,6));
    data.setEST_INCOME(getCellValue(row,7));
    data.setFINISH_RATIO(getCellValue(row,8));
    data.setINCOME(getCellValue(row,9));
    data.setAFFILIATE_INCOME(getCellValue(row,10));
    data.setRECOINCOME(getRECOINCOME(row));
    data.setEST_OUTSRC(getCellValue(row, 13));
    data.setEST_TRAV(getCellValue(row, 14));
    data.setEST_SUBPAY(getCellValue(row, 15));
    data.setACTUOUTSRC(getCellValue(row,16));
    data.setACTUTRAV(getCellValue(row,17));
    data.setACTUSUBPAY(getCellValue(row,18));
    data.setACTUSALARY1(getCellValue(row,19));
    data.setACTUOT(getAdditionSalary(row));
    data.setACTUSALARY2(getCellValue(row,21));
    data.setAFFILIATE_EXPENSE(getCellValue(row,22));
    data.setPROJECT_EXPENSE(getProjectExpense(row));
    data.setLASTPM(getCellValue(row,28));
    data.setPM(getCellValue(row,29));
    data.setCOMMENT2(getCellValue(row,30));
    data.setCLOSEMARK(getCellValue(row,31));
    return data;
  }
  
  /**
   * Any failure yields 0, including a throw from getCellValue for a formula or missing cell.
   */
  private static double getDouble(HSSFRow row,int index) throws Exception{
    double d = 0;
    try{
      d = Double.parseDouble(getCellValue(row,index));
    }catch(Exception ex){}
    return d;
  }
  
  
  /**
   * Adds column 9 and column 10, then subtracts columns 15 to 19, the derived additional salary,
   * column 21 and column 22. Example: 1000 + 100 - 500 (columns 15 to 19 together) - 75 - 200 - 25
   * = 300.0.
   */
  private static String getProjectExpense(HSSFRow row)throws Exception{
    double income    = getDouble(row, 9);    // 實際請款
    double affIncome = getDouble(row, 10);    // 外加收入
    double actuOut   = getDouble(row, 15);
    double actuTrav  = getDouble(row, 16);
    double actuSub   = getDouble(row, 17);
    double reco1     = getDouble(row, 18);
    double reco2     = getDouble(row, 19);
    
    double reco3 = 0;
    try{reco3 = Double.parseDouble(getAdditionSalary(row)); }catch(Exception ex){}
    
    double actuSala = getDouble(row, 21);    // 薪資支出
    double affExpe  = getDouble(row, 22);     // 外加支出
    
    double expense =  income + affIncome-actuOut-actuTrav-actuSub-reco1-reco2-reco3-actuSala-affExpe;
    return expense+"";
  }
  
  private static String getMgmtExpense(HSSFRow row)throws Exception{
    double exp = 0;
    try{exp = Double.parseDouble(getProjectExpense(row));}catch(Exception ex){}
    double ri = 0;
    try{ri = Double.parseDouble(getRECOINCOME(row));}catch(Exception ex){}
    return (exp/ri)+"";
  }
  
  /**
   * Additional salary is column 18 times 0.375; for example, 800 becomes "300.0". If column 18
   * cannot be parsed, the error is printed and rethrown, which fails readPrjData and the whole
   * read, while getProjectExpense catches it and uses 0 instead.
   */
  private static String getAdditionSalary(HSSFRow row)throws Exception{
    try{
      double reco3 = 0;
      double sala1 = Double.parseDouble(getCellValue(row,18));
      reco3 = sala1 * 0.375;
      return reco3+"";
    }catch(Exception ex){
      ex.printStackTrace();
      throw ex;
    }
    
  }
  
  /**
   * Numbers come back as Java double text, so a cell holding 5 yields "5.0"; a missing cell throws
   * NullPointerException at the type check.
   */
  private static String getCellValue(HSSFRow row,int index)throws Exception{
    HSSFCell cell = row.getCell((short)index);
    //CELL_TYPE_NUMERIC Numeric cell type (0) 
    //CELL_TYPE_STRING String cell type (1) 
    //CELL_TYPE_FORMULA Formula cell type (2) 
    //CELL_TYPE_BLANK Blank cell type (3) 
    //CELL_TYPE_BOOLEAN Boolean cell type (4) 
    //CELL_TYPE_ERROR Error cell type (5) 
    if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
      return cell.getStringCellValue();
    } else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
      return cell.getNumericCellValue()+"";
    } else if (cell.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
      throw new Exception("This cell is CELL_TYPE_FORMULA");
    } else if (cell.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
      return cell.getBooleanCellValue()+"";
    } else if (cell.getCellType() == HSSFCell.CELL_TYPE_ERROR) {
      throw new Exception("This cell is CELL_TYPE_ERROR");
    } else{
      try{
        return cell.getStringCellValue();
      }catch(Exception ex){
        ex.printStackTrace();
        // The reported column is one-based, so index 0 is reported as 1.
        throw new Exception("This cell is UNKNOWN_TYPE(type="+cell.getCellType()+",index="+(index+1)+")");
      }
    }
       
    
  }

}
