/*
 * Answers whether a task id is free. The client sends a serialized map whose "flag" entry names
 * the key that holds the id; when that flag is "activityid", the id is looked up among activity
 * rows of essp_pwp_temcln. The string "true" is written back if no row matches and "false" if one
 * does. The id and the answer travel through the activityid and result fields, so performTask is
 * synchronized. Any other flag leaves result empty, and an empty string is returned.
 */
package com.ixnetra.essp.pms.servlet;

import com.ixnetra.common.util.DbAccessor;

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
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class PmsActivityUnique extends HttpServlet
{
    static Logger logger = Logger.getLogger(com.ixnetra.essp.pms.servlet.PmsActivityTreeServlet.class);
    private static final String CONTENT_TYPE = "text/html; charset=GBK";
	Connection conn=null;
	Vector accountVector=new Vector();  
	String result="";
	String activityid="";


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



    // One request at a time: the request and its answer are kept in fields.
    private synchronized void performTask(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
	String key="";
	// Cleared per request so a failed read or another flag returns "" rather than the previous
	// answer.
	result="";
		try {
			ObjectInputStream ois = openObjectStream(request.getInputStream()); 
			HashMap map=(HashMap)ois.readObject();
			// For example, {"flag":"activityid","activityid":"A01"} sets activityid to "A01"; if
			// reading fails, key stays "" and no check runs.
			key=map.get("flag").toString();
			activityid=map.get(key).toString();
	  } catch(Exception ex) {
		  logger.debug("get map error"+ex.getMessage());
	  }

      ObjectOutputStream outObject=null;

			try {
				OutputStream outStream = response.getOutputStream();
				outObject = new ObjectOutputStream(outStream);
				
				try {
					if(key.equals("activityid")) {
						modifyActivityId();
					} else if(key.equals("pred")) {
					}
				} catch(Exception ex) {
					if(conn!=null)conn.close();
					logger.debug("85"+ex.getMessage());
				}
			    outObject.writeObject(result);			
				outObject.flush();  
				outObject.close();  				
			}catch(Exception ex) {
				if(outObject!=null) outObject.close(); 
				logger.debug("95"+ex.getMessage());
			}		
    }
    public void destroy() {
    }

    /**
     * Same name filter as the save servlet, but only java. and com.ixnetra. names, plus primitive
     * arrays, are accepted here.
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
                if (base.startsWith("java.") || base.startsWith("com.ixnetra.")) return super.resolveClass(desc);
                throw new InvalidClassException(name, "class not accepted for request data");
            }
        };
    }
   

	/**
	 * Breadth-first walk of the link table from succactivityid: vec serves as both queue and
	 * visited list, and the loop re-reads vec.size() so ids appended during the walk are also
	 * queried. With links B to C and C to A, ("A","B") finds C first, then A from C, and returns
	 * true. An exception is printed and the result found so far is returned.
	 */
	public boolean IsActivityInCircleOfSucc(String activityid,String succactivityid) {
		boolean result=false;
		Vector vec=new Vector();
		try {
			DbAccessor dbAcc = DbAccessor.getDefaultInstance();
			Connection conn = dbAcc.getConnection();
			String sql="select succ_task_id from essp_pms_activity_tasksucc_t where task_succ_id=?";
			PreparedStatement stateMent = conn.prepareStatement(sql);
			stateMent.setString(1, succactivityid);
			ResultSet rst=stateMent.executeQuery();
			String tempactivityid="";
			while(rst.next()) {
					if(rst.getString("succ_task_id").equals(activityid)) {
						result=true;
						break;
					} else {
						if(!result) vec.add(rst.getString("succ_task_id"));
					}
			}
			rst.close();

			for(int i=0;i<vec.size();i++) {
				tempactivityid=vec.elementAt(i).toString();
				// The same prepared statement is reused with each queued id as the new parameter.
				stateMent.setString(1, tempactivityid);
				rst=stateMent.executeQuery();
				while(rst.next()) {
						if(rst.getString("succ_task_id").equals(activityid)) {
							result=true;
							break;
						} else {
							if(!result && !vec.contains(rst.getString("succ_task_id"))) vec.add(rst.getString("succ_task_id"));
						}
				}
				rst.close();
				if(result) break;
			}
			conn.close();
			dbAcc.close();  
		} catch(Exception ex) {
		   System.out.println("getUrl exception "+ex.getMessage());
		}
		return result;  
	}

	public void modifyActivityId() {
	try {
		DbAccessor dbAcc = DbAccessor.getDefaultInstance();
		Connection conn = dbAcc.getConnection();
		String sql="select task_id from essp_pwp_temcln where activity_type='activity' and task_id=?";
		PreparedStatement stateMent = conn.prepareStatement(sql);
		stateMent.setString(1, activityid);
		ResultSet rst=stateMent.executeQuery();
		// Any matching row means the id is already used by an activity, so the answer is "false".
		if(rst.next()) {
			result="false";
			
		} else {
			result="true";
		}
		rst.close();
		conn.close();
		dbAcc.close();  
	} catch(Exception ex) {
	   System.out.println("getUrl exception "+ex.getMessage());
	}
	}   
}
