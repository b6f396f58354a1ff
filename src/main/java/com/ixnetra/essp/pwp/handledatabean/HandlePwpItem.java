/*
 * Reads and writes personal work plan rows in ESSP_PWP_PWPITEM_T and their child rows through
 * InvokeServlet, which carries SQL and bind values to a server URL instead of opening a database
 * connection here. The two list methods run a parameterised query, skip the header row of the
 * result, and map each data row by column position into a PwpItem. The write methods do not
 * execute anything themselves. Instead they append Object[] entries to one Vector, each holding
 * the SQL at index 0 and its bind values after it, and pass that whole list to
 * InvokeServlet.update in a single call. updatePwp first reads the stored checkpoints and defect
 * logs, so it can queue deletes for them ahead of the replacements.
 */
package com.ixnetra.essp.pwp.handledatabean;

import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.CheckPointLog;
import com.ixnetra.essp.pwp.databean.DefectLog;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.util.Date;
import java.util.Vector;

/**
 *
 * parameter     serverURL : the server URL like "http://localhost:8080/essp"
 * userID: the user ID
 * item: PwpItem object
 * checkpointList: the check point list which corresponding this pwp
 * addFlag: replace the old check points instead of updating them
 */

public class HandlePwpItem{
    private String serverURL ="http://localhost:8080/essp";

	public HandlePwpItem()
	{
	}

	/**
	 * Returns items assigned to userID whose status equals pwpStatus, as PwpItem objects in the
	 * order the server returns rows. If the query call reports failure, the same empty Vector is
	 * returned as for no matching rows, so callers cannot tell the two apart.
	 */
	public static Vector getAssignedPwpList(String serverURL,String userID,String pwpStatus)
	{
        String sql="";
        Object[] recorder=null;
        Object[] parameters = null;
        Vector vecResultSet = new Vector();
        Vector vecPwpList = new Vector();

        // SELECT * makes the index-based mapping below depend on the table's physical column
        // order, so adding or reordering a column shifts every later index.
        sql="SELECT * FROM ESSP_PWP_PWPITEM_T WHERE WORKERID=? AND PWPSTATUS=?";
        parameters = new Object[2];
        parameters[0]=userID;
        parameters[1]=pwpStatus;

        // The call fills vecResultSet: element 0 is a Vector of column headers, and each later
        // element is one row as Object[].
        boolean bRtn = InvokeServlet.executeQuery(serverURL,sql,parameters,vecResultSet);
        if(bRtn==true)
        {
          Vector vecHead=(Vector)vecResultSet.get(0);
          int column=vecHead.size();
          recorder = new Object[column];
          // Starts at 1 to skip the header row. With only the header present the loop does not run
          // and an empty list is returned.
          for(int i=1;i<vecResultSet.size();i++)
          {
            recorder=(Object[])vecResultSet.get(i);

            PwpItem item= new PwpItem();
            item.setPwpID((String)recorder[0]);
            item.setName((String)recorder[1]);
            item.setType((String)recorder[2]);
            item.setRequiredStart((Date)recorder[3]);
            item.setRequiredFinish((Date)recorder[4]);
            item.setActualStart((Date)recorder[5]);
            item.setActualFinish((Date)recorder[6]);
            item.setReqirement((String)recorder[7]);
            item.setWorkID((String)recorder[8]);
            // Every numeric column must be non-null, because intValue is called straight on the
            // cast value. Fractions are truncated before being turned into text, so a stored 87.6
            // becomes "87".
            item.setCompleteRate(((Number)recorder[9]).intValue()+"");
            item.setStatus((String)recorder[10]);
            item.setActivityID((String)recorder[11]);
            item.setAccountID((String)recorder[12]);
            item.setRequiredWorkHours(((Number)recorder[13]).intValue()+"");
            item.setPlannedWorkHours(((Number)recorder[14]).intValue()+"");
            item.setActualWorkHours(((Number)recorder[15]).intValue()+"");
            item.setRequiredSize(((Number)recorder[16]).intValue()+"");
            item.setPlannedSize(((Number)recorder[17]).intValue()+"");
            item.setActualSize(((Number)recorder[18]).intValue()+"");
            item.setRequiredDefects(((Number)recorder[19]).intValue()+"");
            item.setPlannedDefects(((Number)recorder[20]).intValue()+"");
            item.setActualDefects(((Number)recorder[21]).intValue()+"");
            item.setClosedDefects(((Number)recorder[22]).intValue()+"");
            item.setOrganizationalDefects(((Number)recorder[23]).intValue()+"");
            item.setEligibleDefects(((Number)recorder[24]).intValue()+"");
            item.setDeliveryScore(((Number)recorder[25]).intValue()+"");
            item.setTimeScore(((Number)recorder[26]).intValue()+"");
            item.setDefectScore(((Number)recorder[27]).intValue()+"");
            item.setCostScore(((Number)recorder[28]).intValue()+"");
            item.setPerformanceScore(((Number)recorder[29]).intValue()+"");
            item.setPwpComment((String)recorder[30]);
            // Delivery and time points keep their fraction through doubleValue, so 2.5 stays
            // "2.5", unlike the integer fields around them.
            item.setDeliveryPoint(((Number)recorder[31]).doubleValue()+"");
            item.setTimePoint(((Number)recorder[32]).doubleValue()+"");
            item.setReservedField((String)recorder[33]);
            item.setMyselfBrokenHours(((Number)recorder[34]).intValue()+"");
            item.setOrganizationalBrokenHours(((Number)recorder[35]).intValue()+"");
            item.setOtherBrokenHours(((Number)recorder[36]).intValue()+"");
            // Weigh goes through floatValue, so a stored 0.5 becomes "0.5" and a whole number such
            // as 1 becomes "1.0".
            item.setWeigh(((Number)recorder[37]).floatValue()+"");
            item.setDefectDensity(((Number)recorder[38]).intValue()+"");
            item.setMeasureUnitID((String)recorder[39]);

            vecPwpList.add(item);
          }
        }

        return vecPwpList;
   }

