/*
 * Holds one maintenance record for a computer as a Swing tree node that Java serialization can
 * write, with each value reached through a plain getter and setter pair. COMPUTER_ID holds the
 * Admin_Computer object itself rather than a string, while the other values are strings and one
 * Date. Serialization writes the fields named in serialPersistentFields, whose types come from a
 * small class cache that classForName fills while the class initializes.
 */
package com.ixnetra.essp.wealth.databean;

import java.io.ObjectStreamField;
import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Inheriting DefaultMutableTreeNode lets a record sit directly in a tree model; the superclass's
 * own serialization handles the node's tree links, apart from the nine fields listed below.
 */
public class Admin_Computer_Maintain extends DefaultMutableTreeNode implements Serializable{
	/**
	 * Holds a reference to the computer object, so serializing a record also serializes the
	 * referenced Admin_Computer when it is non-null.
	 */
	private Admin_Computer COMPUTER_ID;
	private java.lang.String MAINTAINER;
	private java.lang.String CHECKER;
	private java.lang.String REASON;
	private java.lang.String MAINTAIN_ID;
	private java.util.Date MAINTAIN_DATE;
	private java.lang.String PRICE;
	/**
	 * Default serialization pairs each entry with a declared field by name and type, so renaming
	 * or retyping a field means changing its entry too. Each ternary calls classForName only while
	 * the cached Class is null, so java.lang.String is looked up once, for OLD_ITEM_ID, and the
	 * six later String entries reuse it.
	 */
	private static final ObjectStreamField serialPersistentFields[] = {
		new ObjectStreamField("COMPUTER_ID", ((Admin_Computer_Maintain.adminComputerClass != null) ? Admin_Computer_Maintain.adminComputerClass : (Admin_Computer_Maintain.adminComputerClass = Admin_Computer_Maintain.classForName("com.ixnetra.essp.wealth.databean.Admin_Computer")))),
		new ObjectStreamField("OLD_ITEM_ID", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))),
		new ObjectStreamField("NEW_ITEM_ID", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))),
		new ObjectStreamField("MAINTAINER", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))),
		new ObjectStreamField("CHECKER", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))), new ObjectStreamField("REASON", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))), new ObjectStreamField("MAINTAIN_ID", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String")))), new ObjectStreamField("MAINTAIN_DATE", ((Admin_Computer_Maintain.dateClass != null) ? Admin_Computer_Maintain.dateClass : (Admin_Computer_Maintain.dateClass = Admin_Computer_Maintain.classForName("java.util.Date")))),
		new ObjectStreamField("PRICE", ((Admin_Computer_Maintain.stringClass != null) ? Admin_Computer_Maintain.stringClass : (Admin_Computer_Maintain.stringClass = Admin_Computer_Maintain.classForName("java.lang.String"))))
	};
	/**
	 * These two are declared after the array yet still listed in it, since entries are matched to
	 * fields by name, not position.
	 */
	private java.lang.String NEW_ITEM_ID;
	private java.lang.String OLD_ITEM_ID;	
	public java.lang.String getCHECKER() {
		return CHECKER;
	}
		
	public Admin_Computer getCOMPUTER_ID() {
		return COMPUTER_ID;
	}
		
	/**
	 * Returns the stored Date object itself, so a caller changing it changes this record's
	 * MAINTAIN_DATE.
	 */
	public java.util.Date getMAINTAIN_DATE() {
		return MAINTAIN_DATE;
	}
		
	public java.lang.String getMAINTAIN_ID() {
		return MAINTAIN_ID;
	}
		
	public java.lang.String getMAINTAINER() {
		return MAINTAINER;
	}
		
	public java.lang.String getNEW_ITEM_ID() {
		return NEW_ITEM_ID;
	}
		
	public java.lang.String getREASON() {
		return REASON;
	}

	public void setREASON(java.lang.String REASON) {
		this.REASON = REASON;
	}

	public void setNEW_ITEM_ID(java.lang.String NEW_ITEM_ID) {
		this.NEW_ITEM_ID = NEW_ITEM_ID;
	}

	public void setMAINTAINER(java.lang.String MAINTAINER) {
		this.MAINTAINER = MAINTAINER;
	}

	public void setMAINTAIN_ID(java.lang.String MAINTAIN_ID) {
		this.MAINTAIN_ID = MAINTAIN_ID;
	}

	public void setMAINTAIN_DATE(java.util.Date MAINTAIN_DATE) {
		this.MAINTAIN_DATE = MAINTAIN_DATE;
	}

	public void setCOMPUTER_ID(Admin_Computer COMPUTER_ID) {
		this.COMPUTER_ID = COMPUTER_ID;
	}

	public void setCHECKER(java.lang.String CHECKER) {
		this.CHECKER = CHECKER;
	}
	

	public java.lang.String getPRICE() {
		return PRICE;
	}

	
	public void setPRICE(java.lang.String PRICE) {
		this.PRICE = PRICE;
	}

	
	public void setOLD_ITEM_ID(String OLD_ITEM_ID) {
		this.OLD_ITEM_ID = OLD_ITEM_ID;
	}

	
	public java.lang.String getOLD_ITEM_ID() {
		return OLD_ITEM_ID;
	}

	
	// Cached field types for serialPersistentFields, resolved on first use
	static Class adminComputerClass;
	/**
	 * These fields have no initializer, so the values stored while serialPersistentFields
	 * initializes, textually earlier, are not overwritten afterwards.
	 */
	static Class stringClass;
	static Class dateClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
	 * can run inside a static initializer; a missing class then fails initialization of this whole
	 * class.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
