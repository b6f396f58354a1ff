/*
 * Accepts a serialized Map of attendance records in the request body and replaces every ATTENDANCE
 * row in the database with the records it carries, replying with the serialized string "ok". doGet
 * reads the map through an ObjectInputStream that only resolves the listed JDK classes and arrays,
 * loads all existing rows into a vector, deletes them in one committed transaction, then creates
 * one row per card record in a second transaction. If that second stage throws, its transaction is
 * rolled back and the saved rows are created again. doPost delegates to doGet.
 */
package com.ixnetra.essp.administrator.servlet;

import com.ixnetra.essp.administrator.databean.database.ATTENDANCE;
import com.ixnetra.essp.common.util.DBConnection;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.log4j.Logger;
import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class MapToBean extends HttpServlet implements SingleThreadModel {

	static Logger logger = Logger.getLogger(MapToBean.class);
	private boolean connected = false;
	private Log _logger;
	int connections = 0;
	PrintWriter out;

	/**
	 * Class names the deserializer in doGet may resolve: boxed primitives, numbers, dates and
	 * common JDK collections.
	 */
	private static final Set PERMITTED_CLASSES = new HashSet(Arrays.asList(new String[] {
		"java.lang.String", "java.lang.Number", "java.lang.Integer", "java.lang.Long",
		"java.lang.Short", "java.lang.Byte", "java.lang.Double", "java.lang.Float",
		"java.lang.Boolean", "java.lang.Character", "java.math.BigDecimal", "java.math.BigInteger",
		"java.util.Date", "java.sql.Date", "java.sql.Timestamp",
		"java.util.HashMap", "java.util.LinkedHashMap", "java.util.Hashtable", "java.util.TreeMap",
		"java.util.Vector", "java.util.ArrayList", "java.util.LinkedList",
		"java.util.HashSet", "java.util.LinkedHashSet", "java.util.TreeSet"
	}));

	/**
	 * Any name starting with "[" is an array type and passes; objects stored inside an array still
	 * have their own class names checked when they are read.
	 */
	private static boolean isPermittedClass(String name) {
		return name.startsWith("[") || PERMITTED_CLASSES.contains(name);
	}
	
	public void init() throws ServletException {
	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("MaptoBean servlet begin"); 
		Map mainMap=null;
		ObjectInputStream ois=new ObjectInputStream(request.getInputStream()){
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Every class descriptor in the stream, including those of nested values, passes
				// through here before loading; an unlisted name makes readObject throw, which the
				// outer catch logs at debug level without writing a response.
				if(!isPermittedClass(desc.getName())){
					throw new InvalidClassException(desc.getName(), "Unsupported class in attendance data");
				}
				return super.resolveClass(desc);
			}
			// Dynamic proxy descriptors are rejected whatever interfaces they name.
			protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				throw new InvalidClassException("Proxy classes are not supported in attendance data");
			}
		};
		String userId="";
		String userName="";
		String unitParentId="";
		String unitParentName="";
		String leavetype="";
		String faulttype="";
		String recordid="";
		ATTENDANCE recordclass=null;
		String defect="";
		String remark="";
		String time="0";

		try{
			// The top-level object must be a Map; each value is itself a Map describing one unit
			// or employee.
			mainMap=(Map)ois.readObject();
			Database db = null;
			DBConnection db_connection=new DBConnection();
			db=db_connection.getDB();
			OQLQuery recordOql = null;
			QueryResults results = null;
			db.begin();
			// Snapshot of every row as it was before the delete, used by the restore block in the
			// second catch.
			Vector vec_attd=new Vector();
			try{
				ATTENDANCE record_rm=null;
				recordOql = db.getOQLQuery("SELECT p FROM com.ixnetra.essp.administrator.databean.database.ATTENDANCE p ");
				results = recordOql.execute();
				while(results.hasMore()) {
				record_rm=(ATTENDANCE)results.next();
				vec_attd.addElement(record_rm);
				}	
			}
			catch(Exception e){
				System.out.println(e.toString());
				db.rollback();
				db.close();
				throw e;
			}
			try{
				ATTENDANCE record_rm=null;
				recordOql = db.getOQLQuery("SELECT p FROM com.ixnetra.essp.administrator.databean.database.ATTENDANCE p ");
				results = recordOql.execute();
				while(results.hasMore()) {
				record_rm=(ATTENDANCE)results.next();
				db.remove(record_rm);
				}
			
				// The delete is committed before the inserts start, so a rollback in the catch
				// below only undoes inserts; that is why the snapshot must be created again
				// afterwards.
				db.commit();
				db.begin();

				int keyMain=mainMap.keySet().size();
				Object[] keyArray=mainMap.keySet().toArray();
				Map[] secondMap=new HashMap[keyMain];
			
				Map cardMap=null;
				Map record=null;
				
				for(int i=0;i<keyMain;i++){
					secondMap[i]=(Map)mainMap.get(keyArray[i]);
					// Only employee entries (isunit "false") that carry a "card_0" map produce
					// rows; unit entries are skipped, and a missing "isunit" key throws and
					// triggers the restore.
					if(secondMap[i].get("isunit").toString().equals("false")&&secondMap[i].get("card_0")!=null){
						cardMap=(Map)secondMap[i].get("card_0");
						String user_id=secondMap[i].get("unit_id").toString();
						String user_name=secondMap[i].get("unit_name").toString();
						System.out.println(user_id+"#"+user_name);
						Object[] recordArray=cardMap.keySet().toArray();
						for(int j=0;j<cardMap.size();j++){
							record=(Map)cardMap.get(recordArray[j]);
							recordclass=new ATTENDANCE();

							leavetype=record.get("leavetype").toString();

							java.sql.Timestamp dateFrom,dateTo;

							System.out.println(record.get("date_from").toString());

							// Annual leave dates arrive as "yyyy-MM-dd" and are widened to the
							// whole day, from 00:00:00 to 23:59:59; other leave types arrive as
							// "yyyy-MM-dd HH:mm" and only get ":00" seconds appended, so any other
							// shape makes Timestamp.valueOf throw.
							if(leavetype.equals("Annual Leave With Pay")){
								dateFrom = java.sql.Timestamp.valueOf(record.get("date_from").toString()+" 00:00:00");
								dateTo = java.sql.Timestamp.valueOf(record.get("date_to").toString()+" 23:59:59");
							}
							else{
								dateFrom = java.sql.Timestamp.valueOf(record.get("date_from").toString()+":00");
								dateTo = java.sql.Timestamp.valueOf(record.get("date_to").toString()+":00");
							}

							System.out.println(dateFrom.toString());
							defect=record.get("defect").toString();
							recordid=record.get("id").toString();
							// A non-numeric accountid throws here and sends the whole upload to
							// the restore path.
							int Accountid=Integer.parseInt(record.get("accountid").toString());
							System.out.println(recordid);	
							userId=user_id;
							// Absent remark is stored as a single space and absent time as 0.0.
							remark=" ";
							if(record.get("remark")!=null)
								remark=record.get("remark").toString();						
							time="0";
							if(record.get("time")!=null)
								time=record.get("time").toString();						
									System.out.println("datefrom is"+dateFrom+"  ||  dateTois  "+dateTo+"  ||    "+"leavetype is "+leavetype+"||  defect is "+defect+"|| recordid is "+recordid+"|| userId is "+userId+"|| remark is "+remark+"|| Accountid is "+Accountid);

									recordclass.setDATEFROM(dateFrom);
								recordclass.setDATETO(dateTo);
								recordclass.setDEFECT(defect);
								recordclass.setLEAVETYPE(leavetype);
								recordclass.setUSERID(userId);
								recordclass.setID(recordid);
								recordclass.setREMARK(remark);
								recordclass.setTIME(Float.valueOf(time));
								// An Accountid of 0 leaves the account unset on the new row.
								if(Accountid!=0)
									recordclass.setAccount(Accountid);
								db.create(recordclass);
							}
							
						}
					}
					db.commit();
					db.close();
					// The "ok" reply is only written after the commit succeeds; on failure the
					// response body stays empty.
					ObjectOutputStream ostr=new ObjectOutputStream(response.getOutputStream());
					ostr.writeObject("ok");
					ostr.flush();
					ostr.close();
				}
				catch(Exception e){
					System.out.println("jdo exception is "+e);
					db.rollback();
					// restore the records saved before the delete
					try{
						db.begin();
						// Re-creates the exact objects read in the first transaction, so the
						// restored rows keep their original IDs and values.
						for(int k=0;k<vec_attd.size();k++){	
							ATTENDANCE attd=new ATTENDANCE();
							attd=(ATTENDANCE)vec_attd.get(k);
							db.create(attd);
						}
						db.commit();
						db.close();
					}
					catch(Exception ex){
						System.out.println(ex.toString());
						db.rollback();
						db.close();
					}
					db.close();
					System.out.println("jdo exception is "+e.getMessage());
				}
			}
			catch(Exception e){
				logger.debug("doGet exception is "+e.getMessage());
			}
		
			ois.close();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			doGet(request,response);
	}
		
	public void destroy() {
	}

}
