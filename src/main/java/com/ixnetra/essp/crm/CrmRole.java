/*
 * Role record loaded through Castor that also turns its list of granted menu functions into a
 * private menu tree. flushMenuRoot clones the application menu root and grafts each leaf function
 * onto it along its parent chain. getFuncs(kind), getRootFuncs and sortFuncs build that tree on
 * first use and then read nodes from it. The tree is cached in funcRoot, so after setFuncs the
 * caller must call flushMenuRoot to see the new list.
 */
package com.ixnetra.essp.crm;

import com.ixnetra.essp.common.AppData;
import com.ixnetra.essp.common.util.DBConnection;
import com.ixnetra.essp.system.databean.Menu;

import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;

public class CrmRole implements Serializable {
	private String id;
	private String name;
	private String description;
	private String status;
	private String grade;
	/**
	 * Menu entries granted to this role; only the leaves among them are grafted into funcRoot.
	 */
	private Vector funcs = new Vector();
	private Menu funcRoot;
	
public void flushMenuRoot(){
	this.funcRoot = makeMenuRoot(funcs);
}
protected static Menu makeMenuRoot(Vector funcs){
	Menu root;
	root = (Menu) AppData.getMenuRoot().clone();
	for (int i = 0; i < funcs.size(); i++) {
		Menu aFunc = (Menu) funcs.get(i);
		if (aFunc.isLeaf()) {
			root = addToTree(root, aFunc);
		}
	}
	return root;
}
/**
 * treePath runs from the top ancestor at index 0 down to aFunc at index level; a function at level
 * 2 gives [level-0 node, level-1 node, aFunc]. Index 0 stands for root itself, so the walk starts
 * at 1. It reuses a child already present (matched with indexOf, i.e. equals) and otherwise
 * attaches a clone, so functions under the same parent share one branch.
 */
private static Menu addToTree(Menu root, Menu aFunc) {
	Menu[] treePath = new Menu[aFunc.getLevel() + 1];
	Menu aNode = aFunc;

	for (int i = 0; i < treePath.length; i++) {
		treePath[treePath.length - 1 - i] = aNode;
		aNode = aNode.getParent();
	}
	Menu aParent = root;
	for (int i = 1; i < treePath.length; i++) {
		aNode = treePath[i];
		int iFind = -1;
		Vector vChi = aParent.getChilds();
		if (vChi == null) {
			vChi = new Vector();
			aParent.setChilds(vChi);
		} else {
			if ((iFind = vChi.indexOf(aNode)) >= 0) {
				aParent = (Menu) vChi.get(iFind);
				continue;
			}
		}
		Menu aNodeCopy = (Menu) aNode.clone();
		aParent.add(aNodeCopy);
		aParent = aNodeCopy;
	}
	return root;
}


public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}

public String getGrade() {
	return grade;
}
public void setGrade(String grade) {
	this.grade = grade;
}
public String getName() {
	return name;
}
public void setName(String _name) {
	this.name = com.ixnetra.essp.common.util.BytesConverter.gb2asc(_name);
}
public String getDescription() {
	return description;
}
public void setDescription(String _description) {
	this.description = com.ixnetra.essp.common.util.BytesConverter.gb2asc(_description);
}
public String toString(){
	return name;
}
public Vector getFuncs(){
	return this.funcs;
}
/**
 * Breadth-first search of the cached tree for level-1 nodes whose kind equals FuncKind, i.e. the
 * top-level menus of that kind.
 */
public Vector getFuncs(String FuncKind){
	Enumeration enumeration ;
	Vector vRtn = new Vector();
	if(funcRoot == null){
		flushMenuRoot();
	}
	enumeration = funcRoot.breadthFirstEnumeration();
	while(enumeration.hasMoreElements()){
		Menu item = (Menu)enumeration.nextElement();
		if(item.getKind().equals(FuncKind) && item.getLevel()==1){
			vRtn.add(item);
		}
	}
	return vRtn;
}
public void setFuncs(Vector funcs){
	this.funcs = funcs;
}
/**
 * An empty ParentFuncID selects top-level menus of FuncKind; any other value selects the children
 * of the node with that ID. sortChilds is called on each returned node, and these are the same
 * node objects held in funcRoot.
 */
public Vector sortFuncs(String FuncKind,String ParentFuncID){
	Vector funcs = null;
	int i;
	if(ParentFuncID.equals("")){
		funcs = getFuncs(FuncKind);
	}else{
		funcs = getRootFuncs(ParentFuncID);
	}
	if(funcs.size()>0){
		for(i=0;i<funcs.size();i++){
			((Menu)funcs.get(i)).sortChilds();
		}
		return funcs;
	}
	return funcs;
}
public String getStatus(){
	return status;
}
public void setStatus(String status){
	this.status = status;
}
public Vector getRootFuncs(String ParentFuncID){
	if(funcRoot==null){
		flushMenuRoot();
	}
	Enumeration enumeration ;
	enumeration = funcRoot.breadthFirstEnumeration();
	Vector vRtn = new Vector();
	while(enumeration.hasMoreElements()){
		Menu item = (Menu)enumeration.nextElement();
		if(item.getSysFuncID().equals(ParentFuncID)){
			// Shallow copy of the first breadth-first match's child list; if no node has that ID
			// the returned Vector is empty.
			vRtn = (Vector)item.getChilds().clone();
			break;
		}
	}
	return vRtn;
}

public static Vector getAllRole() {
	Vector result = new Vector();
	try {
		DBConnection m_dbc = new DBConnection();
		org.exolab.castor.jdo.Database db = m_dbc.getDB();
		db.begin();
		OQLQuery oql = db.getOQLQuery("select q from "
				+ "com.ixnetra.essp.crm.CrmRole"
				+ " q ");
		QueryResults results = oql.execute();
		while (results.hasMore()) {
			result.add(results.next());
		}
		db.commit();
		db.close();
	} catch (Exception e) {
		e.printStackTrace(System.out);
	}
	return result;
}
public static CrmRole getRole(String roleID){
CrmRole role=null;
	try {
		DBConnection m_dbc = new DBConnection();
		org.exolab.castor.jdo.Database db = m_dbc.getDB();
		db.begin();
		// Loads by primary key; any failure, including a missing role, is printed and null is
		// returned.
		role = (CrmRole) db.load(CrmRole.class, roleID);		
		db.commit();
		db.close();
	} catch (Exception e) {
		e.printStackTrace(System.out);
	}
	return role;
}

public static void main(String[] args) {
  	Vector vec = CrmRole.getAllRole();
	int i=0;
	for( ;i<vec.size(); i++) {
		CrmRole desc = (CrmRole)vec.get(i);
		System.out.println(desc.getName());
	}
}
public Menu getFuncRoot() {
	return funcRoot;
}

/**
 * 按类名加载类，用于声明序列化字段的类型
 */
static Class stringClass ;
static Class vectorClass ;
/**
 * Turns ClassNotFoundException into NoClassDefFoundError, so a failure surfaces as an Error during
 * static initialization.
 */
static Class classForName(String className) {
		try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
		}
}
/**
 * Replaces default serialization: only id, name, description, funcs and status are written. grade
 * is not restored, and a deserialized role rebuilds funcRoot lazily.
 */
private static final ObjectStreamField[] serialPersistentFields = {
	new ObjectStreamField("id", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
	new ObjectStreamField("name", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
	new ObjectStreamField("description", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
	new ObjectStreamField("funcs", vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector"))),
	new ObjectStreamField("status", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))};

	

}
