/*
 * Static helpers for customer satisfaction surveys. Each takes a connection from the default
 * DbAccessor and, except getSurveyDetail, closes it before returning. DbAccessor results come back
 * as a Vector whose element 0 is the column header row and whose later elements are data rows,
 * which the helpers index by column position.
 */
package com.ixnetra.essp.crm;

import com.ixnetra.common.util.DbAccessor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class SatisfUtil {
  /**
   * squery returns the column header row first, then the one row of max; that value is null on an
   * empty table, and numbering starts at "1".
   */
  public static String getNextSerialNum()throws Exception{
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Vector v = dbAcc.squery("select max(serial_num)+1 nextNum  from essp_crm_satisf_t ");
    dbAcc.close();
    if(v.size()<=1){//选择标题头
      return "1";
    }else{
      String[] vData = (String[])v.get(1);
      return vData[0] == null ? "1" : vData[0];
    }

  }
  /**
   * null gives "", a Date gives yyyy-MM-dd, and anything else gives its toString().
   */
  public static String toShowString(Object data){
    if(data == null){
      return "";
    }
    return formatDate(data);
  }

  /**
   * Uses the caller's DbAccessor and leaves it open. Returns {importance, satisfaction} from the
   * first matching row, or two empty strings when none matches.
   */
  public static String[] getSurveyDetail(DbAccessor dbAcc,String seriNum,String sysDefsItem)throws Exception{
    String sql = "select * from essp_crm_satisf_detail_t where serial_num = ? and report_item  = ? " ;
    PreparedStatement prepStat= dbAcc.getConnection().prepareStatement(sql);
    prepStat.setString(1,seriNum);
    prepStat.setString(2,sysDefsItem);
    ResultSet rs = prepStat.executeQuery();
    String importanceDeg,satifactionDeg;
    if(rs.next()){
      importanceDeg = rs.getString("IMPORTANCE_DEG");
      satifactionDeg = rs.getString("SATIFACTION_DEG");
    }else{
      importanceDeg = "";
      satifactionDeg = "";
    }
    rs.close();
    prepStat.close();
    return new String[]{importanceDeg,satifactionDeg};
  }
  public static TreeMap getProjectProp() throws Exception{
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    TreeMap tmRtn = new TreeMap();
    // Maps each project code to a Hashtable from lowercase column name to value. Nulls are skipped
    // because Hashtable rejects null values, and a repeated project code keeps only the last row.
    Vector v = dbAcc.query("select *  from essp_crm_proj_customer ");
    Vector vHead = (Vector)v.get(0);
    // Header names are matched in upper case, so the column must come back as PROJECT_CODE.
    int indCode = vHead.indexOf("project_code".toUpperCase());
    for(int i=1;i<v.size();i++){
      Object[] arrData = (Object[]) v.get(i);
      String projCode = arrData[indCode].toString();
      Hashtable htProp = new Hashtable();
      for(int iCol=0;iCol<vHead.size();iCol++){
        if(arrData[iCol]!=null){
          htProp.put(vHead.get(iCol).toString().toLowerCase(),arrData[iCol]);
        }
      }
      tmRtn.put(projCode,htProp);
    }
    dbAcc.close();
    return tmRtn;
  }
  public static String formatDate(Object o) {
      String str ;
      if (o instanceof java.util.Date) {
      java.util.Date date = (java.util.Date) o;
      java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
      str = df.format(date);
      } else {
          str = o.toString();
      }
   return str;
  }

  /**
   * 查询系统规定的调查项标题
   * @return String[]
   */
  public static String[] getSysDefItem()throws Exception{
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Vector v = dbAcc.squery("select * from essp_crm_satifs_item_def");
    Vector vCol = (Vector)v.get(0);
    int iPos = vCol.indexOf("ITEM_NAME");
    // One slot per data row, excluding the header row at index 0.
    String[] vNames = new String[v.size()-1];
    for(int i=1;i<v.size();i++){
      String[] asNames = (String[])v.get(i);
      vNames[i-1] = asNames[iPos];
    }
    dbAcc.close();
    return vNames;
  }
  /**
   * 判断调查问卷的序列号是否存在
   * @param projectCode String
   * @param serialNum String
   * @return boolean
   */
  public static boolean isSeqNumExist(String projectCode,String serialNum)throws Exception{
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    PreparedStatement prepStat = dbAcc.getConnection().prepareStatement("select 1 from essp_crm_satisf_t where serial_num = ? ");
    prepStat.setString(1,serialNum);
    ResultSet rs = prepStat.executeQuery();
    // True when at least one survey row has this serial number.
    boolean exists = rs.next();
    rs.close();
    prepStat.close();
    dbAcc.close();
    return exists;
  }

  public static void main(String[] args) {
    SatisfUtil satisfUtil1 = new SatisfUtil();
  }
}
