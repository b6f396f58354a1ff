/*
 * Loads the rows of ESSP_PSP_NODAILYREPORT_T through SavableUtil, turns each row into a
 * NoDailyReport and caches them in a static map keyed by the yyyy-MM-dd date, then by employee
 * code, holding a Vector of reports. getNoDailyReports reloads one date into that cache and
 * returns its map, while updateDailyReport writes flag and remark back in one batch.
 */
package com.ixnetra.essp.psp.databean;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

public class NoDailyReports {
  static HashMap datesReportBuf = new HashMap();
  static DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  protected static NoDailyReport[] getNoDailyReportByCondi(String condi,Object[] p) throws Exception
  {
    String sql = "select *   "
        + "from ESSP_PSP_NODAILYREPORT_T where "+condi;
    Vector result = SavableUtil.queryFromServer(Global.appRoot, sql, p);
    // The first element of the result is skipped and rows are read from index 1, so a
    // three-element result yields two reports.
    NoDailyReport[] datas = new NoDailyReport[result.size()-1];
    for (int i = 0; i < datas.length; i++) {
    	NoDailyReport data = new NoDailyReport();
      fillData(data, (Object[]) result.get(i + 1));
      datas[i] = data;
    }
    return datas;
  }

  private static void fillData(NoDailyReport obj, Object[] o)
  {
    // Columns are read by position, so the table's column order must match this sequence from
    // report date to employee code.
    int index = 0;
    obj.setReportDate((java.util.Date) o[index++]);
    obj.setSite((String) o[index++]);
    obj.setEmpId((String) o[index++]);
    obj.setEmpName((String) o[index++]);
    obj.setReasonFlag((String) o[index++]); 
    obj.setRemark((String) o[index++]);
    obj.setEmpCode((String) o[index++]);
  }
  
  /**
   * 获得某位成员的未填日报记录（尚未实现，返回 null）
   * @param date Date
   * @param ownerID String
   * @return NoDailyReport[]
   */
  public static NoDailyReport[] getPersonNoDailyReports(java.util.Date date, String ownerID) throws Exception{
    NoDailyReport[] reports = null;
    return reports;
  }
  
  /**
   * 获得某个日期的未填日报记录
   * @param date Date
   * @return HashMap
   */
  public static HashMap getNoDailyReports(java.util.Date date) throws Exception
  {
    // The condition follows WHERE, and its single placeholder takes the date as a java.sql.Date.
    String condi = " REPORT_DATE = ? ORDER BY FLAG DESC, EMPLOYEE_NAME";
    NoDailyReport[] reports = getNoDailyReportByCondi(condi, new Object[] { new java.sql.Date(date.getTime())});
    String dateStr = df.format(date);
    // The day's entry is removed before refilling so a reload replaces it rather than appending to
    // it; if no rows come back, the method returns null.
    datesReportBuf.remove(dateStr);
    
    fillBuf(reports);
    return (HashMap) datesReportBuf.get(dateStr);
  }
  
  protected static void fillBuf(NoDailyReport[] reports){
    for (int i = 0; i < reports.length; i++) {
    	NoDailyReport report = reports[i];
      String empCode = report.getEmpCode();
      String dateStr = df.format(report.getReportDate());
      HashMap dayReports = (HashMap) datesReportBuf.get(dateStr);
      if (dayReports == null) {
        dayReports = new HashMap();
        datesReportBuf.put(dateStr, dayReports);
      }
      Vector personReports = (Vector) dayReports.get(empCode);
      if (personReports == null) {
        personReports = new Vector();
        dayReports.put(empCode, personReports);
      }
      personReports.add(report);
    }
  }
  public static void updateDailyReport(HashMap datas) throws Exception{
	int i;
	Vector update = new Vector();
    String sql = " UPDATE essp_psp_nodailyreport_t SET Flag = ? , Remark = ?  WHERE REPORT_DATE = ? AND EMPLOYEE_CODE = ?  ";
  	for(i = 0 ; i < datas.size() ; i++){
  		// Only the first report in each employee's Vector is used, so that report's flag and
  		// remark are the ones saved.
  		Vector vec = (Vector)datas.values().toArray()[i];
  		String Flag = "";
  		NoDailyReport wp = (NoDailyReport)vec.get(0);
	    // Each batch entry holds the SQL first, then its parameters in placeholder order.
	    update.add(new Object[] {sql, wp.getReasonFlag(),wp.getRemark(),new java.sql.Date(wp.getReportDate().getTime()),wp.getEmpCode()});
  	}
    SavableUtil.execBatchToServer(Global.appRoot, update);
    
  }
}
