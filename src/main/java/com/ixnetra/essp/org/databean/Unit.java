/*
 * Models a department or team as a serializable bean persisted through Castor JDO, linked to a
 * parent unit, a collection of child units, a vector of employees and a manager role. Each of
 * these carries a status string, and the value "DELETE" marks an entry as no longer in effect. The
 * getValid* methods filter that marker out, and getAllEmployees walks the valid child tree
 * recursively, merging employees by id and storing the total in employee_Number. Name and
 * description go through BytesConverter on every set and get, so writeObject and readObject carry
 * the converted form unchanged.
 */
package com.ixnetra.essp.org.databean;

import com.ixnetra.essp.common.util.BytesConverter;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

/**
 * 部门或班组.
 */
public class Unit implements Serializable {
    private String id;
    private String name;
    private String description;
    /**
     * Holds whatever was last set; getAllEmployees overwrites it with the count of distinct valid
     * employee ids in this unit and its valid descendants.
     */
    private int employee_Number;
    private int islowest; //是不是最下级部门[0=false].
    private Unit parent;
    /**
     * All child units whatever their status; getValidChilds gives only those not marked DELETE.
     */
    private Collection childs;

    /**
     * Starts empty only for constructed instances: field initializers do not run on
     * deserialization, so readObject replaces it with the stream value, which is null when the
     * stream lacks the field.
     */
    private Vector employees = new Vector();
    private Role managerRole;

    /**
     * Class caches used only while building serialPersistentFields; each stays null until the
     * first ternary that needs it loads it through classForName, and later entries reuse it.
     */
    static Class stringClass;
    static Class unitClass;
    static Class collectionClass;
    static Class vectorClass;
    static Class roleClass;

    /**
     * Fixes the serial form by name and type; every name here must match the PutField puts in
     * writeObject and the GetField reads in readObject, otherwise those calls throw
     * IllegalArgumentException.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
        new ObjectStreamField("id",
            (stringClass == null)
                ? (stringClass = classForName("java.lang.String"))
                : stringClass),
        new ObjectStreamField("name",
            (stringClass == null)
                ? (stringClass = classForName("java.lang.String"))
                : stringClass),
        new ObjectStreamField("description",
            (stringClass == null)
                ? (stringClass = classForName("java.lang.String"))
                : stringClass),
        new ObjectStreamField("employee_Number", int.class),
        new ObjectStreamField("islowest", int.class),
        new ObjectStreamField("parent",
            (unitClass == null)
                ? (unitClass =
                    classForName("com.ixnetra.essp.org.databean.Unit"))
                : unitClass),
        new ObjectStreamField("childs",
            (collectionClass == null)
                ? (collectionClass = classForName("java.util.Collection"))
                : collectionClass),
        new ObjectStreamField("employees",
            (vectorClass == null)
                ? (vectorClass = classForName("java.util.Vector"))
                : vectorClass),
        new ObjectStreamField("managerRole",
            (roleClass == null)
                ? (roleClass =
                    classForName("com.ixnetra.essp.org.databean.Role"))
                : roleClass),
        new ObjectStreamField("status",
            (stringClass == null)
                ? (stringClass = classForName("java.lang.String"))
                : stringClass)};
    /**
     * Effect flag; "DELETE" is the value that the getValid* filters and getAllUnit treat as
     * removed.
     */
    private String status;
    
    public int getEmployee_Number() {
        return employee_Number;
    }

    public String getId() {
        return id;
    }

    /**
     * @return 部门名称.
     */
    public String getName() {
        // The field holds the gb2asc form written by setName, so every read converts it back with
        // asc2gb.
        return BytesConverter.asc2gb(name);
    }
    
    /**
     * 得到部门简介
     * @return String
     */
    public String getDescription() {
        return BytesConverter.asc2gb(description);
    }
    
    /**
     * 设置部门简介
     * @param _description String
     */
    public void setDescription(String _description) {
    	this.description = BytesConverter.gb2asc(_description);
    }

    public void setEmployee_Number(int Employee_Number) {
        this.employee_Number = Employee_Number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String _name) {
    	// Converts before storing, which is why getName must convert back and why the serial
    	// stream holds the converted text.
    	this.name = BytesConverter.gb2asc(_name);
    }

    public Vector getEmployees() {
        return employees;
    }

    /**
     *
     * @return 只取生效的员工
     */
    public Vector getValidEmployees() {
    	// Vector.clone is a shallow copy, so filtering never removes entries from the stored
    	// vector, while the Employee objects themselves stay shared.
    	Vector validEmployees = (Vector)employees.clone();
    	// Walks from the end so that removeElementAt does not shift indexes still to visit;
    	// statuses [OK, DELETE, DELETE] remove index 2, then 1, leaving one element.
    	for(int i=validEmployees.size()-1;i>=0;i--) {
    		Employee employee = (Employee)validEmployees.get(i);
    		if(employee.getStatus().equals("DELETE") ) {
    			validEmployees.removeElementAt(i);
    		}
    	}    	
    	return validEmployees;
    }
    
