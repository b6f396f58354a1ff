/*
 * Holds a user id and user name pair, and its toString returns only the name, so any component
 * that displays the object shows the name. Serialization goes through an explicit field list.
 * writeObject puts both strings by name, and readObject reads them back, using an empty string for
 * a field that is absent from the stream.
 */
package com.ixnetra.essp.pms.activity;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;

public class PeopleInList implements java.io.Serializable{

  private String userId = "";
  private String userName = "";

  public PeopleInList() {
  }
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("userId", this.userId);
    fields.put("userName", this.userName);
    out.writeFields();
  }
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    ObjectInputStream.GetField fields = in.readFields();
    this.userId = (String)fields.get("userId", "");
    this.userName = (String)fields.get("userName", "");
  }
  public static void main(String[] args) {
    PeopleInList peopleInList1 = new PeopleInList();
  }

  /**
   * Declares the two persisted fields by name and type. These names must match the strings used in
   * writeObject and readObject. The String class is resolved once through classForName and then
   * cached in stringClass.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("userId",
                            PeopleInList.stringClass == null ?
                            (PeopleInList.stringClass = classForName("java.lang.String")) :
                            PeopleInList.stringClass)
      ,
      new ObjectStreamField("userName",
                            PeopleInList.stringClass == null ?
                            (PeopleInList.stringClass = classForName("java.lang.String")) :
                            PeopleInList.stringClass)
  }

      ;
  static Class stringClass;

  public void setUserName(String user_name) {
    this.userName = user_name;
  }

  public String getUserName() {
    return this.userName;
  }

  public void setUserId(String user_id) {
    this.userId = user_id;
  }

  public String getUserId() {
    return this.userId;
  }

  public String toString(){
    return this.userName;
  }
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, which is unchecked, so
   * this can be called from the static field initializer above.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
