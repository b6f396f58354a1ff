/*
 * A serializable bean that carries one tree node's display data: several string attributes, a
 * vector of functions and a vector of employees, all read and written through plain getters and
 * setters. Two static helpers fill that data from outside sources. getFuncs turns a user's
 * function rows into a '0'/'1' flag string, and getVecEmployee copies a unit's valid employees
 * into a new vector. Serialization goes through serialPersistentFields, writeObject and
 * readObject, which write and read each field by name.
 */
package com.ixnetra.essp.hr.databean;

import com.ixnetra.essp.org.databean.Unit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.Vector;

public class TreeNode implements Serializable
{
    /**
     * Every string field starts as "", so a new node's getters return empty strings, never null.
     */
    private String name  = "";
    private String layer = "";
    private String parentid = "";
    private String isleaf = "";
    private String tag = "";
    private String unitid = "";
    private String index = "";
    /**
     * Both vectors start empty, and their getters return the held vector itself, so changes a
     * caller makes to it change this node; the setters replace the reference.
     */
    private Vector vecFunc = new Vector();
    private String funcs = "";
    private Vector vecEmployee = new Vector();

    public String getIndex(){
        return this.index;
    }

    public void setIndex(String index){
        this.index = index;
    }

    public String getUnitId(){
        return this.unitid;
    }

    public void setUnitId(String unitid){
        this.unitid = unitid;
    }
    public TreeNode()
    {
    }

    public String getName(){
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getLayer(){
        return this.layer;
    }

    public void setLayer(String layer){
        this.layer = layer;
    }

    public String getParentId(){
        return this.parentid;
    }

    public void setParentId(String parentid){
        this.parentid = parentid;
    }

    public String getIsLeaf(){
        return this.isleaf;
    }

    public void setIsLeaf(String isleaf){
        this.isleaf = isleaf;
    }


    public String getTag(){
        return this.tag;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public Vector getVecFunc(){
        return this.vecFunc;
    }

    public void setVecFunc(Vector vecFunc){
        this.vecFunc = vecFunc;
    }

    public String getFuncs(){
        return this.funcs;
    }
    /**
     * Builds a flag string over all valid functions for a user:
     * one character per function, '1' if the user has it, '0' otherwise.
     * Returns null if the lookup fails.
     * **/
    public static String getFuncs(Connection con, String ID)
    {
      String tempString = "";
      String rtnFlag = "";
      // Collects column 2 of each of the user's function rows; duplicates are kept but only
      // membership matters below.
      Vector vecFuncFlag = new Vector();
      ResultSet rs = null;
      PreparedStatement stmt = null;
      String sql = "SELECT * FROM essp_upms_user_fun WHERE USER_ID=?";
      try{
        stmt = con.prepareStatement(sql);
        stmt.setString(1, ID);
        rs = stmt.executeQuery();
        while ( rs.next()) {
          vecFuncFlag.addElement(rs.getString(2));
        }
        // Closing the statement also closes its ResultSet, which is fully read by this point.
        stmt.close();
        // The flag characters follow the iteration order of this map's key set, so a reader must
        // walk the same key order to match each character to its function.
        Map funcMap = Function.getValidFunc(con);
        Object[] AllFunc = funcMap.keySet().toArray();
        // With no rows for the user, every position is '0': three valid functions give "000". With
        // rows, keys [A, B, C] and the user holding only B give "010".
        if(vecFuncFlag.size()!=0){
          int flag = 0;
          for(int i = 0 ; i < AllFunc.length ; i++)
          {
            // Vector.contains uses equals, so a key counts as held only when it equals one of the
            // strings read from column 2.
            if(vecFuncFlag.contains(AllFunc[i])){
              flag = 1;
              rtnFlag = rtnFlag + String.valueOf(flag);
            }
            else {
              flag = 0;
              rtnFlag = rtnFlag + String.valueOf(flag);
            }
          }
          return rtnFlag;
        }
        else {
          for(int i = 0 ; i < AllFunc.length ; i++)
          {
             rtnFlag = rtnFlag + "0";
          }
          return rtnFlag;
        }
      }
      catch(Exception e){
       System.out.println(e.toString());
       // Any failure returns null, while an empty set of valid functions returns "". Callers must
       // tell the two apart.
       return null;
      }
    }
    public void setFuncs(String funcs){
      this.funcs = funcs;
    }
    public Vector getVecEmployee(){
      return this.vecEmployee;
    }
    public void setVecEmployee(Vector vecEmployee){
      this.vecEmployee = vecEmployee;
    }

    public static Vector getVecEmployee(Unit unit)
    {
      Vector vecEmployee = new Vector();
      try{
        // A null unit raises a NullPointerException here, which the catch turns into a null
        // result.
        vecEmployee.addAll(unit.getValidEmployees());
      }
      catch(Exception e){
       System.out.println(e);
       return null;
      }
      return vecEmployee;
    }
    // fields written by writeObject and read by readObject
    private static final ObjectStreamField[] serialPersistentFields =
        {
            new ObjectStreamField("index", stringClassForName(
        "java.lang.String")),
        new ObjectStreamField("unitid", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("name", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("layer", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("parentid", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("isleaf", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("tag", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("vecFunc", vectorClassForName(
            "java.util.Vector")),
        new ObjectStreamField("funcs", stringClassForName(
            "java.lang.String")),
        new ObjectStreamField("vecEmployee", vectorClassForName(
            "java.util.Vector")),
       };

    /**
     * Each name passed to put must appear in serialPersistentFields, or put throws
     * IllegalArgumentException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException{
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("index", index);
        fields.put("unitid", unitid);
        fields.put("name", name);
        fields.put("layer",layer);
        fields.put("parentid", parentid);
        fields.put("isleaf", isleaf);
        fields.put("tag", tag);
        fields.put("vecFunc", vecFunc);
        fields.put("funcs", funcs);
        fields.put("vecEmployee", vecEmployee);
      out.writeFields();
    }

    private void readObject(java.io.ObjectInputStream in)
        throws IOException, ClassNotFoundException{
        // A field missing from the stream takes the default given here: "" for strings but null
        // for the two vectors. So a read node can hold null vectors where a new node holds empty
        // ones.
        ObjectInputStream.GetField fields = in.readFields();
        index = (String) fields.get("index", "");
        unitid = (String) fields.get("unitid", "");
        name = (String) fields.get("name", "");
        layer = (String) fields.get("layer", "");
        parentid = (String) fields.get("parentid", "");
        isleaf = (String) fields.get("isleaf", "");
        tag = (String) fields.get("tag", "");
        vecFunc = (Vector) fields.get("vecFunc", null);
        vecEmployee = (Vector) fields.get("vecEmployee", null);
        funcs = (String)fields.get("funcs", "");
    }

    /**
     * Runs while serialPersistentFields is being initialized, where a checked exception cannot be
     * thrown, so the failure is turned into an Error.
     */
    static Class classForName(java.lang.String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * Cached on the first lookup. After that, the className argument of the two helpers below is
     * ignored and the cached class is returned.
     */
    static Class stringClass;
    static Class vectorClass;

    private static Class stringClassForName(String className) {
      if (stringClass == null) {
        stringClass = classForName(className);
      }
      return stringClass;
    }

    private static Class vectorClassForName(String className) {
      if (vectorClass == null) {
        vectorClass = classForName(className);
      }
      return vectorClass;
    }

}
