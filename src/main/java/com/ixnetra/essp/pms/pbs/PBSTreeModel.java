/*
 * Tree table row type with four fixed, read-only columns shown as plain labels. getDemo builds one
 * row with sample values, and getDemoTree assembles four such rows into a small tree: a root with
 * two children, the first of which has one child.
 */
package com.ixnetra.essp.pms.pbs;

import com.ixnetra.component.treetable.AbstractDataObject;
import com.ixnetra.component.treetable.DataObject;

import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class PBSTreeModel extends AbstractDataObject  {

  protected Vector columnValue = new Vector();
  public PBSTreeModel() {
    super();
    this.setColumnCount(4);
    this.setColumnName(0, "Title");
    this.setColumnName(1, "Reference");
    this.setColumnName(2, "Status");
    this.setColumnName(3, "Document Category");
  }



  public JComponent getRender(int columnIndex) {
    // Appending an empty string turns a null value into the text null rather than failing.
    return new JLabel(this.getValue(columnIndex) + "");
  }

  public CellEditor getEditor(int columnIndex) {

    return null;
  }

  public boolean isCellEditable(int columnIndex) {
    return false;
  }


  public static DataObject getDemo() {
    PBSTreeModel tree = new PBSTreeModel();
    tree.setValue(0,"ixnetra");
    tree.setValue(1,"2003-12-10");
    tree.setValue(2,"2004-01-01");
    tree.setValue(3,"");
    return tree;
  }
  public static TreeModel getDemoTree() {
      // Each node gets a fresh row from getDemo, so the four nodes share no row object.
      Vector objs = new Vector();
   	  DataObject obj = PBSTreeModel.getDemo();
   	  objs.add(obj);
   	  DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);
   	  obj = PBSTreeModel.getDemo();
   	  objs.add(obj);
   	  DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj);
   	  root.add(node);
   	  obj = PBSTreeModel.getDemo();
   	  objs.add(obj);
   	  node.add(new DefaultMutableTreeNode(obj));
   	  obj = PBSTreeModel.getDemo();
   	  objs.add(obj);
   	  root.add(new DefaultMutableTreeNode(obj));
  	DefaultTreeModel treeModel = new DefaultTreeModel(root);
  	return treeModel;
     }




}
