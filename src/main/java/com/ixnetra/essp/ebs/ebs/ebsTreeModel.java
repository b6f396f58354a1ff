/*
 * Row object for a tree table with three read-only columns: account group, name and manager. Each
 * cell renders as a new JLabel showing the value's text, and no cell has an editor. The static
 * getDemo methods build filled rows, and getDemoTree wraps four of them in a DefaultTreeModel: a
 * root with two children, the first of which has one child of its own.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.component.treetable.AbstractDataObject;
import com.ixnetra.component.treetable.DataObject;

import java.util.Vector;

public class ebsTreeModel extends AbstractDataObject {
	protected Vector columnValue = new Vector();

	public ebsTreeModel() {
		this.setColumnCount(3);
		this.setColumnName(0, "Account Group");
		this.setColumnName(1, "Name");
		this.setColumnName(2, "Manager");

	}

	public javax.swing.JComponent getRender(int col) {
		// String concatenation turns a null value into the label text "null".
		return new javax.swing.JLabel(getValue(col) + "");
	}

	public javax.swing.CellEditor getEditor(int col) {
		return null;
	}

	public boolean isCellEditable(int col) {
		return false;
	}

	public static com.ixnetra.component.treetable.DataObject getDemo() {
		ebsTreeModel data = new ebsTreeModel();
		data.setValue(0, "groupname");
		data.setValue(1, " name");
		data.setValue(2, " manager");
		return data;
	}

	public static com.ixnetra.component.treetable.DataObject getDemo(String groupname, String name, String manager) {
		ebsTreeModel data = new ebsTreeModel();
		data.setValue(0, groupname);
		data.setValue(1, name);
		data.setValue(2, manager);
		return data;
	}

	public static javax.swing.tree.TreeModel getDemoTree() {
		// The nodes share one DataObject each with the vector v, and only the tree model is
		// returned.
		javax.swing.tree.DefaultMutableTreeNode root = null;
		javax.swing.tree.DefaultMutableTreeNode temp = null;
		Vector v = new Vector();
		DataObject obj1 = getDemo("Acme2003", "Acme2003", "sunlihua");
		v.add(obj1);
		root = new javax.swing.tree.DefaultMutableTreeNode(obj1);
		DataObject obj2 = getDemo("AcmeSales", "AcmeSales", "wangdefu");
		v.add(obj2);
		temp = new javax.swing.tree.DefaultMutableTreeNode(obj2);
		root.add(temp);
		{
			DataObject obj3 = getDemo("BJSales", "BJSales", "wangdefu");
			v.add(obj3);
			temp.add(new javax.swing.tree.DefaultMutableTreeNode(obj3));
		}
		DataObject obj4 = getDemo("AcmeBusiness", "AcmeBusiness", "zhaoyanping");
		v.add(obj4);
		root.add(new javax.swing.tree.DefaultMutableTreeNode(obj4));
		javax.swing.tree.DefaultTreeModel mode = new javax.swing.tree.DefaultTreeModel(root);
		return mode;

	}

}
