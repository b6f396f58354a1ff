/*
 * Reads the first column of every essp_upms_user row whose USER_ID has no row in
 * essp_upms_unit_user, and returns those values in a Vector, or null on any failure; main prints
 * each returned value.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.essp.common.workflow.DBConnect;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class User {

  public static Vector getUnalocUser() {
  Vector unalocUser = new Vector();

  new DBConnect();
  Connection con = DBConnect.getDbConnection();

  java.sql.ResultSet rs = null;
  Statement stmt = null;
  String sqlSelect = "SELECT * FROM essp_upms_user ";
  String sqlWhere =
      "Where essp_upms_user.USER_ID not in (SELECT USER_ID FROM essp_upms_unit_user)";
  try {
    //create a statement
    stmt = con.createStatement();
    rs = stmt.executeQuery(sqlSelect + sqlWhere);
    while (rs.next()) {
      //# here rs's  subscriptGets from 1 to n instead of 0 to n-1
      unalocUser.addElement(rs.getString(1));
    }
    stmt.close();
    // The connection is closed here, on the success path, before the list is returned.
    con.close();
    return unalocUser;
  }
  catch(Exception e) {
    System.out.println(e.toString());
    return null;
  }
}

  public static void main(String[] args) {
    User iu = new User();
    Vector mx = iu.getUnalocUser();
    for(int i=0; i< mx.size(); i++){
      System.out.println(mx.get(i));
    }

  }
}
