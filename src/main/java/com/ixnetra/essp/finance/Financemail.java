/*
 * Loads mail settings from the first row of SYSPARAM_FA2 into public fields that callers read
 * directly or through the getters: a sender address and name, three subject lines, a CC list and
 * three bodies. A caller either calls setConnection and then the no-argument execute, or passes
 * the connection to execute(Connection), which also stores it for later calls. The fields start as
 * empty strings and keep their previous values when the table has no rows.
 */
package com.ixnetra.essp.finance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class Financemail {
  /**
   * SELECT * with no ORDER BY, so when the table holds several rows the one read is whichever the
   * database returns first.
   */
  String sSQL = "SELECT * FROM SYSPARAM_FA2";
  private Connection pconn = null;
  public String FROMADDRESS = "";
  public String FROMNAME = "";
  public String SUBJECT = "";
  public String SUBJECT2 = "";
  public String SUBJECT3 = "";
  public String MAILCC = "";
  public String MAILCONTENT = "";
  public String MAILCONTENT2 = "";
  public String MAILCONTENT3 = "";

  public void setConnection(Connection pconn) {
    this.pconn = pconn;
  }

  public void execute() throws Exception {
    // Needs setConnection first; with no connection set, pconn is null and this call throws
    // NullPointerException.
    Statement stmt = pconn.createStatement();
    ResultSet rs = stmt.executeQuery(sSQL);
    // Only the first row is read, and a column holding SQL NULL makes its field null rather than
    // empty.
    if (rs.next()) {
      FROMADDRESS = rs.getString("FROMADDRESS");
      FROMNAME = rs.getString("FROMNAME");
      SUBJECT = rs.getString("SUBJECT");
      SUBJECT2 = rs.getString("SUBJECT2");
      SUBJECT3 = rs.getString("SUBJECT3");
      MAILCC = rs.getString("MAILCC");
      MAILCONTENT = rs.getString("MAILCONTENT");
      MAILCONTENT2 = rs.getString("MAILCONTENT2");
      MAILCONTENT3 = rs.getString("MAILCONTENT3");
    }
    rs.close();
    stmt.close();
  }

  public void execute(Connection pconn) throws Exception {
    // Stores the connection, so a later no-argument execute reuses it.
    this.pconn = pconn;
    Statement stmt = this.pconn.createStatement();
    ResultSet rs = stmt.executeQuery(sSQL);
    if (rs.next()) {
      FROMADDRESS = rs.getString("FROMADDRESS");
      FROMNAME = rs.getString("FROMNAME");
      SUBJECT = rs.getString("SUBJECT");
      SUBJECT2 = rs.getString("SUBJECT2");
      SUBJECT3 = rs.getString("SUBJECT3");
      MAILCC = rs.getString("MAILCC");
      MAILCONTENT = rs.getString("MAILCONTENT");
      MAILCONTENT2 = rs.getString("MAILCONTENT2");
      MAILCONTENT3 = rs.getString("MAILCONTENT3");
    }
    rs.close();
    stmt.close();
  }

  public String getFROMADDRESS() {
    return FROMADDRESS;
  }

  public String getFROMNAME() {
    return FROMNAME;
  }

  public String getMAILCC() {
    return MAILCC;
  }

  public String getMAILCONTENT() {
    return MAILCONTENT;
  }

  public String getMAILCONTENT2() {
    return MAILCONTENT2;
  }

  public String getMAILCONTENT3() {
    return MAILCONTENT3;
  }

  public String getSUBJECT() {
    return SUBJECT;
  }

  public String getSUBJECT2() {
    return SUBJECT2;
  }

  public String getSUBJECT3() {
    return SUBJECT3;
  }
}
