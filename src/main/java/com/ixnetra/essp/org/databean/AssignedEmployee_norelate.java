/*
 * Serializable pair of a unit id and an employee id. Custom writeObject and readObject copy both
 * strings through the named entries in serialPersistentFields. Equality compares both ids by
 * value, and a null id matches only a null id.
 */
package com.ixnetra.essp.org.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class AssignedEmployee_norelate implements Serializable {

  /**
   * Both ids start as empty strings, but the setters accept null.
   */
  private String unit_id = "";
  private String employee_id = "";

  /**
   * Declares the serialized form as two String fields. The names used in writeObject and
   * readObject must match these entries or the field calls throw.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("unit_id",
                            (AssignedEmployee_norelate.stringClass == null) ?
                            (AssignedEmployee_norelate.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee_norelate.stringClass),
      new ObjectStreamField("employee_id",
                            (AssignedEmployee_norelate.stringClass == null) ?
                            (AssignedEmployee_norelate.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee_norelate.stringClass)
  };

  public AssignedEmployee_norelate() {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("unit_id", unit_id);
    fields.put("employee_id", employee_id);
    // writeFields sends what was put; any field that was not put is written as null.
    out.writeFields();
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();
    // A field absent from the stream falls back to an empty string.
    unit_id = (String)fields.get("unit_id", "");
    employee_id = (String)fields.get("employee_id", "");
  }


  /**
   * Both unit_id and employee_id decide equality, and they are compared by value.
   */
  public boolean equals(Object other) {
    if (! (other instanceof AssignedEmployee_norelate)) {
      return false;
    }

    AssignedEmployee_norelate otherObj = (AssignedEmployee_norelate) other;
    // Each check is null-safe, so a null id and an empty id are not equal.
    if (unit_id == null ? otherObj.unit_id != null : !unit_id.equals(otherObj.unit_id)) { return false; }
    if (employee_id == null ? otherObj.employee_id != null : !employee_id.equals(otherObj.employee_id)) { return false; }
    return true;
  }

  /**
   * Produces unit_id,employee_id, for example u1,e1. A null id prints as null.
   */
  public String toString() {
    return new StringBuffer()
        .append(unit_id).append(",").append(employee_id).toString();
  }


  public String getUnit_id() {
    return unit_id;
  }

  public void setUnit_id(String unit_id) {
    this.unit_id = unit_id;
  }

  public String getEmployee_id() {
    return employee_id;
  }

  public void setEmployee_id(String employee_id) {
    this.employee_id = employee_id;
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
     * Loaded lazily by the first serialPersistentFields entry and reused by the second.
     */
    static java.lang.Class stringClass;

}