	 /**
	  * Returns items with no worker yet, in the given status, belonging to any account that
	  * ESSP_SYS_ACCOUNT_PERSONAL_T links to userID through HR_CODE. The row mapping is the same as
	  * in getAssignedPwpList, so a change to column positions must be made in both places.
	  */
	 public static Vector getCommWpList(String serverURL, String userID, String pwpStatus)
	{
        String sql="";
        Object[] recorder=null;
        Object[] parameters = null;
        Vector vecResultSet = new Vector();
        Vector vecPwpList = new Vector();

        sql="SELECT * FROM ESSP_PWP_PWPITEM_T WHERE WORKERID is NULL AND PWPSTATUS=? " +
        		" and ACCOUNTID in ( select ACCOUNT_ID from ESSP_SYS_ACCOUNT_PERSONAL_T where HR_CODE=? )";
        // Bind order follows the placeholders, so status comes first here and the user ID second,
        // the reverse of getAssignedPwpList.
        parameters = new Object[2];
        parameters[0]=pwpStatus;
        parameters[1]=userID;


        boolean bRtn = InvokeServlet.executeQuery(serverURL,sql,parameters,vecResultSet);
        
        if(bRtn==true)
        {
          Vector vecHead=(Vector)vecResultSet.get(0);
          int column=vecHead.size();
          recorder = new Object[column];
          for(int i=1;i<vecResultSet.size();i++)
          {
            recorder=(Object[])vecResultSet.get(i);

            PwpItem item= new PwpItem();
            item.setPwpID((String)recorder[0]);
            item.setName((String)recorder[1]);
            item.setType((String)recorder[2]);
            item.setRequiredStart((Date)recorder[3]);
            item.setRequiredFinish((Date)recorder[4]);
            item.setActualStart((Date)recorder[5]);
            item.setActualFinish((Date)recorder[6]);
            item.setReqirement((String)recorder[7]);
            item.setWorkID((String)recorder[8]);
            item.setCompleteRate(((Number)recorder[9]).intValue()+"");
            item.setStatus((String)recorder[10]);
            item.setActivityID((String)recorder[11]);
            item.setAccountID((String)recorder[12]);
            item.setRequiredWorkHours(((Number)recorder[13]).intValue()+"");
            item.setPlannedWorkHours(((Number)recorder[14]).intValue()+"");
            item.setActualWorkHours(((Number)recorder[15]).intValue()+"");
            item.setRequiredSize(((Number)recorder[16]).intValue()+"");
            item.setPlannedSize(((Number)recorder[17]).intValue()+"");
            item.setActualSize(((Number)recorder[18]).intValue()+"");
            item.setRequiredDefects(((Number)recorder[19]).intValue()+"");
            item.setPlannedDefects(((Number)recorder[20]).intValue()+"");
            item.setActualDefects(((Number)recorder[21]).intValue()+"");
            item.setClosedDefects(((Number)recorder[22]).intValue()+"");
            item.setOrganizationalDefects(((Number)recorder[23]).intValue()+"");
            item.setEligibleDefects(((Number)recorder[24]).intValue()+"");
            item.setDeliveryScore(((Number)recorder[25]).intValue()+"");
            item.setTimeScore(((Number)recorder[26]).intValue()+"");
            item.setDefectScore(((Number)recorder[27]).intValue()+"");
            item.setCostScore(((Number)recorder[28]).intValue()+"");
            item.setPerformanceScore(((Number)recorder[29]).intValue()+"");
            item.setPwpComment((String)recorder[30]);
            item.setDeliveryPoint(((Number)recorder[31]).doubleValue()+"");
            item.setTimePoint(((Number)recorder[32]).doubleValue()+"");
            item.setReservedField((String)recorder[33]);
            item.setMyselfBrokenHours(((Number)recorder[34]).intValue()+"");
            item.setOrganizationalBrokenHours(((Number)recorder[35]).intValue()+"");
            item.setOtherBrokenHours(((Number)recorder[36]).intValue()+"");
            item.setWeigh(((Number)recorder[37]).floatValue()+"");
            item.setDefectDensity(((Number)recorder[38]).intValue()+"");
            item.setMeasureUnitID((String)recorder[39]);

            vecPwpList.add(item);
          }
        }

        return vecPwpList;
   }

