package com.ixnetra.essp.wealth.databean;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Flat bean for one computer, with no custom serialization. Every non-transient field is written
 * by default serialization, along with the node state of DefaultMutableTreeNode. SUBJECT_ID is a
 * plain String here, not a subject object, so nothing keeps it in step with any subject's list.
 */
public class Computer extends DefaultMutableTreeNode implements Serializable {
	private java.lang.String COMPUTER_ID;
	private java.util.Date PURCHASE_DATE;
	private java.lang.String USER_ID;
	/**
	 * Held as text, so no number format or range is enforced. A null or an empty value passes
	 * through unchanged.
	 */
	private java.lang.String PRICE;
	/**
	 * Free-form String; the setter accepts any value, including null.
	 */
	private java.lang.String STATE;
	private java.lang.String REGISTER_FLAG;
	private java.lang.String SERVICE_TAG;
	private java.lang.String OS_NO;
	private java.lang.String SUBJECT_ID;
	private java.lang.String COMPUTER_SNO;
	/**
	 * Getter for property COMPUTER_ID.
	 * @return Value of property COMPUTER_ID.
	 */
	public java.lang.String getCOMPUTER_ID() {
		return this.COMPUTER_ID;
	}
	
	/**
	 * Setter for property COMPUTER_ID.
	 * @param COMPUTER_ID New value of property COMPUTER_ID.
	 */
	public void setCOMPUTER_ID(java.lang.String COMPUTER_ID) {
		this.COMPUTER_ID = COMPUTER_ID;
	}
	
	/**
	 * Getter for property PURCHASE_DATE.
	 * @return Value of property PURCHASE_DATE.
	 */
	public java.util.Date getPURCHASE_DATE() {
		return this.PURCHASE_DATE;
	}
	
	/**
	 * Setter for property PURCHASE_DATE.
	 * @param PURCHASE_DATE New value of property PURCHASE_DATE.
	 */
	public void setPURCHASE_DATE(java.util.Date PURCHASE_DATE) {
		this.PURCHASE_DATE = PURCHASE_DATE;
	}
	
	/**
	 * Getter for property SUBJECT_ID.
	 * @return Value of property SUBJECT_ID.
	 */
	public java.lang.String getSUBJECT_ID() {
		return this.SUBJECT_ID;
	}
	
	/**
	 * Setter for property SUBJECT_ID.
	 * @param SUBJECT_ID New value of property SUBJECT_ID.
	 */
	public void setSUBJECT_ID(java.lang.String SUBJECT_ID) {
		this.SUBJECT_ID = SUBJECT_ID;
	}
	
	/**
	 * Getter for property OS_NO.
	 * @return Value of property OS_NO.
	 */
	public java.lang.String getOS_NO() {
		return this.OS_NO;
	}
	
	/**
	 * Setter for property OS_NO.
	 * @param OS_NO New value of property OS_NO.
	 */
	public void setOS_NO(java.lang.String OS_NO) {
		this.OS_NO = OS_NO;
	}
	
	/**
	 * Getter for property SERVICE_TAG.
	 * @return Value of property SERVICE_TAG.
	 */
	public java.lang.String getSERVICE_TAG() {
		return this.SERVICE_TAG;
	}
	
	/**
	 * Setter for property SERVICE_TAG.
	 * @param SERVICE_TAG New value of property SERVICE_TAG.
	 */
	public void setSERVICE_TAG(java.lang.String SERVICE_TAG) {
		this.SERVICE_TAG = SERVICE_TAG;
	}
	
	/**
	 * Getter for property REGISTER_FLAG.
	 * @return Value of property REGISTER_FLAG.
	 */
	public java.lang.String getREGISTER_FLAG() {
		return this.REGISTER_FLAG;
	}
	
	/**
	 * Setter for property REGISTER_FLAG.
	 * @param REGISTER_FLAG New value of property REGISTER_FLAG.
	 */
	public void setREGISTER_FLAG(java.lang.String REGISTER_FLAG) {
		this.REGISTER_FLAG = REGISTER_FLAG;
	}
	
	/**
	 * Getter for property STATE.
	 * @return Value of property STATE.
	 */
	public java.lang.String getSTATE() {
		return this.STATE;
	}
	
	/**
	 * Setter for property STATE.
	 * @param STATE New value of property STATE.
	 */
	public void setSTATE(java.lang.String STATE) {
		this.STATE = STATE;
	}
	
	/**
	 * Getter for property USER_ID.
	 * @return Value of property USER_ID.
	 */
	public java.lang.String getUSER_ID() {
		return this.USER_ID;
	}
	
	/**
	 * Setter for property USER_ID.
	 * @param USER_ID New value of property USER_ID.
	 */
	public void setUSER_ID(java.lang.String USER_ID) {
		this.USER_ID = USER_ID;
	}

	
	/**
	 * Setter for property PRICE.
	 * @param PRICE New value of property PRICE.
	 */
	public void setPRICE(java.lang.String PRICE) {
		this.PRICE = PRICE;
	}

	
	/**
	 * Getter for property PRICE.
	 * @return Value of property PRICE.
	 */
	public java.lang.String getPRICE() {
		return PRICE;
	}

	
	/**
	 * COMPUTER_SNO is separate from COMPUTER_ID, and the two are never checked against each other.
	 */
	public java.lang.String getCOMPUTER_SNO() {
		return COMPUTER_SNO;
	}

	
	public void setCOMPUTER_SNO(java.lang.String COMPUTER_SNO) {
		this.COMPUTER_SNO = COMPUTER_SNO;
	}
	
}
