/*
 * Represents a department or team whose employees are Emp objects; it is stored through Castor JDO
 * and linked to a parent, a collection of children and a manager role. Status "DELETE" marks a
 * unit, employee or role as out of effect, and the getValid* methods drop such entries.
 * getAllEmployees uses those filters to merge employees by id over the whole valid subtree and
 * records the count in employee_Number. Name and description are converted by BytesConverter on
 * set and converted back on get, and custom serialization moves the fields listed in
 * serialPersistentFields by name.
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
public class Unit_admin implements Serializable {
    private String id;
    private String name;
    private String description;
    /**
     * Overwritten by getAllEmployees with the number of distinct valid employee ids found in this
     * unit and its valid descendants.
     */
    private int employee_Number;
    private int islowest; //是不是最下级部门[0=false].
    private Unit_admin parent;
    /**
     * Holds children of every status; getValidChilds filters out those marked DELETE.
     */
    private Collection childs;

    /**
     * Deserialization skips this initializer and readObject assigns the stream value, which is
     * null if the stream has no employees field.
     */
    private Vector employees = new Vector();
    private Role managerRole;

    /**
     * Class caches read only by the serialPersistentFields initializer; each is loaded by
     * classForName the first time a ternary finds it null.
     */
    static Class stringClass;
    static Class unitAdminClass;
    static Class collectionClass;
    static Class vectorClass;
    static Class roleClass;

    /**
     * Names and types here must match the puts in writeObject and the reads in readObject, or
     * PutField.put and GetField.get throw IllegalArgumentException.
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
            (unitAdminClass == null)
                ? (unitAdminClass =
                    classForName("com.ixnetra.essp.org.databean.Unit_admin"))
                : unitAdminClass),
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
     * Effect flag; "DELETE" is the value that the getValid* filters and getAllUnit exclude.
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
        // setName stored the gb2asc form, so asc2gb converts it back on each read.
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
    	// Stores the converted text, so the serial stream and getName both work with the converted
    	// form.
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
    	// The shallow clone keeps the stored vector intact while entries are dropped; the Emp
    	// objects are the same instances.
    	Vector validEmployees = (Vector)employees.clone();
    	// Iterates backwards so removeElementAt leaves the indexes still to check unchanged;
    	// statuses [DELETE, OK, DELETE] remove index 2, then 0, leaving one element.
    	for(int i=validEmployees.size()-1;i>=0;i--) {
    		Emp employee = (Emp)validEmployees.get(i);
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
        // The local variable hides the field and contains only employees not marked DELETE.
        Vector employees = getValidEmployees();
        

        for (int i = 0; i < employees.size(); i++) {
        	Emp employee = (Emp) employees.get(i);
            allEmployees.put(employee.getId(), employee);
        }

        // Each call to getValidChilds copies and filters childs again, once for the bound and once
        // for the element.
        for (int i = 0; i < getValidChilds().size(); i++) {
            Unit_admin child = (Unit_admin) getValidChilds().get(i);

            // Recurses only into valid children, so everything below a child marked DELETE is left
            // out, even units that are still valid.
            HashMap childemployees = child.getAllEmployees();

            Iterator it = childemployees.keySet().iterator();

            while (it.hasNext()) {
                String employeeID = (String) it.next();

                // Keys are ids, so an employee present in several units is stored once, and the
                // entry from the descendant wins.
                allEmployees.put(employeeID, childemployees.get(employeeID));
            }
        }

        // With own employees X and Y plus a child holding Y and Z, the keys are X, Y, Z, so
        // employee_Number becomes 3, while the child set its own value to 2 during recursion.
        this.setEmployee_Number(allEmployees.size());

        return allEmployees;
    }

    public void setEmployees(Vector employees) {
        this.employees = employees;
    }

    /**
     * @param employee 员工, 相同id的员工已存在时不加入.
     */
    public void addEmployee(Emp employee) {
        // isFind stays true only if no existing member's id equals the new one by Objects.equals
        // (null matches null); only then is the employee added.
        boolean isFind = true;

        for (int i = 0; i < this.employees.size(); i++) {
        	Emp member = (Emp) this.employees.get(i);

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
    public void delEmployee(Emp employee) {
        // Removes the first element equal by Emp.equals, after which the loop removes the first
        // remaining member whose id matches.
        this.employees.removeElement(employee);

        boolean isFind = false;

        for (int i = 0; i < this.employees.size(); i++) {
        	Emp member = (Emp) this.employees.get(i);

            if (Objects.equals(member.getId(), employee.getId())) {
                isFind = true;
                // The break follows the index removal, so at most one id match is removed and no
                // shifted element is skipped.
                this.employees.remove(i);

                break;
            }
        }
    }

    /**
     * @return 父部门.
     */
    public Unit_admin getParent() {
        return parent;
    }

    /**
     * @param parent 父部门.
     */
    public void setParent(Unit_admin parent) {
        this.parent = parent;
    }

    /**
     *
     * @return 生效的父部门
     */
    public Unit_admin getValidParent() {
    	// Null covers both a missing parent and a parent marked DELETE.
    	if(parent==null) return null;
    	if(parent.getStatus().equals("DELETE") ) return null;
    	else return parent;
    }
    
    /**
     * @return 部门主管
     */
    public Role getValidManagerRole() {
    	// Null covers both a missing manager role and one marked DELETE.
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
    	// Returns a new Vector in every case, empty for a null or empty childs, so the caller owns
    	// the result.
    	if(this.childs==null || this.childs.size()==0 ) 
    		return new Vector();
        // Copying any Collection into a Vector allows removal by index without changing childs.
        Vector validChilds = new Vector(this.childs);
        
    	// Reverse order keeps pending indexes valid as elements are removed.
    	for(int i=validChilds.size()-1;i>=0;i--) {    		
    		Unit_admin child = (Unit_admin)validChilds.get(i);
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
     * Puts each declared field by name and writes them in one step; parent and childs are
     * references, so the linked units are serialized too, with cycles resolved by back-references
     * in the stream.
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
            // Assigns childs its own getter's value; any exception is logged and serialization
            // goes on with the current field.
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
     * Fields absent from the stream fall back to the defaults given: "" for id and description, 0
     * for the int fields, null for everything else.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        
        this.id = (String) fields.get("id", "");
        this.name = (String) fields.get("name", null);
        this.description = (String) fields.get("description", "");
        this.employee_Number = fields.get("employee_Number", 0);
        this.islowest = fields.get("islowest", 0);
        this.parent = (Unit_admin) fields.get("parent", null);

        this.childs = (Collection)fields.get("childs",null);
        this.employees = (Vector) fields.get("employees", null);
        this.managerRole = (Role) fields.get("managerRole", null);
        this.status = (String) fields.get("status", null);
    }

    /**
     * Equality rests on the id alone, compared with Objects.equals, so null ids are equal to each
     * other.
     */
    public boolean equals(Object other) {
        if (!(other instanceof Unit_admin)) {
            return false;
        }

        if (!Objects.equals(((Unit_admin) other).getId(), this.id)) {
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
     * Opens a transaction through DBConnection, collects units whose status is not DELETE, then
     * commits and closes. On an exception the trace goes to System.out and whatever was collected
     * so far is returned.
     */
    public static Vector getAllUnit(){
        Vector result =  new Vector();
        try{
            new DBConnection();
            Database db = DBConnection.getDB();
            db.begin();
            OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Unit_admin q where not (q.status=$1)");
            oql.bind("DELETE");
            
            QueryResults queryResults = oql.execute();
            
            while(queryResults.hasMore()) {
                Unit_admin unit = (Unit_admin)queryResults.next();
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
    /**
     * Queries by id with no status filter, so deleted units are found too; exceptions are printed
     * to System.out.
     */
    public static Unit_admin getUnit(String unitID){
        Vector result =  new Vector();
        try{
            new DBConnection();
            Database db = DBConnection.getDB();
            db.begin();
            OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Unit_admin q where q.id=$1");
            oql.bind(unitID);
            
            QueryResults queryResults = oql.execute();
            
            while(queryResults.hasMore()) {
                Unit_admin unit = (Unit_admin)queryResults.next();
                result.add(unit);
            }
            db.commit();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace(System.out);
        }
        return (Unit_admin)result.get(0);
    }
    /*
     * for test
     */
    public static void main(String[] args){
    	// Test entry point that prints the converted name of every unit from getAllUnit.
    	Vector ufs = Unit_admin.getAllUnit();
            for(int i = 0; i < ufs.size(); i++){
               Unit_admin u = (Unit_admin)ufs.get(i);
               System.out.println(u.getName());
            }
    }

    /** 按类名加载类, 找不到时抛出 NoClassDefFoundError.
     */
    static Class classForName(String className) {
        // Turns ClassNotFoundException into NoClassDefFoundError because it runs inside the static
        // initializer of serialPersistentFields, where checked exceptions cannot be thrown.
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
