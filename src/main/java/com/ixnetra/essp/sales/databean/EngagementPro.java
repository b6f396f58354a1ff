/*
 * Builds an engagement form from request parameters and stores it with a new workflow record, then
 * applies the approver's decision to that workflow and reads or deletes the stored engagement by
 * form ID. The form ID from Workflow.getNextFormID links the engagement row to the workflow row,
 * and every later lookup goes through it. An approved form gets the CLOSE_OPP status, which
 * Opportunity checks in the engagement table before it lets a type-4 stage move on.
 */
package com.ixnetra.essp.sales.databean;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.workflow.GetAppMan;
import com.ixnetra.essp.workflow.InsertData;
import com.ixnetra.essp.workflow.Workflow;
import com.ixnetra.essp.workflow.WorkflowFile;

import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: EngagementPro</p>
 *
 * <p>Description:管理业务立项的对象</p>
 *
 */
public class EngagementPro implements InsertData,GetAppMan,WorkflowFile{

  public String getProFile() {
    return Engagement.PROFILE;
  }

  public void InsertDatas(HttpServletRequest request) {
    // The engagement and the workflow get the same form ID, so the two rows can later be joined on
    // FormID.
    String FormID = Workflow.getNextFormID();
    Engagement e = getInstance(request);
		e.setFORMID(FormID);
		Workflow wf = new Workflow();
		wf.setFORMID(FormID);
		wf.setFORMCLASS(getClass().getName());
		wf.setSTEPS("1");
    wf.setFormName(Engagement.FORM_NAME);
		// The submitter comes from "subemp" and the first handler from "sm", and the workflow
		// starts at step "1".
		wf.setSUMEMP(request.getParameter("subemp"));
		wf.setCURRENTEMP(request.getParameter("sm"));
		// Func.insertData gets both statements in one call, with the engagement insert first and
		// the workflow insert second.
		String[] sqls = new String[2];
		sqls[0] = e.getSQLByObject();
		sqls[1] = wf.insertWorkflow();
		Func.insertData(sqls);
  }

  public void getUpAppMan(Object o) {
	 HttpServletRequest request = (HttpServletRequest)o;
   String formid = request.getParameter("formid");
	 String advice = request.getParameter("advice");
	 Workflow wf = Workflow.getInstancebyFormID(formid);
	 // The code calls advice.equals directly, so the request must carry the parameter. Any value
	 // other than "Disagree" counts as approval.
	 if(advice.equals("Disagree")){
     // A rejection hands the form back to the stored submitter, with the disagree status and step
     // "0".
     wf.setCURRENTEMP(wf.getSUMEMP());
     wf.setSTATUS(Workflow.DISAGREE_STATUS);
     wf.setSTEPS("0");
     wf.SubWorkflow(); // stored: back at step 1, with the submitter
   }
   else{
     // Approval changes only the status. The handler and the step stay as they were loaded.
     wf.setSTATUS(Workflow.CLOSE_OPP);
     wf.SubWorkflow();
   }
  }

  private Engagement getInstance(HttpServletRequest request){
    Engagement e = new Engagement();
    // Integer.parseInt reads oppid and BA, so a missing or non-numeric value throws
    // NumberFormatException.
    e.setOPPID(Integer.parseInt(request.getParameter("oppid")));
    e.setEXECUNIT(request.getParameter("ExecUnit"));
    e.setMANAGER(request.getParameter("Manager"));
    e.setCOSTUNIT(request.getParameter("CostUnit"));
    e.setEXECMANAGER(request.getParameter("ExecEmp"));
    e.setBUSINESSTYPE(request.getParameter("BusinessType"));
    e.setPRIMARYPROJECT(request.getParameter("PrimaryProject"));
    e.setSECONDARYPROJECT(request.getParameter("SecondaryProject"));
    e.setBA(Integer.parseInt(request.getParameter("BA")));
    return e;
  }

  // 转义单引号，避免拼接 SQL 时被注入
  private static String escapeSql(String value){
    return value == null ? null : value.replace("'", "''");
  }

  public static Engagement getInstanceByFormID(String formid){
		String sql = "select * from essp_sales_engagement_t where formid = '" + escapeSql(formid) + "' ";
		Engagement e = new Engagement();
		DbAccessor sc = DbAccessor.getDefaultInstance();
		Vector vt = null;
		try {
			vt = sc.query(sql);
		}
		catch (ClassNotFoundException ex) {
			System.out.println("[SalesMarketPro["+ex.toString());
		}
		catch (SQLException ex) {
			System.out.println("[SalesMarketPro["+ex.toString());
		}
		// Columns are read by position, so the table's column order must match these indexes. If
		// several rows match, the last one wins. If none match, a blank Engagement is returned.
		for (int i = 1; i < vt.size(); i++) {
			Object[] sub = (Object[]) vt.get(i);
			e.setFORMID(Func.tranceNullforString(sub[0]).toString());
			e.setEXECUNIT(Func.tranceNullforString(sub[1]).toString());
			e.setCOSTUNIT(Func.tranceNullforString(sub[2]).toString());
			e.setMANAGER(Func.tranceNullforString(sub[3]).toString());
			e.setEXECMANAGER(Func.tranceNullforString(sub[4]).toString());
			e.setBUSINESSTYPE(Func.tranceNullforString(sub[5]).toString());
			e.setPRIMARYPROJECT(Func.tranceNullforString(sub[6]).toString());
			e.setSECONDARYPROJECT(Func.tranceNullforString(sub[7]).toString());
			e.setBA(Func.tranceNullforInt(sub[9]));
		}
		return e;
	}

  public boolean delWorkflowData(String formid){
		// The workflow row is deleted first. The engagement delete runs whether or not that delete
		// succeeded, and the method returns true only when both succeed.
		boolean flag1 = Workflow.delWorkflow(formid);
		String sql = " Delete essp_sales_engagement_t WHERE FormID = '" + escapeSql(formid) + "'";
		DbAccessor sc = DbAccessor.getDefaultInstance();
		boolean flag2 = false;
		try {
			sc.execute(sql);
			flag2 = true;
		}
		catch (ClassNotFoundException ex) {
			System.out.println("[WorkFlow]:"+ex.toString());
		}
		catch (SQLException ex) {
			System.out.println("[WorkFlow]:"+ex.toString());
		}
		return flag1&&flag2;
	}
}
