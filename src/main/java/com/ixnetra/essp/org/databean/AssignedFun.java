/*
 * Serializable pairing of a role id with a function id, both plain strings with getters and
 * setters. Custom writeObject and readObject move the two values through the named fields declared
 * in serialPersistentFields.
 */
package com.ixnetra.essp.org.databean;

import java.io.IOException;
import java.io.ObjectStreamField;

public class AssignedFun implements java.io.Serializable  {

	private String roleID = "";
	private String functionID = "";

	/**
	 * Both entries share stringClass, which is loaded once by the first entry.
	 */
	private static final ObjectStreamField[] serialPersistentFields =
	{
		new java.io.ObjectStreamField("roleID", (AssignedFun.stringClass == null) ? (AssignedFun.stringClass = loadClass("java.lang.String")) : AssignedFun.stringClass),
		new java.io.ObjectStreamField("functionID", (AssignedFun.stringClass == null) ? (AssignedFun.stringClass = loadClass("java.lang.String")) : AssignedFun.stringClass)
	};

	public AssignedFun() {
	}

	public void setRoleID(String RoleID) {
		this.roleID= RoleID;
	}

	public String getRoleID() {
		return this.roleID;
	}



	public void setFunctionID(String FunctionID) {
		this.functionID= FunctionID;
	}

	public String getFunctionID() {
		return this.functionID;
	}

	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        java.io.ObjectOutputStream.PutField fields = out.putFields();
        fields.put("roleID", roleID);
        fields.put("functionID", functionID);

        // Sends both fields after both have been put.
        out.writeFields();
    }
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        java.io.ObjectInputStream.GetField fields = in.readFields();
		// When a field is missing from the stream, roleID falls back to an empty string but
		// functionID falls back to null. Callers of a deserialized bean may therefore see either
		// value.
		roleID = (String) fields.get("roleID", "");
		functionID = (String) fields.get("functionID", (String) null);
	}

    /** Loads a class by name, turning a missing class into an error. */
    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Cache for String's Class object. It is filled during the initialization of
     * serialPersistentFields.
     */
    static java.lang.Class stringClass;
}
