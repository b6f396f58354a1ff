/*
 * Standalone demo that builds a three-level tree (root, child, grandchild), each node holding
 * DefaultDataObject.getDemo(). It wraps the tree in a DefaultTreeTableModel and shows the
 * resulting JTreeTable in a scrolled frame. Closing the window ends the process through
 * System.exit.
 */
package com.ixnetra.component.treetable;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class TreeTableExample1 {

  public static void main(String[] args) {
    new TreeTableExample1();
  }

  public TreeTableExample1() {
    JFrame frame = new JFrame("TreeTable");

    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    root.setUserObject(DefaultDataObject.getDemo());
    DefaultMutableTreeNode node = new DefaultMutableTreeNode();
    node.setUserObject(DefaultDataObject.getDemo());
    DefaultMutableTreeNode node2 = new DefaultMutableTreeNode();
    node2.setUserObject(DefaultDataObject.getDemo());
    node.add(node2);
    root.add(node);


    DefaultTreeModel model = new DefaultTreeModel(root);

    JTreeTable treeTable = new JTreeTable(new DefaultTreeTableModel(model));

    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        System.exit(0);
      }
    });

    frame.getContentPane().add(new JScrollPane(treeTable));
    // pack sizes the frame to the scrolled table's preferred size before the frame is shown.
    frame.pack();
    frame.show();
  }
}
