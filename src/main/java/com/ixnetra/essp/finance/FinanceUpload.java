/*
 * Reads a multipart form post, saves its first uploaded file and copies the form fields into the
 * Parameter that FinanceLogic.execute reads. execute parses the request through upBean and makes a
 * directory under DEST_PATH named by the next essp_file_seq value. It saves file 0 there and
 * records the file's full path as EXCEL_DIR. It then keeps the first value of each form field in
 * params and fills in the optional new department entry, the year, month and company. Last, it
 * appends one DEPT_EXPENSE for each numbered DEPTIDn field. setConnection and setRealpath must be
 * called before execute.
 */
package com.ixnetra.essp.finance;

import com.ixnetra.common.fileup.files;
import com.ixnetra.common.fileup.upBean;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.PageContext;

import org.apache.log4j.Category;

public class FinanceUpload {
    static Category log = Category.getInstance(FinanceUpload.class.getName());
//======================================================================
    private Connection pconn = null;
    public void setConnection(Connection pconn){
	this.pconn=pconn;
    }//end setConnection()
//======================================================================
    private String DEST_PATH = "";
    /**
     * Base directory for uploads. Each upload gets its own subdirectory below it.
     */
    public void setRealpath(String str){
	this.DEST_PATH = str;
    }//setRealPath
//======================================================================
    private Map params = new HashMap();
//======================================================================
    public void execute(PageContext pageContext,Parameter ptr)throws Exception{
      log.debug("FinanceUpload beging");
      // Cleared so values from an earlier call on the same object do not leak into this one.
      params.clear();
      upBean upb = new upBean();
      log.debug("initialize context");
      upb.initialize(pageContext);
      upb.setIsCover(false);								//設置覆蓋上傳，默認不覆蓋
      log.debug("分析客户数据");
      upb.upload();
      log.debug("保存文件");
      upb.setRealPath(DEST_PATH);
      files fs = upb.getFiles();
      String dPath=DEST_PATH;         
	 
      String savePath="";
      // Each upload gets a directory named by the next sequence value. If the query returns no row
      // the id is empty, and the file goes straight into DEST_PATH.
      String fileID = getFileID();
      // Adds exactly one separator, so "/data/up" and id 42 give "/data/up/42".
      if(!dPath.endsWith("/")){
         dPath=dPath+"/";
       }//if
       
	  savePath=dPath+fileID;
	  try {
          // mkdir creates only the last level, so DEST_PATH itself must already exist. A failure
          // here is only printed.
          File fs0 = new File(savePath);
          if(!fs0.exists())
              fs0.mkdir();
      } catch (Exception e) {
          e.printStackTrace();
      }
	log.debug("SAVE FILE="+savePath);
      // Only the first uploaded file is saved and used.
      fs.getFile(0).saveAs(savePath);
	
      // The saved directory joined with the uploaded file's name. FinanceLogic passes this path to
      // the workbook reader.
      ptr.setEXCEL_DIR(savePath+"/"+fs.getFile(0).getName());

      log.debug("显示客户表单数据");
      Enumeration RequestNames=upb.getRequest().getParameterNames();
      while(RequestNames.hasMoreElements())  {
          String RequestName=(String)RequestNames.nextElement();
          String RequestValue[]=upb.getRequest().getParameterValues(RequestName);
	  // Only the first value of each field is kept, though every value is logged.
	  this.params.put(RequestName,RequestValue[0]);
          for ( int i = 0 ; i < RequestValue.length; i++ )  {
          log.debug(RequestName +" = "+RequestValue[i]);
          }//for
      }//while
      String DEPTID_ADD = getParameter("DEPTID_ADD");
      String ACTU_DPT_EXPENSE_ADD = getParameter("ACTU_DPT_EXPENSE_ADD");
      // A missing field becomes empty, then surrounding spaces are trimmed.
      String deptid_add = DEPTID_ADD==null?"":DEPTID_ADD;
      String expense_asstring = ACTU_DPT_EXPENSE_ADD==null?"":ACTU_DPT_EXPENSE_ADD;
      deptid_add = deptid_add.trim();
      expense_asstring = expense_asstring.trim();
      double expense=0;
      // An empty or non-numeric amount becomes 0, so "abc" is stored as 0.
      try{
        expense = Double.parseDouble(expense_asstring);
      }catch(Exception e){
        expense = 0;
      }
      // The new entry is set only when a department id is given, and CanAdd is only ever set to
      // true here. An entry with amount 0 is still added.
      if (!deptid_add.equals("")){
	  ptr.setCanAdd(true);
	  ptr.setDEPTID_ADD(deptid_add);
	  ptr.setDPT_EXPENSE_ADD(expense);
      }//if
      ptr.setPYEAR(getParameter("PYEAR"));
      ptr.setPMONTH(getParameter("PMONTH"));
      ptr.setCOMPID(getParameter("COMPID"));

      int i=0;
      while(true){
	// Reads DEPTID0, DEPTID1 and so on, stopping at the first missing index. So DEPTID0, DEPTID1
	// and DEPTID3 yield only two rows. A missing ACTU_DPT_EXPENSEn leaves that row's EXPENSE null.
	String DEPTID = getParameter("DEPTID"+i);
	if (DEPTID==null) break;
	String ACTU_DPT_EXPENSE = getParameter("ACTU_DPT_EXPENSE"+i);
	DEPT_EXPENSE dpt_expense = new DEPT_EXPENSE();
	dpt_expense.DEPTID = DEPTID;
	dpt_expense.EXPENSE = ACTU_DPT_EXPENSE;
	ptr.getDPT_EXPENSE_TBL().add(dpt_expense);
	i++;
      }//while
    }//execute()

//======================================================================
    private String getFileID()throws Exception{
      String ret = "";
      Statement stmt = pconn.createStatement();
      try {
      ResultSet resultSet = stmt.executeQuery( 
      					    "select essp_file_seq.nextval as id from dual ");
      // Returns empty when the sequence query yields no row.
      if (resultSet.next())
          ret = resultSet.getString("id");
      resultSet.close();
      } finally {
          stmt.close();
      }
      return ret;
    }//getFileID
//======================================================================
    public String getParameter(String str){
      // Returns null for any field the form did not send.
      return (String)this.params.get(str);
    }//end getParameter()
//======================================================================

}//FinanceUpload
