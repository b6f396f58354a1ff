/*
 * Answers an object-stream request: each GET or POST body is read as a serialized HashMap of
 * nested maps addressed by slash-separated paths, and its "condition/flag" entry picks one of
 * three lookups. Two lookups count table rows for an id and store "zero" or the count under a flag
 * path, and the third counts work days between two calendars. The same map, with any result added,
 * is serialized back as the response. Request state lives in the dataMap field, so performTask is
 * synchronized and every helper reads and writes that shared map.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.workday.Workday;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class PmsServlet extends HttpServlet {
	static Class pmsActivityTreeServletClass;
	/**
	 * The class field is filled on first use, so the logger is named after the class that
	 * classForName loads.
	 */
	static Logger logger = Logger.getLogger(pmsActivityTreeServletClass == null ? (pmsActivityTreeServletClass = classForName("com.ixnetra.essp.pms.servlet.PmsActivityTreeServlet")): pmsActivityTreeServletClass);
    private static final String CONTENT_TYPE = "text/html; charset=GBK";
	Connection conn = null;
	Vector accountVector = new Vector();
	private Config cfg = new Config("db");
	String defaultAccount = "";
	/**
	 * Name prefixes checked in resolveClass; an array type is matched by its element class name.
	 */
	private static final String[] ACCEPTED_PACKAGES = {
		"java.lang.", "java.util.", "java.sql.", "java.math.", "sun.util.calendar.", "com.ixnetra."
	};

	//Initialize global variables
	public void init() throws ServletException {


	}

	//Process the HTTP Get request
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		performTask(request,response);

	}

	//Process the HTTP Post request
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		performTask(request,response);
	}
   // One request at a time, each from its own map: the request data are kept in fields.
   public synchronized void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	// Cleared first so a map from an earlier request is never answered; if reading fails it stays
	// null, getFromMap then throws inside the dispatch try, and null is written back.
	dataMap = null;

	try{
		ObjectInputStream ois = openRequestStream(request.getInputStream());
		dataMap = (HashMap)ois.readObject();
	}
	catch(Exception ex){
		logger.debug("get map error"+ex.getMessage());
	}

	ObjectOutputStream outObject = null;
	try{

		OutputStream outStream = response.getOutputStream();	//从RESPONSE接口中获取输出流
		outObject = new ObjectOutputStream(outStream);
		try{

			// A missing flag throws here and an unknown flag matches no branch; either way the map
			// goes back without results.
			String condition = getFromMap("condition/flag").toString();
			if(condition.equals("deletewbs")){
				getActivityInWbs();
			}
			else if(condition.equals("deleteactivity")){
				getPwpInActivity();
			}
			else if(condition.equals("getDaysInterval")){
				getDaysInterval();
			}

		}
		catch(Exception ex){
			if(conn!=null){
				conn.close();
			}
			logger.debug("85"+ex.getMessage());
		}
		// The request map itself is the reply, written whether or not the dispatch succeeded.
		outObject.writeObject(dataMap);
		outObject.flush();
		outObject.close();
	}
	catch(Exception ex){
		if(outObject!=null){
			outObject.close();
		}
		logger.debug("95"+ex.getMessage());
	}
   }

	public void getDaysInterval(){
		HashMap workdayMap = (HashMap)getFromMap("condition/workday/getDaysInterval");

			// Expects Calendar entries "calfrom" and "calto" in the nested map under
			// condition/workday/getDaysInterval.
			Calendar calfrom = (Calendar)workdayMap.get("calfrom");
			Calendar calto = (Calendar)workdayMap.get("calto");
			// Sets Account's static server URL from the "web.server" setting of the db config
			// before the work days are computed.
			Account.SREVERURL=cfg.getValue("web.server");
			Calendar[] set=Workday.getWorkDays(calfrom, calto);
			// The result is the number of work-day entries returned, stored as an Integer under
			// condition/workday/result.
			int intValue= set.length;
			Integer value= new Integer(intValue);

			saveToMap("condition/workday/result",value);
	}


	public void getPwpInActivity(){
		try{
			String activityid = getFromMap("DeleteActivity").toString();
			String flag="";
			int count=0;

			DbAccessor dbAcc = DbAccessor.getDefaultInstance();
			Connection conn = dbAcc.getConnection();
			String sql = "select * from essp_pwp_pwpitem_t where activityid=?";
			PreparedStatement stateMent = conn.prepareStatement(sql);
			stateMent.setString(1, activityid);
			ResultSet rst = stateMent.executeQuery();
			// Rows are counted by walking the whole result set; none gives "zero", otherwise the
			// decimal count, so three rows give "3".
			while(rst.next()){
				count++;
			}
			if(count==0){
				flag = "zero";
			}
			else{
				flag = count+"";
			}
			rst.close();
			// The key carries the id, so activity A1 is answered at flag/A1.
			saveToMap("flag/"+activityid,flag);
			conn.close();
			dbAcc.close();
		}
		catch(Exception ex){
			logger.debug(ex.getClass()+""+ex.getMessage());
		}

	}

	public void getActivityInWbs(){

		try{
			// Same counting as getPwpInActivity; the answer goes to Pms/WbsTab/flag/<id>, and any
			// exception leaves no flag.
			String wbsid = getFromMap("Pms/WbsTab/DeleteWbs").toString();
			String flag="";
			int count=0;
			DbAccessor dbAcc = DbAccessor.getDefaultInstance();
			Connection conn = dbAcc.getConnection();
			String sql = "select * from essp_pwp_temcln where wbs_id=?";
			PreparedStatement stateMent = conn.prepareStatement(sql);
			stateMent.setString(1, wbsid);
			ResultSet rst = stateMent.executeQuery();
			while(rst.next()){
				count++;
			}
			if(count==0){
				flag = "zero";
			}
			else{
				flag = count+"";
			}
			rst.close();
			saveToMap("Pms/WbsTab/flag/"+wbsid,flag);
			conn.close();
			dbAcc.close();
		}
		catch(Exception ex){

		}
	}

	/**
	 * Walks every segment but the last, adding an empty HashMap where one is missing, then stores
	 * the value under the last segment; for "flag/A1" it creates dataMap["flag"] if absent and
	 * sets its "A1" entry. A non-map value on the way throws ClassCastException.
	 */
	public void saveToMap(String path,Object value){
		Object curValue=null;
		Vector maps=new Vector();
		HashMap tempMap=dataMap;
		maps.add(tempMap);
		String[] paths=path.split("/");
		for (int i=0;i<paths.length-1;i++){
			Object obj=tempMap.get(paths[i]);
			if(obj==null){
				tempMap.put(paths[i],new HashMap());
			}
			tempMap=(HashMap)tempMap.get(paths[i]);
			maps.add(tempMap);
		}
		tempMap.put(paths[paths.length-1], value);
	}

	/**
	 * Root map of the request being handled.
	 */
	HashMap dataMap;

	/**
	 * Returns null as soon as an intermediate segment is missing; a path with no "/" reads dataMap
	 * directly.
	 */
	public Object getFromMap(String path){
		Object curValue=null;
		HashMap tempMap=dataMap;

		String[] paths=path.split("/");
		for (int i=0;i<paths.length-1;i++){
			Object obj=tempMap.get(paths[i]);
			if(obj==null){
				return null;
			}
			tempMap=(HashMap)obj;
		}
		return tempMap.get(paths[paths.length-1]);
	}





	/**
	 * Leading '[' marks are counted and stripped: "[[Ljava.lang.String;" gives 2 and
	 * "java.lang.String", which matches "java.lang.", and "[I" leaves "I", a primitive that
	 * resolves directly. Any other name throws InvalidClassException, so readObject fails.
	 */
	private static ObjectInputStream openRequestStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				int dim = 0;
				while (dim < name.length() && name.charAt(dim) == '[') {
					dim++;
				}
				String element = name.substring(dim);
				if (dim > 0) {
					if (element.length() == 1) {
						return super.resolveClass(desc);
					}
					if (element.startsWith("L") && element.endsWith(";")) {
						element = element.substring(1, element.length() - 1);
					}
				}
				for (int i = 0; i < ACCEPTED_PACKAGES.length; i++) {
					if (element.startsWith(ACCEPTED_PACKAGES[i])) {
						return super.resolveClass(desc);
					}
				}
				throw new InvalidClassException(name, "class not accepted");
			}
		};
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the class can be
	 * loaded in a static field initializer.
	 */
	static Class classForName(String className)
			{
				try {
					return Class.forName(className);
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

	//Clean up resources
	public void destroy() {
	}
}
