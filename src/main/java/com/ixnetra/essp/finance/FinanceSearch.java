/*
 * Loads the saved department expenses of a company for one year and month, and lists the company's
 * departments that have no saved expense for that month. execute clears the parameter's
 * DPT_EXPENSE_TBL, reads PROJ_PREDICT2 rows ordered by DIV and, for each row, fetches the
 * department name through getDeptName. getDeptList runs one query that excludes departments
 * already in PROJ_PREDICT2. setConnection must be called before either method.
 */
package com.ixnetra.essp.finance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.apache.log4j.Category;

public class FinanceSearch {
    static Category log = Category.getInstance(FinanceSearch.class.getName());
//======================================================================
    private Connection pconn = null;
    public void setConnection(Connection pconn){
	this.pconn=pconn;
    }//end setConnection()
//======================================================================
    public void execute(Parameter parameter)throws Exception{
	// Cleared first so repeated searches replace the table rather than append to it.
	parameter.getDPT_EXPENSE_TBL().clear();
      String sql = "select * from PROJ_PREDICT2 where PYEAR=? and "+
		   "PMONTH=? and "+
		   "COMPID=? order by DIV ASC";
	
      log.debug("EXECUTE SQL:"+sql);
      PreparedStatement stmt = pconn.prepareStatement(sql);
      stmt.setString(1,parameter.getPYEAR());
      stmt.setString(2,parameter.getPMONTH());
      stmt.setString(3,parameter.getCOMPID());
      ResultSet resultSet = stmt.executeQuery();
      while (resultSet.next()){
	  DEPT_EXPENSE dpt_expense = new DEPT_EXPENSE();
	  dpt_expense.DEPTID = resultSet.getString("DIV");
	  // Runs one extra query per expense row.
	  dpt_expense.DEPTNAME = getDeptName(parameter.getCOMPID(),dpt_expense.DEPTID);
	  dpt_expense.EXPENSE = resultSet.getString("ACTU_DPT_EXPENSE");
	  dpt_expense.CURR = resultSet.getString("CURR");
	  parameter.getDPT_EXPENSE_TBL().add(dpt_expense);
	  log.debug("DIV="+dpt_expense.DEPTID+",ACTU_DPT_EXPENSE="+dpt_expense.EXPENSE);
      }//while
      resultSet.close();
      stmt.close();
    }//end execute();
//=====================================================================
    public String getDeptName(String compid,String deptid){
	// Returns the NAME of the first matching DEPT row. The result is empty when no department
	// matches or the query fails, because errors are only printed.
	String ret = "";
	try{
	String sql=	"select DISTINCT * from DEPT where "+
			"DEPTID=? and COMPID=?";	
	log.debug("EXECUTE SQL:"+sql);
	PreparedStatement stmt = pconn.prepareStatement(sql);
	stmt.setString(1,deptid);
	stmt.setString(2,compid);
	ResultSet resultSet = stmt.executeQuery();
	if (resultSet.next()){
	    ret = resultSet.getString("NAME");
	}//if
	  resultSet.close();
	  stmt.close();
	}catch(Exception e){
		e.printStackTrace();
	}
	return ret;
    }
//=====================================================================
    public ArrayList getDeptList(Parameter p){
      ArrayList ret = new ArrayList();
      try{
	  // COMPID is bound twice, once for DEPT and once for the PROJ_PREDICT2 subquery, so both
	  // parts are restricted to the same company.
	  String sql=	"SELECT  DISTINCT  DEPTID,NAME FROM DEPT "+
			"WHERE (COMPID = ?) AND "+
			"(NOT (DEPTID IN (SELECT DIV  FROM PROJ_PREDICT2 "+
			"WHERE COMPID = ? AND PYEAR=? "+
			"AND PMONTH=?))) order by DEPTID ASC";	
	log.debug("EXECUTE SQL:"+sql);
	PreparedStatement stmt = pconn.prepareStatement(sql);
	stmt.setString(1,p.getCOMPID());
	stmt.setString(2,p.getCOMPID());
	stmt.setString(3,p.getPYEAR());
	stmt.setString(4,p.getPMONTH());
	ResultSet resultSet = stmt.executeQuery();
	while (resultSet.next()){
	    DEPT_EXPENSE dpt_expense = new DEPT_EXPENSE();
	    dpt_expense.DEPTID = resultSet.getString("DEPTID");
	    dpt_expense.DEPTNAME = resultSet.getString("NAME");
	    ret.add(dpt_expense);
	}//while
	  resultSet.close();
	  stmt.close();
	}catch(Exception e){
		e.printStackTrace();
	}
      // On error the list holds whatever rows were read before the failure, possibly none.
      return ret;
    }//end getDeptList
//=====================================================================
}//class
