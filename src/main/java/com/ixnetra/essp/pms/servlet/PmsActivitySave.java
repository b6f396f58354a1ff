/*
 * Receives a serialized request map from a client, applies the activity edits it carries to
 * database tables, and sends the map back. performTask reads a HashMap from the request body
 * through a stream that only resolves accepted class names and stores it in the dataMap field.
 * When "condition/flag" is "saveGeneral", it runs saveGeneralPanel. getFromMap and saveToMap walk
 * slash-separated paths through nested HashMaps in dataMap, so every method works on that one
 * shared field; performTask is synchronized so one request's map stays in place until its reply is
 * written. After a successful save, clearStoreMap nulls the delete and add lists so the returned
 * map no longer carries them.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.pms.activity.PeopleInList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class PmsActivitySave extends HttpServlet
{
    static Logger logger = Logger.getLogger(PmsActivitySave.class);

	private static final String CONTENT_TYPE = "text/html; charset=GBK";
	private Config cfg = new Config("db");
	/**
	 * Values come from the "db" config; saveGeneralPanel compares each record's "recordstate"
	 * against these two strings to decide whether the record is written.
	 */
	String unchange_state =cfg.getValue("record.unchanged");
	String changed_state =cfg.getValue("record.changed");

	Connection conn=null;
	Vector accountVector=new Vector();
	String defaultAccount="";
	HashMap dataMap;	

    public void init() throws ServletException
    {
    }
    public void doGet(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException
    {
        response.setContentType(CONTENT_TYPE);
		performTask(request, response);
    }
    public void doPost(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException
    {
		performTask(request, response);
    }


    // One request at a time, each from its own map: the request data are kept in fields.
    public synchronized void performTask(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
			// Reset so a failed read leaves null instead of the previous request's map; getFromMap
			// at the flag lookup then throws a NullPointerException, which is caught, and null is
			// written back.
			dataMap = null;
			try {
				ObjectInputStream ois = openObjectStream(request.getInputStream()); 
			    dataMap=(HashMap)ois.readObject();
		  } catch(Exception ex) {
			    logger.debug("get map error"+ex.getMessage());
		  }

		  ObjectOutputStream outObject=null;
			try {
				OutputStream outStream = response.getOutputStream();
				outObject = new ObjectOutputStream(outStream);
				
				try {
					// A missing flag makes toString throw; the catch below then returns the map
					// untouched.
					String condition =getFromMap("condition/flag").toString();
					if(condition.equals("saveGeneral")) {
						saveGeneralPanel();
					} 
				} catch(Exception ex) {
					if(conn!=null)conn.close();
				}
			    // The map goes back whether or not a save ran; after a save it carries updated
			    // recordstate values and the cleared lists.
			    outObject.writeObject(dataMap);			
				outObject.flush();  
				outObject.close();  				
			}catch(Exception ex) {
				if(outObject!=null) outObject.close(); 
			}		
    }
    public void destroy() { 
    }

    /**
     * resolveClass strips leading '[' from array names: a one-character remainder such as "[I" is
     * a primitive array and is accepted, and "[Ljava.lang.String;" is checked as
     * "java.lang.String". The base name must start with java., sun.util.calendar. or com.ixnetra.;
     * any other class stops reading with InvalidClassException, which performTask catches and
     * logs.
     */
    private static ObjectInputStream openObjectStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                int dims = 0;
                while (dims < name.length() && name.charAt(dims) == '[') dims++;
                String base = name.substring(dims);
                if (dims > 0) {
                    if (base.length() == 1) return super.resolveClass(desc);
                    if (base.startsWith("L") && base.endsWith(";")) base = base.substring(1, base.length() - 1);
                }
                if (base.startsWith("java.") || base.startsWith("sun.util.calendar.") || base.startsWith("com.ixnetra.")) return super.resolveClass(desc);
                throw new InvalidClassException(name, "class not accepted for request data");
            }
        };
    }


 	/**
 	 * Runs its stages in a fixed order on one connection: update changed GeneralPanel records,
 	 * delete tree rows, delete pwp items, update status rows, insert successor links, then
 	 * predecessor links. Any exception is logged and the method returns, skipping the later stages
 	 * and clearStoreMap.
 	 */
 	public void saveGeneralPanel() {
	String activityid=getFromMap("condition/activityid").toString();

	
	HashMap generalMap=(HashMap)getFromMap("GeneralPanel");
	Object[] keyArray=generalMap.keySet().toArray();
	String sql="";
	DbAccessor dbAcc = null;
	Connection conn = null;
	PreparedStatement pstmt = null;
	try {
		dbAcc = DbAccessor.getDefaultInstance();
		conn = dbAcc.getConnection();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		for(int i=0;i<keyArray.length;i++) {
			// Each GeneralPanel key maps to a record map of field name to value; a key whose value
			// is null is skipped.
			HashMap recordMap=(HashMap)generalMap.get(keyArray[i].toString());
			if(recordMap==null)continue;
			// The record's key is the row id bound into the WHERE clause.
			activityid=keyArray[i].toString();
			// "activityid" and "activityname" must be present, or toString throws and ends the
			// whole save; trailing spaces are trimmed, so "A01  " becomes "A01".
			String task_id=recordMap.get("activityid").toString();
			while(task_id.endsWith(" ")) task_id=task_id.substring(0,task_id.length()-1);
			String clnitem=recordMap.get("activityname").toString();
			while(clnitem.endsWith(" ")) clnitem=clnitem.substring(0,clnitem.length()-1);
			String weight=recordMap.get("weight")==null?"":recordMap.get("weight").toString();
			//取出weight，如果尾部有空格，则择去空格
			while(weight.endsWith(" ")) weight=weight.substring(0,weight.length()-1);
			String activity_brief=recordMap.get("activitybrief")==null?"":recordMap.get("activitybrief").toString();
			//取出activity_mgr, 如果为null，则使用新的PeopleInList
			PeopleInList manager=recordMap.get("activitymanager")==null?new PeopleInList():(PeopleInList)recordMap.get("activitymanager");
			String activity_manager=manager.getUserId();	
			
			//取出cstrtype, 如果为null，则cstrtype为空
			String cstr_type=recordMap.get("cstrtype")==null?"":recordMap.get("cstrtype").toString();	
			String cstr_dateString=recordMap.get("cstrdate")==null?"2004-03-09":recordMap.get("cstrdate").toString();	
			// Parsing checks the yyyy-MM-dd form: a malformed string throws ParseException and
			// ends the save. The string itself, not the parsed Date, is what TO_DATE receives.
			java.util.Date cstr_date=sdf.parse(cstr_dateString);	
			String cstr_type2=recordMap.get("cstrtype2")==null?"":recordMap.get("cstrtype2").toString();	
			String cstr_date2String=recordMap.get("cstrdate2")==null?"2004-03-09":recordMap.get("cstrdate2").toString();
			java.util.Date cstr_date2=sdf.parse(cstr_date2String);	
			
			// A missing state counts as unchanged, so the record is skipped; only a state equal to
			// changed_state leads to the update.
			String record_state=recordMap.get("recordstate")==null?unchange_state:recordMap.get("recordstate").toString();
			if(!record_state.equals(unchange_state)) {
				if(record_state.equals(changed_state)) {
						sql="update essp_pwp_temcln set task_id=? ,"+
							"clnitem=?,"+
							"activity_brief=?,"+
							"activity_manager=?,"+
							"est_wt=?,"+
							"cstr_type=?,"+
							"cstr_date = TO_DATE(?,'yyyy-MM-dd'),"+
							"cstr_type2=?,"+
							"cstr_date2= TO_DATE(?,'yyyy-MM-dd')  "+
							" where id=?";
							pstmt=conn.prepareStatement(sql);
							pstmt.setString(1, task_id);
							pstmt.setString(2, clnitem);
							pstmt.setString(3, activity_brief);
							pstmt.setString(4, String.valueOf(activity_manager));
							pstmt.setString(5, weight);
							pstmt.setString(6, cstr_type);
							pstmt.setString(7, cstr_dateString);
							pstmt.setString(8, cstr_type2);
							pstmt.setString(9, cstr_date2String);
							pstmt.setString(10, activityid);
							int result=pstmt.executeUpdate();
							pstmt.close();
							logger.equals("result is "+result);
							// Marks the record as saved in the map that goes back to the client.
							recordMap.put("recordstate", unchange_state);						
				}
			}
		}

//delte activity list				
			generalMap=(HashMap)getFromMap("DelList"+ "/" + "Tree");	
			if(generalMap!=null) {
				keyArray=generalMap.keySet().toArray();
				for(int j=0;j<keyArray.length;j++) {
					sql="delete essp_pwp_temcln where id=?";
					pstmt=conn.prepareStatement(sql);
					pstmt.setString(1, keyArray[j].toString());
					pstmt.executeUpdate();
					pstmt.close();
				}	
			}
//delete weight
			generalMap=(HashMap)getFromMap("PWPTab"+ "/" + "table" + "/" + "delete");	
			if(generalMap!=null) {
				keyArray=generalMap.keySet().toArray();
				for(int j=0;j<keyArray.length;j++) {
					sql="delete essp_pwp_pwpitem_t where pwpid=?";
					pstmt=conn.prepareStatement(sql);
					pstmt.setString(1, keyArray[j].toString());
					pstmt.executeUpdate();
					pstmt.close();
				}	
			}			
//status panel
			generalMap=(HashMap)getFromMap("StatusPanel"+ "/" + "delete");	
			if(generalMap!=null) {
				keyArray=generalMap.keySet().toArray();
				for(int j=0;j<keyArray.length;j++) {
						// Every label read below must be present in the record, or toString throws
						// and ends the save.
						HashMap recordMap=(HashMap)generalMap.get(keyArray[j].toString());
						String planStart=recordMap.get("Planned Start").toString();
						String planEnd=recordMap.get("Planned Finish").toString();
						String actualStart=recordMap.get("Actual Start").toString();
						String actualEnd=recordMap.get("Actual Finish").toString();
						String actualStart_flag=recordMap.get("Actual Start Flag").toString();
						// A flag whose text is "null" is stored as an empty string.
						actualStart_flag=actualStart_flag.equals("null")?"":actualStart_flag;
						String actualEnd_flag=recordMap.get("Actual Finish Flag").toString();
						actualEnd_flag=actualEnd_flag.equals("null")?"":actualEnd_flag;
						String planUnit=recordMap.get("PLAN_UNIT").toString();
						String actualUnit=recordMap.get("ACTUAL_UNIT").toString();
						String remainUnit=recordMap.get("REMAIN_UNIT").toString();
						String completeUnit=recordMap.get("COMPLETE_UNIT").toString();
						String[] params;
					// A length of 10 matches yyyy-MM-dd. With both actual dates, both are written
					// with their flags; with only a start, only the start is written; otherwise
					// only planned dates and units are. For example, an empty actual start with a
					// 10-character finish falls to the last branch, so the finish is not written.
					if (actualStart.length()==10 && actualEnd.length()==10) {
						sql="update essp_pwp_temcln set  "+
							" PLAN_START_DATE= TO_DATE(?,'yyyy-MM-dd'),"+
							" PLANNED_COMPLETION= TO_DATE(?,'yyyy-MM-dd'),"+
							" ACTUALDATE_FLAG= ?,"+
							" ACTUALDATE= TO_DATE(?,'yyyy-MM-dd'),"+
							" ACTUAL_COMPLETION_FLAG= ?,"+
							" ACTUAL_COMPLETION= TO_DATE(?,'yyyy-MM-dd'),"+
							"PLAN_UNIT=?,"+
							"ACTUAL_UNIT=?,"+
							"REMAIN_UNIT=?,"+
							"COMPLETE_UNIT=? "+
							" where id=?";
						params=new String[]{planStart,planEnd,actualStart_flag,actualStart,actualEnd_flag,actualEnd,
							planUnit,actualUnit,remainUnit,completeUnit,keyArray[j].toString()};
					} else if (actualStart.length()==10 && actualEnd.length()<10) {	
						sql="update essp_pwp_temcln set  "+
							" PLAN_START_DATE= TO_DATE(?,'yyyy-MM-dd'),"+
							" PLANNED_COMPLETION= TO_DATE(?,'yyyy-MM-dd'),"+
							" ACTUALDATE_FLAG= ?,"+
							" ACTUALDATE= TO_DATE(?,'yyyy-MM-dd'),"+
							"PLAN_UNIT=?,"+
							"ACTUAL_UNIT=?,"+
							"REMAIN_UNIT=?,"+
							"COMPLETE_UNIT=? "+
							" where id=?";
						params=new String[]{planStart,planEnd,actualStart_flag,actualStart,
							planUnit,actualUnit,remainUnit,completeUnit,keyArray[j].toString()};
					} else {		
						sql="update essp_pwp_temcln set  "+
							" PLAN_START_DATE= TO_DATE(?,'yyyy-MM-dd'),"+
							" PLANNED_COMPLETION= TO_DATE(?,'yyyy-MM-dd'),"+
							"PLAN_UNIT=?,"+
							"ACTUAL_UNIT=?,"+
							"REMAIN_UNIT=?,"+
							"COMPLETE_UNIT=? "+
							" where id=?";
						params=new String[]{planStart,planEnd,
							planUnit,actualUnit,remainUnit,completeUnit,keyArray[j].toString()};
					}
					pstmt=conn.prepareStatement(sql);
					// params is built in placeholder order; JDBC indexes start at 1, hence p+1.
					for(int p=0;p<params.length;p++) pstmt.setString(p+1, params[p]);
					pstmt.executeUpdate();
					pstmt.close();
				}	
			}
//successor activity save
			generalMap=(HashMap)getFromMap("SuccessorsTab"+ "/" + "AddActivity" + "/" + "save");	
			if(generalMap!=null) {
				keyArray=generalMap.keySet().toArray();
				for(int j=0;j<keyArray.length;j++) {
						HashMap listMap=(HashMap)generalMap.get(keyArray[j].toString());
						String curActivityid=keyArray[j].toString();
						if(listMap==null) continue;	
						Object[] curKeyArray=listMap.keySet().toArray();
						for(int k=0;k<curKeyArray.length;k++) {
							sql="insert into essp_pms_activity_tasksucc_t (task_succ_id,succ_task_id) values(?,?)";
							pstmt=conn.prepareStatement(sql);
							pstmt.setString(1, curActivityid);
							pstmt.setString(2, curKeyArray[k].toString());
							pstmt.execute();
							pstmt.close();
						}									
				}	
			}
//Predecessor activity save
			generalMap=(HashMap)getFromMap("PredecessorsTab"+ "/" + "AddActivity" + "/" + "save");	
			if(generalMap!=null) {
				keyArray=generalMap.keySet().toArray();
				for(int j=0;j<keyArray.length;j++) {
					HashMap listMap=(HashMap)generalMap.get(keyArray[j].toString());
					String curActivityid=keyArray[j].toString();
					if(listMap==null) continue;	
					Object[] curKeyArray=listMap.keySet().toArray();
						for(int k=0;k<curKeyArray.length;k++) {
							// The columns are swapped relative to the successor insert, so the key
							// activity is stored as succ_task_id and each listed id as
							// task_succ_id in the same link table.
							sql="insert into ESSP_PMS_ACTIVITY_TASKSUCC_T (SUCC_TASK_ID,TASK_SUCC_ID) values(?,?)";
							pstmt=conn.prepareStatement(sql);
							pstmt.setString(1, curActivityid);
							pstmt.setString(2, curKeyArray[k].toString());
							pstmt.execute();
							pstmt.close();
							}	
				}
			}										
			// Reached only when every stage succeeded, so after a failure the lists go back to the
			// client unchanged.
			clearStoreMap();
			conn.close();
			conn = null;
			dbAcc.close();
			dbAcc = null;
		} catch(Exception ex) {
			logger.debug(ex.getMessage());
			ex.printStackTrace();
			return;		
		} finally {
			// After a normal run, conn and dbAcc are already null, so these calls matter on the
			// failure path.
			DBConnection.close(pstmt, conn);
			if(dbAcc!=null) try { dbAcc.close(); } catch(Exception e) {}
		}
   }  
   

 	public void clearStoreMap() {

		//delte activity list				
			saveToMap("DelList"+ "/" + "Tree",null);	
//delete weight
			saveToMap("PWPTab"+ "/" + "table" + "/" + "delete",null);	
//status panel
			saveToMap("StatusPanel"+ "/" + "delete",null);	
//successor activity save
			saveToMap("SuccessorsTab"+ "/" + "AddActivity" + "/" + "save",null);	
//Predecessor activity save
			saveToMap("PredecessorsTab"+ "/" + "AddActivity" + "/" + "save",null);
 }
   
    /**
     * For example, "PWPTab/table/delete" looks up PWPTab, then table, then returns delete. A
     * missing intermediate map returns null, and an intermediate that is not a HashMap throws
     * ClassCastException.
     */
    public Object getFromMap(String path) {
	   Object curValue=null;
	   HashMap tempMap=dataMap;
	   String[] paths=path.split("/");
	   for(int i=0;i<paths.length-1;i++) {
			Object obj=tempMap.get(paths[i]);
			if(obj==null) return null;
			else tempMap=(HashMap)obj;	  
	    } 
	    return tempMap.get(paths[paths.length-1]);
    }

    /**
     * Missing intermediate maps are created, so saving null to "StatusPanel/delete" when
     * StatusPanel is absent adds an empty StatusPanel map holding a null delete entry.
     */
    public void saveToMap(String path,Object value) {
	   Object curValue=null;
	   Vector maps=new Vector();
	   HashMap tempMap=dataMap;
	   maps.add(tempMap);
	   String[] paths=path.split("/");
	   for(int i=0;i<paths.length-1;i++) {
			Object obj=tempMap.get(paths[i]);
			if(obj==null) tempMap.put(paths[i],new HashMap());
			tempMap=(HashMap)tempMap.get(paths[i]);
			maps.add(tempMap);
	    } 
	    tempMap.put(paths[paths.length-1], value);
   }   
}
