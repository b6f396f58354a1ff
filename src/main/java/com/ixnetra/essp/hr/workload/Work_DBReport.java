/*
 * Copies one week of work records into the work record table for each employee a manager has
 * charged. ChargeReport splits the charge message into employee IDs and their idhours values, then
 * asks res_work_list.List for each employee's week. When that week comes from raw records, it
 * inserts each record with a sequence-generated ID, the week, year and week-of-year columns, and
 * the employee's idhours value. Weeks already reported insert nothing but still count as success.
 * The statement and connection are closed in the finally block.
 */
package com.ixnetra.essp.hr.workload;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.administrator.timecard.util.WeekOfYear;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class Work_DBReport 
{
  /**
   * 对经理已经在DB(Data Warehouse)中Charge(报告)过的员工记录进行插入*/
  public static boolean ChargeReport(String sAccountID,
									String sWeekStr,		//起始日期与结束日期字符串,以两个空格为连接符
									String sDBRecMsg) 		//已经在DB中Charge过的员工一周的记录的
																			//员工编号,idhours_workrec以及它们对应的个数以";"为分隔符
                           throws Exception
  {
    boolean isSuccess = false;
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    Connection conn = dbAcc.getConnection();
    Statement statement = null;
    try
    {
    statement = conn.createStatement();
    conn.createStatement().close();
    // sWeekStr must be yyyy-MM-dd, two spaces, then yyyy-MM-dd; characters 0 to 9 and 12 to 21 are
    // the two dates.
    String sWeekBegin = sWeekStr.substring(0,10);			//起始日期
    String sWeekEnd = sWeekStr.substring(12,22);			//结束日期

    String sTableName = "";
    
    // The message ends with the record count after its last ';', e.g. E1,5;E2,7;2 gives 2.
    String sDBCount = sDBRecMsg.substring(sDBRecMsg.lastIndexOf(";")+1,sDBRecMsg.length());	//sDBCount代表了已经在DB中Charge过的员工一周的总记录数
    
    ArrayList alEmpID = new ArrayList();				//存放了员工编号

    ArrayList alRecIDHours = new ArrayList();			//存放了记录对应的idhours_workrec

    String sEmpID = "";
    String sRecIDHours = "";
    
    int iPosStart = 0;
    int iPosEnd = 0;
	int iPosMiddle = 0;
    // For E1,5;E2,7;2 the first pass finds ';' at 4 and ',' at 2, giving E1 and 5, and moves
    // iPosStart to 5; the second pass gives E2 and 7. A count larger than the number of entries
    // makes indexOf return -1 and substring throw.
    for (int i = 0; i < Integer.parseInt(sDBCount); i++)
    {
      iPosEnd = sDBRecMsg.indexOf(";", iPosStart);
      iPosMiddle = sDBRecMsg.indexOf(",", iPosStart);
      sEmpID = sDBRecMsg.substring(iPosStart, iPosMiddle);
      alEmpID.add(sEmpID);

      sRecIDHours = sDBRecMsg.substring(iPosMiddle+1, iPosEnd);
      alRecIDHours.add(sRecIDHours);
	  //iPosStart向后移到下一条记录的起始位
      iPosStart = iPosEnd+1;	 
    }
    
    Hashtable htWorkValue = new Hashtable();

    HashMap hmWorkList = new HashMap();			//与正式报告表中的数据结构相类似
    ArrayList alWorkRec = new ArrayList();		//一条记录

    String sID = "";				//ID
    String sActvName = "";			//activity_name
    String sInsectStart = "";		//insect_start
    String sInsectFinish = "";		//insect_finish
    String sUsage = "";				//预留(USAGE)
    String sActvUsageRecID = "";	//activity_usage_record_id
    String sActvWorkHour = "";		//activity_work_hour
    
    for (int i = 0; i < alEmpID.size(); i++)
    {
      sEmpID = (String)alEmpID.get(i);
    
	  //取出这名员工本周的工作记录
      hmWorkList = res_work_list.List(sAccountID, sEmpID, sWeekBegin, sWeekEnd);
      //记录来源为Records时逐条插入工作记录表
      if (((String)hmWorkList.get("Source")).equals("Records"))
      {
        if( ((Integer)hmWorkList.get("hmSize")).intValue() > 0 )
        {
          for (int j = 1; j <= ((Integer)hmWorkList.get("hmSize")).intValue(); j++)
          {
            alWorkRec = (ArrayList)hmWorkList.get(new Integer(j));

            // Record layout read here: 0 ID, 1 activity name, 2 and 3 start and finish, 4 usage, 5
            // activity usage record ID, 6 work hours as a Float, 7 account name, 8 employee name.
            sID = (String)alWorkRec.get(0);
            sActvName = (String)alWorkRec.get(1);
            sInsectStart = (String)alWorkRec.get(2);
            sInsectFinish = (String)alWorkRec.get(3);
            sUsage = (String)alWorkRec.get(4);
            sActvUsageRecID = (String)alWorkRec.get(5);
            sActvWorkHour = ((Float)alWorkRec.get(6)).toString();
			sTableName = "ESSP_HR_WORKLOAD_WORKREC_T";

            // htWorkValue is reused for every insert, and each record puts the same keys again, so
            // no value from the previous record survives.
            htWorkValue.put("WEEKBEGINDAY\tjava.lang.String\t",sWeekBegin);
            htWorkValue.put("WEEKENDDAY\tjava.lang.String\t",sWeekEnd);
            htWorkValue.put("ACCOUNTID\tjava.lang.String\t",sAccountID);
            htWorkValue.put("ACCOUNTNAME\tjava.lang.String\t",(String)alWorkRec.get(7));
            htWorkValue.put("EMPLOYEEID\tjava.lang.String\t",sEmpID);
            htWorkValue.put("EMPLOYEENAME\tjava.lang.String\t",(String)alWorkRec.get(8));
            // YEAR is the first four characters of the week's begin date.
            htWorkValue.put("YEAR\tjava.lang.String\t",sWeekBegin.substring(0,4));
            htWorkValue.put("WEEKOFYEAR\tjava.lang.String\t",String.valueOf(WeekOfYear.WeekOfYear(sWeekBegin)));

            htWorkValue.put("ACTIVITYNAME\tjava.lang.String\t",sActvName);
            htWorkValue.put("USAGE\tjava.lang.String\t",sUsage);
            // Every record of employee i gets that employee's single idhours value from the
            // message.
            htWorkValue.put("IDHOURS_WORKREC\tjava.lang.String\t",(String)alRecIDHours.get(i));
            // Only the date part is stored, parsed with the yyyy-MM-dd pattern given in the key.
            htWorkValue.put("INSECTSTART\ttimestamp\tyyyy-MM-dd",sInsectStart.substring(0,10));
            htWorkValue.put("INSECTFINISH\ttimestamp\tyyyy-MM-dd",sInsectFinish.substring(0,10));
            htWorkValue.put("ACTVUSAGEID\tjava.lang.String\t",sActvUsageRecID);
            htWorkValue.put("ACTWORKHOUR\tjava.lang.String\t",sActvWorkHour);
            
            // Each row takes its ID from the sequence; if no value comes back, the record is not
            // inserted.
            ResultSet rsRecID = statement.executeQuery("select ESSP_HR_WORKLOAD_WORKREC_SEQ.nextval as ID from dual");
            
            String sRecIDWork = "";
            if (rsRecID.next())
              sRecIDWork = rsRecID.getString("ID");
            rsRecID.close();
            
            if (!sRecIDWork.equals(""))
            {
			  htWorkValue.put("ID\tjava.lang.String\t",sRecIDWork);
		      dbAcc.insertRowToTable(sTableName, htWorkValue);
                  
		      isSuccess = true;
            }
           }
          }
       }
		else 
			if (((String)hmWorkList.get("Source")).equals("Reported"))
      {
		  isSuccess = true;
       }
    }
    // True when at least one row was inserted or at least one employee's week was already
    // reported; false otherwise, including when the count is zero.
    return isSuccess;
    }
    finally
    {
      if (statement != null)
        statement.close();
      conn.close();
    }
  }
  
  public static void main(String[] args)
  {
    new Work_DBReport();
  }
}
