/*
 * Holds a user's ID and name as two strings with plain getters and setters; nothing is checked, so
 * unset fields read back null.
 */
package com.ixnetra.essp.administrator.databean.database;

/*** 用户信息*/
public class USER {
    private String USER_ID;
    private String NAME;

    public USER() {
    }
    public String getUSER_ID() {
        return USER_ID;
      }
      public void setUSER_ID(String s) {
        USER_ID = s;
      }
     public String getNAME() {
           return NAME;
         }
       public void setNAME(String s) {
           NAME = s;
         }

}
