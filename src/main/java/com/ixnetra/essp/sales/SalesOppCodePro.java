/*
 * Servlet that dispatches sales-opportunity actions based on the "opp" parameter. A delete removes
 * the workflow for "formid" and redirects at once. Otherwise it loads the class named by "func",
 * instantiates it only if it is an InsertData, WorkflowFile or GetAppMan, and lets the insert,
 * view or update branch act on it before redirecting. POST requests are handled exactly like GET.
 */
package com.ixnetra.essp.sales;

import com.ixnetra.essp.common.util.Func;
import com.ixnetra.essp.workflow.GetAppMan;
import com.ixnetra.essp.workflow.InsertData;
import com.ixnetra.essp.workflow.Workflow;
import com.ixnetra.essp.workflow.WorkflowFile;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SalesOppCodePro extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  public void init() throws ServletException {
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
	  Object tW = null;
	  // "opp" must be present, because a null value makes the first equals call throw
	  // NullPointerException. The delete branch does not read "func".
	  String jSysFlag = request.getParameter("opp");
	  String jFuncName = request.getParameter("func");
	  String nFormID = request.getParameter("formid");
	  
	  String jResultJSP = "/stage_close.jsp"; 
	  
	  String jServerPath = Func.getServerPath2(request);
	  
	  try {
		  if (jSysFlag.equals(Workflow.DELETE_OPP)) {
			  tW=Workflow.getInstancebyFormID(nFormID);
			  ((Workflow)tW).delWorkflow();
			  response.sendRedirect(jServerPath+jResultJSP);
			  return;
		  } else {
			  tW=null;
		  }
		  // The class is loaded without running its initializers. A class outside the three
		  // accepted types is never instantiated, so tW stays null and every branch below falls
		  // through to the common redirect.
		  Class tC = Class.forName(jFuncName, false, SalesOppCodePro.class.getClassLoader());
		  if (InsertData.class.isAssignableFrom(tC)
				  || WorkflowFile.class.isAssignableFrom(tC)
				  || GetAppMan.class.isAssignableFrom(tC)) {
			  tW=tC.newInstance();
		  }
		  
		  //Insert
		  if(jSysFlag.equals(Workflow.INSERT_OPP)) {
			// After InsertDatas returns, the request still goes to the common redirect at the end.
			if (tW instanceof InsertData) {
				((InsertData)tW).InsertDatas(request);
			}
		  } else 
		  //View
		  if(jSysFlag.equals(Workflow.VIEW_OPP)) {
			  if (tW instanceof WorkflowFile) {
				  String jViewUrl="";

				  // The view target is the profile path with formid and SessionID from the request
				  // appended. This branch returns before the common redirect, but when tW is not a
				  // WorkflowFile it falls through to that redirect.
				  jViewUrl=((WorkflowFile)tW).getProFile()+"?formid=" + nFormID + "&SessionID=" + request.getParameter("SessionID");
				  response.sendRedirect(jServerPath+jViewUrl);
				
				  return;
			  }
		  } else
		  //应用程序经理的修改
		  if(jSysFlag.equals(Workflow.UPDATE_OPP) && tW instanceof GetAppMan) {
			  ((GetAppMan) tW).getUpAppMan(request);
		  }

		  response.sendRedirect(jServerPath+"/sales/Opportunity/"+jResultJSP);
		  
	  }
	  
		catch (java.lang.ClassNotFoundException EC) {
			// For these three exceptions only a line is printed, and no redirect or other response
			// is sent.
			System.out.println("[SalesOppCodePro]" + EC.toString());
		}
		catch (java.lang.IllegalAccessException EI) {
			System.out.println("[SalesOppCodePro]" + EI.toString());
		}
		catch (java.lang.InstantiationException EL) {
			System.out.println("[SalesOppCodePro]" + EL.toString());
		};
		
  }

  //Process the HTTP Post request
  public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
	  doGet(request, response);
  }

  public void destroy() {
  }
}
