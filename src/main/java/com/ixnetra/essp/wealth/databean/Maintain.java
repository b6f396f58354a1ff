package com.ixnetra.essp.wealth.databean;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Flat form of a maintenance record, with COMPUTER_ID as a String rather than an Admin_Computer.
 * It uses default serialization, so every field below is written without a serialPersistentFields
 * list to keep up to date.
 */
public class Maintain extends DefaultMutableTreeNode implements Serializable {
	private java.lang.String MAINTAIN_ID;
	private java.lang.String COMPUTER_ID;
	private java.lang.String MAINTAINER;
	private java.lang.String CHECKER;
	private java.lang.String REASON;
	/**
	 * OLD_ITEM_ID and NEW_ITEM_ID are independent Strings. Nothing requires them to differ or to
	 * be set together.
	 */
	private java.lang.String OLD_ITEM_ID;
	private java.lang.String NEW_ITEM_ID;
	/**
	 * Getter and setter pass this Date object through as is, so changes to it are shared with
	 * callers.
	 */
	private java.util.Date MAINTAIN_DATE;
	/**
	 * Held as text, as in Computer. No numeric parsing or validation takes place, and null is
	 * accepted.
	 */
	private java.lang.String PRICE;
	/**
	 * Getter for property MAINTAIN_ID.
	 * @return Value of property MAINTAIN_ID.
	 */
	public java.lang.String getMAINTAIN_ID() {
		return this.MAINTAIN_ID;
	}
	
	/**
	 * Setter for property MAINTAIN_ID.
	 * @param MAINTAIN_ID New value of property MAINTAIN_ID.
	 */
	public void setMAINTAIN_ID(java.lang.String MAINTAIN_ID) {
		this.MAINTAIN_ID = MAINTAIN_ID;
	}
	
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
	 * Getter for property MAINTAIN_DATE.
	 * @return Value of property MAINTAIN_DATE.
	 */
	public java.util.Date getMAINTAIN_DATE() {
		return this.MAINTAIN_DATE;
	}
	
	/**
	 * Setter for property MAINTAIN_DATE.
	 * @param MAINTAIN_DATE New value of property MAINTAIN_DATE.
	 */
	public void setMAINTAIN_DATE(java.util.Date MAINTAIN_DATE) {
		this.MAINTAIN_DATE = MAINTAIN_DATE;
	}
	
	/**
	 * Getter for property MAINTAINER.
	 * @return Value of property MAINTAINER.
	 */
	public java.lang.String getMAINTAINER() {
		return this.MAINTAINER;
	}
	
	/**
	 * Setter for property MAINTAINER.
	 * @param MAINTAINER New value of property MAINTAINER.
	 */
	public void setMAINTAINER(java.lang.String MAINTAINER) {
		this.MAINTAINER = MAINTAINER;
	}
	
	/**
	 * Getter for property CHECKER.
	 * @return Value of property CHECKER.
	 */
	public java.lang.String getCHECKER() {
		return this.CHECKER;
	}
	
	/**
	 * Setter for property CHECKER.
	 * @param CHECKER New value of property CHECKER.
	 */
	public void setCHECKER(java.lang.String CHECKER) {
		this.CHECKER = CHECKER;
	}
	
	/**
	 * Getter for property REASON.
	 * @return Value of property REASON.
	 */
	public java.lang.String getREASON() {
		return this.REASON;
	}
	
	/**
	 * Setter for property REASON.
	 * @param REASON New value of property REASON.
	 */
	public void setREASON(java.lang.String REASON) {
		this.REASON = REASON;
	}
	
	/**
	 * Getter for property OLD_ITEM_ID.
	 * @return Value of property OLD_ITEM_ID.
	 */
	public java.lang.String getOLD_ITEM_ID() {
		return this.OLD_ITEM_ID;
	}
	
	/**
	 * Setter for property OLD_ITEM_ID.
	 * @param OLD_ITEM_ID New value of property OLD_ITEM_ID.
	 */
	public void setOLD_ITEM_ID(java.lang.String OLD_ITEM_ID) {
		this.OLD_ITEM_ID = OLD_ITEM_ID;
	}
	
	/**
	 * Getter for property NEW_ITEM_ID.
	 * @return Value of property NEW_ITEM_ID.
	 */
	public java.lang.String getNEW_ITEM_ID() {
		return this.NEW_ITEM_ID;
	}
	
	/**
	 * Setter for property NEW_ITEM_ID.
	 * @param NEW_ITEM_ID New value of property NEW_ITEM_ID.
	 */
	public void setNEW_ITEM_ID(java.lang.String NEW_ITEM_ID) {
		this.NEW_ITEM_ID = NEW_ITEM_ID;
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
	
}
