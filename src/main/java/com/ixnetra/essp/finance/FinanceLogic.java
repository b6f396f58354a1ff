/*
 * Saves a month's department expenses, imports project figures from an uploaded workbook and
 * recomputes a net total per department. execute first inserts the optional new department expense
 * row into PROJ_PREDICT2. It then updates ACTU_DPT_EXPENSE for each row of the parameter's table,
 * matching year, month, department, company and the company's currency from COMP. Next it reads
 * the workbook for every department of the company, inserts one PROJ_PREDICT row per project
 * through the inner PROJ_PREDICT_TBL and stores the inserted count. Last, it refills the
 * parameter's result list with the summed net figure of each department. All work runs on the
 * connection given to setConnection, which must be set before execute.
 */
package com.ixnetra.essp.finance;

import com.ixnetra.essp.finance.excel.ExcelReader;
import com.ixnetra.essp.finance.excel.IDeptData;
import com.ixnetra.essp.finance.excel.IExcelData;
import com.ixnetra.essp.finance.excel.IPrjData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

public class FinanceLogic {
    /**
     * Shared by the inner row class, which logs each generated insert through it.
     */
    static Category log = Category.getInstance(FinanceLogic.class.getName());
//======================================================================
    private Connection pconn = null;
    /**
     * Every statement in this class runs on this connection, and nothing here commits or closes
     * it.
     */
    public void setConnection(Connection pconn){
	this.pconn=pconn;
    }//end setConnection()
//======================================================================
    public void execute(Parameter parameter)throws Exception{
	// Runs before the updates below, and addDeptExpense looks up the currency itself, so a company
	// without a COMP currency fails here before any row is written. The added amount is turned
	// into text by string concatenation.
	if (parameter.isCanAdd())
	    addDeptExpense(parameter.getPYEAR(),parameter.getPMONTH(),
			   parameter.getDEPTID_ADD(),parameter.getCOMPID(),
			   parameter.getDPT_EXPENSE_ADD()+"");

//update DEPT EXPENSE
	String curr = getCURR(parameter.getCOMPID());
	String DEPTID = "";
	// Each row's EXPENSE is written as the submitted text. An update that matches no row changes
	// nothing, and that result is not checked.
	for (int i=0;i<parameter.getDPT_EXPENSE_TBL().size();i++){
	    DEPT_EXPENSE dpt_expense = (DEPT_EXPENSE)parameter.getDPT_EXPENSE_TBL().get(i);
	    DEPTID = dpt_expense.DEPTID;
	    String EXPENSE = dpt_expense.EXPENSE;
	    String sql = "update PROJ_PREDICT2 set "+
			"   ACTU_DPT_EXPENSE=? "+
		         " where "+
		         " PYEAR=? and "+
		         "        PMONTH=? and "+
		         "        DIV=? and "+
		         "        COMPID=? and "+
                         "        CURR=?";
	    log.debug("EXECUTE SQL:"+sql);
	    PreparedStatement pstmt = pconn.prepareStatement(sql);
	    pstmt.setString(1,EXPENSE);
	    pstmt.setString(2,parameter.getPYEAR());
	    pstmt.setString(3,parameter.getPMONTH());
	    pstmt.setString(4,DEPTID);
	    pstmt.setString(5,parameter.getCOMPID());
	    pstmt.setString(6,curr);
	    pstmt.executeUpdate();
	}//  for
//update DEPT EXPENSE


	try{
		// A non-numeric year or month throws here, and the outer catch logs and rethrows it, but
		// the expense updates above have already run.
		int year = Integer.parseInt(parameter.getPYEAR());
     	int month = Integer.parseInt(parameter.getPMONTH());
     	log.info("before call VB: year="+year+" , month="+month+" , COMPID="+parameter.getCOMPID());
     	// the workbook is read by the POI reader (the native EXCELAPI import is a Windows library)
     	String strResult  = importExcel(parameter.getEXCEL_DIR(),year,month,parameter.getCOMPID());
	long x = 0;
	try{
		// importExcel returns its count as text, so this parses it back. Text that is not a whole
		// number leaves x at 0.
		x = Long.parseLong(strResult);
	}catch(NumberFormatException e){
	}
	// A negative count is only logged. It does not stop the totals step.
	if(x < 0){
		log.error("upload error!!!");
	}
	log.info("return count of upload is "+x);
	// The caller reads the import count back from the parameter.
	parameter.setUploadCount(x);

//find DIV and ExpenseTotal
     	log.info("find DIV and ExpenseTotal ");
     	// findDeptExpense catches and logs its own errors, so a failed total query does not make
     	// execute throw.
     	findDeptExpense(parameter);
     	log.info("get "+parameter.getDPT_EXPENSE_RET().size()+" records of DIV and ExpenseTotal");
	}catch(Exception e){
		// Prints and logs the failure, then rethrows so the caller still sees it.
		e.printStackTrace();
		log.error(e);
		throw e;
	}
    }
//=====================================================================
	/**
	 * read URL form config file , then re-format it
	 * result ex: Driver={SQL Server};Server=host;Database=db;Uid=user;Pwd=password;
	 * @return the ODBC connection string
	 */
	private String readDbURL() throws Exception{
		String fullDB = "";
		try{
		// Reads the "db" resource bundle for the default locale.
		ResourceBundle rb  = ResourceBundle.getBundle("db",Locale.getDefault());
		Enumeration enu = rb.getKeys();
		String url = "";
		String username = "";
		String password = "";
		try{
            // Keys are matched case-sensitively, so the URL key must be exactly SQLSERVER.URL
            // while the other two start with SQLServer.
            while(enu.hasMoreElements()){
            String key = (String)enu.nextElement();
                String value = rb.getString(key).trim();
                if (key.equals("SQLSERVER.URL")){
                    url = value;
                }//if
                if (key.equals("SQLServer.UserName")){
                    username = value;
                }//if
                if (key.equals("SQLServer.Password")){
                    password = value;
                }//if
            }//while
	    // Only the user name and password are checked for presence. Each check throws, and the
	    // outer catch logs and rethrows.
	    if(username==null||username.trim().equals("")){
              throw new Exception("SQLServer.UserName can't be finded");
            }//if
            if(password==null||password.trim().equals("")){
              throw new Exception("SQLServer.Password can't be finded");
            }//if
		}finally{
		}
	//Analyzing uRL
	//e.g. jdbc:microsoft:sqlserver://host:port;DatabaseName=db
	    String[] hostWithPortDB = url.substring(url.indexOf("://")+3).split(";");
	       //[host:port,DatabaseName=db]
	    String host = hostWithPortDB[0].split(":")[0];
	    String port = hostWithPortDB[0].split(":")[1];
	    String db = hostWithPortDB[1].split("=")[1];
	 	fullDB = "Driver={SQL Server};Server="+host+";Database="+db+";Uid="+username+";Pwd="+password+";";
		}catch(Exception e){
			log.error("read SQL Server url error!!!");
			e.printStackTrace();
			throw e;
		}
		return fullDB;
	
	}//end
//=====================================================================
    public void addDeptExpense(String PYEAR,String PMONTH,
			       String DEPTID,String COMPID,
			       String EXPENSE)throws Exception{
      // The currency comes from COMP, so a company without one throws before the insert runs.
      String curr = getCURR(COMPID);
      // Writes only the key columns and the expense, so every other PROJ_PREDICT2 column gets its
      // database default.
      String sql = "insert into PROJ_PREDICT2(PYEAR,PMONTH,DIV,COMPID,CURR,"+
		   "ACTU_DPT_EXPENSE) values(?,?,?,?,?,?)";
      PreparedStatement pstmt = pconn.prepareStatement(sql);
      pstmt.setString(1,PYEAR);
      pstmt.setString(2,PMONTH);
      pstmt.setString(3,DEPTID);
      pstmt.setString(4,COMPID);
      pstmt.setString(5,curr);
      pstmt.setString(6,EXPENSE);
      pstmt.executeUpdate();
    }//end addDeptExpense
//=====================================================================
    public void delDeptExpense(String PYEAR,String PMONTH,
			       String DEPTID,String COMPID)throws Exception{
      // Matches no CURR, so rows for the department in every currency are deleted.
      String sql = "delete from PROJ_PREDICT2 where PYEAR=? and "+
		   "PMONTH=? and DIV=? and COMPID=?";
      PreparedStatement pstmt = pconn.prepareStatement(sql);
      pstmt.setString(1,PYEAR);
      pstmt.setString(2,PMONTH);
      pstmt.setString(3,DEPTID);
      pstmt.setString(4,COMPID);
      pstmt.executeUpdate();
    }//end dellDeptExpense
//=====================================================================
    public String getCURR(String COMPID)throws Exception{
      // Only the first matching COMP row is read.
      String sql = "SELECT CURR FROM COMP WHERE COMPID=?";
      PreparedStatement stmt = pconn.prepareStatement(sql);
      stmt.setString(1,COMPID);
      log.debug("EXECUTE SQL:"+sql);
      ResultSet resultSet = stmt.executeQuery();
      String ret = "";
      if (resultSet.next()){
	  ret = resultSet.getString("CURR");
	  log.debug("CURR="+ret);
	  resultSet.close();
	  stmt.close();
	  // Throws the same exception text for a null or empty CURR as for a missing company.
	  if (ret==null||ret.equals(""))
	      throw new Exception("無對應幣別資料");
	  else
	      return ret;
      }else{
	  // The statement and result set are closed only on the branch that finds a row.
	  log.debug("無對應幣別資料");
	  throw new Exception("無對應幣別資料");
      }
    }//end getCURR
//=====================================================================
    /** The sheets of the company's departments into PROJ_PREDICT, one row a project; returns the row count. */
    private String importExcel(String xlsPath,int year,int month,String COMPID)throws Exception{
      // Every department of the company is collected, so the reader is asked for each one, whether
      // or not the workbook has its sheet.
      List depts = new java.util.ArrayList();
      PreparedStatement stmt = pconn.prepareStatement("SELECT DEPTID FROM DEPT WHERE COMPID=?");
      stmt.setString(1,COMPID);
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) depts.add(rs.getString(1));
      rs.close();
      stmt.close();
      String[] deptIds = (String[])depts.toArray(new String[0]);
      // The workbook path and department ids go to the reader, and per-department data is fetched
      // from its result below.
      IExcelData data = ExcelReader.read(xlsPath,deptIds);
      String curr = getCURR(COMPID);
      int count = 0;
      for (int i=0;i<deptIds.length;i++){
	IDeptData dept = data.getDeptData(deptIds[i]);
	// A department the reader returns nothing for adds no rows.
	IPrjData[] prjs = dept == null ? new IPrjData[0] : dept.getDatas();
	for (int j=0;j<prjs.length;j++){
	  PROJ_PREDICT_TBL t = new PROJ_PREDICT_TBL();
	  // Year and month become text without padding, so month 7 is stored as "7".
	  t.PYEAR=year+""; t.PMONTH=month+""; t.PROJID=prjs[j].getPROJID(); t.DIV=deptIds[i]; t.COMPID=COMPID;
	  t.CURR=curr; t.FINISH_RATIO=prjs[j].getFINISH_RATIO(); t.CLOSEMARK=prjs[j].getCLOSEMARK();
	  t.RECOINCOME=prjs[j].getRECOINCOME(); t.EST_INCOME=prjs[j].getEST_INCOME(); t.EST_OUTSRC=prjs[j].getEST_OUTSRC();
	  t.EST_TRAV=prjs[j].getEST_TRAV(); t.EST_SUBPAY=prjs[j].getEST_SUBPAY(); t.COMMENT2=prjs[j].getCOMMENT2();
	  t.INCOME=prjs[j].getINCOME(); t.AFFILIATE_INCOME=prjs[j].getAFFILIATE_INCOME(); t.LASTPM=prjs[j].getLASTPM();
	  // Some column names differ from the getters, for example ACTUTRAVEL comes from getACTUTRAV
	  // and ACTUSALARY from getACTUSALARY1.
	  t.PM=prjs[j].getPM(); t.ACTUOUTSRC=prjs[j].getACTUOUTSRC(); t.ACTUTRAVEL=prjs[j].getACTUTRAV();
	  t.ACTUSUBPAY=prjs[j].getACTUSUBPAY(); t.ACTUSALARY=prjs[j].getACTUSALARY1(); t.ACTU_OT=prjs[j].getACTUOT();
	  t.AFFILIATE_EXPENSE=prjs[j].getAFFILIATE_EXPENSE(); t.PROJECT_EXPENSE=prjs[j].getPROJECT_EXPENSE();
	  t.MGMT_EXPENSE=prjs[j].getMGMT_EXPENSE();
	  // Each project row is inserted at once. An exception ends the import, and this method does
	  // not remove the rows it already inserted.
	  t.insertData(pconn);
	  count++;
	}
      }
      // Returned as text and parsed back to a number by execute.
      return count+"";
    }
