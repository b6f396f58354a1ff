/*
 * Holds one item record linked to a computer as plain fields with getters and setters. Because it
 * extends DefaultMutableTreeNode, the record can also sit directly as a node in a Swing tree. Each
 * setter stores what it is given, including null, with no checks.
 */
package com.ixnetra.essp.wealth.databean;

import javax.swing.tree.DefaultMutableTreeNode;

public class Item extends DefaultMutableTreeNode implements
java.io.Serializable {
public Item() {
}
private String COMPUTER_ID;
private String ITEM_ID;
private String ITEM_TYPE;
private String REMARK;
/**
 * Price is kept as text, so this class does no numeric parsing or range checking.
 */
private String PRICE;
private java.util.Date PURCHASE_DATE;
private String TYPE;
private String STATE;


public String getCOMPUTER_ID() {
	return COMPUTER_ID;
}

public void setCOMPUTER_ID(String COMPUTER_ID) {
	this.COMPUTER_ID = COMPUTER_ID;
}

public String getITEM_ID() {
	return ITEM_ID;
}

public void setITEM_ID(String ITEM_ID) {
	this.ITEM_ID = ITEM_ID;
}

public String getITEM_TYPE() {
	return ITEM_TYPE;
}

public void setITEM_TYPE(String ITEM_TYPE) {
	this.ITEM_TYPE = ITEM_TYPE;
}

public String getREMARK() {
	return REMARK;
}

public void setREMARK(String REMARK) {
	this.REMARK = REMARK;
}

public String getPRICE() {
	return PRICE;
}

public void setPRICE(String PRICE) {
	this.PRICE = PRICE;
}

public java.util.Date getPURCHASE_DATE() {
	return PURCHASE_DATE;
}

/**
 * The Date object passed in is stored as is, not copied, so later changes to it alter this item's
 * date.
 */
public void setPURCHASE_DATE(java.util.Date PURCHASE_DATE) {
	this.PURCHASE_DATE = PURCHASE_DATE;
}

public String getTYPE() {
	return TYPE;
}

public void setTYPE(String TYPE) {
	this.TYPE = TYPE;
}

public String getSTATE() {
	return STATE;
}

public void setSTATE(String STATE) {
	this.STATE = STATE;
}
}
