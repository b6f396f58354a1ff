/*
 * Looks up a display name from a code in one of four sources: accounts, employees, org units and a
 * subject view. Each method binds the id to a one-parameter query, takes the name column from the
 * first matching row, and returns "" when nothing matches or an exception is caught. The
 * DbAccessor default instance is closed in a finally block after each lookup.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.common.util.DbAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * <p>Description: 根据id号java工具类</p>
 */
public class Id2Name {
/**
 * 从CODE取NAME
 */
  public static String getAccountName(String accountid) {
    // Stays "" unless a row matches. A matching row with a NULL name returns null instead.
    String accountName = "";
    try {
      // Unlike the other three lookups, getting the accessor is inside the outer try here. A
      // failure at this step is therefore printed and "" is returned rather than thrown.
      DbAccessor dbAcc = DbAccessor.getDefaultInstance();
      try {
        Connection conn = dbAcc.getConnection();
        PreparedStatement stateMent = conn.prepareStatement("SELECT ACCOUNT_NAME from ESSP_SYS_ACCOUNT_T where ACCOUNT_CODE=?");
        stateMent.setString(1, accountid);
        ResultSet querySet = stateMent.executeQuery();
        // The nested finally blocks close the result set and then the accessor even when reading
        // fails.
        try {
          if (querySet.next()) {
            accountName = querySet.getString("ACCOUNT_NAME");
          }
        } finally {
          querySet.close();
        }
      } finally {
        dbAcc.close();
      }
    }
    catch (Exception ex) {
      System.out.println("getAccountName exception " + ex.getMessage());
    }
    return accountName;
  }

  public static String getPersonName(String personid) {
    String personName = "";
    // This call sits outside the try, so anything it throws reaches the caller.
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    try {
      Connection conn = dbAcc.getConnection();
      PreparedStatement stateMent = conn.prepareStatement("SELECT NAME from ESSP_HR_EMPLOYEE_MAIN_T where CODE=?");
      stateMent.setString(1, personid);
      ResultSet querySet = stateMent.executeQuery();
      // Only the first row counts if the code matches several.
      if (querySet.next()) {
        personName = querySet.getString("NAME");
      }
      querySet.close();
    }
    catch (Exception ex) {
      System.out.println("getPurchaseName exception " + ex.getMessage());
    }
    finally {
      dbAcc.close();
    }
    return personName;
  }

  public static String getProjectName(String projectid) {
    String getProjectName = "";
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    try {
      Connection conn = dbAcc.getConnection();
      PreparedStatement stateMent = conn.prepareStatement("SELECT NAME from ESSP_UPMS_UNIT where UNIT_ID=?");
      stateMent.setString(1, projectid);
      ResultSet querySet = stateMent.executeQuery();
      if (querySet.next()) {
        getProjectName = querySet.getString("NAME");
      }
      querySet.close();
    }
    catch (Exception ex) {
      System.out.println("getProjectName exception " + ex.getMessage());
    }
    finally {
      dbAcc.close();
    }
    return getProjectName;
  }

  public static String getPurchaseName(String subjectid) {
    String purchaseName = "";
    DbAccessor dbAcc = DbAccessor.getDefaultInstance();
    try {
      Connection conn = dbAcc.getConnection();
      // Reads from a view rather than a table, but the result is handled the same way as the other
      // lookups.
      PreparedStatement stateMent = conn.prepareStatement("select SUBJECTNAME from essp_admin_tool_subject_v where SUBJECTID=?");
      stateMent.setString(1, subjectid);
      ResultSet querySet = stateMent.executeQuery();
      if (querySet.next()) {
        purchaseName = querySet.getString("SUBJECTNAME");
      }
      querySet.close();
    }
    catch (Exception ex) {
      System.out.println("getPurchaseName exception " + ex.getMessage());
    }
    finally {
      dbAcc.close();
    }
    return purchaseName;
  }


}
