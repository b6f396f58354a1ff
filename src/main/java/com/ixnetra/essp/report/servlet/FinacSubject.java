/*
 * Maps rows of the report table ESSP_SYS_REPORT_T onto a Swing tree, one node per row, with the
 * parent link taken from UP_ID. loadFromSerDb reads every row into a map keyed by id and links
 * children to parents, while insertToDb, updateDb and delFromServer write a single node back
 * through SavableUtil using the server URL the caller passes in. A root node is stored with UP_ID
 * "-1", which is also the value the loader treats as "no parent". The changed flag is false after
 * a load or a successful update and true on a newly built node.
 */
package com.ixnetra.essp.report.servlet;

import com.ixnetra.essp.common.SavableUtil;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class FinacSubject extends DefaultMutableTreeNode {

    /**
     * Values for status; a new node starts at NEW_STATUS, and none of the database methods here
     * read or change it.
     */
    public static final int DEL_STATUS = -1;
    public static final int NEW_STATUS = 0;
    public static final int NORMAL_SUBJECT = 1;
    
    static HashMap appSubjectsMap;
    String id;

    String name = "";

    String code = "";

    String desc = "";
    
    String link = "";

    /**
     * DefaultMutableTreeNode.clone returns a copy with no parent and no children, so each child is
     * cloned recursively and re-added, giving a detached copy of the whole subtree; every child
     * must be a FinacSubject or the cast throws.
     */
    public FinacSubject deepClone() {
    	FinacSubject root = (FinacSubject)super.clone();
    	for (int i = 0; i < this.getChildCount(); i++) {
    		root.add(((FinacSubject)this.getChildAt(i)).deepClone());
    	}
    	return root;
    }

    
    public String toString() {
        return name;
    }

    /**
     * Equality uses only id; a subject with a null id equals only itself.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (obj instanceof FinacSubject)
            return ((FinacSubject)obj).id != null && ((FinacSubject)obj).id.equals(id);
        else
            return false;
    }

    int status = NEW_STATUS;

    /**
     * Transient fields are left out of Java serialization, so after deserialization orderNum is 0
     * and changed is false.
     */
    transient int orderNum;

    transient boolean changed = true;

    /**
     * Inserts this subject as a row, taking a new id from the sequence when none is set. The new
     * id is stored on this node.
     */
    public void insertToDb(String serverUrl) throws Exception {
        String newModelId = this.getId();
        // A node that already has an id keeps it, so inserting it again reuses the same id rather
        // than drawing a new one.
        if (newModelId == null) {
            Vector vData = com.ixnetra.essp.common.SavableUtil
                    .queryFromServer(serverUrl,
                            "select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual",
                            new Object[0]);
            // Row 0 of the query result is the column header, so element 1 is the first data row
            // and column 0 holds the sequence value.
            newModelId = ((Object[])vData.get(1))[0].toString();
            id = newModelId;
        }

        // The parent's id is written as UP_ID, so a parent must be inserted, and so hold an id,
        // before its children are.
        String perId = this.isRoot() ? "-1" : ((FinacSubject)this.getParent())
                .getId();
        String orderNum = this.isRoot() ? "0" : ""
                + (((FinacSubject)this.getParent()).children.indexOf(this));
        String sql = "insert into  ESSP_SYS_REPORT_T (ID, NAME, CODE, UP_ID, DESCRIPTION, LINK) values (?, ?, ?, ?, ?, ?) ";
        Object[] para = { newModelId, name, code, perId, desc, link };
        int iCount = com.ixnetra.essp.common.SavableUtil
                .updateToServer(serverUrl, sql, para);
        System.out.println("update " + iCount + " rows. ");
    }

    public void delFromServer(String serverUrl) throws Exception {
        // Only this node's row is deleted; rows of its children stay in the table unless they are
        // deleted one by one.
        String sql = "delete ESSP_SYS_REPORT_T where ID = ?  ";
        Object[] para = { id };
        int iCount = com.ixnetra.essp.common.SavableUtil
                .updateToServer(serverUrl, sql, para);
        System.out.println("delete " + iCount + " rows. ");
    }

    public void updateDb(String serverUrl) throws Exception {
        String perId = this.isRoot() ? "-1" : ((FinacSubject)this.getParent())
                .getId();
        String orderNum = this.isRoot() ? "0" : ""
                + (((FinacSubject)this.getParent()).children.indexOf(this));
        // parameters in the order of the placeholders below
        Object[] para = { perId, name, code, desc, link, id };
        // The report table has no order column (loadFromSerDb orders by ID), so the computed
        // orderNum is not among the parameters.
        String sql = "update  ESSP_SYS_REPORT_T set UP_ID = ?, NAME = ?, CODE = ?, DESCRIPTION = ?, LINK = ? where  ID = ? ";

        com.ixnetra.essp.common.SavableUtil.updateToServer(serverUrl, sql,
                para);

        // If updateToServer throws, this line is not reached and the node stays marked as changed.
        changed = false;
    }

    public static HashMap loadFromSerDb(String serverUrl) throws Exception {

        String sql = "select * from essp_sys_report_t order by ID";
        Object[] para = {};
        Vector vData = com.ixnetra.essp.common.SavableUtil.queryFromServer(
                serverUrl, sql, para);
        Vector vHead = (Vector)vData.get(0);

        // Columns are looked up by name in the header row, so their order in the table does not
        // matter.
        int iIdCol = vHead.indexOf("ID");
        int iNameCol = vHead.indexOf("NAME");
        int iCodeCol = vHead.indexOf("CODE");
        int iUpSub = vHead.indexOf("UP_ID");
        int iLinkCol = vHead.indexOf("LINK");
        int iDescNum = vHead.indexOf("DESCRIPTION");

        HashMap hmRtn = new HashMap();
        // Every subject is created before any link is made, so a child can be attached even when
        // its parent's row comes later.
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[])vData.get(i);
            FinacSubject aSubject = new FinacSubject();
            aSubject.id = rowData[iIdCol].toString();
            aSubject.name = rowData[iNameCol].toString();
            aSubject.code = (String)rowData[iCodeCol];
            aSubject.link = (String)rowData[iLinkCol];
            // Only code is normalised to ""; desc and link keep a null read from the database.
            if (aSubject.code == null)
                aSubject.code = "";
            aSubject.changed = false;
            aSubject.desc = (String)rowData[iDescNum];
            hmRtn.put(aSubject.id, aSubject);
        }

        // second pass: link each subject to its parent
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[])vData.get(i);
            String id = rowData[iIdCol].toString();
            // A null or "-1" UP_ID marks a root, which is left without a parent.
            if (rowData[iUpSub] == null)
                continue;
            if (rowData[iUpSub].toString().equalsIgnoreCase("-1"))
                continue;
            String upId = rowData[iUpSub].toString();
            FinacSubject aSub = (FinacSubject)hmRtn.get(id);
            FinacSubject aUp = (FinacSubject)hmRtn.get(upId);
            // Rows come in ID order, so each parent receives its children in ascending ID order.
            aUp.add(aSub);
        }

        // The map holds every node, roots and children alike; callers find the roots by testing
        // isRoot.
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
    
    public String getLink() {
    	return link;
    }
    
    public void setLink(String link) {
    	this.link = link;
    }
}