//=====================================================================
    class PROJ_PREDICT_TBL{
	/**
	 * The fields are public because insertData reads them by reflection with getField, which finds
	 * only public fields. Renaming one breaks its lookup. Fields missing from PROPERTY_TYPE_LIST,
	 * such as BD_FINISH_RATIO or DATA_LOCKED, are never written.
	 */
	public String PYEAR = "";
	public String PMONTH = "";
	public String PROJID = "";
	public String DIV = "";
	public String COMPID = "";
	public String CURR = "";
	public String FINISH_RATIO = "";
	public String BD_FINISH_RATIO = "";
	public String CLOSEMARK = "";
	public String RECOINCOME = "";
	public String EST_INCOME = "";
	public String EST_OUTSRC = "";
	public String EST_TRAV = "";
	public String EST_SUBPAY = "";
	public String COMMENT = "";
	public String COMMENT2 = "";
	public String LASTESTINCOME = "";
	public String LASTINCOME = "";
	public String LASTRECOINCOME = "";
	public String INCOME = "";
	public String AFFILIATE_INCOME = "";
	public String LASTPM = "";
	public String PM = "";
	public String ACTUOUTSRC = "";
	public String ACTUTRAVEL = "";
	public String ACTUSUBPAY = "";
	public String ACTUSALARY = "";
	public String ACTU_OT = "";
	public String AFFILIATE_EXPENSE = "";
	public String PROJECT_EXPENSE = "";
	public String MGMT_EXPENSE = "";
	public String DATA_LOCKED = "";
	public String DATASOURCE = "";
	public String DS_SEQ = "";
	public String MODIFYDATETIME1 = "";
	public String MODIFYDATETIME2 = "";
	/**
	 * Pairs of column name and type, name at even index and type at the next odd index. Each name
	 * must be both a field of this class and a PROJ_PREDICT column, and the pair order sets the
	 * column order of the insert.
	 */
	private String[] PROPERTY_TYPE_LIST = {
	    "PYEAR","NUMERIC",
	    "PMONTH","NUMERIC",
	    "PROJID","STRING",
	    "DIV","STRING",
	    "COMPID","STRING",
	    "CURR","STRING",
	    "FINISH_RATIO","NUMERIC",
	    "CLOSEMARK","STRING",
	    "RECOINCOME","NUMERIC",
	    "EST_INCOME","NUMERIC",
	    "EST_OUTSRC","NUMERIC",
	    "EST_TRAV","NUMERIC",
	    "EST_SUBPAY","NUMERIC",
	    "COMMENT2","STRING",
	    "INCOME","NUMERIC",
	    "AFFILIATE_INCOME","NUMERIC",
	    "LASTPM","NUMERIC",
	    "PM","NUMERIC",
	    "ACTUOUTSRC","NUMERIC",
	    "ACTUTRAVEL","NUMERIC",
	    "ACTUSUBPAY","NUMERIC",
	    "ACTUSALARY","NUMERIC",
	    "ACTU_OT","NUMERIC",
	    "AFFILIATE_EXPENSE","NUMERIC",
	    "PROJECT_EXPENSE","NUMERIC",
	    "MGMT_EXPENSE","NUMERIC"
	};
	/**
	 * Treats null and the empty string alike, so both get the type's default value in insertData.
	 */
	private boolean isNull(String str){
	  if (str==null || str.equals("")) return true;
	  else return false;
	}//isNull
	public void insertData(Connection conn)throws Exception{
	    String sql = "insert into PROJ_PREDICT(";
	    // Appends each even-index name with a comma after all but the last. The 26 pairs give 52
	    // entries, so commas follow names 0 through 24.
	    for (int i=0;i<this.PROPERTY_TYPE_LIST.length/2;i++){
		String field = this.PROPERTY_TYPE_LIST[i*2];
		if (i<this.PROPERTY_TYPE_LIST.length/2 -1){
		    sql=sql+field+",";
		}else{
		    sql=sql+field;
		}//if
	    }//for
	    sql=sql+") values (";
	    // Builds the VALUES list in the same pair order as the column list, so the two stay
	    // aligned.
	    for (int i=0;i<this.PROPERTY_TYPE_LIST.length/2;i++){
		String name = this.PROPERTY_TYPE_LIST[i*2];
		String type = this.PROPERTY_TYPE_LIST[i*2+1];
		String value = "";
		try{
		    // field values are looked up by column name
		    value = (String)this.getClass().getField(name).get(this);
		    // Empty values become 0 for NUMERIC and the literal '' for STRING. Non-empty STRING
		    // values are quoted with inner quotes doubled, so O'Neil becomes 'O''Neil'. NUMERIC
		    // text is inserted unquoted as given, so "12.5" becomes 12.5.
		    if (this.isNull(value)){
			if (type.equals("NUMERIC"))
			    value="0";
			else
			    value="''";
		    }else{
			if (type.equals("STRING"))
			    value="'"+value.replaceAll("'","''")+"'";
		    }//if
		}catch(Exception e){
		    // If the field lookup fails, value stays empty and is appended as is.
		    e.printStackTrace();
		}//try
		if (i<this.PROPERTY_TYPE_LIST.length/2 -1){
		    sql=sql+value+",";
		}else{
		    sql=sql+value;
		}//if
	    }//for
	    sql=sql+")";
	    log.debug("EXECUTE SQL:"+sql);
	    // The statement is closed in finally even when the insert throws.
	    Statement st = conn.createStatement();
	    try{
		st.executeUpdate(sql);
	    }finally{
		st.close();
	    }//try
	}//insertData
    }//class
