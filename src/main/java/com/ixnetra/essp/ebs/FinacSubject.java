/*
 * Represents one subject as a Swing tree node carrying an id, name, code and description, matching
 * one row of ESSP_EBS_SUBJECT. Static methods load every row into a map keyed by id, link each
 * child under its parent, and cache that map for lookups by id, name or code; flushAppData reloads
 * it. Instance methods insert, update or delete the node's row, writing its parent's id and its
 * index among the parent's children, so a node should be placed in the tree before it is written.
 * Ids come from a database sequence, either through creatNew or on the first insert.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class FinacSubject extends DefaultMutableTreeNode {
	/**
	 * super.clone returns a shallow copy with no parent and no children, so each child subtree is
	 * cloned recursively and added back in order; field values such as id are shared with the
	 * original.
	 */
	public FinacSubject deepClone(){
		FinacSubject root = (FinacSubject)super.clone();
		for(int i=0;i<super.getChildCount();i++){
			root.add(((FinacSubject)this.getChildAt(i)).deepClone());
		}
		return root;
	}
	public String toString(){
		return name;		
	}
	
	/**
	 * Two subjects are equal when their ids are equal, regardless of name, code or position in the
	 * tree.
	 */
	public boolean equals(Object obj){
		if(obj == null)
			return false;
		else if(this == obj)
			return true;
		else if(obj instanceof FinacSubject){
			
			return ((FinacSubject)obj).id.equals(id);
		}else
			return false;
	}
	
	String id;
	String name;
	/**
	 * Starts as NEW_STATUS; the status constants below are its values.
	 */
	int status = NEW_STATUS;
	String code; //会计科目号
	String desc; //描述
	
	/**
	 * 已经删除
	 */
	public static final int DEL_STATUS = -1;
	public static final int NEW_STATUS = 0;
	/**
	 * 正常科目
	 */
	public static final int NORMAL_SUBJECT = 1;
	/**
	 * orderNum and changed are transient, so they are not serialized. changed starts true for a
	 * new node and is cleared on load and after updateDb.
	 */
	transient int orderNum;
	transient boolean changed = true;
	public FinacSubject() {
		super();
		// Empty strings rather than null, so toString and the string comparisons in the lookups
		// work on a fresh node.
		name = code = desc = "";
	}

	public static FinacSubject creatNew() throws Exception{
		return creatNew(AccountGroup.getDefServerUrl());
	}

	/**
	 * Takes the next sequence value as the node's id before insertion. Element 0 of the query
	 * result is the header row, so the value is read from row 1, column 0.
	 */
	public static FinacSubject creatNew(String serverUrl) throws Exception{
		
		FinacSubject oRtn = new FinacSubject();
		String sql = "select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual";
		Vector vData =  SavableUtil.queryFromServer(serverUrl, sql, new Object[]{});
		//query only.
		Object[] data = (Object[])vData.get(1);
		String newModelId = data[0].toString();
		
		oRtn.id = newModelId;
		return oRtn;

	}
	public void insertToDb() throws Exception{
		insertToDb( AccountGroup.getDefServerUrl());
	}
	public void insertToDb(String serverUrl) throws Exception{
		String newModelId = getId();
		// An id from creatNew is reused; otherwise a fresh id is taken from the sequence and
		// stored on the node.
		if(newModelId == null){
			String sql = "select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual";
			Vector vData =  SavableUtil.queryFromServer(serverUrl, sql, new Object[]{});
			//query only.
			Object[] data = (Object[])vData.get(1);
			newModelId = data[0].toString();
			id = newModelId;
		}
		// A root is stored with parent "-1" and order 0; any other node is stored with its
		// parent's id and its index among the parent's children, so the third child gets "2".
		String perId = isRoot()?"-1":((FinacSubject)this.getParent()).getId();
		String orderNum = isRoot()?"0":""+((FinacSubject)this.getParent()).children.indexOf(this);
		String sql = "insert into  ESSP_EBS_SUBJECT (ID, NAME, CODE, UP_SUBJECT, ORDER_NUMBER, DESCRIPTION) values (?, ?, ?, ?, ?, ?) ";
		Object[] para = new Object[]{newModelId, name, code, perId, orderNum, desc};
		int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
		System.out.println("update "+iCount+" rows. ");
	}
	
	public void delFromServer() throws Exception{
		delFromServer(AccountGroup.getDefServerUrl());
	}
	
	public void delFromServer(String serverUrl) throws Exception{
		// Deletes only this node's own row and leaves its children's rows in place.
		String sql = "delete ESSP_EBS_SUBJECT where ID = ?  ";
		Object[] para = new Object[]{id};
		int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
		System.out.println("delete "+iCount+" rows. ");
	}
	
	public void updateDb() throws Exception{
		updateDb( AccountGroup.getDefServerUrl());
	}
	
	/**
	 * Writes the name, code, description, current parent and current index, then marks the node
	 * unchanged.
	 */
	public void updateDb(String serverUrl) throws Exception{
		String perId = isRoot()?"-1":((FinacSubject)this.getParent()).getId();
		String orderNum = isRoot()?"0":""+((FinacSubject)this.getParent()).children.indexOf(this);
		Object[] para = new Object[]{name, code, perId, orderNum, desc, id};
		String sql = "update  ESSP_EBS_SUBJECT set NAME = ?, CODE = ?, UP_SUBJECT = ?, ORDER_NUMBER = ?, DESCRIPTION = ? where  ID = ? ";
		SavableUtil.updateToServer(serverUrl, sql, para);
		changed = false;
	}

	/**
	 * Cache of every subject keyed by id, filled on first use by getAppSubjectMap and replaced by
	 * flushAppData.
	 */
	static HashMap appSubjectsMap;

	/**
	 * Scans the cached map with a case-insensitive name match; if two subjects share a name, which
	 * one is returned depends on HashMap iteration order.
	 */
	public static FinacSubject getSubjectByName(String name) {
		HashMap subjectsMap = getAppSubjectMap();
		Iterator iter = subjectsMap.values().iterator();
		FinacSubject item;
		while(iter.hasNext()){
			item = (FinacSubject)iter.next();
			if(item.name.equalsIgnoreCase(name)){
				return item;
			}
		}
		return null;
	}
	/**
	 * Scans the cached map for an exact, case-sensitive code match.
	 */
	public static FinacSubject getSubjectByCode(String code) {
		HashMap subjectsMap = getAppSubjectMap();
		Iterator iter = subjectsMap.values().iterator();
		FinacSubject item;
		while(iter.hasNext()){
			item = (FinacSubject)iter.next();
			if(item.code.equals(code)){
				return item;
			}
		}
		return null;
	}
	/**
	 * The leaf number of subjects[row] in list order (0 for the first leaf), or -1 when that
	 * subject has children. The parameter grids pair leaf k with budgetparaList entry k.
	 */
	public static int leafNo(Object[] subjects, int row){
		if(((FinacSubject)subjects[row]).getChildCount()!=0)
			return -1;
		// For rows [parent, leaf, leaf], row 2 gives 1 because one leaf comes before it.
		int leaf=0;
		for(int i=0;i<row;i++)
			if(((FinacSubject)subjects[i]).getChildCount()==0)
				leaf++;
		return leaf;
	}
	public static FinacSubject getSubjectById(String name) {
		HashMap subjectsMap = getAppSubjectMap();
		return (FinacSubject)subjectsMap.get(name);
	}
	/**
	 * If loading fails, the exception is swallowed and null is returned; the cache stays null, so
	 * the next call tries to load again.
	 */
	public static HashMap getAppSubjectMap() {
		if(appSubjectsMap == null){
			try {
				flushAppData();
			} catch (Exception ex) {
				return null;
			}
		
		}
		return appSubjectsMap;
	}

	public static void flushAppData() throws Exception{
		appSubjectsMap = loadFromSerDb();
	}
	
	public static HashMap loadFromSerDb() throws Exception{
		return loadFromSerDb(AccountGroup.getDefServerUrl());
	}
	/**
	 * Builds the tree in two passes: first one node per row keyed by id, then each node whose
	 * parent is neither null nor "-1" is added under that parent. Sorting by UP_SUBJECT and
	 * ORDER_NUMBER makes add append siblings in their stored order. Column positions are found by
	 * name in the header row, element 0.
	 */
	public static HashMap loadFromSerDb(String serverUrl) throws Exception{
		String sql = "select * from essp_ebs_subject order by UP_SUBJECT, ORDER_NUMBER";
		Object oLoadSubData [] = new Object[]{};
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, oLoadSubData);
		Vector vHead = (Vector)vData.get(0);
		int iIdCol = vHead.indexOf("ID");
		int iNameCol = vHead.indexOf("NAME");
		int iCodeCol = vHead.indexOf("CODE");
		int iUpSub = vHead.indexOf("UP_SUBJECT");

		int iOrderNum = vHead.indexOf("ORDER_NUMBER");
		int iDescNum = vHead.indexOf("DESCRIPTION");
		HashMap hmRtn = new HashMap();

		for (int i = 1; i < vData.size(); i++) {

			Object[] rowData = (Object[]) vData.get(i);
			FinacSubject aSubject = new FinacSubject();
			aSubject.id = rowData[iIdCol].toString();
			aSubject.name = (String)rowData[iNameCol];
			if (aSubject.name == null)
				aSubject.name = "";
			aSubject.code = (String)rowData[iCodeCol];
			if (aSubject.code == null)
				aSubject.code = "";
			aSubject.orderNum = ((Number) rowData[iOrderNum]).intValue();
			aSubject.changed = false;
			aSubject.desc = (String)rowData[iDescNum];
			hmRtn.put(aSubject.id, aSubject);
		}
		
		for (int i = 1; i < vData.size(); i++) {
		    Object[] rowData = (Object[]) vData.get(i);
		    String id = rowData[iIdCol].toString();         
		    // Roots have no parent link to make.
		    if(rowData[iUpSub] == null||rowData[iUpSub].toString().equalsIgnoreCase("-1")) continue;
		    String upId = rowData[iUpSub].toString();         
		    FinacSubject aSub = (FinacSubject)hmRtn.get(id);
		    FinacSubject aUp = (FinacSubject)hmRtn.get(upId);
		    aUp.add(aSub);
		}
		return hmRtn;

	}


	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public boolean isChanged() {
		return changed;
	}
	public void setChanged(boolean changed) {
		this.changed = changed;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}
