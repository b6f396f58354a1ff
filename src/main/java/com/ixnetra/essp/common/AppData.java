/*
 * Keeps static in-memory copies of the menu tree, roles, employees, units, projects and role
 * assignments, each read with a Castor JDO OQL query; the role, employee, unit and project queries
 * skip rows whose status or open mark is DELETE. flushAppAll runs every loader in one transaction
 * and sets init, and most getters call it while init is still false. Each loader takes an already
 * open Database, so a caller can group several in one transaction, while the no-argument flush
 * variants open, commit and close their own. getMenuRoot reloads only the menu and only when it is
 * null, and getEmployeesTbl reloads everything on every call.
 */
package com.ixnetra.essp.common;

import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.org.databean.AssignedEmployee;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.org.databean.Role;
import com.ixnetra.essp.org.databean.Unit;
import com.ixnetra.essp.project.databean.Project;
import com.ixnetra.essp.system.databean.Menu;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class AppData {
    protected static Menu appMenuRoot;
    /**
     * The volatile maps are replaced whole by the flush methods, so a reader in another thread
     * sees either the complete old map or the complete new one.
     */
    protected static volatile HashMap appRoles;
    protected static volatile HashMap projectTbl;
    protected static volatile HashMap projOrgTbl;
    private static volatile HashMap orgProjTbl;
    protected static Unit unitRoot;				//要设定到级联根
    protected static volatile HashMap orgMap;
    protected static volatile HashMap employeesTbl;
    protected static volatile List roleAssignList;

    /**
     * Set only when flushAppAll gets through all six loads; the lazy getters test it, and the
     * single-cache flush methods never change it.
     */
    private static boolean init=false;
    /**
     * Returns the IDs of every ancestor of each menu node whose ID is in funcs, without duplicates
     * and in no fixed order; for a tree A > B > C with funcs holding only C it returns A and B but
     * not C. appMenuRoot must already be loaded, because this method does not load it.
     */
    static Vector getFuncsAncestor(Vector funcs)
    {
        HashSet foresSet = new HashSet();
        for (Enumeration enumeration = appMenuRoot.depthFirstEnumeration(); enumeration.hasMoreElements(); )
        {
            Menu item = (Menu) enumeration.nextElement();
            String itemId = item.getSysFuncID();

            if (funcs.contains(itemId))
            { // 看结点是否在功能范围内
                Menu itemParent = item.getParent();
                while (itemParent != null)
                {
                    foresSet.add(itemParent.getSysFuncID());
                    itemParent = itemParent.getParent();
                }
            }
        }
        Vector vRtn = new Vector(foresSet.size());
        vRtn.addAll(foresSet);
        return vRtn;
    }

    /**
     * Reloads every cache: menu, employees, roles, units, role assignments and projects. The
     * transaction is rolled back because it only reads. Any exception is printed and the caches are
     * left partly refreshed (and are loaded again at the next guarded get).
     */
    public static synchronized void flushAppAll(){

        new DBConnection();

        try {
            Database db = DBConnection.getDB();
            db.begin();

            flushAppMenuRoot(db);
            flushAppEmployees(db);
            flushAppRoles(db);
            flushAppUnits(db);
            flushAppRoleAssigns(db);
            flushAppProjects(db);
            init = true;
                  db.rollback();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace( System.out );
        }
    }

    /**
     * Every flush method fills a new collection and then replaces the field with it, so readers
     * never see a cleared or partly filled one; references handed out earlier keep the old contents.
     */
    public static void flushAppRoleAssigns(Database db)
            throws Exception
    {
        List roleAssignList = new Vector(200);

        //系统数据
        OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.AssignedEmployee ae ");

        QueryResults results = oql.execute();
        while(results.hasMore()){
            AssignedEmployee assign = (AssignedEmployee)results.next();
            roleAssignList.add(assign);
        }
        AppData.roleAssignList = roleAssignList;

    }

    public static void flushAppUnits(Database db)
            throws Exception
    {
        HashMap orgMap = new HashMap();

        OQLQuery oql = db.getOQLQuery("select q from com.ixnetra.essp.org.databean.Unit q where not (q.status=$1)");
        oql.bind("DELETE");

        QueryResults results = oql.execute();
        while(results.hasMore()){
            Unit unit = (Unit)results.next();
            orgMap.put(unit.getId(),unit);

            // Unlike the maps, unitRoot is assigned inside the loop: if several units have no
            // parent the last one read wins, and if none do, unitRoot keeps its earlier value.
            if(unit.getParent()==null){
                unitRoot = unit;
            }
        }
        AppData.orgMap = orgMap;

    }

    public static void flushAppProjects(Database db)
            throws Exception
    {

        HashMap projectTbl = new HashMap();
        HashMap projOrgTbl = new HashMap();
        HashMap orgProjTbl = new HashMap();

        OQLQuery oql = db.getOQLQuery("select p from com.ixnetra.essp.project.databean.Project p where not(OpenMk=$1)" );
        oql.bind("DELETE");

        QueryResults results = oql.execute();
        while(results.hasMore()){
            Project proj = (Project)results.next();
            projectTbl.put(proj.getId(),proj);

            Unit aUnit = proj.getUnit();
            if(aUnit!=null){
                projOrgTbl.put(proj.getId(),aUnit);
                // orgProjTbl holds one project per unit, so when two projects share a unit the one
                // read later replaces the other; projects without a unit appear only in
                // projectTbl.
                orgProjTbl.put(aUnit.getId(),proj);
            }
        }
        AppData.projectTbl = projectTbl;
        AppData.projOrgTbl = projOrgTbl;
        AppData.orgProjTbl = orgProjTbl;
    }

    public static void flushAppEmployees(Database db)
            throws Exception
    {
        HashMap newEmployeesTbl = new HashMap();

        OQLQuery oql = db.getOQLQuery("select e from com.ixnetra.essp.org.databean.Employee e where not(status=$1)");
        oql.bind("DELETE");

        QueryResults results = oql.execute();
        while(results.hasMore()){
            Employee employee = (Employee)results.next();
            newEmployeesTbl.put(employee.getId(),employee);
        }
        employeesTbl = newEmployeesTbl;

    }

    /**
     * Loads only the menu, and only while it is null; it does not set init, so a later guarded
     * getter still triggers a full load.
     */
    public static Menu getMenuRoot() {
        if(appMenuRoot==null)
            flushAppMenuRoot();

        return appMenuRoot;
    }
    public static void flushAppMenuRoot()
    {
        new DBConnection();
        try {
            Database db = DBConnection.getDB();
            db.begin();
                   flushAppMenuRoot(db);
            db.commit();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace( System.out );
        }
    }

    public static void flushAppMenuRoot(Database db)
            throws Exception
    {
          //菜单
        OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.system.databean.Menu ae where SysFuncID=$1 ");
        oql.bind("M000000000");

        QueryResults results = oql.execute();
        // If no menu row has the fixed root ID, appMenuRoot keeps its previous value, which is
        // null before the first successful load.
        if(results.hasMore()){
            appMenuRoot = (Menu)results.next();
        }

    }

    public static HashMap getAppRoles() {
        if(!init)
            flushAppAll();

        return appRoles;
    }
    public static void flushAppRoles()
    {
        new DBConnection();
        try {
            Database db = DBConnection.getDB();
            db.begin();
                 flushAppRoles(db);
            db.commit();
            db.close();
        }
        catch(Exception e){
            e.printStackTrace( System.out );
        }
    }

    public static void flushAppRoles(Database db)
            throws Exception
    {
        HashMap hmRoles=new HashMap();

        //角色
        OQLQuery oql = db.getOQLQuery("select ae from com.ixnetra.essp.org.databean.Role ae where (status!=$1)");
        oql.bind("DELETE");

        QueryResults results = oql.execute();
        while(results.hasMore()){
            Role role = (Role)results.next();
            hmRoles.put(role.getId(),role);
        }
        appRoles = hmRoles;

    }

    /**
     * An instance method, unlike the static getMenuRoot, and while init is false it loads every
     * cache rather than just the menu.
     */
    public Menu getAppMenuRoot(){
        if(!init)
            flushAppAll();

        return appMenuRoot;
    }

    public static HashMap getEmployeesTbl(){
            // Runs without the init check: each call reloads all six caches under the class lock,
            // not only the employees.
            flushAppAll();
        return employeesTbl;
    }

    public static HashMap getOrgMap(){
        if(!init)
            flushAppAll();

        return orgMap;
    }
    public static HashMap getOrgProjTbl() {
        if(!init)
            flushAppAll();

        return orgProjTbl;
    }

    public static HashMap getProjectTbl(){
        if(!init)
            flushAppAll();

        return projectTbl;
    }

    public static HashMap getProjOrgTbl(){
        if(!init)
            flushAppAll();

        return projOrgTbl;
    }

    public static Unit getUnitRoot(){
        if(!init)
            flushAppAll();

        return unitRoot;
    }

    public static List getRoleAssignList(){
          if(!init)
            flushAppAll();

        return roleAssignList;
    }

    /**
     * Times two full loads one after the other, then prints every menu node in depth-first order.
     */
    public static void main(String[] args)
    {
        long lTimeBegin = System.currentTimeMillis();
        flushAppAll();
        System.out.println("刷新花时间：" + (System.currentTimeMillis() - lTimeBegin));
        lTimeBegin = System.currentTimeMillis();
        flushAppAll();
        System.out.println("再次刷新花时间：" + (System.currentTimeMillis() - lTimeBegin));
        lTimeBegin = System.currentTimeMillis();

        Menu menu = getMenuRoot();
        Unit aUnit = unitRoot;
        Object[] oProjects = projectTbl.values().toArray();
        Object[] oOrgs = orgMap.values().toArray();
        Object[] oEmps = employeesTbl.values().toArray();

        for (Enumeration enumeration = menu.depthFirstEnumeration(); enumeration.hasMoreElements(); )
        {
            Menu item = (Menu) enumeration.nextElement();
            System.out.println("menu=" + item);
        }
        System.out.println("运行结束花时间：" + (System.currentTimeMillis() - lTimeBegin));
    }


}
