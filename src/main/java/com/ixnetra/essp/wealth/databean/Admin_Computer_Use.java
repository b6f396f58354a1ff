/*
 * Records one use of a computer as a serializable Swing tree node: the Admin_Computer object,
 * START_DATE and END_DATE, a remark and the USE_ID and USER_ID strings, each behind a getter and
 * setter. Serialization writes all six fields named in serialPersistentFields, whose types are
 * resolved through a class cache and classForName while the class initializes.
 */
package com.ixnetra.essp.wealth.databean;

import java.io.ObjectStreamField;
import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

public class Admin_Computer_Use extends DefaultMutableTreeNode implements  Serializable {
	/**
	 * Holds the computer object itself, so serializing a use record also serializes the referenced
	 * Admin_Computer when it is non-null.
	 */
	private Admin_Computer COMPUTER_ID;
	private java.lang.String REMARK;
	private java.util.Date START_DATE;
	private java.util.Date END_DATE;
	private java.lang.String USE_ID;
	/**
	 * START_DATE and END_DATE share one lookup of java.util.Date through dateClass; USER_ID is
	 * listed though declared after the array, since entries are matched to fields by name.
	 */
	private static final ObjectStreamField serialPersistentFields[] = {
		new ObjectStreamField("COMPUTER_ID", ((Admin_Computer_Use.adminComputerClass != null) ? Admin_Computer_Use.adminComputerClass : (Admin_Computer_Use.adminComputerClass = Admin_Computer_Use.classForName("com.ixnetra.essp.wealth.databean.Admin_Computer")))), new ObjectStreamField("REMARK", ((Admin_Computer_Use.stringClass != null) ? Admin_Computer_Use.stringClass : (Admin_Computer_Use.stringClass = Admin_Computer_Use.classForName("java.lang.String")))), new ObjectStreamField("START_DATE", ((Admin_Computer_Use.dateClass != null) ? Admin_Computer_Use.dateClass : (Admin_Computer_Use.dateClass = Admin_Computer_Use.classForName("java.util.Date")))),
		new ObjectStreamField("END_DATE", ((Admin_Computer_Use.dateClass != null) ? Admin_Computer_Use.dateClass : (Admin_Computer_Use.dateClass = Admin_Computer_Use.classForName("java.util.Date")))),
		new ObjectStreamField("USE_ID", ((Admin_Computer_Use.stringClass != null) ? Admin_Computer_Use.stringClass : (Admin_Computer_Use.stringClass = Admin_Computer_Use.classForName("java.lang.String")))),
		new ObjectStreamField("USER_ID", ((Admin_Computer_Use.stringClass != null) ? Admin_Computer_Use.stringClass : (Admin_Computer_Use.stringClass = Admin_Computer_Use.classForName("java.lang.String"))))
	};
	private java.lang.String USER_ID;
	public Admin_Computer getCOMPUTER_ID() {
		return COMPUTER_ID;
	}
		
	/**
	 * Dates are stored and returned as the same object, so a caller changing a Date it passed in
	 * or got back changes this record.
	 */
	public java.util.Date getEND_DATE() {
		return END_DATE;
	}
		
	public java.lang.String getREMARK() {
		return REMARK;
	}
		
	public java.util.Date getSTART_DATE() {
		return START_DATE;
	}
		
	public java.lang.String getUSE_ID() {
		return USE_ID;
	}
		
	public java.lang.String getUSER_ID() {
		return USER_ID;
	}
		
	public void setCOMPUTER_ID(Admin_Computer COMPUTER_ID) {
		this.COMPUTER_ID = COMPUTER_ID;
	}

	public void setEND_DATE(java.util.Date END_DATE) {
		this.END_DATE = END_DATE;
	}

	public void setSTART_DATE(java.util.Date START_DATE) {
		this.START_DATE = START_DATE;
	}

	public void setUSE_ID(java.lang.String USE_ID) {
		this.USE_ID = USE_ID;
	}

	public void setUSER_ID(java.lang.String USER_ID) {
		this.USER_ID = USER_ID;
	}
	
	public void setREMARK(java.lang.String REMARK) {
		this.REMARK = REMARK;
	}
	
	// Cached field types for serialPersistentFields, resolved on first use
	static Class adminComputerClass;
	static Class stringClass;
	static Class dateClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can run in
	 * a static initializer; a missing class makes initialization of this class fail.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