    /**
     * @return 再所有部门中找出所有人员.
     */
    public HashMap getAllEmployees() {
        HashMap allEmployees = new HashMap();
        // This local shadows the field, so only employees not marked DELETE are collected.
        Vector employees = getValidEmployees();
        

        for (int i = 0; i < employees.size(); i++) {
            Employee employee = (Employee) employees.get(i);
            allEmployees.put(employee.getId(), employee);
        }

        // getValidChilds builds a new filtered Vector on every call, so this loop rebuilds it for
        // each bound check and each get.
        for (int i = 0; i < getValidChilds().size(); i++) {
            Unit child = (Unit) getValidChilds().get(i);

            // Recursion goes through valid children only, so a child marked DELETE is skipped
            // along with its whole subtree, even if its descendants are valid.
            HashMap childemployees = child.getAllEmployees();

            Iterator it = childemployees.keySet().iterator();

            while (it.hasNext()) {
                String employeeID = (String) it.next();

                // Merging by id counts an employee in several units once; the descendant's object
                // replaces any already stored under that id.
                allEmployees.put(employeeID, childemployees.get(employeeID));
            }
        }

        // Side effect on every unit visited: own employees A and B plus one child holding B and C
        // give keys A, B, C and set employee_Number to 3, while the child's own value becomes 2.
        this.setEmployee_Number(allEmployees.size());

        return allEmployees;
    }

    public void setEmployees(Vector employees) {
        this.employees = employees;
    }

    /**
     * @param employee 员工, 相同id的员工已存在时不加入.
     */
    public void addEmployee(Employee employee) {
        // isFind ends true only when no current member has the same id by Objects.equals, where
        // two null ids also match; only then is the employee appended.
        boolean isFind = true;

        for (int i = 0; i < this.employees.size(); i++) {
            Employee member = (Employee) this.employees.get(i);

            if (Objects.equals(member.getId(), employee.getId())) {
                isFind = false;

            }
            
        }

        if (isFind) {
            this.employees.addElement(employee);
        }

    }

    /**
     * @param employee 要删除的员工
     */
    public void delEmployee(Employee employee) {
        // First removes the first element equal to the argument by its equals method; the loop
        // below then also removes the first remaining member with the same id.
        this.employees.removeElement(employee);

        boolean isFind = false;

        for (int i = 0; i < this.employees.size(); i++) {
            Employee member = (Employee) this.employees.get(i);

            if (Objects.equals(member.getId(), employee.getId())) {
                isFind = true;
                // Removing by index shifts later elements left, so the break both stops the scan
                // and limits this pass to one removal.
                this.employees.remove(i);

                break;
            }
        }
    }

    /**
     * @return 父部门.
     */
    public Unit getParent() {
        return parent;
    }

    /**
     * @param parent 父部门.
     */
    public void setParent(Unit parent) {
        this.parent = parent;
    }

    /**
     *
     * @return 生效的父部门
     */
    public Unit getValidParent() {
    	// Returns null both when there is no parent and when the parent is marked DELETE, so a
    	// caller cannot tell the two cases apart.
    	if(parent==null) return null;
    	if(parent.getStatus().equals("DELETE") ) return null;
    	else return parent;
    }
    
    /**
     * @return 部门主管
     */
    public Role getValidManagerRole() {
    	// As with the parent, a missing role and a role marked DELETE both yield null.
    	if(managerRole==null) return null; 
    	if(managerRole.getStatus().equals("DELETE")) return null;
    	return managerRole;
    }
    
    /**
     * @return 是不是最下级部门.[0=false]
     */
    public int getIslowest() {
        return islowest;
    }

    /**
     * @param islowest 是不是最下级部门[0=false]
     */
    public void setIslowest(int islowest) {
        this.islowest = islowest;
    }

    /**
    * @return Vector 不是得到所有的，而是生效的.
    */
    public Vector getValidChilds() {
    	// Always returns a new Vector, empty when childs is null or empty, so callers may change
    	// the result without touching childs.
    	if(this.childs==null || this.childs.size()==0 ) 
    		return new Vector();
        // Copies whatever Collection setChilds received into a Vector so that entries can be
        // removed by index.
        Vector validChilds = new Vector(this.childs);
        
    	// Walks from the end so removals do not shift indexes not yet checked.
    	for(int i=validChilds.size()-1;i>=0;i--) {    		
    		Unit child = (Unit)validChilds.get(i);
    		if(child.getStatus().equals("DELETE") ) {
    			validChilds.removeElementAt(i);
    		}
    	}
       
        return validChilds;
        
    }

