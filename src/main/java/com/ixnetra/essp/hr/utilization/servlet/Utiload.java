/*
 * A servlet that sends both GET and POST to exec. exec reads the Employee from the session and
 * looks up the unit id and unit name linked to an account that employee manages. It then redirects
 * to the allocation page with those values as the unit and brname parameters. Failures are logged,
 * and then no redirect is sent.
 */
package com.ixnetra.essp.hr.utilization.servlet;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.Log;
import com.ixnetra.essp.org.databean.Employee;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 获得 Account,Branch信息,跳转到 HR特有的
 * 的 allocation 页面
 */
public class Utiload extends HttpServlet
{
  /**
   * Servlet初始化
   */
  public void init() throws ServletException{
  }

  /**
   * doGet() : 对servlet的 Get 请求处理
   */
  public void doGet (HttpServletRequest request,
      HttpServletResponse response)
      throws ServletException, java.io.IOException
  {
    exec(request, response);
  } //end doGet()

  /**
   * doPost() : 对servlet的 Post 请求处理
   */
  public void doPost (HttpServletRequest request,
      HttpServletResponse response)
      throws ServletException, java.io.IOException
  {
    exec(request, response);
  } //end doPost()

  /**
   * exec() : 对servlet的 请求的处理过程
   */
  public void exec (HttpServletRequest request, HttpServletResponse response)
      throws ServletException, java.io.IOException
  {
    DbAccessor dbAcc = null;
    java.io.ObjectInputStream dis = null;
    java.io.ObjectOutputStream oos = null;
    String fwdPage = null;
    String orgcode = null;
    String orgname = null;
    try
    {
      // The session must hold an "Employee" attribute; without it emp is null, and the exception
      // ends in the catch below with no redirect.
      Employee emp=(Employee)request.getSession().getAttribute("Employee");
      String empcode=emp.getId();
       String sql=" SELECT a.orgid as orgid , u.name as name FROM essp_hr_account_view_t t , essp_sys_account_org_t a , essp_upms_unit u WHERE t.account_id = a.accountid and a.orgid = u.unit_id and t.account_manager=?";
       System.out.println("sql="+sql);
       dbAcc = DbAccessor.getDefaultInstance();
       PreparedStatement stmt = dbAcc.getConnection().prepareStatement(sql);
       try
       {
         stmt.setString(1, empcode);
         ResultSet rs = stmt.executeQuery();
         // Only the first matching row is used. With no row, both values stay null and
         // String.valueOf sends the text "null" as each parameter.
         if(rs.next())
         {
            orgcode=rs.getString(1);
            orgname=rs.getString(2);
         }
         rs.close();
       }
       finally
       {
         // Closing in finally releases the statement even when setString or the query throws.
         stmt.close();
       }
         // Values are URL-encoded so that '&', '=' or spaces in a name do not change
         // how the target page reads the parameters.
         fwdPage=request.getContextPath()+"/hr/allocation/essp_hr_alloc_dmain.jsp?unit="+java.net.URLEncoder.encode(String.valueOf(orgcode),"UTF-8")+"&brname="+java.net.URLEncoder.encode(String.valueOf(orgname),"UTF-8");
       Log.writeDebug(1000,"end JdbcQuery " + sql );
       response.sendRedirect(fwdPage);
    }
    catch (Exception e)
    {
      // Exceptions are logged and not rethrown, so the container sees a normal return with no
      // redirect.
      Log.writeDebug(6000,e);
    }
    finally
    {
      if(dis != null )
      {
        dis.close();
      }
      if( oos != null )
      {
        oos.close();
      }
      if( dbAcc != null )
      {
        // The accessor is released after the redirect has been sent, or after a failure.
        dbAcc.close();
      }
    }
  } //end exec()

  /**
   * destroy() : servlet销毁时候的处理过程
   */
  public void destroy()
  {
  } //end destroy
} //end class Utiload
