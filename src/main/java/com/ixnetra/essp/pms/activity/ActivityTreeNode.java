/*
 * Serializable record for one task in the activity tree. It holds the name, estimate, parent and
 * task ids, type, leaf flag, manager, state, inner id, planned dates as text, actual dates, a
 * brief and a free HashMap. Serialization goes through an explicit serialPersistentFields list
 * with custom writeObject and readObject, so the stream form is defined by those names. Fields
 * missing from an incoming stream take the defaults given in readObject.
 */
package com.ixnetra.essp.pms.activity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.HashMap;

public class ActivityTreeNode implements Serializable
{
  private String taskName="";
  private String est="";
  private String parentId ="";
  private String taskId ="";
  private String type="";
  private String isLeaf="";
  private String manager="";
  private String state="";
  private String innerId="";
  private String planStartDate="";
  private String planFinishDate="";
  private String brief="";
  /**
   * The actual dates have no initializer and stay null until set, unlike the string fields, which
   * start empty.
   */
  private java.sql.Date actualStartDate;
  private java.sql.Date actualFinishDate;

  private HashMap map = new HashMap();

  /**
   * Caches for the field types, filled on first use inside the serialPersistentFields initializer.
   * Static fields initialize in textual order, so these are still null when that array is built,
   * and each class is loaded once.
   */
  static Class stringClass;
  static Class hashMapClass;
  static Class dateClass;

  /**
   * Lists the fifteen names and types that make up the serialized form. writeObject and readObject
   * must use exactly these names, since PutField.put and GetField.get reject undeclared names with
   * IllegalArgumentException.
   */
  private static final ObjectStreamField[] serialPersistentFields = {
      new ObjectStreamField("taskName",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("est",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("parentId",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("taskId",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("type",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("isLeaf",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)

      ,new ObjectStreamField("map",hashMapClass == null?hashMapClass = classForName("java.util.HashMap"):hashMapClass)
      ,new ObjectStreamField("innerId",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("state",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("manager",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("planStartDate",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("planFinishDate",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("brief",stringClass == null?stringClass = classForName("java.lang.String"):stringClass)
      ,new ObjectStreamField("actualStartDate",dateClass == null?dateClass = classForName("java.sql.Date"):dateClass)
      ,new ObjectStreamField("actualFinishDate",dateClass == null?dateClass = classForName("java.sql.Date"):dateClass)
  };

  public String getType(){
    return type;
  }
  public void setType(String type){
    this.type = type;
  }
  public String getTaskId(){
    return taskId;
  }
  public void setTaskId(String taskId){
    this.taskId = taskId;
  }
  public String getParentId(){
    return parentId;
  }
  public void setParentId(String parentId){
    this.parentId = parentId;
  }
  public String getIsLeaf() {
    return isLeaf;
  }
  public void setIsLeaf(String isLeaf) {
    this.isLeaf = isLeaf;
  }
  public static void main(String[] args) {
    new ActivityTreeNode();
  }
  /**
   * Writes every declared field by name in one writeFields call; the order of the put calls does
   * not matter, only that each name matches.
   */
  private void writeObject(ObjectOutputStream out)
        throws IOException
    {
    ObjectOutputStream.PutField fields = out.putFields();
    fields.put("taskName", taskName);
    fields.put("est", est);
    fields.put("parentId", parentId);
    fields.put("taskId", taskId);
    fields.put("type",type);
    fields.put("isLeaf",isLeaf);

    fields.put("map",map);
    fields.put("innerId",innerId);
    fields.put("state",state);
    fields.put("manager",manager);
    fields.put("planStartDate",planStartDate);
    fields.put("planFinishDate",planFinishDate);
    fields.put("brief",brief);
    fields.put("actualStartDate",actualStartDate);
    fields.put("actualFinishDate",actualFinishDate);
    out.writeFields();
  }
  private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
    // Each get supplies a default for when the stream lacks that field, such as data written by a
    // class with fewer fields.
    ObjectInputStream.GetField fields = in.readFields();
    taskName = (String)fields.get("taskName","");
    est = (String) fields.get("est","");
    parentId = (String) fields.get("parentId","");
    taskId = (String) fields.get("taskId","");
    type = (String) fields.get("type","");
    isLeaf = (String) fields.get("isLeaf","");
    map = (HashMap)fields.get("map","");
    innerId = (String)fields.get("innerId","");
    state = (String)fields.get("state","");
    manager = (String)fields.get("manager","");
    // Unlike the other strings, the plan dates default to null rather than empty text when absent
    // from the stream.
    planStartDate = (String)fields.get("planStartDate",null);
    planFinishDate = (String)fields.get("planFinishDate",null);
    brief = (String)fields.get("brief","");
    actualStartDate = (java.sql.Date)fields.get("actualStartDate",null);
    actualFinishDate = (java.sql.Date)fields.get("actualFinishDate",null);
  }
  public String getEst() {
    return est;
  }
  public void setEst(String est) {
    this.est = est;
  }
  /**
   * Returns the live map, not a copy, so callers change this node's map directly.
   */
  public HashMap getMap() {
    return map;
  }
  public void setMap(HashMap map) {
    this.map = map;
  }
  public String getTaskName(){
    return taskName;
  }
  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }
  public String getInnerId() {
    return innerId;
  }
  public void setInnerId(String innerId) {
    this.innerId = innerId;
  }
  public String getManager() {
    return manager;
  }
  public void setManager(String manager) {
    this.manager = manager;
  }
  public String getState() {
    return state;
  }
  public void setState(String state) {
    this.state = state;
  }
  public String getPlanStartDate() {
    return planStartDate;
  }
  public void setPlanStartDate(String planStartDate) {
    this.planStartDate = planStartDate;
  }
  public String getPlanFinishDate() {
    return planFinishDate;
  }
  public void setPlanFinishDate(String planFinishDate) {
    this.planFinishDate = planFinishDate;
  }
  public void setBrief(String brief) {
    this.brief = brief;
  }
  public void setActualStartDate(java.sql.Date actualStartDate) {
    this.actualStartDate = actualStartDate;
  }
  public void setActualFinishDate(java.sql.Date actualFinishDate) {
    this.actualFinishDate = actualFinishDate;
  }

   /**
    * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, which a static
    * initializer is allowed to throw.
    */
   static Class classForName(String className)
   {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
