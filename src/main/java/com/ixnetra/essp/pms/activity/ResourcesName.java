/*
 * Names one resource, either a job level or an employee, chosen by the type string; toString
 * returns the matching name so the object can be shown directly in lists. Serialization goes
 * through an explicit field list: writeObject puts the five String fields by name, readObject
 * reads them back with empty-string defaults, and serialPersistentFields declares those same names
 * and types as the stream form.
 */
package com.ixnetra.essp.pms.activity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class ResourcesName implements Serializable {

    public static String JOBLEVEL = "jobLevel";
    public static String EMPLOYEE = "employee";
    public static int MONTHFACTOR = 30;

    private String jobLevelId = "";
    private String jobLevelName = "";

    private String employeeId = "";
    private String employeeName = "";

    /**
     * Set to JOBLEVEL or EMPLOYEE by setTypeJobLevel or setTypeEmployee; any other value makes
     * toString return an empty string.
     */
    private String type = "";//jobLevel, employee

    public ResourcesName() {

    }

    public static void main(String[] args) {
        new ResourcesName();
    }

    public String getJobLevelId() {
        return jobLevelId;
    }

    public void setJobLevelId(String jobLevelId) {
        this.jobLevelId = jobLevelId;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public void setJobLevelName(String jobLevelName) {
        this.jobLevelName = jobLevelName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeEmployee() {
        this.type = EMPLOYEE;
    }

    public void setTypeJobLevel() {
        this.type = JOBLEVEL;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Names passed to put must match the entries of serialPersistentFields, or put throws
        // IllegalArgumentException.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("jobLevelId", jobLevelId);
        fields.put("jobLevelName", jobLevelName);
        fields.put("employeeId", employeeId);
        fields.put("employeeName", employeeName);
        fields.put("type", type);

        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // fields missing from the stream fall back to ""
        ObjectInputStream.GetField fields = in.readFields();

        jobLevelId = (String) fields.get("jobLevelId", "");
        jobLevelName = (String) fields.get("jobLevelName", "");
        employeeId = (String) fields.get("employeeId", "");
        employeeName = (String) fields.get("employeeName", "");
        type = (String) fields.get("type", "");
    }

    /**
     * Caches the String class for the array below; static initialisation runs in order, so it is
     * null for the first entry and reused after that.
     */
    static Class stringClass;

    /**
     * Defines the serialized form as these five String fields, separate from the instance fields
     * declared above; renaming an entry changes the stream form and must be matched in writeObject
     * and readObject.
     */
    private static final ObjectStreamField[] serialPersistentFields =
        new ObjectStreamField[] {
        new ObjectStreamField("jobLevelId",
                              (stringClass == null) ?
                              (stringClass = loadClass("java.lang.String")) :
                              stringClass),
        new ObjectStreamField("jobLevelName",
                              (stringClass == null) ?
                              (stringClass = loadClass("java.lang.String")) :
                              stringClass),
        new ObjectStreamField("employeeId",
                              (stringClass == null) ?
                              (stringClass = loadClass("java.lang.String")) :
                              stringClass),
        new ObjectStreamField("employeeName",
                              (stringClass == null) ?
                              (stringClass = loadClass("java.lang.String")) :
                              stringClass),
        new ObjectStreamField("type",
                              (stringClass == null) ?
                              (stringClass = loadClass("java.lang.String")) :
                              stringClass)
    };

    public String toString(){
      String name = "";
      // A null type, which setType(null) allows, throws NullPointerException here.
      if(this.getType().equals(ResourcesName.JOBLEVEL)){
          name = this.getJobLevelName();
      }else if(this.getType().equals(ResourcesName.EMPLOYEE)){
          name = this.getEmployeeName();
      }
      return name;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * method can be called inside a static field initialiser.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
