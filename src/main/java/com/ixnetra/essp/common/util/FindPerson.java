/*
 * Resolves which people should act on a workflow activity. GetPersons loads the activity's
 * participant through GetParticipant, which gets the process from GetProcess and the workflow
 * client. The participant's first extended attribute picks one of nine lookup rules. Each Find
 * method runs SQL against the unit, account, admin-group and employee tables and returns a Vector.
 * Every rule except the requester rule returns PersonInfo entries holding a person code, a role
 * label and a unit id. A querying method returns null when its query fails, and an empty Vector
 * when the query runs but matches nobody.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.common.workflow.ConnectHelper;
import com.ixnetra.essp.common.workflow.DBConnect;
import com.ixnetra.essp.org.databean.Employee;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.obe.activity.Activity;
import org.obe.client.api.WMClient;
import org.obe.participant.Participant;
import org.obe.workflow.WorkflowProcess;

public class FindPerson {

	/**
	 * Created by GetProcess on its first call and reused by later calls on the same instance; a
	 * second FindPerson opens its own client.
	 */
	private WMClient client;
	
	public Employee emp;
		
	
	static Logger logger = Logger.getLogger(FindPerson.class);

	/**
	 * find the WorkflowProcess with the given process id
	 * 
	 * processid: "packageid.processid", the package id is the part before the first dot
	 */
	public WorkflowProcess GetProcess(String processid){
				
		WorkflowProcess wp=null;		
		try {
			// The client is connected on the first call and kept in the field for later calls.
			if (this.client == null)
				this.client = ConnectHelper.connect();
			// The package id is the text before the first dot, so "LEAVEOBS.Wor1" gives
			// "LEAVEOBS". An id with no dot makes indexOf return -1 and substring throw, which the
			// catch below turns into a null result.
			int point=processid.indexOf(".");
			String packageid=processid.substring(0,point);			
			org.obe.Package pkg = this.client.getPackage(packageid);
			pkg.getId();
			logger.debug("packageis:"+pkg); 	
			List processes = pkg.getWorkflowProcesses();
			
			// Scans the package's processes in order and stops at the first whose full id equals
			// processid, for example "LEAVEOBS.Wor1".
			for (int i = 0; i < processes.size(); i++)
			{
				wp = (WorkflowProcess)processes.get(i);
				if(wp.getId().equals(processid))
					break;
			}	
		}catch (Exception e)
		{
			// Failures are only printed, so the caller gets whatever wp held, which is null if no
			// process was read yet.
			e.printStackTrace();
		}		
		return wp;	
	}
	
	public Participant GetParticipant(String processid,String activityid)
	{
		// Relies on GetProcess finding the process: a null result makes getActivities throw, and
		// nothing in this method catches it.
		WorkflowProcess wp=GetProcess(processid);
		
		List acts=wp.getActivities();
		
		Activity act=null;
		// Picks the activity whose id equals activityid, such as "LEAVEOBS.Wor1.Act3".
		for (int i=0;i<acts.size();i++)
		{
			act=(Activity)acts.get(i);
			if(act.getId().equals(activityid))
				break;
		}		
		String partid=act.getPerformer();
		logger.debug("act.getPerformer()   "+act.getPerformer().toString());	

		// the performer id ends with a 1-based participant index
		String partin=partid.substring(partid.indexOf(".")+1);
		// partin drops everything up to the first dot, and partindex then skips the next dot and
		// three more characters, so "A.B.xyz2" becomes "B.xyz2" and then "2".
		String partindex=partin.substring(partin.indexOf(".")+4);

	  	// The parsed index is 1-based, so "2" selects element 1 of the process's participant list;
	  	// a non-numeric tail throws NumberFormatException.
	  	Participant p=(Participant)wp.getParticipants().get(Integer.parseInt(partindex)-1);
		return p;

	}

	
	
	
	/**
	 * GetPersons returns the persons who perform the given activity,
	 * chosen by the rule in the participant's extended attributes
	 */
	  	
	public Vector GetPersons(String processid,String activityid,String unitid,
			String perroleid,String requesterid,String perpersonid){
		
		logger.debug("************************unitid=   "+unitid+"  perroleid=   "+
				perroleid+"perpersonid:"+perpersonid);

		Vector persons=null;
		
		logger.debug("processid=   "+processid+"  activityid=   "+activityid);
		// Every rule depends on this participant. perroleid and perpersonid are passed on only to
		// rules 2 and 9.
		Participant p=GetParticipant(processid,activityid);
		
		logger.debug("out of  GetParticipant ");
		
		// the first extended attribute selects the lookup rule
		
		Map map = p.getExtendedAttributes();
		// The map's values are copied into a Vector so they can be read by position: index 0 is
		// the rule code and index 1 the group id for c4 and c5.
		Vector vec=new Vector(map.values());
		vec.size();
		String choose=vec.get(0).toString();

		String groupid="";
		// Only c4 and c5 read a second attribute; for other codes groupid stays empty.
		if(choose.equals("c4") || choose.equals("c5"))
			groupid=vec.get(1).toString();
		
     	
		String rolename=p.getName();
		String roleid="";
		
		// Rule codes map to switch cases: "cN" gives N (so "c4" is 4), "a0" gives 7, "a3" gives 8
		// and "a4" gives 9. Any other code leaves num at 0, the default case runs, and GetPersons
		// returns null.
		int num=0;
		if(choose.substring(0,1).equals("c"))
			num=Integer.parseInt(choose.substring(1));
		else if(choose.equals("a0"))
			num=7;
		else if(choose.equals("a3"))
			num=8;
		else if(choose.equals("a4"))
			num=9;
		
		
		// Role names starting with "v." or "*" are kept whole. Any other name is cut before its
		// first hyphen, so "Approver-1" gives "Approver"; a name with no hyphen makes substring
		// throw.
		if(rolename.startsWith("v.")||rolename.startsWith("*"))
		{
			roleid=rolename;
		}
		else
         	roleid=rolename.substring(0,rolename.indexOf("-"));
	
     	// Each case passes on only the inputs its rule needs. Rule 8 reads unitid as an account
     	// id, and rules 2 and 9 may do so depending on perroleid.
     	switch(num)
     	{
		    case 1: //all OBS managers
				persons=FindAllOBSManager();
				break;
			case 2: //FindPersonofUplevel
				persons=FindPersonofUplevel(perroleid,perpersonid,unitid);				
				break;			
			case 3: //FindUnitManagerOfRequester
				persons=FindUnitManagerOfRequester(requesterid,unitid);
				break;			
			case 4: //FindPersonsofGroup
				persons=FindPersonsofGroup(groupid);
				break;			
			case 5: //FindPersonsByUnit
				persons=FindPersonsByUnit(groupid);
				break;			
			case 6: //FindPersonofUnitManager
				persons=FindPersonofUnitManager(unitid);
				break;
			// Case 7 yields three plain Strings rather than PersonInfo objects, so callers must
			// not cast every element to PersonInfo.
			case 7: //FindRequester
				persons=FindRequester(requesterid);
				break;			
			case 8: //AccountManager
				persons=FindPersonofAccountManager(unitid);
				break;	
			case 9: //EBS FindPersonofUplevelEBSManager
				persons=FindPersonofUplevelEBSManager(perroleid,perpersonid,unitid);
				break;				 	      	 	 
			default:
				break;
        }		
     	
		return persons;
	}

	/**
	 * @return the managers of all units
	 */

	public Vector FindAllOBSManager(){
		Connection con = null;
		Statement stmt = null;
		ResultSet rset = null;

		Vector persons=null;
		try{	
			con = ConnectHelper.getDbConnection();  		
	  		
	  		// Selects the employee record of every person who manages at least one unit. Each
	  		// becomes a PersonInfo with role "OBS Manager" and the literal text "null" as its unit
	  		// id.
	  		String psSql = "Select u.CODE,u.NAME from essp_hr_employee_main_t u where u.CODE in(select distinct manager from ESSP_UPMS_UNIT)";	  			  		
	  		
	  		logger.debug("Participant: psSql is:"+psSql);
	  				   			
	  		stmt = con.createStatement();
	  		rset = stmt.executeQuery(psSql);
			logger.debug("rset:"+rset.toString());	  		
	  		
	  		
	  		PersonInfo personInfo=null;
	  		Vector v=new Vector();  									
	  		while(rset.next())   		
	  		{
	  			logger.debug("rset get String : "+rset.getString(1)+"/"+rset.getString(2));
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			personInfo.setRoleId("OBS Manager");
	  			personInfo.setUnitId("null");
	  			v.addElement(personInfo);
	  		}
	  		// Returning inside try still runs the finally block, so closing happens before the
	  		// caller sees the list.
	  		persons=v;  			
	  		return persons;	
		}catch(Exception ex)	{ 
			// On failure persons is still null, and the trailing return hands that back.
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
				
		finally {
			DBConnection.close(rset, stmt, con);
		}
		return persons;		
	}

	/**
	 * @return the manager of the upper-level unit
	 */

	public Vector FindPersonofUplevel(String perroleid,String perpersonid,String unitid){
		Connection con = null;
		PreparedStatement st = null, stmt = null;
		ResultSet res = null, rset = null;
		
		Vector persons=null;		
		
		logger.debug("unitid:"+unitid+"perroleid"+perroleid+"perpersonid:"+perpersonid);	

		
		try{			
			con = DBConnect.getDbConnection();  		   					
			
			String psSql="";
			String userid="";
			int i=0;
			String sql="";
			
				// Account roles treat unitid as an account id and match the unit named in that
				// account's ORGANIZATION column. Other roles match the parent of unit unitid. Both
				// read that unit's manager, parent id and unit id.
				if(perroleid.equals("v.Account Member")||perroleid.equals("v.Account Manager"))
			{
				sql="Select manager,parent_id,unit_id from ESSP_UPMS_UNIT WHERE UNIT_ID in" +
				"(select ORGANIZATION from ESSP_SYS_ACCOUNT_T where id=?)" ;
			}
			else
			{
				sql="Select manager,parent_id,unit_id from ESSP_UPMS_UNIT WHERE UNIT_ID in" +
				"(select parent_id from ESSP_UPMS_UNIT where UNIT_ID=?)";

			}

			
			
			  
			logger.debug("sql:"+sql);
	        st = con.prepareStatement(sql);
			st.setString(1, unitid);
			res = st.executeQuery();		
			
			String parentid="";
			
			// If several rows match, the last row's values win. If none match, userid stays "" and
			// unitid keeps the caller's value.
			while (res.next()) 
			{
				userid=res.getString(1);
				parentid=res.getString(2);
				//universal unit
				unitid=res.getString(3);
				logger.debug("userid:"+userid+"parentid:"+parentid);
			}  
			
			// The manager code found above is looked up in the employee table. Each match becomes
			// a PersonInfo tagged "OBS Manager" with the matched unit's id.
			psSql = "Select e.CODE,e.name from essp_hr_employee_main_t e where e.CODE =?";			
	  					    	  		
	  		logger.debug(" psSql is:"+psSql);
	  				 
	  		stmt = con.prepareStatement(psSql);
	  		stmt.setString(1, userid);
	  		rset = stmt.executeQuery();
	  		
	  		
			logger.debug("rset:"+rset.toString());	  		
	  		
	  		
	  		PersonInfo personInfo=null;
	  		String id;
	  		Vector v=new Vector();  									
	  		while(rset.next())   		
	  		{
	  			id=rset.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			personInfo.setRoleId("OBS Manager");
	  			personInfo.setUnitId(unitid);
	  			v.addElement(personInfo);
	  			logger.debug("rset get String : "+rset.getString(1)+"/"+rset.getString(2));
	  		}	  			  		
			
	  		persons=v;  		
			
	  		return persons;	
		}catch(Exception ex)	{ 
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
				
		finally {
			// The first call gets only the first query's result set and statement, with null for
			// the connection; the connection is passed only to the last call.
			DBConnection.close(res, st, null);
			DBConnection.close(rset, stmt, con);
		}
		return persons;		
	}
	
	/**
	 * @return UnitManagerOfRequester
	 */

	public Vector FindUnitManagerOfRequester(String requesterid,String unitid){
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rset = null;
				
		Vector persons=null;
		try {			
			con = DBConnect.getDbConnection();  	
	  		
	  		// Returns the employee who manages unit unitid, tagged "v.OBS Manager" with that unit
	  		// id.
	  		String psSql = "Select u.CODE,u.NAME from essp_hr_employee_main_t u where u.CODE in" +
			"(select distinct manager from ESSP_UPMS_UNIT where UNIT_ID =?)";
	  			  		
	  		
	  		logger.debug("Participant: psSql is:"+psSql);
	  				   			
	  		stmt = con.prepareStatement(psSql);
	  		stmt.setString(1, unitid);
	  		rset = stmt.executeQuery();
			logger.debug("rset:"+rset.toString());	  		
	  		
	  		
	  		PersonInfo personInfo=null;
	  		String id;
	  		Vector v=new Vector();  									
	  		while(rset.next())   		
	  		{
	  			logger.debug("rset get String : "+rset.getString(1)+"/"+rset.getString(2));
	  			id=rset.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			personInfo.setRoleId("v.OBS Manager");
	  			personInfo.setUnitId(unitid);
	  			v.addElement(personInfo);
	  		}
	  		persons=v;  											
		}catch(Exception ex){
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
		finally {
			DBConnection.close(rset, stmt, con);
		}
		return persons;
	}

	
	
	/**
	 * @param groupid the admin group
	 * @return the persons of the group
	 */	
	public Vector FindPersonsofGroup(String groupid){
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rset = null;
				
		Vector persons=null;
		try {	
			
			con = ConnectHelper.getDbConnection();  						
	  		
	  		// Members of admin group groupid are read from ESSP_WF_ADMIN_GROUP_PERSON.personid and
	  		// matched to employee codes. The unit id is stored as the text "null".
	  		String psSql = "select CODE,name from essp_hr_employee_main_t where CODE in(select personid from ESSP_WF_ADMIN_GROUP_PERSON where " +	
	  		" groupid=?)";	
	  				   			
	  		stmt = con.prepareStatement(psSql);
	  		stmt.setString(1, groupid);
	  		rset = stmt.executeQuery();
	  		
			logger.debug("rset:"+rset.toString());
	  		
	  		PersonInfo personInfo=null;
	  		String id;
	  		Vector v=new Vector();
	  									
	  		while(rset.next())   		
	  		{
	  			logger.debug("rset get String : "+rset.getString(2));
	  			id=rset.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			personInfo.setUnitId("null");
	  			personInfo.setRoleId("v.OBS Manager");
	  			v.addElement(personInfo);
	  		}
	  		persons=v;  			
	  		
	  			  											
		}catch(Exception ex){
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
		finally {
			DBConnection.close(rset, stmt, con);
		}
		return persons;
		
	}
	
	

	
	
	/**
	 * @param groupid the admin group whose members are unit ids
	 * @return the managers of those units
	 */	
	public Vector FindPersonsByUnit(String groupid){
				
		Vector persons=null;
		try{	
			Connection con = DBConnect.getDbConnection();  		
	  		String psSql="";
	  		// Here the admin group's personid column holds unit ids. The query takes the distinct
	  		// managers of those units and returns their employee records.
	  		psSql = "select e.CODE,e.name from essp_hr_employee_main_t e where e.CODE in" +
	  		"(select distinct manager from  ESSP_UPMS_UNIT  where unit_id in" +
	  		"(select g.personid from ESSP_WF_ADMIN_GROUP_PERSON g where g.groupid=?))";	  			  		
	  				   			
	  		PreparedStatement stmt = con.prepareStatement(psSql);
	  		stmt.setString(1, groupid);
	  		ResultSet rset = stmt.executeQuery();
			logger.debug("rset:"+rset.toString());	  		
	  		
	  		
	  		PersonInfo personInfo=null;
	  		String id;
	  		Vector v=new Vector();  									
	  		while(rset.next())   		
	  		{
	  			logger.debug("rset get String : "+rset.getString(2));
	  			id=rset.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			personInfo.setRoleId("v.OBS Manager");
	  			personInfo.setUnitId("null");
	  			v.addElement(personInfo);
	  		}
	  		persons=v;  			
	  											
		}catch(Exception ex){ 
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
		
		return persons;	
	}

	

	/**
	 * @param unitid the unit
	 * @return the manager of the unit
	 */	
	public Vector FindPersonofUnitManager(String unitid){
		Connection con = null;
		PreparedStatement st = null;
		ResultSet res = null;
				
		Vector persons=null;
		try{	
			con = DBConnect.getDbConnection();  		
			
			Vector v=new Vector();			
		 
			String roleid="";
	     
			// Finds the employee whose code is the manager_id of unit unitid; each PersonInfo
			// keeps the caller's unitid.
			String sql="Select e.CODE,e.name from essp_hr_employee_main_t e where e.CODE in(Select manager_id from ESSP_UPMS_UNIT WHERE UNIT_ID=?)";
			
		  	st = con.prepareStatement(sql);
		  	st.setString(1, unitid);
			res = st.executeQuery();  
			
			PersonInfo personInfo=null;
	  									
	  		while(res.next())   		
	  		{
	  			roleid=res.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(res.getString(1));
	  			personInfo.setRoleId("v.OBS Manager");
	  			personInfo.setUnitId(unitid);
	  			v.addElement(personInfo);
	  			logger.debug("rset get String : "+res.getString(1)+"/"+res.getString(2));
	  		}
			
	  		persons=v;
	  		
			
		}catch(Exception ex){ 
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
		finally {
			DBConnection.close(res, st, con);
		}
		
		return persons;		
	}

	
	
	/**
	 * @return the requester id followed by two "null" entries
	 */	
	public Vector FindRequester(String requesterid){
		Vector v=new Vector();
		v.addElement(requesterid);
		v.addElement("null");
		v.addElement("null");		
		return v;
	}
	
	/**
	 * @return FindAccountManager
	 */	
	public Vector FindPersonofAccountManager(String unitid){
				
		Vector persons=null;
		try{	
		Connection con = DBConnect.getDbConnection();  		
  		String psSql="";
  		// unitid is bound as an account id. The query returns the employee recorded as manager of
  		// the account whose id equals unitid, tagged "v.Account Manager".
  		psSql = "select e.CODE,e.name from essp_hr_employee_main_t e where e.CODE in" +
  		"(select a.manager from  ESSP_SYS_ACCOUNT_T a where a.id=?)";	 	  			  		
  		
  		PreparedStatement stmt = con.prepareStatement(psSql);
  		stmt.setString(1, unitid);
  		ResultSet rset = stmt.executeQuery();
		logger.debug("rset:"+rset.toString());	  		
  		
  		PersonInfo personInfo=null;
 		Vector v=new Vector();
 									
		while(rset.next())   		
		{
			logger.debug("rset get String : "+rset.getString(2));
  			personInfo=new PersonInfo();
  			personInfo.setPersonId(rset.getString(1));
  			personInfo.setRoleId("v.Account Manager");
  			personInfo.setUnitId(unitid);
  			v.addElement(personInfo);
		}
		persons=v;  							
		}catch(Exception ex){ 
			ex.printStackTrace();
		}
		
		return persons;	
	}
	
	/**
	 * @return the upper-level manager for EBS
	 */

	public Vector FindPersonofUplevelEBSManager(String perroleid,String perpersonid,String unitid){
		Connection con = null;
		PreparedStatement st = null, st2 = null, stmt = null;
		ResultSet res = null, res2 = null, rset = null;
		
		Vector persons=null;		
		
		try{			
			con = DBConnect.getDbConnection();  		   					
			
			String psSql="";
			String userid="";
			int i=0;
			String sql="";
			
				// In this method, account roles get the parent of unit unitid. Other roles treat
				// unitid as an account id and use that account's ORGANIZATION unit. Only manager
				// and parent_id are read.
				if(perroleid.equals("v.Account Member")||perroleid.equals("v.Account Manager"))
			{
				sql="Select manager,parent_id from ESSP_UPMS_UNIT WHERE UNIT_ID in" +
				"(select parent_id from ESSP_UPMS_UNIT where UNIT_ID=?)";
	
			}
			else
			{
				sql="Select manager,parent_id from ESSP_UPMS_UNIT WHERE UNIT_ID in" +
				"(select ORGANIZATION from ESSP_SYS_ACCOUNT_T where id=?)" ;

			}

			
   
	        st = con.prepareStatement(sql);
			st.setString(1, unitid);
			res = st.executeQuery();		
			
			String parentid="";
			
			// Keeps the last row's manager and parent; with no row, userid stays "".
			while (res.next()) 
			{
				userid=res.getString(1);
				parentid=res.getString(2);
			}  
			
			//如果上一级与当前人相同，则模拟给出最上级一人。
			if(userid.equals(perpersonid))
			{
				// Looks up the manager of the parent unit found above and moves unitid to that
				// parent, so the returned PersonInfo names the higher unit. For example, if
				// perpersonid "000024" manages the matched unit, userid becomes the parent unit's
				// manager.
				String sql2="select manager from ESSP_UPMS_UNIT where UNIT_ID =?";			
				st2 = con.prepareStatement(sql2);
				st2.setString(1, parentid);
				res2 = st2.executeQuery();		
				while (res2.next()) 
				{
					userid=res2.getString(1);					
				}	
				unitid=parentid;
			}
			
			psSql = "Select e.CODE,e.name from essp_hr_employee_main_t e where e.CODE =?";			
	  					    	  		
	  		logger.debug(" psSql is:"+psSql);
	  				 
	  		stmt = con.prepareStatement(psSql);
	  		stmt.setString(1, userid);
	  		rset = stmt.executeQuery();
	  		
	  		
			logger.debug("rset:"+rset.toString());	  		
	  		
	  		
	  		PersonInfo personInfo=null;
	  		String id;
	  		Vector v=new Vector();  									
	  		while(rset.next())   		
	  		{
	  			id=rset.getString(1);
	  			personInfo=new PersonInfo();
	  			personInfo.setPersonId(rset.getString(1));
	  			// Unlike the other lookups, the role is stored as the text "null".
	  			personInfo.setRoleId("null");
	  			personInfo.setUnitId(unitid);
	  			v.addElement(personInfo);
	  			logger.debug("rset get String : "+rset.getString(1)+"/"+rset.getString(2));
	  		}	  			  		
			
	  		persons=v;  		
			
	  		return persons;	
		}catch(Exception ex)	{ 
			ex.printStackTrace();
			logger.debug("End of stream encountered");
		}
				
		finally {
			// Each query's result set and statement get their own close call; only the last call
			// receives the connection.
			DBConnection.close(res, st, null);
			DBConnection.close(res2, st2, null);
			DBConnection.close(rset, stmt, con);
		}
		return persons;		
	}

	/**
	 * Sample run that resolves performers for activity Act3 of process LEAVEOBS.Wor1, as an
	 * account manager of unit 1.
	 */
	public static void main(String[] args) {
		
		FindPerson b=new  FindPerson();
		
		Vector v;
		String processid="LEAVEOBS.Wor1";
		String activityid="LEAVEOBS.Wor1.Act3";
		String unitid="1";
		String requesterid="000024";
		String perroleid="v.Account Manager";
		String perpersonid="000024";
		
		v=b.GetPersons(processid,activityid,unitid,perroleid,requesterid,perpersonid);
		v.get(0).toString();
		

	}

	
}
