/*
 * Simple bean pairing a function id with a user id; both start as empty strings rather than null.
 */
package com.ixnetra.essp.org.databean;

public class user_fun {
	private String funID = "";
    private String userID = "";

    public void setFunID(String FunID) {
        this.funID = FunID;
    }

    public String getFunID() {
        return funID;
    }

    public void setUserID(String UserID) {
        this.userID = UserID;
    }

    public String getUserID() {
        return userID;
    }

}