  /**
   * Queues one insert for the item and one per checkpoint, then sends them together. The result is
   * whatever InvokeServlet.update reports, and outResult is passed straight through to that call.
   */
  public static boolean insertPwp(String serverURL,PwpItem item,Vector checkpointList,Object[] outResult)
  {
    boolean  bRtn = false;
    Vector sqlList = new Vector();

    // Only sixteen columns are written. Actual dates, planned and actual figures, scores and the
    // other fields are left to the table or to a later updatePwp.
    String pwpInsertSql="INSERT INTO ESSP_PWP_PWPITEM_T" +
                        "(PWPID," +
                        "PWPNAME," +
                        "PWPTYPE," +
                        "REQUIREDWORKHOURS," +
                        "WORKERID," +
                        "REQUIREDSIZE," +
                        "REQUIREDDEFECTS," +
                        "REQUIREDSTART," +
                        "REQUIREDFINISH," +
                        "REQIREMENT," +
                        "ACCOUNTID," +
                        "ACTIVITYID," +
                        "PWPSTATUS," +
                        "ELIGIBLEDEFECTS," +
                        "DEFECTDENSITY," +
                        "MUNITID) " +
                        " VALUES (?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?,?)";

         // Seventeen slots: the SQL text at 0 plus one value for each of the sixteen placeholders,
         // in the same order as the column list.
         Object[] pwpParameter = new Object[17];
         pwpParameter[0] = pwpInsertSql;
         pwpParameter[1] = item.getPwpID();
         pwpParameter[2] = item.getName();
         pwpParameter[3] = item.getType();
         pwpParameter[4] = item.getRequiredWorkHours();
         pwpParameter[5] = item.getWorkID();
         pwpParameter[6] = item.getRequiredSize();
         pwpParameter[7] = item.getRequiredDefects();
         pwpParameter[8] = item.getRequiredStart();
         pwpParameter[9] = item.getRequiredFinish();
         pwpParameter[10] = item.getReqirement();
         pwpParameter[11] = item.getAccountID();
         pwpParameter[12] = item.getActivityID();
         pwpParameter[13] = item.getStatus();
         pwpParameter[14] = item.getEligibleDefects();
         pwpParameter[15] = item.getDefectDensity();
         pwpParameter[16] = item.getMeasureUnitID();
         sqlList.add(pwpParameter);

         //will insert checkpoint list
         if(checkpointList != null)
         {
           for(int i = 0;i<checkpointList.size();i++)
           {
             CheckPoint checkpoint=(CheckPoint)checkpointList.get(i);
             // No column list is given, so the six values bind in the table's own column order.
             // That order must match CHECKPOINTID, CHECKDATE, EVENT, STATUS, PWPID, TYPE as
             // spelled out in updatePwp.
             String cpInsertSql = "INSERT INTO ESSP_PWP_CHECKPOINT_T" +
                     " VALUES(?,?,?,?,?,?)";
             Object[] cpParameter = new Object[7];
             cpParameter[0] = cpInsertSql;
             cpParameter[1] = checkpoint.getCheckPointID();
             cpParameter[2] = checkpoint.getCheckDate();
             cpParameter[3] = checkpoint.getEvent();
             cpParameter[4] = checkpoint.getStatus();
             // The parent key comes from the item, not from the checkpoint, so every checkpoint
             // queued here belongs to this item whatever its own PwpID holds.
             cpParameter[5] = item.getPwpID();
             cpParameter[6] = checkpoint.getType();
             sqlList.add(cpParameter);
           }
         }
     bRtn = InvokeServlet.update(serverURL, sqlList, outResult);
     return bRtn;
  }
/**
 * Writes the item and, for each list that is non-null, its checkpoints, defect logs and checkpoint
 * logs, all as one list sent to InvokeServlet.update. addFlag chooses between replacing the stored
 * checkpoints and updating them in place. A null item returns false at once, without contacting
 * the server.
 */
public static boolean updatePwp(String serverURL,String userID,PwpItem item,Vector checkpointList,Vector defectLogList,Vector checkPointLogList,boolean addFlag)
  {
    boolean  bRtn = false;


    if (item == null)
    {
        return false;
    }
    Vector sqlList = new Vector();

    // WEIGH, DEFECTDENSITY and MUNITID are not in the SET list, so this method does not write the
    // item's values for those fields.
    String pwpUpdateSql="UPDATE ESSP_PWP_PWPITEM_T SET " +
                        "PWPNAME = ? , "+
                        "PWPTYPE = ? , "+
                        "REQUIREDSTART = ? ," +
                        "REQUIREDFINISH = ? , "+
                        "ACTUALSTART= ? , "+
                        "ACTUALFINISH = ? , "+
                        "REQIREMENT = ? , "+
                        "WORKERID = ? , "+
                        "COMPLETERATE = ? , " +
                        "PWPSTATUS = ? , " +
                        "ACTIVITYID = ? , " +
                        "ACCOUNTID = ? , " +
                        "REQUIREDWORKHOURS = ? , "+
                        "PLANNEDWORKHOURS = ? , "+
                        "ACTUALWORKHOURS = ? , "+
                        "REQUIREDSIZE = ? , "+
                        "PLANNEDSIZE = ? , "+
                        "ACTUALSIZE = ? , "+
                        "REQUIREDDEFECTS = ? , "+
                        "PLANNEDDEFECTS = ? , "+
                        "ACTUALDEFECTS = ? , "+
                        "CLOSEDDEFECTS = ? , "+
                        "ORGANIZATIONALDEFECTS = ? , "+
                        "ELIGIBLEDEFECTS = ? , "+
                        "DELIVERYSCORE = ? , "+
                        "TIMESCORE = ? , "+
                        "DEFECTSCORE = ? , "+
                        "COSTSCORE = ? , "+
                        "PERFORMANCESCORE = ? , "+
                        "PWPCOMMENT = ? , "+
                        "DELIVERYPOINT = ? , "+
                        "TIMEPOINT = ? , "+
                        "RESERVEDFIELD = ? , "+
                        "MYSELFBROKENHOURS = ? , "+
                        "ORGANIZATIONALBROKENHOURS = ? , "+
                        "OTHERBROKENHOURS = ?  " +
                        "WHERE PWPID = ?";
        // Thirty-eight slots: the SQL at 0, the thirty-six SET values at 1 to 36, and the PWPID
        // for the WHERE clause at 37.
        Object[] pwpParameter = new Object[38];
        pwpParameter[0] = pwpUpdateSql;
        pwpParameter[1] = item.getName();
        pwpParameter[2] = item.getType();
        pwpParameter[3] = item.getRequiredStart();
        pwpParameter[4] = item.getRequiredFinish();
        pwpParameter[5] = item.getActualStart();
        pwpParameter[6] = item.getActualFinish();
        pwpParameter[7] = item.getReqirement();
        pwpParameter[8] = item.getWorkID();
        pwpParameter[9] = item.getCompleteRate();
        pwpParameter[10] = item.getStatus();
        // These two are assigned out of textual order, but index 11 is ACTIVITYID and 12 is
        // ACCOUNTID, which matches the placeholder order in the SQL.
        pwpParameter[12] = item.getAccountID();
        pwpParameter[11] = item.getActivityID();
        pwpParameter[13] = item.getRequiredWorkHours();
        pwpParameter[14] = item.getPlannedWorkHours();
        pwpParameter[15] = item.getActualWorkHours();
        pwpParameter[16] = item.getRequiredSize();
        pwpParameter[17] = item.getPlannedSize();
        pwpParameter[18] = item.getActualSize();
        pwpParameter[19] = item.getRequiredDefects();
        pwpParameter[20] = item.getPlannedDefects();
        pwpParameter[21] = item.getActualDefects();
        pwpParameter[22] = item.getClosedDefects();
        pwpParameter[23] = item.getOrganizationalDefects();
        pwpParameter[24] = item.getEligibleDefects();
        pwpParameter[25] = item.getDeliveryScore();
        pwpParameter[26] = item.getTimeScore();
        pwpParameter[27] = item.getDefectScore();
        pwpParameter[28] = item.getCostScore();
        pwpParameter[29] = item.getPerformanceScore();
        pwpParameter[30] = item.getPwpComment();
        pwpParameter[31] = item.getDeliveryPoint();
        pwpParameter[32] = item.getTimePoint();
        pwpParameter[33] = item.getReservedField();
        pwpParameter[34] = item.getMyselfBrokenHours();
        pwpParameter[35] = item.getOrganizationalBrokenHours();
        pwpParameter[36] = item.getOtherBrokenHours();
        pwpParameter[37] = item.getPwpID();
        sqlList.add(pwpParameter);
        if(addFlag)
        {
          // will replace the checkpoint list: delete the old ones, insert the new ones
          if(checkpointList != null)
          {
            // The stored checkpoints are read from the server now, before anything is sent, so the
            // delete list reflects the state at this moment and not at the time the batch runs.
            String pwpID=item.getPwpID();
            Vector oldCheckPointList=HandleCheckPoint.getCheckPointListByPwpID(serverURL,pwpID);
            if(oldCheckPointList != null)
            {
              // All deletes are appended before any insert, so a new checkpoint that reuses an
              // existing ID comes after the delete of the old row in the list. An empty
              // checkpointList still queues these deletes and so removes every checkpoint of the
              // item.
              for(int i=0;i<oldCheckPointList.size();i++)
              {
                CheckPoint checkPoint=(CheckPoint)oldCheckPointList.get(i);
                //delete checkpoint from checkpoint table
                String  cpDeleteSql ="DELETE  FROM ESSP_PWP_CHECKPOINT_T" +
                        " WHERE CHECKPOINTID = ?";
                System.out.println("cpDeleteSql="+cpDeleteSql );
                Object []   cpDelParameter= new Object[2];
                cpDelParameter[0]=cpDeleteSql;
                cpDelParameter[1]=checkPoint.getCheckPointID() ;
                sqlList.add(cpDelParameter);
              }
            }
            // The inserts name their columns and use the item's PwpID as parent, so the
            // replacement checkpoints are attached to this item.
            for(int i=0;i<checkpointList.size();i++)
            {
              CheckPoint checkpoint=(CheckPoint)checkpointList.get(i);

              //insert into checkpoint table
              String cpInsertSql = "INSERT INTO" +
                      "  ESSP_PWP_CHECKPOINT_T " +
                      " (CHECKPOINTID,CHECKDATE,EVENT,STATUS,PWPID,TYPE)" +
                      " VALUES(?,?,?,?,?,?) ";
              Object [] cpParameter=new Object[7];
              cpParameter[0]=cpInsertSql;
              cpParameter[1]=checkpoint.getCheckPointID();
              cpParameter[2]=checkpoint.getCheckDate();
              cpParameter[3]=checkpoint.getEvent();
              cpParameter[4]=checkpoint.getStatus();
              cpParameter[5]=item.getPwpID();
              cpParameter[6]=checkpoint.getType();
              sqlList.add(cpParameter);
            }

          }
        }
        else
        {
            //  only update checkpoint list
            if(checkpointList != null)
            {
              // With addFlag false, rows are matched by CHECKPOINTID only. A checkpoint with no
              // stored row changes nothing, and nothing is deleted or inserted.
              for(int i =0;i<checkpointList.size();i++)
              {
                  CheckPoint checkpoint=(CheckPoint)checkpointList.get(i);
                  String cpUpdateSql = "UPDATE ESSP_PWP_CHECKPOINT_T "+
                          "SET "+
                          "CHECKDATE = ? , "+
                          "EVENT = ? ,"+
                          "STATUS = ? , "+
                          "PWPID= ? , "+
                          "TYPE = ? "+
                          " WHERE CHECKPOINTID = ?";
                  Object [] cpParameter=new Object[7];
                  cpParameter[0]=cpUpdateSql;
                  cpParameter[1]=checkpoint.getCheckDate();
                  cpParameter[2]=checkpoint.getEvent();
                  cpParameter[3]=checkpoint.getStatus();
                  // Here the parent key comes from the checkpoint itself, unlike the insert paths
                  // that use the item's ID, so this update can point a checkpoint at another item.
                  cpParameter[4]=checkpoint.getPwpID();
                  cpParameter[5]=checkpoint.getType();
                  cpParameter[6]=checkpoint.getCheckPointID();
                  sqlList.add(cpParameter);
              }
           }

       }

       //will update defect log
       if(defectLogList != null)
       {
          String pwpID = item.getPwpID();
          // Old defect logs are looked up by both item and user, so only that user's logs for this
          // item are deleted. For example, three stored logs and two supplied ones give three
          // deletes followed by two inserts, and an empty non-null list removes all three and
          // inserts none.
          Vector oldDefectlogList = HandleDefectLog.getDefectLogListByPwpID(serverURL,pwpID,userID);
          if(oldDefectlogList != null)
          {
            for(int i = 0;i < oldDefectlogList.size();i++)
            {
              DefectLog defectLog=(DefectLog)oldDefectlogList.get(i);
              //  delete old defect log
              String dlDeleteSql = "DELETE  FROM ESSP_PWP_DEFECTLOG_T"+
                                   " WHERE DEFECTLOGID = ?";
              Object[] dlDelParameter = new Object[2];
              dlDelParameter[0] = dlDeleteSql;
              dlDelParameter[1] = defectLog.getDefectLogID();
              sqlList.add(dlDelParameter);
            }
          }
          for(int i = 0;i < defectLogList.size();i++)
          {
            DefectLog defectLog=(DefectLog)defectLogList.get(i);
            //  insert new defect log
            String dlInsertSql = "INSERT  INTO ESSP_PWP_DEFECTLOG_T"+
                                 " (DEFECTLOGID,DEFECTTYPE,ACTUAL,COLSED,DERIVED,INJECTPHASE,PWPID,DEFECTFROM)"+
                                 " VALUES(?,?,?,?,?,?,?,?)";
            Object[] dlInsertParameter = new Object[9];
            dlInsertParameter[0] = dlInsertSql;
            dlInsertParameter[1] = defectLog.getDefectLogID();
            dlInsertParameter[2] = defectLog.getDefectType();
            dlInsertParameter[3] = defectLog.getActualDefects();
            dlInsertParameter[4] = defectLog.getClosedDefects();
            dlInsertParameter[5] = defectLog.getDerivedDefects();
            dlInsertParameter[6] = defectLog.getInjectPhase();
            // As with checkpoints on insert, the parent key is the item's ID, not a value carried
            // by the defect log.
            dlInsertParameter[7] = item.getPwpID();
            dlInsertParameter[8] = defectLog.getDefectFrom();
            sqlList.add(dlInsertParameter);
          }
       }

       //will add the check point log entries to the sql list
       if(checkPointLogList!=null)
       {
         // Checkpoint log entries are only inserted, never matched or deleted, so calling this
         // method twice with the same list adds the entries twice.
         for(int i=0;i<checkPointLogList.size();i++)
         {
           CheckPointLog checkPointLog = (CheckPointLog)checkPointLogList.get(i);
           String pwpInsertCPLog="INSERT INTO ESSP_PWP_CHECKPOINTLOG(CHANGEDATE,RESULTS,CHECKPOINTID,FROMID,BASELINEDATE,ACTUALDATE) "+
                                 " VALUES (?,?,?,?,?,?)";
           Object[] cpLogParameter = new Object[7];
           cpLogParameter[0] = pwpInsertCPLog;
           cpLogParameter[1] = checkPointLog.getChangeDate();
           cpLogParameter[2] = checkPointLog.getResults();
           cpLogParameter[3] = checkPointLog.getCheckPointID();
           cpLogParameter[4] = checkPointLog.getFrom();
           cpLogParameter[5] = checkPointLog.getBaselineDate();
           cpLogParameter[6] = checkPointLog.getActualDate();
           sqlList.add(cpLogParameter);
         }
       }


  // A zero-length array is passed, so no output from the update reaches the caller, only the
  // boolean result.
  Object[] outResult =   new Object[0];
    bRtn = InvokeServlet.update(serverURL, sqlList, outResult);
    return bRtn;
  }

 /**
  * Manual run that prints the ID and name of each assigned item for a fixed local server URL, user
  * and status. Calling the static method through an instance has the same effect as calling it on
  * the class.
  */
 public static void main(String[] args)
 {
  HandlePwpItem hpwpitem=new HandlePwpItem();
  String pwpStatus ="assigned_status";
  Vector ResultSet =hpwpitem.getAssignedPwpList("http://localhost:8080/essp","000018",pwpStatus);
  for(int i=0;i<ResultSet.size();i++)
  {
    PwpItem item = (PwpItem)ResultSet.get(i);
    System.out.println("PwpID="+item.getPwpID());
    System.out.println("PwpName="+item.getName());
  }
 }

}
