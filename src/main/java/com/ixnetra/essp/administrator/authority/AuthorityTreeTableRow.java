/*
 * Adapts an AuthorityServer module to a one-column tree-table row titled Obs List, and turns a
 * module subtree into DefaultMutableTreeNode nodes. Column 0 reads and writes the module name.
 * Index 1 is not a declared column, yet getValue returns the module id for it, which
 * AuthorityPanel reads on click. Any edit marks the module as changed.
 */
package com.ixnetra.essp.administrator.authority;

import com.ixnetra.component.treetable.AbstractTreeTableRow;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class AuthorityTreeTableRow extends AbstractTreeTableRow {
    AuthorityServer data;
    boolean editable = true; // default is editable

    public AuthorityTreeTableRow(AuthorityServer data) {
        this.data = data;
        super.setColumnCount(1);
        super.setColumnName(0, "Obs List");

    }

    /**
     * This Class is looked up once and cached, so every column reports Object as its class.
     */
    static Class objectClass = null;
    public Class getColumnClass(int column) {
        if (objectClass == null) {
              objectClass = classForName("java.lang.Object");
        }
              return objectClass;
    }

    public static DefaultMutableTreeNode tranSubjectToTreeTableNode(AuthorityServer subject) {
                return tranSubjectToTreeTableNode(subject, true);
    }

    /**
     * Recurses depth-first over the module's children, skipping any child that is not an
     * AuthorityServer, and gives every row in the subtree the same editable flag.
     */
    public static DefaultMutableTreeNode tranSubjectToTreeTableNode(AuthorityServer subject, boolean editable) {
        AuthorityTreeTableRow row = new AuthorityTreeTableRow(subject);
        row.setEditable(editable);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(row);
        int count = subject.getChildCount();
        for (int i = 0; i < count; i++) {
            TreeNode child = subject.getChildAt(i);
            if (child instanceof AuthorityServer) {
                    DefaultMutableTreeNode rowNode = tranSubjectToTreeTableNode((AuthorityServer) child, editable);
                    node.add(rowNode);
            }
        }
        return node;
    }

    public boolean isCellEditable(int column) {
        return editable;
    }

    /**
     * Only column 0 renames the module, but a call for any column sets the changed flag.
     */
    public void setValue(int column, Object obj) {
        switch (column) {
            case 0:
                data.setName(obj.toString());
                break;
            default:
                break;
        }

        data.setChanged(true);
    }

    /**
     * Any index other than 0 or 1 falls back to the module name.
     */
    public Object getValue(int column) {
        switch (column) {
            case 0:
                 return data.getName();
            case 1:
                 return data.getId();
            default:
                 return data.getName();
        }
    }

    public AuthorityServer getData() {
        return data;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The checked ClassNotFoundException is rethrown as a NoClassDefFoundError that keeps the
     * original cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)
                    new NoClassDefFoundError().initCause(e);
        }
    }
}
