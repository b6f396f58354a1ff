/*
 * Holds one PBS log entry as strings, plus three flags (new, changed, deleted) that decide what
 * commit sends to the server. Static methods keep a per-PBS cache in PBSTab.instance.allLogMap,
 * which maps a pbs id to a Vector of entries. getPbsLogsByPbsId fills that cache from
 * loadFromServer the first time an id is asked for, and returns the same Vector after that. addLog
 * appends to that Vector, and delLog only sets the deleted flag. commit later walks every cached
 * Vector and runs insert, update or delete SQL through SavableUtil according to the flags.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.pms.PmsTool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class PBSLogData {
	private String pbsID;
	private String log_ID;
	private String no;
	private String description;
	private String date;
	private String status;
	private String reference;
	private String impact;
	private String order_NO;
	/**
	 * isNewItem routes an entry to insert, isChanged routes an existing entry to update, and
	 * isDeleted routes an existing entry to delete at commit time.
	 */
	private boolean isNewItem;
	private boolean isChanged;
	private boolean isDeleted;
	
	/**
	 * Read from the PmsTool store map; every query, insert, update and delete binds it as the
	 * ACCOUNTID parameter.
	 */
	static String accId() {
		return (String) PmsTool.instance.getStoreMap().get(
		"PmsCurrentAccountId");

	}
	
	
	
	public String getNo() {
		return no;
	}

	/**
	 * Unlike the other setters this does not set isChanged, so renumbering alone does not mark an
	 * entry for update.
	 */
	public void setNo(String no){
		this.no = no;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description)
	{
		this.isChanged = true;
		this.description = description;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String iscompleted)
	{
		this.isChanged = true;
		this.date =iscompleted;
	}

	public String getLog_ID()
	{
		return log_ID;
	}
	public void setLog_ID(String log_ID)
	{ 
		this.isChanged = true;
		this.log_ID = log_ID;
	}
	public String getStatus(){
		return status;
	}
	public void setStatus(String status)
	{
		this.isChanged = true;
		this.status = status;
	}
	public String getReference()
	{
		return reference;
	}
	public void setReference(String reference)
	{
		this.isChanged = true;
		this.reference = reference;
	}
	public String getImpact(){
		return impact;
	}
	public void setImpact(String impact){
		this.isChanged = true;
		this.impact = impact;
	}
	public String getOrder_NO() {
		return order_NO;
	}
	public void setOrder_NO(String order_NO) {
		this.isChanged = true;
		this.order_NO =order_NO;
	}
	
	public String getPbsID() {
		return pbsID;
	}
	


	public boolean isNewItem() {
		return isNewItem;
	}



	public void setIsNewItem(boolean isNewItem) {
		this.isNewItem = isNewItem;
	}



	public boolean isChanged() {
		return isChanged;
	}



	public void setIsChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}



	public boolean isDeleted() {
		return isDeleted;
	}



	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}



	/**
	 * Maps table columns 0 to 5 to no, description, date, status, reference and impact, matching
	 * PBSLogTable's headers. Any other index gives an empty string.
	 */
	public Object get(int column) {
		switch (column) {
		case 0:
			return no;
		case 1:
			return description;
		case 2:
			return date;
		case 3:
			return status;
		case 4:
			return reference;
		case 5:
			return impact;
		default:
			return "";
		}

	}
	/**
	 * Sets isChanged before the switch, so even an unknown column marks the entry. A null value
	 * throws NullPointerException at toString.
	 */
	public void set(int column ,Object value )
	{
		this.isChanged = true;
		switch (column) {
		case 0:
			 no =value.toString();
			 break;
		case 1:
			 description = value.toString();
			return;
		case 2:
			date = value.toString() ;
			return ;
		case 3:
			status = value.toString();
			return ;
		case 4:
			reference = value.toString() ;
			return ;
		case 5:
			impact = value.toString() ;
			return ;
		default:
			return ;
		
	}
	}
	public static void addLog(Pbs pbs)
	{
		DateFormat df =new SimpleDateFormat("yyyy-MM-dd");
		Calendar today = Calendar.getInstance();
		// Returns without adding when the lookup yields null, which happens for a null id or a
		// failed load.
		Vector logVect = getPbsLogsByPbsId(pbs.getPbsId());
		if(logVect==null)
			return;
		Vector validVec = new Vector();
		if(logVect!=null)
			validVec = PBSLogData.getValidLogVector(logVect);
		PBSLogData newLog = new PBSLogData();
		newLog.pbsID = pbs.getPbsId();
		newLog.log_ID = Pbs.getNextPmsId();
		// Numbering counts only non-deleted entries. For example, with 3 cached entries of which 1
		// is deleted, validVec has 2, so no is "3" and order_NO is "2".
		newLog.setNo(Integer.toString(validVec.size()+1));
		newLog.description = "newLog";
		newLog.date = df.format(today.getTime());
		newLog.status = "";
		newLog.reference = "";
		newLog.impact ="";
		newLog.order_NO = validVec.size()+"";
		newLog.isNewItem = true;
		// isChanged stays false because a new entry reaches the server through insertToServer, not
		// updateToServer.
		newLog.isChanged = false;
		newLog.isDeleted =false;
		if(logVect==null)
			logVect = new Vector();
		logVect.add(newLog);
		System.out.println("PbsId="+pbs.getPbsId());
		// The vector is already in the map under this id, so this put stores the same object
		// again.
		PBSTab.instance.allLogMap.put(pbs.getPbsId(), logVect);
		
	}
    /**
     * Returns a new Vector that holds only the entries not flagged deleted. A null or empty input
     * gives an empty Vector, never null.
     */
    public static Vector getValidLogVector(Vector logVector)
    {
    	Vector vec = new Vector();
    	if(logVector!=null&&logVector.size()>0)
    	{
    		for(int i=0;i<logVector.size();i++)
    		{
    			 PBSLogData log = (PBSLogData)logVector.get(i);
    			if(!log.isDeleted)
    				vec.add(log);
    		}
    		
    	}
    	else
    	{
    		return vec;
    		
    	}
    		return vec;
    }
	public static void  delLog(Pbs pbs,PBSLogData theDelLog)
	{
		// The lookup makes sure this Pbs's entries are cached. Removal from the cache and from the
		// server waits until commit.
		getPbsLogsByPbsId(pbs.getPbsId());
		theDelLog.setIsDeleted(true);
	}
	// Logs are loaded from the server once per PBS and then cached in PBSTab's map
	public static Vector getPbsLogsByPbsId(String pbsId) {
		try {
			TreeMap allMap = PBSTab.instance.allLogMap;
			// A missing map is replaced here, but it is stored back into PBSTab only when an id is
			// loaded below.
			if (allMap == null) {
				allMap = new TreeMap();
			}
			// A null id falls through to return null. Any exception from loading is printed, and
			// the method also returns null then.
			if (pbsId != null && !allMap.containsKey(pbsId)) {
				PBSLogData[] logs = loadFromServer(pbsId);
				 Vector logVect = new Vector();
				 for(int i=0;i<logs.length;i++){
					 logVect.add(logs[i]);
				 }
				allMap.put(pbsId,logVect);
				PBSTab.instance.allLogMap = allMap;
				return (allMap != null && allMap.get(pbsId) != null) ? (Vector) allMap.get(pbsId) : null;
			} else if (pbsId != null && allMap.containsKey(pbsId)) {
				return (allMap != null && allMap.get(pbsId) != null) ? (Vector) allMap.get(pbsId) : null;
			}
			return null;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;


	}
	public static PBSLogData[] loadFromServer(String pbsId) throws Exception
	{
		return loadFromServer(AccountGroup.getDefServerUrl(), pbsId);
	}
	/**
	 * A null pbsId selects every log of the account, and otherwise only that PBS's logs are
	 * selected, both ordered by ORDER_NO. Element 0 of the result is the header row, so the array
	 * has one slot fewer than the vector, and row i fills slot i-1.
	 */
	public static PBSLogData[] loadFromServer(String serverUrl, String pbsId) throws Exception 
	{
//0          PBS_ID, 
//1		LOG_ID, 
//2		LOGNO, 
//3		DESCRIPTION, 
//4		LOGDATE, 
//5		STATUS,
//6		REFERENCE,
//7		IMPACT,
//8		ORDER_NO
		String sql = null;
		Object para[] = null;
		if (pbsId == null) {
			sql = "select   PBS_ID, LOG_ID, LOGNO, DESCRIPTION, LOGDATE, STATUS, REFERENCE, IMPACT, ORDER_NO  from ESSP_PMS_PBS_LOG_T" + " where ACCOUNTID = ? order by ORDER_NO";
			para = new Object[] { accId() };

		} else {
			sql = "select   PBS_ID, LOG_ID, LOGNO, DESCRIPTION, LOGDATE, STATUS, REFERENCE, IMPACT, ORDER_NO  from ESSP_PMS_PBS_LOG_T" + " where PBS_ID = ? and ACCOUNTID = ? order by ORDER_NO";
			para = new Object[] { pbsId, accId() };

		}
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);
		PBSLogData aRtn[] = new PBSLogData[vData.size() - 1];
		for (int i = 1; i < vData.size(); i++) {
			PBSLogData log = new PBSLogData();
			Object rowData[] = (Object[]) vData.get(i);
			log.pbsID = (String) rowData[0];
			log.log_ID = (String) rowData[1];
			// The LOGNO column is ignored, and no becomes the 1-based row position in ORDER_NO
			// order.
			log.no = i+"";
			// Concatenating with an empty string turns a null description into the text "null"
			// rather than null.
			log.description = rowData[3]+"";
			log.date=(String)rowData[4];
			log.status=rowData[5]!=null ?(String)rowData[5] :"";
			log.reference=rowData[6]!=null ?(String)rowData[6] : "";
			log.impact =rowData[7]!=null ? (String)rowData[7] : "";
			log.order_NO = rowData[8] !=null ? (String)rowData[8] : "";
			log.isChanged =false;
			log.isNewItem =false;
			log.isDeleted =false;
			aRtn[i - 1] = log;
		}
		return aRtn;
	}

	/**
	 * For each entry, a non-deleted existing entry with isChanged set is updated, and a
	 * non-deleted new entry is inserted. A deleted existing entry is deleted on the server and
	 * removed from the vector. A deleted new entry matches no branch and stays in the vector with
	 * its flag.
	 */
	public static void commit() throws Exception
	{
		TreeMap allLogs = PBSTab.instance.allLogMap;
		if(allLogs!=null)
		{
			Iterator iter = allLogs.values().iterator();
			while(iter.hasNext())
			{
			Vector logs = (Vector)iter.next();
				if(logs!=null)
				{
					int count =  logs.size();
					for(int i =0 ;i<count;i++)
					{
					
						PBSLogData log = (PBSLogData)logs.get(i);
						if(!log.isDeleted())
						 {
							if(log.isChanged() && !log.isNewItem())
							{
								
								log.updateToServer();
							}
						 }
						if(!log.isDeleted() && log.isNewItem())
							log.insertToServer();
						if(log.isDeleted() && !log.isNewItem())
						{
								log.deleteFromServer();
								// Removing index 2 shifts the next entry down to index 2.
								// Decrementing count and i makes the loop visit that index again
								// instead of skipping the entry.
								logs.remove(i);
								count--;
								i--;
						}
						
					}
				}
			}
		}
		
	}
	public void deleteFromServer() throws Exception 
	{
		this.deleteFromServer(AccountGroup.getDefServerUrl());
	}
	public void deleteFromServer(String serverUrl) throws Exception
	{
		String sql = "delete from ESSP_PMS_PBS_LOG_T where LOG_ID = ? AND ACCOUNTID = ? ";
		Object para[] = {log_ID, accId()};
		SavableUtil.updateToServer(serverUrl, sql, para);
	}
	public void updateToServer() throws Exception
	{
		updateToServer(AccountGroup.getDefServerUrl());
	}
	/**
	 * Matches the row by LOG_ID and ACCOUNTID. The flags are cleared only after SavableUtil
	 * returns, so if it throws, the entry keeps its flags and the next commit tries again.
	 */
	public void updateToServer(String serverUrl) throws Exception
	{
		PBSLogData log =this;
		String sql= "update  ESSP_PMS_PBS_LOG_T  set PBS_ID = ? , LOG_ID = ?, LOGNO = ?, DESCRIPTION = ?, LOGDATE = ? , STATUS = ? , REFERENCE = ?, IMPACT = ?, ORDER_NO = ? where LOG_ID = ? and ACCOUNTID = ?";
		Object para[] = {
				log.pbsID,log.log_ID,log.no,log.description,
				log.date,log.status,log.reference,log.impact,log.order_NO,
				log.log_ID,
				accId()
		};
		
		SavableUtil.updateToServer(serverUrl, sql, para);
		log.isChanged =false;
		log.isDeleted =false;
		log.isNewItem =false;
						
	}
	public void insertToServer() throws Exception
	{
		insertToServer(AccountGroup.getDefServerUrl());
	}
	/**
	 * Binds ACCOUNTID as the tenth value. As with update, the flags are reset only once the server
	 * call has returned without an exception.
	 */
	public void insertToServer(String serverUrl) throws Exception
	{
		PBSLogData log =this;
		String sql= "insert into  ESSP_PMS_PBS_LOG_T ( PBS_ID, LOG_ID, LOGNO, DESCRIPTION, LOGDATE, STATUS, REFERENCE, IMPACT, ORDER_NO ,ACCOUNTID ) values ( ?, ?, ?, ?, ?, ? , ? , ? , ? , ? ) ";
		Object para[] = {
				log.pbsID,log.log_ID,log.no,log.description,
				log.date,log.status,log.reference,log.impact,log.order_NO,
				accId()
		};
		
		SavableUtil.updateToServer(serverUrl, sql, para);
		log.isChanged =false;
		log.isDeleted =false;
		log.isNewItem =false;
		
	}
	public static void main(String args[])
	{
		Vector v = PBSLogData.getPbsLogsByPbsId("112");
		System.out.println(v.size());
		for(int i=0;i<v.size();i++)
		{
		  PBSLogData d = (PBSLogData)v.get(i);
		  System.out.println(d.getNo());
		}
		
	}

}
