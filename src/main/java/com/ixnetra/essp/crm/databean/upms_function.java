/*
 * Represents one node of a function tree: its id, name, display flags, order number, parent node,
 * child list and role list. Custom writeObject and readObject fix the serialized form to the names
 * listed in serialPersistentFields, and the reader supplies defaults for any field the stream
 * lacks. sortFuncs and sortChilds order nodes by ORDER_NO and then recurse down each node's
 * childs. Below the top level, sortChilds first passes childs through the role-based
 * getChilds(Vector) filter. Two nodes are equal when their FUNCTION_ID values match; no other
 * field is compared.
 */
package com.ixnetra.essp.crm.databean;

import com.ixnetra.essp.common.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class upms_function implements Serializable{
	private String FUNCTION_ID;
	private String NAME;
	private int ISVISIABLE;
	private int ORDER_NO;
	/**
	 * Holds the parent node object, not a parent id string. A null value marks a root, and
	 * upms_function_tree.sortbyOrderNO treats such a node as having parent id "".
	 */
	private upms_function FATHER_ID;
	private String TYPE;  //menu  process
	private int ISVALID;
	private int ISLEAF;
    private String FUNCTIONADDRESS;
	private int LAYER;
	private String DESCRIPTION;
	private String ICON;
	private String ICON_ON;
    /**
     * Both vectors start empty, so a freshly built node can be sorted or serialized without null
     * checks. readObject also restores empty Vectors when either field is missing from the stream.
     */
    private Vector Roles = new Vector();
    private Vector childs = new Vector();
	/**
	 * TYPE is compared against these kind strings. sortFuncs drops entries whose TYPE equals the
	 * kind it is given, and upms_function_tree.getvalidFunction drops "process" entries.
	 */
	public static final String MENU_KIND = "menu";
	public static final String PROCESS_KIND = "process";
	public String getFUNCTION_ID() {
		return FUNCTION_ID;
	}
	public void setFUNCTION_ID(String function_id) {
		FUNCTION_ID = function_id;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String name) {
		NAME = name;
	}
	public int getISVISIABLE() {
		return ISVISIABLE;
	}
	public void setISVISIABLE(int is_visiable) {
		ISVISIABLE = is_visiable;
	}
	public int getORDER_NO() {
		return ORDER_NO;
	}
	public void setORDER_NO(int order_no) {
		ORDER_NO = order_no;
	}
	public upms_function getFATHER_ID() {
		return FATHER_ID;
	}
	public void setFATHER_ID(upms_function father_id) {
		FATHER_ID = father_id;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String type) {
		TYPE = type;
	}
	public int getISVALID() {
		return ISVALID;
	}
	public void setISVALID(int is_valid) {
		ISVALID = is_valid;
	}
	public int getISLEAF() {
		return ISLEAF;
	}
	public void setISLEAF(int is_leaf) {
		ISLEAF = is_leaf;
	}
	public String getFUNCTIONADDRESS() {
		return FUNCTIONADDRESS;
	}
	public void setFUNCTIONADDRESS(String functionaddress) {
		FUNCTIONADDRESS = functionaddress;
	}
	public int getLAYER() {
		return LAYER;
	}
	public void setLAYER(int layer) {
		LAYER = layer;
	}

	public String getICON() {
		return ICON;
	}

	public void setICON(String icon) {
		ICON = icon;
	}

	public String getICON_ON() {
		return ICON_ON;
	}

	public void setICON_ON(String icon_on) {
		ICON_ON = icon_on;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}
	public void setDESCRIPTION(String description) {
		DESCRIPTION = description;
	}
	/**
	 * Returns the live childs Vector, so anything a caller does to it changes this node.
	 * sortChilds relies on this: its in-place filtering and sorting change this node's childs.
	 */
	public Vector getChilds() {
		return  childs;
	}
	public void setChilds(Vector newchilds) {
		childs =newchilds;
	}
	// Removes from Funcs every function that role "1" also holds
	public Vector getChilds(Vector Funcs)
	{
		upms_role Function = commonBean.getFuctions("1");        
        Vector RoleFun = Function.getFuncs();
		if((Funcs.size() ==  0))   return Funcs;
		else if (((RoleFun.size()) ==0) || ((Funcs.size()) ==0))     return Funcs;
		else {
			// Walks Funcs from the end, so removing index i never shifts an element that has not
			// been visited yet. The break ends the inner scan once i is gone, so a second match
			// cannot remove whatever element then sits at i. Funcs is changed in place and the
			// same Vector is returned.
			for(int i = Funcs.size()-1; i>=0; i--){ 
				for(int j = RoleFun.size()-1; j>=0; j--){ 
					// An element of Funcs with a null FUNCTION_ID throws NullPointerException
					// here. A null id in the role's list is only the equals argument, so it never
					// matches.
					if((((upms_function)Funcs.get(i)).getFUNCTION_ID()).equals(((upms_function)RoleFun.get(j)).getFUNCTION_ID())){
						{Funcs.remove(i); break;}
					}
				}
			}
			 return Funcs;
		}
	
	}
	/**
	 * Writes the fields named in serialPersistentFields, taking each value from this node.
	 */
	private  void writeObject(ObjectOutputStream out) throws IOException{
		// Each name passed to put must match an entry in serialPersistentFields with a compatible
		// type. Otherwise PutField.put throws IllegalArgumentException.
		ObjectOutputStream.PutField fields = out.putFields();
			fields.put("FUNCTION_ID",this.FUNCTION_ID);
			fields.put("LAYER",this.LAYER);
			fields.put("ORDER_NO",this.ORDER_NO);
			fields.put("NAME",this.NAME);
			fields.put("ISVALID",this.ISVALID);
			fields.put("ISVISIABLE",this.ISVISIABLE);
			fields.put("ISLEAF",this.ISLEAF);
			fields.put("FUNCTIONADDRESS",this.FUNCTIONADDRESS);
			fields.put("TYPE", this.TYPE);
			fields.put("ICON", this.ICON);
			fields.put("ICON_ON", this.ICON_ON);
			fields.put("DESCRIPTION", this.DESCRIPTION);
			if(FATHER_ID!= null){
			}
			// The parent is written as a whole object, so its own fields, childs and Roles are
			// written into the same stream. Java serialization writes a back-reference for any
			// node it has already written.
			fields.put("FATHER_ID",this.FATHER_ID);
			// Any exception from the getter is logged through Log.writeDebug and does not stop the
			// write. childs is then written with whatever value it holds.
			try{
			this.childs = this.getChilds();
			}catch(Exception e)
			{
				Log.writeDebug(1000,e);
			}
			if(childs!=null){
				if(this.childs.size()>0){
				}
			}
			fields.put("childs",this.childs);
			fields.put("Roles",this.Roles);
			// Nothing put into the PutField reaches the stream until writeFields is called. It
			// must be called exactly once, after all the puts.
			out.writeFields();
	}
	

	/**
	 * ICON, ICON_ON and DESCRIPTION are read back along with the other fields, and default to
	 * null. TYPE defaults to "" and the int fields default to 1 when they are
	 * absent.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// readFields must be the first read from the stream in this method, because it consumes
		// the whole set of fields written by writeObject.
		ObjectInputStream.GetField fields = in.readFields();
		this.FUNCTION_ID = (String)fields.get("FUNCTION_ID",null);
		this.LAYER = fields.get("LAYER",1);
		this.ORDER_NO = fields.get("ORDER_NO",1);
		this.NAME = (String)fields.get("NAME",null);
		this.ISVALID =fields.get("ISVALID",1);
		this.ISLEAF = fields.get("ISLEAF",1);
		this.ISVISIABLE = fields.get("ISVISIABLE",1);
		this.FUNCTIONADDRESS = (String)fields.get("FUNCTIONADDRESS",null);
		this.TYPE = (String)fields.get("TYPE", "");
		this.ICON = (String)fields.get("ICON", null);
		this.ICON_ON = (String)fields.get("ICON_ON", null);
		this.DESCRIPTION = (String)fields.get("DESCRIPTION", null);
		this.FATHER_ID = (upms_function)fields.get("FATHER_ID",null);		
		// childs is declared as a Collection in serialPersistentFields but is cast to Vector here.
		// Only a Vector value reads back without a ClassCastException.
		this.childs = (Vector)fields.get("childs",new Vector());
		this.Roles = (Vector)fields.get("Roles",new Vector());	
		}
	/**
	 * Only FUNCTION_ID is compared, and a null id equals only another null id. For example, two
	 * nodes with id "A" but different NAME values are equal. A non-upms_function argument,
	 * including null, gives false.
	 */
	public boolean equals(Object other) {

		if (!(other instanceof upms_function))
			return false;

		String otherId = ((upms_function)other).getFUNCTION_ID();
		if(FUNCTION_ID == null ? otherId != null : !FUNCTION_ID.equals(otherId)) return false;

		return true;

	}
	public Vector getRoles() {
		return Roles;
	}
	public void setRoles(Vector roles) {
		Roles = roles;
	}
	/**
	 * These class caches are filled on first use while serialPersistentFields is being built. Each
	 * one is looked up once and then reused for later entries of the same type.
	 */
	static java.lang.Class stringClass;
	static java.lang.Class upmsFunctionClass;
	static java.lang.Class collectionClass;
	static java.lang.Class vectorClass;
	/**
	 * These 15 names and types make up the whole serialized form. Adding a field to the stream
	 * needs three matching changes: an entry here, a put in writeObject and a get in readObject.
	 */
	private static final ObjectStreamField[] serialPersistentFields = {
		new ObjectStreamField(("FUNCTION_ID"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("LAYER"), int.class),
		new ObjectStreamField(("ORDER_NO"), int.class),
		new ObjectStreamField(("NAME"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("ISVALID"), int.class),
		new ObjectStreamField(("ISLEAF"), int.class),
		new ObjectStreamField(("ISVISIABLE"), int.class),
		new ObjectStreamField(("FUNCTIONADDRESS"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("TYPE"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("ICON"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("ICON_ON"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("DESCRIPTION"), ((stringClass == null) ? (stringClass = classForName(("java.lang.String"))) : stringClass)),
		new ObjectStreamField(("FATHER_ID"), ((upmsFunctionClass == null) ? (upmsFunctionClass = classForName(("com.ixnetra.essp.crm.databean.upms_function"))) : upmsFunctionClass)),
		new ObjectStreamField(("childs"), ((collectionClass == null) ? (collectionClass = classForName(("java.util.Collection"))) : collectionClass)),
		new ObjectStreamField(("Roles"), ((vectorClass == null) ? (vectorClass = classForName(("java.util.Vector"))) : vectorClass))
	};
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. This lets the lookup run
	 * inside the static field initializer above.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * theChilds is the same Vector as childs. The role filter therefore removes entries from this
	 * node's childs, and the sort then reorders them in place. The method recurses only into
	 * remaining children whose own childs is not empty.
	 */
	public void sortChilds()
	{
		  if(childs.size()<=0) return ;
	      Vector theChilds = getChilds(childs);
          if (theChilds.size()<=0) return ;
                // Sorts ascending by ORDER_NO. For example, values 3 and 5 compare as -2, so 3
                // comes first. Collections.sort is stable, so nodes with equal ORDER_NO keep their
                // current relative order.
                Collections.sort(theChilds, new Comparator(){
				public int compare(Object o1, Object o2){
						upms_function men1 = (upms_function)o1;
						upms_function men2 = (upms_function)o2;
						return men1.getORDER_NO() - men2.getORDER_NO();
						}
          		}
        );
        for(int i = 0; i < theChilds.size(); i ++){
				if(((upms_function)theChilds.get(i)).childs.size()>0){
					((upms_function)theChilds.get(i)).sortChilds();	
				}
		  }                 
	}
	/**
	 * Removes in place every entry whose TYPE equals theType; an entry with a null TYPE throws
	 * NullPointerException. The rest are sorted by ORDER_NO, and the same Vector is returned. For
	 * example, [A(menu,2), B(process,1), C(menu,1)] with "process" gives [C, A].
	 */
	public Vector sortFuncs(Vector Funcs ,String theType)
	{
	   if(Funcs.size() ==  0)
			return Funcs;
		else{	
			for(int i = Funcs.size()-1; i>=0; i--){ 
				if(((upms_function)Funcs.get(i)).getTYPE().equals(theType)) Funcs.remove(i);
			}
			if((Funcs.size()) >0){
               Collections.sort(Funcs, new Comparator(){
				 public int compare(Object o1, Object o2){
                        upms_function men1 = (upms_function)o1;
                        upms_function men2 = (upms_function)o2;
                        return men1.getORDER_NO() - men2.getORDER_NO();
                        }
                 }
                );
               // Each top-level entry then sorts its own subtree, so one call orders every level.
               // Only the levels below the top go through the getChilds(Vector) role filter; the
               // top level is filtered by TYPE alone.
               for(int j = 0; j < Funcs.size(); j ++) ((upms_function)Funcs.get(j)).sortChilds(); 
		 		return  Funcs;
			}	
			return Funcs;
		}
	}
}
