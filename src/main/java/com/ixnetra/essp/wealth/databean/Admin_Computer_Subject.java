/*
 * Represents one subject node with the string fields SUBJECT_ID, SUBJECT_NAME, REMARK, ISLEAF,
 * LAYER and FATHER_ID, plus a Vector of the Admin_Computer objects filed under it. addCOMPUTER_ID
 * and removeCOMPUTER_ID change the Vector and the computer's own subject link in one call, keeping
 * both sides paired when callers go through them. Serialization writes the fields named in
 * serialPersistentFields, whose types come from a class cache filled by classForName during static
 * initialization.
 */
package com.ixnetra.essp.wealth.databean;

import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class Admin_Computer_Subject extends DefaultMutableTreeNode implements Serializable {
	private String SUBJECT_ID;
	private String SUBJECT_NAME;
	private java.lang.String REMARK;
	private String ISLEAF;
	private String LAYER;
	/**
	 * Starts as an empty Vector so add and remove work on a new subject; after
	 * setCOMPUTER_ID(null) both throw NullPointerException.
	 */
	private Vector COMPUTER_ID = new Vector();
	/**
	 * LAYER is not listed, so serialization does not carry it and a deserialized subject has LAYER
	 * null. COMPUTER_ID is written as a Vector, taking each Admin_Computer in it along.
	 */
	private static final ObjectStreamField serialPersistentFields[] = {
		new ObjectStreamField("SUBJECT_ID", ((Admin_Computer_Subject.stringClass != null) ? Admin_Computer_Subject.stringClass : (Admin_Computer_Subject.stringClass = Admin_Computer_Subject.classForName("java.lang.String")))),
		new ObjectStreamField("SUBJECT_NAME", ((Admin_Computer_Subject.stringClass != null) ? Admin_Computer_Subject.stringClass : (Admin_Computer_Subject.stringClass = Admin_Computer_Subject.classForName("java.lang.String")))), new ObjectStreamField("REMARK", ((Admin_Computer_Subject.stringClass != null) ? Admin_Computer_Subject.stringClass : (Admin_Computer_Subject.stringClass = Admin_Computer_Subject.classForName("java.lang.String")))), new ObjectStreamField("ISLEAF", ((Admin_Computer_Subject.stringClass != null) ? Admin_Computer_Subject.stringClass : (Admin_Computer_Subject.stringClass = Admin_Computer_Subject.classForName("java.lang.String")))), new ObjectStreamField("FATHER_ID", ((Admin_Computer_Subject.stringClass != null) ? Admin_Computer_Subject.stringClass : (Admin_Computer_Subject.stringClass = Admin_Computer_Subject.classForName("java.lang.String")))),
		new ObjectStreamField("COMPUTER_ID", ((Admin_Computer_Subject.vectorClass != null) ? Admin_Computer_Subject.vectorClass : (Admin_Computer_Subject.vectorClass = Admin_Computer_Subject.classForName("java.util.Vector"))))
	};
	private String FATHER_ID;
	
	/**
	 * Returns the live Vector, so changes made through it skip the subject links that
	 * addCOMPUTER_ID and removeCOMPUTER_ID set.
	 */
	public Vector getCOMPUTER_ID() {
		return this.COMPUTER_ID;
	}
		
	/**
	 * Replaces the whole list without updating the subject link of any computer, old or new.
	 */
	public void setCOMPUTER_ID(Vector COMPUTER_ID) {
		this.COMPUTER_ID = COMPUTER_ID;
	}

	/**
	 * Appends even if the computer is already present: adding it twice leaves two entries, and one
	 * removeCOMPUTER_ID call then leaves one.
	 */
	public void addCOMPUTER_ID(Admin_Computer COMPUTER_ID) {
		this.COMPUTER_ID.add(COMPUTER_ID);
		COMPUTER_ID.setSUBJECT_ID(this);
	}
	
	/**
	 * Vector.remove drops only the first entry equal to the argument; the computer's subject is
	 * set to null whether or not it was found.
	 */
	public void removeCOMPUTER_ID(Admin_Computer COMPUTER_ID) {
		this.COMPUTER_ID.remove(COMPUTER_ID);
		COMPUTER_ID.setSUBJECT_ID(null);
	}
	
	public String getSUBJECT_ID() {
		return SUBJECT_ID;
	}
	
	public void setSUBJECT_ID(String SUBJECT_ID) {
		this.SUBJECT_ID = SUBJECT_ID;
	}
	
	public String getSUBJECT_NAME() {
		return SUBJECT_NAME;
	}
	
	public void setSUBJECT_NAME(String SUBJECT_NAME) {
		this.SUBJECT_NAME = SUBJECT_NAME;
	}
	
	public java.lang.String getREMARK() {
		return REMARK;
	}
	
	public void setREMARK(java.lang.String REMARK) {
		this.REMARK = REMARK;
	}

	public String getFATHER_ID() {
		return FATHER_ID;
	}

	public void setFATHER_ID(String FATHER_ID) {
		this.FATHER_ID = FATHER_ID;
	}

	public String getISLEAF() {
		return ISLEAF;
	}

	public void setISLEAF(String ISLEAF) {
		this.ISLEAF = ISLEAF;
	}

	public String getLAYER() {
		return LAYER;
	}

	public void setLAYER(String LAYER) {
		this.LAYER = LAYER;
	}
	
	// Cached field types for serialPersistentFields, resolved on first use
	static Class stringClass;
	static Class vectorClass;

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so it can be thrown from the static
	 * initializer of serialPersistentFields.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
