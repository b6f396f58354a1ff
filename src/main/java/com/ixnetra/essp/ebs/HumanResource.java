/*
 * Wraps one ESSP_HR_EMPLOYEE_MAIN_T row as a map from column name to value, held in a static cache
 * keyed by the CODE column. getAllPersons fills the cache from the whole table once,
 * getPersonsById checks the cache before querying a single row, and freshAllFromServer reloads
 * every row into it. Null column values are stored as empty strings.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class HumanResource implements Serializable{
	/**
	 * Shared cache from employee code to record; entries are added or replaced here but never
	 * removed.
	 */
	static Hashtable humanBuf = new Hashtable();
	/**
	 * Set only after a full load that found rows, so an empty or failed load makes the next
	 * getAllPersons query again.
	 */
	static boolean hasGetAll = false;
	private String code;
	private Hashtable properties = new Hashtable();

	public Object getProp(String key){
		return properties.get(key);
	}
	public String getAddress() {
		return (String)properties.get("ADDRESS");
	}
	public String getName() {
		return (String)properties.get("NAME");
	}
	public String toString(){
		return getName();
	}
	
	public String getCode() {
		return code;
	}
	
	public static HumanResource[] getAllPersons(){
		if(!hasGetAll)freshAllPersonsFromServer();
		HumanResource[] arrRtn = new HumanResource[humanBuf.size()];
		humanBuf.values().toArray(arrRtn);
		return arrRtn;
	}

	static void freshAllPersonsFromServer(){
		String sql = "select *  from ESSP_HR_EMPLOYEE_MAIN_T ";
		Vector vData;
		try {
			// Row 0 of the result is the header of column names, and data rows start at index 1.
			vData = SavableUtil.queryFromServer(Account.SREVERURL, sql, new Object[]{});
			if( vData.size() <= 1)
				return;
			Vector vHead = (Vector)vData.get(0);

			for(int hr= 1; hr<vData.size(); hr++ ){

				HumanResource hrObj = new HumanResource();
				Object[] vRow = (Object[])vData.get(hr);
				for(int i=0;i< vRow.length;i++){
					if(vRow[i]  == null) vRow[i] = "";
					hrObj.properties.put(vHead.get(i), vRow[i]);
				}
				// The CODE column must be present, because its value becomes the cache key.
				hrObj.code = hrObj.properties.get("CODE").toString();
				humanBuf.put(hrObj.getCode(), hrObj);
			}	
			hasGetAll = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * A cache miss falls back to a single-row query and caches the result. A person who is not
	 * found returns null and is not cached, so later calls query again.
	 */
	public static HumanResource getPersonsById(String code){
		
		HumanResource person =  (HumanResource)humanBuf.get(code);
		if(person == null){
			person = getPersonsFromServerById(code);
			if(person != null)humanBuf.put(person.getCode(),person );
		}
		return person;
	}

	static HumanResource getPersonsFromServerById(String code){

		HumanResource hrRtn = new HumanResource();
		String sql = "select *  from ESSP_HR_EMPLOYEE_MAIN_T where CODE = ? ";
		Vector vData;
		try {
			vData = SavableUtil.queryFromServer(Account.SREVERURL, sql, new Object[]{code});
			if( vData.size() <= 1)
				return null;
			Vector vHead = (Vector)vData.get(0);

			// Only the first matching row is used.
			Object[] vRow = (Object[])vData.get(1);
			for(int i=0;i< vRow.length;i++){
				if(vRow[i]  == null) vRow[i] = "";
				hrRtn.properties.put(vHead.get(i), vRow[i]);
			}
			hrRtn.code = hrRtn.properties.get("CODE").toString();

			return hrRtn;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}
	
	/**
	 * Reloads every row into the cache but, unlike freshAllPersonsFromServer, does not set
	 * hasGetAll.
	 */
	public static void freshAllFromServer(){
		String sql = "select *  from ESSP_HR_EMPLOYEE_MAIN_T";
		try {
			Vector vData = SavableUtil.queryFromServer(Account.SREVERURL, sql, new Object[]{});
			
			if( vData.size() <= 1)
				return ;
			Vector vHead = (Vector)vData.get(0);
			for(int iRow=1;iRow<vData.size();iRow++){
				HumanResource hr = new HumanResource();
				Object[] vRow = (Object[])vData.get(iRow);
				for(int i=0;i< vRow.length;i++){
					// Hashtable rejects null values
					if(vRow[i]  == null) vRow[i] = "";
					hr.properties.put(vHead.get(i), vRow[i]);
				}
				hr.code = hr.properties.get("CODE").toString();
				humanBuf.put(hr.getCode(), hr);
			}
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


}
