/*
 * Holds a role's id, name, description, status and an integer grade as a serializable bean.
 * setName and setDescription store their input after BytesConverter.gb2asc, and the getters and
 * toString return the stored values unchanged. writeObject and readObject move exactly the five
 * fields listed in serialPersistentFields: four Strings and one int. That table fixes the stream
 * form. Equality depends on id alone, compared null-safely.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.BytesConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Objects;

public class Role_norelate implements Serializable {
  private String id;
  private String name;
  private String description;
  private String status;
  /**
   * Defaults to 0, which is also the value read back when a stream lacks this field.
   */
  private int grade;
  public Role_norelate() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getGrade() {
    return grade;
  }

  public void setGrade(int grade) {
    this.grade = grade;
  }

  /**
   * Returns the stored value as it is, that is, already passed through gb2asc in setName.
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = BytesConverter.gb2asc(name);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = BytesConverter.gb2asc(description);
  }

  public String toString()
  {
    return this.name;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
      // write the object
    ObjectOutputStream.PutField fields=out.putFields();
    fields.put("id", id);
    fields.put("name", name);
    fields.put("description", description);
    fields.put("status", status);
    fields.put("grade", grade);
    out.writeFields();
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // read the object
    ObjectInputStream.GetField fields=in.readFields();

    // Fields absent from the stream fall back to the defaults given here: empty strings for id and
    // description, null for name and status, and 0 for grade.
    id = (String)fields.get("id", "");
    name = (String)fields.get("name", null);
    description = (String)fields.get("description", "");
    status = (String)fields.get("status", null);
    // Uses the int overload of get, which matches grade being declared with Integer.TYPE in
    // serialPersistentFields.
    grade = fields.get("grade", 0);
  }

  public boolean equals(Object obj) {
    if (obj==this)
    {
      return true;
    }
    if (!(obj instanceof Role_norelate))
    {
      return false;
    }
    // Objects.equals treats two null ids as equal, so two roles that never had an id set compare
    // equal.
    if (!Objects.equals(((Role_norelate)obj).getId(), this.id))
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
   * String is loaded lazily into stringClass by the first entry and reused by the next three;
   * grade is declared with Integer.TYPE so it travels as a primitive int.
   */
  private static final ObjectStreamField[] serialPersistentFields =
      {
      new ObjectStreamField("id", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("name", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("description", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("status", (stringClass==null)?(stringClass=classForName("java.lang.String")):stringClass),
      new ObjectStreamField("grade", Integer.TYPE)
      };

  static Class classForName( String name )
  {
    try {
    return Class.forName( name );
    }
    catch( ClassNotFoundException e ) {
      // Wraps the checked exception in an Error with the original as its cause, since the static
      // initializer cannot throw it.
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
