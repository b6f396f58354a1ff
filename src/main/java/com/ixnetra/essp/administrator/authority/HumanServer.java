/*
 * Loads employee rows from the server-side ESSP_HR_EMPLOYEE_MAIN_T table into HumanServer objects,
 * each holding one row as a column-title-to-value map, and caches them by CODE in the shared
 * static personsBuf. getAllPersons rebuilds that cache for one department and returns it as an
 * array. getPersonsById reads the cache and falls back to a single-row query, caching any hit.
 * freshAllFromServer loads every department into the same cache. Query failures are printed and
 * leave whatever was already cached.
 */
package com.ixnetra.essp.administrator.authority;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;

import java.util.Hashtable;
import java.util.Vector;

public class HumanServer {
	/**
	 * Shared by every caller; keys are CODE strings and values are HumanServer rows.
	 */
	static Hashtable personsBuf = new Hashtable();
	static boolean hasGetAll =false;	
	private String code;
	/**
	 * Column title to cell value for one row; null cells are stored as empty strings because
	 * Hashtable rejects null values.
	 */
	private Hashtable properties = new Hashtable();
    public Object getProp(String key)
    {
        return properties.get(key);
    }
    public String getName()
    {
        return(String)properties.get("NAME");
    }
    public String toString()
    {
        return this.getName();
    }
	public String getCode() {		
		return code;
	}

public static HumanServer[] getAllPersons(String department)
{
	// Replacing the table drops people from other departments, so the array holds only this
	// department, in hash-table order rather than the query's name order.
	personsBuf = new Hashtable();
	freshAllPersonsFromServer(department) ;
	HumanServer personInfo[] = new HumanServer[personsBuf.size()];
	personsBuf.values().toArray(personInfo);
	return personInfo;
}

	static  void freshAllPersonsFromServer(String department) {
        //选择部门所有人员，存入buffer中，以备查询
        String getAllEmployee = "select *  from ESSP_HR_EMPLOYEE_MAIN_T where dept = ? order by name";
        try {
			Vector v = SavableUtil.queryFromServer(Global.appRoot,
					getAllEmployee, new Object[] { department });
			if (v.size() <= 1) // v.size()=1时，说明只含有字段名，应该返回的时候退出。
				return;
			Vector titles = (Vector) (v.get(0)); //v的第一行总是标题   
			for (int i = 1; i < v.size(); i++) {
				HumanServer enqInfo = new HumanServer();
				Object line[] = (Object[]) (v.get(i)); //第一行是标题
				for (int j = 0; j < line.length; j++) { //null值的处理
					if (null == line[j])
						line[j] = "";
					enqInfo.properties.put(titles.get(j), line[j]);
				}
				// A result with no CODE column throws here; the catch prints it, and rows stored
				// before it stay in the buffer.
				enqInfo.code = enqInfo.properties.get("CODE").toString();
				personsBuf.put(enqInfo.getCode(), enqInfo);
			}
			// Set only after every row has been stored.
			hasGetAll = true;
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
    //根据code取得人员信息，buffer中没有时到服务器上查询
	public static HumanServer getPersonsById(String code) {
		HumanServer personInfo = (HumanServer)personsBuf.get(code);
		// Misses are not cached, so an unknown code queries the server on every call.
		if (personInfo == null) {
			personInfo = getPersonsFromServerById(code);
			if(personInfo!=null)
				personsBuf.put(personInfo.getCode(), personInfo);
		}
		return personInfo;
	}
    
    static HumanServer getPersonsFromServerById(String code){
    	HumanServer enqInfo = new HumanServer();
    	String getAllEmployee = "select *  from ESSP_HR_EMPLOYEE_MAIN_T where CODE = ? ";
    	try {			
			Vector v=SavableUtil.queryFromServer(Global.appRoot,getAllEmployee,new Object[]{code});
			if (v.size() <= 1) //v.size()=1时，说明只含有字段名，应该返回的时候退出。
            {
                return null;
            }
			Vector titles=(Vector)(v.get(0));  //v的第一行总是标题   
				// Only the first matching row is used.
				Object line[]=(Object[])(v.get(1));  //第一行是标题
				for(int j=0;j<line.length;j++) { //null值的处理
					if(null==line[j])
						line[j]="";
					enqInfo.properties.put(titles.get(j), line[j]);								
				}
			enqInfo.code = enqInfo.properties.get("CODE").toString();			
			return enqInfo;
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return null;
    }

	/**
	 * Adds or replaces entries by CODE without clearing the buffer first, and leaves hasGetAll
	 * unchanged.
	 */
	public static void freshAllFromServer() {
		String getAllEmployee = "select *  from ESSP_HR_EMPLOYEE_MAIN_T order by name";
		try {
			Vector v = SavableUtil.queryFromServer(Global.appRoot,
					getAllEmployee, new Object[] {});
			if (v.size() <= 1) // v.size()=1时，说明只含有字段名，应该返回的时候退出。
				return;
			Vector titles = (Vector) (v.get(0)); //v的第一行总是标题   
			for (int i = 1; i < v.size(); i++) {
				HumanServer enqInfo = new HumanServer();
				Object line[] = (Object[]) (v.get(i)); //第一行是标题
				for (int j = 0; j < line.length; j++) { //null值的处理
					if (null == line[j])
						line[j] = "";
					enqInfo.properties.put(titles.get(j), line[j]);
				}
				enqInfo.code = enqInfo.properties.get("CODE").toString();
				personsBuf.put(enqInfo.getCode(), enqInfo);
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}
