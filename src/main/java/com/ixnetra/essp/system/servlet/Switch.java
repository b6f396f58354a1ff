package com.ixnetra.essp.system.servlet;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/*
 * 这里不作logon的验证，只作用户切换
 */
public class Switch extends HttpServlet {
	private static final String CONTENT_TYPE = "text/html; charset=GBK";

	public void init() throws ServletException {
	}


	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Target page after switching; the forward happens whether or not a matching employee was
		// found.
		String fwdPage = "/Index.jsp";
		//登录使用的login_name
	    String LoginName = request.getParameter("LoginName");
		//取当前用户, 并放入session中
	    Employee  ep =new Employee ();
	    try{
	    	Database db =null;
	    	db = new DBConnection().getDB();
	        db.begin();
	        OQLQuery oql = db.getOQLQuery("select u from com.ixnetra.essp.org.databean.Employee u where u.login_name = $1");
	        oql.bind(LoginName);
	        QueryResults results = oql.execute();
	        if(!results.hasMore()){
	        	Log.writeDebug(1000,"can't find record from db by login_name="+LoginName);
	        }
	        // If several rows share the login name, the last one read wins.
	        while (results.hasMore()) {
	            ep = (Employee) results.next();
	            Log.writeDebug(1000,"Employee's id = "+ep.getId());
	        }
	        db.commit();
	        db.close();

	    }catch(Exception e){
	    	Log.writeDebug(1000,e);
	    	e.printStackTrace(System.out);
	    }
	    HttpSession ps=request.getSession();
	    if(ps == null) ps=request.getSession(true);
	    ps.setAttribute("Employee",ep);
		RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(fwdPage);
		dispatcher.forward(request, response);
	}

	/**
	 * Process incoming requests
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request,response);
	}

	public void destroy() {

	}
}
