/*
 * Builds a flat list of ATTENDIO entries for a unit tree, stores it in the session under
 * "LOADDATA" inside a Rtn_Data, and redirects to attend_main.jsp. performTask picks the root unit
 * from the session attribute "top_unit" or a fixed default id, opens a transaction, calls getAttd
 * and then rolls back. getAttd walks the tree depth-first, adding one entry per unit and, for
 * units without valid child units, one entry per valid employee holding that employee's attendance
 * records as strings. Those date strings use the same two formats MapToBean parses.
 */
package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.common.util.TableMaxid;
import com.ixnetra.essp.administrator.databean.database.ATTENDANCE;
import com.ixnetra.essp.administrator.databean.io.ATTENDIO;
import com.ixnetra.essp.administrator.databean.io.ATTENDIO_VEC;
import com.ixnetra.essp.administrator.databean.io.Rtn_Data;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class SLOAD extends HttpServlet {

  private static final String CONTENT_TYPE = "text/html; charset=GBK";

  public void init() throws ServletException {	
  
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{	
  	
    performTask(request,response);
  	
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {	
  	
  	performTask(request, response);
		
  }

  public void performTask(HttpServletRequest req, HttpServletResponse res)  throws ServletException, IOException {	
  	
  	try {
  		HttpSession hs = req.getSession(true);
  		if(hs == null)	{			
  			hs = req.getSession(true);
  		}
  		
  		getServletContext();
			// The redirect target is built from the request's host, port and context path, always
			// with the http scheme.
			String appServerUrl = "http://"+req.getServerName()+
			":"+req.getServerPort()+req.getContextPath();
		
			String sload_page = appServerUrl+"/administrator/attend_main.jsp";
  		
			Database db = null;
			DBConnection db_connection=new DBConnection();
			db=db_connection.getDB();
			db.begin();
		
		Rtn_Data rtn_SLOAD = new Rtn_Data();
  		
			// Default root unit used when the session has no "top_unit".
			String stop_unit = "UNIT00000195";
			if(hs.getAttribute("top_unit") != null) {stop_unit = hs.getAttribute("top_unit").toString();}

			SLOAD sload = new SLOAD();
			long ct1 = System.currentTimeMillis();
			System.out.println(ct1);
			try{
				// "true" marks the call as the root so only the first entry gets the "top" parent;
				// the transaction is rolled back after reading rather than committed.
				rtn_SLOAD.setRTN_DATABEAN(sload.getAttd(db,stop_unit,"true")); 
				db.rollback();
				db.close();
			}
			catch(Exception e){
				System.out.println(e.toString());
				db.rollback();
				db.close();
			}
			long ct2 = System.currentTimeMillis();
			System.out.println("digui  "+(ct2-ct1));			
			
			System.out.println("SOLAD: LOADDATA IS "+rtn_SLOAD);
			
			// The Rtn_Data is stored and the redirect sent even if getAttd threw, in which case it
			// holds no data bean.
			hs.setAttribute("LOADDATA",rtn_SLOAD);
  		res.sendRedirect(sload_page);
  		
  	}catch (Exception e) {
  		
  		System.out.println(e.toString());
  		
  	}
  	
  }

	/**
	 * Returns the entries gathered so far if any step throws, since every exception is caught and
	 * printed; recursive calls pass "false" so only the root entry is treated specially.
	 */
	private Vector getAttd(Database db,String stop_unit,String sistop){		
		
		Vector vrtn_data = new Vector();

	try{
		long ct1 = System.currentTimeMillis();
		OQLQuery oql = null;
		QueryResults results = null;
		long ct2 = System.currentTimeMillis();
		System.out.println("jdo   "+(ct2-ct1));

		try{
			long ct3 = System.currentTimeMillis();
			oql = db.getOQLQuery("select c from com.ixnetra.essp.org.databean.Unit c WHERE id=$1  ");
				oql.bind(stop_unit);
				results = oql.execute();
				long ct4 = System.currentTimeMillis();
				System.out.println("jdo unit"+(ct4-ct3));
				
			Unit rlt_unit1 = new Unit();
			// The unit must exist; if the query returns nothing, next throws and the method
			// returns an empty vector.
			rlt_unit1 = (Unit)results.next();
			ATTENDIO attdio1 = new ATTENDIO();
			attdio1.setIsunit("true"); 
			attdio1.setUNIT_ID(rlt_unit1.getId());
		attdio1.setUNIT_NAME(rlt_unit1.getName());
			// The root entry gets parent id "top" and carries the value TableMaxid.getMaxID
			// returns for the attendance ID column in its parent-name field; every other unit
			// records its real parent.
			if (sistop.equals("true")) {
			long ct5 = System.currentTimeMillis();
			TableMaxid tm = new TableMaxid();
			String maxid = tm.getMaxID("ESSP_ADMIN_ATTENDANCE", "ID", "ATTD000000");
			long ct6 = System.currentTimeMillis();
			System.out.println("maxid   "+(ct6-ct5));	
				attdio1.setUNIT_PARENT_ID("top");
			attdio1.setUNIT_PARENT_NAME(maxid);
				sistop = "false";
			}else {
				attdio1.setUNIT_PARENT_ID(rlt_unit1.getParent().getId());
			attdio1.setUNIT_PARENT_NAME(rlt_unit1.getParent().getName());
			}			
				vrtn_data.addElement(attdio1);
			
			Vector vec1 = new Vector();	
			vec1 = rlt_unit1.getValidChilds();		
			SLOAD sload = new SLOAD();
			// A unit with valid children lists none of its own employees; employees are only
			// gathered from units that have no valid child units.
			if (vec1.size() > 0) {
				for (int i = 0; i < vec1.size(); i++) {
				
					Vector vec2 = new Vector();	
					// Child results are appended after the parent entry, so the order is parent,
					// then each subtree in child order.
					vec2 = sload.getAttd(db,((Unit)vec1.get(i)).getId(),"false");					
					for (int k = 0;k < vec2.size() ; k++) {
						vrtn_data.addElement(vec2.get(k));
					}			
				
				}
			} else {// 如果为空，则返回人员
				Vector vec3 = rlt_unit1.getValidEmployees();				
				for(int j = 0;j < vec3.size() ; j++) {
					ATTENDIO attdio2 = new ATTENDIO();
					Employee emp = new Employee();	
					emp = (Employee)vec3.get(j);					
					attdio2.setIsunit("false"); 
					attdio2.setUSER_ID(emp.getId());					
					attdio2.setUSER_NAME(emp.getName());
					attdio2.setUNIT_ID(rlt_unit1.getId());
					attdio2.setUNIT_NAME(rlt_unit1.getName());

					Vector vec4 = new Vector();
					try{
						long ct7 = System.currentTimeMillis();
					// One attendance query per employee, reusing the shared oql variable that is
					// closed at the end.
					oql = db.getOQLQuery("select c from com.ixnetra.essp.administrator.databean.database.ATTENDANCE c WHERE USERID=$1  ");
						oql.bind(emp.getId());						
						results = oql.execute();
						long ct8 = System.currentTimeMillis();
						System.out.println("jdo attd  "+(ct8-ct7));
						while(results.hasMore()) {
							ATTENDIO_VEC vattendio = new ATTENDIO_VEC();
							ATTENDANCE rlt_attend = (ATTENDANCE)results.next();
							vattendio.setID(rlt_attend.getID());
							// A null time becomes 0, and a null leave type or remark becomes a
							// single space, so the output never carries nulls for these fields.
							String ftime="0";
							if(rlt_attend.getTIME()!=null)
								ftime=rlt_attend.getTIME().toString();
						vattendio.setTIME(Float.valueOf(ftime));
							String sleavetype = " ";
							if(rlt_attend.getLEAVETYPE()!=null)
								sleavetype = rlt_attend.getLEAVETYPE();
							vattendio.setLEAVETYPE(sleavetype);
							// Annual leave is shown as date only, every other type as date and
							// minute, matching the strings MapToBean later turns back into
							// timestamps.
							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
							if (sleavetype.equals("Annual Leave With Pay"))
								df = new SimpleDateFormat("yyyy-MM-dd");
						vattendio.setDATEFROM(df.format(rlt_attend.getDATEFROM()));
							vattendio.setDATETO(df.format(rlt_attend.getDATETO()));
						vattendio.setDEFECT(rlt_attend.getDEFECT());
							String sremark = " ";
							if(rlt_attend.getREMARK()!=null)
								sremark = rlt_attend.getREMARK();
						vattendio.setREMARK(sremark);
							vattendio.setACCOUNT(rlt_attend.getAccount());
							vec4.addElement(vattendio);
						}
					attdio2.setVecATTEND(vec4);											
					}
					catch(Exception e){
						System.out.println(e.toString());		
					}
				vrtn_data.addElement(attdio2);
				}
		
			}
		
	}
	catch(Exception e){
		System.out.println(e.toString());
		
	}
	// Closes whichever query ran last, the unit query or the final employee's attendance query.
	oql.close();
	}
	catch(Exception e){
		System.out.println(e.toString());
		
	}	

		return vrtn_data;
	}

  public void destroy(){
		
  }
  
}
