/*
 * Holds an employee's id, employeeID, name and status as a serializable bean. The name is stored
 * as BytesConverter.gb2asc output and is turned back through asc2gb whenever it is read.
 * writeObject and readObject write and read exactly the four String fields listed in
 * serialPersistentFields, so that table fixes the stream form. Equality depends on id alone.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.BytesConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class Employee_norelate implements Serializable {
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getEmployeeID() {
    return employeeID;
  }

  public void setEmployeeID(String employeeID) {
    this.employeeID = employeeID;
  }

  /**
   * The field holds gb2asc output, so callers get it back through asc2gb; toString goes through
   * this getter too.
   */
  public String getName() {
    return BytesConverter.asc2gb(name);
  }

  public void setName(String name) {
    this.name = BytesConverter.gb2asc(name);
  }

  public Employee_norelate() {
  }
  /**
   * Starts as an empty string rather than null, so equals can call id.equals on a bean whose id
   * was never set.
   */
  private String id = "";;
  private String name;
  private String status;
  private String employeeID;
  public String toString()
  {
    return getName();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
      // write the object
    ObjectOutputStream.PutField fields=out.putFields();
    fields.put("id", id);
    fields.put("name", name);
    fields.put("status", status);
    fields.put("employeeID", employeeID);
    out.writeFields();
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // read the object
    ObjectInputStream.GetField fields=in.readFields();

    // Any field missing from the stream takes the default given here: an empty string for id and
    // null for the other three.
    id = (String)fields.get("id", "");
    name = (String)fields.get("name", null);
    status = (String)fields.get("status", null);
    employeeID = (String)fields.get("employeeID", null);
  }

  public boolean equals(Object obj) {
    if (obj==null)
    {
      return false;
    }
    if (!(obj instanceof Employee_norelate))
    {
      return false;
    }
    // Only id is compared, so two employees with the same id but different names or statuses are
    // equal.
    if (!id.equals(((Employee_norelate)obj).getId()))
    {
      return false;
    }
    return true;
  }

  //---------------------------------------------------------------------
  // Fields written and read by writeObject/readObject.
  //---------------------------------------------------------------------

  static Class stringClass;

  /**
   * The first entry finds stringClass null, loads String through classForName and stores it there;
   * the next three entries reuse the stored class.
   */
  private static final ObjectStreamField[] serialPersistentFields =
      {
      new ObjectStreamField("id", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("name", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("status", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("employeeID", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass)
      };

  static Class classForName( String name )
  {
    try {
    return Class.forName( name );
    }
    catch( ClassNotFoundException e ) {
      // Rethrows as an Error with the original exception as its cause, because the static
      // initializer that calls this cannot throw a checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
