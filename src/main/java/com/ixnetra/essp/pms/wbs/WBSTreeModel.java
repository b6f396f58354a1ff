/*
 * Row data for a tree table whose cells are shown as read-only labels of their column values.
 * getDemo makes a row with two fixed values. getDemoTree builds a sample tree of four such rows: a
 * root with two children, one of which has a child of its own. The inner TreeTableModel fills its
 * column list from a resource bundle's "columns" entry and marks the "General" group's columns
 * differently from the others.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.component.treetable.DefaultDataObject;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class WBSTreeModel extends DefaultDataObject {

    protected Vector columnValue = new Vector();

    public WBSTreeModel() {
    }

    /**
     * The value is joined with "", so a null cell shows as the text "null".
     */
    public JComponent getRender(int columnIndex) {
        return new JLabel(getValue(columnIndex) + "");
    }

    public CellEditor getEditor(int columnIndex) {
        return null;
    }

    /**
     * No cell can be edited, which matches getEditor returning null.
     */
    public boolean isCellEditable(int columnIndex) {
        return false;
    }

    public static DataObject getDemo() {
        WBSTreeModel tree = new WBSTreeModel();
        tree.setValue(0, "wbs001");
        tree.setValue(1, "eno0101");
        return tree;
    }

    public static TreeModel getDemoTree() {
        Vector objs = new Vector();
        DataObject obj = getDemo();
        objs.add(obj);
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);
        obj = getDemo();
        objs.add(obj);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj);
        root.add(node);
        obj = getDemo();
        objs.add(obj);
        node.add(new DefaultMutableTreeNode(obj));
        obj = getDemo();
        objs.add(obj);
        root.add(new DefaultMutableTreeNode(obj));

        DefaultTreeModel treeModel = new DefaultTreeModel(root);
        return treeModel;
    }

    class TreeTableModel extends DefaultDataObject {
        public TreeTableModel() {
        }


        // Reads "columns" as group@col1,col2;group@col3,... ; columns of the "General" group are flagged true
        public void loadConfig(String config) {
            try {
                // Existing columns are cleared first, so loading again replaces them instead of
                // adding to them.
                clear();

                ResourceBundle res = null;


                res = ResourceBundle.getBundle(config);

                // For "General@name,owner;Cost@budget", name and owner are added with true in
                // group General and budget with false in group Cost.
                String columnStr = res.getString("columns");
                StringTokenizer st1 = new StringTokenizer(columnStr, ";");
                if (st1.countTokens() > 0) {
                    while (st1.hasMoreTokens()) {
                        String groupStr = st1.nextToken();
                        StringTokenizer st2 = new StringTokenizer(groupStr,
                                "@");
                        if (st2.hasMoreTokens()) {
                            String curGroup = st2.nextToken();
                            // A group with no "@" part makes this call throw, and the catch then
                            // ends parsing, keeping the columns added so far.
                            String configColumnStr = st2.nextToken();
                            StringTokenizer st3 = new StringTokenizer(
                                    configColumnStr, ",");
                            while (st3.hasMoreTokens()) {

                                String curColumn = st3.nextToken();
                                if (curGroup != null && curGroup.equals("General")) {

                                    addColumn(curColumn, true, curGroup);

                                } else {
                                    addColumn(curColumn, false, curGroup);
                                }
                            }

                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

}
