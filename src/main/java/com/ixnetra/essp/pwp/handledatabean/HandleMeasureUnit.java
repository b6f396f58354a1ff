/*
 * Lists every measurement unit in ESSP_PARAMETER_MUNIT_T as MeasureUnit beans, with no filter. It
 * returns an empty Vector if the query fails.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.MeasureUnit;

import java.util.Vector;

public class HandleMeasureUnit {
	/**
	 * 查询所有度量单位
	 * @param serverURL
	 * @return MeasureUnitList Vector
	 */
	
   public static Vector getAllMeasureUnit(String serverURL){     
     Vector vecUnit = new Vector();
     Vector vecResultSet = new Vector();
     
       //生成查询语句
       String sql = "SELECT * FROM ESSP_PARAMETER_MUNIT_T";
    
       //执行查询
       boolean bRtn = InvokeServlet.executeQuery(serverURL, sql, new Object[0], vecResultSet); 
        	
       if (bRtn) {
      
		  Vector vecHead = (Vector)vecResultSet.get(0);
		  int column = vecHead.size();
		  Object[] recorder = new Object[column];
        	
		  /**
		   * 把查询结果填入返回的对象列表中
		   */
		  for (int i = 1; i < vecResultSet.size(); i++) {
		   recorder = (Object[])vecResultSet.get(i);
		   MeasureUnit unit = new MeasureUnit();
		   // Only the first three columns of SELECT * are read, as ID, name and description; any
		   // later columns are ignored.
		   unit.setMeasureUnitID((String)recorder[0]);
		   unit.setMeasureUnitName((String)recorder[1]);
		   unit.setDescription((String)recorder[2]);
		     
		   vecUnit.add(unit);
		  }        	
		  return vecUnit;
       } else {
           return vecUnit;
       }
   }
	
   public HandleMeasureUnit() {
   }

   public static void main(String[] args) {
         HandleMeasureUnit handleMeasureUnit = new HandleMeasureUnit();
   }
}
