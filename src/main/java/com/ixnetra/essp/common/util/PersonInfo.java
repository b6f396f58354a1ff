/*
 * Serializable holder of a person, role and unit id, each starting as "". Its serialized form is
 * fixed by serialPersistentFields and written and read by field name through putFields and
 * readFields.
 */
package com.ixnetra.essp.common.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class PersonInfo
    implements Serializable {

  private String personid = "";
  private String roleid = "";
  private String unitid = "";

  /**
   * getPersonId
   *
   * @return java.lang.String
   */
  public String getPersonId() {
    return personid;
  }

  /**
   * setPersonId
   *
   * @param personid String
   */
  public void setPersonId(String personid) {
    this.personid = personid;
  }

  /**
   * get UnitId
   *
   * @return String
   */
  public String getUnitId() {
    return unitid;
  }

  /**
   * set Unit Id
   *
   * @param unitid String
   */
  public void setUnitId(String unitid) {
    this.unitid = unitid;
  }

  /**
   * get Role Id
   *
   * @return String
   */
  public String getRoleId() {
    return roleid;
  }

  /**
   * set Role;
   *
   * @param roleid String
   */
  public void setRoleId(String roleid) {
      this.roleid = roleid;
  }

  public static void main(String[] args) {

    new PersonInfo();

  }

  /**
   * These names must match those used in writeObject and readObject, or serialization fails.
   */
  private  static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("roleid", String.class),
      new ObjectStreamField("personid", String.class),
      new ObjectStreamField("unitid", String.class)
  };

  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField fields = out.putFields();

    // Fields are written by name, so the order of these puts does not affect the stream.
    fields.put("roleid", this.roleid);
    fields.put("unitid", this.unitid);
    fields.put("personid", this.personid);

    out.writeFields();
  }

  private void readObject(java.io.ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();

    // A stream lacking a field leaves that id as "" instead of null.
    this.roleid = (String) fields.get("roleid", "");
    this.personid = (String) fields.get("personid", "");
    this.unitid = (String) fields.get("unitid", "");
  }
}
