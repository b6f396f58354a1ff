/*
 * A serializable holder for a project's id, code, name and open mark, plus the organisation Unit
 * it belongs to. Serialization lists its stream fields explicitly and copies them through PutField
 * and GetField, so the unit is written under the stream name "Unit" rather than the Java field
 * name. getName and setName delegate to the unit, so setUnit must be called before either is used.
 */
package com.ixnetra.essp.project.databean;

import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class Project implements Serializable{
  private String Id;
  private String ProjectCode;
  private String ProjectName;
  private String OpenMk;
  private Unit unit;
  public String getId() {
    return Id;
  }
  /**
   * Reads the name from the unit, not from ProjectName; this throws a NullPointerException while
   * no unit is set.
   */
  public String getName(){
    return unit.getName();
  }
  public String getOpenMk() {
    return OpenMk;
  }
  public String getProjectCode() {
    return ProjectCode;
  }
  public String getProjectName() {
    return ProjectName;
  }
  public void setId(String Id) {
    this.Id = Id;
  }
  public void setName(String name){
    unit.setName(name);
  }
  public void setOpenMk(String OpenMk) {
    this.OpenMk = OpenMk;
  }
  public void setProjectCode(String ProjectCode) {
    this.ProjectCode = ProjectCode;
  }
  public void setProjectName(String ProjectName) {
    this.ProjectName = ProjectName;
  }
  public Unit getUnit() {
    return unit;
  }
  public void setUnit(Unit unit) {
    this.unit = unit;
  }
/**
 * Class caches filled lazily by the serialPersistentFields initializer; each is looked up once and
 * reused for later entries.
 */
static Class stringClass;
static Class unitClass;

/**
 * Declares the serialized form as four String fields plus "Unit" of type Unit; these names must
 * match the ones used in writeObject and readObject, or the put and get calls fail.
 */
private static final ObjectStreamField[] serialPersistentFields = { new ObjectStreamField("Id", (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)), new ObjectStreamField("ProjectCode", (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)), new ObjectStreamField("ProjectName", (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)), new ObjectStreamField("OpenMk", (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)), new ObjectStreamField("Unit", (unitClass == null ? (unitClass = classForName("com.ixnetra.essp.org.databean.Unit")) : unitClass)) };
/**
 * Each field is staged under its declared stream name, and writeFields must come after all puts to
 * emit them.
 */
private void writeObject(ObjectOutputStream out_) throws IOException{
  ObjectOutputStream.PutField putFields = out_.putFields();
  putFields.put( "Id", this.Id);
  putFields.put( "ProjectCode", this.ProjectCode);
  putFields.put( "ProjectName", this.ProjectName);
  putFields.put( "OpenMk", this.OpenMk);
  putFields.put( "Unit", this.unit);
  out_.writeFields();
}
/**
 * Every get uses a null default, so a stream that lacks a field leaves that field null instead of
 * failing.
 */
private void readObject( java.io.ObjectInputStream in_) throws IOException, ClassNotFoundException{
  ObjectInputStream.GetField readFields = in_.readFields();
  Id = (java.lang.String)readFields.get( "Id", null);
  ProjectCode = (java.lang.String)readFields.get( "ProjectCode", null);
  ProjectName = (java.lang.String)readFields.get( "ProjectName", null);
  OpenMk = (java.lang.String)readFields.get( "OpenMk", null);
  unit = (com.ixnetra.essp.org.databean.Unit)readFields.get( "Unit", null);
}
/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
 * can run inside a static field initializer.
 */
static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
