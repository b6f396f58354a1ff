/*
 * Lists all phases from ESSP_PARAMETER_PHASE_T as Phase beans, each carrying its account type. It
 * returns an empty Vector if the query fails.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.Phase;

import java.util.Vector;

public class HandlePhase {

	/**
	 * for select information from phase page to dropdownlist
	 * @param serverURL
	 * @return PhaseList Vector
	 */
	
	public static Vector getAllPhase(String serverURL) {
       Vector vecPhase = new Vector();
       Vector vecResultSet = new Vector();

         //生成查询语句
         String sql = "SELECT PHASEID,PHASENAME,ACCOUNTTYPE FROM ESSP_PARAMETER_PHASE_T";

         //执行查询
         boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, new Object[0], vecResultSet);
         
         if (bRtn) {    	
           Vector vecHead = (Vector)vecResultSet.get(0);
           int column = vecHead.size();
           Object[] recorder = new Object[column];
        	
           //把查询结果填入返回的对象列表中
           for (int i = 1; i < vecResultSet.size(); i++) {
              recorder = (Object[]) vecResultSet.get(i);
              Phase phase = new Phase();
              // Fields follow the select list: phase ID, name, account type. No ORDER BY is given,
              // so rows come back in whatever order the database returns.
              phase.setPhaseID((String)recorder[0]);
              phase.setPhaseName((String)recorder[1]);
              phase.setAccountType((String)recorder[2]);
          
              vecPhase.add(phase);
           }        	
           return vecPhase;
         } else {
            return vecPhase;
         }
   }
	
	public HandlePhase() {
	}

	/**
	 * Prints each phase read from a local server. The labels say PwpID and PwpName, but the values
	 * printed are the account type and the phase name.
	 */
	public static void main(String[] args) {
		HandlePhase handlePhase = new HandlePhase();
		Vector ResultSet = handlePhase.getAllPhase("http://localhost:8080/essp");
		
		for(int i=0; i<ResultSet.size(); i++)
		{
		  Phase item = (Phase) ResultSet.get(i);
		  System.out.println("PwpID="+ item.getAccountType());
		  System.out.println("PwpName="+item.getPhaseName());
		}
	}
}
