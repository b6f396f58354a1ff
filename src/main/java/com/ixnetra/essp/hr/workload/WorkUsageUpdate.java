/*
 * Writes changed usage values back to two tables, matching three parallel lists by index. For each
 * index, the new usage goes to the task-resource row named by the usage record ID and to the work
 * record row named by the work record ID. quoteLiteral doubles single quotes in the IDs before
 * they are placed inside the quoted WHERE conditions.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

public class WorkUsageUpdate
{
  /**
   * 更新ESSP_PMS_ACTIVITY_TASKRSRC_T表中的字段USAGE
   */	
  public static boolean UpdateUsage(ArrayList alNewUsage,	//ArrayList存储了更改后的Usage
	  								ArrayList alUsageRecID,	//ArrayList存储了更改前Usage的记录ID
									ArrayList alWorkRecID)	//ArrayList存储了更改前Usage的记录对应工作记录表中的ID
                               throws Exception
  {
	  boolean isSuccess = false;
	  DbAccessor dbAcc = DbAccessor.getDefaultInstance();
	  Connection conn = null;
	  Statement statement = null;
	  conn = dbAcc.getConnection();  
	  statement = conn.createStatement();
	  
	  // The three lists are paired by position, so lists of different sizes return false before
	  // any row is updated.
	  if (alNewUsage.size() != alUsageRecID.size() || alNewUsage.size() != alWorkRecID.size())
     return isSuccess;
    
    int iSize = alNewUsage.size();
    String sNewUsage = "";
    String sUsageRecID = "";
    String sWorkRecID = "";
    for (int i = 0; i < iSize; i++)
    {
      sNewUsage = (String)alNewUsage.get(i);
      // An empty new usage means no change, so both tables keep their old value for that index.
      if (sNewUsage.equals(""))
        continue;
        
      sUsageRecID = (String)alUsageRecID.get(i);
      sWorkRecID = (String)alWorkRecID.get(i);
      String sTableName = "essp_pms_activity_taskrsrc_t";
      Hashtable htValue = new Hashtable();
      htValue.put("USAGE\tjava.lang.String\t",sNewUsage);
      String sCondition = new StringBuffer().append("taskrsrc_id='").append(quoteLiteral(sUsageRecID)).append("'").toString();
      dbAcc.updateTable(sTableName, htValue, sCondition);

      sTableName = "ESSP_HR_WORKLOAD_WORKREC_T";
      htValue.clear();
      htValue.put("USAGE\tjava.lang.String\t",sNewUsage);
	  sCondition = new StringBuffer().append("ID='").append(quoteLiteral(sWorkRecID)).append("'").toString();
      dbAcc.updateTable(sTableName, htValue, sCondition);
    } 
    // Reached once every update has returned; an exception from the accessor goes to the caller
    // instead.
    isSuccess = true;
    return isSuccess;   
  }

  private static String quoteLiteral(String sValue)
  {
    if (sValue == null)
      return null;
    // Doubling each quote keeps the ID inside its literal, e.g. A'B becomes A''B; null passes
    // through as null.
    return sValue.replace("'", "''");
  }

  public static void main(String[] args)
  {
    new WorkUsageUpdate();
  }
}
