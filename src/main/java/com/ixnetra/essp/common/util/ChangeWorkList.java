/*
 * Static helpers that add, close, mark deleted or remove workflow request rows in request_t and
 * request_person_t, and look up who started a request. Each statement gets its own connection from
 * ConnectHelper and is committed on its own. Each table step catches SQLException, logs it at
 * debug level and carries on, so the request_person_t step runs even when the request_t step
 * failed. Callers receive no error signal. The sample field and its accessors are separate from
 * this database work.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.common.workflow.ConnectHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * 维护工作列表(request_t 与 request_person_t)中的请求记录。
 */
public class ChangeWorkList
{

	// Sample - 样本名称
	// 这个变量是保持这个对象类别中的实例的样本名称。
	private String sample="Sample";
	/**
	 * The logger's class is looked up by name once and cached in changeWorkListClass.
	 */
	static Logger logger = Logger.getLogger( ChangeWorkList.changeWorkListClass == null ? (ChangeWorkList.changeWorkListClass = classForName("com.ixnetra.essp.common.util.ChangeWorkList")) : ChangeWorkList.changeWorkListClass );


	/**
	 * 这个方法将传回这个实例上的sample过的值。
	 * @return String - 这个实例上sample的值。
	 */

	public String getSample()
	{
		return sample;
	}

	/**
	 *
	 * 这个方法将输入的参数设定为实例上的sample
	 */
	//@param aSample - 用户自定义的样板名称

	public void setSample(String aSample)
	{
		sample = aSample;
	}

	public static void main(String[] args)
	{
		new ChangeWorkList();
	}
	
	/**
	 *
	 * 根据requestID查询发起人id
	 */
	public static String GetRequester(String requestid)
	{
	  // The empty initial value is what is returned whenever the query or column read throws.
	  ResultSet rst = null;
	  String userid="";
	  logger.debug("into GetRequester ");
	  try
	  {

		//连接数据库 查询request_t表得到personsid字段
		Connection conn = ConnectHelper.getDbConnection();
		String sql="select personsid from request_t where requestid=?";
		PreparedStatement stmt = conn.prepareStatement(sql);
		stmt.setString(1, requestid);
		rst=stmt.executeQuery();
		// The result of next() is not checked; if no row matches, the failure of the following
		// column read is caught and "" is returned.
		rst.next();
		userid=rst.getString("personsid");
		stmt.close();
		conn.commit();
	  }
	  catch (java.sql.SQLException ex)
	  {//捕获数据库异常
		   logger.debug("GetRequester execption is " + ex.getMessage());
	  }
      return userid;
   }



	/**
	 * 在request_t和request_person_t两个表向工作列表插入这个请求
	 */
	public static void AddList(String requestid,String url,String personid,String processName)
	{
	  // Called for a request that already exists in request_t, whose date is copied into the new
	  // row.
	  int iret=0;
	  logger.debug("into the AddWorkList.AddList()  ");
	  try
	  {
		//查询request_t表中该请求的日期
		Connection conn2 = ConnectHelper.getDbConnection();
		// If this read fails, the rest of the first try block is skipped, including the request_t
		// insert, while the request_person_t insert below still runs.
		String sql_date="select date from request_t where requestid=?";
		PreparedStatement stmt2 = conn2.prepareStatement(sql_date);
		stmt2.setString(1, requestid);
		ResultSet rst=stmt2.executeQuery();
		rst.next();
		String date=rst.getString("date");
		stmt2.close();
		conn2.commit();
		logger.debug("select date from request_t  is  "+date);

		//在request_t表中向数据库插入对应显示的数据
		Connection conn = ConnectHelper.getDbConnection();
		// The new request_t row gets the fixed state 'open.running' and processid '000000', with
		// personsid set to the given person.
		String sql_request="insert into request_t(processname,requestid,state,processid,personsid,date) values(?,?,'open.running','000000',?,?)";
		PreparedStatement stmt = conn.prepareStatement(sql_request);
		stmt.setString(1, processName);
		stmt.setString(2, requestid);
		stmt.setString(3, personid);
		stmt.setString(4, date);
		logger.debug("sql_request is "+sql_request);
		// A single-row insert should report 1; any other count is only logged.
		iret=stmt.executeUpdate();
		if(iret==1)
		logger.debug("sql_request execute is successful!!");
		else
		logger.debug("sql_request execute is failer!!");

		stmt.close();
		conn.commit();
	  }
	  catch (java.sql.SQLException ex)
	  {//捕获数据库异常
		   logger.debug("SQLException ex in insert into request_t is  "+ ex.getMessage());
	  }
	  try
	  {

		//在request_person_t表中向数据库插入对应显示的数据
		Connection conn1 = ConnectHelper.getDbConnection();
		// The person row gets activityid 'virtual' and unitid and roleid '0000', and carries the
		// URL that the work list shows.
		String sql_request_person="insert into request_person_t(requestid,state,personid,activityid,url,unitid,roleid) values(?,'open.running',?,'virtual',?,'0000','0000')";
		PreparedStatement stmt1 = conn1.prepareStatement(sql_request_person);
		stmt1.setString(1, requestid);
		stmt1.setString(2, personid);
		stmt1.setString(3, url);
		logger.debug("sql_request_person is "+sql_request_person);
		iret=stmt1.executeUpdate();
		if(iret==1)
		logger.debug("sql_request_person execute is successful!!");
		else
		logger.debug("sql_request_person execute is failer!!");

		stmt1.close();
		conn1.commit();
	  }
	  catch (java.sql.SQLException ex)
	  {//捕获数据库异常
		logger.debug("SQLException ex in insert into request_person_t is  "+ ex.getMessage());
	  }

   	}


