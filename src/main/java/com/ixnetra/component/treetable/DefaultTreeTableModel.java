package com.ixnetra.component.treetable;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * 默认的TreeTableModel
 */
public class DefaultTreeTableModel extends AbstractTreeTableModel implements
        TreeTableModel, java.io.Serializable {
    /**
     * Backing tree model; child counts, child lookup, leaf tests and removal events all go through
     * it so tree views stay in sync.
     */
    DefaultTreeModel model;

    public static final Integer ZERO = new Integer(0);


    /**
     * Constructor - receives the tree model whose data is to be displayed
     * @param model DefaultTreeModel Real Table structure model
     */
    public DefaultTreeTableModel(DefaultTreeModel model) {
        // The root is taken from the model once at construction; later root changes in the
        // DefaultTreeModel are not seen by the superclass.
        super(model.getRoot());
        this.model = model;
    }

    /** The tree column is always editable; other cells ask their DataObject */
    public boolean isCellEditable(Object node, int column) {
        // Column 0 holds the tree itself and must stay editable so clicks reach the tree for
        // expand and collapse.
        if (column == 0)
            return true;

        // Nodes that are not DefaultMutableTreeNode, or carry no DataObject, are read-only outside
        // column 0.
        if (node instanceof DefaultMutableTreeNode) {
            Object obj = ((DefaultMutableTreeNode) node).getUserObject();
            if (obj instanceof DataObject) {
                DataObject data = (DataObject) obj;
                return data.isCellEditable(column);
            }
        }

        return false;
    }

    /**
     * Method getChildren
     *
     * @param node Object
     *
     * @return Object[]
     */
    protected Object[] getChildren(Object node) {
        // Builds a snapshot array of the node's children in index order; a node with no children
        // gives an empty array, not null.
        DefaultMutableTreeNode treenode = (DefaultMutableTreeNode) node;
        int childCount = treenode.getChildCount();
        Object[] objs = new Object[childCount];

        for (int i = 0; i < childCount; i++)
            objs[i] = treenode.getChildAt(i);

        return objs;
    }

    public int getChildCount(Object node) {
        return model.getChildCount(node);
    }

    public Object getChild(Object node, int i) {
        return model.getChild(node, i);
    }

    public boolean isLeaf(Object node) {
        return model.isLeaf(node);
    }


    /**
     * Method getColumnCount
     *
     * @return int
     */
    public int getColumnCount() {
        // Column count and names come from the root's DataObject alone, so every node is expected
        // to share the root's column layout.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getRoot();

        if (node != null) {
            // A root whose user object is not a DataObject throws ClassCastException here; a null
            // root or null user object gives zero columns.
            DataObject obj = (DataObject) node.getUserObject();
            if (obj != null) {
                return obj.getColumnCount();
            }
        }

        return 0;
    }

    /**
     * Method getColumnName
     *
     * @param column int
     *
     * @return String
     */
    public String getColumnName(int column) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getRoot();

        if (node != null) {
            DataObject obj = (DataObject) node.getUserObject();
            if (obj != null) {
                return obj.getColumnName(column);
            }
        }

        // An empty header name is returned when the root or its data is missing.
        return "";
    }

    static Class treeTableModelClass;
    static Class stringClass;

    /**
     * Method getColumnClass
     *
     * @param column int
     *
     * @return Class
     */
    public Class getColumnClass(int column) {
        // Column 0 reports TreeTableModel so the tree renderer and editor are chosen for it; every
        // other column reports String. Both classes are loaded once and cached in static fields.
        if (column == 0)
            return (treeTableModelClass == null) ?
                    (treeTableModelClass =
                            loadClass(
                                    "com.ixnetra.component.treetable.TreeTableModel"))
                    : treeTableModelClass;
        else
            return (stringClass == null) ? (stringClass = loadClass(
                    "java.lang.String")) : stringClass;
    }

    /**
     * Method getValueAt
     *
     * @param node Object
     * @param column int
     *
     * @return Object
     */
    public Object getValueAt(Object node, int column) {
        if (node != null) {
            // The cast assumes a DefaultMutableTreeNode whose user object is a DataObject; a null
            // node or null data reads as an empty string.
            DataObject obj = (DataObject) ((DefaultMutableTreeNode) node).
                    getUserObject();
            if (obj != null) {
                return obj.getValue(column);
            }
        }

        return "";
    }

    /**
     * Method setValueAt
     *
     * @param aValue Object
     * @param node Object
     * @param column int
     */
    public void setValueAt(Object aValue, Object node, int column) {
        // Writes are silently dropped for a null node or a node without data.
        if (node != null) {
            DataObject obj = (DataObject) ((DefaultMutableTreeNode) node).
                    getUserObject();
            if (obj != null) {
                obj.setValue(column, aValue);
            }
        }

    }

    /**
     * add a sibling node
     *
     * @param node DefaultMutableTreeNode
     * @param childData DataObject
     *
     * @return DefaultMutableTreeNode
     */
    public DefaultMutableTreeNode addBrother(DefaultMutableTreeNode node, DataObject childData) {
        // The root has no parent, so asking for a sibling of the root returns null and adds
        // nothing.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
        DefaultMutableTreeNode child;
        if (parent == null) {
            return null;
        }
        child = new DefaultMutableTreeNode(childData);
        // No model event is fired for the new node; listeners see it only after a later reload or
        // structure change.
        parent.add(child);
        return child;
    }

    /**
     * add a node
     *
     * @param node DefaultMutableTreeNode the father node
     * @param childData DataObject child node object
     *
     * @return DefaultMutableTreeNode return child node
     */
    public DefaultMutableTreeNode addChild(DefaultMutableTreeNode node, DataObject childData) {
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(childData);
        // Like addBrother, this appends as the last child without notifying the model.
        node.add(child);
        return child;
    }

    /**
     * delete a node
     *
     * @param node DefaultMutableTreeNode
     */
    public void removeNode(DefaultMutableTreeNode node) {
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
        if (parent != null) {
            // The index must be captured before removal, since getIndex returns -1 once the node
            // is detached.
            int[] indexs = new int[1];
            indexs[0] = parent.getIndex(node);
            DefaultMutableTreeNode[] childs = new DefaultMutableTreeNode[1];
            childs[0] = node;
            parent.remove(node);
            // The removal event lets tree listeners drop the row; removing the root is a no-op
            // because it has no parent.
            model.nodesWereRemoved(parent, indexs, childs);
        }
    }

    /**
     * getTreeModel
     *
     * @return DefaultTreeModel
     */
    public DefaultTreeModel getTreeModel() {
        return model;
    }

    /**
     * Method loadClass
     *
     * @param className String
     *
     * @return Class
     */
    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as an Error, so callers need no checked exception
            // handling.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
