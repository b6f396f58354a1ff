/*
 * Carries one user's column setting: a userID, a columns string and an account type. It is
 * serialized with the default mechanism through the private hooks.
 */
package com.ixnetra.essp.pwp.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ColumnView implements Serializable {

  /**
   * All three fields start null, unlike the empty-string defaults of the sibling beans, so callers
   * must check them before use.
   */
  private String userID;

  private String columns;

  private String accountType;

  public static final String ROOTTYPE = "root_type";

  public ColumnView() {
  }

  public String getAccountType() {
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public void setColumns(String columns) {
    this.columns = columns;
  }

  public String getColumns() {
    return columns;
  }

  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  private void writeObject(ObjectOutputStream oos) throws IOException{
    oos.defaultWriteObject();
  }

  private void readObject(ObjectInputStream ois) throws
      ClassNotFoundException,
      IOException {
    ois.defaultReadObject();
  }
}