   /**
    * Moves every 'open.running' row of the request in both tables to 'closed.completed'; rows in
    * any other state are left alone, so a repeated call changes nothing.
    */
   public static void EndRequest(String requestid)
   {
	 int iret = 0;
	 try
	 {

	  //更新request_t表中该请求的状态
	  Connection conn2 = ConnectHelper.getDbConnection();
	  String sql_request="update request_t set state='closed.completed' where requestid=? and state='open.running'";
	  PreparedStatement stmt2= conn2.prepareStatement(sql_request);
	  stmt2.setString(1, requestid);
	  logger.debug("sql_request_person is " + sql_request);
	  iret = stmt2.executeUpdate();
	  // iret is the number of updated rows, so two open rows for one request update correctly but
	  // still log the failure message.
	  if (iret == 1)
	   logger.debug("update sql_request execute is successful!!");
	  else
	   logger.debug("update sql_request execute is failer!!");

	  stmt2.close();
	  conn2.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into sql_request is  " + ex.getMessage());
	 }
	 try
	 {
	  //更新request_person_t表中该请求的状态
	  Connection conn1 = ConnectHelper.getDbConnection();
	  String sql_request_person =  "update request_person_t set state='closed.completed' where requestid=?" +
	   " and state='open.running'";
	  PreparedStatement stmt1 = conn1.prepareStatement(sql_request_person);
	  stmt1.setString(1, requestid);
	  logger.debug("sql_request_person is " + sql_request_person);
	  iret = stmt1.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request_person execute is successful!!");
	  else
	   logger.debug("update sql_request_person execute is failer!!");

	  stmt1.close();
	  conn1.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into request_person_t is  " + ex.getMessage());
	 }
	}
   
   /*
    * 表示流程完结的说，任务列表中相应的内容无需处理
    */
   public static void EndRequest(String requestid, String type,String url,String processname)
   {
	 // Works like the single-argument EndRequest, but also writes type and processname into
	 // request_t and the new url into request_person_t.
	 int iret = 0;
	 try
	 {

	  //更新request_t表中该请求的状态
	  Connection conn2 = ConnectHelper.getDbConnection();
	  String sql_request="update request_t set state='closed.completed',type=?,processname=? where requestid=? and state='open.running'";
	  PreparedStatement stmt2= conn2.prepareStatement(sql_request);
	  stmt2.setString(1, type);
	  stmt2.setString(2, processname);
	  // Placeholder order follows the SQL: type is 1, processname is 2, requestid is 3.
	  stmt2.setString(3, requestid);
	  logger.debug("sql_request_person is " + sql_request);
	  iret = stmt2.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request execute is successful!!");
	  else
	   logger.debug("update sql_request execute is failer!!");

	  stmt2.close();
	  conn2.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into sql_request is  " + ex.getMessage());
	 }
	 try
	 {
	  //更新request_person_t表中该请求的状态
	  Connection conn1 = ConnectHelper.getDbConnection();
	  String sql_request_person =  "update request_person_t set state='closed.completed',url=? where requestid=?" +
	   " and state='open.running'";
	  PreparedStatement stmt1 = conn1.prepareStatement(sql_request_person);
	  stmt1.setString(1, url);
	  // The url is bound before requestid because the SET clause comes before the WHERE clause.
	  stmt1.setString(2, requestid);
	  logger.debug("sql_request_person is " + sql_request_person);
	  iret = stmt1.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request_person execute is successful!!");
	  else
	   logger.debug("update sql_request_person execute is failer!!");

	  stmt1.close();
	  conn1.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into request_person_t is  " + ex.getMessage());
	 }
	}
   
