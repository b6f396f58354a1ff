/*
 * Holds one record linking a user to a computer over a start and end date, as plain fields with
 * accessors. Extending DefaultMutableTreeNode lets the record be placed in a Swing tree. Nothing
 * here checks that END_DATE falls after START_DATE.
 */
package com.ixnetra.essp.wealth.databean;

import javax.swing.tree.DefaultMutableTreeNode;

public class Use extends DefaultMutableTreeNode implements
java.io.Serializable {
public Use() {
}
private String USE_ID;
private String COMPUTER_ID;
private String REMARK;
private String USER_ID;
private java.util.Date START_DATE;
private java.util.Date END_DATE;


public String getUSE_ID() {
	return USE_ID;
}

public void setUSE_ID(String USE_ID) {
	this.USE_ID = USE_ID;
}

public String getCOMPUTER_ID() {
	return COMPUTER_ID;
}

public void setCOMPUTER_ID(String COMPUTER_ID) {
	this.COMPUTER_ID = COMPUTER_ID;
}

public String getREMARK() {
	return REMARK;
}

public void setREMARK(String REMARK) {
	this.REMARK = REMARK;
}

public String getUSER_ID() {
	return USER_ID;
}

public void setUSER_ID(String USER_ID) {
	this.USER_ID = USER_ID;
}

public java.util.Date getSTART_DATE() {
	return START_DATE;
}

/**
 * The caller's Date object is stored by reference, so changing it afterwards changes this record's
 * start date.
 */
public void setSTART_DATE(java.util.Date START_DATE) {
	this.START_DATE = START_DATE;
}

public java.util.Date getEND_DATE() {
	return END_DATE;
}

public void setEND_DATE(java.util.Date END_DATE) {
	this.END_DATE = END_DATE;
}
}
