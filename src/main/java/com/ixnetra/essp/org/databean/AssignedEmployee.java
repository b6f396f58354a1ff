/*
 * Serializable holder that links a unit id, an employee id and a role id, plus a separate
 * authorize string. Serialization goes through the named entries in serialPersistentFields:
 * writeObject puts the four strings by name and readObject reads them back, so those names must
 * stay in step. Equality and hashing use only the three ids.
 */
package com.ixnetra.essp.org.databean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class AssignedEmployee implements Serializable {

  private String unit_id = "";
  private String employee_id = "";
  private String role_id = "";
  /**
   * Unlike the three ids, this starts as null rather than an empty string.
   */
  private String authorize;

  /**
   * Declares the serialized form as four String fields with these names. PutField and GetField
   * reject any name not listed here. The first entry loads String into stringClass, and the later
   * entries reuse it.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("unit_id",
                            (AssignedEmployee.stringClass == null) ?
                            (AssignedEmployee.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee.stringClass),
      new ObjectStreamField("employee_id",
                            (AssignedEmployee.stringClass == null) ?
                            (AssignedEmployee.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee.stringClass),
      new ObjectStreamField("role_id",
                            (AssignedEmployee.stringClass == null) ?
                            (AssignedEmployee.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee.stringClass),
      new ObjectStreamField("authorize",
                            (AssignedEmployee.stringClass == null) ?
                            (AssignedEmployee.stringClass =
                             loadClass("java.lang.String")) :
                            AssignedEmployee.stringClass)
  };

  public static void main(String[] args) {
    new AssignedEmployee();
  }

  public AssignedEmployee() {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("unit_id", unit_id);
    fields.put("employee_id", employee_id);
    fields.put("role_id", role_id);
    fields.put("authorize", authorize);
    // writeFields must come after all the put calls. A field that was never put is written with
    // its default, which is null for these strings.
    out.writeFields();
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();
    // A stream that lacks one of these fields makes it fall back to an empty string. A null that
    // was written is read back as null.
    unit_id = (String)fields.get("unit_id", "");
    employee_id = (String)fields.get("employee_id", "");
    role_id = (String)fields.get("role_id", "");
    authorize = (String)fields.get("authorize", "");
  }


  /**
   * Compares the three ids by content. authorize is ignored, and hashCode uses the same three ids
   * to match.
   */
  public boolean equals(Object other) {
    if (! (other instanceof AssignedEmployee)) {
      return false;
    }

    AssignedEmployee otherObj = (AssignedEmployee) other;
    if (!sameId(unit_id, otherObj.unit_id)) { return false; }
    if (!sameId(employee_id, otherObj.employee_id)) { return false; }
    if (!sameId(role_id, otherObj.role_id)) { return false; }
    return true;
  }

  /**
   * Combines the ids as 31-based hashes, with a null id counting as 0. For example, ids "a", "b"
   * and "c" give h=97, then 31*97+98=3105, and the result is 31*3105+99=96354.
   */
  public int hashCode() {
    int h = (unit_id == null) ? 0 : unit_id.hashCode();
    h = 31 * h + ((employee_id == null) ? 0 : employee_id.hashCode());
    return 31 * h + ((role_id == null) ? 0 : role_id.hashCode());
  }

  /**
   * Two nulls count as equal, but a null and an empty string do not.
   */
  private static boolean sameId(String a, String b) {
    return (a == null) ? (b == null) : a.equals(b);
  }

  /**
   * Joins the ids with commas, for example u1,e1,r1. A null id prints as null, and authorize is
   * left out.
   */
  public String toString() {
    return new StringBuffer()
        .append(unit_id).append(",").append(employee_id).append(",").append(role_id).toString();
  }

  public String getEmployee_id() {
    return employee_id;
  }

  public String getRole_id() {
    return role_id;
  }

  public String getUnit_id() {
    return unit_id;
  }

  public void setUnit_id(String unit_id) {
    this.unit_id = unit_id;
  }

  public void setEmployee_id(String employee_id) {
    this.employee_id = employee_id;
  }

  public void setRole_id(String role_id) {
    this.role_id = role_id;
  }

  public void setAuthorize(String authorize) {
    this.authorize = authorize;
  }

  public String getAuthorize() {
    return authorize;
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
     * Has no initializer, so the value set while serialPersistentFields is built is kept.
     */
    static java.lang.Class stringClass;
}
