/*
 * Runs ad hoc Castor JDO checks against the organization, project and CRM beans, then prints or
 * logs what they find. Each test builds a DBConnection, takes a Database from
 * DBConnection.getDB(), and brackets its work between begin() and commit() followed by close().
 * Exceptions are printed to System.out. Some results are also written out with Java serialization
 * to fixed file paths or stored in a SessionVarUtil. main runs only testSession.
 */
package com.ixnetra.essp.common.util;

import com.ixnetra.essp.crm.databean.ProjectProblem;
import com.ixnetra.essp.org.databean.AssignedEmployee;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.org.databean.Unit;
import com.ixnetra.essp.project.databean.Project;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class JDOTest {
  /**
   * Holds the Unit Class object. loadClass fills it on first use, and each later db.load for units
   * reuses it.
   */
  static Class unitClass;
  /**
   * The same lazy cache for the Role class, used only by updateManagerRole.
   */
  static Class roleClass;

  public void testResource() {
    // getResource returns null when the classpath root can't be resolved, and toString then
    // throws.
    System.out.println(getClass().getResource("/").toString());
  }

  public void testJDO() {
    // Every test constructs a DBConnection before calling the static getDB.
    new DBConnection();
    try {
      Database db = DBConnection.getDB();
      db.begin();
      Unit unit = null;
      OQLQuery oql = db.getOQLQuery(
          "select u from com.ixnetra.essp.org.databean.Unit u where u.id=$1");
      // $1 takes "0", so this prints the headcount of each unit whose id is "0".
      oql.bind("0");
      QueryResults results = oql.execute();
      while (results.hasMore()) {
        unit = (Unit) results.next();
        System.out.println("Unit's headcount=" + unit.getAllEmployees().size());
      }

      db.commit();
      db.close();
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }

  public static void testObjectStream() {
    new DBConnection();
    try {
     FileOutputStream fos=new FileOutputStream("D:/devuser/cvs_client/organization/testobj.dat");
     ObjectOutputStream oos=new ObjectOutputStream(fos);
      Database db = DBConnection.getDB();
      db.begin();
      Role role = null;
      OQLQuery oql = db.getOQLQuery(
          "select u from com.ixnetra.essp.org.databean.Role u");
      QueryResults results = oql.execute();
      while (results.hasMore()) {
        role = (Role) results.next();
        System.out.println("role's name="+role.getName());
        // Each Role goes through Java serialization, so Role must be Serializable or writeObject
        // throws. The flush pushes each object to the file as soon as it is written.
        oos.writeObject(role);
        oos.flush();
      }

      db.commit();
      db.close();
      // The object stream is closed before the file stream beneath it.
      oos.close();
      fos.close();
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }


  public void createUnit(Database db) throws Exception {
  }

  public void testEmployee() {
    try {
  new DBConnection();
  Database db = DBConnection.getDB();
  db.begin();
  Vector employees = new Vector();
  OQLQuery oql = db.getOQLQuery("select e from com.ixnetra.essp.org.databean.Employee e where not ( e.status=$1 )");
  // Only employees whose status is not "DELETE" are counted.
  oql.bind("DELETE");
  QueryResults results = oql.execute();
  while (results.hasMore()) {
    employees.add(results.next());
  }
  System.out.println(employees.size());
  db.commit();
  db.close();
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }


public void testTree() {
    try {
      new DBConnection();
      Database db = DBConnection.getDB();
      db.begin();
      Unit root = null;
      Unit parent = null;
      // The conditional loads the Unit class once and caches it in unitClass. db.load then fetches
      // the unit with primary key "0".
      root = (Unit) db.load(unitClass == null ? (unitClass = loadClass("com.ixnetra.essp.org.databean.Unit")) : unitClass, "0");
      Vector childs = root.getValidChilds();
      System.out.println(childs.size());
      db.commit();
      db.close();
    }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
}
public static void creatProjectProblem(){
            try {
      new DBConnection();
      Database db = DBConnection.getDB();
      Unit prj = null;
      db.begin();
      // Loads unit "9" inside the transaction. A missing id throws, and then no problem record is
      // created.
      prj = (Unit) db.load(unitClass == null ? (unitClass = loadClass("com.ixnetra.essp.org.databean.Unit")) : unitClass, "9");
      Unit  prj2 = new Unit();
      prj2.setId(prj.getId());
      prj2.setName(prj.getName());
      ProjectProblem projectProblem = new ProjectProblem();
     projectProblem.setId("PP00000001");
       projectProblem.setPrj_id("6");
      // The problem gets a fixed id "PP00000001" and project id "6", so running this again tries
      // to create the same id a second time.
      db.create(projectProblem);
      db.commit();
      db.close();
     }
    catch (Exception e) {
                e.printStackTrace(System.out);
           }
}
public static void  findPP(){
            try {
      new DBConnection();
      Database db = DBConnection.getDB();
      Unit prj = null;
      db.begin();

      OQLQuery oql = db.getOQLQuery(
           "select e from com.ixnetra.essp.crm.databean.ProjectProblem e");

 QueryResults results = oql.execute();
 while (results.hasMore()){

 // The results are only walked, not kept, so each ProjectProblem is loaded and then dropped.
 results.next();

  };
     db.commit();
     db.close();
   }
    catch (Exception e) {
      e.printStackTrace(System.out);
    }
}
public static void  findEmp(){
  String LoginName = "cust";
  try {
    new DBConnection();
    Database db = DBConnection.getDB();
    db.begin();

    OQLQuery oql = db.getOQLQuery(
        "select u from com.ixnetra.essp.org.databean.Employee u where u.login_name = $1"
        );
    oql.bind(LoginName);
    QueryResults results = oql.execute();
       // hasMore is checked once before the loop to log whether any employee has the login name
       // "cust".
       if (!results.hasMore()) {
         Log.writeDebug(1000, "No,I can't find record from db by login_name=[" + LoginName + "]");
       }
       else {
         Log.writeDebug(1000, "Yes,I can find record from db by login_name=[" + LoginName + "]");
       }

    while (results.hasMore()){

  Employee ep = (Employee)results.next();

   };
      db.commit();
      db.close();
    }
     catch (Exception e) {

       Log.writeDebug(1000,e);
         e.printStackTrace(System.out);
       }
}
public  static void QueryDB(){
  try {
    Log.writeDebug(1000, "query db");
    new DBConnection();
    Database db = DBConnection.getDB();
    db.begin();

    HashMap units = new HashMap();
    OQLQuery oql = db.getOQLQuery(
        "select e from com.ixnetra.essp.org.databean.Unit e ");
    QueryResults results = oql.execute();
    while (results.hasMore()) {
      Unit unit = (Unit) results.next();
System.out.println(unit.getId());
      // Units are keyed by id, and a repeated id replaces the earlier entry, so the logged size
      // counts distinct ids.
      units.put(unit.getId(), unit);
    }
   Log.writeDebug(1000,"get unit'size="+units.size());

    HashMap employees = new HashMap();
    oql = db.getOQLQuery(
        "select e from com.ixnetra.essp.org.databean.Employee e where not ( e.status=$1 )");
    oql.bind("DELETE");
    results = oql.execute();
    while (results.hasMore()) {
      Employee employee = (Employee) results.next();
      employees.put(employee.getId(), employee);
    }
    Log.writeDebug(1000,"get employee'size="+employees.size());

    HashMap roles = new HashMap();
    oql = db.getOQLQuery("select e from com.ixnetra.essp.org.databean.Role e where not ( e.status=$1 )");
    oql.bind("DELETE");
    results = oql.execute();
    while (results.hasMore()) {
      Role role = (Role) results.next();
      roles.put(role.getId(), role);
    }
   Log.writeDebug(1000,"get role'size="+roles.size());

    HashMap assignedEmployees = new HashMap();
    oql = db.getOQLQuery("select e from com.ixnetra.essp.org.databean.AssignedEmployee e");
    results = oql.execute();
    while (results.hasMore()) {
      AssignedEmployee assignedEmployee = (AssignedEmployee) results.next();
      // The key joins the unit, employee and role ids with "@". One employee holding two roles in
      // the same unit therefore gets two entries. For example, unit "U1", employee "E7" and role
      // "4" give "U1@E7@4".
      assignedEmployees.put(assignedEmployee.getUnit_id() +
                            "@" + assignedEmployee.getEmployee_id() + "@" +
                            assignedEmployee.getRole_id(),
                            assignedEmployee);
    }
   Log.writeDebug(1000,"get assignedEmployee'size="+assignedEmployees.size());

   db.commit();
   db.close();
  }
  catch (Exception e) {

    Log.writeDebug(1000,e.getMessage());
    e.printStackTrace(System.out);
  }
}

public static void updateManagerRole() {
try{
  // The Unit and Role built here are plain objects, not loaded ones. They only carry the ids to
  // apply.
  Unit unit=new Unit();
  unit.setId("UNIT00000094");

  Role managerRole=new Role();
  managerRole.setId("4");
  unit.setManagerRole(managerRole);

  new DBConnection();
  Database db = DBConnection.getDB();
  db.begin();


  Unit updateUnit = null;


  // A manager role is set above, so as written the else branch is the one that runs.
  if (unit.getManagerRole() == null) {
    Log.writeDebug(1000, "set managerRole to null");
    updateUnit = (Unit) db.load(unitClass == null ? (unitClass = loadClass("com.ixnetra.essp.org.databean.Unit")) : unitClass, unit.getId());
    updateUnit.setManagerRole(null);
  }
  else {
    Log.writeDebug(1000, "set managerRole to " + unit.getManagerRole().getId());
    // The role and unit are loaded inside the transaction, so commit writes the association set on
    // the loaded unit.
    managerRole = (Role) db.load(roleClass == null ? (roleClass = loadClass("com.ixnetra.essp.org.databean.Role")) : roleClass, unit.getManagerRole().getId());
    updateUnit = (Unit) db.load(unitClass == null ? (unitClass = loadClass("com.ixnetra.essp.org.databean.Unit")) : unitClass, unit.getId());
    updateUnit.setManagerRole(managerRole);
  }
  db.commit();
  db.close();
}
catch (Exception e){
  e.printStackTrace(System.out);
}
}
public static void testPrj(){
try{
  Project pe = null;
  new DBConnection();
  Database db = DBConnection.getDB();
  db.begin();
  OQLQuery oql = db.getOQLQuery(
      "select p from com.ixnetra.essp.project.databean.Project p where p.Unit.id=$1");
  oql.bind("UNIT00000165");
  QueryResults results = oql.execute();
  if (results.hasMore()) {
    // Only the first project of unit "UNIT00000165" is kept. With none, null is printed.
    pe = (Project) results.next();
  }
  System.out.print(pe);
  db.commit();
  db.close();

  }catch(Exception e){e.printStackTrace();}

}
public static void testSession(){
  try{
   SessionVarUtil util = new SessionVarUtil();
    Object emp = null;

    Unit unit = null;

    Log.writeDebug(1000, "query db");

    new DBConnection();

    Database db = DBConnection.getDB();

    db.begin();

    OQLQuery oql = db.getOQLQuery(
        "select e from com.ixnetra.essp.project.databean.Project e ");
    QueryResults results = oql.execute();
    if (results.hasMore()) {
      // Only the first Project is taken, or null when there are none.
      emp = results.next();
    }


    db.commit();
    db.close();
    // The session id must be set before setValue, which stores the object under "emp" for that
    // session.
    util.setSessionID("yyyytest");

    try {
      util.setValue("emp",emp);

    }
    catch (RemoteException re) {
      // setValue declares RemoteException, and the cause held in its detail field is what gets
      // printed.
      re.detail.printStackTrace();
    }
  }catch(Exception e){e.printStackTrace();}
}
public static void testFile(){
  try{
    Employee emp = null;

    Unit unit = null;

    Log.writeDebug(1000, "query db");

    new DBConnection();

    Database db = DBConnection.getDB();

    db.begin();

    OQLQuery oql = db.getOQLQuery(
        "select e from com.ixnetra.essp.org.databean.Unit e ");
    QueryResults results = oql.execute();
    if (results.hasMore()) {
      unit = (Unit) results.next();
      System.out.println(unit.getId());
    }


    db.commit();
    db.close();

    FileOutputStream fos= new FileOutputStream("d:/test.dat");
    ObjectOutputStream oos = new ObjectOutputStream(fos);
    // If no unit exists, unit stays null and a null reference is written.
    oos.writeObject(unit);
    oos.flush();
    oos.close();
    fos.close();

  }catch(Exception e){e.printStackTrace();}

}

  public static void main(String[] args) {
    // The instance is discarded; only the static testSession runs.
    new JDOTest();
    testSession();
  }
  static Class loadClass(String name) {
    // Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline lazy
    // loads need no checked-exception handling.
    try {
      return Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