   /**
    * Soft delete: sets state to 'delete' in both tables whatever the current state is, and keeps
    * the rows.
    */
   public static void VirtualDeleteRequest(String requestid)
   {
	 int iret = 0;
	 try
	 {

	  //将request_t表中该请求标记为删除
	  Connection conn2 = ConnectHelper.getDbConnection();
	  String sql_request="update request_t set state='delete'  where requestid=?";
	  PreparedStatement stmt2= conn2.prepareStatement(sql_request);
	  stmt2.setString(1, requestid);
	  logger.debug("sql_request_person is " + sql_request);
	  iret = stmt2.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request execute is successful!!");
	  else
	   logger.debug("update sql_request execute is failer!!");

	  stmt2.close();
	  conn2.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into sql_request is  " + ex.getMessage());
	 }
	 try
	 {
	  //将request_person_t表中该请求标记为删除
	  Connection conn1 = ConnectHelper.getDbConnection();
	  String sql_request_person =  "update request_person_t set state='delete' where requestid=?";
	  PreparedStatement stmt1 = conn1.prepareStatement(sql_request_person);
	  stmt1.setString(1, requestid);
	  logger.debug("sql_request_person is " + sql_request_person);
	  iret = stmt1.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request_person execute is successful!!");
	  else
	   logger.debug("update sql_request_person execute is failer!!");

	  stmt1.close();
	  conn1.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into request_person_t is  " + ex.getMessage());
	 }
	}
   
   /**
    * Hard delete: removes every row of the request from both tables; the log messages reuse the
    * update wording.
    */
   public static void RealDeleteRequest(String requestid)
   {
	 int iret = 0;
	 try
	 {

	  //从request_t表中删除该请求
	  Connection conn2 = ConnectHelper.getDbConnection();
	  String sql_request="delete from request_t  where requestid=?";
	  PreparedStatement stmt2= conn2.prepareStatement(sql_request);
	  stmt2.setString(1, requestid);
	  logger.debug("sql_request_person is " + sql_request);
	  iret = stmt2.executeUpdate();
	  // A request with several rows deletes them all but logs the failure message, because iret is
	  // not 1.
	  if (iret == 1)
	   logger.debug("update sql_request execute is successful!!");
	  else
	   logger.debug("update sql_request execute is failer!!");

	  stmt2.close();
	  conn2.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into sql_request is  " + ex.getMessage());
	 }
	 try
	 {
	  //从request_person_t表中删除该请求
	  Connection conn1 = ConnectHelper.getDbConnection();
	  String sql_request_person =  "delete from request_person_t  where requestid=?";
	  PreparedStatement stmt1 = conn1.prepareStatement(sql_request_person);
	  stmt1.setString(1, requestid);
	  
	  logger.debug("sql_request_person is " + sql_request_person);
	  iret = stmt1.executeUpdate();
	  if (iret == 1)
	   logger.debug("update sql_request_person execute is successful!!");
	  else
	   logger.debug("update sql_request_person execute is failer!!");

	  stmt1.close();
	  conn1.commit();
	 }
	 catch (java.sql.SQLException ex)
	 { //捕获数据库异常

	  logger.debug("SQLException ex in update  into request_person_t is  " + ex.getMessage());
	 }
	}

    /**
     * Cache filled by the logger initializer through classForName.
     */
    static Class changeWorkListClass;

    /**
     * Turns ClassNotFoundException into an Error so that it can be called from a static
     * initializer.
     */
    static  Class classForName( String className ) {
      try {
        return Class.forName( className );
      } catch( ClassNotFoundException e ) {
        throw new NoClassDefFoundError( e.getMessage() );
      }
    }
}
