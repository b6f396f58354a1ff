/*
 * Looks up a WBS record's ID and name by ID through a remote SQL query and keeps found records in
 * a static Hashtable keyed by ID. getWBSByID checks that table first and calls getWBSByIDFromDB
 * only on a miss, passing the server URL from HandleServlet; the query itself goes through
 * InvokeServlet.executeQuery.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.psp.view.HandleServlet;
import com.ixnetra.essp.pwp.databean.WBS;

import java.util.Hashtable;
import java.util.Vector;

public class HandleWBS {
    //保存WBS信息对象
    private static Hashtable wbsList ;

    /**
     * 从表ESSP_PMS_WBS_T中获取指定WBS的ID的名称
     * @param serverURL  用于获取数据的URL
     * @param wbsID String 需要查询的WBS的ID
     * @return com.ixnetra.essp.pwp.databean.WBS 查询到的WBS信息,未查到时返回空的WBS对象
     */
    public  static WBS getWBSByIDFromDB(String serverURL, String wbsID)  {
        // Execute SQL statement
        Vector vecResultSet = new Vector();
        Vector vecWBSList =new Vector();
                String sql = "SELECT WBS_ID,WBS_NAME FROM ESSP_PMS_WBS_T WHERE WBS_ID=?";
                Object[] parameters = new Object[1];
                parameters[0]= wbsID;
                boolean bRtn = InvokeServlet.executeQuery(serverURL,sql,parameters,vecResultSet);
                if(bRtn){
                // The first element is the column header, the rest are records
                        Vector vecHead = (Vector)vecResultSet.get(0);
                        int column = vecHead.size();
                        Object[] recorder = new Object[column];
                        // Starts at 1 to skip the header row; each record is an Object[] whose
                        // columns 0 and 1 are cast to String, so a result [header,
                        // {"W1","Design"}] yields one WBS with ID W1 and name Design.
                        for(int i=1;i<vecResultSet.size();i++){
                                // Be got all of the fields in a record
                                recorder = (Object[])vecResultSet.get(i);
                                WBS wbs = new WBS();
                                wbs.setWbsID((String)recorder[0]);
                                wbs.setWbsName((String)recorder[1]);
                                vecWBSList.add(wbs);
                        }
                }
                // When no row matched or the query failed, the caller gets a fresh WBS rather than
                // null; only the first matching record is returned.
                WBS rtnWbs = new WBS();
                if(vecWBSList!= null  && vecWBSList.size()>0){
                	rtnWbs = (WBS)vecWBSList.get(0);
                }
                return rtnWbs;
    }
    public static WBS getWBSByID(String wbsID){
    	WBS wbs = (WBS)wbsList.get(wbsID);
    	if(wbs == null){
    		wbs = getWBSByIDFromDB(HandleServlet.getServerURL(),wbsID);
    		// A miss returns an empty WBS whose ID is null, which is not stored, so lookups for
    		// unknown IDs query the server again on every call.
    		if(wbs!=null && wbs.getWbsID() != null){
    			wbsList.put(wbs.getWbsID(),wbs);
    		}
    	}
    	return wbs;
    }

    public HandleWBS() {
    }
    static {
    	wbsList = new Hashtable();
    }
	public static void main(String[] args) {
		HandleWBS handleWBS = new HandleWBS();
	}
}
