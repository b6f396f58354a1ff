/*
 * Lists the defect types allowed in one phase by joining ESSP_PARAMETER_DEFECTTYPE_T with the
 * phase-to-defect link table, and maps each match into a DefectType bean. A failed query yields an
 * empty Vector.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.DefectType;

import java.util.Vector;

public class HandleDefectType {
	/**
	 * 通过某个阶段，查询该阶段所有缺陷种类
	 * @param phaseID
	 * @return DefectTypeList Vector
	 */
	
     public static Vector getAllDefectType(String serverURL, String phaseID){
        Vector vecDefectType = new Vector();
		Vector vecResultSet = new Vector();	
		
          //生成查询语句
           String sql = "SELECT p.DEFECTTYPEID,p.DEFECTTYPENAME,p.DESCRIPTION "
                        +"FROM ESSP_PARAMETER_DEFECTTYPE_T p,ESSP_PARAMETER_PHASE_DEFECT_T q "
                        +"WHERE q.PHASEID=? "
                        +"AND q.DEFECTTYPEID=p.DEFECTTYPEID";
             
          //执行查询
          Object[] parameters = new Object[1];
          // Only the phase ID is bound. Because of the join on DEFECTTYPEID, a type with no link
          // row for this phase is left out, and a type linked twice appears twice.
          parameters[0] = phaseID;
        
          boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, parameters, vecResultSet);
            
          if (bRtn) {            	
          
			Vector vecHead = (Vector)vecResultSet.get(0);
			int column = vecHead.size();
			Object[] recorder = new Object[column];
            
			/**
			 *把查询结果填入返回的对象列表中
			 */
			for (int i = 1; i < vecResultSet.size(); i++) {
			     recorder = (Object[]) vecResultSet.get(i);
			  
			     DefectType defectType = new DefectType();
			     // Positions follow the explicit select list: ID, name, description.
			     defectType.setDefectTypeID((String)recorder[0]);
			     defectType.setDefectTypeName((String)recorder[1]);
			     defectType.setDescription((String)recorder[2]);
			  
			     vecDefectType.add(defectType);
			}          
		    return vecDefectType;		     
		} else {
		     return vecDefectType;
		}
     }
	public HandleDefectType() {
	}

	public static void main(String[] args) {
		HandleDefectType handleDefectType = new HandleDefectType();

	}
}