//=====================================================================
    private void findDeptExpense(Parameter p){
      try{
	// For each DIV, sums RECOINCOME minus eight cost columns over all its projects, with nulls
	// counted as 0. For example, a project with RECOINCOME 100, ACTUTRAVEL 10 and ACTUSALARY 30
	// and the rest null adds 60. Rows already in PROJ_PREDICT for that month and company are
	// counted too, not just the ones just imported.
	String sql = "SELECT DIV,SUM(ISNULL(RECOINCOME,0) - ISNULL(ACTUTRAVEL,0) - ISNULL(ACTUSUBPAY,0) - ISNULL(ACTUSALARY,0) - "+
		     "ISNULL(ACTU_OT,0) - ISNULL(AFFILIATE_EXPENSE,0) - ISNULL(PROJECT_EXPENSE,0) - ISNULL(ACTUOUTSRC,0) - ISNULL(MGMT_EXPENSE,0)) AS DIV_TOTAL "+
		     "FROM PROJ_PREDICT "+
		     "WHERE PYEAR=? AND PMONTH=? AND COMPID=? "+
		     "GROUP BY DIV";
	PreparedStatement stmt = pconn.prepareStatement(sql);
	stmt.setString(1,p.getPYEAR());
	stmt.setString(2,p.getPMONTH());
	stmt.setString(3,p.getCOMPID());
	log.debug("EXECUTE SQL:"+sql);
	ResultSet resultSet = stmt.executeQuery();
	// The parameter's own list is cleared and refilled in place, so the caller sees the results
	// through the same list object.
	List dep_list = p.getDPT_EXPENSE_RET();
	dep_list.clear();
	while (resultSet.next()){
	  DEPT_EXPENSE dpt_expense = new DEPT_EXPENSE();
	  dpt_expense.DEPTID = resultSet.getString("DIV");
	  // The total is read as a string, so EXPENSE carries the database's text form of the number.
	  dpt_expense.EXPENSE = resultSet.getString("DIV_TOTAL");
	  dep_list.add(dpt_expense);
	}//while
	resultSet.close();
	stmt.close();
      }catch(Exception e){
        // Only logged. An error after the clear leaves the list empty or partly filled.
        log.error(e);
      }//try
    }//findDeptExpense
//=====================================================================
public static void main(String[] args)throws Exception{
	// Runs test, which prints the connection string readDbURL builds from the db bundle.
	FinanceLogic logic = new FinanceLogic();
	logic.test();
  }//main
public void test()throws Exception{
	System.out.println(this.readDbURL());
  }
//=====================================================================
}//class
