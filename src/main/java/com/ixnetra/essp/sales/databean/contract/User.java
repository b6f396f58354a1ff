package com.ixnetra.essp.sales.databean.contract;

/**
 * A contact person of a contract (an element with the attributes Name, Email and Tel).
 */
public class User {
  /**
   * Attribute names of the contact element. They are not final, so they can be reassigned.
   */
  public static String NAME_ATTR_NAME = "Name";
  public static String EMAIL_ATTR_NAME = "Email";
  public static String TEL_ATTR_NAME = "Tel";

  private String UserName;
  private String Email;
  private String Tel;

  public String getUserName() {
    return UserName;
  }
  public void setUserName(String userName) {
    UserName = userName;
  }
  public String getEmail() {
    return Email;
  }
  public void setEmail(String email) {
    Email = email;
  }
  public String getTel() {
    return Tel;
  }
  public void setTel(String tel) {
    Tel = tel;
  }
}
