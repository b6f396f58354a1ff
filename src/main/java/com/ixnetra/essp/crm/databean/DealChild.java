/*
 * Sets CHILD_ISSESECTED to "0" on the item whose ID matches and on every descendant found through
 * FATHER_ID, also setting DISPLAY to "0" on the descendants; it edits and returns the same Vector.
 */
package com.ixnetra.essp.crm.databean;

import java.util.Vector;

public class DealChild {
	public DealChild() {
	}
	public static Vector dealchild(String id,Vector ProjStaArr)
	{

	Vector ProjectStatusArray=ProjStaArr;
	for(int i=0;i<ProjectStatusArray.size();i++){
		
		ProjectStatus ps=(ProjectStatus)ProjectStatusArray.get(i);
		if(ps.getID().equals(id)){
			ps.setCHILD_ISSESECTED("0");
			ProjectStatusArray.setElementAt(ps,i);		
		}
		
		// For A, B (father A) and C (father B), calling with A marks B, then recursion marks C.
		if(ps.getFATHER_ID()!=null && ps.getFATHER_ID().equals(id))			
		{
			ps.setCHILD_ISSESECTED("0");
			ps.setDISPLAY("0");

			ProjectStatusArray.setElementAt(ps,i);
			if(ps.getID()!=null){			
				String id2=ps.getID();			
				ProjectStatusArray=DealChild.dealchild(id2,ProjectStatusArray);
			}
		}
      ProjectStatusArray.setElementAt(ps,i);  
	}
	
	return ProjectStatusArray;
	}	

}