    /**
     * @return Collection 得到所有的子部门.有效无效均有
     */
    public Collection getChilds() {
        return childs;
    }

    /**
     * @param childs 生效及不生效的所有子部门
     */
    public void setChilds(Collection childs) {
        this.childs = childs;
    }

    /**
     * Writes the fields listed in serialPersistentFields by name; parent and childs are object
     * references, so one unit drags its linked parents and children into the stream, and the
     * stream's back-references handle the parent-child cycles.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();

        fields.put("id", id);
        fields.put("name", name);
        fields.put("description", description);
        fields.put("employee_Number", employee_Number);
        fields.put("islowest", islowest);

        if (this.parent != null) {
        }

        fields.put("parent", parent);

        try{
            // Reassigns childs through its own getter; an exception there is only logged, and the
            // current value is still written.
            this.childs = this.getChilds();
        }catch(Exception e){
            Log.writeDebug(1000, e);
        }
        if(this.childs != null){
            if(this.childs.size() > 0){
            }
        }

        fields.put("childs", this.childs);
        fields.put("employees", employees);
        fields.put("managerRole", managerRole);
        fields.put("status", status);
        out.writeFields();
    }

    /**
     * Reads by name, so a stream missing a field gets the default shown here: an empty string for
     * id and description, 0 for the ints and null for the rest.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        
        this.id = (String) fields.get("id", "");
        this.name = (String) fields.get("name", null);
        this.description = (String) fields.get("description", "");
        this.employee_Number = fields.get("employee_Number", 0);
        this.islowest = fields.get("islowest", 0);
        this.parent = (Unit) fields.get("parent", null);

        this.childs = (Collection)fields.get("childs",null);
        this.employees = (Vector) fields.get("employees", null);
        this.managerRole = (Role) fields.get("managerRole", null);
        this.status = (String) fields.get("status", null);
    }

    /**
     * Compares only ids, through Objects.equals, so two units with null ids are equal; no other
     * field takes part.
     */
    public boolean equals(Object other) {
        if (!(other instanceof Unit)) {
            return false;
        }

        if (!Objects.equals(((Unit) other).getId(), this.id)) {
            return false;
        }

        return true;
    }
    /**
     * @return 生效标志
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status 生效标志
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * @return 部门主管角色
     */
    public Role getManagerRole() {
        return managerRole;
    }

    /**
     * @param managerRole 部门主管角色
     */
    public void setManagerRole(Role managerRole) {
        this.managerRole = managerRole;
    }
    /**
     * Runs one Castor transaction through DBConnection and collects every unit whose status is not
     * DELETE. An exception is printed to System.out and the units read before it are still
     * returned, so an empty Vector can mean either no units or a failure.
     */
    public static Vector getAllUnit(){
        Vector result =  new Vector();
        try{
            new DBConnection();
            Database db = DBConnection.getDB();
            db.begin();
            OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Unit q where not (q.status=$1)");
            oql.bind("DELETE");
            
            QueryResults queryResults = oql.execute();
            
            while(queryResults.hasMore()) {
                Unit unit = (Unit)queryResults.next();
                result.add(unit);
            }
            db.commit();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace(System.out);
        }
        return result;
    }
    public static Unit getUnit(String unitID){
        Vector result =  new Vector();
        try{
            new DBConnection();
            Database db = DBConnection.getDB();
            db.begin();
            // No status filter here, so a unit marked DELETE is still found by its id.
            OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Unit q where q.id=$1");
            oql.bind(unitID);
            
            QueryResults queryResults = oql.execute();
            
            while(queryResults.hasMore()) {
                Unit unit = (Unit)queryResults.next();
                result.add(unit);
            }
            db.commit();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace(System.out);
        }
        // Returns null when no unit has this id or the query
        // failed; with several matches only the first is returned.
        if (result.isEmpty()) {
            return null;
        }
        return (Unit)result.get(0);
    }
    /*
     * for test
     */
    public static void main(String[] args){
            // Manual check that prints the converted name of each unit returned by getAllUnit.
            Vector ufs = Unit.getAllUnit();
            for(int i = 0; i < ufs.size(); i++){
               Unit u = (Unit)ufs.get(i);
               System.out.println(u.getName());
            }
    }

    /** 按类名加载类, 找不到时抛出 NoClassDefFoundError.
     */
    static Class classForName(String className) {
        // Wraps the checked ClassNotFoundException in an Error because the caller is the static
        // initializer of serialPersistentFields, which cannot throw checked exceptions.
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
